/*
 * Entry screen whose button checks the audio-read permission for the running Android version. When
 * the permission is held it opens the local music list; otherwise it opens a permission-setting
 * screen. In both cases it then closes itself.
 */
package app.cylatix.syveza.chatroom

import android.Manifest
import android.os.Build
import app.cylatix.binding.MusicRequestPermissionBinding
import app.cylatix.syveza.base.BaseTitle2UI
import app.cylatix.syveza.util.ActivityRouteUtils
import app.cylatix.sugar.R
import ext.clickWith
import permission.ToastUtils2

class ChatroomMusicRequestPermissionUI : BaseTitle2UI<MusicRequestPermissionBinding>() {
    override fun initView() {
        super.initView()
        setTitleText(getString(R.string.music_permission_title))
        mViewBinding.tvGetPermission.clickWith({
            val permissions = ArrayList<String>()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissions.add(Manifest.permission.READ_MEDIA_AUDIO)
            } else {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
            if (ToastUtils2.isGranted(this, permissions)) {
                ActivityRouteUtils.toLocalMusic(this)
            } else {
                ActivityRouteUtils.toMusicPermissionSetting(this)
            }
            // Runs in both branches, after the next screen has been started, so Back does not
            // return here.
            finish()
        })
    }
}
