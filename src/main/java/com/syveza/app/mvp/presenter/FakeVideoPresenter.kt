package com.syveza.app.mvp.presenter

import callback.CallViewCallback
import com.base.common.base.BasePresenter

/** The free call's page: owns its timers' subscriptions. */
class FakeVideoPresenter(view: CallViewCallback) : BasePresenter<CallViewCallback>(view)
