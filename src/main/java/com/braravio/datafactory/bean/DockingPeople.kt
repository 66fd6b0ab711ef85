/*
 * Pairs a manager id with a name, both defaulting to empty strings.
 */
package com.braravio.datafactory.bean

data class DockingPeople(
    val managerId: String? = "",
    val managerName: String? = ""
)
