/*
 * Wraps a Kotlin lambda as a LiveData Observer that passes every value to it. Equality and hash
 * code follow the wrapped function, so two adapters around the same lambda count as the same
 * observer, for example when one is removed.
 */
package app.cylatix.syveza.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class PersonalInfoObserverAdapter<T>(
    private val function: (T) -> Unit,
) : Observer<T>, FunctionAdapter {
    override fun onChanged(p0: T) {
        function.invoke(p0)
    }

    override fun getFunctionDelegate(): Function<*> = function
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
