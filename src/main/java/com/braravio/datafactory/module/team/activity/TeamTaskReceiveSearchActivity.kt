/*
 * Searches a team task's received collection records by keyword and lets the user take back a
 * record or cancel a take-back. Each edit of the search field calls loadPage, which asks the view
 * model for pages of ten records and fills the adapter: page 1 replaces the list and later pages
 * are appended. Pull-to-refresh and load-more reuse the current keyword. The adapter's take-back
 * callbacks open a confirm popup whose OK button calls the view model and, on success, updates
 * that row's retrieve status in place. The TeamTaskIntent from start is read in onCreate before
 * initView, because every request uses its ids.
 */
package com.braravio.datafactory.module.team.activity

import app.adapter.TaskReceiveAdapter
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braravio.datacollection.R
import com.braravio.datafactory.base.BaseViewBindingActivity
import com.braravio.datafactory.bean.Collect
import com.braravio.datafactory.bean.TeamTaskDetailsListResp
import com.braravio.datafactory.databinding.ActivityTeamTaskReceiveSearchBinding
import com.braravio.datafactory.mine.bean.TeamTaskIntent
import com.braravio.datafactory.view.xpopup.TwoOptionPopup
import com.lxj.xpopup.XPopup
import com.braravio.datafactory.App
import app.collect.util.KeyboardUtils
import log.Logger
import app.network.ApiResult
import toast.ToastUtils
import app.viewmodel.TeamTaskReceiveListViewModel
import app.viewmodel.TeamTaskReceiveListViewModelFactory

