package com.braravio.datafactory.util

import android.view.View
import io.reactivex.Observable
import rxbinding.RxViews

/** This view's clicks, to be throttled by the caller. */
fun View.click(): Observable<Unit> = RxViews.clicks(this)
