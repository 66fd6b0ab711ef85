package com.braravio.datafactory.util

import android.view.View
import io.reactivex.Observable
import com.jakewharton.rxbinding3.view.clicks

/** This view's clicks, to be throttled by the caller. */
fun View.click(): Observable<Unit> = clicks()
