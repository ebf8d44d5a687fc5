// A plain stand-in for Android-PickerView's TimePickerView (not served): one NumberPicker per shown field (year, month, day, hour, minute, second), kept within the range.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final OnTimeSelectListener listener;
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, Calendar start, Calendar end, Calendar date) {
        super(context);
        this.listener = listener;
        this.start = start;
        this.end = end;
        Calendar now = date != null ? date : Calendar.getInstance();
        // Only the years follow the range here: months, days and times always run full, and
        // getTime pulls a time outside the range back to its edge, where the library's wheels stop
        // at the range.
        int[] min = {start != null ? start.get(Calendar.YEAR) : 1900, 1, 1, 0, 0, 0};
        int[] max = {end != null ? end.get(Calendar.YEAR) : 2100, 12, 31, 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            if (type != null && !type[i]) continue;
            NumberPicker picker = new NumberPicker(context);
            picker.setMinValue(min[i]);
            picker.setMaxValue(max[i]);
            picker.setValue(now.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            picker.setOnValueChangedListener((p, o, n) -> fitDays());
            wheels.addView(picker, new LinearLayout.LayoutParams(0, -2, 1));
            pickers[i] = picker;
        }
        fitDays();
    }

    private void fitDays() {
        if (pickers[2] != null) pickers[2].setMaxValue(read(false).getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** The picked time, kept within the range. */
    public Calendar getTime() {
        Calendar c = read(true);
        if (start != null && c.before(start)) return (Calendar) start.clone();
        if (end != null && c.after(end)) return (Calendar) end.clone();
        return c;
    }

    private Calendar read(boolean withDay) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (pickers[i] != null && (withDay || i != 2)) c.set(FIELDS[i], pickers[i].getValue() - (i == 1 ? 1 : 0));
        }
        return c;
    }

    @Override
    protected void onSubmit(View v) {
        listener.onTimeSelect(getTime().getTime(), v);
    }
}
