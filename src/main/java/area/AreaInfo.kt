package area

/**
 * One place in the area tree the address picker shows: a country holds provinces, a province
 * cities, a city towns.
 */
data class AreaInfo(
    var name: String? = null,
    var children: List<AreaInfo>? = null
)
