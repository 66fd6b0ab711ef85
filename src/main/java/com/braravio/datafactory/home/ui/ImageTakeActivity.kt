package com.braravio.datafactory.home.ui

/**
 * Request code for the crop result, kept apart from other request codes.
 */
const val CROP_IMAGE_REQUEST_CODE = 430
