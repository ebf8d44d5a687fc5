// A plain stand-in for Android-PickerView's TimePickerBuilder (not served); it keeps the member names its callers use. The picker always shows in a dialog.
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

    /** The same settings under the other names callers use. */
    public TimePickerBuilder setRangeDate(Calendar start, Calendar end) { return setRangDate(start, end); }
    public TimePickerBuilder setIsDialog(boolean dialog) { return isDialog(dialog); }
    public TimePickerBuilder eeeeeee(Calendar start, Calendar end) { return setRangDate(start, end); }
    public TimePickerBuilder qwe3r13(boolean[] type) { return setType(type); }
    public TimePickerBuilder asfqer(boolean cyclic) { return isCyclic(cyclic); }
    public TimePickerBuilder qwf3t13ge(int count) { return setItemVisibleCount(count); }
    public TimePickerBuilder sd0kkoi(String year, String month, String day, String hours, String mins, String seconds) { return setLabel(year, month, day, hours, mins, seconds); }
    public TimePickerBuilder q3r131gv(String text) { return setTitleText(text); }
    public TimePickerBuilder oooooo(String text) { return setCancelText(text); }
    public TimePickerBuilder eeeee(String text) { return setSubmitText(text); }
    public TimePickerBuilder o0oo(Calendar date) { return setDate(date); }
    public TimePickerBuilder eeee(int color) { return setTitleColor(color); }
    public TimePickerBuilder eeeeee(int color) { return setSubmitColor(color); }
    public TimePickerBuilder qwdqwfeqcf(int color) { return setCancelColor(color); }
    public TimePickerBuilder kkkkkkk(float multiplier) { return setLineSpacingMultiplier(multiplier); }
    public TimePickerBuilder zxcxcac(boolean dialog) { return isDialog(dialog); }
    public TimePickerView aasdds() { return build(); }
}
