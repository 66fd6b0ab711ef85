/*
 * Shows a team application form whose name, area and licence photo can be filled in, then
 * submitted, resubmitted or cancelled, depending on a mode flag read from the arguments. onCreate
 * reads the mode and team id, and onViewCreated then locks the form for page source 1 before
 * wiring the views. The area picker, the licence result, the submit handler and the rejected-team
 * load all write into one shared TeamInfoBean. Submit, cancel and the rejected-team load go
 * through an activity-scoped TeamViewModel, whose LiveData results drive toasts, analytics events
 * and opening TeamListActivity.
 */
package com.braravio.datafactory.module.team.fragment

import address.AddressPicker
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.braravio.datacollection.R
import com.braravio.datafactory.base.BaseViewBindingFragment
import com.braravio.datafactory.bean.TeamInfoBean
import com.braravio.datafactory.databinding.FragmentTeamCreateAgainBinding
import com.braravio.datafactory.mine.ui.PictureActivity
import com.braravio.datafactory.module.team.activity.TeamListActivity
import app.home.viewmodel.TaskViewModel
import app.home.viewmodel.TaskViewModelFactory
import java.util.regex.Pattern
import app.collect.util.KeyboardUtils
import log.Logger
import app.network.ApiResult
import org.json.JSONException
import org.json.JSONObject
import team.viewmodel.TeamViewModel
import toast.ToastUtils
import user.UserManager
import app.collect.util.AppState
import app.collect.util.SensorsTracker
import app.collect.util.UiUtils

/**
 * 类描述：团队信息管理界面
 */
class TeamCreateAgainFragment : BaseViewBindingFragment<FragmentTeamCreateAgainBinding>() {

    // 页面标识  1:创建团队  2：再次提交 3：加载被拒绝的团队信息
    private var teamAgainFlag = 1

    // teamAgainFlag = 3 或者  teamAgainFlag = 2 时传递过来的团队id
    private var teamId = ""

    /**
     * Scoped to the host activity, so other fragments of that activity get the same TeamViewModel
     * instance; createTeam, updateTeamPlayer and requestTeamInformation all come from it.
     */
    private val createTeamViewModel by activityViewModels<TeamViewModel>()

    //团队信息
    private val teamInfo = TeamInfoBean()

