package app.user.remote

import app.network.ApiResult
import com.braravio.datafactory.bean.LoginBean
import com.braravio.datafactory.testing.StandInServerTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import user.UserManager

/** Sign-in through UserRemoteDataSource against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class UserRemoteDataSourceTest : StandInServerTest() {

    private val source = UserRemoteDataSource()

    private fun requestCode(mobile: String): String = runBlocking {
        assertTrue(source.getSmsCode(mobile, "86", "secret", "ticket") is ApiResult.Success)
        server.smsCodeFor(mobile)
    }

    private fun signIn(mobile: String): LoginBean = runBlocking {
        val login = source.login(mobile, requestCode(mobile), "86")
        (login as ApiResult.Success).data.also { UserManager.getInstance().saveLoginBean(it) }
    }

    @Test
    fun theIssuedCodeSignsInAndTheTokenReachesTheServer() {
        val login = signIn("13800000002")
        assertEquals("u-member", login.userId)

        val info = runBlocking { source.getUserInfo() }
        assertEquals("13800000002", (info as ApiResult.Success).data.mobile)
        // Relies on getUserInfo storing the fetched info in UserManager, where its id matches the
        // login's userId.
        assertEquals("u-member", UserManager.getInstance().userInfo.id)
    }

    @Test
    fun aWrongCodeIsRefused() {
        val issued = requestCode("13800000003")
        // Picks a code that must differ from the issued one: 000000, or 111111 if 000000 was
        // issued.
        val wrong = if (issued == "000000") "111111" else "000000"

        val login = runBlocking { source.login("13800000003", wrong, "86") }
        assertEquals("验证码错误", (login as ApiResult.Error).errorMessage)
    }

    @Test
    fun theRefreshTokenGivesNewTokens() {
        val first = signIn("13800000001")

        val refreshed = runBlocking { source.refreshToken(first.refresh_token!!) }
        val second = (refreshed as ApiResult.Success).data
        assertNotEquals(first.access_token, second.access_token)
        // Saving the refreshed bean makes its access token the request token, and the getUserInfo
        // that then succeeds shows the server accepts it.
        UserManager.getInstance().saveLoginBean(second)
        assertTrue(runBlocking { source.getUserInfo() } is ApiResult.Success)
    }

    @Test
    fun anUnknownRefreshTokenIsRefused() {
        val refreshed = runBlocking { source.refreshToken("no-such-token") }
        assertEquals("登录已失效，请重新登录", (refreshed as ApiResult.Error).errorMessage)
    }
}
