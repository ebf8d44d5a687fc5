/*
 * Shows the device's local songs in a refreshable list. The songs are loaded through the view
 * model once the audio-read permission is held; otherwise the permission is requested, and a
 * settings dialog appears on denial. The view model's song list LiveData fills the adapter and the
 * count label and ends the refresh animation. Tapping an item's add icon toggles the song in the
 * user's play list and broadcasts the accumulated play list over the LiveDataBus. A
 * PlaybackManager listener, added in initView and removed in onDestroy, keeps the bottom
 * controller's song list and current song in step with playback.
 */
package app.cylatix.syveza.chatroom

import android.Manifest
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.media3.common.Player
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cylatix.binding.ItemChatroomSongBinding
import app.cylatix.binding.MusicPlayerBinding
import app.cylatix.syveza.base.BaseTitle2UI
import app.cylatix.syveza.bus.LiveDataBus
import app.cylatix.syveza.chatroom.adapter.ChatroomMusicAdapter
import app.cylatix.syveza.chatroom.entity.ChatroomMyPlayListEntity
import app.cylatix.syveza.chatroom.entity.ChatroomSongEntity
import app.cylatix.syveza.chatroom.manager.PlaybackManager
import app.cylatix.syveza.chatroom.provider.ChatroomMusicPlayer
import app.cylatix.syveza.chatroom.vm.ChatroomMusicVM
import app.cylatix.syveza.dialog.TwoButtonDialog
import app.cylatix.sugar.R
import util.SpaceItemDecoration
import permission.OnPermissionCallback
import permission.ToastUtils2
import base.BaseBindingAdapter

class ChatroomLocalMusicUI : BaseTitle2UI<MusicPlayerBinding>() {
    private val musicViewModel: ChatroomMusicVM by viewModels()

    /**
     * Assigned in initView; the song list observer in initObservers uses it, so initView must have
     * run before the first list arrives.
     */
    lateinit var adapter: ChatroomMusicAdapter

