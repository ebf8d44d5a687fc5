package com.syveza.app.zego

import im.zego.zegoexpress.ZegoExpressEngine

/** The RTC engine the call and match screens preview the camera with. */
object ZegoEffectsUtils {
    fun getEngine(): ZegoExpressEngine = ZegoExpressEngine.getEngine()
}
