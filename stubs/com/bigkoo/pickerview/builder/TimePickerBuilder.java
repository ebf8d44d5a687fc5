// A plain stand-in for Android-PickerView's TimePickerBuilder (not served). The picker always shows in a dialog.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import java.util.Calendar;

public class TimePickerBuilder {
    private final Context context;
    private final OnTimeSelectListener listener;
    private boolean[] type;
    private Calendar start;
    private Calendar end;
    private Calendar date;
    private String title = "";
    /**
     * Without setCancelText or setSubmitText the buttons show no text here, where the library
     * shows its own cancel and submit strings.
     */
    private String cancel = "";
    private String submit = "";
    private int titleColor = 0xFF000000;
    private int cancelColor = 0xFF000000;
    private int submitColor = 0xFF000000;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setRangDate(Calendar start, Calendar end) { this.start = start; this.end = end; return this; }
    public TimePickerBuilder setType(boolean[] type) { this.type = type; return this; }
    public TimePickerBuilder setDate(Calendar date) { this.date = date; return this; }
    public TimePickerBuilder setTitleText(String text) { title = text; return this; }
    public TimePickerBuilder setCancelText(String text) { cancel = text; return this; }
    public TimePickerBuilder setSubmitText(String text) { submit = text; return this; }
    public TimePickerBuilder setTitleColor(int color) { titleColor = color; return this; }
    public TimePickerBuilder setCancelColor(int color) { cancelColor = color; return this; }
    public TimePickerBuilder setSubmitColor(int color) { submitColor = color; return this; }

    /** Look and behaviour settings the stand-in doesn't draw. */
    public TimePickerBuilder isCyclic(boolean cyclic) { return this; }
    public TimePickerBuilder setItemVisibleCount(int count) { return this; }
    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) { return this; }
    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) { return this; }
    public TimePickerBuilder setDividerSize(float size) { return this; }
    public TimePickerBuilder setOutSideCancelable(boolean cancelable) { return this; }
    public TimePickerBuilder isDialog(boolean dialog) { return this; }

    public TimePickerView build() {
        TimePickerView view = new TimePickerView(context, listener, type, start, end, date);
        view.style(title, titleColor, cancel, cancelColor, submit, submitColor);
        return view;
    }
}
