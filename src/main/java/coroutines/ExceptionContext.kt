package coroutines

import kotlin.coroutines.CoroutineContext

/**
 * 用于传递协程中的异常
 */
internal class ExceptionContext(@JvmField val exception: Throwable, context: CoroutineContext) : CoroutineContext by context
