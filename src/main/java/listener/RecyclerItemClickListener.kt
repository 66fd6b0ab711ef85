package listener

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Reports taps and long presses on a RecyclerView's items with the item view and its adapter
 * position; add it with addOnItemTouchListener.
 */
class RecyclerItemClickListener(context: Context, private val listener: OnItemClickListener) :
    RecyclerView.OnItemTouchListener {

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
        fun onLongClick(view: View, position: Int)
    }

    private var recyclerView: RecyclerView? = null

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            childAt(e)?.let { listener.onItemClick(it, recyclerView!!.getChildAdapterPosition(it)) }
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            childAt(e)?.let { listener.onLongClick(it, recyclerView!!.getChildAdapterPosition(it)) }
        }
    })

    private fun childAt(e: MotionEvent): View? = recyclerView?.findChildViewUnder(e.x, e.y)

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        recyclerView = rv
        gestureDetector.onTouchEvent(e)
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
