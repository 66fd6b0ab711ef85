/*
 * Shows the management screen for a team the user leads. onCreate reads the team id and name from
 * the fragment arguments, and the click handlers later pass them to the member, task and settings
 * activities. Each onResume asks the activity-scoped TeamViewModel for the team's players and uses
 * the result to show or hide a red dot. Missing arguments leave both values empty, and they are
 * still forwarded and requested with.
 */
package com.braravio.datafactory.module.team.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.braravio.datafactory.base.BaseViewBindingFragment
import com.braravio.datafactory.databinding.FragmentTeamManagerBinding
import com.braravio.datafactory.module.team.activity.TeamManageActivity2
import com.braravio.datafactory.module.team.activity.TeamSettingActivity
import com.braravio.datafactory.module.team.activity.TeamTaskManagementActivity
import team.viewmodel.TeamViewModel
import app.network.ApiResult
import log.Logger

class TeamManagerFragment : BaseViewBindingFragment<FragmentTeamManagerBinding>() {
    /**
     * activityViewModels makes this the same TeamViewModel instance that the host activity and its
     * other fragments get.
     */
    private val viewModel: TeamViewModel by activityViewModels()
    private var teamId: String = ""
    private var teamName: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These keys match the ones TeamPersonalFragment puts in the bundle when it navigates to
        // R.id.team_manager, so the captain's team id and name arrive here.
        arguments?.run {
            teamId = this.getString("INTENT_TEAM_ID") ?: ""
            teamName = this.getString("INTENT_TEAM_NAME") ?: ""
        }

        Logger.i("传递过来的信息 teamId = $teamId teamNam = $teamName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        binding?.run {
            titleBar.setOnLeftClickListener {
                activity?.finish()
            }
            tvTeamMemberManagement.setOnClickListener {
                activity?.run {
                    TeamManageActivity2.start(this, teamId, teamName)
                }
            }
            tvTeamTaskManagement.setOnClickListener {
                activity?.run {
                    TeamTaskManagementActivity.start(this, teamId,teamName)
                }
            }
            layoutTeamManagement.setOnClickListener {
                activity?.run {
                    //团队设置界面
                    TeamSettingActivity.start(this,teamId,teamName)
                }
            }
        }
    }

    /**
     * Requesting on every resume refreshes the red dot after the user returns from any of the
     * three activities opened below.
     */
    override fun onResume() {
        super.onResume()
        requestData()
    }

    private fun requestData() {
        viewModel.getTeamPlayersByTeamId(teamId).observe(viewLifecycleOwner) {
            when (it) {
                is ApiResult.Success -> {
                    // The dot is visible only for a Success whose list is non-null and non-empty;
                    // a null list, an empty list or any non-success result hides it.
                    if (!it.data.list.isNullOrEmpty()) {
                        binding?.imvRedPot?.visibility = View.VISIBLE
                    } else {
                        binding?.imvRedPot?.visibility = View.GONE
                    }
                }
                else -> {
                    binding?.imvRedPot?.visibility = View.GONE
                }
            }
        }
    }

}
