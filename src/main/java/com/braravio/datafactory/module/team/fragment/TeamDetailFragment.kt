/*
 * Shows one team's details and lets the current user leave it. The team id comes from the fragment
 * arguments in onCreate. onViewCreated then wires the title bar and exit button and asks the
 * activity-scoped TeamViewModel for the team, whose result fills the title, admin, area and
 * creation-date views. Leaving runs as a chain: a confirm dialog, updateTeamPlayer with the stored
 * teamId, a user refresh through requestUserMe, and finally opening TeamListActivity. Each request
 * is observed with the view lifecycle owner, so its callback is tied to the current view.
 */
package com.braravio.datafactory.module.team.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import com.braravio.datacollection.R
import com.braravio.datafactory.base.BaseViewBindingFragment
import com.braravio.datafactory.bean.TeamInformationBean
import com.braravio.datafactory.databinding.FragmentTeamDetailBinding
import com.braravio.datafactory.module.team.activity.TeamListActivity
import com.lxj.xpopup.XPopup
import log.Logger
import app.network.ApiResult
import toast.ToastUtils
import user.UserManager
import team.viewmodel.TeamViewModel

class TeamDetailFragment : BaseViewBindingFragment<FragmentTeamDetailBinding>() {

    /**
     * Scoped to the host activity, so other fragments in the same activity share this instance and
     * whatever it holds.
     */
    private val viewModel: TeamViewModel by activityViewModels()
    /**
     * Stays empty when the arguments lack INTENT_TEAM_ID, and every later request then carries an
     * empty id.
     */
    private var teamId = ""
    override fun getContentView(): View? {
        return binding?.layoutMain
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            teamId = getString("INTENT_TEAM_ID").orEmpty()
        }

        Logger.d("接收到的teamId ${teamId}")
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

        Logger.d("requestTeamInformation 哈哈哈哈 ${teamId}")
        // Runs after initView and only once the view exists, because the callback writes straight
        // into binding views.
        viewModel.requestTeamInformation(teamId).observe(viewLifecycleOwner, ::onTeamInfoLoaded)
    }

    /**
     * 加载队伍信息的回调
     */
    private fun onTeamInfoLoaded(result: ApiResult<TeamInformationBean>) {
        // Any result other than Success or Error falls into the empty branch and leaves the views
        // as they were.
        when (result) {
            is ApiResult.Success -> {
                binding?.apply {
                    tvTitle.text = result.data.teamName
                    tvAdmin.text = getString(
                        R.string.string_team_join_administrator_name,
                        "${result.data.userName}"
                    )
                    // Null location parts are turned into empty strings first, so formatArea
                    // simply skips them.
                    tvArea.text =
                        getString(
                            R.string.string_team_join_area,
                            "${
                                formatArea(
                                    result.data.country.orEmpty(), result.data.province.orEmpty(),
                                    result.data.city.orEmpty(), result.data.town.orEmpty()
                                )
                            }"
                        )
                    tvDate.text =
                        getString(R.string.string_team_create_time, "${result.data.createTime}")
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

    /**
     * 格式化地址
     */
    private fun formatArea(
        country: String,
        province: String,
        city: String,
        town: String
    ): String {
        // Joins the non-empty parts with "-" and adds the separator only when something already
        // precedes it, so no leading or doubled dashes appear. For example, country "Chinese
        // Mainland", province "Guangdong", city "Shenzhen" and town "" give "Guangdong-Shenzhen".
        val stringBuilder = StringBuilder()

        // Country is dropped when it is empty or matches one of the listed mainland forms; any
        // other country, such as "France", leads the string.
        if (!(TextUtils.isEmpty(country)
                    || country.contains("中国大陆")
                    || country == "中国" || country == "Chinese Mainland")
        ) {
            stringBuilder.append(country)
        }

        if (province.isNotEmpty()) {
            if (stringBuilder.isNotEmpty()) stringBuilder.append("-")
            stringBuilder.append(province)
        }

        if (city.isNotEmpty()) {
            if (stringBuilder.isNotEmpty()) stringBuilder.append("-")
            stringBuilder.append(city)
        }

        if (town.isNotEmpty()) {
            if (stringBuilder.isNotEmpty()) stringBuilder.append("-")
            stringBuilder.append(town)
        }

        return stringBuilder.toString()
    }

    private fun initView() {
        binding?.apply {
            titleBar.setOnLeftClickListener { activity?.finish() }
            btnExitTeam.setOnClickListener {
                showExitConfirm()
            }
        }
    }

    /**
     * 弹出团队退出确认框
     */
    private fun showExitConfirm() {
        // Only the confirm button runs exitTeam; the cancel listener is null, so cancelling runs
        // no code here.
        XPopup.Builder(activity)
            .asConfirm(
                getString(R.string.dialog_default_title), getString(R.string.new_team_manager_tips1),
                getString(R.string.cancel), getString(R.string.confirm),
                { exitTeam() }, null, false, R.layout.dialog_default
            ).show()
    }

    /**
     * 提交退出申请
     */
    private fun exitTeam() {
        // Sends the fixed code 5 with the team id and the logged-in user's id. The user id falls
        // back to an empty string when there is no login bean.
        viewModel.updateTeamPlayer(
            teamId,
            UserManager.instance.getLoginBean()?.userId.orEmpty(),
            5
        ).observe(viewLifecycleOwner, ::onExitTeamResult)
    }

    /**
     * 提交退出申请结果
     */
    private fun onExitTeamResult(result: ApiResult<*>?) {
        when (result) {
            is ApiResult.Success -> {
                // On success the user profile is fetched again through user/me before any
                // navigation happens.
                viewModel.requestUserMe().observe(viewLifecycleOwner, ::onExitTeamSucceeded)
            }
            is ApiResult.Error -> {
                ToastUtils.makeText(requireActivity(), result.errorMessage, 0).show()
            }
            else -> {
                null
            }
        }
    }

    /**
     * 退出团队成功后刷新user/me接口之后的回调
     */
    private fun onExitTeamSucceeded(it: ApiResult<*>?) {

        // Opens the team list whatever the refresh returned, because the result is never
        // inspected.
        TeamListActivity.start(requireContext())

    }
}
