/*
 * Searches one team's tasks by the typed keyword and opens the task the user picks. Each text
 * change resets to page 1 and calls search. Pull-to-refresh and load-more search the current text
 * again, with pageIndex reset to 1 or increased by one. search tags every request with a sequence
 * number, so only the newest response changes the adapter. Clearing the text bumps that number and
 * empties the list. Page 1 replaces the rows and later pages append, and a page with fewer than 10
 * items marks that there is no more data.
 */
package com.braravio.datafactory.module.team.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.TaskManagementAdapter
import app.collect.util.KeyboardUtils
import log.Logger
import toast.ToastUtils
import app.viewmodel.TeamTaskManagementViewModel
import app.viewmodel.TeamTaskManagementViewModelFactory
import com.braravio.datacollection.R
import com.braravio.datafactory.base.BaseViewBindingActivity
import com.braravio.datafactory.bean.TaskManagement
import com.braravio.datafactory.bean.TeamTaskListResp
import com.braravio.datafactory.databinding.ActivityTeamSearchTaskBinding
import com.braravio.datafactory.mine.bean.TeamTaskIntent

class TeamSearchTaskActivity : BaseViewBindingActivity<ActivityTeamSearchTaskBinding>() {

    private var teamId = ""
    private var teamName = ""
    private val adapter: TaskManagementAdapter = TaskManagementAdapter()
    private val viewModel: TeamTaskManagementViewModel by viewModels { TeamTaskManagementViewModelFactory }
    /**
     * The page number starts at 1. Load-more raises it before requesting, and a failed later page
     * rolls it back.
     */
    private var pageIndex: Int = 1
    /** Identifies the latest request; responses to earlier ones are ignored. */
    private var searchSeq = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        teamId = intent.getStringExtra(INTENT_TEAM_ID) ?: ""
        teamName = intent.getStringExtra(INTENT_TEAM_NAME) ?: ""
        initView()

    }

    private fun initView() {
        // Opens the keyboard on the search field as soon as the screen is built.
        KeyboardUtils.showSoftInput(mBinding.etSearch)
        mBinding.tvCancel.setOnClickListener {
            finish()
        }
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                Logger.debug("afterTextChanged" + s)
                if (s.toString().isNotEmpty()) {
                    // A new keyword always starts again from the first page.
                    pageIndex = 1
                    search(s.toString())
                } else {
                    // Bumping the sequence makes any response still in flight for the old text get
                    // ignored, so it cannot refill the list that was just cleared.
                    searchSeq++
                    adapter.setTasks(ArrayList())
                }

            }
        })

        mBinding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBinding.recyclerView.adapter = adapter
        // Destructuring is by position through the item's component functions, so this order must
        // match how the item type declares them. Null fields default to 0 or "".
        adapter.setClickListener { (collectType, endTime, taskType, startTime, status, taskId, taskName) ->
            val intent = TeamTaskIntent(
                taskId,
                teamId,
                teamName,
                taskName,
                status ?: 0,
                collectType ?: 0,
                startTime ?: "",
                endTime ?: "",
                taskType ?: 0
            )
            TeamTaskReceiveListActivity.start(this, intent)
            KeyboardUtils.hideSoftInput(this)
            // Finishing here means going back from the opened task skips this search screen.
            finish()
        }
        mBinding.refreshLayout.setOnRefreshListener {
            pageIndex = 1
            search(mBinding.etSearch.text.toString())
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            // The page is raised before search runs, and search captures its value for this
            // request.
            pageIndex++
            search(mBinding.etSearch.text.toString())
        }
    }


    private fun search(str: String) {

        // Empty text only stops the indicators and sends no request.
        if (str.isEmpty()) {
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            return
        }
        // Example: typing "ab" sends "a" with seq 1, then "ab" with seq 2. If the "a" response
        // arrives last, 1 != 2 and it is dropped. The page is captured too, because pageIndex may
        // change before the response comes back.
        val seq = ++searchSeq
        val page = pageIndex
        viewModel.getTaskList(page, 10, -1, 0, str, teamId = teamId).observe(this){
            // Responses to superseded requests are ignored.
            if (seq != searchSeq) return@observe
            if (it.result == 0) {
                Logger.info("搜索列表-请求响应成功")
                val items: List<TaskManagement> = it.value.list ?: ArrayList()
                // 获取数据
                val isFinish = (it.value as TeamTaskListResp).list?.size ?: 0 < 10
                if (page == 1) {
                    adapter.setTasks(items)
                    mBinding.refreshLayout.finishRefresh()
                    // On page 1 this either turns load-more back on or marks that there is no more
                    // data, depending on whether the page was full.
                    mBinding.refreshLayout.setNoMoreData(isFinish)

                } else {
                    adapter.addTasks(items)
                    // This ends at once as a success and passes on whether this page was the last
                    // one.
                    mBinding.refreshLayout.finishLoadMore(0, true, isFinish)
                }
            } else {
                Logger.error("任务列表加载失败")
                ToastUtils
                    .makeTextRes(this, R.string.request_all_fail, Toast.LENGTH_SHORT)
                    .show()
                // Example: if page 3 fails, pageIndex goes back to 2, so the next load-more asks
                // for page 3 again.
                if (page > 1) pageIndex = page - 1
                // Both indicators are stopped as failed, because this path serves both refresh and
                // load-more.
                mBinding.refreshLayout.finishRefresh(false)
                mBinding.refreshLayout.finishLoadMore(false)
            }
        }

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

        /**
         * 启动[TeamSearchTaskActivity]
         *
         * @param context 上下文
         */
        fun start(context: Context, teamId: String, teamName: String) {
            // The keys match the ones onCreate reads, and the task list uses the team id and name
            // when it builds a TeamTaskIntent.
            val intent = Intent(context, TeamSearchTaskActivity::class.java)
                .apply {
                    putExtra(INTENT_TEAM_ID, teamId)
                    putExtra(INTENT_TEAM_NAME, teamName)
                }

            context.startActivity(intent)
        }
    }
}
