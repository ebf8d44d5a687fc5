// A plain stand-in for Android-PickerView's OptionsPickerBuilder (not served); it keeps the member names its callers use.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private String submit = "";
    private String cancel = "";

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

    public <T> OptionsPickerView<T> build() {
        OptionsPickerView<T> view = new OptionsPickerView<>(context, listener);
        view.style("", 0xFF000000, cancel, 0xFF000000, submit, 0xFF000000);
        return view;
    }
}
