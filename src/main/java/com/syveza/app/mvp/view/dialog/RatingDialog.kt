/*
 * Shows a five-star rating prompt. Tapping a star stores that value and redraws the row, and
 * confirming records the value and closes the dialog. Each star click goes through setRating,
 * which keeps the rating field, the star images and the title text in step. On confirm, a fixed
 * count is written to shared preferences and any chosen rating goes to RatingHandler. Only a
 * five-star choice fires the caller's listener before the dialog closes.
 */
package com.syveza.app.mvp.view.dialog

import android.content.Context
import android.view.View
import app.cylatix.sugar.R
import dialog.BaseDialog
import ext.ViewClickUtils
import com.blankj.utilcode.util.SPUtils
import app.cylatix.binding.RatingDialogBinding
import provider.AppProvider
import rating.RatingHandler

class RatingDialog(context: Context) : BaseDialog<RatingDialogBinding>(context) {
    private var confirmListener: View.OnClickListener? = null
    /**
     * -1 means no star has been tapped yet. It fails the rating > 0 check on confirm, so nothing
     * reaches RatingHandler.
     */
    private var rating = -1

    override fun onContentReady() {
        super.onContentReady()
        ViewClickUtils.setOnClickListener(mViewBinding.btnCancel, this::onCancelClick)
        ViewClickUtils.setOnClickListener(mViewBinding.btnOK, this::onConfirmClick)
        mViewBinding.ivStar1.setOnClickListener { onStar1Click(it) }
        mViewBinding.ivStar2.setOnClickListener { onStar2Click(it) }
        mViewBinding.ivStar3.setOnClickListener { onStar3Click(it) }
        mViewBinding.ivStar4.setOnClickListener { onStar4Click(it) }
        mViewBinding.ivStar5.setOnClickListener { onStar5Click(it) }
    }

    fun setConfirmListener(listener: View.OnClickListener): RatingDialog {
        confirmListener = listener
        return this
    }

    /**
     * The listener is cleared after the base dismiss, so it is released on both confirm and
     * cancel. onConfirmClick invokes it before calling dismiss, while it is still set.
     */
    override fun dismiss() {
        super.dismiss()
        confirmListener = null
    }

    private fun onConfirmClick(v: View) {
        // This write happens on every confirm, even when no star was chosen, and it always stores
        // 4 under the same key.
        SPUtils.getInstance(AppProvider.spName()).put("rating_count", 4)
        if (rating > 0) {
            RatingHandler.handleRating(rating, null)
        }
        // Only a five-star rating reaches the caller's listener. Ratings 1 to 4 and an untouched
        // -1 just close the dialog.
        if (rating == 5) {
            confirmListener?.onClick(v)
            dismiss()
        } else {
            dismiss()
        }
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }


    private fun onStar1Click(v: View) {
        setRating(1)
    }


    private fun onStar2Click(v: View) {
        setRating(2)
    }

    /**
     * Stars up to the chosen number get the first image and the rest get the second. For example,
     * setRating(3) gives stars 1 to 3 the first image and stars 4 and 5 the second. A value
     * outside 1 to 5 matches no branch, so the star images keep their previous state while the
     * field and the title still change.
     */
    fun setRating(rating: Int) {
        this.rating = rating
        when (rating) {
            1 -> {
                mViewBinding.ivStar1.setImageResource(R.mipmap.mn)
                mViewBinding.ivStar2.setImageResource(R.mipmap.mm)
                mViewBinding.ivStar3.setImageResource(R.mipmap.mm)
                mViewBinding.ivStar4.setImageResource(R.mipmap.mm)
                mViewBinding.ivStar5.setImageResource(R.mipmap.mm)
            }
            2 -> {
                mViewBinding.ivStar1.setImageResource(R.mipmap.mn)
                mViewBinding.ivStar2.setImageResource(R.mipmap.mn)
                mViewBinding.ivStar3.setImageResource(R.mipmap.mm)
                mViewBinding.ivStar4.setImageResource(R.mipmap.mm)
                mViewBinding.ivStar5.setImageResource(R.mipmap.mm)
            }
            3 -> {
                mViewBinding.ivStar1.setImageResource(R.mipmap.mn)
                mViewBinding.ivStar2.setImageResource(R.mipmap.mn)
                mViewBinding.ivStar3.setImageResource(R.mipmap.mn)
                mViewBinding.ivStar4.setImageResource(R.mipmap.mm)
                mViewBinding.ivStar5.setImageResource(R.mipmap.mm)
            }
            4 -> {
                mViewBinding.ivStar1.setImageResource(R.mipmap.mn)
                mViewBinding.ivStar2.setImageResource(R.mipmap.mn)
                mViewBinding.ivStar3.setImageResource(R.mipmap.mn)
                mViewBinding.ivStar4.setImageResource(R.mipmap.mn)
                mViewBinding.ivStar5.setImageResource(R.mipmap.mm)
            }
            5 -> {
                mViewBinding.ivStar1.setImageResource(R.mipmap.mn)
                mViewBinding.ivStar2.setImageResource(R.mipmap.mn)
                mViewBinding.ivStar3.setImageResource(R.mipmap.mn)
                mViewBinding.ivStar4.setImageResource(R.mipmap.mn)
                mViewBinding.ivStar5.setImageResource(R.mipmap.mn)
            }
        }
        // The title has only two texts: one for any rating up to 4, including 0 or negative
        // values, and one for 5 and above.
        if (rating <= 4) {
            mViewBinding.tvTitle.text = context.getString(R.string.dk)
        } else {
            mViewBinding.tvTitle.text = context.getString(R.string.dj)
        }
    }


    private fun onStar3Click(v: View) {
        setRating(3)
    }


    private fun onStar4Click(v: View) {
        setRating(4)
    }


    private fun onStar5Click(v: View) {
        setRating(5)
    }
}
