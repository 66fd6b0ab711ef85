package com.braravio.datafactory.module.team

import adapters.ApplyListAdapter
import android.view.View
import app.adapter.TeamPlayerAdapter
import com.braravio.datacollection.R
import com.braravio.datafactory.mine.ui.ApplyListFragment
import com.braravio.datafactory.module.team.activity.JoinTeamBySecretKeyNewActivity
import com.braravio.datafactory.module.team.activity.TeamListActivity
import com.braravio.datafactory.module.team.activity.TeamManageActivity
import com.braravio.datafactory.testing.Screens.startNext
import com.braravio.datafactory.testing.Screens.waitFor
import com.braravio.datafactory.testing.StandInServerTest
import com.braravio.datafactory.testing.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import team.viewmodel.TeamListAdapter
import teamlist.TeamListFragment

/** Joining, approving and leaving team 1001 (a captain, a member and an applicant) through the team screens. */
@RunWith(RobolectricTestRunner::class)
class TeamMembershipTest : StandInServerTest() {

    /**
     * A new activity each time, so its list shows the signed-in user's teams at the time it opens.
     */
    private fun myTeams(): TeamListActivity =
        Robolectric.buildActivity(TeamListActivity::class.java).setup().get()

    /**
     * Picks the card by team name; single fails if no card, or more than one card, shows that
     * name.
     */
    private fun teamRow(list: TeamListActivity) =
        rows<TeamListAdapter.TeamViewHolder>(list.mBinding.rvData).single { it.binding.tvTeamName.text == "Morning Readers" }

    @Test
    fun aNewcomerJoinsByKeyAndTheCaptainApprovesTheApplicant() {
        server.signIn("13900000011")
        val join = Robolectric.buildActivity(JoinTeamBySecretKeyNewActivity::class.java).setup().get()
        // The pad is pressed by grid position, so "246810" becomes clicks at positions 1, 3, 5, 7,
        // 0 and 10.
        type(join.mBinding.virtualKeyboardView, "246810")
        // The team info block only turns visible once the code has matched a team.
        assertTrue(waitFor { join.mBinding.lytTeamInfo.visibility == View.VISIBLE })
        assertEquals("Morning Readers", join.mBinding.tvTeamName.text.toString())
        join.mBinding.btnJoinTeam.performClick()
        assertTrue(waitFor { join.isFinishing })
        // The key screen is expected to finish with exactly this result code.
        assertEquals(528, shadowOf(join).resultCode)
        // a member's card offers leaving, not the captain's password and tasks
        val card = teamRow(myTeams()).binding
        assertEquals(View.VISIBLE, card.ivSignOut.visibility)
        assertFalse(card.tvPassword.isShown || card.tvTask.isShown)

        server.signIn("13800000001")
        val list = myTeams()
        tap(list.mBinding.rvData, teamRow(list).binding.llCard)
        assertTrue(waitFor { shadowOf(list).peekNextStartedActivity() != null })
        val manage = startNext()!! as TeamManageActivity
        // pending applicants mark the applicants tab and open it
        assertTrue(waitFor { manage.mBinding.tabTask.currentTab == 1 })
        val applicants = manage.supportFragmentManager.fragments.filterIsInstance<ApplyListFragment>().single()
        val applyList = applicants.binding!!.applyRv
        val applicant = rows<ApplyListAdapter.ApplyViewHolder>(applyList).single()
        assertEquals("Applicant Zhao", applicant.binding.playerNameTv.text.toString())
        applicant.binding.palyerPassBtn.performClick()
        // Approving takes the applicant out of the apply list, which then has no items left.
        assertTrue(waitFor { applyList.adapter!!.itemCount == 0 })

        manage.mBinding.tabTask.currentTab = 0
        val members = manage.supportFragmentManager.fragments.filterIsInstance<TeamListFragment>().single()
        // Reads the names again on every poll; rows waits for at least three member rows before
        // reading them.
        val names = { rows<TeamPlayerAdapter.TeamPlayerViewHolder>(members.binding!!.recyclerView, 3).map { it.binding.playerNameTv.text.toString() } }
        assertTrue(waitFor { "Applicant Zhao" in names() })
    }

    @Test
    fun aMemberLeavesTheTeam() {
        server.signIn("13800000002")
        val list = myTeams()
        teamRow(list).binding.ivSignOut.performClick()
        tapInDialog(R.id.tv_confirm)
        // Leaving the only team leaves the list empty, so the empty view is shown.
        assertTrue(waitFor { list.mBinding.llEmpty.visibility == View.VISIBLE })
    }
}
