/*
 * Shows a team's members in a list, loads them through an activity-scoped TeamViewModel, and lets
 * the user remove one after a confirmation dialog. Each load replaces the rows in teamPlayers, the
 * list the adapter holds. A load starts on resume, on pull-to-refresh, on load-more, and after a
 * successful delete. onViewCreated takes the team id from the arguments. initData, which runs on
 * each resume, then replaces it with the logged-in user's team id.
 */
package teamlist

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.DeletedItemListener
import app.adapter.TeamPlayerAdapter
import app.network.ApiResult
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.braravio.datacollection.R
import com.braravio.datafactory.base.BaseViewBindingFragment
import com.braravio.datafactory.bean.TeamPlayerBean
import com.braravio.datafactory.bean.UserInfoBean
import com.braravio.datafactory.databinding.FragmentTeamListBinding
import com.lxj.xpopup.XPopup
import log.Logger
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import toast.ToastUtils
import team.viewmodel.TeamViewModel
import user.UserManager

//队伍信息
class TeamListFragment : BaseViewBindingFragment<FragmentTeamListBinding>() {
    private val viewModel by activityViewModels<TeamViewModel>()
    /**
     * Handed to the adapter and changed in place, so the adapter sees new rows after
     * notifyDataSetChanged.
     */
    private val teamPlayers = ArrayList<TeamPlayerBean.ListBean>()
    /**
     * Lazy, so requireContext is first called in initView, once the fragment is attached.
     */
    private val adapter by lazy { TeamPlayerAdapter(requireContext(), teamPlayers) }
    private var userInfo = UserInfoBean()
    private var teamId = ""

    private fun deleteTeamPlayer(teamId: String, teamPlayerId: String) {
        // Each call adds a new observer, bound to viewLifecycleOwner, so callbacks stop once the
        // view is destroyed.
        viewModel.updateTeamPlayer(teamId, teamPlayerId, 3).observe(viewLifecycleOwner) { result ->
            handleDeleteResult(teamId, result)
        }
    }

    private fun handleDeleteResult(teamId: String, result: ApiResult<*>) {
        // An error only shows a toast and leaves the list unchanged. A success reloads the whole
        // list instead of removing the row locally.
        when (result) {
            is ApiResult.Error -> {
                ToastUtils.makeText(requireActivity(), result.errorMessage, Toast.LENGTH_SHORT).show()
            }

            is ApiResult.Success -> {
                loadTeamPlayers(teamId)
            }
        }
    }

    private fun loadTeamPlayers(teamId: String) {
        // Asks for page 1 with a size of 1000, so one call returns the full list and load-more
        // repeats the same request.
        viewModel.getTeamPlayer(1, 1000, teamId, 4)
            .observe(viewLifecycleOwner) { result ->
                handleLoadResult(result)
            }
    }

    private fun handleLoadResult(result: ApiResult<*>) {
        when (result) {
            is ApiResult.Error -> {
                Logger.error("请求成员列表失败")
                // Both indicators are finished as failed, since the request may have come from
                // either a refresh or a load-more.
                binding?.refreshLayout?.finishRefresh(false)
                binding?.refreshLayout?.finishLoadMore(false)
            }

            is ApiResult.Success<*> -> {
                val list = (result.data as TeamPlayerBean).list
                Logger.debug("请求成员成功 $list")
                binding?.refreshLayout?.finishRefresh()
                // The third argument marks that there is no more data, because one request already
                // returned everything.
                binding?.refreshLayout?.finishLoadMore(0, true, true)
                // A null list leaves the old rows unchanged.
                if (list != null) {
                    binding?.let {
                        with(it) {
                            //放入list值
                            teamPlayers.let {
                                // Clearing before addAll makes a reload replace the rows instead
                                // of appending duplicates.
                                it.clear()
                                teamPlayers.addAll(list)
                            }
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    private fun showDeleteConfirm(teamPlayerId: String) {
        // The confirm button runs confirmDelete with the captured id, and cancel has no listener.
        val popupConfirm = XPopup.Builder(context)
            .asConfirm(
                getString(R.string.dialog_default_title),
                getString(R.string.new_team_list_del_tips),
                getString(R.string.cancel),
                getString(R.string.confirm),
                { confirmDelete(teamPlayerId) },
                null,
                false,
                R.layout.dialog_default
            )
        popupConfirm.show()
    }


    private fun confirmDelete(teamplayerId: String) {
        /*删除组员*/
        deleteTeamPlayer(teamId, teamplayerId)
    }

    fun initData() {
        //请求组员列表
        userInfo = UserManager.getInstance().userInfoBean ?: UserInfoBean()
        // With no logged-in user, the default UserInfoBean supplies this id.
        teamId = userInfo.teamId.toString()
        loadTeamPlayers(teamId)
    }

    //初始化列表和刷新控件
    fun initView() {
        binding?.let {
            with(it) {
                recyclerView.layoutManager = LinearLayoutManager(context)
                adapter.setDeleteListener(object : DeletedItemListener {
                    override fun onDeleted(index: Int) {
                        // A null id becomes an empty string, which is still passed on to the
                        // delete request.
                        val teamPlayerId = teamPlayers[index].id ?: ""
                        showDeleteConfirm(teamPlayerId)
                    }
                })
                recyclerView.adapter = adapter
                // Both gestures simply reload the list through initData.
                refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                    override fun onRefresh(refreshLayout: RefreshLayout) {
                        initData()
                    }

                    override fun onLoadMore(refreshLayout: RefreshLayout) {
                        initData()
                    }
                })
            }
        }
    }

    //每次启动这个界面的时候都会启动的方法
    override fun onResume() {
        super.onResume()
        initData()
    }

    //视图创建完成后读取参数并初始化界面
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns the empty default when the key is missing, and null only when the fragment has
        // no arguments.
        val teamId = arguments?.getString("INTENT_TEAM_ID", "")
        if (teamId != null) {
            this.teamId = teamId
        }
        // Runs before onResume, so the adapter and listeners exist by the time the first load
        // returns.
        initView()
    }
}
