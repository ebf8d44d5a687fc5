/*
 * Collects a family's avatar, name, type and intro on one screen and submits them through
 * FamilyVM. Tapping create checks the avatar and name, disables the button, and then either
 * creates the family directly when avatarPath is already an http URL, or uploads the local file
 * first. After an upload, the avatarUploaded observer checks the name again and calls createFamily
 * with the returned path. The fields avatarPath, familyTypeId and intro are shared by the pickers,
 * the intro dialog and both submit paths, and each result observer re-enables the button.
 */
package app.cylatix.syveza.chatroom

import android.text.InputFilter
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import app.cylatix.syveza.base.BaseTitle2UI
import app.cylatix.syveza.chatroom.dialog.ContentEditDialog
import app.cylatix.syveza.chatroom.vm.FamilyVM
import app.cylatix.syveza.util.ActivityRouteUtils
import app.cylatix.syveza.util.TextInputFilter
import app.cylatix.sugar.R
import common.PictureSelectorHelper
import ext.ViewClickUtils
import com.blankj.utilcode.util.ActivityUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.bigkoo.pickerview.view.OptionsPickerView
import utils.Logger
import util.StringUtils
import y2.ToastHelper
import app.cylatix.binding.CreateFamilyBinding
import image.ImageLoader
import com.bigkoo.pickerview.builder.OptionsPickerBuilder

class CreateFamilyUI : BaseTitle2UI<CreateFamilyBinding>() {
    private val viewModel:FamilyVM by viewModels()
    private var avatarPath :String? = null
    private var familyTypeId = 0
    private var selectedMedia: LocalMedia?=null
    private var typePicker:OptionsPickerView<String>?=null
    private var intro:String=""

