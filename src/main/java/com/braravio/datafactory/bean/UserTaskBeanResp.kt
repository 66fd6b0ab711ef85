/*
 * Holds one page of UserTask results plus the paging figures around it: page number and size, row
 * range, totals and neighbouring pages.
 */
package com.braravio.datafactory.bean

/**
 * Every property has a default, so an empty instance can be built; list and navigatepageNums stay
 * null when unset.
 */
data class UserTaskBeanResp (
    var endRow: Int = 0,
    var firstPage: Int = 0,
    var hasNextPage: Boolean = false,
    var hasPreviousPage: Boolean = false,
    var isFirstPage: Boolean = false,
    var isLastPage: Boolean = false,
    var lastPage: Int = 0,
    var list: List<UserTask>? = null,
    var navigateFirstPage: Int = 0,
    var navigateLastPage: Int = 0,
    var navigatePages: Int = 0,
    var navigatepageNums: List<Int>? = null,
    var nextPage: Int = 0,
    var pageNum: Int = 0,
    var pageSize: Int = 0,
    var pages: Int = 0,
    var prePage: Int = 0,
    var size: Int = 0,
    var startRow: Int = 0,
    var total: Int = 0
)
