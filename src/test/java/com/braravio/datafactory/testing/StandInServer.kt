package com.braravio.datafactory.testing

import android.os.Looper
import app.network.NetworkSettings
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/**
 * The backend stand-in (stubs/server/server.py) running on a free port, with the app's settings
 * pointed at it. Start it before a test class and stop it after; its request log goes to
 * target/stand-in-server.log, and its own lines (the SMS codes it issues) can be awaited.
 */
class StandInServer private constructor(private val process: Process, val port: Int) {
    private val lines = LinkedBlockingQueue<String>()

    /** The SMS code the server issued to the phone number last, waiting a few seconds for it. */
    fun smsCodeFor(mobile: String): String = nextLine("sms code for $mobile: ")

    /** The rest of the next line the server prints that starts with prefix, waiting a few seconds for it. */
    fun nextLine(prefix: String): String {
        while (true) {
            val line = lines.poll(5, TimeUnit.SECONDS) ?: error("the stand-in printed no line starting with $prefix")
            if (line.startsWith(prefix)) return line.removePrefix(prefix)
        }
    }

    fun stop() {
        process.destroy()
        process.waitFor(5, TimeUnit.SECONDS)
        System.clearProperty(NetworkSettings.API_URL_PROPERTY)
        System.clearProperty(NetworkSettings.OSS_URL_PROPERTY)
    }

    companion object {
        /** [seed] replaces stubs/server/seed.json (it may also seed "collections"). */
        fun start(seed: File? = null): StandInServer {
            val args = listOf("python3", "stubs/server/server.py", "--port", "0") +
                (seed?.let { listOf("--seed", it.path) } ?: emptyList())
            val process = ProcessBuilder(args)
                .redirectError(ProcessBuilder.Redirect.appendTo(File("target/stand-in-server.log")))
                .start()
            val output = process.inputStream.bufferedReader()
            val first = output.readLine() ?: error("the stand-in did not start")
            val server = StandInServer(process, first.removePrefix("listening on ").trim().toInt())
            thread(isDaemon = true) { output.forEachLine { server.lines.add(it) } }
            System.setProperty(NetworkSettings.API_URL_PROPERTY, "http://localhost:${server.port}/")
            System.setProperty(NetworkSettings.OSS_URL_PROPERTY, "http://localhost:${server.port}/oss/")
            return server
        }
    }
}

/** A test class that talks to the backend stand-in: it runs from before the class to after it. */
abstract class StandInServerTest {
    /**
     * Lets the requests a test leaves in flight answer, and their results reach the main thread,
     * while the test's activities still stand: a result that comes later runs in the next test's
     * setup, where it fails.
     */
    @After
    fun letLateAnswersArrive() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(30)
    }

    companion object {
        lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startStandIn() {
            server = StandInServer.start()
        }

        @AfterClass
        @JvmStatic
        fun stopStandIn() {
            server.stop()
        }
    }
}
