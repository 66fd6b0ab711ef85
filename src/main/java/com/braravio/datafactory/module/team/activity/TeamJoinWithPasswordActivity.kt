/*
 * Collects a six-character code through an on-screen keypad and submits it, together with a team
 * id, to join a team. The team id is read from the launching intent in onCreate. Taps on the
 * keypad grid add characters to the password view or remove them. The password view's
 * setOnSixCallback handler passes the code to requestJoin. That method observes the view model's
 * result: an error shows its message, and success returns result code 528 with a success flag and
 * closes the page.
 */
package com.braravio.datafactory.module.team.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.braravio.datacollection.R
import com.braravio.datafactory.base.BaseViewBindingActivity
import com.braravio.datafactory.databinding.ActivityTeamJoinWithPasswordBinding
import log.Logger
import app.network.ApiResult
import toast.ToastUtils
import app.collect.util.UiUtils
import team.viewmodel.TeamViewModel
import team.viewmodel.TeamViewModelFactory

/**
 * 输入六位密码加入团队的页面。
 */
class TeamJoinWithPasswordActivity :
    BaseViewBindingActivity<ActivityTeamJoinWithPasswordBinding>() {

    private val viewModel: TeamViewModel by viewModels { TeamViewModelFactory }

    /**
     * Stays empty until getIntentData runs, and remains empty if the launching intent has no
     * INTENT_TEAM_ID extra.
     */
    private var teamId: String = ""

    /**
     * Declared lazy so the animation is loaded on first use, after the activity has a context, not
     * while the object is being built.
     */
    private val enterAnim: Animation by lazy {
        AnimationUtils.loadAnimation(this, R.anim.push_bottom_in)
    }
    private val exitAnim: Animation by lazy {
        AnimationUtils.loadAnimation(this, R.anim.push_bottom_out)
    }

    companion object {
        fun start(activity: Activity, fragment: Fragment? = null, teamId: String) {
            val intent = Intent(activity, TeamJoinWithPasswordActivity::class.java)
            intent.putExtra("INTENT_TEAM_ID", teamId)
            // When a fragment is given, the result is delivered to that fragment; otherwise it
            // goes to the activity. Both cases use request code 527.
            fragment?.startActivityForResult(intent, 527)
                ?: activity.startActivityForResult(intent, 527)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleBarColor(R.color.color_1B1F2E)
        // Must run before initView so that teamId is already set when any join request is sent.
        getIntentData()
        initView()
    }

    private fun getIntentData() {
        teamId = intent.getStringExtra("INTENT_TEAM_ID").orEmpty()
        Logger.e("intent--> teamId= $teamId")
    }

    private fun initView() {
        mBinding.run {
            titleBar.setOnLeftClickListener { finish() }
            teamPasswordView.applyDarkTheme()
            teamPasswordView.setOnSixCallback = { requestJoin(it) }
            // Tapping the password field makes the keypad focusable and slides it in from the
            // bottom.
            teamPasswordView.setOnClickListener {
                virtualKeyboardView.isFocusable = true
                virtualKeyboardView.isFocusableInTouchMode = true
                virtualKeyboardView.startAnimation(enterAnim)
                virtualKeyboardView.visibility = View.VISIBLE
            }
            // The keypad's back area hides it with the slide-out animation.
            virtualKeyboardView.layoutBack.setOnClickListener {
                virtualKeyboardView.startAnimation(exitAnim)
                virtualKeyboardView.visibility = View.GONE
            }
            virtualKeyboardView.gridView?.setOnItemClickListener { _, _, position, _ ->
                Logger.d("asdf $position ${virtualKeyboardView.valueList?.get(position)?.get("name")}")
                virtualKeyboardView.valueList?.let { valueList ->
                    val name = valueList[position]["name"]
                    // 第 9 位不响应，第 11 位为删除，其余追加到密码末尾（最多 6 位）
                    if (position != 9) {
                        if (position != 11) {
                            val text = teamPasswordView.text
                            // Caps input at six characters. For example, with "12345" a tap
                            // appends one more character, and any tap after that is ignored.
                            if (text.length < 6) {
                                teamPasswordView.text = text + name
                            }
                        } else {
                            val text = teamPasswordView.text
                            // A delete on an empty field is skipped, since substring(0, -1) would
                            // throw.
                            if (text.isNotEmpty()) {
                                teamPasswordView.text = text.substring(0, text.length - 1)
                            }
                        }
                    }
                }
            }
        }
    }

    // ─── 入队流程 ────────────────────────────────────────────

    private fun requestJoin(inviteCode: String) {
        val loading = UiUtils.showLoading(this@TeamJoinWithPasswordActivity)
        // Each call starts a new observation, and the loading dialog is dismissed when the first
        // result arrives.
        viewModel.joinTeam(teamId, inviteCode).observe(this) { result ->
            loading.dismiss()
            when (result) {
                is ApiResult.Error -> {
                    ToastUtils.makeText(this, result.message, 0).show()
                }

                is ApiResult.Success -> {
                    ToastUtils.makeText(this, R.string.new_join_team_apply_success, 0).show()
                    val intent = Intent()
                    intent.putExtra("REQUEST_SUCCESS", true)
                    // Result code 528 with REQUEST_SUCCESS set to true lets the caller tell a
                    // successful join apart from a plain back press.
                    setResult(528, intent)
                    finish()
                }
            }
        }
    }
}
