/*
 * Shows a chat room's settings screen and turns each row tap into an edit request on the
 * activity-scoped ChatRoomVM. Room data arrives through two LiveData streams, chatRoom and
 * roomInfo, and showRoomInfo renders both, so edits made through the setter extensions appear once
 * the view model publishes new values. Edits come from text dialogs (name, intro), a background
 * dialog, an image crop picker (cover), a confirmation dialog on the mic count grid, and two
 * option pickers. Each picker maps the selected index to an enum value list built in the same
 * order as its labels. The fragment turns light status bar mode on in initView and off in
 * onDestroyView, and sends back presses to visible child fragments first.
 */
package app.cylatix.syveza.chatroom.fm

import base.BaseBindingAdapter
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.cylatix.syveza.chatroom.MicPermission
import app.cylatix.syveza.chatroom.MicType
import app.cylatix.syveza.chatroom.RoomType
import app.cylatix.syveza.chatroom.adapter.MicNumberAdapter
import app.cylatix.syveza.chatroom.dialog.InputTextDialog
import app.cylatix.syveza.chatroom.dialog.ModifyChatRoomBgDialog
import app.cylatix.syveza.chatroom.dialog.RemarkEditDialog
import app.cylatix.syveza.chatroom.entity.RoomInfoEntity
import app.cylatix.syveza.chatroom.vm.ChatRoomVM
import app.cylatix.syveza.chatroom.vm.extend.roomInfoOf
import app.cylatix.syveza.chatroom.vm.extend.setMicNumber
import app.cylatix.syveza.chatroom.vm.extend.setMicPermission
import app.cylatix.syveza.chatroom.vm.extend.setRoomBg
import app.cylatix.syveza.chatroom.vm.extend.setRoomCover
import app.cylatix.syveza.chatroom.vm.extend.setRoomIntro
import app.cylatix.syveza.chatroom.vm.extend.setRoomName
import app.cylatix.syveza.chatroom.vm.extend.setRoomType
import app.cylatix.syveza.dialog.TwoButtonDialog
import app.cylatix.sugar.R
import base.BaseFragment
import base.BaseVbFragment
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import converter.TypeConverter
import app.cylatix.binding.ChatRoomSettingBinding
import app.cylatix.binding.ImageCountBinding
import image.ImageLoader
import common.PictureSelectorHelper
import util.SpaceItemDecoration
import ext.click

class ChatRoomSettingFm : BaseVbFragment<ChatRoomSettingBinding>() {

    /**
     * Scoped to the host activity, so this fragment observes and edits the same ChatRoomVM
     * instance the activity holds.
     */
    private val viewModel by activityViewModels<ChatRoomVM>()
    /**
     * Created in initView, and showRoomInfo reads it, so room data must not be rendered before
     * initView has run.
     */
    private lateinit var micNumberAdapter: MicNumberAdapter

    /**
     * Built once in initView from a label list and a parallel int list; the selection callback
     * uses its index to pick the value at the same position.
     */
    private lateinit var roomTypePicker: OptionsPickerView<String>
    private lateinit var micPermissionPicker: OptionsPickerView<String>

    /**
     * A null entity leaves every view unchanged. The mic grid is refreshed only when the mapped
     * MicType differs from the adapter's selection, so unrelated updates skip
     * notifyDataSetChanged. The background view is shown only for a non-empty bgImage; an empty or
     * null value does not hide it.
     */
    private fun showRoomInfo(roomInfo: RoomInfoEntity?) {
        if (roomInfo != null) {
            ImageLoader.load(requireContext(), roomInfo.icon, binding.ivCover, 0, 10)
            binding.tvName.text = roomInfo.name
            binding.tvType.text = TypeConverter.roomType(roomInfo.type).getText(requireContext())
            binding.tvIntroduce.text = roomInfo.intro
            val micType = TypeConverter.toMicType(roomInfo.micType)
            if (micType != micNumberAdapter.getSelectedMicType()) {
                micNumberAdapter.setSelectedMicType(micType)
                micNumberAdapter.notifyDataSetChanged()
            }

            binding.tvMicPermission.setText(TypeConverter.toMicPermission(roomInfo.micTakeType).getText(requireContext()))
            val bgImage = roomInfo.bgImage
            if (!bgImage.isNullOrEmpty()) {
                binding.ivBg.visibility = View.VISIBLE
                ImageLoader.load(requireContext(), roomInfo.bgImage, binding.ivBg, 0, 10)
            }
            binding.tvRoomId.text = roomInfo.cuteId
        }
    }

