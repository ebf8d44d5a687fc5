/*
 * Builds its content from createView(). Once the view exists it applies the cancel-on-outside flag
 * and calls bindListeners. In onStart it stretches the window to full width and content height and
 * sets bottom gravity. onAttachDialog and onDetachDialog wrap the fragment's attachment to its
 * host.
 */
package bottomdialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** A dialog at the bottom of the screen, full width, on the view createView() returns; theme() -1 keeps the default theme. */
abstract class BaseBottomDialog : DialogFragment() {

    /**
     * Read only in onViewCreated, so setCancelOnTouchOutside must be called before the view is
     * created to take effect; the default is false.
     */
    private var cancelOnTouchOutside = false

    protected abstract fun createView(): View
    protected abstract fun bindListeners()
    protected abstract fun theme(): Int
    protected abstract fun onAttachDialog()
    protected abstract fun onDetachDialog()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        onAttachDialog()
    }

    override fun onDetach() {
        // Called before super.onDetach, while the fragment is still attached.
        onDetachDialog()
        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // theme() is called twice here, and -1 becomes 0, the style's default theme.
        setStyle(STYLE_NO_TITLE, if (theme() == -1) 0 else theme())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = createView()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(cancelOnTouchOutside)
        bindListeners()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
    }

    fun setCancelOnTouchOutside(cancel: Boolean) {
        cancelOnTouchOutside = cancel
    }

    fun show(manager: FragmentManager) = show(manager, javaClass.simpleName)
}
