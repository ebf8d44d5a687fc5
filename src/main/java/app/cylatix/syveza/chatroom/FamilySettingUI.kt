/*
 * Edits an existing family's portrait, name, type and intro, and lets a member whose role is 100
 * disband it. initView fills the fields from the FamilyListEntity passed in the intent and wires
 * the click handlers, while initObservers reacts to the view model's results. Saving takes one of
 * two paths: if a portrait was picked, it is uploaded first and the upload observer then calls
 * submitForm with the returned value; otherwise submitForm runs at once. portraitPath, intro and
 * typeValue hold the pending edits that submitForm sends.
 */
package app.cylatix.syveza.chatroom

import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import app.cylatix.syveza.base.TransparentStatusBar2UI
import app.cylatix.syveza.chatroom.dialog.ContentEditDialog
import app.cylatix.syveza.chatroom.entity.FamilyListEntity
import app.cylatix.syveza.chatroom.vm.FamilyVM
import app.cylatix.syveza.dialog.TwoButtonDialog
import app.cylatix.syveza.util.ActivityRouteUtils
import app.cylatix.syveza.util.TextInputFilter
import app.cylatix.sugar.R
import com.blankj.utilcode.util.ToastUtils
import com.syveza.app.mvp.application.MyApplication
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import app.cylatix.binding.FamilySettingBinding
import common.PictureSelectorHelper
import ext.setThrottleClickListener
import image.ImageLoader
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import utils.Logger
import util.StringUtils

class FamilySettingUI : TransparentStatusBar2UI<FamilySettingBinding>() {

    /**
     * Scoped to this activity through viewModels(); its result streams drive the observers set up
     * in initObservers.
     */
    private val viewModel: FamilyVM by viewModels()

    private var selectedMedia: LocalMedia? = null
    /**
     * Holds the picked portrait until save; while it is non-empty, save uploads it before
     * submitting.
     */
    private var portraitPath: String? = null
    /**
     * Set only by the intro dialog, so it stays null if the user never confirms an edit, even
     * though etIntro is filled from the entity.
     */
    private var intro: String? = null
    private var family: FamilyListEntity? = null
    /**
     * 1-based type chosen in the picker; null until the user picks one.
     */
    private var typeValue: Int? = null
    /**
     * Built on first use and reused on later opens.
     */
    private var typePicker: OptionsPickerView<String>? = null

    /**
     * The name is read live from its field, while type, portrait and intro come from the pending
     * state.
     */
    private fun submitForm() {
        val name = mViewBinding.etName.text.toString()
        viewModel.updateFamily(name, typeValue, portraitPath, intro)
    }

    private fun pickPortrait() {
        PictureSelectorHelper.cropSelector(this)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Only the first result counts, and only if it was cropped and has a crop
                    // path; otherwise the previous portrait is kept.
                    if (result.size > 0 && result[0].isCut && StringUtils.isNotEmpty(result[0].cutPath)) {
                        portraitPath = result[0].availablePath
                        selectedMedia = result[0]
                        ImageLoader.loadRound(this@FamilySettingUI, result[0].cutPath, mViewBinding.ivPortrait, R.mipmap.gl, 13)
                    }
                }

                override fun onCancel() {}
            })
    }

    private fun showTypePicker() {
        if (typePicker == null) {
            val familyType = arrayListOf(getString(R.string.adg), getString(R.string.adu), getString(R.string.adl), getString(R.string.ads), getString(R.string.ado))
            typePicker = OptionsPickerBuilder(this) { i, i2, i3, v: View ->
                typeValue = i+1
                Logger.d("onPickerSelect", familyType[i])
                mViewBinding.etType.setText(familyType[i])
            }.setSubmitText("confirm")
                .setCancelText("cancel")
                .build()
            typePicker?.setPicker(familyType)
        }
        typePicker?.show()
    }

    override fun initObservers() {
        super.initObservers()
        bindViewModel(viewModel)
        registerViewModel(viewModel)

        // After disbanding, this shows a toast, routes to home and closes the screen.
        viewModel.disbandResult().observe(this) {
            ToastUtils.showShort(R.string.a19)
            ActivityRouteUtils.toHome(this)
            finish()
        }

        // The uploaded portrait comes back here, then the form is sent with it
        viewModel.uploadResult().observe(this) {
            // portraitPath holds the upload result while submitting, then is cleared so a later
            // save does not upload it again.
            this.portraitPath = it
            submitForm()
            this.portraitPath = null
        }

        // Re-enables the save button that the save click disabled.
        viewModel.updateResult().observe(this) {
            mViewBinding.flSave.isEnabled = true
            ToastUtils.showShort(R.string.a19)
        }
    }

    override fun initView() {
        super.initView()


        // On API 33 and above the typed overload is used; older versions use the untyped call with
        // a safe cast, so an extra of the wrong type yields null.
        family = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("familyListEntity", FamilyListEntity::class.java)
        } else {
            intent.getSerializableExtra("familyListEntity") as? FamilyListEntity
        }

        // If no entity was passed, the fields stay empty.
        if (family != null) {
            ImageLoader.loadRound(this, family!!.icon, mViewBinding.ivPortrait, R.mipmap.hr, 10)
            mViewBinding.etName.setText(family!!.name)
            mViewBinding.etType.setText(FamilyListEntity.getTypeStr(family!!.type))
            mViewBinding.etIntro.setText(family!!.intro)
        }

        // The disband option is shown only for role 100.
        if (family != null && family!!.role == 100) {
            mViewBinding.tvDisbandFamily.visibility = View.VISIBLE
            mViewBinding.tvDisbandFamily.setOnClickListener {
                // A new confirm dialog is built on each click. The right button disbands with the
                // current user's id, and the left one only dismisses.
                var dialog = TwoButtonDialog.TwoButtonDialogBuilder()
                    .setContent(getString(R.string.adv))
                    .setLeftButton(getString(R.string.a2v)) { it.dismissAllowingStateLoss() }
                    .setRightButton(getString(R.string.a37)) {
                        viewModel.disbandFamily(MyApplication.getCurrentUser().id)
                        it.dismissAllowingStateLoss()
                    }.build()
                dialog.showDialog(supportFragmentManager)
            }
        }

        mViewBinding.flSave.setThrottleClickListener({
            // Stays disabled until updateResult fires, which blocks repeated submits.
            mViewBinding.flSave.isEnabled = false
            // A picked portrait is uploaded first, and the upload observer then submits the form.
            if (!TextUtils.isEmpty(portraitPath)) {
                viewModel.uploadPortrait(portraitPath!!)
            } else {
                submitForm()
            }
        })

        mViewBinding.tvBack.setOnClickListener {
            finish()
        }

        mViewBinding.clPortrait.setOnClickListener {
            pickPortrait()
        }

        mViewBinding.etType.setOnClickListener {
            showTypePicker()
        }

        mViewBinding.etName.filters = arrayOf(TextInputFilter())

        mViewBinding.etIntro.setOnClickListener {
            val dialog = ContentEditDialog().also {
                it.withContent(mViewBinding.etIntro.text.toString())
                // The confirmed text is both shown in the field and stored in intro, which is sent
                // on save.
                it.onConfirm = {
                    intro = it
                    mViewBinding.etIntro.setText(it)
                }
            }
            dialog.showDialog(supportFragmentManager)
        }

    }
}
