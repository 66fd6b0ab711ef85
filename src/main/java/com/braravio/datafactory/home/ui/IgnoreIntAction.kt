package com.braravio.datafactory.home.ui

/**
 * 不做任何处理的 Int 回调。
 */
internal object IgnoreIntAction : Function1<Int, Unit> {
    /**
     * This fills an Int callback slot, and the argument is discarded.
     */
    override fun invoke(p1: Int) {
        // 有意留空
    }
}
