/*
 * Wraps the activity's ViewModelStore in a no-argument function, read from the activity each time
 * it is invoked.
 */
package com.braravio.datafactory.home.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ComponentViewModelStoreProvider(
    private val activity: ComponentActivity,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
