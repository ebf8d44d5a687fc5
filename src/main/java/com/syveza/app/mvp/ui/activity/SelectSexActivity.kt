/*
 * Collects a new account's nickname, avatar and birth date and submits sign-up. initData fills the
 * nickname from the intent extra or a random one, the avatar from an extra path or a default
 * resource, and the birth date from 25 years ago. onClick routes taps: avatar picking, the lazily
 * built date picker, and the done check that leads to submitSignUp and presenter.signUp. The
 * presenter answers through onSignUpResult, which on success logs registration events, uploads the
 * chosen avatar, refreshes the user and opens MainActivity. A cropped pick in localMedia clears
 * avatarPath, so at most one of them is uploaded.
 */
package com.syveza.app.mvp.ui.activity

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioGroup

import app.cylatix.sugar.R

import picture.PictureHelper

import com.base.common.base.BaseActivity
import com.blankj.utilcode.util.SPUtils
import com.syveza.app.mvp.application.MyApplication
import com.syveza.app.mvp.presenter.SelectSexPresenter
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.singular.sdk.Events

import app.cylatix.binding.ActivitySelectSexBinding

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import contract.SignUpView

import callback.ResultCallback

import manager.AvatarUploader
import manager.UserManager

import datepicker.DatePickerBuilder

import provider.AppProvider

import analytics.SingularTracker

import helper.AccountLogoutHelper
import helper.EventTracker
import helper.RegisterReporter
import timeformat.TimeFormatter
import helper.UrlEncoder

import pickerview.DatePickerView

import utils.KeyboardUtil
import util.ResourceUtil
import util.StringUtils
import y2.ToastHelper

import image.ImageLoader

class SelectSexActivity : BaseActivity<SelectSexPresenter>(), RadioGroup.OnCheckedChangeListener, SignUpView, View.OnClickListener {

    /**
     * Set only by an accepted crop result and checked before avatarPath at upload time.
     */
    var localMedia: LocalMedia? = null
    var nickName: String? = null
    private var birthPicker: DatePickerView? = null
    /**
     * Comes from the intent extra, is kept null when that extra is empty, and is cleared when the
     * user crops a new image.
     */
    private var avatarPath: String? = null
    lateinit var viewBinding: ActivitySelectSexBinding
    /**
     * Incremented on each failed sign-up and put into the bundle built on back press.
     */
    private var failCount = 0

    override fun createPresenter(): SelectSexPresenter = SelectSexPresenter(this)

    /**
     * Appends digits of the user id to a random entry of the string array, so the array must not
     * be empty; Math.random() stays below 1, so the index stays below the size.
     */
    private fun generateNickname(): String {
        val nicknames = resources.getStringArray(R.array.random_nick_string)
        val index = (Math.random() * nicknames.size).toInt()
        var number = MyApplication.getCurrentUser().id.toString()
        if (number.length > 3) {
            // Takes the three digits before the last one: id 123456 gives "345" and id 1234 gives
            // "123". An id of three or fewer digits is appended whole.
            number = number.substring(number.length - 4, number.length - 1)
        }
        return nicknames[index] + number
    }

