package com.braravio.datafactory.testing

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.braravio.datafactory.App
import org.robolectric.shadows.ShadowInstrumentation

/**
 * The app as each test runs it (robolectric.properties). Robolectric ends a test with onTerminate
 * and never destroys the screens the test left open, so their countdowns, sample players and
 * recorders went on posting to the main looper; one that landed in the next test's setup, before
 * Robolectric had set up that test's app, failed it. Here they are closed as on leaving them.
 */
class TestApp : App() {
    override fun onTerminate() {
        val instrumentation = ShadowInstrumentation.getInstrumentation()
        for (activity in ActivityUtils.getActivityList()) {
            val state = (activity as? LifecycleOwner ?: continue).lifecycle.currentState
            if (state.isAtLeast(Lifecycle.State.RESUMED)) instrumentation.callActivityOnPause(activity)
            if (state.isAtLeast(Lifecycle.State.STARTED)) instrumentation.callActivityOnStop(activity)
            instrumentation.callActivityOnDestroy(activity)
        }
        super.onTerminate()
    }
}