class TeamTaskReceiveSearchActivity :
    BaseViewBindingActivity<ActivityTeamTaskReceiveSearchBinding>() {

    companion object Launcher {
        /**
         * Stores obj under "INTENT_OBJ", the same key onCreate reads it back from.
         */
        fun start(context: Context, obj: TeamTaskIntent) {
            context.startActivity(
                Intent(
                    context,
                    TeamTaskReceiveSearchActivity::class.java
                ).also {
                    it.putExtra("INTENT_OBJ", obj)
                })
        }
    }

    /**
     * Last requested page. Load-more pre-increments it, and a failed later page rolls it back so
     * the next load-more asks for the same page again.
     */
    private var page = 1

    private var adapter = TaskReceiveAdapter()

    /**
     * Latest text of the search field. loadPage compares each reply's keyword against it to
     * discard replies for older text.
     */
    private var keyword: String = ""
    private var taskIntent = TeamTaskIntent()

    private val viewModel by viewModels<TeamTaskReceiveListViewModel> { TeamTaskReceiveListViewModelFactory }

    /**
     * state 1 asks for a take-back and 0 cancels one. Missing team, task or collect ids are sent
     * as empty strings, and position is the adapter row to update.
     */
    private fun showTakeBackDialog(
        collect: Collect?, message: String, state: Int, position: Int
    ) {
        KeyboardUtils.hideKeyboard(this)
        XPopup.Builder(this).asCustom(
            TwoOptionPopup(
                this,
                message,
                leftText = getString(R.string.ok),
                leftColor = Color.parseColor("#A0A8B5"),
                rightText = getString(R.string.data_cancel),
                rightColor = Color.parseColor("#36B99F"),
                leftClick = {
                    viewModel.takeBack(
                        teamId = taskIntent.teamId ?: "",
                        taskId = taskIntent.taskId ?: "",
                        collectId = collect?.collectId ?: "",
                        status = state
                    ).observe(this) {
                        // Errors show the server message. On success, state 1 marks the row with
                        // retrieve status 1 and shows the take-back toast; any other state marks
                        // it 2 and shows the cancel toast.
                        if (it is ApiResult.Error) {
                            ToastUtils.makeText(this, it.errorMessage, 0).show()
                        } else if (it is ApiResult.Success) {
                            val message = if (state == 1) {
                                adapter.updateRetrieveStatus(position, 1)
                                App.getAppContext().getString(R.string.take_back_success)
                            } else {
                                adapter.updateRetrieveStatus(position, 2)
                                App.getAppContext().getString(R.string.un_take_back_success)
                            }
                            ToastUtils.makeText(this, message, 0).show()
                        }
                    }
                },
            )
        ).show()
    }

    private fun initView() {
        KeyboardUtils.showKeyboard(mBinding.etSearch)
        mBinding.tvCancel.setOnClickListener(View.OnClickListener {
            finish()
        })
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int, before: Int, count: Int
            ) {
            }

            // Every edit starts a new page-1 request, and clearing the field empties the list
            // without a request. For example, typing "ab" sends requests for "a" and "ab"; when
            // the "a" reply arrives it no longer matches keyword and is dropped.
            override fun afterTextChanged(s: Editable) {
                Logger.debug("afterTextChanged" + s)
                keyword = s.toString()
                if (keyword.isNotEmpty()) {
                    loadPage(keyword, 1)
                } else {
                    adapter.setData(null, null, false)
                }
            }
        })
        mBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(
                this@TeamTaskReceiveSearchActivity, RecyclerView.VERTICAL, false
            )
            adapter = this@TeamTaskReceiveSearchActivity.adapter
        }

        adapter.takeBackListener = object : TaskReceiveAdapter.TakeBackListener {
            override fun onTakeBack(collect: Collect?, position: Int) {
                val message = getString(R.string.take_back_text)
                showTakeBackDialog(collect, message, 1, position)
            }

            override fun onUnTakeBack(collect: Collect?, position: Int) {
                val message = getString(R.string.cancel_take_back_text)
                showTakeBackDialog(collect, message, 0, position)
            }
        }

        // Refresh reloads page 1 for whatever keyword is current.
        mBinding.refreshLayout.setOnRefreshListener { loadPage(keyword, 1) }

        // ++page advances before the call, so with page at 2 this requests page 3.
        mBinding.refreshLayout.setOnLoadMoreListener { loadPage(keyword, ++page) }
    }

    /**
     * 加载数据
     */
    private fun loadPage(keyword: String, targetPage: Int) {

        // Nothing is requested for an empty keyword.
        if (keyword.isEmpty()) {
            return
        }
        page = targetPage
        // 首次加载
        if (targetPage == 1 && !mBinding.refreshLayout.isRefreshing) {
            showLoading()
        }
        viewModel.getTeamReceiveList(
            pageNum = targetPage,
            pageSize = 10,
            taskId = taskIntent.taskId ?: "",
            collectStatus = -1,
            retrieveStatus = -1,
            searchName = keyword
        ).observe(this) {
            // Replies for a keyword that is no longer in the field are dropped; a cleared field
            // has no request left to end the loading state.
            if (keyword != this@TeamTaskReceiveSearchActivity.keyword) {
                if (this@TeamTaskReceiveSearchActivity.keyword.isEmpty()) showLoadSuccess()
                mBinding.refreshLayout.finishRefresh()
                mBinding.refreshLayout.finishLoadMore()
                return@observe
            }
            // A result of 0 counts as success, and value is then cast to TeamTaskDetailsListResp.
            if (it.result == 0) {
                val resp = it.value as TeamTaskDetailsListResp
                val listData = resp.collectList
                // An empty list shows the empty state on any page, including a later load-more
                // page.
                if (listData.isNullOrEmpty()) {
                    mBinding.refreshLayout.finishRefresh()
                    mBinding.refreshLayout.finishLoadMore()
                    showEmpty("未搜索到对应记录")
                } else {
                    showLoadSuccess()
                    // Page 1 replaces the adapter data and sets no-more-data from isLastPage.
                    // Later pages append and close load-more with the same flag. A null isLastPage
                    // counts as more data.
                    if (targetPage == 1) {
                        mBinding.refreshLayout.finishRefresh()
                        // 设置是否全部加载完成
                        mBinding.refreshLayout.setNoMoreData(resp.isLastPage == true)

                        adapter.setData(resp, taskIntent, false)
                    } else {
                        adapter.appendData(resp, taskIntent)
                        // true表示数据是成功的
                        mBinding.refreshLayout.finishLoadMore(0, true, resp.isLastPage == true)
                    }

                }
            } else {
                showLoadFailed(it.errorMsg)
                // The rollback applies only if no newer load has changed page since. For example,
                // if page 3 fails while page is still 3, page goes back to 2.
                if (targetPage > 1 && page == targetPage) {
                    page = targetPage - 1
                }
                mBinding.refreshLayout.finishRefresh(false)
                mBinding.refreshLayout.finishLoadMore(false)
            }
        }

    }

    /**
     * The base class draws the loading, empty and failed states over the refresh layout.
     */
    override fun getLoadingView(): View = mBinding.refreshLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the extra, an empty TeamTaskIntent is used, so requests carry empty team and
        // task ids.
        taskIntent = intent.getParcelableExtra<TeamTaskIntent>("INTENT_OBJ") ?: TeamTaskIntent()
        initView()
    }

}
