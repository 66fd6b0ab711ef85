/*
 * Exposes the activity's default ViewModel factory as a no-argument function, read from the
 * activity on each call.
 */
package com.braravio.datafactory.home.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ComponentViewModelFactoryProvider(
    private val activity: ComponentActivity,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
