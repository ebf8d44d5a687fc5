/*
 * Presents a bottom-anchored dialog whose stop button calls stop() on the MatchVM scoped to the
 * host activity, so the request reaches the same view model the activity and its other fragments
 * share.
 */
package app.cylatix.syveza.dialog

import android.view.Gravity
import android.view.View
import androidx.fragment.app.activityViewModels
import app.cylatix.syveza.mvvm.vm.MatchVM
import ext.setOnSingleClickListener
import base.BaseBindingDialog
import app.cylatix.binding.DialogStopMatchBinding

class StopMatchFm : BaseBindingDialog<DialogStopMatchBinding>() {

	override fun initView() {
		super.initView()
	
		mViewBinding.btnStop.setOnSingleClickListener(::onStopClick)
	}

	private val matchViewModel by activityViewModels<MatchVM>()
	
	val mVM: MatchVM get() = matchViewModel

	override fun canCancelOnOutside(): Boolean {
		return outsideCancelable
	}
	/**
	 * Returned by canCancelOnOutside(); defaults to true, so a tap outside the dialog closes it.
	 */
	var outsideCancelable:Boolean=true
	
    override fun gravity(): Int {
		return Gravity.BOTTOM
	}
	
	private fun onStopClick(view: View) {
		mVM.stop()
	}
}
