/*
 * Walks from the runtime class up through its superclasses and takes the first type argument that
 * is a ViewBinding class. It then calls that class's static inflate(LayoutInflater, ViewGroup,
 * boolean) with a null receiver.
 */
package base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/** Inflates the ViewBinding that the nearest generic superclass of this object names as a type argument. */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> Any.inflateBinding(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): VB {
    var type: Class<*>? = javaClass
    while (type != null) {
        val generic = type.genericSuperclass
        if (generic is ParameterizedType) {
            // For example, MyDialog : BaseBindingDialog<DialogMyBinding>() yields DialogMyBinding,
            // while a type variable is not a Class and is skipped.
            val vb = generic.actualTypeArguments.firstOrNull { it is Class<*> && ViewBinding::class.java.isAssignableFrom(it) }
            if (vb != null) {
                val inflate = (vb as Class<*>).getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                return inflate.invoke(null, inflater, parent, attach) as VB
            }
        }
        type = type.superclass
    }
    throw IllegalStateException("${javaClass.name} names no ViewBinding type")
}