    override fun initObservers(contentView: View) {
        super.initObservers(contentView)
        // Both streams feed the same renderer: the chat room's nested room entity, and the room
        // info emitted on its own.
        viewModel.chatRoom.observe(this, {
            showRoomInfo(it.room)
        })
        //更新信息监听
        viewModel.roomInfo.observe(this, {
            showRoomInfo(it)
        })
    }

    override fun initView(contentView: View) {
        super.initView(contentView)
        BarUtils.setStatusBarLightMode(requireActivity(), true)
        // Top padding equal to the status bar height keeps the title bar from sitting under the
        // status bar.
        binding.root.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        binding.viewTitleBar.btnTitleBack.click {
            baseUi()?.removeFragment(this)
        }

        val drawable = resources.getDrawable(R.mipmap.nz)
        // Auto-mirroring flips the back icon in right-to-left layouts.
        drawable.isAutoMirrored = true
        binding.viewTitleBar.btnTitleBack.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)

        binding.viewTitleBar.tvTitle.text = getString(R.string.abv)
        binding.viewTitleBar.tvTitle.visibility = View.VISIBLE
        binding.itemCover.click {
            PictureSelectorHelper.cropSelector(requireActivity())
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                        // Only the first picked item is used, and an empty result sends nothing.
                        if (result.isNotEmpty()) {
                            val localMedia = result.first()
                            viewModel.setRoomCover(localMedia.availablePath)
                        }
                    }

