/*
 * Shows the current user's profile page. A user-info request fills the avatar, name, phone number
 * and a team-status label. The navigation rows log a tracking event and then open the profile,
 * team list, feedback or settings screen. Each onResume fetches user info again through
 * MineViewModel. For an approved team member with teamIdentity 1, the result starts a second
 * request whose player list drives a red-dot badge. Both LiveData references are kept in fields,
 * so old observers can be removed before a new request is observed. A one-time bubble hint above
 * the team entry depends on a stored preference flag.
 */
package com.braravio.datafactory.mine.ui

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import com.braravio.datacollection.R
import com.braravio.datafactory.base.BaseViewBindingFragment
import com.braravio.datafactory.bean.TeamPlayerBean
import com.braravio.datafactory.bean.UserInfoBean
import com.braravio.datafactory.databinding.FragmentMineBinding
import com.braravio.datafactory.module.team.activity.TeamListActivity
import com.braravio.datafactory.view.xpopup.MineBubblePopup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import app.viewmodel.MineViewModel
import app.viewmodel.MineViewModelFactory
import team.viewmodel.TeamViewModel
import team.viewmodel.TeamViewModelFactory
import app.network.ApiResult
import log.Logger
import app.collect.util.PreferenceHelper
import app.collect.util.SensorsTracker
import util.DensityUtils
import org.json.JSONException
import org.json.JSONObject
import helper.TeamHelper
import user.UserManager

class MineFragment : BaseViewBindingFragment<FragmentMineBinding>() {
    private val userViewModel: MineViewModel by viewModels { MineViewModelFactory }

    private val teamViewModel: TeamViewModel by viewModels { TeamViewModelFactory }

    /**
     * Holds the last user-info LiveData observed, so observeUserInfo can remove its observers
     * before each new fetch and callbacks do not pile up on repeated resumes.
     */
    private var userInfoLiveData: LiveData<*>? = null

    /**
     * Holds the last team-players LiveData observed for the badge; observeRedDot replaces it the
     * same way.
     */
    private var redDotLiveData: LiveData<*>? = null

    /**
     * Errors are only logged, so the screen keeps whatever it showed before. On success the info
     * is saved to UserManager first and then bound to both the avatar and name views in the
     * layout.
     */
    private fun renderUserInfo(result: ApiResult<UserInfoBean>) {
        when (result) {
            is ApiResult.Error -> {
                Logger.error(result.errorMessage)
            }
            is ApiResult.Success -> {
                val userInfoBean = result.data
                UserManager.getInstance().saveUserInfo(userInfoBean)
                binding?.run {
                    Glide.with(this@MineFragment)
                        .applyDefaultRequestOptions(RequestOptions().error(R.drawable.icon_default_avatar_male).placeholder(R.drawable.icon_default_avatar_male))
                        .load(userInfoBean.icon)
                        .into(ivMineAvatar)
                    tvMineName.text = userInfoBean.realName
                    // The label is disabled first, so every status except 4 ends up disabled;
                    // statuses 1, 3 and 5 change only the text. A status value not listed below
                    // keeps the label's previous text.
                    tvStatus.isEnabled = false
                    Glide.with(this@MineFragment).applyDefaultRequestOptions(RequestOptions().error(R.drawable.icon_default_avatar_male).placeholder(R.drawable.icon_default_avatar_male)).load(userInfoBean.icon).into(ivHeader)
                    tvName.text = userInfoBean.realName ?: ""
                    tvNum.text = userInfoBean.mobile ?: ""
                    when (userInfoBean.teamStatus) {
                        0 -> {
                            tvStatus.setText(R.string.string_not_join_team)
                            tvStatus.isEnabled = false
                        }
                        1 -> {
                            tvStatus.setText(R.string.new_user_review)
                        }
                        2 -> {
                            tvStatus.setText(R.string.new_task_dir_un_tonguo)
                            tvStatus.isEnabled = false
                        }
                        3 -> {
                            tvStatus.setText(R.string.new_user_refuse)
                        }
                        4 -> {
                            tvStatus.text = userInfoBean.teamName
                            tvStatus.isEnabled = true
                            // Only a team member with identity 1 starts the player request for the
                            // badge; for anyone else the badge is left as it is here.
                            if (userInfoBean.teamIdentity == 1) {
                                observeRedDot()
                            }
                        }
                        5 -> {
                            tvStatus.setText(R.string.new_user_abort)
                        }
                    }
                }
            }
        }
    }

