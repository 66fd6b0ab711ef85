/*
 * Shows a paged list of member receipts for one team task and lets the user take back an item or
 * cancel a take-back. The task arrives as a TeamTaskIntent extra read in onCreate. Every fetch
 * goes through requestData, which sends the page, the adapter's filter position and the take-back
 * filter to the view model. Page 1 replaces the adapter data and later pages append to it. Filter
 * changes reset state and reload page 1, while refresh and load-more move pageIndex. A take-back
 * passes through a confirm dialog and the view model, and on success only that row's status
 * changes in the adapter.
 */
package com.braravio.datafactory.module.team.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.TaskReceiveAdapter
import com.braravio.datafactory.App
import app.network.ApiResult
import app.viewmodel.TeamTaskReceiveListViewModel
import app.viewmodel.TeamTaskReceiveListViewModelFactory
import com.braravio.datacollection.R
import com.braravio.datafactory.base.BaseViewBindingActivity
import com.braravio.datafactory.bean.Collect
import com.braravio.datafactory.bean.TeamTaskDetailsListResp
import com.braravio.datafactory.databinding.ActivityTeamTaskReceiveListBinding
import com.braravio.datafactory.mine.bean.TeamTaskIntent
import com.braravio.datafactory.view.xpopup.TaskReceiveListTakeBackPopup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import log.Logger
import util.DensityUtils
import toast.ToastUtils

/**
 * 团队任务-任务领制-会员领取列表
 */
class TeamTaskReceiveListActivity : BaseViewBindingActivity<ActivityTeamTaskReceiveListBinding>() {

    companion object Launcher {
        /**
         * Callers must pass a TeamTaskIntent, stored under "INTENT_OBJ", which is the key onCreate
         * reads back.
         */
        fun start(context: Context, obj: TeamTaskIntent) {
            val intent = Intent(context, TeamTaskReceiveListActivity::class.java)
            intent.putExtra("INTENT_OBJ", obj)
            context.startActivity(intent)
        }
    }

    /**
     * Set in onCreate before initView runs. If the extra is missing it is an empty TeamTaskIntent,
     * so taskId and teamId may be null and are then sent as "".
     */
    private lateinit var mIntent: TeamTaskIntent

    private val viewModel: TeamTaskReceiveListViewModel by viewModels { TeamTaskReceiveListViewModelFactory }


    private var adapter: TaskReceiveAdapter = TaskReceiveAdapter()
    /**
     * Holds the page last requested: requestData overwrites it, load-more increments it, and a
     * failed later page rolls it back.
     */
    private var pageIndex: Int = 1

    /*列表筛选回调选中的位置，-1为默认*/
    private var selectedPosition: Int = -1

