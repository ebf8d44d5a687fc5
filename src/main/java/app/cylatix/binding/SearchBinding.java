/*
 * Binds the search layout, a LinearLayout with an EditText, a TextView and a RecyclerView. bind
 * only casts the root. The constructor resolves each child through CreateChatRoomBinding.find with
 * the et_search, btn_search and recycler_view ids, so what happens when an id is absent depends on
 * that helper.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.cylatix.sugar.R;

/** Binds layout search: a search field, its button and the result list. */
public final class SearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final EditText etSearch;
  @NonNull
  public final TextView btnSearch;
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The three lookups run in field order during construction, so anything find throws surfaces
   * from bind and from both inflate overloads.
   */
  private SearchBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    etSearch = CreateChatRoomBinding.find(rootView, R.id.et_search);
    btnSearch = CreateChatRoomBinding.find(rootView, R.id.btn_search);
    recyclerView = CreateChatRoomBinding.find(rootView, R.id.recycler_view);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException for a root that is not a LinearLayout, before any child
    // is looked up.
    return new SearchBinding((LinearLayout) rootView);
  }
}
