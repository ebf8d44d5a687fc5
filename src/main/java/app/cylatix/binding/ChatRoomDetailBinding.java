/*
 * Binds the views of a chat room detail screen under a ConstraintLayout root: title, type, time, a
 * description with its heading, two text buttons and a RecyclerView. The inflate overloads build
 * the layout and pass its root to bind. Bind resolves each child by id in order and builds the
 * instance only when all eight are present, so no field of a returned binding is null.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.sugar.R;

/**
 * Keeps only view references; it adds no listeners and no adapter of its own.
 */
public final class ChatRoomDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAllMic;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  private ChatRoomDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAllMic, @NonNull TextView btnStart,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvDesc, @NonNull TextView tvDescTitle,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnAllMic = btnAllMic;
    this.btnStart = btnStart;
    this.recyclerView = recyclerView;
    this.tvDesc = tvDesc;
    this.tvDescTitle = tvDescTitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRoomDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to be resolved against, so a
    // caller who adds the root elsewhere must supply its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRoomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root instead of the parent; attaching, if
    // asked, happens on the next step.
    View root = inflater.inflate(R.layout.ev, parent, false);
    // The parent may be null only while attachToParent is false; otherwise addView is called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRoomDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.dy;
      TextView btnAllMic = ViewBindings.findChildViewById(rootView, id);
      if (btnAllMic == null) {
        break missingId;
      }

      id = R.id.fw;
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.a4r;
      // The list is looked up like the text views and stored as is; this binding sets no adapter
      // or layout manager, so the caller must set them.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.acq;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.acw;
      TextView tvDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTitle == null) {
        break missingId;
      }

      id = R.id.ai9;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.aif;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ait;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Constructor arguments follow the same order as the lookups; the root is cast to
      // ConstraintLayout, so a different root type fails with a ClassCastException.
      return new ChatRoomDetailBinding((ConstraintLayout) rootView, btnAllMic, btnStart,
          recyclerView, tvDesc, tvDescTitle, tvTime, tvTitle, tvType);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the error names the
    // missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
