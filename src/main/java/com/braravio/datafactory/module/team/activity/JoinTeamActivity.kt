package com.braravio.datafactory.module.team.activity

import app.adapter.TeamAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import com.braravio.datacollection.R
import com.braravio.datafactory.base.BaseViewBindingActivity
import com.braravio.datafactory.bean.TeamInfoBean
import com.braravio.datafactory.databinding.ActivityJoinTeamBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import listener.RecyclerItemClickListener
import log.Logger
import app.network.ApiResult
import toast.ToastUtils
import user.UserManager
import app.collect.util.UiUtils
import team.viewmodel.TeamViewModel
import team.viewmodel.TeamViewModelFactory

/**
 * Lets the user search teams by name, pick one from the list and, in a centered popup showing the
 * user's own profile, either open the password join screen or send a join request; the activity
 * finishes once a request succeeds.
 */
class JoinTeamActivity : BaseViewBindingActivity<ActivityJoinTeamBinding>() {

    companion object {
        /**
         * Search teams by name and apply: opened from the title bar of [JoinTeamBySecretKeyNewActivity].
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, JoinTeamActivity::class.java))
        }
    }

    /**
     * Created on first access through TeamViewModelFactory; both the search and the join request
     * go through it.
     */
    private val viewModel: TeamViewModel by viewModels(factoryProducer = { TeamViewModelFactory })

    /**
     * The adapter is built from this same list, and the code only changes it in place (clear and
     * addAll) before notifyDataSetChanged and never reassigns it, so the rows shown and the
     * positions used by the item click stay in step.
     */
    private val teamList: MutableList<TeamInfoBean> = mutableListOf()
    private val adapter = TeamAdapter(teamList)

    /**
     * Holds the most recently shown popup so the close, password and apply buttons inside it can
     * dismiss it; each showTeamPopup call overwrites it.
     */
    private var popupView : BasePopupView? = null

    /**
     * Every search trigger wired here (typing in etSearch, SearchView click, submit or change, the
     * search icon) ends in searchTeams, which always reads the query from etSearch, never from the
     * SearchView.
     */
    private fun initView() {
        val binding = mBinding
        with(binding) {
            titleBar.setOnLeftClickListener {
                finish()
            }
            tvCancel.setOnClickListener{
                // Clearing the field fires afterTextChanged, so searchTeams sees an empty name,
                // empties the list and hides this cancel button again.
                etSearch.text = null
            }
            etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // A request is sent on every edit with no delay between keystrokes; replies to
                // older queries are dropped inside searchTeams.
                override fun afterTextChanged(s: Editable?) {
                    searchTeams()
                }

            })
            searchTeam.setOnSearchClickListener {
                searchTeams()
            }
            searchTeam.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    searchTeams()
                    // Returning false leaves the SearchView's default handling of the event in
                    // place.
                    return false
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    searchTeams()
                    return false
                }

            })
            ivSearchTeam.setOnClickListener{
                searchTeams()
            }
            rvTeam.adapter = adapter
            rvTeam.addOnItemTouchListener(
                RecyclerItemClickListener(this@JoinTeamActivity, object : RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        // The position indexes teamList directly, which holds the rows the adapter
                        // displays.
                        showTeamPopup(teamList[position])
                    }

                    override fun onLongClick(view: View, position: Int) {

                    }

                })
            )
        }
    }

    /**
     * With an empty name it clears the list without a network call; otherwise it asks for page 1
     * with size 10, so only the first ten matches are ever shown.
     */
    private fun searchTeams() {
        val name = mBinding.etSearch.text.toString()
        mBinding.tvCancel.visibility =
            if (name.isEmpty()) View.GONE else View.VISIBLE
        if (name.isEmpty()) {
            teamList.clear()
            adapter.notifyDataSetChanged()
            return
        }
        viewModel.searchTeam(1, 10, name).observe(this) {
            // A reply for a query that no longer matches the search field is ignored.
            if (mBinding.etSearch.text.toString() != name) return@observe
            // Success replaces the whole list; a null or empty result list leaves it empty. Error
            // is only logged and keeps the previous rows. Other result types are ignored.
            when (it) {
                is ApiResult.Success -> {
                    teamList.clear()
                    val list = it.data.list
                    if (!list.isNullOrEmpty()) {
                        teamList.addAll(list)
                    }
                    adapter.notifyDataSetChanged()
                }
                is ApiResult.Error -> {
                    Logger.d(it.errorMessage)
                }
                else -> {}
            }
        }

    }

    /**
     * The popup's content is inflated from dialog_join_team and filled in initPopupContent with
     * the chosen team.
     */
    private fun showTeamPopup(team: TeamInfoBean) {
        popupView=  XPopup.Builder(this)
            .asCustom(object : CenterPopupView(this) {
                override fun initPopupContent() {
                    super.initPopupContent()
                    // 绑定已有布局
                    fillPopupView(popupContentView,team)

                }

                override fun getImplLayoutId(): Int {
                    return R.layout.dialog_join_team
                }


            })
            .show()
    }
    /**
     * Apart from the password switch and the team id, the popup shows the current user's data, not
     * the team's. userInfo is non-null asserted, so a user record must be present when the popup
     * opens.
     */
    private fun fillPopupView(
        contentView: View,
        team: TeamInfoBean
    ){
        Logger.e("显示数据 $team")
        val userInfo = UserManager.getInstance().getUserInfo()
        Logger.d("userInfo=$userInfo")
        contentView.findViewById<TextView>(R.id.tv_mine_name).text = userInfo!!.realName
        contentView.findViewById<ImageView>(R.id.iv_closed).setOnClickListener {
            popupView?.dismiss()
        }
        val sexText = contentView.findViewById<TextView>(R.id.tv_sex)
        // Sex 0 shows female and 1 shows male; any other value leaves the text the layout already
        // has.
        if (userInfo.sex == 0) {
            //设置女
            sexText.setText(R.string.female)
        } else if (userInfo.sex == 1) {
            sexText.text = getString(R.string.male)
        }
        contentView.findViewById<TextView>(R.id.tv_age).text = String.format("%d", userInfo.age)
        // A non-empty country is shown alone; otherwise province, city and town are joined with
        // dashes, e.g. "P-C-T", and a null part is printed as "null".
        val areaText =
            if (TextUtils.isEmpty(userInfo.country)) String.format("%s-%s-%s", userInfo.province, userInfo.city, userInfo.town) else userInfo.country
        contentView.findViewById<TextView>(R.id.tv_area).text = areaText

        val layoutPassword: LinearLayout =
            contentView.findViewById(R.id.layoutPasswordJoinTeam)
        // The password section appears only when isPwd is 1; a null isPwd counts as 0 and hides
        // it.
        layoutPassword.visibility = if ((team.isPwd ?: 0) == 1) View.VISIBLE else View.GONE

        contentView.findViewById<Button>(R.id.btnPasswordJoinTeam)
            .setOnClickListener {
                popupView?.dismiss()
                // A null team id is passed as an empty string.
                TeamJoinWithPasswordActivity.start(this, teamId = team.id ?: "")
            }
        contentView.findViewById<Button>(R.id.btnApplyJoinTeam)
            .setOnClickListener {
                popupView?.dismiss()
                // The loading view is dismissed when the first result arrives. On success a toast
                // is shown and the activity finishes; on error the server message is toasted and
                // the activity stays open.
                val loadingView = UiUtils.showLoading(this)
                viewModel.joinTeam(team.id ?: "").observe(this){
                    loadingView.dismiss()
                    when(it){
                        is ApiResult.Success ->{
                            ToastUtils.makeTextRes(
                                this,
                                R.string.new_join_team_apply_success,
                                Toast.LENGTH_SHORT
                            ).show()
                            finish()
                        }
                        is ApiResult.Error ->{
                            ToastUtils.makeText(
                                this,
                                it.errorMessage,
                                Toast.LENGTH_SHORT
                            ).show()

                        }
                        else -> {}
                    }
                }


            }



    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Finishes only when both codes match and the returned intent carries REQUEST_SUCCESS
        // true; a null intent or a missing extra gives null or false and keeps the activity open.
        if (requestCode == 527 && resultCode == 528) {
            val isSuccess = data?.getBooleanExtra("REQUEST_SUCCESS", false)
            if (isSuccess == true) {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Listeners are registered once per activity creation, after the base class's onCreate has
        // run.
        initView()
    }


}
