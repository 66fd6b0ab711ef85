/*
 * Declares callbacks that report a filter position as selected or cleared.
 */
package app.adapter

interface FilterListener {
    fun onFilterSelected(position: Int)
    fun onFilterCleared(position: Int)
}
