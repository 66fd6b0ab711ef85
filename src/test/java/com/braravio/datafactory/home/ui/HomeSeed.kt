package com.braravio.datafactory.home.ui

import com.braravio.datafactory.testing.StandInServer
import java.io.File

/**
 * Starts the stand-in on stubs/server/seed.json plus [tasks] and [collections] (JSON objects) if
 * given.
 */
fun startHomeStandIn(name: String, tasks: List<String> = emptyList(), collections: List<String> = emptyList()): StandInServer {
    val seed = File("stubs/server/seed.json").readText()
        .replaceFirst("\"tasks\": [", "\"tasks\": [" + tasks.joinToString("") { "$it," })
        .replaceFirst("\"countryCodes\"", "\"collections\": [${collections.joinToString(",")}],\n  \"countryCodes\"")
    return StandInServer.start(File("target/$name-seed.json").apply { writeText(seed) })
}

/** The seeded team's id. */
const val TEAM = "1001"
