package binding

/** The message rows' bindings, whatever their layout. */
typealias BaseBinding = androidx.viewbinding.ViewBinding
