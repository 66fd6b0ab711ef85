package ui.textbinding

import android.widget.TextView
import androidx.annotation.CheckResult

/**
 * Observable of the text changes of this view.
 */
@CheckResult
fun TextView.textChanges(): c3.a<CharSequence> = TextChangesObservable(this)
