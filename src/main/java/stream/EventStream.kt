package stream

import io.reactivex.Observable
import java.util.concurrent.TimeUnit

object EventStream {
    /** [count] numbers from [start], the first after [initialDelay], then one per [period]. */
    @JvmStatic
    fun intervalRange(start: Long, count: Long, initialDelay: Long, period: Long, unit: TimeUnit): Observable<Long> =
        Observable.intervalRange(start, count, initialDelay, period, unit)
}
