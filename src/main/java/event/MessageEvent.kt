package event

/**
 * An EventBus message to the open task screens. [type] says what happened; [code] is the same
 * value under the name some screens read.
 */
open class MessageEvent(val type: Int) {
    val code: Int get() = type

    override fun toString(): String = "MessageEvent(type=$type)"
}
