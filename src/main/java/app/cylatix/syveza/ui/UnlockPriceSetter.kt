/*
 * Callback that copies a private picture config's unlockGoldPrice into the process-wide
 * MyApplication.currentPid, replacing any earlier value.
 */
package app.cylatix.syveza.ui

import com.syveza.app.mvp.application.MyApplication
import com.syveza.app.mvp.bean.PrivatePictureConfigBean

internal object UnlockPriceSetter : (PrivatePictureConfigBean) -> Unit {
    override fun invoke(p1: PrivatePictureConfigBean) {
        MyApplication.currentPid = p1.unlockGoldPrice
    }

}
