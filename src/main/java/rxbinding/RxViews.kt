package rxbinding

import android.view.View
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

/** Clicks of a view as an Observable (RxBinding). */
object RxViews {
    @JvmStatic
    fun clicks(view: View): Observable<Unit> = view.clicks()
}
