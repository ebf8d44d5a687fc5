/*
 * Binds a row holding an avatar image, an SVGAImageView from the SVGA player library and a time
 * label. inflate creates the row from its layout and passes it to bind, which resolves the three
 * views by ID and returns them with the root. A missing view ends the call with an exception
 * instead of a partial binding.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.sugar.R;

import com.opensource.svgaplayer.SVGAImageView;

public final class SvgaTimeItemBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ImageView ivAvatar;

    public final SVGAImageView svga;

    public final TextView tvTime;

    private SvgaTimeItemBinding(ConstraintLayout constraintLayout, ImageView imageView, SVGAImageView sVGAImageView, TextView textView) {
        this.rootView = constraintLayout;
        this.ivAvatar = imageView;
        this.svga = sVGAImageView;
        this.tvTime = textView;
    }

    public static SvgaTimeItemBinding bind(View view) {
        int i = R.id.s2;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.s2);
        if (imageView != null) {
            i = R.id.a9j;
            // The cast requires the element at a9j to be an SVGAImageView; a plain ImageView there
            // would throw ClassCastException.
            SVGAImageView sVGAImageView = (SVGAImageView) ViewBindings.findChildViewById(view, R.id.a9j);
            if (sVGAImageView != null) {
                i = R.id.ai9;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.ai9);
                if (textView != null) {
                    return new SvgaTimeItemBinding((ConstraintLayout) view, imageView, sVGAImageView, textView);
                }
            }
        }
        // For example, if s2 is found but a9j is not, i was set to a9j before that lookup, so the
        // message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static SvgaTimeItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static SvgaTimeItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.bs, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
