/*
 * Type with a private constructor, so nothing outside it can create one.
 */
package com.braravio.datafactory.network.base

class Nothing private constructor()
