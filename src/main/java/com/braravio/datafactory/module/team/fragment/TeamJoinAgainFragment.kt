/*
 * Shows a team's name, manager, profile and area alongside a message built from the
 * team_join_refuse string, and offers two actions on that team. The team id is read from the
 * arguments in onCreate. onViewCreated wires the buttons and loads the team through the
 * activity-scoped TeamViewModel. Both buttons send a request, then open TeamListActivity on
 * success or show the error message in a toast.
 */
package com.braravio.datafactory.module.team.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.braravio.datacollection.R
import com.braravio.datafactory.base.BaseViewBindingFragment
import com.braravio.datafactory.bean.TeamInformationBean
import com.braravio.datafactory.databinding.FragmentTeamJoinAgainBinding
import com.braravio.datafactory.module.team.activity.TeamListActivity
import app.network.ApiResult
import toast.ToastUtils
import user.UserManager
import app.collect.util.UiUtils
import team.viewmodel.TeamViewModel

class TeamJoinAgainFragment : BaseViewBindingFragment<FragmentTeamJoinAgainBinding>() {
    private val viewModel: TeamViewModel by activityViewModels()
    /**
     * Stays empty when INTENT_TEAM_ID is absent, and every request below then uses that empty id.
     */
    private var teamId = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            teamId = getString("INTENT_TEAM_ID").orEmpty()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        loadTeamInfo()
    }

    private fun initView() {
        binding?.apply {
            titleBar.setOnLeftClickListener { activity?.finish() }
            btnCancel.setOnClickListener {
                // Cancel sends the fixed code 4 with the id from getUserInfo, which falls back to
                // an empty string when no user info is present.
                viewModel.updateTeamPlayer(
                    teamId,
                    UserManager.instance.getUserInfo()?.id.orEmpty(),
                    4
                ).observe(viewLifecycleOwner, ::onCancelResult)
            }
            btnOk.setOnClickListener {
                // Ok calls joinTeam with only the team id, and its success leads to the team list
                // just as cancel's does.
                viewModel.joinTeam(teamId).observe(viewLifecycleOwner, ::onOkResult)
            }
        }

    }

    private fun onOkResult(result: ApiResult<*>?) {
        when (result) {
            is ApiResult.Success -> {
                TeamListActivity.start(requireContext())
            }
            is ApiResult.Error -> {
                ToastUtils.makeText(requireActivity(), result.errorMessage, 0).show()
            }
            else -> {
                null
            }
        }

    }

    private fun onCancelResult(result: ApiResult<*>?) {
        when (result) {
            is ApiResult.Success -> {
                TeamListActivity.start(requireContext())
            }
            is ApiResult.Error -> {
                ToastUtils.makeText(requireActivity(), result.errorMessage, 0).show()
            }
            else -> {
                null
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun loadTeamInfo() {
        viewModel.requestTeamInformation(teamId).observe(viewLifecycleOwner, ::onTeamInfoLoaded)
    }

    private fun onTeamInfoLoaded(result: ApiResult<TeamInformationBean>?) {
        // A null result or any state other than Success or Error hits the empty branch, so the
        // views keep their current text.
        when (result) {
            is ApiResult.Success -> {
                binding?.apply {
                    tvTeamName.text = result.data.teamName
                    tvTeamMangerName.text = result.data.userName
                    tvTeamProfile.text = result.data.teamProfile
                    // The parts are concatenated with no separator and no country, so province
                    // "Guangdong", city "Shenzhen" and town "" show as "GuangdongShenzhen".
                    tvTeamArea.text = "" + result.data.province.orEmpty() + result.data.city.orEmpty() + result.data.town.orEmpty()
                    // Formats through the application context rather than the fragment's. The team
                    // name is wrapped in angle brackets first, so "Alpha" is inserted as
                    // "<Alpha>".
                    tvResultShow.text = UiUtils.getAppContext().getString(
                        R.string.team_join_refuse,
                        "<" + "${result.data.teamName}" + ">"
                    )
                }
            }
            is ApiResult.Error -> {
                ToastUtils.makeText(requireActivity(), result.errorMessage, 0).show()
            }
            else -> {
                null
            }
        }
    }

}
