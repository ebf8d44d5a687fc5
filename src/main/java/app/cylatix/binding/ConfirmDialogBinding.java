/*
 * Maps layout eg to a holder of four text views: a title, content text, and cancel and confirm
 * views. Every inflate path ends in bind, which fetches the children in order and builds the
 * binding only when all four exist. Otherwise bind throws a NullPointerException carrying the
 * resource name of the missing id.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.sugar.R;

public final class ConfirmDialogBinding implements ViewBinding {

    /**
     * Exposed through getRoot. A dialog using this binding would show this view, and the four
     * fields are its descendants.
     */
    private final ConstraintLayout rootView;

    /**
    android.widget.TextView btnCancel*/
    public final TextView btnCancel;

    /**
    android.widget.TextView btnConfirm*/
    public final TextView btnConfirm;

    /**
    android.widget.TextView tvContent*/
    public final TextView tvContent;

    /**
    android.widget.TextView tvTitle*/
    public final TextView tvTitle;

    private ConfirmDialogBinding(ConstraintLayout rootView, TextView btnCancel, TextView btnConfirm, TextView tvContent, TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ConfirmDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ConfirmDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
         // Inflating with false and then calling addView keeps the parent-derived layout params
         // while the flag decides attachment. A null parent with attachToParent true throws at
         // addView.
         View root = inflater.inflate(R.layout.eg, parent, false);
         if (attachToParent) {
             parent.addView(root);
         }
         return bind(root);
    }

    /**
     * Can also be called directly on a view inflated elsewhere; that view must be a
     * ConstraintLayout that contains all four ids.
     */
    public static ConfirmDialogBinding bind(View rootView) {
        int id;
        missingId:
        {
            // Order of lookup decides which id is reported: with btnCancel missing, id stays
            // R.id.e4 even if the other three are absent too.
            id = R.id.e4;
            TextView btnCancel = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (btnCancel != null) {
                id = R.id.e8;
                TextView btnConfirm = (TextView)ViewBindings.findChildViewById(rootView, id);
                if (btnConfirm != null) {
                    id = R.id.ach;
                    TextView tvContent = (TextView)ViewBindings.findChildViewById(rootView, id);
                    if (tvContent != null) {
                        id = R.id.aif;
                        TextView tvTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
                        if (tvTitle != null) {
                            return new ConfirmDialogBinding((ConstraintLayout) rootView, btnCancel, btnConfirm, tvContent, tvTitle);
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
