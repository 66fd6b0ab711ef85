package app.adapter

/**
 * Told which row's delete button was tapped; the host decides what to remove.
 */
interface DeletedItemListener {
    fun onDeleted(position: Int)
}
