/*
 * Immutable holder pairing an optional name with an optional list of choices.
 */
package com.braravio.datafactory.bean

data class ConfigDataVO(
        val chooseList: List<String>?=null,
        val name: String?=null
)
