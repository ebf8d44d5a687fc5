package base

import androidx.fragment.app.Fragment

/** A fragment that may handle the back press itself: [onBackPressed] returns true when it did. */
abstract class BaseFragment : Fragment() {

    open fun onBackPressed(): Boolean = false
}