    //当前歌曲
    val currentSong: ChatroomSongEntity?
        get() {
            // Read fresh from the PlaybackManager singleton on every access and may be null.
            return PlaybackManager.getInstance().getCurrentSong()
        }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with addListener in initView so the singleton manager stops holding this screen's
        // listener.
        PlaybackManager.getInstance().removeListener(musicListener)
    }

    /**
     * Gathers every song whose add icon is tapped on this screen; songs are only added to it here,
     * never removed, even when toggled out of the play list.
     */
    val playList = ChatroomMyPlayListEntity()

    override fun onShow() {
        super.onShow()

        // Runs on every onShow, so the permission is checked again and the list reloaded each
        // time.
        loadLocalMusic()
    }

    private fun loadLocalMusic() {
        val permissions = ArrayList<String>()
        // From Android 13 (TIRAMISU) audio files need READ_MEDIA_AUDIO; older versions use
        // READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_MEDIA_AUDIO)
        } else {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (ToastUtils2.isGranted(this, permissions)) {
            musicViewModel.loadLocalSongs()
        } else {
            ToastUtils2.with(this)
                .permission(permissions)
                .unchecked()
                .request(object : OnPermissionCallback {
                    // The dialog appears only when the denied list contains the permission
                    // requested for this API level; a null list shows nothing.
                    override fun onDenied(permissions: List<String>?, never: Boolean) {
                        val sb = StringBuffer()
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            if (permissions != null && permissions.contains(Manifest.permission.READ_MEDIA_AUDIO)) {
                                sb.append(getString(R.string.permission_tip_media_audio))
                                showPermissionDialog(permissions, sb.toString())
                            }
                        } else {
                            if (permissions != null && permissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                sb.append(getString(R.string.permission_tip_storage))
                                showPermissionDialog(permissions, sb.toString())
                            }
                        }
                    }

                    override fun onGranted(permissions: List<String>?, all: Boolean) {
                        musicViewModel.loadLocalSongs()
                    }
                })
        }
    }

    private fun showPermissionDialog(list: List<String>, content: String) {
        TwoButtonDialog.TwoButtonDialogBuilder()
            .setTitle(getString(R.string.permission_dialog_title))
            .setContent(content)
            .setLeftButton(getString(R.string.cancel)) {
                it.dismiss()
                // Cancelling closes the screen, since the list cannot be loaded without the
                // permission.
                finish()
            }
            .setRightButton(getString(R.string.go_to_settings)) {
                it.dismiss()
                // Opens the system permission settings for the denied permissions.
                ToastUtils2.startPermissionActivity(this, list)
            }.build().showDialog(supportFragmentManager)
    }

    override fun initObservers() {
        super.initObservers()
        musicViewModel.getLocalSongList().observe(this) {
            // Ends the pull-to-refresh animation, whichever load produced the list.
            mViewBinding.srl.finishRefresh()
            // For example, 12 songs formats the song_count string with "12".
            mViewBinding.tvCount.text = getString(R.string.song_count, it.size.toString())
            adapter.setData(it)
        }
    }

    override fun initView() {
        super.initView()
        setTitleText(getString(R.string.local_music))
        PlaybackManager.getInstance().addListener(musicListener)
        // The cast restores the ChatroomMusicAdapter type from the value setEmptyView returns.
        adapter = ChatroomMusicAdapter().setEmptyView(
            LayoutInflater.from(this).inflate(
                R.layout.empty_no_list,
                null
            )
        ) as ChatroomMusicAdapter
        mViewBinding.rv.adapter = adapter
        mViewBinding.rv.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mViewBinding.rv.addItemDecoration(SpaceItemDecoration().setSpace(10))

        adapter.setOnItemBindListener(object : BaseBindingAdapter.OnItemBindListener<ItemChatroomSongBinding, ChatroomSongEntity> {
            override fun onItemBind(
                view: View,
                data: ChatroomSongEntity,
                position: Int,
                binding: ItemChatroomSongBinding
            ) {
                when (view) {
                    binding.ivAdd -> {
                        // The list is nullable and is created on the first tap.
                        if (playList.list == null) playList.list = arrayListOf()
                        // contains uses the entity's equals, so tapping the same song again adds
                        // no duplicate.
                        if (playList.list!!.contains(data).not()) playList.list?.add(data)
                        // The flag is read before it is flipped: a song already in the play list
                        // is removed, otherwise it is added, and then the flag is inverted to
                        // match.
                        if (data.inMyPlayList) {
                            musicViewModel.removeFromMyPlayList(data)
                        } else {
                            musicViewModel.addToMyPlayList(data)
                        }
                        data.inMyPlayList = !data.inMyPlayList
                        // Redraws every row so the add icon shows the new flag.
                        adapter.notifyDataSetChanged()
                        // Subscribers to "update_my_play_list" receive the whole accumulated list,
                        // not just the changed song.
                        LiveDataBus.with("update_my_play_list").postValue(playList)
                    }
                }
            }
        })

        mViewBinding.srl.setOnRefreshListener {
            loadLocalMusic()
        }
        // Only pull-to-refresh is used; the whole list arrives in one load.
        mViewBinding.srl.setEnableLoadMore(false)
    }

    private val playerListener = object : Player.Listener {
        override fun onEvents(player: Player, events: Player.Events) {
            super.onEvents(player, events)
            postUpdateSongList()
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            if (playbackState == Player.STATE_READY) {
                postSetCurrentSong()
                stopPlayback()
            }
        }
    }

    /**
     * Registered with PlaybackManager in initView; the post helpers switch to the UI thread before
     * touching views.
     */
    private val musicListener = object : ChatroomMusicPlayer.MusicStateListener {
        override fun onStateChanged(music_state: Int) {
            postUpdateSongList()
            // Here setting the current song is posted through runOnUiThread but stop is called
            // directly, so when this callback comes on another thread the stop runs first.
            if (music_state == 4) {
                postSetCurrentSong()
                stopPlayback()
            }
        }
    }

    //设置当前歌曲
    private fun postSetCurrentSong() = runOnUiThread {
        // Passes a possibly null song straight to the controller.
        mViewBinding.controller.setCurrentSong(currentSong)
    }

    //刷新歌曲列表
    private fun postUpdateSongList() = runOnUiThread {
        // Replaces the controller's list with the manager's full song list on every state change.
        mViewBinding.controller.updateSongList(PlaybackManager.getInstance().getSongList())
    }

    private fun stopPlayback() {
        mViewBinding.controller.stop()
    }
}
