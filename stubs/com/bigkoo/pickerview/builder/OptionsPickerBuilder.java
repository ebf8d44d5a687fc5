// A plain stand-in for Android-PickerView's OptionsPickerBuilder (not served).
package com.bigkoo.pickerview.builder;

import android.content.Context;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final Context context;
    private final OnOptionsSelectListener listener;
    /**
     * Without setSubmitText or setCancelText these buttons show no text here; the library falls
     * back to its own submit and cancel strings.
     */
    private String submit = "";
    private String cancel = "";
    private int submitColor = 0xFF000000;
    private int cancelColor = 0xFF000000;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setSubmitText(String text) {
        submit = text;
        return this;
    }

    public OptionsPickerBuilder setCancelText(String text) {
        cancel = text;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        submitColor = color;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        cancelColor = color;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        OptionsPickerView<T> view = new OptionsPickerView<>(context, listener);
        view.style("", 0xFF000000, cancel, cancelColor, submit, submitColor);
        return view;
    }
}
