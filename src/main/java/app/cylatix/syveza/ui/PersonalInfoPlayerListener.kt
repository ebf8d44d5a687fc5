/*
 * Reacts to player state: when media3 reports 3, which is Player.STATE_READY, it starts the
 * screen's countdown timer if one is set and hides the loading view.
 */
package app.cylatix.syveza.ui

import android.view.View
import androidx.media3.common.Player

internal class PersonalInfoPlayerListener(
    private val ui: PersonalInfoUI,
) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        if (playbackState == 3) {
            // 启动倒计时并隐藏加载视图
            ui.countDownTimer?.start()
            ui.mViewBinding.loadview.visibility = View.GONE
        }
    }
}
