package app.collect.util

import android.content.Context
import com.braravio.datacollection.R
import com.braravio.datafactory.App
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject
import user.UserManager

/**
 * Analytics events through the SensorsData SDK. The SDK starts only once the user has agreed to
 * the terms: at the agreement (init) or, on later launches, at the first event after it was
 * given. Events before that are dropped by the SDK. The server address is the
 * `analytics_server_url` setting, empty unless configured.
 */
object SensorsTracker {
    private var started = false

    @JvmStatic
    @Synchronized
    fun init(context: Context) {
        if (started) return
        val options = SAConfigOptions(context.getString(R.string.analytics_server_url))
        SensorsDataAPI.startWithConfigOptions(context.applicationContext, options)
        started = true
    }

    private fun api(): SensorsDataAPI {
        if (!started && UserManager.getInstance().isAgreed) {
            init(App.requireApp())
        }
        return SensorsDataAPI.sharedInstance()
    }

    @JvmStatic
    fun track(event: String, properties: JSONObject) = api().track(event, properties)

    @JvmStatic
    fun trackBuyProduct(event: String, properties: JSONObject) = track(event, properties)

    @JvmStatic
    fun login(userId: String?) = api().login(userId)

    @JvmStatic
    fun profileSetUserInfo(name: String, sex: String, age: String, area: String, createTime: String?) {
        val profile = JSONObject()
            .put("name", name)
            .put("sex", sex)
            .put("age", age)
            .put("area", area)
            .put("createTime", createTime)
        api().profileSet(profile)
    }

    @JvmStatic
    fun trackAppInstall() = api().trackAppInstall()
}
