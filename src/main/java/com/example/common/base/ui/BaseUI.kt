/*
 * Sets the content view from createContentView when it is not null, runs seven setup hooks in a
 * fixed order, and calls onShow on each resume. A bound BaseVM drives a single loading dialog
 * built in code and has its non-empty errors toasted, with observers tied to this activity's
 * lifecycle. Permission results are split into a granted hook and a denied hook. The many
 * view-model method names all call bindViewModel.
 */
package com.example.common.base.ui

import android.app.Dialog
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import com.example.common.base.mvvm.BaseVM

/**
 * The activities' base: sets the content view, then calls the init hooks in order; while a bound
 * view model's loading state is 1 a loading dialog shows, and its errors are toasted; permission
 * results reach two hooks.
 */
abstract class BaseUI : AppCompatActivity() {

    private var loadingDialog: Dialog? = null
    /**
     * Holds each view model once, so binding it a second time adds no duplicate observers.
     */
    private val boundViewModels = HashSet<BaseVM>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createContentView()?.let { setContentView(it) }
        initData()
        loadData()
        initView()
        initViews()
        initListeners()
        initObservers()
        observeData()
    }

    override fun onResume() {
        super.onResume()
        onShow()
    }

    override fun onDestroy() {
        // Dismisses a loading dialog that is still open, so it is not left on a destroyed
        // activity.
        hideLoading()
        super.onDestroy()
    }

    protected open fun createContentView(): View? = null

    protected open fun initData() {}
    protected open fun loadData() {}
    protected open fun initView() {}
    protected open fun initViews() {}
    protected open fun initListeners() {}
    protected open fun initObservers() {}
    protected open fun observeData() {}
    protected open fun onShow() {}

    /** Shows [vm]'s loading state and toasts its errors; binding the same view model again does nothing. */
    fun bindViewModel(vm: BaseVM) {
        if (!boundViewModels.add(vm)) return
        // Observers stop with this activity, and any value other than 1, including 0, hides the
        // dialog.
        vm.loadingState().observe(this) { if (it == 1) showLoading() else hideLoading() }
        vm.errorState().observe(this) { if (!it.isNullOrEmpty()) Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
    }

    fun observeViewModel(vm: BaseVM) = bindViewModel(vm)
    fun observe(vm: BaseVM) = bindViewModel(vm)
    fun attachViewModel(vm: BaseVM) = bindViewModel(vm)
    fun registerViewModel(vm: BaseVM) = bindViewModel(vm)
    fun observeChatViewModel(vm: BaseVM) = bindViewModel(vm)
    fun registerVm(vm: BaseVM) = bindViewModel(vm)
    fun registerVms(vm: BaseVM) = bindViewModel(vm)
    fun bindProgress(vm: BaseVM) = bindViewModel(vm)
    fun showLoadingLayout(vm: BaseVM) = bindViewModel(vm)
    fun bindLoading(vm: BaseVM) = bindViewModel(vm)
    fun observeLoading(vm: BaseVM) = bindViewModel(vm)
    fun observeLoadingState(vm: BaseVM) = bindViewModel(vm)
    fun registerLoading(vm: BaseVM) = bindViewModel(vm)
    fun bindError(vm: BaseVM) = bindViewModel(vm)
    fun observeError(vm: BaseVM) = bindViewModel(vm)
    fun observeErrorState(vm: BaseVM) = bindViewModel(vm)
    fun registerErrors(vm: BaseVM) = bindViewModel(vm)

    fun showLoading(@StringRes text: Int = 0) {
        // Returns when a dialog already shows, so a second call's text is ignored; it also returns
        // when the activity is finishing.
        if (loadingDialog?.isShowing == true || isFinishing) return
        val content = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(ProgressBar(context))
            // text 0 gives a spinner without a label.
            if (text != 0) addView(TextView(context).apply { setText(text); setTextColor(Color.WHITE) })
        }
        loadingDialog = Dialog(this).apply {
            setContentView(content)
            // Back presses and outside touches don't close it; only hideLoading does.
            setCancelable(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            show()
        }
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
        // Cleared so that the next showLoading builds a new dialog.
        loadingDialog = null
    }

    /** Lets the content draw under a transparent status bar, or gives the bar back its own space. */
    fun setStatusBarTransparent(transparent: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(window, !transparent)
        // Passing false doesn't reset the bar's colour, so it stays transparent if it was set that
        // way before.
        if (transparent) window.statusBarColor = Color.TRANSPARENT
    }

    /** Shows [fragment] over the screen's content. */
    fun showFragment(fragment: Fragment) {
        // Adds the fragment on top of the content view without a back-stack entry, so
        // removeFragment is what takes it off.
        supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commit()
    }

    fun removeFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().remove(fragment).commit()
    }

    fun requestPermission(requestCode: Int, permissions: Array<String>) {
        // Results come back through onRequestPermissionsResult below.
        ActivityCompat.requestPermissions(this, permissions, requestCode)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Example: two permissions with one denied, or an empty result from an interrupted
        // request, go to onPermissionDenied with the whole array.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            onPermissionGranted(requestCode, permissions)
        } else {
            onPermissionDenied(requestCode, permissions)
        }
    }

    protected open fun onPermissionGranted(requestCode: Int, permissions: Array<String>) {}
    protected open fun onPermissionDenied(requestCode: Int, permissions: Array<String>) {}
}
