package com.braravio.datafactory.home.ui

/**
 * Posting again with this id replaces the shown notification.
 */
private const val NOTIFICATION_ID: Int = 9401
