package com.braravio.datafactory.home.ui

import androidx.lifecycle.ViewModelProvider
import app.home.viewmodel.VideoViewModelFactory

/**
 * Supplies the factory used to create the video view models.
 */
private object ViewModelFactoryProvider : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = VideoViewModelFactory
}
