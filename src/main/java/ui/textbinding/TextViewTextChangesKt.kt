package ui.textbinding

import android.widget.TextView
import androidx.annotation.CheckResult
import com.jakewharton.rxbinding3.InitialValueObservable

/**
 * Observable of the text changes of this view.
 */
@CheckResult
fun TextView.textChanges(): InitialValueObservable<CharSequence> = TextChangesObservable(this)
