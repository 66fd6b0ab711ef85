package picker

import android.app.Activity
import android.app.DatePickerDialog
import android.view.View
import java.util.Calendar
import java.util.Date

/**
 * Picks a date (the birth date the age is computed from) with the system date dialog, starting at
 * the given date and ending today.
 */
object DatePicker {

    @JvmStatic
    fun getInstance(): DatePicker = this

    fun show(activity: Activity, title: String?, date: Calendar, onSelected: (Date, View?) -> Unit) {
        val dialog = DatePickerDialog(
            activity,
            { view, year, month, dayOfMonth ->
                val picked = Calendar.getInstance()
                picked.set(year, month, dayOfMonth)
                onSelected(picked.time, view)
            },
            date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)
        )
        dialog.datePicker.maxDate = System.currentTimeMillis()
        title?.let { dialog.setTitle(it) }
        dialog.show()
    }
}
