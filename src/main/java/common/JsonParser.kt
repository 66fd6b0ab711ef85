package common

import com.google.gson.Gson
import java.lang.reflect.Type

/** JSON to objects, with Gson. */
object JsonParser {
    private val gson = Gson()

    @JvmStatic
    fun <T> fromJson(json: String, type: Type): T = gson.fromJson(json, type)
}
