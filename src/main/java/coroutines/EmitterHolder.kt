package coroutines

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * Holder of the `FlowCollector.emit` function reference, created once and reused.
 */
@Suppress("UNCHECKED_CAST")
internal val emitter =
    FlowCollector<Any?>::emit as Function3<FlowCollector<Any?>, Any?, Continuation<Unit>, Any?>
