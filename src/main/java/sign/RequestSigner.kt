package sign

import com.braravio.datacollection.R
import com.braravio.datafactory.App
import java.security.MessageDigest
import java.util.UUID

/**
 * Signs API requests: a random nonce per request, and a SHA-256 over the parameters sorted by
 * name with the `request_sign_key` setting appended.
 */
object RequestSigner {

    @JvmStatic
    fun generateNonce(): String = UUID.randomUUID().toString().replace("-", "")

    /**
     * Hex SHA-256 of "k1=v1&k2=v2…" (keys in order), then [nonce], [body] and "&key=" with the
     * key. The [params] already hold the nonce the server checks; it is signed once more on its
     * own.
     */
    @JvmStatic
    fun sign(body: String, nonce: String, params: Map<String, String>): String {
        val canonical = params.toSortedMap().entries.joinToString("&") { "${it.key}=${it.value}" } +
                nonce + body + "&key=" + App.requireApp().getString(R.string.request_sign_key)
        val digest = MessageDigest.getInstance("SHA-256").digest(canonical.toByteArray())
        return digest.joinToString("") { "%02x".format(it) }
    }
}
