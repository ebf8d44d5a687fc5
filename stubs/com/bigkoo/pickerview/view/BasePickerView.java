// A plain stand-in for Android-PickerView's BasePickerView (not served): a bottom dialog with cancel, title and submit above a row of wheels.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BasePickerView {
    protected final Dialog dialog;
    protected final LinearLayout container;
    protected final LinearLayout wheels;
    protected final TextView cancel;
    protected final TextView title;
    protected final TextView submit;

    protected BasePickerView(Context context) {
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        cancel = text(context, bar, 0);
        title = text(context, bar, 1);
        submit = text(context, bar, 0);
        container.addView(bar);
        wheels = new LinearLayout(context);
        container.addView(wheels);
        FrameLayout root = new FrameLayout(context);
        root.addView(container, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        dialog = new Dialog(context);
        dialog.setContentView(root);
        if (dialog.getWindow() != null) dialog.getWindow().setLayout(-1, -2);
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            onSubmit(v);
            dismiss();
        });
    }

    private static TextView text(Context context, LinearLayout bar, float weight) {
        TextView view = new TextView(context);
        view.setPadding(40, 30, 40, 30);
        view.setGravity(Gravity.CENTER);
        bar.addView(view, new LinearLayout.LayoutParams(weight == 0 ? -2 : 0, -2, weight));
        return view;
    }

    /** Sets the bar's texts and colours. */
    public void style(String titleText, int titleColor, String cancelText, int cancelColor, String submitText, int submitColor) {
        title.setText(titleText);
        title.setTextColor(titleColor);
        cancel.setText(cancelText);
        cancel.setTextColor(cancelColor);
        submit.setText(submitText);
        submit.setTextColor(submitColor);
    }

    protected void onSubmit(View v) {
    }

    /**
     * Never null here, since the picker always sits in a dialog; in the library it is null unless
     * isDialog(true) was set.
     */
    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return container;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Closes at once; the library first plays its out-animation.
     */
    public void dismiss() {
        dialog.dismiss();
    }
}
