package app.permission

import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * Runtime permissions for a screen (an activity or a fragment): isGranted, and request(...) whose
 * Observable emits true when every requested permission is granted.
 */
typealias PermissionRequester = RxPermissions
