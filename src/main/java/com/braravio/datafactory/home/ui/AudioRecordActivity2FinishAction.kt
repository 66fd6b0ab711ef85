/*
 * Zero-argument callback that simply finishes the given recording activity when invoked.
 */
package com.braravio.datafactory.home.ui

internal class AudioRecordActivity2FinishAction(private val activity: AudioRecordActivity2): () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
