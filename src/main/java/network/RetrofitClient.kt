package network

import app.network.ApiService
import app.network.NetworkManager

/** The same service NetworkManager hands out, under the name VersionActivity uses. */
class RetrofitClient private constructor() {

    fun getRetrofitService(): ApiService = NetworkManager.getApiService()

    companion object {
        private val instance = RetrofitClient()

        @JvmStatic
        fun getInstance(): RetrofitClient = instance
    }
}
