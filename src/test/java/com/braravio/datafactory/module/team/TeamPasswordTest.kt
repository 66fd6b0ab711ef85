/*
 * Tests the team password from the captain's settings screen, opened from the team card's password
 * link. The test checks the six-digit layout, then switches the password off and on, refreshes the
 * code, and checks each step through a search by code. teamsWithKey makes that search as the
 * signed-in user and returns the ids of the teams it finds.
 */
package com.braravio.datafactory.module.team

import android.view.View
import app.network.ApiResult
import app.team.TeamRepository
import com.braravio.datacollection.R
import com.braravio.datafactory.module.team.activity.TeamListActivity
import com.braravio.datafactory.module.team.activity.TeamSettingActivity
import com.braravio.datafactory.testing.Screens.startNext
import com.braravio.datafactory.testing.Screens.waitFor
import com.braravio.datafactory.testing.StandInServerTest
import com.braravio.datafactory.testing.awaitValue
import com.braravio.datafactory.testing.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import team.viewmodel.TeamListAdapter
import team.viewmodel.TeamViewModel

/** The team password through the captain's team settings screen. */
@RunWith(RobolectricTestRunner::class)
class TeamPasswordTest : StandInServerTest() {

    /**
     * The cast to Success throws if the search fails, so a failed request can never pass as an
     * empty result.
     */
    private fun teamsWithKey(key: String) =
        (TeamViewModel(TeamRepository()).searchByPwd(key).awaitValue() as ApiResult.Success).data.map { it.teamId }

    @Test
    fun theCaptainSwitchesThePasswordOnAndFetchesANewCode() {
        server.signIn("13800000001")
        val list = Robolectric.buildActivity(TeamListActivity::class.java).setup().get()
        rows<TeamListAdapter.TeamViewHolder>(list.mBinding.rvData).single().binding.tvPassword.performClick()
        val setting = (startNext()!! as TeamSettingActivity).mBinding
        assertTrue(waitFor { setting.teamPasswordView.text == "246810" })
        // the key reads as one row of six
        val digits = listOf(R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6).map { setting.teamPasswordView.findViewById<View>(it) }
        // zipWithNext compares each digit with the next one: the same top and a larger left means
        // all six sit in one row, from left to right.
        assertTrue(digits.zipWithNext().all { (a, b) -> a.top == b.top && a.left < b.left })
        assertTrue(setting.switchTeamPassword.isChecked)

        setting.switchTeamPassword.performClick()
        assertTrue(waitFor { setting.teamPasswordView.visibility == View.GONE })
        // With the password off, the old code no longer finds any team.
        assertEquals(emptyList<String>(), teamsWithKey("246810"))
        setting.switchTeamPassword.performClick()
        assertTrue(waitFor { setting.teamPasswordView.visibility == View.VISIBLE })
        setting.refreshPassword.performClick()
        // The refreshed code is six digits long and differs from the old one.
        assertTrue(waitFor { setting.teamPasswordView.text.length == 6 && setting.teamPasswordView.text != "246810" })

        // the key screen finds the team by the new code, no longer by the old one
        assertEquals(listOf("1001"), teamsWithKey(setting.teamPasswordView.text))
        assertEquals(emptyList<String>(), teamsWithKey("246810"))
    }
}
