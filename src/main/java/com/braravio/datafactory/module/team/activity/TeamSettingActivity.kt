/*
 * Creation reads the team id and name from the intent, then loads the current password state. Each
 * server call returns LiveData observed by this activity. The switch sends its new state with the
 * code shown, and showPassword sets the switch and the visibility from the server's answer. The
 * refresh button asks for a new code from the one shown and replaces the text.
 */
package com.braravio.datafactory.module.team.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import app.network.ApiResult
import com.braravio.datafactory.base.BaseViewBindingActivity
import com.braravio.datafactory.bean.SetTeamPassword
import com.braravio.datafactory.bean.TeamInformationBean
import com.braravio.datafactory.databinding.ActivityTeamSettingBinding
import log.Logger
import team.viewmodel.TeamViewModel
import team.viewmodel.TeamViewModelFactory
import toast.ToastUtils

/**
 * 团队设置：团队口令的开关，以及换一个新口令。
 * The switch sends type 1 (on) or 0 (off) with the code shown; the code and its refresh button
 * show only while the password is on.
 */
class TeamSettingActivity : BaseViewBindingActivity<ActivityTeamSettingBinding>() {

    private val viewModel: TeamViewModel by viewModels { TeamViewModelFactory }

    private var teamId = ""
    private var teamName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras become empty strings, and the id is still sent with every call.
        teamId = intent.getStringExtra(INTENT_TEAM_ID) ?: ""
        teamName = intent.getStringExtra(INTENT_TEAM_NAME) ?: ""
        initView()
        loadPassword()
    }

    private fun initView() {
        mBinding.rlTitleBar.setOnLeftClickListener { finish() }
        mBinding.rlTitleBar.setTitleText(teamName)
        mBinding.switchTeamPassword.setOnClickListener {
            // isChecked has already flipped when the click listener runs, so it is the state the
            // user asked for.
            setPassword(mBinding.switchTeamPassword.isChecked)
        }
        mBinding.refreshPassword.setOnClickListener { fetchPassword() }
    }

    private fun loadPassword() {
        viewModel.getTeamPassword(teamId).observe(this, this::onPasswordLoaded)
    }

    private fun onPasswordLoaded(result: ApiResult<TeamInformationBean>) {
        when (result) {
            is ApiResult.Success -> {
                // A null password shows as empty text, and the setters below would then send that
                // empty code.
                mBinding.teamPasswordView.text = result.data.password ?: ""
                // isPwd "1" means on; any other value, including null, shows the password as off.
                showPassword(result.data.isPwd == "1")
            }
            is ApiResult.Error -> ToastUtils.makeText(this, result.errorMessage, Toast.LENGTH_SHORT).show()
        }
    }

    private fun setPassword(on: Boolean) {
        // Sends the code currently displayed, which stays empty until the load succeeds.
        val request = SetTeamPassword(mBinding.teamPasswordView.text, teamId, if (on) 1 else 0)
        viewModel.setTeamPassword(request).observe(this) {
            when (it) {
                is ApiResult.Success -> showPassword(on)
                is ApiResult.Error -> {
                    // The switch goes back to what the server still has.
                    showPassword(!on)
                    ToastUtils.makeText(this, it.errorMessage, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun fetchPassword() {
        // The code shown goes along with the team id, and a success replaces it with the returned
        // code.
        viewModel.fetchPassword(teamId, mBinding.teamPasswordView.text).observe(this) {
            when (it) {
                is ApiResult.Success -> mBinding.teamPasswordView.text = it.data
                is ApiResult.Error -> {
                    Logger.error(it.errorMessage)
                    ToastUtils.makeText(this, it.errorMessage, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun showPassword(on: Boolean) {
        // Setting isChecked in code does not fire the click listener, so this sends no further
        // request.
        mBinding.switchTeamPassword.isChecked = on
        val visibility = if (on) View.VISIBLE else View.GONE
        mBinding.teamPasswordView.visibility = visibility
        mBinding.refreshPassword.visibility = visibility
    }

    companion object {
        /**
         * 小组的id
         */
        const val INTENT_TEAM_ID = "INTENT_TEAM_ID"

        /**
         * 小组名称
         */
        const val INTENT_TEAM_NAME = "INTENT_TEAM_NAME"

        fun start(context: Context, teamId: String, teamName: String) {
            context.startActivity(
                Intent(context, TeamSettingActivity::class.java)
                    .putExtra(INTENT_TEAM_ID, teamId)
                    .putExtra(INTENT_TEAM_NAME, teamName)
            )
        }
    }
}
