/*
 * Tests the ways into team 1001: searching by name and applying, being offered no password join
 * when a team has no password, and joining with the password from the progress page. The last test
 * covers a cancel that fails because the captain has already removed the application. Team data is
 * set up either through the screens or by calling TeamViewModel with awaitValue. Switching users
 * with server.signIn in the middle of a test lets one test act as both the captain and the
 * applicant.
 */
package com.braravio.datafactory.module.team

import android.os.Looper
import android.view.View
import app.adapter.TeamAdapter
import app.team.TeamRepository
import com.braravio.datacollection.R
import com.braravio.datafactory.bean.TeamInfoBean
import com.braravio.datafactory.module.team.activity.JoinTeamActivity
import com.braravio.datafactory.module.team.activity.JoinTeamBySecretKeyNewActivity
import com.braravio.datafactory.module.team.activity.TeamActivity
import com.braravio.datafactory.module.team.activity.TeamJoinWithPasswordActivity
import com.braravio.datafactory.module.team.activity.TeamListActivity
import com.braravio.datafactory.module.team.fragment.TeamProgressFragment
import com.braravio.datafactory.testing.Screens
import com.braravio.datafactory.testing.Screens.startNext
import com.braravio.datafactory.testing.Screens.waitFor
import com.braravio.datafactory.testing.StandInServerTest
import com.braravio.datafactory.testing.awaitValue
import com.braravio.datafactory.testing.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import team.viewmodel.TeamListAdapter
import team.viewmodel.TeamViewModel
import user.UserManager
import java.time.Duration

/** Joining team 1001 by its name, and with its password while the application waits; a team without one offers no password. */
@RunWith(RobolectricTestRunner::class)
class TeamJoinTest : StandInServerTest() {

