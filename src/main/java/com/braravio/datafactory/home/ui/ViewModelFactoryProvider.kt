package com.braravio.datafactory.home.ui

import androidx.lifecycle.ViewModelProvider
import app.home.viewmodel.AudioRecordViewModelFactory

/**
 * 提供录音页使用的 ViewModel 工厂。
 */
internal object ViewModelFactoryProvider : Function0<ViewModelProvider.Factory> {
    /**
     * Every call returns the same AudioRecordViewModelFactory instance.
     */
    override fun invoke(): ViewModelProvider.Factory = AudioRecordViewModelFactory
}
