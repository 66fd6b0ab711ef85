/*
 * Renders up to six characters of a team password as a row of boxes, where each box shows either a
 * character or a placeholder. Callers assign the text property. Its setter rejects values longer
 * than six, stores the rest, switches each slot between its character view and its placeholder
 * view, fills in the characters, and then notifies listeners. One callback receives the text
 * whenever it reaches six characters; the other fires whenever a five-character value is set or
 * the length drops from six to below five. Views are looked up once at construction, and
 * applyDarkTheme recolours the background and characters.
 */
package com.braravio.datafactory.view.customview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.braravio.datacollection.R
import log.Logger

/**
 * Inflates its layout into itself, so the password boxes become children of this FrameLayout; the
 * (Context, AttributeSet) constructor lets it be declared in XML layouts.
 */
class TeamPasswordView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Receives the whole six-character text every time a six-character value is assigned,
     * including when the same six characters are assigned again, since no comparison with the
     * previous value is made.
     */
    var setOnSixCallback: ((text: String) -> Unit)? = null
    /**
     * Takes no argument. It fires when a five-character value is set or when the length falls from
     * six to below five; going from 3 to 2 characters does not fire it.
     */
    var setLessThanSixCallback: (() -> Unit)? = null

    // Shows one character per box; longer input than six characters is ignored
    var text: String = ""
        set(value) {
            Logger.log("setText " + value)
            // A seven-character value returns here before the field is touched, so the stored
            // text, the boxes and both callbacks stay as they were.
            if (value.length > 6) {
                Logger.log("超过6位")
                return
            }
            // Must be read before the assignment below overwrites the old length, because it
            // drives the drop-from-six check after the when.
            val wasSix = field.length == 6
            // Stored before the branches run, so each branch's reads of text go through the getter
            // and see the new value, not the old one.
            field = value
            // Longer values have already returned, so lengths 0 to 6 cover every case. For length
            // n, each branch shows the first n character views and the placeholders after them, so
            // every slot shows exactly one of the two.
            when (value.length) {
                // Old characters stay in the hidden TextViews after clearing, but none of them are
                // visible.
                0 -> {
                    digitView1.visibility = View.GONE
                    digitView2.visibility = View.GONE
                    digitView3.visibility = View.GONE
                    digitView4.visibility = View.GONE
                    digitView5.visibility = View.GONE
                    digitView6.visibility = View.GONE
                    placeholderView1.visibility = View.VISIBLE
                    placeholderView2.visibility = View.VISIBLE
                    placeholderView3.visibility = View.VISIBLE
                    placeholderView4.visibility = View.VISIBLE
                    placeholderView5.visibility = View.VISIBLE
                    placeholderView6.visibility = View.VISIBLE
                }
                1 -> {
                    digitView1.visibility = View.VISIBLE
                    digitView2.visibility = View.GONE
                    digitView3.visibility = View.GONE
                    digitView4.visibility = View.GONE
                    digitView5.visibility = View.GONE
                    digitView6.visibility = View.GONE
                    placeholderView1.visibility = View.GONE
                    placeholderView2.visibility = View.VISIBLE
                    placeholderView3.visibility = View.VISIBLE
                    placeholderView4.visibility = View.VISIBLE
                    placeholderView5.visibility = View.VISIBLE
                    placeholderView6.visibility = View.VISIBLE
                    // With one character the whole text is that character, so it is assigned
                    // directly rather than indexed.
                    digitView1.text = text
                }
                2 -> {
                    digitView1.visibility = View.VISIBLE
                    digitView2.visibility = View.VISIBLE
                    digitView3.visibility = View.GONE
                    digitView4.visibility = View.GONE
                    digitView5.visibility = View.GONE
                    digitView6.visibility = View.GONE
                    placeholderView1.visibility = View.GONE
                    placeholderView2.visibility = View.GONE
                    placeholderView3.visibility = View.VISIBLE
                    placeholderView4.visibility = View.VISIBLE
                    placeholderView5.visibility = View.VISIBLE
                    placeholderView6.visibility = View.VISIBLE
                    digitView1.text = text[0].toString()
                    digitView2.text = text[1].toString()
                }
                3 -> {
                    digitView1.visibility = View.VISIBLE
                    digitView2.visibility = View.VISIBLE
                    digitView3.visibility = View.VISIBLE
                    digitView4.visibility = View.GONE
                    digitView5.visibility = View.GONE
                    digitView6.visibility = View.GONE
                    placeholderView1.visibility = View.GONE
                    placeholderView2.visibility = View.GONE
                    placeholderView3.visibility = View.GONE
                    placeholderView4.visibility = View.VISIBLE
                    placeholderView5.visibility = View.VISIBLE
                    placeholderView6.visibility = View.VISIBLE
                    digitView1.text = text[0].toString()
                    digitView2.text = text[1].toString()
                    digitView3.text = text[2].toString()
                }
                4 -> {
                    digitView1.visibility = View.VISIBLE
                    digitView2.visibility = View.VISIBLE
                    digitView3.visibility = View.VISIBLE
                    digitView4.visibility = View.VISIBLE
                    digitView5.visibility = View.GONE
                    digitView6.visibility = View.GONE
                    placeholderView1.visibility = View.GONE
                    placeholderView2.visibility = View.GONE
                    placeholderView3.visibility = View.GONE
                    placeholderView4.visibility = View.GONE
                    placeholderView5.visibility = View.VISIBLE
                    placeholderView6.visibility = View.VISIBLE
                    digitView1.text = text[0].toString()
                    digitView2.text = text[1].toString()
                    digitView3.text = text[2].toString()
                    digitView4.text = text[3].toString()
                }
                5 -> {
                    digitView1.visibility = View.VISIBLE
                    digitView2.visibility = View.VISIBLE
                    digitView3.visibility = View.VISIBLE
                    digitView4.visibility = View.VISIBLE
                    digitView5.visibility = View.VISIBLE
                    digitView6.visibility = View.GONE
                    placeholderView1.visibility = View.GONE
                    placeholderView2.visibility = View.GONE
                    placeholderView3.visibility = View.GONE
                    placeholderView4.visibility = View.GONE
                    placeholderView5.visibility = View.GONE
                    placeholderView6.visibility = View.VISIBLE
                    digitView1.text = text[0].toString()
                    digitView2.text = text[1].toString()
                    digitView3.text = text[2].toString()
                    digitView4.text = text[3].toString()
                    digitView5.text = text[4].toString()
                    // Fires at five characters, for example when the fifth character is typed or
                    // one is deleted from six. Lengths 0 to 4 notify only when reached from six.
                    setLessThanSixCallback?.invoke()
                }
                6 -> {
                    digitView1.visibility = View.VISIBLE
                    digitView2.visibility = View.VISIBLE
                    digitView3.visibility = View.VISIBLE
                    digitView4.visibility = View.VISIBLE
                    digitView5.visibility = View.VISIBLE
                    digitView6.visibility = View.VISIBLE
                    placeholderView1.visibility = View.GONE
                    placeholderView2.visibility = View.GONE
                    placeholderView3.visibility = View.GONE
                    placeholderView4.visibility = View.GONE
                    placeholderView5.visibility = View.GONE
                    placeholderView6.visibility = View.GONE
                    digitView1.text = text[0].toString()
                    digitView2.text = text[1].toString()
                    digitView3.text = text[2].toString()
                    digitView4.text = text[3].toString()
                    digitView5.text = text[4].toString()
                    digitView6.text = text[5].toString()
                    // Fires after all six boxes are filled, so a listener that reads the view sees
                    // the complete row.
                    setOnSixCallback?.invoke(text)
                }
            }
            // Covers a drop from six to 0 to 4 characters; for example, setting "123456" to "12"
            // fires once here. A drop to exactly five is excluded because the case 5 branch
            // already fired, so the callback runs at most once per assignment.
            if (wasSix && value.length < 5) {
                setLessThanSixCallback?.invoke()
            }
        }
    /**
     * digitViewN displays the Nth character of text and is visible exactly when text has at least
     * N characters.
     */
    private val digitView1: TextView
    private val digitView2: TextView
    private val digitView3: TextView
    private val digitView4: TextView
    private val digitView5: TextView
    private val digitView6: TextView
    /**
     * placeholderViewN is visible exactly when text is shorter than N characters, filling the slot
     * its digit view leaves empty.
     */
    private val placeholderView1: View
    private val placeholderView2: View
    private val placeholderView3: View
    private val placeholderView4: View
    private val placeholderView5: View
    private val placeholderView6: View
    /**
     * Container whose background applyDarkTheme recolours.
     */
    private val passwordLayout: LinearLayout

    /**
     * Runs after the text initializer, which writes the backing field without calling the setter,
     * so the setter never touches these views before they are assigned. Until text is first set,
     * slot visibility is whatever the layout declares.
     */
    init {
        // Passing this as root attaches the inflated layout as a child and returns this, so the
        // lookups below search this view's own tree.
        val view = LayoutInflater.from(context).inflate(R.layout.view_password, this)
        digitView1 = view.findViewById(R.id.tv1)
        digitView2 = view.findViewById(R.id.tv2)
        digitView3 = view.findViewById(R.id.tv3)
        digitView4 = view.findViewById(R.id.tv4)
        digitView5 = view.findViewById(R.id.tv5)
        digitView6 = view.findViewById(R.id.tv6)
        placeholderView1 = view.findViewById(R.id.grayView1)
        placeholderView2 = view.findViewById(R.id.grayView2)
        placeholderView3 = view.findViewById(R.id.grayView3)
        placeholderView4 = view.findViewById(R.id.grayView4)
        placeholderView5 = view.findViewById(R.id.grayView5)
        placeholderView6 = view.findViewById(R.id.grayView6)
        passwordLayout = view.findViewById(R.id.viewPasswordLayout)
    }

    /**
     * Changes only the layout background and the six character colours, while placeholders keep
     * theirs. The text setter touches only visibility and text, so later input keeps these
     * colours, and nothing in this class reverts them.
     */
    fun applyDarkTheme() {
        passwordLayout.setBackgroundColor(Color.parseColor("#FF232736"))
        digitView1.setTextColor(Color.WHITE)
        digitView2.setTextColor(Color.WHITE)
        digitView3.setTextColor(Color.WHITE)
        digitView4.setTextColor(Color.WHITE)
        digitView5.setTextColor(Color.WHITE)
        digitView6.setTextColor(Color.WHITE)
    }
}
