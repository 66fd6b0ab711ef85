package ui.textbinding

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

internal class TextChangesObservable(private val view: TextView) :  c3.a<CharSequence>() {

    override fun b0(observer: a5.l_2<in CharSequence>) {
        val listener = TextChangesListener(view, observer)
        // The listener reaches the observer before it is added to the view.
        observer.e(listener)
        view.addTextChangedListener(listener)
    }

    override fun a0(): CharSequence = view.text

    private class TextChangesListener(private val view: TextView, private val observer: a5.l_2<in CharSequence>) : b5.a(), TextWatcher {

        override fun a() {
            // Detaches from the view, so no later edits reach this listener.
            view.removeTextChangedListener(this)
        }

        override fun afterTextChanged(s: Editable) {}

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Text is forwarded only while d() is false.
            if (!d()) observer.a(s)
        }

    }
}
