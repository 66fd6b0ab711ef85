/*
 * Lets the user find a team by a code typed on an on-screen keypad, then ask to join that team.
 * When the password view fires its setOnSixCallback, searchTeam runs. It stores the first matching
 * team's id and the code in the activity's fields and shows the team's details. Tapping the join
 * button passes those stored values to requestJoinTeam, which reports the outcome to
 * SensorsTracker and, on success, finishes with a result. Both calls observe LiveData from
 * TeamViewModel and keep a loading dialog up until the answer arrives.
 */
package com.braravio.datafactory.module.team.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import com.braravio.datacollection.R
import com.braravio.datafactory.base.BaseViewBindingActivity
import com.braravio.datafactory.databinding.ActivityJoinTeamBySecretKeyNewBinding
import log.Logger
import app.network.ApiResult
import org.json.JSONException
import org.json.JSONObject
import toast.ToastUtils
import app.collect.util.SensorsTracker
import app.collect.util.UiUtils
import team.viewmodel.TeamViewModel
import team.viewmodel.TeamViewModelFactory

class JoinTeamBySecretKeyNewActivity : BaseViewBindingActivity<ActivityJoinTeamBySecretKeyNewBinding>() {
    private val viewModel: TeamViewModel by viewModels { TeamViewModelFactory }
    /**
     * Loaded on first use, when the keypad is first shown or hidden.
     */
    private val enterAnim by lazy {
        AnimationUtils.loadAnimation(this, R.anim.push_bottom_in)
    }
    private val exitAnim by lazy {
        AnimationUtils.loadAnimation(this, R.anim.push_bottom_out)
    }

    /**
     * Cleared at the start of each search and filled only by a successful non-empty search, so the
     * join request targets the last team found, or an empty id if none was found.
     */
    private var teamId: String = ""
    private var teamPassword: String = ""

