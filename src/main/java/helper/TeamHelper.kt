package helper

import user.UserManager

object TeamHelper {
    /** The signed-in user's team id, or "" when there is none. */
    @JvmStatic
    fun getTeamId(): String = UserManager.getInstance().userInfo?.teamId.orEmpty()
}