    private fun initData() {
        observeUserInfo()
    }

    /**
     * Returns without setting any listener when the fragment is not attached to an activity.
     */
    private fun initView() {
        val activity = activity ?: return
        // The person row and the profile row share this listener. A tracking failure is printed
        // and never blocks the navigation that follows.
        val listener = View.OnClickListener {
            try {
                val param = JSONObject()
                param.put("personal_information", "个人信息")
                SensorsTracker.trackBuyProduct("myPage", param)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            ProfileActivity.start(requireActivity(), false)
        }
        binding?.run {
            layoutMyTeam.setOnClickListener {
                try {
                    val param = JSONObject()
                    param.put("opportunityName", "我的团队")
                    SensorsTracker.trackBuyProduct("myPage", param)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                TeamListActivity.start(requireContext())
            }
            rlPerson.setOnClickListener(listener)
            rlProfile.setOnClickListener(listener)
            tvFeedback.setOnClickListener {
                try {
                    val param = JSONObject()
                    param.put("ownerId", "用户反馈")
                    SensorsTracker.trackBuyProduct("myPage", param)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                FeedbackActivity.start(requireActivity())
            }
            tvSetting.setOnClickListener {
                try {
                    val param = JSONObject()
                    param.put("closeDate", "设置")
                    SensorsTracker.trackBuyProduct("myPage", param)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                SettingActivity.launch(requireActivity())
            }
        }
    }

    private fun dismissPopup(popupView: BasePopupView) {
        popupView.dismiss()
    }

    /**
     * renderUserInfo calls this, so it can run after every fetch. Removing the old observers first
     * leaves a single active callback, tied to the view lifecycle.
     */
    private fun observeRedDot() {
        Logger.debug("showRed")
        redDotLiveData?.removeObservers(viewLifecycleOwner)
        val liveData = teamViewModel.getTeamPlayersByTeamId(TeamHelper.getTeamId())
        redDotLiveData = liveData
        liveData.observe(viewLifecycleOwner, this::updateRedDot)

    }

    /**
     * The badge shows only for a success whose list has at least one entry. An empty or null list,
     * and any result that is not a success, hide it.
     */
    private fun updateRedDot(result: ApiResult<TeamPlayerBean>) {
        when (result) {
            is ApiResult.Success -> {

                val list = (result as ApiResult.Success<TeamPlayerBean>?)?.data?.list
                if (list.isNullOrEmpty()) {
                    binding?.imvRedPot?.setVisibility(View.GONE)

                } else {
                    binding?.imvRedPot?.setVisibility(View.VISIBLE)
                }
            }
            else -> {
                binding?.imvRedPot?.setVisibility(View.GONE)
            }
        }
    }

    private fun observeUserInfo() {
        // The old observers are removed before the new request's LiveData replaces the field, so
        // only the latest result is rendered.
        userInfoLiveData?.removeObservers(this)
        val liveData = userViewModel.getUserInfo()
        userInfoLiveData = liveData
        liveData.observe(this, this::renderUserInfo)
    }

    /**
     * initData runs on every resume, so coming back from the profile or settings screens refreshes
     * the header with fresh user info.
     */
    override fun onResume() {
        super.onResume()
        initData()
        // The bubble above "my team" is shown only until the flag has been stored
        if (!PreferenceHelper.getInstance().getBoolean("SP_MINE_SHOW_BUBBLE", false)) {
            val activity = activity
            if (activity != null) {
                // The bubble is anchored above tvMyTeam, with no shadow background and a 20 dp
                // horizontal offset.
                val popupview = XPopup.Builder(activity)
                    .hasShadowBg(false)
                    .popupPosition(PopupPosition.Top)
                    .offsetX(DensityUtils.dp(20)).atView(binding?.tvMyTeam).asCustom(MineBubblePopup(activity)).show()
                // The Handler is created on the main thread during onResume, so the dismissal runs
                // there 3000 ms after the bubble shows.
                Handler().postDelayed({ dismissPopup(popupview) }, 3000)

                Logger.debug("存储sp")
                // The flag is written right after the bubble shows. If no activity was attached,
                // nothing is stored, and the next resume tries again.
                PreferenceHelper.getInstance().putBoolean("SP_MINE_SHOW_BUBBLE", true)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