    /** The team's licence photo: PictureActivity uploads it and answers 526 with its key. */
    private val pickLicense = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Any other result code leaves teamLicense unchanged, so backing out of the picker keeps a
        // key set earlier; a 526 result with no extra sets it to null.
        if (it.resultCode == 526) teamInfo.teamLicense = it.data?.getStringExtra("IMAGE_KEY")
    }

    /**
     * Fragment-scoped and built by TaskViewModelFactory; here it is used only to load the area
     * data for the address picker.
     */
    private val addressViewModel by viewModels<TaskViewModel> { TaskViewModelFactory }

    //页面来源为1时禁止编辑和提交
    private fun getIntentData() {
        // getInt defaults to 0, and null arguments make the comparison false, so only an explicit
        // 1 locks the submit button and the name, area, user and phone views.
        if (arguments?.getInt("INTENT_PAGE_FORM", 0) == 1) {
            binding?.run {
                btnOk.background = resources.getDrawable(R.drawable.bg_btn_team_interdict)
                btnOk.isEnabled = false
                editTeamName.setTypeface(null, Typeface.BOLD)
                // Disabled views do not fire click listeners, so the area listener set later in
                // initView cannot open the picker while this lock is on.
                editTeamName.isEnabled = false
                editTeamName.setTextColor(resources.getColor(R.color.color_A0A8B5))
                tvTeamArea.setTypeface(null, Typeface.BOLD)
                tvTeamArea.isEnabled = false
                tvTeamArea.setTextColor(resources.getColor(R.color.color_A0A8B5))
                tvUserName.setTypeface(null, Typeface.BOLD)
                tvUserName.isEnabled = false
                tvUserName.setTextColor(resources.getColor(R.color.color_A0A8B5))
                tvPhoneNumber.setTypeface(null, Typeface.BOLD)
                tvPhoneNumber.isEnabled = false
                tvPhoneNumber.setTextColor(resources.getColor(R.color.color_A0A8B5))
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Cleared each time the view is built, and again after a successful create or resubmit.
        AppState.text = ""
        binding?.run {
            titleBar.setOnLeftClickListener {
                activity?.finish()
            }
            // Starts PictureActivity through the launcher registered when the fragment was
            // constructed; the answer is handled in pickLicense.
            root.findViewById<View>(R.id.tv_team_picture).setOnClickListener {
                pickLicense.launch(Intent(requireContext(), PictureActivity::class.java))
            }
            // A flag value other than 1, 2 or 3 matches no branch, leaving the title, button text
            // and visibilities as the layout sets them; mode 3 leaves btnCancel at its layout
            // visibility.
            when (teamAgainFlag) {
                1 -> {
                    btnCancel.visibility = View.GONE
                    tvResultShow.visibility = View.GONE
                    btnOk.text = getString(R.string.team_create)
                    titleBar.setTitleText(getString(R.string.team_create))
                }
                2 -> {
                    tvResultShow.visibility = View.VISIBLE
                    btnCancel.visibility = View.VISIBLE
                    btnOk.text = getString(R.string.new_create_team_commit_again)
                    titleBar.setTitleText(getString(R.string.team_create))
                    // Needs teamId, which is already set because onCreate runs before
                    // onViewCreated.
                    observeRejectedTeamInfo()
                }
                3 -> {
                    tvResultShow.visibility = View.GONE
                    titleBar.setTitleText(getString(R.string.team_create))
                    btnOk.text = getString(R.string.team_create)
                    observeRejectedTeamInfo()
                }
            }
            tvTeamArea.setOnClickListener {
                activity?.let { KeyboardUtils.hideKeyboard(it) }
                val baseView = UiUtils.showLoading(requireActivity())
                // Each tap starts a new query and adds a new observer bound to the view lifecycle;
                // the loading view is dismissed on the first emission, whatever its type.
                addressViewModel.queryAreaByCondition().observe(viewLifecycleOwner, Observer {
                    baseView.dismiss()
                    when (it) {
                        is ApiResult.Error -> {
                            Logger.error(it.errorMessage)
                            activity?.let { activity ->
                                ToastUtils.makeText(
                                    activity,
                                    String.format(
                                        getString(R.string.string_error_get_hometown),
                                        it.errorMessage
                                    ),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                        is ApiResult.Success -> {
                            // The first callback passed is empty; only the second, which receives
                            // the four chosen parts, updates the view and the bean.
                            AddressPicker.show(
                                requireContext(),
                                it.data,
                                {},
                                { country, province, city, town ->
                                    Logger.debug("AddressSelectorDialog2: country=$country\t province=$province\tcity=$city\tdistrict=$town")
                                    // Example: country "France", province "A", city "B", town ""
                                    // shows "France-A-B"; with country "中国" it shows "A-B".
                                    tvTeamArea.text =
                                        formatTeamArea(country, province, city, town)

                                    // The raw country is stored even when formatTeamArea leaves it
                                    // out of the label, so the submitted bean still carries it.
                                    teamInfo.country = country
                                    teamInfo.province = province
                                    teamInfo.city = city
                                    teamInfo.town = town

                                })
                        }
                    }
                })
            }

            // With no cached user info both views keep their layout text; String.format with "%s"
            // turns a null mobile into the text "null".
            UserManager.getInstance().userInfo?.let {
                tvUserName.text = it.realName ?: ""
                tvPhoneNumber.text = String.format("%s", it.mobile)
            }

            // matches() needs the whole string to be digits, and "[0-9]*" also matches an empty
            // string.
            val pattern = Pattern.compile("[0-9]*")
            btnOk.setOnClickListener {
                var trim = editTeamName.text.toString()
                if (trim.isEmpty()) {
                    ToastUtils.makeText(
                        requireActivity(),
                        R.string.new_create_team_name_hint,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    return@setOnClickListener
                }
                //去掉所有空白字符
                trim = trim.replace("\\s+".toRegex(), "")
                // Writes the stripped name back to the field, so it shows what will be sent even
                // if a later check rejects it.
                editTeamName.setText(trim)
                // Example: "12 34" becomes "1234" and is rejected here; a name made only of spaces
                // passes the empty check above, becomes "" and is rejected here too.
                if (pattern.matcher(trim).matches()) {
                    ToastUtils.makeText(
                        requireActivity(),
                        R.string.cannot_only_number,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    return@setOnClickListener
                }

                // Name and user id are stored before the address check, so they stay in the bean
                // if that check fails; userId falls back to "" when there is no login data.
                teamInfo.teamName = trim
                teamInfo.userId = UserManager.getInstance().loginBean?.userId ?: ""
                // Only the province is checked; city and town may be empty.
                if (teamInfo.province.isNullOrEmpty()) {
                    ToastUtils.makeText(
                        requireActivity(),
                        R.string.please_choose_address,
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }
                // Mode 3 has no branch, so in that mode a tap only runs the checks and updates the
                // bean.
                when (teamAgainFlag) {
                    1 -> {
                        Logger.info("创建团队信息 $teamInfo")
                        // Taken before loading so the success toast can read its string; if the
                        // fragment is detached, no request is sent.
                        val activity = this@TeamCreateAgainFragment.activity ?: return@setOnClickListener
                        val baseView = UiUtils.showLoading(activity)
                        createTeamViewModel.createTeam(teamInfo).observe(viewLifecycleOwner, Observer {
                            baseView.dismiss()
                            if (it is ApiResult.Success) {
                                try {
                                    val jsonObject = JSONObject()
                                    // Success and failure send the same four keys under the
                                    // "create_Team" event, differing only in is_success,
                                    // fail_reason and the Chinese label.
                                    jsonObject.put("write_team information", trim)
                                    jsonObject.put("is_success", true)
                                    jsonObject.put("fail_reason", "")
                                    jsonObject.put("service_type", "创建申请成功")
                                    SensorsTracker.trackBuyProduct("create_Team", jsonObject)
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                                ToastUtils.makeText(
                                    requireActivity(),
                                    activity.getString(R.string.new_create_team_apply_success),
                                    Toast.LENGTH_SHORT
                                ).show()
                                // Opens the team list without finishing this fragment's activity.
                                TeamListActivity.start(requireContext())
                                AppState.text = ""
                            } else if (it is ApiResult.Error) {
                                try {
                                    val jsonObject = JSONObject()
                                    jsonObject.put("write_team information", trim)
                                    jsonObject.put("is_success", false)
                                    jsonObject.put("fail_reason", it.errorMessage)
                                    jsonObject.put("service_type", "创建申请失败")
                                    SensorsTracker.trackBuyProduct("create_Team", jsonObject)
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                                ToastUtils.makeText(
                                    requireActivity(),
                                    it.errorMessage,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        })
                    }
                    2 -> {
                        Logger.debug("applyAgain 再次提交")
                        // Resubmission uses the same createTeam call; setting id here makes the
                        // request carry the passed team id even if the rejected-team load failed
                        // or has not finished.
                        teamInfo.id = teamId
                        Logger.info("再次提交团队信息 $teamInfo")
                        // Unlike mode 1, no loading view is shown and success opens the team list
                        // without a toast.
                        createTeamViewModel.createTeam(teamInfo).observe(viewLifecycleOwner, Observer {
                            if (it is ApiResult.Success) {
                                try {
                                    val jsonObject = JSONObject()
                                    jsonObject.put("write_team information", trim)
                                    jsonObject.put("is_success", true)
                                    jsonObject.put("fail_reason", "")
                                    jsonObject.put("service_type", "再次提交申请成功")
                                    SensorsTracker.trackBuyProduct("create_Team", jsonObject)
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                                TeamListActivity.start(requireContext())
                                AppState.text = ""
                            } else if (it is ApiResult.Error) {
                                try {
                                    val jsonObject = JSONObject()
                                    jsonObject.put("write_team information", trim)
                                    jsonObject.put("is_success", false)
                                    jsonObject.put("fail_reason", it.errorMessage)
                                    jsonObject.put("service_type", "再次提交申请失败")
                                    SensorsTracker.trackBuyProduct("create_Team", jsonObject)
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                                ToastUtils.makeText(
                                    requireActivity(),
                                    it.errorMessage,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        })
                    }
                }
            }


            btnCancel.setOnClickListener {
                activity?.let { activity ->
                    val baseView = UiUtils.showLoading(activity)
                    // The third argument is 7 in mode 3 and 6 otherwise, with an empty second
                    // argument; teamId is whatever onCreate read, "" if none was passed.
                    createTeamViewModel.updateTeamPlayer(teamId, "", if (teamAgainFlag == 3) 7 else 6).observe(viewLifecycleOwner, Observer {
                        baseView.dismiss()
                        if (it is ApiResult.Success) {
                            ToastUtils.makeText(
                                requireActivity(),
                                activity.resources.getString(R.string.text_cancel_apply_team),
                                Toast.LENGTH_SHORT
                            ).show()
                            Logger.info("取消团队创建申请成功")
                            // Only a success opens the team list; an error toasts the server
                            // message and stays on this page.
                            TeamListActivity.start(requireContext())
                        } else if (it is ApiResult.Error) {
                            ToastUtils.makeText(
                                requireActivity(),
                                it.errorMessage,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    })
                }
            }
        }
    }

    /**
     * 获取被拒绝的团队信息
     */
    @SuppressLint("SetTextI18n")
    private fun observeRejectedTeamInfo() {
        Logger.info("请求被拒绝的团队信息")
        // Observed with viewLifecycleOwner, so this must run once the view exists; it is only
        // called from initView inside onViewCreated.
        createTeamViewModel.requestTeamInformation(teamId).observe(viewLifecycleOwner, Observer {
            when (it) {
                is ApiResult.Success -> {
                    Logger.info("请求团队信息成功")
                    val data = it.data
                    with(teamInfo) {
                        // For a null field, Kotlin's toString() gives the text "null" rather than
                        // an empty string.
                        id = data.id.toString()
                        teamName = data.teamName.toString()
                        teamProfile = data.teamProfile.toString()
                        // The country is only replaced by a non-empty server value; otherwise any
                        // country already in the bean is kept.
                        if (!data.country.isNullOrEmpty()) {
                            country = data.country.toString()
                        }
                        province = data.province.toString()
                        city = data.city.toString()
                        town = data.town.toString()

                        binding?.editTeamName?.setText(teamName)
                        // The bean's fields can be null, for example country when neither the
                        // server nor the picker set it, so each falls back to "" for the label.
                        binding?.tvTeamArea?.text =
                            formatTeamArea(country ?: "", province ?: "", city ?: "", town ?: "")
                    }
                }
                is ApiResult.Error -> {
                    Logger.info("请求团队信息失败 ${it.errorMessage}")
                    ToastUtils.makeText(requireActivity(), it.errorMessage, Toast.LENGTH_SHORT)
                        .show()
                }
            }
        })
    }

    /**
     * Builds the area label by joining the non-empty parts with "-" and leaving out a domestic
     * country; example ("Chinese Mainland", "P", "", "T") gives "P-T", and ("Japan", "", "C", "")
     * gives "Japan-C".
     */
    private fun formatTeamArea(
        country: String,
        province: String,
        city: String,
        town: String
    ): String {
        val builder = StringBuilder()
        // Any country containing "中国大陆" is dropped, while "中国" and "Chinese Mainland" are dropped
        // only on an exact match; an empty country is dropped as well.
        if (country.isEmpty() || country.contains("中国大陆") || "中国" == country || "Chinese Mainland" == country) {
            //国内的
        } else {
            builder.append(country)
        }
        // Each later part that is not empty is joined to what comes before with "-".
        if (province.isNotEmpty()) {
            // The separator goes in only after earlier text, so a label never starts with "-" even
            // when country and province are both left out.
            if (builder.isNotEmpty()) builder.append("-")
            builder.append(province)
        }
        if (city.isNotEmpty()) {
            if (builder.isNotEmpty()) builder.append("-")
            builder.append(city)
        }
        if (town.isNotEmpty()) {
            if (builder.isNotEmpty()) builder.append("-")
            builder.append(town)
        }
        return builder.toString()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing flag key gives 0, which matches no mode in initView; a missing team id
            // becomes "".
            teamAgainFlag = it.getInt("INTENT_TEAM_AGAIN_FLAG")
            teamId = it.getString("INTENT_TEAM_ID") ?: ""
        }
        Logger.info("传递信息  flag = $teamAgainFlag")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getIntentData runs first so the lock is in place; the listeners initView adds afterwards
        // still check the enabled state at each tap.
        getIntentData()
        initView()
    }

}
