package com.braravio.datafactory

import com.braravio.datafactory.home.ui.SplashActivity
import com.braravio.datafactory.testing.Screens
import com.braravio.datafactory.testing.StandInServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The program's start (README): the backend stand-in, then the manifest's launcher activity under
 * Robolectric; it lets the app route, prints the screen it lands on with its visible texts and
 * saves a screenshot. Not a test: `mvn test` leaves it out; the README's start command runs it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val server = StandInServer.start()
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            val screen = Screens.follow(splash)
            println("resumed activity: ${screen.javaClass.name}")
            Screens.texts(screen).forEach { println("  $it") }
            println("screenshot: ${Screens.screenshot(screen, "start").absolutePath}")
        } finally {
            server.stop()
        }
    }
}
