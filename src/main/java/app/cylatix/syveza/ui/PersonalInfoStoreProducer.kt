/*
 * Gives ViewModel lookups the activity's own ViewModelStore, so ViewModels created through it
 * share that activity's store.
 */
package app.cylatix.syveza.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class PersonalInfoStoreProducer(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
