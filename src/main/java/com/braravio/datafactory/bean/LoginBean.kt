/*
 * Mutable token fields, all null by default; @JvmField exposes three as plain Java fields without
 * accessors.
 */
package com.braravio.datafactory.bean

data class LoginBean(
    @JvmField var access_token: String? = null,
    var token_type: String? = null,
    @JvmField var refresh_token: String? = null,
    var expires_in: String? = null,
    @JvmField var userId:String? = null
)
