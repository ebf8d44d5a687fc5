/*
 * Binds the R.layout.u8 layout, a ConstraintLayout root, to 21 child views. These are four
 * ConstraintLayouts, a RecyclerView, a SmartRefreshLayout, and for each of First, Second and Third
 * an avatar image, a placeholder image and nickname, score and waiting texts. bind resolves the 21
 * IDs in a fixed order through nested null checks and passes them positionally to the private
 * constructor. inflate builds the tree and delegates to bind.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.cylatix.sugar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RankTopThreeBinding implements ViewBinding {
    /**
     * The per-position fields come in parallel triples named First, Second and Third for cl,
     * ivAvatar, ivPlaceholder, tvNickname, tvScore and tvWaiting, and each member of a triple is
     * filled from its own ID in bind.
     */
    public final ConstraintLayout clFirst;
    public final ConstraintLayout clSecond;
    public final ConstraintLayout clThird;
    /**
     * clTopThree is a fourth ConstraintLayout found under its own ID; it is separate from both the
     * three per-position containers and the root held in rootView.
     */
    public final ConstraintLayout clTopThree;
    public final AppCompatImageView ivAvatarFirst;
    public final AppCompatImageView ivAvatarSecond;
    public final AppCompatImageView ivAvatarThird;
    public final AppCompatImageView ivPlaceholderFirst;
    public final AppCompatImageView ivPlaceholderSecond;
    public final AppCompatImageView ivPlaceholderThird;
    /**
     * rvRankList and srl are looked up under R.id.a6b and R.id.a8l, which differ from the IDs
     * RankListBinding uses for its RecyclerView and SmartRefreshLayout; moving code between the
     * two bindings means changing the ID as well as the field name.
     */
    public final RecyclerView rvRankList;
    public final SmartRefreshLayout srl;
    /**
     * rootView stays private and is reachable only through getRoot.
     */
    private final ConstraintLayout rootView;
    public final TextView tvNicknameFirst;
    public final TextView tvNicknameSecond;
    public final TextView tvNicknameThird;
    public final TextView tvScoreFirst;
    public final TextView tvScoreSecond;
    public final TextView tvScoreThird;
    public final TextView tvWaitingFirst;
    public final TextView tvWaitingSecond;
    public final TextView tvWaitingThird;

    /**
     * Arguments are positional and many share a type, such as the six AppCompatImageView and nine
     * TextView parameters. Swapping ivAvatarFirst and ivPlaceholderFirst, for example, would still
     * compile but would bind the wrong views, so this parameter order must match the argument
     * order in bind's constructor call.
     */
    private RankTopThreeBinding(ConstraintLayout rootView, ConstraintLayout clFirst, ConstraintLayout clSecond, ConstraintLayout clThird, ConstraintLayout clTopThree, AppCompatImageView ivAvatarFirst, AppCompatImageView ivAvatarSecond, AppCompatImageView ivAvatarThird, AppCompatImageView ivPlaceholderFirst, AppCompatImageView ivPlaceholderSecond, AppCompatImageView ivPlaceholderThird, RecyclerView rvRankList, SmartRefreshLayout srl, TextView tvNicknameFirst, TextView tvNicknameSecond, TextView tvNicknameThird, TextView tvScoreFirst, TextView tvScoreSecond, TextView tvScoreThird, TextView tvWaitingFirst, TextView tvWaitingSecond, TextView tvWaitingThird) {
        this.rootView = rootView;
        this.clFirst = clFirst;
        this.clSecond = clSecond;
        this.clThird = clThird;
        this.clTopThree = clTopThree;
        this.ivAvatarFirst = ivAvatarFirst;
        this.ivAvatarSecond = ivAvatarSecond;
        this.ivAvatarThird = ivAvatarThird;
        this.ivPlaceholderFirst = ivPlaceholderFirst;
        this.ivPlaceholderSecond = ivPlaceholderSecond;
        this.ivPlaceholderThird = ivPlaceholderThird;
        this.rvRankList = rvRankList;
        this.srl = srl;
        this.tvNicknameFirst = tvNicknameFirst;
        this.tvNicknameSecond = tvNicknameSecond;
        this.tvNicknameThird = tvNicknameThird;
        this.tvScoreFirst = tvScoreFirst;
        this.tvScoreSecond = tvScoreSecond;
        this.tvScoreThird = tvScoreThird;
        this.tvWaitingFirst = tvWaitingFirst;
        this.tvWaitingSecond = tvWaitingSecond;
        this.tvWaitingThird = tvWaitingThird;
    }

    public static RankTopThreeBinding bind(View view) {
        // Lookups run in this order: the four containers, then the avatars, placeholders, list,
        // refresh layout, nicknames, scores and waiting texts. i is reassigned before each lookup,
        // so it names the view currently being tried.
        int i = R.id.ic;
        ConstraintLayout clFirst = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.ic);
        if (clFirst != null) {
            i = R.id.iu;
            ConstraintLayout clSecond = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.iu);
            if (clSecond != null) {
                i = R.id.ix;
                ConstraintLayout clThird = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.ix);
                if (clThird != null) {
                    i = R.id.iz;
                    ConstraintLayout clTopThree = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.iz);
                    if (clTopThree != null) {
                        i = R.id.s7;
                        // If all four containers are found and R.id.s7 is not, control skips every
                        // remaining check and reaches the throw with i equal to R.id.s7; the other
                        // 16 views are never looked up.
                        AppCompatImageView ivAvatarFirst = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.s7);
                        if (ivAvatarFirst != null) {
                            i = R.id.s9;
                            AppCompatImageView ivAvatarSecond = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.s9);
                            if (ivAvatarSecond != null) {
                                i = R.id.s_;
                                AppCompatImageView ivAvatarThird = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.s_);
                                if (ivAvatarThird != null) {
                                    i = R.id.uu;
                                    // The placeholder images are a second set of
                                    // AppCompatImageView lookups, distinct from the avatars above;
                                    // each needs its own ID in the layout.
                                    AppCompatImageView ivPlaceholderFirst = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.uu);
                                    if (ivPlaceholderFirst != null) {
                                        i = R.id.uv;
                                        AppCompatImageView ivPlaceholderSecond = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.uv);
                                        if (ivPlaceholderSecond != null) {
                                            i = R.id.uw;
                                            AppCompatImageView ivPlaceholderThird = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.uw);
                                            if (ivPlaceholderThird != null) {
                                                i = R.id.a6b;
                                                // Each cast here requires the element with that ID
                                                // to be of the named class or a subclass; a mismatch
                                                // fails with a ClassCastException instead of the
                                                // missing-view message.
                                                RecyclerView rvRankList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.a6b);
                                                if (rvRankList != null) {
                                                    i = R.id.a8l;
                                                    // srl is cast to SmartRefreshLayout, the same class
                                                    // that RankListBinding and LookWornDialogBinding
                                                    // bind, but it is found under R.id.a8l.
                                                    SmartRefreshLayout srl = (SmartRefreshLayout) ViewBindings.findChildViewById(view, R.id.a8l);
                                                    if (srl != null) {
                                                        i = R.id.ag3;
                                                        TextView tvNicknameFirst = (TextView) ViewBindings.findChildViewById(view, R.id.ag3);
                                                        if (tvNicknameFirst != null) {
                                                            i = R.id.ag4;
                                                            TextView tvNicknameSecond = (TextView) ViewBindings.findChildViewById(view, R.id.ag4);
                                                            if (tvNicknameSecond != null) {
                                                                i = R.id.ag5;
                                                                TextView tvNicknameThird = (TextView) ViewBindings.findChildViewById(view, R.id.ag5);
                                                                if (tvNicknameThird != null) {
                                                                    i = R.id.ahm;
                                                                    TextView tvScoreFirst = (TextView) ViewBindings.findChildViewById(view, R.id.ahm);
                                                                    if (tvScoreFirst != null) {
                                                                        i = R.id.ahn;
                                                                        TextView tvScoreSecond = (TextView) ViewBindings.findChildViewById(view, R.id.ahn);
                                                                        if (tvScoreSecond != null) {
                                                                            i = R.id.aho;
                                                                            TextView tvScoreThird = (TextView) ViewBindings.findChildViewById(view, R.id.aho);
                                                                            if (tvScoreThird != null) {
                                                                                i = R.id.aj9;
                                                                                // The three waiting texts are the last lookups, so a
                                                                                // layout missing only these passes all 18 earlier
                                                                                // checks before failing.
                                                                                TextView tvWaitingFirst = (TextView) ViewBindings.findChildViewById(view, R.id.aj9);
                                                                                if (tvWaitingFirst != null) {
                                                                                    i = R.id.aj_;
                                                                                    TextView tvWaitingSecond = (TextView) ViewBindings.findChildViewById(view, R.id.aj_);
                                                                                    if (tvWaitingSecond != null) {
                                                                                        i = R.id.aja;
                                                                                        TextView tvWaitingThird = (TextView) ViewBindings.findChildViewById(view, R.id.aja);
                                                                                        if (tvWaitingThird != null) {
                                                                                            // All 21 lookups succeeded; the bound view itself
                                                                                            // must also be a ConstraintLayout for this cast.
                                                                                            return new RankTopThreeBinding((ConstraintLayout) view, clFirst, clSecond, clThird, clTopThree, ivAvatarFirst, ivAvatarSecond, ivAvatarThird, ivPlaceholderFirst, ivPlaceholderSecond, ivPlaceholderThird, rvRankList, srl, tvNicknameFirst, tvNicknameSecond, tvNicknameThird, tvScoreFirst, tvScoreSecond, tvScoreThird, tvWaitingFirst, tvWaitingSecond, tvWaitingThird);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the first missing ID reaches the message. If ivAvatarSecond and tvScoreThird are
        // both absent, the text names R.id.s9 alone, and the next missing view shows up only after
        // that one is added.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static RankTopThreeBinding inflate(LayoutInflater layoutInflater) {
        // Delegates with a null parent and false, so the result is detached and has no
        // parent-derived layout params.
        return inflate(layoutInflater, null, false);
    }

    public static RankTopThreeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Passing false means inflate returns the layout root, which is what bind casts; attaching
        // is done separately below.
        View inflate = layoutInflater.inflate(R.layout.u8, viewGroup, false);
        if (z) {
            // z true requires a non-null viewGroup. The root is added as a child of it, and
            // getRoot still returns that child, not viewGroup.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Narrows the return type of the getRoot that ViewBinding declares to the ConstraintLayout root.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