    /*收回状态筛选 -1全部 0可收回 1已收回*/
    private var takeBackState = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mIntent = getIntent().getParcelableExtra<TeamTaskIntent>("INTENT_OBJ") ?: TeamTaskIntent()
        Logger.e("getIntent  =  $mIntent")
        initView()
    }


    override fun onResume() {
        super.onResume()
        // Reloads page 1 on every resume, including the first one after onCreate, so initView
        // makes no initial request of its own.
        requestData(1)
    }

    private fun initView() {
        mBinding.recyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        mBinding.recyclerView.adapter = adapter
        adapter.takeBackListener = object : TaskReceiveAdapter.TakeBackListener {
            override fun onTakeBack(collect: Collect?, position: Int) {
                showTakeBackConfirm(
                    collect,
                    getString(R.string.take_back_text),
                    1,
                    position
                )
            }

            override fun onUnTakeBack(collect: Collect?, position: Int) {
                showTakeBackConfirm(
                    collect,
                    getString(R.string.cancel_take_back_text),
                    0,
                    position
                )
            }

        }
        // The popup gets takeBackState shifted by one, so the states -1, 0 and 1 arrive as 0, 1
        // and 2. Its four callbacks are, in order, all, can take back, already taken back, and one
        // that only restores the down arrow.
        adapter.textClickCallback = { view ->
            val popup = TaskReceiveListTakeBackPopup(
                this,
                takeBackState + 1,
                {
                    mBinding.refreshLayout.setNoMoreData(false)
                    // Each choice clears the no-more-data flag, stores its filter and reloads page
                    // 1 before relabelling the clicked view.
                    takeBackState = -1
                    requestData(1)
                    view.text = getString(R.string.user_state_all)
                    var drawable = ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.white_triangle_down,
                        null
                    )
                    // setCompoundDrawables draws nothing for a drawable without bounds, so each
                    // drawable gets its intrinsic minimum size first.
                    drawable?.setBounds(
                        0,
                        0,
                        drawable.minimumWidth,
                        drawable.minimumHeight
                    )
                    view.setCompoundDrawables(null, null, drawable, null)
                }, //全部
                {
                    mBinding.refreshLayout.setNoMoreData(false)
                    takeBackState = 0
                    requestData(1)
                    view.text = getString(R.string.can_take_back)
                    var drawable = ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.white_triangle_down,
                        null
                    )
                    drawable?.setBounds(
                        0,
                        0,
                        drawable.minimumWidth,
                        drawable.minimumHeight
                    )
                    view.setCompoundDrawables(null, null, drawable, null)
                }, //可收回
                {
                    mBinding.refreshLayout.setNoMoreData(false)
                    takeBackState = 1
                    requestData(1)
                    view.text = getString(R.string.already_take_back)
                    var drawable = ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.white_triangle_down,
                        null
                    )
                    drawable?.setBounds(
                        0,
                        0,
                        drawable.minimumWidth,
                        drawable.minimumHeight
                    )
                    view.setCompoundDrawables(null, null, drawable, null)
                },  //已收回
                {
                    // This callback leaves the filter and the data alone and only turns the arrow
                    // back down.
                    var drawable = ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.white_triangle_down,
                        null
                    )
                    drawable?.setBounds(
                        0,
                        0,
                        drawable.minimumWidth,
                        drawable.minimumHeight
                    )
                    view.setCompoundDrawables(null, null, drawable, null)
                }
            )

            XPopup.Builder(this).hasShadowBg(false)
                .popupPosition(PopupPosition.Bottom).offsetX(DensityUtils.dpToPx(20))
                .atView(view)
                .asCustom(
                    popup
                )
                .show()
            var drawable =
                ResourcesCompat.getDrawable(resources, R.drawable.white_triangle_up, null)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            view.setCompoundDrawables(null, null, drawable, null)
        }

        // A list filter choice stores the position that requestData sends, resets take-back to -1
        // (all), and reloads from page 1.
        adapter.filterCallback = {
            Logger.d("获取数据%s", it)
            mBinding.refreshLayout.setNoMoreData(false)
            selectedPosition = it
            takeBackState = -1
            requestData(1)
        }

        mBinding.titleBar.setOnLeftClickListener {
            finish()
        }

        mBinding.titleBar.setOnRightClickListener {
            TeamTaskReceiveSearchActivity.start(context = this, mIntent)
        }

        mBinding.refreshLayout.apply {
            setOnRefreshListener {
                pageIndex = 1
                requestData(pageIndex)
            }
            setOnLoadMoreListener {
                // The incremented value is the page that requestData fetches, and it is also
                // stored back into pageIndex.
                pageIndex++
                requestData(pageIndex)
            }
        }
    }

    /**
     * 获取数据
     */
    private fun requestData(pageIndex: Int) {
        // Clears no-more-data before each request so that a new first page can page again. The
        // flag is set again from isLastPage once the response arrives.
        mBinding.refreshLayout.setNoMoreData(false)
        this.pageIndex = pageIndex
        // Page size is fixed at 10. Each call returns fresh data that is observed with this
        // activity as the lifecycle owner.
        viewModel.getTeamReceiveList(
            pageIndex,
            10,
            mIntent.taskId ?: "",
            selectedPosition,
            takeBackState
        ).observe(
            this
        ) { observer ->
            if (observer.result == 0) {
                // A result of 0 means success. In that case the value is cast to
                // TeamTaskDetailsListResp, and the cast throws if the value is any other type.
                val list = observer.value as TeamTaskDetailsListResp
                if (pageIndex == 1) {
                    adapter.setData(list, mIntent)
                    mBinding.refreshLayout.finishRefresh()
                    // A null isLastPage counts as not last, so load-more stays enabled.
                    mBinding.refreshLayout.setNoMoreData(list.isLastPage == true)
                } else {
                    adapter.appendData(list, mIntent)
                    // Finishes load-more at once as a success and passes along whether this was
                    // the last page.
                    mBinding.refreshLayout.finishLoadMore(0, true, list.isLastPage == true)
                }
            } else {
                ToastUtils.makeText(this, observer.errorMsg, Toast.LENGTH_SHORT).show()
                mBinding.refreshLayout.finishRefresh(false)
                mBinding.refreshLayout.finishLoadMore(false)
                // Rolls back only if no newer request has since changed pageIndex. For example, if
                // page 3 fails while pageIndex is still 3, it returns to 2, so the next load-more
                // asks for page 3 again.
                if (pageIndex > 1 && this.pageIndex == pageIndex) {
                    this.pageIndex = pageIndex - 1
                }
            }

        }
    }

    private fun showTakeBackConfirm(
        collect: Collect?,
        takeBackActionText: String,
        takeBackState: Int,
        position: Int
    ) {
        // The lambda is the only listener given; it calls takeBack with the action state and row
        // position unchanged.
        XPopup.Builder(this)
            .asConfirm(
                getString(R.string.dialog_default_title),
                takeBackActionText,
                getString(R.string.ok),
                getString(R.string.data_cancel),
                null, {
                    takeBack(collect, takeBackState, position)
                }, false, R.layout.dialog_default
            ).show()
    }

    /**
     * 收回或取消收回
     * takeBackState
     * 1收回 0取消收回
     */
    private fun takeBack(collect: Collect?, takeBackState: Int, position: Int) {
        // A null collect sends an empty collectId.
        viewModel.takeBack(
            mIntent.teamId ?: "",
            mIntent.taskId ?: "",
            collect?.collectId ?: "",
            takeBackState
        ).observe(this, { result ->
            if (result is ApiResult.Success) {
                var message: String
                if (takeBackState == 1) {
                    // The adapter stores its own status codes: take-back (state 1) sets status 1,
                    // and cancel (state 0) sets status 2.
                    adapter.updateRetrieveStatus(position, 1)
                    message = App.getAppContext().getString(R.string.take_back_success)
                } else {
                    adapter.updateRetrieveStatus(position, 2)
                    message = App.getAppContext().getString(R.string.un_take_back_success)
                }
                ToastUtils.makeText(this, message, Toast.LENGTH_SHORT).show()
            } else if (result is ApiResult.Error) {
                // Results that are neither Success nor Error leave the list unchanged and show no
                // message.
                ToastUtils.makeText(this, result.errorMessage, Toast.LENGTH_SHORT).show()
            }
        })
    }
}
