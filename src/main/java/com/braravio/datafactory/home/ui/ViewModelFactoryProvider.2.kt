package com.braravio.datafactory.home.ui

import androidx.lifecycle.ViewModelProvider
import app.home.viewmodel.TaskViewModelFactory2

/**
 * Returns the shared TaskViewModelFactory2 object on every call.
 */
internal object ViewModelFactoryProvider : Function0<ViewModelProvider.Factory> {
	override fun invoke(): ViewModelProvider.Factory = TaskViewModelFactory2
}
