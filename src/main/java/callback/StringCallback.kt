/*
 * Callback interface that hands one string message to its implementer.
 */
package callback

interface StringCallback {
    fun onMessage(message: String)
}
