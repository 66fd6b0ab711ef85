package app.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import user.UserManager

/**
 * Hands out the one ApiService. Each request carries the token UserManager holds as
 * "Authorization: Bearer <token>". The service is built for the base URL the settings name, and
 * built again when that setting changes.
 */
object NetworkManager {
    private var baseUrl: String? = null
    private var service: ApiService? = null

    private val moshi = Moshi.Builder().add(Unit::class.java, UnitAdapter).add(KotlinJsonAdapterFactory()).build()

    private val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val token = UserManager.getInstance().token
            val request = if (token.isNullOrEmpty()) chain.request() else chain.request().newBuilder()
                .header("Authorization", "Bearer $token")
                .build()
            chain.proceed(request)
        }
        .build()

    @get:JvmName("apiServiceProperty")
    val apiService: ApiService
        get() = getApiService()

    @JvmStatic
    @Synchronized
    fun getApiService(): ApiService {
        val url = NetworkSettings.apiBaseUrl()
        return service?.takeIf { url == baseUrl } ?: Retrofit.Builder()
            .baseUrl(url)
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(ApiService::class.java)
            .also {
                baseUrl = url
                service = it
            }
    }

    /** Calls that return nothing are typed BaseResponse<Unit>: their data is read as Unit. */
    private object UnitAdapter : JsonAdapter<Unit>() {
        override fun fromJson(reader: JsonReader) {
            reader.skipValue()
        }

        override fun toJson(writer: JsonWriter, value: Unit?) {
            writer.nullValue()
        }
    }
}
