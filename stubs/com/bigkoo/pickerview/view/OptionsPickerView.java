// A plain stand-in for Android-PickerView's OptionsPickerView (not served): one wheel of options in the bottom dialog.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final NumberPicker wheel;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context);
        this.listener = listener;
        wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(wheel, new android.widget.LinearLayout.LayoutParams(0, -2, 1));
    }

    public void setPicker(List<T> options) {
        String[] labels = new String[options.size()];
        // Labels come from String.valueOf, so an item's IPickerViewData text is not shown as the
        // library shows it.
        for (int i = 0; i < labels.length; i++) labels[i] = String.valueOf(options.get(i));
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, labels.length - 1));
        wheel.setDisplayedValues(labels);
    }

    /** Turns the wheel to the option at [index]. */
    public void setSelectOptions(int index) {
        wheel.setValue(index);
    }

    @Override
    protected void onSubmit(View v) {
        listener.onOptionsSelect(wheel.getValue(), 0, 0, v);
    }
}