    companion object {
        /**
         * Uses plain startActivity with no extras, so the activity always starts with an empty
         * code and no team.
         */
        fun start(activity: Activity) {
            activity.startActivity(
                Intent(
                    activity,
                    JoinTeamBySecretKeyNewActivity::class.java
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置标题背景色
        setTitleBarColor(R.color.color_1B1F2E)
        initView()
    }

    private fun initView() {
        mBinding.apply {
            //返回
            titleBar.setOnLeftClickListener {
                finish()
            }
            //按团队名称搜索
            titleBar.setRightImage(android.R.drawable.ic_menu_search)
            titleBar.setRightVisibility(true)
            // Opens the search-by-name screen on top of this one without finishing it.
            titleBar.setOnRightClickListener {
                JoinTeamActivity.start(this@JoinTeamBySecretKeyNewActivity)
            }

            //输入密码
            val teamPasswordView = teamPasswordView
            teamPasswordView.applyDarkTheme()
            // The search result alone decides whether the team panel is shown; the less-than-six
            // callback below only hides it.
            teamPasswordView.setOnSixCallback = {
                searchTeam(it)
            }
            //小于6位
            teamPasswordView.setLessThanSixCallback = {
                lytTeamInfo.visibility = View.INVISIBLE
            }
            //显示键盘
            teamPasswordView.setOnClickListener {
                // The keypad becomes focusable before it slides in from the bottom.
                virtualKeyboardView.isFocusable = true;
                virtualKeyboardView.isFocusableInTouchMode = true
                virtualKeyboardView.startAnimation(enterAnim)
                virtualKeyboardView.visibility = View.VISIBLE
            }

            // Sliding the keypad out and setting it to GONE removes it from layout, not just from
            // view.
            virtualKeyboardView.layoutBack.setOnClickListener {
                virtualKeyboardView.startAnimation(exitAnim)
                virtualKeyboardView.visibility = View.GONE
            }
            // The listener is attached only if gridView is non-null; each position indexes
            // valueList, whose "name" entry is the key's label.
            virtualKeyboardView.gridView?.setOnItemClickListener { parent, view, position, id ->
                Logger.debug("asdf $position ${virtualKeyboardView.valueList?.get(position)?.get("name")}")
                virtualKeyboardView.valueList?.let { valueList ->
                    val value = valueList[position]["name"]
                    // Position 9 does nothing, 11 deletes the last character, and every other key
                    // appends its label while the text is shorter than six. For example, "12345"
                    // plus "7" gives "123457", and later taps are ignored.
                    when (position) {
                        9 -> {
                        }
                        11 -> {
                            val teamPassword = teamPasswordView.text
                            if (teamPassword.isNotEmpty()) {
                                teamPasswordView.text =
                                    teamPassword.substring(0, teamPassword.length - 1)
                            }
                        }
                        else -> {
                            //限制输入字符串的最大长度
                            val teamPassword = teamPasswordView.text
                            if (teamPassword.length < 6) {
                                teamPasswordView.text = teamPassword + value
                            }
                        }
                    }
                }
            }

            //加入团队
            btnJoinTeam.setOnClickListener {
                // Sends the stored password from the last successful search, not the view's
                // current text.
                requestJoinTeam(teamPassword)
            }
        }
    }

    /**
     * 发送加入口令到服务器
     */
    private fun requestJoinTeam(password: String) {
        // The dialog is dismissed in the observer on either outcome.
        val loadingDialog = UiUtils.showLoading(this)
        try {
            val properties = JSONObject()
            // This entry event is tracked before the request is sent; a JSON failure is only
            // printed and does not stop the request.
            properties.put("join_team_entry", "输入团队口令搜索出团队后点击加入团队")
            SensorsTracker.trackBuyProduct("joinTeam", properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        viewModel.joinTeam(teamId, password).observe(this) {
            loadingDialog.dismiss()
            when (it) {
                is ApiResult.Error -> {
                    // Shows the server's message and tracks the failure with the same text as
                    // fail_reason.
                    ToastUtils.makeText(this, it.errorMessage, 0).show()
                    try {
                        //加入团队
                        val properties = JSONObject()
                        properties.put("is_success", false)
                        properties.put("fail_reason", it.errorMessage)
                        SensorsTracker.trackBuyProduct("joinTeam", properties)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                is ApiResult.Success -> {
                    ToastUtils.makeTextRes(this, R.string.new_join_team_apply_success, 0).show()
                    try {
                        //加入团队
                        val properties = JSONObject()
                        properties.put("is_success", true)
                        properties.put("fail_reason", "")
                        SensorsTracker.trackBuyProduct("joinTeam", properties)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    // Returns result code 528 with REQUEST_SUCCESS set to true, then closes.
                    val intent = Intent()
                    intent.putExtra(
                        "REQUEST_SUCCESS", true
                    )
                    setResult(528, intent)
                    finish()
                }
            }
        }
    }

    /**
     * 搜索对应口令的团队
     */
    private fun searchTeam(teamPassword: String) {
        // Clearing first means an error or an empty result leaves no team to join with.
        teamId = ""
        this@JoinTeamBySecretKeyNewActivity.teamPassword = ""
        val loadingDialog = UiUtils.showLoading(this)
        viewModel.searchByPwd(teamPassword).observe(this) {
            loadingDialog.dismiss()
            when (it) {
                is ApiResult.Error -> {
                    Logger.error(it.errorMessage)
                }
                is ApiResult.Success -> {
                    // Only the first match is used, even when several teams come back.
                    if (it.data.isNotEmpty()) {
                        val team = it.data[0]
                        // A null id is stored as an empty string.
                        teamId = team.teamId ?: ""
                        this@JoinTeamBySecretKeyNewActivity.teamPassword = teamPassword

                        mBinding.lytTeamInfo.visibility = View.VISIBLE

                        mBinding.tvTeamName.text = team.teamName
                        mBinding.tvTeamManagerName.text =
                            getString(
                                R.string.string_team_join_administrator_name,
                                team.userName
                            )
                        //构建地址
                        var area = ""
                        //判断国家是否为空或者包含
                        if (!TextUtils.isEmpty(team.country) && team.country?.contains("中国大陆") != true && team.country != "中国" && team.country != "Chinese Mainland") {
                            // The country is prefixed unless it is empty, contains "中国大陆", or
                            // equals "中国" or "Chinese Mainland". For example, country "中国" with
                            // province "广东", city "深圳" and town "南山" gives "广东深圳南山".
                            area += team.country
                        }

                        area += "${team.province}${team.city}${team.town}"
                        mBinding.tvTeamArea.text = getString(R.string.string_team_join_area, area)
                    } else {
                        // No match shows a toast but leaves the team panel's visibility as it was.
                        ToastUtils.makeTextRes(this@JoinTeamBySecretKeyNewActivity, R.string.new_join_team_apply_no_info, 0).show()
                    }
                }
            }
        }
    }
}
