package app.cylatix.syveza.ui

import android.os.Handler
import android.os.Looper
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.cylatix.syveza.dialog.StopMatchFm
import app.cylatix.syveza.fm.MatchGuideFm
import app.cylatix.syveza.mvvm.repository.MatchRepository
import app.cylatix.syveza.mvvm.vm.MatchGuideVM
import app.cylatix.syveza.mvvm.vm.MatchVM
import app.cylatix.syveza.util.ActivityRouteUtils
import com.example.common.base.ui.BaseUI

/**
 * The match host: the match guide. While the server keeps a started match waiting (nobody else is matching),
 * the stop sheet shows and the match is started again quietly every 2 s, until a user is found or it is stopped.
 */
class MatchUI : BaseUI() {
    private val matchVM by viewModels<MatchVM>()
    private var stopFm: StopMatchFm? = null
    private val handler = Handler(Looper.getMainLooper())
    private val retry = Runnable { if (stopFm != null) matchVM.start(1, false) }

    override fun initView() {
        supportFragmentManager.addFragmentOnAttachListener { _, fm ->
            if (fm is MatchGuideFm) ViewModelProvider(fm)[MatchGuideVM::class.java].matchResult.observe(this) {
                if (it.code == MatchRepository.WAITING) waiting()
            }
        }
        showFragment(MatchGuideFm())
    }

    override fun initObservers() {
        bindViewModel(matchVM)
        matchVM.matchResult.observe(this) {
            if (it.isSuccess) {
                closeStop()
                ActivityRouteUtils.startLiveStream(this, it.data!!)
            } else if (it.code == MatchRepository.WAITING && stopFm != null) handler.postDelayed(retry, 2000)
        }
        matchVM.stopResult.observe(this) { if (it == true) closeStop() }
    }

    private fun waiting() {
        if (stopFm == null) stopFm = StopMatchFm().apply { outsideCancelable = false; show(supportFragmentManager) }
        handler.postDelayed(retry, 2000)
    }

    private fun closeStop() {
        handler.removeCallbacks(retry)
        stopFm?.dismiss()
        stopFm = null
    }

    override fun onDestroy() {
        handler.removeCallbacks(retry)
        super.onDestroy()
    }
}
