/*
 * Shows a team's member applications in a pull-to-refresh list and lets the user approve or reject
 * each one. onViewCreated reads the team id from the arguments, initView wires the adapter and
 * refresh callbacks, and initData asks the activity-scoped TeamViewModel for the members. Results
 * go to onTeamListLoaded, which refills the shared teamPlayers list. Row filter callbacks call
 * reviewPlayer, and every review outcome triggers a reload. A successful response with no list is
 * reported to the host through OnTeamEmptyListener.
 */
package com.braravio.datafactory.mine.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.ApplyListAdapter
import app.adapter.FilterListener
import log.Logger
import app.network.ApiResult
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.braravio.datafactory.base.BaseViewBindingFragment
import com.braravio.datafactory.bean.TeamPlayerBean
import com.braravio.datafactory.databinding.FragmentApplyListBinding
import toast.ToastUtils
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import team.viewmodel.TeamViewModel

class ApplyListFragment : BaseViewBindingFragment<FragmentApplyListBinding>() {

    /**
     * 当审核员/创作员为空时回调
     */
    interface  OnTeamEmptyListener {
        /**
         * Called when a successful response carries a null member list.
         */
        fun onTeamEmpty()
    }

    private var listener: OnTeamEmptyListener? = null

    override fun onAttach(context: Context) {
        // The host Context is cast to OnTeamEmptyListener, so the activity holding this fragment
        // has to implement it.
        listener = context as OnTeamEmptyListener
        super.onAttach(context)
    }
    private val viewModel: TeamViewModel by activityViewModels()
    /**
     * The adapter gets this list, and it is never reassigned. Clearing and refilling it in place,
     * then calling notifyDataSetChanged, is how rows update. Filter callback positions index into
     * it.
     */
    private val teamPlayers = mutableListOf<TeamPlayerBean.ListBean>()
    private val adapter by lazy { ApplyListAdapter(requireContext(), teamPlayers) }
    /**
     * Stays empty when the arguments lack INTENT_TEAM_ID.
     */
    private var teamId = ""


    /**
     * 处理团队列表数据
     */
    private fun onTeamListLoaded(result: ApiResult<TeamPlayerBean>) {
        binding?.apply {
            // Both indicators close before the result is checked, so an error also stops the
            // spinner. finishLoadMore(0, true, false) means no delay, success, and load-more still
            // enabled.
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore(0, true, false)
        }
        when (result) {
            is ApiResult.Error -> Logger.log("请求团队成员列表为空")
            is ApiResult.Success -> {
                //团员数据
                val list = result.data.list
                // A null list keeps the previous rows and notifies the listener, while an empty
                // non-null list clears the rows.
                if (list != null) {
                    teamPlayers.clear()
                    teamPlayers.addAll(list)
                    adapter.notifyDataSetChanged()
                } else {
                    listener?.onTeamEmpty()
                }
            }
        }
    }

    /**
     * 处理审核结果数据
     */
    private fun onApplyResult(result : ApiResult<*>) {
        when (result) {
            is ApiResult.Error -> {
                // Toast duration 0 is used here. The list is reloaded on error as well as on
                // success, so rows follow the server state.
                ToastUtils.makeText(requireActivity(), result.errorMessage, 0).show()
                //重新获取
                initData()
            }
            is ApiResult.Success<*> -> initData()
        }
    }

    fun initData() {
        loadTeamPlayers(teamId)
    }

    fun initView() {
        binding?.apply {
            applyRv.layoutManager = LinearLayoutManager(context)
            adapter.setFilterListener(object : FilterListener{
                // Selecting a row's filter sends status 2 for that member's id, and clearing it
                // sends status 1. A null id is sent as an empty string.
                override fun onFilterSelected(position: Int) {
                    val name = teamPlayers[position].id ?: ""
                    reviewPlayer(teamId, name, 2)
                }
                override fun onFilterCleared(position: Int) {
                    val name = teamPlayers[position].id ?: ""
                    reviewPlayer(teamId, name, 1)
                }

            })
            applyRv.adapter = adapter
            // Refresh and load-more both call initData, which always requests page 1 with size 20.
            // Load-more therefore reloads the same first page instead of appending.
            refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    initData()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    initData()
                }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before initView and initData so the first request uses the argument's id.
        arguments?.let {
            teamId = it.getString("INTENT_TEAM_ID", "")
        }
        initView()
        initData()
    }

    /**
     * 加载团队成员
     */
    fun loadTeamPlayers(teamId: String) {
        // Page 1, size 20 and the last argument 1 are fixed. Each call observes the returned
        // LiveData against the view lifecycle.
        val result = viewModel.getTeamPlayer(1, 20, teamId, 1)
        result.observe(viewLifecycleOwner) { onTeamListLoaded(it)}
    }

    /**
     * 审核/拒绝 团队成员
     */
    fun reviewPlayer(teamId: String, teamplayerId: String, status: Int) {
        val result = viewModel.updateTeamPlayer(teamId, teamplayerId, status)
        result.observe(this) {onApplyResult(it)}
    }
}
