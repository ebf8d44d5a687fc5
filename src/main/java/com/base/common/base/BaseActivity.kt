/*
 * Adds a presenter and event receipt to BaseUI. The presenter is made before super.onCreate, so
 * BaseUI's own parameterless hooks, which run inside super.onCreate, can already use it.
 * Afterwards this class's Bundle-taking hooks and three listener hooks run in order. The content
 * view comes from getLayoutView through createView.
 */
package com.base.common.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.base.common.util.event.Event
import com.example.common.base.ui.BaseUI
import eventbus.EventBusUtil

/** The MVP screens' base: creates the presenter, sets the view one of the view hooks returns, then calls the init hooks. */
abstract class BaseActivity<P : BasePresenter<*>?> : BaseUI(), EventBusUtil.Receiver {

    private var mPresenter: P? = null
    /**
     * Throws NullPointerException if createPresenter returned null.
     */
    protected val presenter: P & Any get() = mPresenter!!

    protected val activity: BaseActivity<P> get() = this
    protected val context: Context get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        mPresenter = createPresenter()
        super.onCreate(savedInstanceState)
        // extras is null when the intent carries none.
        initParams(intent.extras)
        initStatusBar()
        onInitImmersionBar()
        initView(savedInstanceState)
        initData(savedInstanceState)
        setListeners()
        bindListeners()
        initListener()
    }

    override fun onDestroy() {
        // Stops events, then releases the presenter's subscriptions before the activity itself is
        // destroyed.
        EventBusUtil.unregister(this)
        mPresenter?.onDestroy()
        super.onDestroy()
    }

    protected abstract fun createPresenter(): P

    /** With true, [receiverEvent] gets the events posted with EventBusUtil until false or onDestroy. */
    protected fun registerEvent(register: Boolean) {
        if (register) EventBusUtil.register(this) else EventBusUtil.unregister(this)
    }

    override fun receiverEvent(event: Event<*>) {}

    protected fun launchActivity(cls: Class<*>) {
        startActivity(Intent(this, cls))
    }

    /**
     * A null from this chain means BaseUI sets no content view.
     */
    override fun createContentView(): View? = createView()
    protected open fun createView(): View? = getLayoutView()
    protected open fun getLayoutView(): View? = null

    protected open fun initParams(bundle: Bundle?) {}
    protected open fun initStatusBar() {}
    protected open fun onInitImmersionBar() {}
    protected open fun initView(savedInstanceState: Bundle?) {}
    protected open fun initData(savedInstanceState: Bundle?) {}
    protected open fun setListeners() {}
    protected open fun bindListeners() {}
    protected open fun initListener() {}
}
