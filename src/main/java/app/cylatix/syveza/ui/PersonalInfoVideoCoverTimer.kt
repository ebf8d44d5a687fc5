/*
 * Counts down 15 seconds in 1-second ticks and does nothing on a tick. When the countdown ends, it
 * shows the screen's video cover and video call views.
 */
package app.cylatix.syveza.ui

import android.os.CountDownTimer
import android.view.View

internal class PersonalInfoVideoCoverTimer(
    private val ui: PersonalInfoUI,
) : CountDownTimer(15000, 1000) {
    override fun onFinish() {
        // 倒计时结束，显示覆盖图
        ui.mViewBinding.videoCover.visibility = View.VISIBLE
        ui.mViewBinding.videoCall.visibility = View.VISIBLE
    }

    override fun onTick(millisUntilFinished: Long) {
    }
}
