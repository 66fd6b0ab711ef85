/*
 * Hosts the team navigation graph and may jump straight to the team_create_again destination,
 * based on the "type" extra. Types 1 and 2 both forward the teamId extra. They differ in
 * INTENT_TEAM_AGAIN_FLAG (3 versus 2), and only type 1 also sets INTENT_PAGE_FORM. Any other type,
 * including the default 0, leaves the graph at its start destination.
 */
package com.braravio.datafactory.module.team.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.Navigation
import com.braravio.datacollection.R
import com.braravio.datafactory.base.BaseBaseActivity
import log.Logger
import team.viewmodel.TeamViewModel
import team.viewmodel.TeamViewModelFactory

class TeamActivity : BaseBaseActivity() {
    private val viewModel: TeamViewModel by viewModels { TeamViewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_team)

        when(intent.getIntExtra("type", 0)) {
            1 -> {
                val teamId: String? = intent.getStringExtra("teamId")
                // The controller is looked up only after setContentView has inflated the
                // fragmentNav host.
                val navController = Navigation.findNavController(this, R.id.fragmentNav)
                val bundle = Bundle().also {
                    it.putInt("INTENT_PAGE_FORM", 1)
                    it.putString("INTENT_TEAM_ID", teamId)
                    it.putInt("INTENT_TEAM_AGAIN_FLAG", 3)
                }
                navController.navigate(R.id.team_create_again, bundle)
            }

            2 -> {
                /**
                 * 创建团队被拒绝
                 */
                Logger.debug("创建团队被拒绝")
                val teamId: String? = intent.getStringExtra("teamId")
                val navController = Navigation.findNavController(this, R.id.fragmentNav)
                val bundle = Bundle().also {
                    it.putString("INTENT_TEAM_ID", teamId)
                    it.putInt("INTENT_TEAM_AGAIN_FLAG", 2)
                }
                navController.navigate(R.id.team_create_again, bundle)
            }
        }

        // Referencing viewModel evaluates the lazy delegate, so the activity-scoped TeamViewModel
        // exists from onCreate on.
        Logger.info("必须初始化"+ viewModel)
    }

    companion object {
        /**
         * 跳转到团队中心
         * @param context Context
         * @param type Int
         * @param teamId String
         */
        fun start(context: Context, type: Int = 0, teamId: String? = "") {
            // With the defaults, type 0 and an empty teamId, the activity opens at the graph's
            // start destination.
            val intent = Intent(context, TeamActivity::class.java)
            intent.putExtra("teamId", teamId)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }
}
