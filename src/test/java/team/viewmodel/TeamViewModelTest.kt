package team.viewmodel

import app.network.ApiResult
import app.team.TeamRepository
import com.braravio.datafactory.testing.StandInServerTest
import com.braravio.datafactory.testing.awaitValue
import com.braravio.datafactory.testing.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A captain's team through TeamViewModel against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class TeamViewModelTest : StandInServerTest() {

    private val viewModel = TeamViewModel(TeamRepository())

    /**
     * Ids of team 1001's applicants, with a null list counted as none; hasPlayers is read after
     * this call, so the tests rely on the fetch setting it.
     */
    private fun applicants() =
        (viewModel.getTeamPlayersByTeamId("1001").awaitValue() as ApiResult.Success).data.list.orEmpty().map { it.id }

    @Test
    fun anApprovedApplicantLeavesTheApplyListForTheMembers() {
        server.signIn("13800000001")
        assertEquals(listOf("u-applicant"), applicants())
        assertEquals(true, viewModel.hasPlayers.value)

        assertTrue(viewModel.updateTeamPlayer("1001", "u-applicant", 1).awaitValue() is ApiResult.Success)

        assertEquals(emptyList<String>(), applicants())
        assertEquals(false, viewModel.hasPlayers.value)
        val members = (viewModel.getTeamPlayer(1, 1000, "1001", 4).awaitValue() as ApiResult.Success).data.list!!
        assertTrue(members.any { it.id == "u-applicant" })
    }

    @Test
    fun aWrongTeamPasswordIsRefusedWithTheServersCodeAndMessage() {
        server.signIn("13800000009")
        val result = viewModel.joinTeam("1001", "000000").awaitValue()
        // The whole errorMessage is compared, leading digits and text together.
        assertEquals("1504团队口令错误", (result as ApiResult.Error).errorMessage)
    }
}
