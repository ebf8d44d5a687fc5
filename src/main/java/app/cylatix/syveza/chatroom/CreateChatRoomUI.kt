/*
 * Screen that gathers settings for a new chat room and asks the view model to create it. Tapping a
 * row opens a dialog, an options picker or an image selector. Each choice is written into the view
 * model's create params, or its cover path, and also shown in the bound views. Room info delivered
 * by the view model fills the same views. When a created room arrives, the screen opens it and
 * closes. Push and sound flags on the application object are turned off in initView and turned
 * back on in finish.
 */
package app.cylatix.syveza.chatroom

import android.graphics.Color
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.cylatix.syveza.base.TransparentStatusBar2UI
import app.cylatix.syveza.chatroom.adapter.MicNumberAdapter
import app.cylatix.syveza.chatroom.dialog.InputTextDialog
import app.cylatix.syveza.chatroom.dialog.ModifyChatRoomBgDialog
import app.cylatix.syveza.chatroom.dialog.RemarkEditDialog
import app.cylatix.syveza.chatroom.vm.CreateChatRoomVM
import app.cylatix.syveza.util.ActivityRouteUtils
import app.cylatix.sugar.R
import base.BaseBindingAdapter
import com.blankj.utilcode.util.BarUtils
import com.syveza.app.mvp.application.MyApplication
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import util.SpaceItemDecoration
import common.PictureSelectorHelper
import ext.setOnSingleClickListener
import app.cylatix.binding.CreateChatRoomBinding
import app.cylatix.binding.ImageCountBinding as ItemMicNumberBinding
import image.ImageLoader
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import roomoption.ChatRoomOptionHelper

class CreateChatRoomUI : TransparentStatusBar2UI<CreateChatRoomBinding>() {
    private val viewModel by viewModels<CreateChatRoomVM>()
    /**
     * Assigned in initView. The room-info observer reads it, so it must be set before that
     * observer first delivers a value.
     */
    private lateinit var micNumberAdapter: MicNumberAdapter
    /**
     * Built in initView from the RoomType labels. It only reads the first column of the selection.
     */
    private lateinit var roomTypeOptionsPickerView: OptionsPickerView<String>
    private lateinit var micPermissionOptionsPickerView: OptionsPickerView<String>

    override fun initObservers() {
        super.initObservers()
        observeLoadingState(viewModel)
        observeErrorState(viewModel)
        // A null entity is ignored, so the views keep their current values.
        viewModel.getRoomInfo().observe(this) { roomInfoEntity ->
            roomInfoEntity ?: return@observe

            mViewBinding.apply {
                ImageLoader.load(this@CreateChatRoomUI, roomInfoEntity.icon, ivCover, 0,10)
                tvName.text = roomInfoEntity.name
                tvType.text = ChatRoomOptionHelper.getRoomType(roomInfoEntity.type).getText(this@CreateChatRoomUI)
                tvIntroduce.text = roomInfoEntity.intro
                val selectedMicType = ChatRoomOptionHelper.getMicType(roomInfoEntity.micType)
                // The adapter is refreshed only when the room's mic type differs from the current
                // selection. This avoids a full rebind of the grid on every update.
                if (selectedMicType != micNumberAdapter.getSelectedMicType()) {
                    micNumberAdapter.setSelectedMicType(selectedMicType)
                    micNumberAdapter.notifyDataSetChanged()
                }
                tvMicPermission.text = ChatRoomOptionHelper.getMicPermission(roomInfoEntity.micTakeType).getText(this@CreateChatRoomUI)
                // The background view is only ever made visible here. An empty or null image
                // leaves its visibility as it was.
                if (!roomInfoEntity.bgImage.isNullOrEmpty()) {
                    ivBg.visibility = View.VISIBLE
                    ImageLoader.load(this@CreateChatRoomUI, roomInfoEntity.bgImage, ivBg, 0, 10)
                }
            }
        }
        // Opening the room and then finishing goes through the overridden finish, which turns push
        // and sound back on.
        viewModel.getCreatedRoom().observe(this) { roomEntity ->
            ActivityRouteUtils.startChatRoom(this, roomEntity)
            finish()
        }
    }

