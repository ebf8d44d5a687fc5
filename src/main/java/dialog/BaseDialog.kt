/*
 * Serves as the base for full-width dialogs whose content is a view binding picked by the
 * subclass's type argument. In onCreate the binding is inflated by reflection and set as the
 * content. The window is then sized and placed from the overridable getters, and the status bar is
 * styled. onContentReady runs last, when mViewBinding is ready for subclasses to fill.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.cylatix.sugar.R
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

open class BaseDialog<T : ViewBinding>(context: Context) : Dialog(context, R.style.h1) {
    private var statusBarColor = 0
    private var statusBarTransparent: Boolean = true
    private var fitsSystemWindows = false
    private var dimEnabled = false
    /**
     * Set in onCreate, so reading it earlier throws UninitializedPropertyAccessException;
     * subclasses should use it from onContentReady on.
     */
    lateinit var mViewBinding: T

    /**
     * Subclasses override this and getGravity to change height and placement, while setupWindow
     * always forces the width to MATCH_PARENT.
     */
    protected open fun getHeight(): Int = WindowManager.LayoutParams.WRAP_CONTENT
    // When true the background behind the dialog is not dimmed
    protected open fun getDimEnabled(): Boolean = dimEnabled
    protected open fun getGravity(): Int = Gravity.NO_GRAVITY
    fun setupWindow() {
        val lp = window?.attributes
        // Clearing the background and the decor padding lets the content reach the window edges
        // instead of sitting in the theme's inset frame.
        window?.setBackgroundDrawable(null)
        window?.decorView?.setPadding(0, 0, 0, 0)
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = getHeight()
        lp?.horizontalMargin = 0f
        lp?.verticalMargin = 0f
        lp?.gravity = getGravity()
        if (getDimEnabled()) {
            lp?.dimAmount = 0f
        }
        window?.attributes = lp
        // An exact comparison, so a combined gravity such as BOTTOM or CENTER_HORIZONTAL is not
        // equal to BOTTOM and still gets status bar styling.
        if (isStatusBarTransparent() && getGravity() != Gravity.BOTTOM){
            setupStatusBar()
        }
    }

    fun setupStatusBar() {
        window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // The new flags are OR-ed onto the current ones so earlier settings are kept. The !!
        // throws if the dialog has no window. LIGHT_STATUS_BAR asks for dark status bar icons.
        val systemUi = window?.decorView?.systemUiVisibility!!
        window?.decorView?.systemUiVisibility = systemUi or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window?.statusBarColor = getStatusBarColor()
    }
    /**
     * Defaults to 0, which as an Android color int is fully transparent.
     */
    protected open  fun getStatusBarColor(): Int = statusBarColor
    protected open  fun isStatusBarTransparent(): Boolean = statusBarTransparent
    protected open fun getFitsSystemWindows(): Boolean = fitsSystemWindows


    protected open fun onContentReady() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding class is taken from the subclass's type argument and inflated by reflection
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        // The casts need the runtime class to extend BaseDialog directly with a concrete binding
        // class as its argument; otherwise they throw ClassCastException.
        val bindingClass = type as Class<*>
        val bindingMethod = bindingClass.getDeclaredMethod("inflate", LayoutInflater::class.java)
        mViewBinding = bindingMethod.invoke(null, layoutInflater) as T
        // Set on the root before setContentView so it is in effect when the view is attached.
        mViewBinding.root.fitsSystemWindows = getFitsSystemWindows()
        setContentView(mViewBinding.root)
        setupWindow()
        onContentReady()
    }
}
