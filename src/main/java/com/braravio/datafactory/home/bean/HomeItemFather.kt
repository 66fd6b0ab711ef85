/*
 * Defines how each home-screen item reports its view type.
 */
package com.braravio.datafactory.home.bean

/**
 * 首页item的父类
 */
interface HomeItemFather {
    fun getViewType(): Int

}
