/*
 * Returns the activity's default ViewModel factory on each call, with the return type inferred
 * from that property.
 */
package app.cylatix.syveza.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class PersonalInfoFactoryProducerAlt(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
