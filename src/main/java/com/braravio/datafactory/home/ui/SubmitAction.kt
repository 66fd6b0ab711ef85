/*
 * Adapts the fragment's submit call into a no-argument function.
 */
package com.braravio.datafactory.home.ui

private class SubmitAction(private val fragment: VideoListFragment) : () -> Unit {
    override fun invoke() {
        fragment.submit()
    }
}
