/*
 * Emits a TextView's text as an RxJava stream: subscribers get the current text as the initial
 * value, then the text after each change. Each subscription gets its own TextWatcher, which is
 * also the Disposable handed to the observer.
 */
package ui.textbinding

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.jakewharton.rxbinding3.InitialValueObservable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

internal class TextChangesObservable(private val view: TextView) :  InitialValueObservable<CharSequence>() {

    override fun subscribeListener(observer: Observer<in CharSequence>) {
        val listener = TextChangesListener(view, observer)
        // onSubscribe comes before the watcher is attached, so the observer holds its Disposable
        // before any onNext arrives.
        observer.onSubscribe(listener)
        view.addTextChangedListener(listener)
    }

    override val initialValue: CharSequence get() = view.text

    private class TextChangesListener(private val view: TextView, private val observer: Observer<in CharSequence>) : MainThreadDisposable(), TextWatcher {

        /**
         * MainThreadDisposable runs onDispose on the main thread, and detaching the watcher here
         * stops the view from calling it.
         */
        override fun onDispose() {
            view.removeTextChangedListener(this)
        }

        override fun afterTextChanged(s: Editable) {}

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Text is forwarded only while isDisposed is false.
            if (!isDisposed) observer.onNext(s)
        }

    }
}
