/*
 * Binds a ConstraintLayout-rooted screen with fifteen required children: six FrameLayouts, an
 * ImageView, a RadiuImageView, a SwitchButton, three TextViews, two plain Views and an included
 * title bar. bind resolves each id in a fixed order and stops at the first one missing, throwing
 * with its resource name. Otherwise it wraps the title bar in its own TitleBarBinding and stores
 * everything in final fields. The two inflate overloads only create the view tree and delegate to
 * bind.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.sugar.R;

import com.base.common.view.RadiuImageView;
import com.syveza.app.mvp.view.SwitchButton;

public final class ChatDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flImDetailsTop;

    @NonNull
    public final ImageView ivIMDetailsSex;

    /**
     * Typed as a plain View, so any widget at this id satisfies the lookup; callers needing
     * layout-specific methods must cast it themselves.
     */
    @NonNull
    public final View llIMDetailsUser;

    @NonNull
    public final RadiuImageView rivIMDetails;

    @NonNull
    public final FrameLayout rlIMDetailsBlock;

    @NonNull
    public final FrameLayout rlIMDetailsChatRule;

    @NonNull
    public final FrameLayout rlIMDetailsClearMessage;

    @NonNull
    public final FrameLayout rlIMDetailsReport;

    @NonNull
    public final FrameLayout rlIMDetailsSetNickname;

    @NonNull
    public final SwitchButton sbIMDetails;

    @NonNull
    public final TextView tvIMDetailsId;

    @NonNull
    public final TextView tvIMDetailsNickname;

    @NonNull
    public final TextView tvIMDetailsRemarks;

    @NonNull
    public final View vImDetailsLine;

    /**
     * Holds a nested binding built from the included layout's root rather than the raw view, so
     * that layout's children are reached through it instead of being looked up here.
     */
    @NonNull
    public final TitleBarBinding viewTitleBar;

    private ChatDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flImDetailsTop, @NonNull ImageView ivIMDetailsSex,
            @NonNull View llIMDetailsUser, @NonNull RadiuImageView rivIMDetails,
            @NonNull FrameLayout rlIMDetailsBlock, @NonNull FrameLayout rlIMDetailsChatRule,
            @NonNull FrameLayout rlIMDetailsClearMessage, @NonNull FrameLayout rlIMDetailsReport,
            @NonNull FrameLayout rlIMDetailsSetNickname, @NonNull SwitchButton sbIMDetails,
            @NonNull TextView tvIMDetailsId, @NonNull TextView tvIMDetailsNickname,
            @NonNull TextView tvIMDetailsRemarks, @NonNull View vImDetailsLine,
            @NonNull TitleBarBinding viewTitleBar) {
        this.rootView = rootView;
        this.flImDetailsTop = flImDetailsTop;
        this.ivIMDetailsSex = ivIMDetailsSex;
        this.llIMDetailsUser = llIMDetailsUser;
        this.rivIMDetails = rivIMDetails;
        this.rlIMDetailsBlock = rlIMDetailsBlock;
        this.rlIMDetailsChatRule = rlIMDetailsChatRule;
        this.rlIMDetailsClearMessage = rlIMDetailsClearMessage;
        this.rlIMDetailsReport = rlIMDetailsReport;
        this.rlIMDetailsSetNickname = rlIMDetailsSetNickname;
        this.sbIMDetails = sbIMDetails;
        this.tvIMDetailsId = tvIMDetailsId;
        this.tvIMDetailsNickname = tvIMDetailsNickname;
        this.tvIMDetailsRemarks = tvIMDetailsRemarks;
        this.vImDetailsLine = vImDetailsLine;
        this.viewTitleBar = viewTitleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes are not turned into LayoutParams;
        // whoever later adds getRoot() to a container provides them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflated ConstraintLayout, not the parent, is returned
        // and handed to bind; the parent only shapes the LayoutParams before the optional manual
        // addView.
        View root = inflater.inflate(R.layout.ah, parent, false);
        // Attaching requires a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatDetailsBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view so a missing one can be named in the exception.
        int id;
        // The lookup order below fixes which id is reported: a null result exits at once, views
        // found so far are dropped, and no later id is searched.
        missingId: {
            id = R.id.om;
            FrameLayout flImDetailsTop = ViewBindings.findChildViewById(rootView, id);
            if (flImDetailsTop == null) {
                break missingId;
            }

            id = R.id.th;
            ImageView ivIMDetailsSex = ViewBindings.findChildViewById(rootView, id);
            if (ivIMDetailsSex == null) {
                break missingId;
            }

            id = R.id.yc;
            View llIMDetailsUser = ViewBindings.findChildViewById(rootView, id);
            if (llIMDetailsUser == null) {
                break missingId;
            }

            id = R.id.a57;
            // findChildViewById casts generically at the assignment, so a view of another class at
            // this id throws ClassCastException here rather than leaving the block with a null.
            RadiuImageView rivIMDetails = ViewBindings.findChildViewById(rootView, id);
            if (rivIMDetails == null) {
                break missingId;
            }

            id = R.id.a5a;
            FrameLayout rlIMDetailsBlock = ViewBindings.findChildViewById(rootView, id);
            if (rlIMDetailsBlock == null) {
                break missingId;
            }

            id = R.id.a5b;
            FrameLayout rlIMDetailsChatRule = ViewBindings.findChildViewById(rootView, id);
            if (rlIMDetailsChatRule == null) {
                break missingId;
            }

            id = R.id.a5c;
            FrameLayout rlIMDetailsClearMessage = ViewBindings.findChildViewById(rootView, id);
            if (rlIMDetailsClearMessage == null) {
                break missingId;
            }

            id = R.id.a5d;
            FrameLayout rlIMDetailsReport = ViewBindings.findChildViewById(rootView, id);
            if (rlIMDetailsReport == null) {
                break missingId;
            }

            id = R.id.a5e;
            FrameLayout rlIMDetailsSetNickname = ViewBindings.findChildViewById(rootView, id);
            if (rlIMDetailsSetNickname == null) {
                break missingId;
            }

            id = R.id.a6n;
            SwitchButton sbIMDetails = ViewBindings.findChildViewById(rootView, id);
            if (sbIMDetails == null) {
                break missingId;
            }

            id = R.id.ae5;
            TextView tvIMDetailsId = ViewBindings.findChildViewById(rootView, id);
            if (tvIMDetailsId == null) {
                break missingId;
            }

            id = R.id.ae6;
            TextView tvIMDetailsNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvIMDetailsNickname == null) {
                break missingId;
            }

            id = R.id.ae7;
            TextView tvIMDetailsRemarks = ViewBindings.findChildViewById(rootView, id);
            if (tvIMDetailsRemarks == null) {
                break missingId;
            }

            id = R.id.azn;
            View vImDetailsLine = ViewBindings.findChildViewById(rootView, id);
            if (vImDetailsLine == null) {
                break missingId;
            }

            id = R.id.b0k;
            // The title bar is looked up as a plain View and null-checked first, because
            // TitleBarBinding.bind must receive an existing root.
            View viewTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (viewTitleBar == null) {
                break missingId;
            }
            // The nested binding is built only after all fifteen lookups have succeeded, so no
            // partial ChatDetailsBinding is ever created.
            TitleBarBinding binding_viewTitleBar = TitleBarBinding.bind(viewTitleBar);

            // The root must really be a ConstraintLayout; any other layout root throws
            // ClassCastException at this cast.
            return new ChatDetailsBinding((ConstraintLayout) rootView, flImDetailsTop,
                    ivIMDetailsSex, llIMDetailsUser, rivIMDetails, rlIMDetailsBlock,
                    rlIMDetailsChatRule, rlIMDetailsClearMessage, rlIMDetailsReport,
                    rlIMDetailsSetNickname, sbIMDetails, tvIMDetailsId, tvIMDetailsNickname,
                    tvIMDetailsRemarks, vImDetailsLine, binding_viewTitleBar);
        }
        // getResourceName gives the package:type/entry form. For example, if only R.id.a5c is
        // missing, lookups from a5d onward never run and the message ends with that id's entry
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