    /**
     * Lazy, so the nickname shown in initData is the same one submitSignUp reuses when the field
     * is left empty.
     */
    private val randomNicknameLazy = lazy { generateNickname() }
    private fun randomNickname() = randomNicknameLazy.value

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
    }

    /**
     * Built on the first tap on the birth field. The range runs from 100 years ago to today, and
     * the initial selection is 18 years ago. Under-age picks are rejected in the callback with a
     * toast instead of being written to the field.
     */
    private fun initBirthPicker() {
        val minDate = Calendar.getInstance().apply { add(Calendar.YEAR, -100) }
        val maxDate = Calendar.getInstance().apply { add(Calendar.YEAR, -18) }

        birthPicker = DatePickerBuilder(this) { date, _ ->
            if (isUnderAge(date.time)) {
                ToastHelper.show(context, R.string.a1w)
            } else {
                viewBinding.etBirth.setText(TimeFormatter.formatDate(date.time))
            }
        }
            .setDateRange(minDate, Calendar.getInstance())
            .setFieldVisibility(booleanArrayOf(true, true, true, false, false, false))
            .setCenterLabel(false)
            .setVisibleItemCount(5)
            .setLabels("", "", "", "", "", "")
            .setCancelText(ResourceUtil.getString(context, R.string.a2_))
            .setConfirmText(ResourceUtil.getString(context, R.string.a2v))
            .setTitleText(ResourceUtil.getString(context, R.string.a9_))
            .setSelectedDate(maxDate)
            .setCancelColor(ResourceUtil.getColor(context, R.color.cu))
            .setConfirmColor(ResourceUtil.getColor(context, R.color.cu))
            .setTitleColor(ResourceUtil.getColor(context, R.color.cu))
            .setLineSpacing(2.0f)
            .setDialogMode(false)
            .build()

        // 让日期选择器贴合底部弹出并铺满宽度
        val dialog = birthPicker!!.obtainDialog()
        // The bottom layout and window settings apply only when the picker supplies a dialog.
        if (dialog != null) {
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            )
            params.leftMargin = 0
            params.rightMargin = 0
            birthPicker!!.contentContainer().layoutParams = params

            // 设置对话框窗口属性，确保从底部弹出
            val window = dialog.window
            if (window != null) {
                window.setWindowAnimations(R.style.a3k)
                window.setGravity(Gravity.BOTTOM)
                window.setDimAmount(0.3f)
            }
        }
    }

    /**
     * Counts whole years as the year difference, minus one if this year's birthday is still ahead.
     * For a birthday on 10 March checked on 9 March eighteen years later: 18 years, monthDiff 0,
     * dayDiff -1, so the age is 17 and the result is true.
     */
    private fun isUnderAge(selectedDate: Long): Boolean {
        val today = Calendar.getInstance()
        val birth = Calendar.getInstance()
        birth.time = Date(selectedDate)

        var age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR)

        // 检查生日是否还没有在今年过去
        val monthDiff = today.get(Calendar.MONTH) - birth.get(Calendar.MONTH)
        val dayDiff = today.get(Calendar.DAY_OF_MONTH) - birth.get(Calendar.DAY_OF_MONTH)

        // 如果还没到生日，年龄减1
        if (monthDiff < 0 || (monthDiff == 0 && dayDiff < 0)) {
            age--
        }

        // On the 18th birthday itself the age is 18, so the pick is accepted.
        return age < 18
    }

    override fun createContentView(): View {
        viewBinding = ActivitySelectSexBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initParams(bundle: Bundle?) {
    }

    override fun initStatusBar() {
        ImmersionBar.with(this).transparentStatusBar().navigationBarDarkIcon(true).statusBarDarkFont(true).keyboardEnable(true).init()
    }

    override fun initListener() {
        viewBinding.flTitleBack.setOnClickListener(this)
        viewBinding.btnDone.setOnClickListener(this)
        viewBinding.ivAvatar.setOnClickListener(this)
        viewBinding.ivCamera.setOnClickListener(this)
        viewBinding.etBirth.setOnClickListener(this)
        KeyboardUtil.register(viewBinding.etNickname)
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewBinding.tvTitle.setText(R.string.a8g)

        // nickName is set only from the extra. A random nickname fills the field but leaves
        // nickName null.
        if (intent.getStringExtra("nickName") != null) {
            nickName = intent.getStringExtra("nickName")
            viewBinding.etNickname.setText(nickName)
        } else {
            viewBinding.etNickname.setText(randomNickname())
        }

        if (intent.getStringExtra("avatarPath") != null) {
            avatarPath = intent.getStringExtra("avatarPath")
            // An empty extra is turned into null so that the default avatar is loaded below and no
            // path upload happens.
            if (StringUtils.isNotEmpty(avatarPath)) {
                ImageLoader.loadAvatar(context, avatarPath, viewBinding.ivAvatar)
            } else {
                avatarPath = null
            }
        }
        if (avatarPath.isNullOrEmpty()) {
            ImageLoader.loadAvatarResource(context, R.mipmap.c3, viewBinding.ivAvatar)
        }
        // A default 25 years back satisfies the 18+ rule, so the done check passes unless the
        // field is cleared.
        val calendar = Calendar.getInstance().apply {
            add(Calendar.YEAR, -25)
        }
        viewBinding.etBirth.setText(TimeFormatter.formatDate(calendar.time.time))
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.oj -> {
                onBackPressed()
            }

            R.id.wc, R.id.wg -> {
                // Both ids open the same avatar picker.
                PictureHelper.selectAvatar(this).forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        // Only a cropped result with a non-blank cut path is accepted. Clearing
                        // avatarPath makes the new crop the only avatar to upload.
                        if (result.size != 0 && result[0].isCut && StringUtils.isNotBlank(result[0].cutPath)) {
                            avatarPath = null
                            localMedia = result[0]
                            ImageLoader.loadAvatar(context, result[0].cutPath, viewBinding.ivAvatar)
                        }
                    }

                    override fun onCancel() {}
                })
            }

            R.id.m2 -> {
                if (birthPicker == null) {
                    initBirthPicker()
                }
                // The picker is built once and reused on later taps.
                birthPicker!!.show()
            }

            R.id.gb -> {
                // Only emptiness is checked here; age is enforced when a date is picked.
                if (StringUtils.isEmpty(viewBinding.etBirth.text.toString())) {
                    ToastHelper.show(context, R.string.a8a)
                    return
                }
                submitSignUp()
            }
        }
    }

    private fun submitSignUp() {
        // Disabled so repeated taps cannot submit twice. A failure re-enables it, and on success
        // the screen finishes.
        viewBinding.btnDone.isEnabled = false
        showLoading(R.string.a5t)
        // An empty field falls back to the same lazy random nickname shown at start.
        val nickname = if (StringUtils.isEmpty(viewBinding.etNickname.text.toString())) {
            randomNickname()
        } else {
            viewBinding.etNickname.text.toString()
        }

        // Builds a query fragment that starts with "&". The trimmed nickname is URL-encoded, and
        // the birth text is inserted as TimeFormatter wrote it.
        val params = StringUtils.format(
            "&nickname=%s&birthDate=%s",
            UrlEncoder.encode(StringUtils.trimText(nickname)),
            viewBinding.etBirth.text.toString()
        )
        presenter.signUp(params)
    }

    override fun onSignUpResult(isSuccess: Boolean, msg: String?) {
        hideLoading()
        if (isSuccess) {
            // Stores a flag in the app's shared preferences so the prompt it names can be shown
            // later.
            SPUtils.getInstance(AppProvider.spName()).put("recharge_check_in_prompt", true)
            RegisterReporter.report()
            EventTracker.getInstance().logEvent("sign_up")
            AppEventsLogger.newLogger(context).logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION)
            SingularTracker.trackEvent(Events.sngCompleteRegistration.toString())
            //上传头像
            val image = localMedia
            val path = avatarPath
            // A cropped pick takes priority over a passed-in path; with neither, nothing is
            // uploaded.
            if (image != null) {
                AvatarUploader.getInstance().uploadCutImage(image.cutPath)
            } else if (path != null) {
                AvatarUploader.getInstance().uploadAvatarPath(path)
            }
            // Both outcomes open MainActivity and finish, so a failed refresh does not keep the
            // user on this screen.
            UserManager.refreshUserInfo(object : ResultCallback {
                override fun onError(code: Int, msg: String?) {
                    launchActivity(MainActivity::class.java)
                    finish()
                }

                override fun onSuccess(msg: String?) {
                    launchActivity(MainActivity::class.java)
                    finish()
                }
            })
        } else {
            failCount++
            viewBinding.btnDone.isEnabled = true
        }
    }

    /**
     * Leaving this screen by back runs the default back handling and then logs the account out.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val bundle = Bundle().apply {
            putLong("userId", MyApplication.getCurrentUser().id)
            putString("userName", viewBinding.etNickname.text.toString())
            putString("deviceId", MyApplication.deviceId())
            putInt("failCount", failCount)
        }
        AccountLogoutHelper().logout()
    }

}