    override fun initView() {
        super.initView()
        // These flags stay off while this screen is open. Only the finish override below sets them
        // back to true.
        MyApplication.getInstance().pushEnabled = false
        MyApplication.getInstance().soundEnabled = false

        // leave room for the transparent status bar
        mViewBinding.root.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        mViewBinding.viewTitleBar.btnTitleBack.setOnSingleClickListener(::onBackClick)
        val leftDrawable = resources.getDrawable(R.mipmap.ic_title_back)
        leftDrawable.isAutoMirrored = true
        mViewBinding.viewTitleBar.btnTitleBack.setCompoundDrawablesRelativeWithIntrinsicBounds(leftDrawable, null, null, null)
        mViewBinding.viewTitleBar.tvTitle.text = getString(R.string.create_chat_room)
        mViewBinding.viewTitleBar.tvTitle.visibility = View.VISIBLE
        mViewBinding.itemCover.setOnSingleClickListener(::onAvatarClick)
        mViewBinding.itemName.setOnSingleClickListener(::onNameClick)
        mViewBinding.itemIntroduce.setOnSingleClickListener(::onIntroClick)
        micNumberAdapter = MicNumberAdapter().apply {
            setOnItemClickListener(object : BaseBindingAdapter.OnItemClickListener<ItemMicNumberBinding, MicType> {
                override fun onItemClick(view: View, data: MicType, pos: Int, binder: ItemMicNumberBinding) {
                    // Tapping the already selected cell does nothing. Any other cell becomes the
                    // only selected one and its value is stored as the mic type to create with.
                    if (data != micNumberAdapter.getSelectedMicType()) {
                        micNumberAdapter.setSelectedMicType(data)
                        micNumberAdapter.notifyDataSetChanged()
                        viewModel.getCreateParams().setMicType(data.value)
                    }
                }
            })
        }
        // One cell per MicType value, laid out three per row by the grid manager.
        micNumberAdapter.setData(MicType.values().toList())
        mViewBinding.micRecyclerView.layoutManager = GridLayoutManager(this, 3)
        mViewBinding.micRecyclerView.adapter = micNumberAdapter
        mViewBinding.micRecyclerView.addItemDecoration(SpaceItemDecoration().create(3f, 0f))
        // Parallel lists where index i of labels and values belong to the same RoomType. The
        // picker's options1 index picks both, so choosing the second label stores
        // roomTypeValue[1].
        val roomTypeLabels = ArrayList<String>()
        val roomTypeValue = ArrayList<Int>()
        RoomType.values().forEach {
            roomTypeLabels.add(it.getText(this))
            roomTypeValue.add(it.value)
        }

        // 房间类型
        roomTypeOptionsPickerView =
            OptionsPickerBuilder(this) { options1: Int, option2: Int, options3: Int, v: View? ->
                viewModel.getCreateParams().setType(roomTypeValue[options1])
                mViewBinding.tvType.text = roomTypeLabels[options1]
            }.setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.confirm))
                .setSubmitColor(Color.parseColor("#EB6300"))
                .setCancelColor(Color.parseColor("#EB6300")).build()
        // A single list is given, so only options1 carries a meaningful index in the callback.
        roomTypeOptionsPickerView.setPicker(roomTypeLabels)
        mViewBinding.itemType.setOnSingleClickListener {
            roomTypeOptionsPickerView.show()
        }

        // 上麦权限
        val micPermissionLabels = ArrayList<String>()
        val micPermissionValue = ArrayList<Int>()
        MicPermission.values().forEach {
            micPermissionLabels.add(it.getText(this))
            micPermissionValue.add(it.value)
        }
        micPermissionOptionsPickerView =
            OptionsPickerBuilder(this) { options1: Int, option2: Int, options3: Int, v: View? ->
                viewModel.getCreateParams().setMicTakeType(micPermissionValue[options1])
                mViewBinding.tvMicPermission.text = micPermissionLabels[options1]
            }.setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.confirm))
                .setSubmitColor(Color.parseColor("#EB6300"))
                .setCancelColor(Color.parseColor("#EB6300")).build()
        micPermissionOptionsPickerView.setPicker(micPermissionLabels)
        mViewBinding.itemMicPermission.setOnSingleClickListener {
            micPermissionOptionsPickerView.show()
        }
        // Only the label is set to the first MicPermission. The create params are not changed
        // here, so the stored mic-take type is whatever the view model starts with until the user
        // picks one.
        mViewBinding.tvMicPermission.text = micPermissionLabels[0]

        mViewBinding.itemBg.setOnSingleClickListener(::onBgClick)
        mViewBinding.btnConfirm.setOnSingleClickListener(::onConfirmClick)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onBgClick(view: View) {
        val dialog = ModifyChatRoomBgDialog().apply {
            // The image is shown only when the item's icon is non-empty. The shop id is stored in
            // the create params either way.
            onBgSelected = {
                val bgImg = it.item.itemIcon
                if (!bgImg.isNullOrEmpty()) {
                    this@CreateChatRoomUI.mViewBinding.ivBg.visibility = View.VISIBLE
                    ImageLoader.load(this@CreateChatRoomUI, bgImg, this@CreateChatRoomUI.mViewBinding.ivBg, 0,10)
                }
                this@CreateChatRoomUI.viewModel.getCreateParams().setBackgroundShopId(it.id)
            }
        }
        dialog.showDialog(supportFragmentManager)
    }

    private fun onAvatarClick(view: View) {
        PictureSelectorHelper.createImageSelector(this)
            .forResult(MediaPickResultListener())
    }

    /**
     * Receives the image selector's result for the cover. Only the first picked item is used. An
     * empty result or a cancel changes nothing.
     */
    inner class MediaPickResultListener : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>) {
            if (result.isNotEmpty()) {
                val selectedPhotoInfo = result.first()
                // The cover goes to the view model's own cover path rather than through the create
                // params. The same path is loaded straight into the cover view.
                viewModel.setCoverPath(selectedPhotoInfo.availablePath)
                ImageLoader.load(this@CreateChatRoomUI, selectedPhotoInfo.availablePath, mViewBinding.ivCover, 0,10)

            }
        }

        override fun onCancel() {}
    }

    private fun onNameClick(view: View) {
        InputTextDialog().apply {
            // The entered text is stored as the room name and shown in the name row.
            confirmListener = {
                viewModel.getCreateParams().setName(it)
                this@CreateChatRoomUI.mViewBinding.tvName.text = it
            }
        }.showDialog(supportFragmentManager)
    }

    private fun onIntroClick(view: View) {
        RemarkEditDialog().apply {
            // The confirmed text becomes the room intro in the create params and in the intro row.
            onConfirm = {
                viewModel.getCreateParams().setIntro(it)
                this@CreateChatRoomUI.mViewBinding.tvIntroduce.text = it
            }
        }.showDialog(supportFragmentManager)
    }


    private fun onConfirmClick(view: View) {
        // The result does not come back here. It arrives through the getCreatedRoom observer,
        // which opens the room and finishes. Loading and error states reach the screen through the
        // observers set up in initObservers.
        viewModel.createRoom()
    }

    /**
     * Every exit path shown here goes through this method: the back button, and leaving after a
     * room is created. Because of that, the flags disabled in initView are restored each time.
     */
    override fun finish() {
        super.finish()
        MyApplication.getInstance().pushEnabled = true
        MyApplication.getInstance().soundEnabled = true
    }
}
