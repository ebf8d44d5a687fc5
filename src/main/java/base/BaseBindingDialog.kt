/*
 * Hosts a dialog whose content is a view binding inflated by reflection through inflateBinding.
 * onViewCreated applies the two cancel rules and then runs the four view hooks in order. onStart
 * gives the window a transparent background plus the size and gravity at the end of the hook
 * chains. Subclasses override hooks only and show the dialog with show(manager).
 */
package base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

/**
 * A dialog on the binding named by its type argument. Its window takes the gravity, width and height
 * the hooks return (each hook's other names delegate to it); the view hooks run once the view exists.
 */
abstract class BaseBindingDialog<VB : ViewBinding> : DialogFragment() {

    protected lateinit var mViewBinding: VB
    protected val binding: VB get() = mViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, hence onCreate; theme 0 keeps
        // the style's default theme.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewBinding = inflateBinding(inflater, container, false)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = isDialogCancelable()
        // dialog is null when the fragment is embedded instead of shown as a dialog, and the touch
        // rule is then skipped.
        dialog?.setCanceledOnTouchOutside(isTouchOutsideCancelable())
        initView()
        onInitView()
        setupViews()
        onBindView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Runs after super.onStart and again on each start, so the size and gravity are set
            // every time the dialog is started.
            setLayout(getDialogWidth(), getDialogHeight())
            setGravity(getGravity())
        }
    }

    protected open fun initView() {}
    protected open fun onInitView() {}
    protected open fun setupViews() {}
    protected open fun onBindView() {}

    protected open fun gravity(): Int = Gravity.CENTER
    protected open fun getDialogGravity(): Int = gravity()
    /**
     * Each chain ends in the value onStart uses, and overriding any link changes it unless a later
     * link is overridden too; for example, gravity() returning Gravity.BOTTOM makes getGravity()
     * return Gravity.BOTTOM.
     */
    protected open fun getGravity(): Int = getDialogGravity()

    protected open fun getWindowWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    protected open fun getDialogWidth(): Int = getWindowWidth()

    protected open fun dialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    protected open fun getLayoutHeight(): Int = dialogHeight()
    protected open fun getHeight(): Int = getLayoutHeight()
    protected open fun getWindowHeight(): Int = getHeight()
    /**
     * Example: overriding dialogHeight() to 600 makes getDialogHeight() 600 and the window 600 px
     * high, but an override of getHeight() would win over it.
     */
    protected open fun getDialogHeight(): Int = getWindowHeight()

    protected open fun isDialogCancelable(): Boolean = true
    protected open fun canCancelOnOutside(): Boolean = true
    protected open fun isTouchOutsideCancelable(): Boolean = canCancelOnOutside()

    fun show(manager: FragmentManager) = show(manager, javaClass.simpleName)
    fun showDialog(manager: FragmentManager) = show(manager)

    fun requestPermission(requestCode: Int, permissions: Array<String>) {
        // Asks through the host activity, so the result reaches the activity's
        // onRequestPermissionsResult and not this fragment.
        ActivityCompat.requestPermissions(requireActivity(), permissions, requestCode)
    }
}