    /**
     * Any finger-down hides the soft keyboard before normal dispatch. Other events go to the
     * window first and fall back to onTouchEvent only when the window does not consume them.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            hideKeyboard()
            return super.dispatchTouchEvent(ev)
        }
        if (window?.superDispatchTouchEvent(ev) == true) {
            return true
        }
        return onTouchEvent(ev)
    }

    fun hideKeyboard() {
        val im = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // peekDecorView can return null before the window's decor exists, so the token is read
        // only when a view is present.
        var view = window.peekDecorView()
        if (view != null) {
            val binder = view.windowToken
            im.hideSoftInputFromWindow(binder, 0)
        }
    }

    override fun initData() {
        super.initData()
        // Loading the config fills familyConfig, whose observer writes the creation fee into the
        // price label.
        viewModel.loadConfig()
    }

    override fun initObservers() {
        super.initObservers()
        registerLoading(viewModel)
        registerErrors(viewModel)
        // An empty upload result counts as a failure, and the button is re-enabled so the user can
        // retry. On success the uploaded path replaces the local one, so a later tap with an http
        // path skips the upload.
        viewModel.avatarUploaded.observe(this){
            if (TextUtils.isEmpty(it)) {
                binding.tvCreateFamily.isEnabled = true
                ToastHelper.showToast(this, R.string.afs)
                return@observe
            }
            avatarPath = it
            val name = binding.etName.text.toString()
            if (name.isEmpty()) {
                binding.tvCreateFamily.isEnabled = true
                ToastHelper.showToast(this, R.string.afx)
                return@observe
            }
            // The name is read again here because the user may have cleared it while the upload
            // was running.
            viewModel.createFamily(name, familyTypeId, avatarPath!!,intro)
        }
        viewModel.createSuccess.observe(this){
            binding.tvCreateFamily.isEnabled = true
            ActivityUtils.finishActivity(CreateFamilyUI::class.java)
            ActivityRouteUtils.openFamilyPage(this)
        }
        viewModel.familyConfig.observe(this){
            binding.tvPrice.text = getString(R.string.ad1, it?.createGoldFee.toString())
        }
        // On a failed creation the button comes back, and openWithSource is called with source 0
        // and this class's simple name.
        viewModel.createFailed.observe(this){
            binding.tvCreateFamily.isEnabled = true
            ActivityRouteUtils.openWithSource(this,0,javaClass.simpleName)
        }
    }

    override fun initView() {
        super.initView()
        setTitleText(getString(R.string.ad3))
        ViewClickUtils.setClickListener(binding.tvCreateFamily, {onCreateClicked(it)})
        binding.clAvatar.setOnClickListener { onAvatarClicked(it) }
        binding.tvType.setOnClickListener { onTypeClicked(it) }
        binding.etName.filters = arrayOf<InputFilter>(TextInputFilter())
        binding.clIntro.setOnClickListener { onIntroClicked(it) }
    }
    private fun onCreateClicked(view:View){
        if (TextUtils.isEmpty(avatarPath)) {
            ToastHelper.showToast(this, R.string.afs)
            return
        }
        val name = binding.etName.text.toString()
        if (name.isEmpty()) {
            ToastHelper.showToast(this, R.string.afx)
            return
        }
        // Disabling the button blocks a second submit until one of the observers re-enables it.
        binding.tvCreateFamily.isEnabled = false
        // An avatar path that is already an http URL needs no upload and goes straight to
        // createFamily.
        if (StringUtils.isHttpUrl(avatarPath)) {
            viewModel.createFamily(name, familyTypeId, avatarPath!!,intro)
        } else {
            viewModel.uploadAvatar(avatarPath!!)
        }

    }
    private fun onAvatarClicked(view:View){
        pickAvatar()
    }
    private fun onTypeClicked(view:View){
        showTypePicker()
    }

    private fun onIntroClicked(view:View){
        val dialog = ContentEditDialog()
        dialog.withContent(intro)
        dialog.onConfirm = {
            intro = it
            binding.tvContent.text = it
        }
        dialog.show(supportFragmentManager)
    }

    /**
     * Picker indexes start at zero while type IDs start at 1, so the third entry (i = 2) gives
     * familyTypeId 3. Until a pick is made, familyTypeId stays 0. Only the first-level index is
     * used; i1 and i2 are ignored.
     */
    private fun onTypePicked(familyType:ArrayList<String>,i:Int,i1:Int,i2:Int,view:View){
        familyTypeId=i+1
        Logger.d("onPickerSelect", familyType[i])
        binding.tvTypeSelected.text = familyType[i]
        binding.tvTypeSelected.visibility = View.VISIBLE
    }
    fun pickAvatar() {
        PictureSelectorHelper.cropSelector(this)
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>) {
                    // Only a cropped result with a non-empty cutPath is accepted. avatarPath takes
                    // getAvailablePath, while the preview loads cutPath with a corner radius of 13
                    // and R.mipmap.gl as placeholder.
                    if (result.isNotEmpty() && result[0]!!.isCut && StringUtils.isNotEmpty(result[0]!!.cutPath)) {
                        avatarPath = result[0]!!.getAvailablePath()
                        selectedMedia = result[0]
                        ImageLoader.loadRound(
                            this@CreateFamilyUI,
                            result[0]!!.cutPath,
                            binding.ivAvatar,
                            R.mipmap.gl,
                            13
                        )
                    }
                }

                // Cancelling leaves any earlier avatar choice untouched.
                override fun onCancel() {

                }
            })
    }
    fun showTypePicker(){
        // The picker is built once and reused, so its option list and callback are created only on
        // the first tap.
        if (typePicker == null) {
            var familyType =
                arrayListOf<String>(
                    getString(R.string.adg),
                    getString(R.string.adu),
                    getString(R.string.adl),
                    getString(R.string.ads),
                    getString(R.string.ado)
                )
            typePicker = OptionsPickerBuilder(this) { options1, option2, options3, v ->
                //返回的分别是三个级别的选中位置
                onTypePicked(familyType, options1, option2, options3, v)
            }
                .setSubmitText("confirm")
                .setCancelText("cancel")
                .build()
            typePicker?.setPicker(familyType)
        }
        typePicker?.show()
    }
}
