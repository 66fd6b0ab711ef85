package com.braravio.datafactory.home.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreProducer(private val ownerProducer: () -> Any?) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // This cast fails at runtime on null or a non-ViewModelStoreOwner result.
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
