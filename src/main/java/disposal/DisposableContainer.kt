package disposal

import io.reactivex.disposables.CompositeDisposable

/** Holds subscriptions so they can be disposed of together. */
typealias DisposableContainer = CompositeDisposable
