/*
 * Checks how TeamActivity picks its page from the signed-in user's team status. A user without a
 * team gets the personal page, creates a team through the create form and the area picker, and
 * lands on the team list. A captain gets the management page, and pressing back there closes the
 * team centre. The page is read from the nav host through the shared page() helper.
 */
package com.braravio.datafactory.module.team

import android.view.View
import android.widget.ListView
import androidx.viewpager.widget.ViewPager
import com.braravio.datacollection.R
import com.braravio.datafactory.module.team.activity.TeamActivity
import com.braravio.datafactory.module.team.activity.TeamListActivity
import com.braravio.datafactory.module.team.fragment.TeamCreateAgainFragment
import com.braravio.datafactory.module.team.fragment.TeamManagerFragment
import com.braravio.datafactory.module.team.fragment.TeamPersonalFragment
import com.braravio.datafactory.testing.Screens.startNext
import com.braravio.datafactory.testing.Screens.waitFor
import com.braravio.datafactory.testing.StandInServerTest
import com.braravio.datafactory.testing.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import team.viewmodel.TeamListAdapter

/** TeamActivity's pages, routed by the signed-in user's team status. */
@RunWith(RobolectricTestRunner::class)
class TeamCentreTest : StandInServerTest() {

    /** Taps the place with this name on the address picker's page that lists it. */
    private fun pickPlace(pages: ViewPager, name: String) {
        // Recomputed on every poll, because the picker adds a page of places only after the level
        // above it has been chosen.
        fun listing() = (0 until pages.childCount).map { pages.getChildAt(it) }.filterIsInstance<ListView>()
            .firstOrNull { list -> (0 until list.adapter.count).any { list.adapter.getItem(it) == name } }
        // Fails the test if no page lists the name within the wait.
        assertTrue(waitFor { listing() != null })
        val list = listing()!!
        val index = (0 until list.adapter.count).first { list.adapter.getItem(it) == name }
        // Clicks the list item directly; the list is passed as the item view, since only the
        // position and id matter to the click listener.
        list.performItemClick(list, index, index.toLong())
    }

    @Test
    fun aNewTeamIsCreatedAndListed() {
        server.signIn("13900000021")
        val teams = Robolectric.buildActivity(TeamListActivity::class.java).setup().get()
        teams.mBinding.btnCreateTeam.performClick()
        assertTrue(waitFor { shadowOf(teams).peekNextStartedActivity() != null })
        // The create button starts the team centre, and startNext creates that started activity.
        val centre = startNext()!! as TeamActivity
        // The personal page's main layout turns visible once its data has loaded, and only then is
        // the create link used.
        assertTrue(waitFor { (page(centre) as? TeamPersonalFragment)?.binding?.layoutMain?.visibility == View.VISIBLE })
        (page(centre) as TeamPersonalFragment).binding!!.tvCreateTeam.performClick()
        assertTrue(waitFor { page(centre) is TeamCreateAgainFragment })
        val form = (page(centre) as TeamCreateAgainFragment).binding!!

        form.editTeamName.setText("Evening Choir")
        form.tvTeamArea.performClick()
        assertTrue(waitFor { ShadowDialog.getLatestDialog()?.findViewById<ViewPager>(R.id.vp_container) != null })
        val pages = ShadowDialog.getLatestDialog().findViewById<ViewPager>(R.id.vp_container)
        // Each place is chosen on the page opened by the choice before it: country, then state,
        // then city. The form joins them with hyphens, as the next check shows.
        listOf("United States", "California", "San Francisco").forEach { pickPlace(pages, it) }
        assertEquals("United States-California-San Francisco", form.tvTeamArea.text.toString())
        form.btnOk.performClick()

        assertTrue(waitFor { shadowOf(centre).peekNextStartedActivity() != null })
        val listed = startNext()!! as TeamListActivity
        // single() means the new user's list shows exactly this one team.
        val row = rows<TeamListAdapter.TeamViewHolder>(listed.mBinding.rvData).single()
        // the name is sent without its blanks
        assertEquals("EveningChoir", row.binding.tvTeamName.text.toString())
        // the creator is its captain: the card offers the password and the tasks
        assertEquals(View.VISIBLE, row.binding.llBottom.visibility)
    }

    @Test
    fun aCaptainIsRoutedToTheManagementPageAndBackLeavesTheTeamCentre() {
        server.signIn("13800000001")
        val centre = Robolectric.buildActivity(TeamActivity::class.java).setup().get()
        // The signed-in captain is routed straight to the management page, with no other page in
        // between.
        assertTrue(waitFor { page(centre) is TeamManagerFragment })

        centre.onBackPressed()
        // Back on the management page finishes the whole activity, not only the page.
        assertTrue(waitFor { centre.isFinishing })
    }
}
