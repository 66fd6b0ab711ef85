package reactive

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * A stream of values, such as a text field's text, that screens combine and act on.
 */
class TextFlow<T : Any>(private val source: Observable<T>) {

    /** Runs [action] for each value, in order, before it passes on. */
    fun onEach(action: (T) -> Unit): TextFlow<T> = TextFlow(source.doOnNext(action))

    fun subscribe(): Disposable = source.subscribe()

    companion object {
        /**
         * The latest values of four flows, combined by [combiner] each time one of them changes.
         * A missing flow gives a flow that never emits.
         */
        fun <A : Any, B : Any, C : Any, D : Any, R : Any> combine(
            a: TextFlow<A>?, b: TextFlow<B>?, c: TextFlow<C>?, d: TextFlow<D>?,
            combiner: (A, B, C, D) -> R
        ): TextFlow<R> = TextFlow(
            if (a == null || b == null || c == null || d == null) Observable.empty()
            else Observable.combineLatest(a.source, b.source, c.source, d.source) { va: A, vb: B, vc: C, vd: D ->
                combiner(va, vb, vc, vd)
            }
        )
    }
}
