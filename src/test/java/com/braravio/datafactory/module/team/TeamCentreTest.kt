package com.braravio.datafactory.module.team

import androidx.navigation.fragment.NavHostFragment
import com.braravio.datacollection.R
import com.braravio.datafactory.module.team.activity.TeamActivity
import com.braravio.datafactory.module.team.fragment.TeamManagerFragment
import com.braravio.datafactory.testing.StandInServerTest
import com.braravio.datafactory.testing.signIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** TeamActivity's pages, routed by the signed-in user's team status. */
@RunWith(RobolectricTestRunner::class)
class TeamCentreTest : StandInServerTest() {

    @Test
    fun aCaptainIsRoutedToTheManagementPageAndBackLeavesTheTeamCentre() {
        server.signIn("13800000001")
        val centre = Robolectric.buildActivity(TeamActivity::class.java).setup().get()
        val host = centre.supportFragmentManager.findFragmentById(R.id.fragmentNav) as NavHostFragment
        assertTrue(waitFor { host.childFragmentManager.primaryNavigationFragment is TeamManagerFragment })

        centre.onBackPressed()
        assertTrue(waitFor { centre.isFinishing })
    }
}
