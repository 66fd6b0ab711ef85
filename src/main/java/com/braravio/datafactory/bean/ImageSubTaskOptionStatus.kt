/*
 * A singleton object that declares no constants or other members.
 */
package com.braravio.datafactory.bean

object ImageSubTaskOptionStatus
