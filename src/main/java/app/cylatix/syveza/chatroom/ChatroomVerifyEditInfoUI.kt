/*
 * Activity screen that collects an avatar, nickname, birthday and gender, uploads the avatar and
 * then submits the profile through ChatroomVerifyVM. Tapping Done checks the fields, disables the
 * button and starts the upload. The uploadResult observer checks the fields again and calls
 * submitInfo. The verifyResult observer then routes onward or shows the error message, and
 * re-enables Done. Push and sound flags on MyApplication are switched off in initViews and back on
 * in onDestroy, and the birthday picker is built on first use and reused after that.
 */
package app.cylatix.syveza.chatroom

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioGroup
import androidx.activity.viewModels
import app.cylatix.binding.ActivityChatroomVerifyEditInfoBinding
import app.cylatix.syveza.base.TransparentStatusBar2UI
import app.cylatix.syveza.chatroom.vm.ChatroomVerifyVM
import app.cylatix.syveza.entity.base.BaseResponse
import app.cylatix.syveza.util.ActivityRouteUtils
import app.cylatix.sugar.R
import common.PictureSelectorHelper as PictureSelectorUtils
import ext.ViewClickUtils
import com.syveza.app.mvp.application.MyApplication
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.bigkoo.pickerview.view.TimePickerView as TimePickerDialog
import com.bigkoo.pickerview.builder.TimePickerBuilder
import timeformat.TimeFormatter
import util.ResourceUtil
import util.StringUtils
import y2.ToastHelper
import image.ImageLoader
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * 聊天室 - 填写资料页面
 * 字段: 头像 + 昵称 + 生日 + 性别
 */
class ChatroomVerifyEditInfoUI: TransparentStatusBar2UI<ActivityChatroomVerifyEditInfoBinding>() {
    /**
     * Built on the first tap of the birthday field by showBirthPicker and reused for later taps.
     */
    private var birthPicker: TimePickerDialog? = null
    /**
     * Set only after a crop that has a non-empty cut path; Done refuses to start while this is
     * empty.
     */
    private var avatarPath: String? = null
    private var selectedMedia: LocalMedia? = null
    private val viewModel: ChatroomVerifyVM by viewModels()
    /**
     * Read from the "invitationCode" intent extra and sent unchanged with submitInfo.
     */
    private var invitationCode: String = ""
    /**
     * Holds "F", "M", or stays empty when there is no current user and the radio group never
     * changes.
     */
    private var gender: String = ""

    /**
     * Takes the calendar-year difference and, only when it is exactly 18, checks month then day to
     * see whether this year's birthday has passed. Example: a birth date 18 years back in the same
     * month but with a day-of-month one later than today gives age 18, m 0, d -1, so the result is
     * true. A difference of 19 or more is never treated as a minor.
     */
    fun isMinor(birthMillis: Long): Boolean {
        val today = Calendar.getInstance()
        val birthDate = Calendar.getInstance()
        birthDate.time = Date(birthMillis)

        val age = today[Calendar.YEAR] - birthDate[Calendar.YEAR]
        val m = today[Calendar.MONTH] - birthDate[Calendar.MONTH]
        val d = today[Calendar.DAY_OF_MONTH] - birthDate[Calendar.DAY_OF_MONTH]

        return age < 18 || age == 18 && m < 0 || age == 18 && m == 0 && d < 0
    }

