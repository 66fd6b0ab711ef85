/*
 * Country entry whose defaults are 中国, code 86 and an empty ISO.
 */
package com.braravio.datafactory.bean

data class CountryAreaInfo(var country: String = "中国", var countryISO: String = "", var countryCode: Int = 86)
