package com.braravio.datafactory.home.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProducer(
	private val ownerProducer: Function0<*>
) : Function0<ViewModelStore> {
	/**
	 * Throws ClassCastException if the produced owner is not a ViewModelStoreOwner, and
	 * NullPointerException if it is null.
	 */
	override fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