    @Test
    fun aNewcomerFindsTheTeamByNameAndApplies() {
        server.signIn("13900000031")
        val key = Robolectric.buildActivity(JoinTeamBySecretKeyNewActivity::class.java).setup().get()
        // The title bar's right view opens the name search screen, which startNext then creates.
        key.mBinding.titleBar.rightView.performClick()
        val search = startNext()!! as JoinTeamActivity
        search.mBinding.etSearch.setText("Morning")
        // rows waits until at least one row is bound, and single then requires that the search
        // shows exactly one team.
        val row = rows<TeamAdapter.TeamViewHolder>(search.mBinding.rvTeam).single()
        assertEquals("Morning Readers", row.binding.tvTeamName.text.toString())

        // tap sends real down and up touch events at the row's corner, so the row reacts through
        // its touch handling and not only through a click listener.
        tap(search.mBinding.rvTeam, row.itemView)
        assertTrue(waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnApplyJoinTeam) != null })
        // the area label stands before the area
        val dialog = ShadowDialog.getLatestDialog()
        // The label's bottom edge must not go below the area's top edge, which means the label is
        // laid out above the area.
        assertTrue(dialog.findViewById<View>(R.id.tv_area_hint).bottom <= dialog.findViewById<View>(R.id.tv_area).top)
        tapInDialog(R.id.btnApplyJoinTeam)
        // Applying closes the search screen, and that is what the test waits for.
        assertTrue(waitFor { search.isFinishing })

        // the team centre now shows the application's progress
        val centre = Robolectric.buildActivity(TeamActivity::class.java).setup().get()
        assertTrue(waitFor { page(centre) is TeamProgressFragment })
    }

    @Test
    fun aTeamWithoutPasswordOffersNoJoinByPassword() {
        server.signIn("13900000032")
        // Another user creates a team with only a name, so the team has no password. awaitValue
        // blocks until the request has finished.
        TeamViewModel(TeamRepository()).createTeam(TeamInfoBean(teamName = "Quiet Painters")).awaitValue()
        server.signIn("13900000033")
        val search = Robolectric.buildActivity(JoinTeamActivity::class.java).setup().get()
        search.mBinding.etSearch.setText("Quiet")
        tap(search.mBinding.rvTeam, rows<TeamAdapter.TeamViewHolder>(search.mBinding.rvTeam).single().itemView)
        assertTrue(waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnApplyJoinTeam) != null })
        // isShown is also false when a parent is hidden, so the check passes however the button is
        // hidden.
        assertFalse(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPasswordJoinTeam).isShown)
    }

    @Test
    fun anApplicantJoinsWithTheTeamsPasswordFromTheProgressPage() {
        server.signIn("13800000003")
        val centre = Robolectric.buildActivity(TeamActivity::class.java).setup().get()
        // The button only turns visible after the progress data has loaded, so the checks below
        // wait for it.
        assertTrue(waitFor { (page(centre) as? TeamProgressFragment)?.binding?.btnPassword?.visibility == View.VISIBLE })
        // the progress page shows its status, not the refresh layout's warning
        val warning = centre.getString(com.scwang.smart.refresh.layout.kernel.R.string.srl_content_empty)
        assertFalse(warning in Screens.texts(centre))
        (page(centre) as TeamProgressFragment).binding!!.btnPassword.performClick()

        // Takes the password screen's request for a result. The test builds that screen itself
        // from the same intent, because Robolectric does not start it.
        val asked = shadowOf(centre).nextStartedActivityForResult
        val join = Robolectric.buildActivity(TeamJoinWithPasswordActivity::class.java, asked.intent).setup().get()
        // Each digit is pressed on the pad by its grid position: '2','4','6','8' go to positions
        // 1,3,5,7, then '1' to 0 and '0' to 10.
        type(join.mBinding.virtualKeyboardView, "246810")
        assertTrue(waitFor { join.isFinishing })
        // Passes the join screen's result back to the team centre, which then opens the team list
        // that startNext creates next.
        shadowOf(centre).receiveResult(asked.intent, shadowOf(join).resultCode, shadowOf(join).resultIntent)

        // a member's card offers leaving
        val teams = startNext()!! as TeamListActivity
        val card = rows<TeamListAdapter.TeamViewHolder>(teams.mBinding.rvData).single()
        assertEquals(View.VISIBLE, card.binding.ivSignOut.visibility)
    }

    @Test
    fun anApplicantWhoLeavesAfterAFailedCancelIsStillTakenToTheTeamList() {
        server.signIn("13900000034")
        // Reads the applicant's id while the applicant is still signed in, because the captain's
        // call below needs it.
        val applicant = UserManager.getInstance().loginBean.userId!!
        val teams = TeamViewModel(TeamRepository())
        teams.joinTeam("1001").awaitValue()
        // Keeps the controller so that the test can take the screen through pause, stop and
        // destroy later.
        val screen = Robolectric.buildActivity(TeamActivity::class.java).setup()
        val centre = screen.get()
        assertTrue(waitFor { page(centre) is TeamProgressFragment })
        // meanwhile the captain removes the application, so cancelling it fails
        server.signIn("13800000001")
        // Signed in as the captain, the test changes the applicant's entry for team 1001 before
        // the cancel is tried.
        teams.updateTeamPlayer("1001", applicant, 3).awaitValue()
        server.signIn("13900000034")

        (page(centre) as TeamProgressFragment).binding!!.titleBar.rightView.performClick()
        // Finds the cancel entry in the popup's view tree by its string and clicks it; the !!
        // fails if no such entry is shown.
        Screens.withText(ShadowDialog.getLatestDialog().window!!.decorView, centre.getString(R.string.cancel_apply))!!.performClick()
        tapInDialog(R.id.tv_confirm)
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast()?.contains("该用户不在团队中") == true })
        // the user leaves before the team list opens a second later
        screen.pause().stop().destroy()
        // Moves the main looper's clock on by one second, so the delayed start of the team list
        // runs after the screen is destroyed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The start is still recorded for the destroyed activity, so the test can read which
        // screen was started.
        assertEquals(TeamListActivity::class.java.name, shadowOf(centre).nextStartedActivity.component!!.className)
    }
}