    /**
     * Undoes the flags cleared in initViews so push and sound come back once this screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        MyApplication.getInstance().pushEnabled = true
        MyApplication.getInstance().soundEnabled = true
    }

    override fun initObservers() {
        super.initObservers()
        bindLoading(viewModel)
        bindError(viewModel)

        viewModel.verifyResult.observe(this) { resbean: BaseResponse ->
            if (resbean.isSuccess) {
                ActivityRouteUtils.toNext(this)
            } else {
                ToastHelper.showToast(resbean.msg)
            }
            // Done was disabled on click, so it is re-enabled on both success and failure.
            mViewBinding.tvDone.isEnabled = true
        }

        // The upload result is the remote URL; the local picked path is kept for a later retry.
        // An empty result means the upload failed and nothing is submitted.
        viewModel.uploadResult.observe(this) { url: String? ->
            if (TextUtils.isEmpty(url)) {
                ToastHelper.showToast(this, R.string.afs)
                mViewBinding.tvDone.isEnabled = true
                return@observe
            }

            // The fields are checked again because the user can edit them while the upload is
            // running.
            val nickName = mViewBinding.etNickname.text.toString()
            if (nickName.isEmpty()) {
                ToastHelper.showToast(this, R.string.afx)
                mViewBinding.tvDone.isEnabled = true
                return@observe
            }

            val birth = mViewBinding.tvBirth.text.toString()
            if (StringUtils.isEmpty(birth)) {
                ToastHelper.showToast(this, R.string.a8a)
                mViewBinding.tvDone.isEnabled = true
                return@observe
            }

            // url was checked as non-empty above, so the assertion holds.
            viewModel.submitInfo(
                url!!, nickName, birth,
                invitationCode, gender
            )
        }
    }

    override fun initViews() {
        super.initViews()
        MyApplication.getInstance().pushEnabled = false
        MyApplication.getInstance().soundEnabled = false

        // A missing extra becomes "", which shows a toast and calls finish(). The rest of
        // initViews still runs, because finish() does not return early.
        invitationCode = intent.getStringExtra("invitationCode") ?: ""
        if (TextUtils.isEmpty(invitationCode)) {
            ToastHelper.showToast(this, R.string.afr)
            finish()
        }

        ImageLoader.loadResource(this, R.mipmap.c3, mViewBinding.ivAvatar)

        // Gender, defaults to the current user's
        val currentUser = MyApplication.getCurrentUser()
        if (currentUser != null) {
            if (currentUser.gender == "F") {
                mViewBinding.tvGenderFemale.isChecked = true
            } else {
                mViewBinding.tvGenderMale.isChecked = true
            }
            // Any value other than "F", null included, maps to "M", matching the radio button
            // checked above.
            gender = if (currentUser.gender == "F") "F" else "M"
        }

        // Check ids other than the two gender buttons leave gender unchanged.
        mViewBinding.rgGender.setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
            if (checkedId == mViewBinding.tvGenderFemale.id) {
                gender = "F"
            } else if (checkedId == mViewBinding.tvGenderMale.id) {
                gender = "M"
            }
        }

        ViewClickUtils.setClickListener(mViewBinding.ivAvatar, { pickAvatar() })
        ViewClickUtils.setClickListener(mViewBinding.ivCamera, { pickAvatar() })

        // Birthday picker
        ViewClickUtils.setClickListener(mViewBinding.tvBirth, {
            // showBirthPicker assigns birthPicker, so the non-null assertion holds after this
            // line.
            if (birthPicker == null) showBirthPicker()
            birthPicker!!.show()
        })

        ViewClickUtils.setClearable(mViewBinding.etNickname)

        ViewClickUtils.setClickListener(mViewBinding.tvDone, {
            // These checks mirror the ones in the uploadResult observer, so the upload only starts
            // with a complete form.
            if (TextUtils.isEmpty(avatarPath)) {
                ToastHelper.showToast(this, R.string.afs)
                return@setClickListener
            }

            if (mViewBinding.etNickname.text.toString().isEmpty()) {
                ToastHelper.showToast(this, R.string.afx)
                return@setClickListener
            }

            if (StringUtils.isEmpty(mViewBinding.tvBirth.text.toString())) {
                ToastHelper.showToast(this, R.string.a8a)
                return@setClickListener
            }

            // Disabling Done blocks a second upload until one of the observers turns it back on.
            mViewBinding.tvDone.isEnabled = false
            viewModel.uploadAvatar(avatarPath!!)
        })

        ViewClickUtils.setClickListener(mViewBinding.flTitleBack, { finish() })
    }

    private fun pickAvatar() {
        PictureSelectorUtils.cropSelector(this).forResult(object : OnResultCallbackListener<LocalMedia?> {
            override fun onResult(result: ArrayList<LocalMedia?>) {
                // Only the first result is used, and only if it was cropped and has a non-empty
                // cutPath. Otherwise the previous avatar and path are kept.
                if (result.isNotEmpty() && result.get(0)!!.isCut && StringUtils.isNotEmpty(
                        result.get(
                            0
                        )!!.cutPath
                    )
                ) {
                    // The upload uses availablePath, while the preview below loads cutPath.
                    avatarPath = result.get(0)!!.availablePath
                    selectedMedia = result.get(0)
                    ImageLoader.load(
                        this@ChatroomVerifyEditInfoUI,
                        result.get(0)!!.cutPath, mViewBinding.ivAvatar
                    )
                }
            }

            // Cancelling the picker leaves the current avatar selection as it is.
            override fun onCancel() {
            }
        })
    }

    private fun showBirthPicker() {
        // The selectable range runs from 100 years ago to today, and the wheel opens at 18 years
        // ago.
        val startDate = Calendar.getInstance()
        startDate.add(Calendar.YEAR, -100)
        val endDate = Calendar.getInstance()
        val selectedDate = Calendar.getInstance()
        selectedDate.add(Calendar.YEAR, -18)

        birthPicker = TimePickerBuilder(this) { date: Date, v: View? ->
            if (isMinor(date.time)) {
                ToastHelper.showToast(this, R.string.a1w)
            } else {
                mViewBinding.tvBirth.text = TimeFormatter.formatDate(date.time)
            }
        }
            .setRangDate(startDate, endDate)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setOutSideCancelable(false)
            .setItemVisibleCount(5)
            .setLabel("", "", "", "", "", "")
            .setCancelText(ResourceUtil.getString(this, R.string.a2_))
            .setSubmitText(ResourceUtil.getString(this, R.string.a2v))
            .setTitleText(ResourceUtil.getString(this, R.string.a9_))
            .setDate(selectedDate)
            .setSubmitColor(ResourceUtil.getColor(this, R.color.cu))
            .setCancelColor(ResourceUtil.getColor(this, R.color.cu))
            .setTitleColor(ResourceUtil.getColor(this, R.color.cu))
            .setDividerSize(2f)
            .isDialog(false)
            .build()

        // The styling below is applied only when the picker exposes a dialog. It stretches the
        // picker container to full width at the bottom.
        val dialog = birthPicker!!.getDialog()
        if (dialog != null) {
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            )
            params.leftMargin = 0
            params.rightMargin = 0
            birthPicker!!.getDialogContainerLayout().setLayoutParams(params)

            val dialogWindow = dialog.window
            if (dialogWindow != null) {
                // Sets a bottom gravity window animation and a dim of 0.3 behind the picker
                // window.
                dialogWindow.setWindowAnimations(R.style.a3k)
                dialogWindow.setGravity(Gravity.BOTTOM)
                dialogWindow.setDimAmount(0.3f)
            }
        }
    }

}