                    override fun onCancel() {
                    }

                })
        }

        binding.itemName.click {
            InputTextDialog().apply {
                // Prefills the dialog with the name the view model currently holds.
                withContent(viewModel.roomInfoOf().name)
                confirmListener = {
                    viewModel.setRoomName(it)
                }
            }.show(childFragmentManager)
        }

        binding.itemIntroduce.click {
            RemarkEditDialog().apply {
                withContent(viewModel.roomInfoOf().intro)
                onConfirm = {
                    viewModel.setRoomIntro(it)
                }
            }.show(childFragmentManager)
        }
        micNumberAdapter = MicNumberAdapter()
        micNumberAdapter.setOnItemBindListener(object : BaseBindingAdapter.OnItemBindListener<ImageCountBinding, MicType> {
            override fun onClick(view: View, data: MicType, position: Int, binding: ImageCountBinding) {
                // Tapping the count that is already selected does nothing. A different count needs
                // confirmation in a two-button dialog, and only the right button sends data.value.
                // The grid's highlight moves only after the view model publishes room info with
                // the new micType.
                if (data != micNumberAdapter.getSelectedMicType()) {
                    TwoButtonDialog.TwoButtonDialogBuilder()
                        .setTitle(getString(R.string.a8y))
                        .setContent(getString(R.string.abu))
                        .setLeftButton(getString(R.string.a2v))
                        .setRightButton(getString(R.string.a37)) { dialog ->
                            dialog.dismissAllowingStateLoss()
                            viewModel.setMicNumber(data.value)
                        }
                        .build()
                        .show(childFragmentManager)
                }
            }
        })
        // One cell per MicType constant, placed three to a row by the grid layout below.
        micNumberAdapter.setData(MicType.values().toList())
        binding.micRecyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.micRecyclerView.adapter = micNumberAdapter
        binding.micRecyclerView.addItemDecoration(SpaceItemDecoration().create(3f, 0f))

        // Labels and values are added in the same loop, so index i in both lists refers to the
        // same RoomType; for example, picking the third label sends roomTypeIntList[2].
        val roomTypeList = mutableListOf<String>()
        val roomTypeIntList = mutableListOf<Int>()
        RoomType.values().forEach {
            roomTypeList.add(it.getText(requireContext()))
            roomTypeIntList.add(it.value)
        }

        roomTypePicker = OptionsPickerBuilder(requireContext()) { options1, _, _, _ ->
            viewModel.setRoomType(roomTypeIntList[options1])
        }.build()
        roomTypePicker.setPicker(roomTypeList)
        // Preselects the current room type, using 0 when no room is loaded. If no RoomType value
        // matches, the picker keeps its default position. The selection is set only here, not on
        // later room updates.
        val type = viewModel.chatRoom.value?.room?.type ?: 0
        for ((index, roomType) in roomTypeIntList.withIndex()) {
            if (type == roomType) {
                roomTypePicker.setSelectOptions(index)
                break
            }
        }

        binding.itemType.click {
            roomTypePicker.show()
        }
        // Uses the same parallel-list scheme as room type, over the MicPermission constants.
        val micPermissionList = mutableListOf<String>()
        val micPermissionIntList = mutableListOf<Int>()
        MicPermission.values().forEach {
            micPermissionList.add(it.getText(requireContext()))
            micPermissionIntList.add(it.value)
        }
        micPermissionPicker = OptionsPickerBuilder(requireContext()) { options1, _, _, _ ->
            viewModel.setMicPermission(micPermissionIntList[options1])
        }.build()
        micPermissionPicker.setPicker(micPermissionList)
        val micTakeType = viewModel.chatRoom.value?.room?.micTakeType ?: 0
        for ((index, permissionValue) in micPermissionIntList.withIndex()) {
            if (micTakeType == permissionValue) {
                micPermissionPicker.setSelectOptions(index)
                break
            }
        }

        binding.itemMicPermission.click {
            micPermissionPicker.show()
        }

        // Shows the label of the first MicPermission constant; showRoomInfo writes the room's own
        // permission label into this same view.
        binding.tvMicPermission.setText(micPermissionList[0])


        binding.itemBg.click {
            ModifyChatRoomBgDialog().apply {
                // Qualified so viewModel resolves to the fragment's property rather than to
                // anything reachable through the dialog inside apply.
                onBgSelected = {
                    this@ChatRoomSettingFm.viewModel.setRoomBg(it)
                }
            }.show(childFragmentManager)
        }

        binding.itemId.click {
            //复制可爱麦id
            val roomInfo = viewModel.chatRoom.value?.room ?: return@click
            ClipboardUtils.copyText("RoomId", roomInfo.cuteId)
            ToastUtils.showShort(this.getString(R.string.l))
        }

        binding.itemBlackList.click {
            // The list is placed in containerFm as a child, and onBackPressed sends back presses
            // to it while it is present.
            addChildFragment(ChatRoomBlackListAndKickListFm(), binding.containerFm.id)
        }
    }

    /**
     * Returns true in every case, so the host never handles back itself while this fragment is
     * active. With no children, the fragment removes itself. Otherwise children are checked from
     * last to first, and the first visible BaseFragment that consumes the press ends the loop; if
     * none does, nothing happens.
     */
    override fun onBackPressed(): Boolean {
        if (childFragmentManager.fragments.isEmpty()) {
            baseUi()?.removeFragment(this)
        } else {
            // the topmost visible child that handles back stops the search
            for (fragment in childFragmentManager.fragments.reversed()) {
                if (fragment is BaseFragment && fragment.isVisible && fragment.onBackPressed()) {
                    break
                }
            }
        }
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the light status bar mode set in initView.
        BarUtils.setStatusBarLightMode(requireActivity(), false)
    }
}
