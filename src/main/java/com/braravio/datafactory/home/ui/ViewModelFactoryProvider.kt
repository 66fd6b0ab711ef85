/*
 * Three singletons, each returning one fixed ViewModel factory object on every call, as
 * no-argument functions.
 */
package com.braravio.datafactory.home.ui

import androidx.lifecycle.ViewModelProvider
import app.home.viewmodel.AudioRecordViewModelFactory
import app.home.viewmodel.TaskViewModelFactory2
import app.home.viewmodel.VideoViewModelFactory

/**
 * 提供录音页使用的 ViewModel 工厂。
 */
internal object ViewModelFactoryProvider : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = AudioRecordViewModelFactory
}

internal object TaskViewModelFactory2Provider : Function0<ViewModelProvider.Factory> {
	override fun invoke(): ViewModelProvider.Factory = TaskViewModelFactory2
}

/**
 * Private, so only this file can reach it, unlike the two internal providers above.
 */
private object VideoViewModelFactoryProvider : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = VideoViewModelFactory
}
