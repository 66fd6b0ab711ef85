/*
 * Checks, under Robolectric, that UserManager's login state outlives the object that saved it. A
 * token, refresh token and user id saved through the shared instance are read back by a second
 * instance, made by reflection from its no-argument constructor. Once the shared instance's token
 * and userInfo are set to null, a further instance reports no login and no user.
 */
package user

import com.braravio.datafactory.bean.LoginBean
import com.braravio.datafactory.bean.UserInfoBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserManagerTest {

    /** A second UserManager, as a restarted process would make: it holds nothing but what it reads. */
    private fun freshManager(): UserManager =
        UserManager::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()

    @Test
    fun loginOutlivesTheInstanceAndLogoutClearsIt() {
        UserManager.getInstance().saveLoginBean(LoginBean(access_token = "tok-1", refresh_token = "ref-1"))
        UserManager.getInstance().saveUserInfo(UserInfoBean(id = "u7"))

        // The new instance saved nothing itself, so the checks below pass only if the saves above
        // were stored where a new instance reads them.
        val restarted = freshManager()
        assertTrue(restarted.isLoggedIn)
        assertEquals("tok-1", restarted.token)
        assertEquals("ref-1", restarted.loginBean.refresh_token)
        assertEquals("u7", restarted.userInfo?.id)

        // What SettingActivity does once the server confirms the logout.
        UserManager.instance.token = null
        UserManager.instance.userInfo = null

        val afterLogout = freshManager()
        assertFalse(afterLogout.isLoggedIn)
        assertNull(afterLogout.userInfo)
    }
}
