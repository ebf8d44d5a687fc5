/*
 * Shows the recipient passed in the intent as a UserBean and sends them a coin transfer after the
 * user confirms it in a dialog. Tapping next opens the dialog, and its right button runs
 * transfer(), which checks the amount, makes a transaction id and hands both to CoinSellerVM. The
 * view model's transferResult LiveData then opens the result screen when the transfer succeeds.
 */
package app.cylatix.syveza.chatroom

import android.os.Build
import android.text.TextUtils
import androidx.activity.viewModels
import app.cylatix.syveza.base.BaseTitle2UI
import app.cylatix.syveza.chatroom.vm.CoinSellerVM
import app.cylatix.syveza.dialog.TwoButtonDialog
import app.cylatix.syveza.util.ActivityRouteUtils
import app.cylatix.syveza.util.IdGenerator
import app.cylatix.sugar.R
import ext.clicks
import com.syveza.app.mvp.bean.UserBean
import y2.ToastHelper
import app.cylatix.binding.TransferBinding
import image.ImageLoader

class CoinSellerTransferUI : BaseTitle2UI<TransferBinding>() {

    private val viewModel: CoinSellerVM by viewModels()
    private var user: UserBean? = null

    override fun initViews() {
        super.initViews()
        setTitle(getString(R.string.aa2))
        // From API 33 the typed overload is used; below it the extra is cast with as?, so a
        // missing extra or one of another type leaves user null.
        user = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("userBean", UserBean::class.java)
        } else {
            intent.getSerializableExtra("userBean") as? UserBean
        }
        binding.tvTransferTo.text =
            getString(R.string.ad0, user?.nickname ?: "")
        binding.tvId.text = getString(R.string.a4_, user?.id.toString())
        ImageLoader.load(this, user?.avatar, binding.civAvatar, R.mipmap.c3, true)
        binding.tvNext.clicks { showConfirmDialog() }
    }

    override fun initObservers() {
        super.initObservers()
        bindViewModel(viewModel)
        bindProgress(viewModel)
        // The amount passed to the result screen is parsed again from the field when the result
        // arrives; it is not taken from the request.
        viewModel.transferResult().observe(this) {
            if (it.isSuccess) {
                ActivityRouteUtils.openTransferResult(
                    this@CoinSellerTransferUI, user!!, binding.etAmount.text.toString().toLong()
                )
            }
        }
    }

    private fun transfer() {
        if (TextUtils.isEmpty(binding.etAmount.text.toString())) {
            ToastHelper.showToast(this, R.string.act)
            return
        }
        // Text that does not parse as a Long, such as one with more digits than a Long holds,
        // only shows a toast; no request is sent.
        var amount = 0L
        try {
            amount = binding.etAmount.text.toString().toLong()
        } catch (e: Exception) {
            ToastHelper.showToast(this, R.string.act)
            return
        }
        user?.id
        var tid: String
        // The id comes from IdGenerator; if that throws, the current epoch milliseconds are used
        // as the id string instead.
        try {
            val generator = IdGenerator(1, 1)
            tid = ("" + generator.nextId())
        } catch (e: Exception) {
            tid = ("" + System.currentTimeMillis())
        }
        viewModel.sendTransfer(amount, user!!, tid)
    }


    /**
     * The dialog shows the amount text as typed; it is only checked in transfer(), and the dialog
     * closes whether or not a request was sent.
     */
    fun showConfirmDialog() {
        val amount = binding.etAmount.text.toString()
        val uid = user?.id.toString()
        val nickname = user?.nickname
        val dialog = TwoButtonDialog.TwoButtonDialogBuilder()
            .setContent(getString(R.string.acx, amount, nickname, uid))
            .setLeftButton(getString(R.string.a2v)) {
                it.dismissAllowingStateLoss()
            }
            .setRightButton(getString(R.string.a37)) {
                transfer()
                it.dismissAllowingStateLoss()
            }
            .build()
        dialog.show(supportFragmentManager)
    }
}
