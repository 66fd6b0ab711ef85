package app.rx

import io.reactivex.ObservableTransformer
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

object RxTransformer {
    /** Subscribes on the IO scheduler and delivers on the main thread. */
    @JvmStatic
    fun <T> ioToMain(): ObservableTransformer<T, T> = ObservableTransformer { upstream ->
        upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
