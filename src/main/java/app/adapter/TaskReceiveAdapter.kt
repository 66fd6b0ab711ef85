/*
 * Shows a team task's collection records in a RecyclerView, optionally preceded by one header row
 * that summarizes the task and holds five status filter tabs. setData replaces the records and
 * decides whether the header exists, appendData adds more records, and both rebind the whole list.
 * updateRetrieveStatus patches one record after a take-back action. When showHeader is true the
 * header occupies adapter position 0, so every list position is shifted by one when indexing
 * collects. Tab taps and the take-back button do no filtering or data work here; they report
 * through filterCallback, textClickCallback and takeBackListener.
 */
package app.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.collect.util.UiUtils
import log.Logger
import com.braravio.datacollection.R
import com.braravio.datafactory.App
import com.braravio.datafactory.bean.Collect
import com.braravio.datafactory.bean.TeamTaskDetailsListResp
import com.braravio.datafactory.databinding.ItemTaskReceiveHeadBinding
import com.braravio.datafactory.databinding.ItemTaskReceiveListBinding
import com.braravio.datafactory.mine.bean.TeamTaskIntent
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class TaskReceiveAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Two distinct view type ids; getItemViewType returns the header id only for position 0 while
     * showHeader is true.
     */
    private val VIEW_TYPE_HEAD = 0X0002ca
    private val VIEW_TYPE_LIST = 0X0002cb
    /**
     * Header inputs from the last setData or appendData call; the header bind stops early while
     * either is null, and taskIntent.projectType also picks the count label of every list row.
     */
    private var taskDetails: TeamTaskDetailsListResp? = null
    private var taskIntent: TeamTaskIntent? = null
    /**
     * When true, position 0 is the header and record i sits at position i + 1; a new adapter
     * starts false, but setData defaults it to true.
     */
    private var showHeader: Boolean = false
    /**
     * Receives the code of the tapped header tab, which is always filterState minus 2: tabs 1 to 5
     * send -1, 0, 1, 2 and 3.
     */
    var filterCallback: ((Int) -> Unit)? = null

    /**
     * Called with the header's tvClick view when that view is tapped.
     */
    var textClickCallback: ((v: TextView) -> Unit)? = null

    /**
     * Notified by a row's take-back button with the record and its adapter position.
     */
    var takeBackListener: TakeBackListener? = null
    /**
     * Records behind the list rows; setData clears it before filling, while appendData only adds,
     * so repeated appendData calls keep growing it.
     */
    private val collects = mutableListOf<Collect>()

    // 当前选中的过滤状态 1 全部 2 未提交 3 进行中 4 未通过 5通过
    private var filterState = 1

    /**
     * Holds the binding of the single header row.
     */
    class HeadViewHolder(val binding: ItemTaskReceiveHeadBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holds the binding of one record row.
     */
    class ListViewHolder(val binding: ItemTaskReceiveListBinding) :
        RecyclerView.ViewHolder(binding.root)


    /**
     * Only the header view type gets the header layout; every other view type is inflated as a
     * record row.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        if (viewType == VIEW_TYPE_HEAD) {
            val binding = ItemTaskReceiveHeadBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return HeadViewHolder(binding)
        } else {
            val binding = ItemTaskReceiveListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ListViewHolder(binding)
        }
    }

    @SuppressLint("BinaryOperationInTimber", "SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any exception while binding is caught and logged, so a bad record leaves its row partly
        // bound instead of crashing the list.
        try {
            when (getItemViewType(position)) {
                VIEW_TYPE_HEAD -> {
                    val headHolder = holder as HeadViewHolder
                    // Without both header sources the header keeps whatever it showed from its
                    // previous bind.
                    val taskDetail = taskDetails ?: return
                    val task = taskIntent ?: return
                    headHolder.binding.apply {
                        tvTaskName.text = task.taskName
                        // A null project type is treated as type 0 when choosing its display name.
                        tvDesc1.text =
                            "${UiUtils.getCollectTypeName(task.projectType ?: 0)} | ${
                                UiUtils.getAppContext().getString(R.string.totalNumber)
                            }${taskDetail.joinNumber}"
                        // Task state 0 to 5 picks a state label and any other value gives an empty
                        // label; the start and end times are then placed into a formatted string
                        // resource.
                        tvDesc2.text =
                            "${
                                when (task.state) {
                                    0 -> UiUtils.getAppContext().getString(R.string.not_ready)
                                    1 -> UiUtils.getAppContext().getString(R.string.up_shelves)
                                    2 -> UiUtils.getAppContext().getString(R.string.down_shelves)
                                    3 -> UiUtils.getAppContext().getString(R.string.task_state_over)
                                    4 -> UiUtils.getAppContext().getString(R.string.task_suspend)
                                    5 -> UiUtils.getAppContext().getString(R.string.task_expire)
                                    else -> ""
                                }
                            } | ${
                                UiUtils.getAppContext().getString(
                                    R.string.new_home_task_adapter_to,
                                    task.startTime,
                                    task.endTime
                                )
                            }"
                        // Each count is padded with one space on both sides.
                        tvTotalReceiveNum.text = " ${taskDetail.receiveNumber} "
                        tvNotCommitNum.text = " ${taskDetail.noSubmitNumber} "
                        tvInProgressNum.text = " ${taskDetail.checkNumber} "
                        tvNotPassNum.text = " ${taskDetail.noPassNumber} "
                        tvPassNum.text = " ${taskDetail.passNumber} "

                        // 重置所有颜色为默认色
                        fun resetTextColors() {
                            // Restores the default count color and the default label color on all
                            // five tabs, so afterwards at most one tab carries the highlight.
                            tvTotalReceiveNum.setTextColor(Color.parseColor("#30394A"))
                            tvNotCommitNum.setTextColor(Color.parseColor("#30394A"))
                            tvInProgressNum.setTextColor(Color.parseColor("#30394A"))
                            tvNotPassNum.setTextColor(Color.parseColor("#30394A"))
                            tvPassNum.setTextColor(Color.parseColor("#30394A"))
                            tvTotalReceive.setTextColor(Color.parseColor("#686868"))
                            tvNotCommit.setTextColor(Color.parseColor("#686868"))
                            tvInProgress.setTextColor(Color.parseColor("#686868"))
                            tvNotPass.setTextColor(Color.parseColor("#686868"))
                            tvPass.setTextColor(Color.parseColor("#686868"))
                        }

                        // 根据当前过滤状态设置默认选中
                        resetTextColors()
                        // Re-applies the highlight from the stored filterState, so a rebind after
                        // notifyDataSetChanged keeps the tab the user last chose; a value outside
                        // 1 to 5 leaves every tab in default colors.
                        when (filterState) {
                            1 -> {
                                tvTotalReceiveNum.setTextColor(Color.parseColor("#36B99F"))
                                tvTotalReceive.setTextColor(Color.parseColor("#36B99F"))
                            }

                            2 -> {
                                tvNotCommitNum.setTextColor(Color.parseColor("#36B99F"))
                                tvNotCommit.setTextColor(Color.parseColor("#36B99F"))
                            }

                            3 -> {
                                tvInProgressNum.setTextColor(Color.parseColor("#36B99F"))
                                tvInProgress.setTextColor(Color.parseColor("#36B99F"))
                            }

                            4 -> {
                                tvNotPassNum.setTextColor(Color.parseColor("#36B99F"))
                                tvNotPass.setTextColor(Color.parseColor("#36B99F"))
                            }

                            5 -> {
                                tvPassNum.setTextColor(Color.parseColor("#36B99F"))
                                tvPass.setTextColor(Color.parseColor("#36B99F"))
                            }
                        }


                        // Each tab click reports its code, stores the new filterState and recolors
                        // the tabs in place without a rebind; tabs 1, 2 and 4 show tvClick with
                        // the all-state text, tabs 3 and 5 hide it.
                        layout1.setOnClickListener {
                            // The callback fires before the colors change, so the owner sees the
                            // new code while the old tab is still highlighted.
                            filterCallback?.invoke(-1)
                            resetTextColors()
                            filterState = 1
                            tvTotalReceiveNum.setTextColor(Color.parseColor("#36B99F"))
                            tvTotalReceive.setTextColor(Color.parseColor("#36B99F"))
                            tvClick.visibility = View.VISIBLE
                            tvClick.text =
                                UiUtils.getAppContext().getString(R.string.user_state_all)
                            SensorsDataAutoTrackHelper.trackViewOnClick(it)
                        }
                        layout2.setOnClickListener {
                            filterCallback?.invoke(0)
                            resetTextColors()
                            filterState = 2
                            tvNotCommitNum.setTextColor(Color.parseColor("#36B99F"))
                            tvNotCommit.setTextColor(Color.parseColor("#36B99F"))
                            tvClick.visibility = View.VISIBLE
                            tvClick.text =
                                UiUtils.getAppContext().getString(R.string.user_state_all)
                            SensorsDataAutoTrackHelper.trackViewOnClick(it)
                        }
                        layout3.setOnClickListener {
                            filterCallback?.invoke(1)
                            resetTextColors()
                            filterState = 3
                            tvInProgressNum.setTextColor(Color.parseColor("#36B99F"))
                            tvInProgress.setTextColor(Color.parseColor("#36B99F"))
                            tvClick.visibility = View.GONE
                            SensorsDataAutoTrackHelper.trackViewOnClick(it)
                        }
                        layout4.setOnClickListener {
                            filterCallback?.invoke(2)
                            resetTextColors()
                            filterState = 4
                            tvNotPassNum.setTextColor(Color.parseColor("#36B99F"))
                            tvNotPass.setTextColor(Color.parseColor("#36B99F"))
                            tvClick.visibility = View.VISIBLE
                            tvClick.text =
                                UiUtils.getAppContext().getString(R.string.user_state_all)
                            SensorsDataAutoTrackHelper.trackViewOnClick(it)
                        }
                        layout5.setOnClickListener {
                            filterCallback?.invoke(3)
                            resetTextColors()
                            filterState = 5
                            tvPassNum.setTextColor(Color.parseColor("#36B99F"))
                            tvPass.setTextColor(Color.parseColor("#36B99F"))
                            tvClick.visibility = View.GONE
                            SensorsDataAutoTrackHelper.trackViewOnClick(it)
                        }
                        // tvClick only forwards itself; its text and visibility are set by the tab
                        // clicks above.
                        tvClick.setOnClickListener {
                            textClickCallback?.invoke(tvClick)
                            SensorsDataAutoTrackHelper.trackViewOnClick(it)
                        }

                    }
                }

                VIEW_TYPE_LIST -> {
                    val listHolder = holder as ListViewHolder

                    // Converts the adapter position into a record index: with the header, position
                    // 5 reads collects[4]; without it, position 5 reads collects[5].
                    val collect = if (showHeader) {
                        collects[position - 1]
                    } else {
                        collects[position]
                    }
                    // Types 0 and 1 show collectTextNum under different labels, type 2 shows
                    // videoNumber, and any other or null type shows the adapter position itself.
                    when (taskIntent?.projectType) {
                        0 -> listHolder.binding.tvTextNum.text =
                            App.requireApp().getString(R.string.text_number) + collect.collectTextNum
                        1 -> listHolder.binding.tvTextNum.text =
                            App.requireApp().getString(R.string.allot_number) + collect.collectTextNum
                        2 -> listHolder.binding.tvTextNum.text =
                            App.requireApp().getString(R.string.allot_number) + collect.videoNumber
                        else -> listHolder.binding.tvTextNum.text =
                            App.requireApp().getString(R.string.allot_number) + position
                    }
                    listHolder.binding.tvReceivePerson.text =
                        App.requireApp().getString(R.string.receive_person) + collect.userName + "  " +
                                App.requireApp()
                                    .getString(R.string.collect_person) + collect.collectName
                    listHolder.binding.tvReceivePhone.text = collect.userPhone
                    listHolder.binding.tvReceiveTime.text =
                        UiUtils.getAppContext().getString(R.string.receiveTime) + collect.createTime
                    // Statuses 0 to 3 each set a state label and the task and submitted sentence
                    // counts; only status 2 adds the not-passed count, and any other status leaves
                    // both views as a previous bind left them.
                    when (collect.collectStatus) {
                        0 -> {
                            listHolder.binding.tvTaskState.setText(R.string.un_commit)
                            listHolder.binding.tvTaskSentenceNum.text =
                                App.requireApp()
                                    .getString(R.string.task_sentence_num) + collect.collectDataNumber + App.requireApp()
                                    .getString(R.string.tiao) + " | " +
                                        App.requireApp()
                                            .getString(R.string.submit_sentence_num) + collect.uploadAudioNum + App.requireApp()
                                    .getString(R.string.tiao)
                        }

                        1 -> {
                            listHolder.binding.tvTaskState.setText(R.string.new_commit_status_checking)
                            listHolder.binding.tvTaskSentenceNum.text =
                                App.requireApp()
                                    .getString(R.string.task_sentence_num) + collect.collectDataNumber + App.requireApp()
                                    .getString(R.string.tiao) + " | " +
                                        App.requireApp()
                                            .getString(R.string.submit_sentence_num) + collect.uploadAudioNum + App.requireApp()
                                    .getString(R.string.tiao)
                        }

                        2 -> {
                            listHolder.binding.tvTaskState.setText(R.string.new_task_dir_un_tonguo)
                            listHolder.binding.tvTaskSentenceNum.text =
                                App.requireApp()
                                    .getString(R.string.task_sentence_num) + collect.collectDataNumber + App.requireApp()
                                    .getString(R.string.tiao) + " | " +
                                        App.requireApp()
                                            .getString(R.string.submit_sentence_num) + collect.uploadAudioNum + App.requireApp()
                                    .getString(R.string.tiao) + " | " +
                                        App.requireApp()
                                            .getString(R.string.unpass_sentence_num) + collect.unPassNum + App.requireApp()
                                    .getString(R.string.tiao)
                        }

                        3 -> {
                            listHolder.binding.tvTaskState.setText(R.string.new_commit_status_tongguo)
                            listHolder.binding.tvTaskSentenceNum.text =
                                App.requireApp()
                                    .getString(R.string.task_sentence_num) + collect.collectDataNumber + App.requireApp()
                                    .getString(R.string.tiao) + " | " +
                                        App.requireApp()
                                            .getString(R.string.submit_sentence_num) + collect.uploadAudioNum + App.requireApp()
                                    .getString(R.string.tiao)
                        }
                    }
                    // The button appears only for statuses 0 and 2; there retrieveStatus 0 shows
                    // the take-back text and any other value shows the undo text.
                    if (collect.collectStatus == 0 || collect.collectStatus == 2) {
                        listHolder.binding.btnTakeBack.visibility = View.VISIBLE
                        if (collect?.retrieveStatus == 0) {
                            listHolder.binding.btnTakeBack.setText(R.string.take_back)
                        } else {
                            listHolder.binding.btnTakeBack.setText(R.string.un_take_back)
                        }
                    } else {
                        listHolder.binding.btnTakeBack.visibility = View.GONE
                    }
                    // The action is chosen by comparing the button's current text with the two
                    // strings, so text matching neither sends no callback; the position passed on
                    // is the one bound here, header included.
                    listHolder.binding.btnTakeBack.setOnClickListener {
                        if (listHolder.binding.btnTakeBack.text == App.requireApp()
                                .getString(R.string.take_back)
                        ) {
                            takeBackListener?.onTakeBack(collect,position)
                        } else if (listHolder.binding.btnTakeBack.text == App.requireApp()
                                .getString(R.string.un_take_back)
                        ) {
                            takeBackListener?.onUnTakeBack(collect, position)
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                }

                else -> {}
            }
        } catch (e: Exception) {
            // The failure is both printed and sent to the app logger.
            e.printStackTrace()
            Logger.error("非正常崩溃" + e.message)
        }
    }

    override fun getItemCount(): Int {
        return try {
            // The header adds one item, so a header with no records still yields a count of 1.
            if (showHeader) collects.size + 1 else collects.size
        } catch (e: Exception) {
            if (showHeader) 1 else 0
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Every position other than a shown header is a record row.
        return if (showHeader && position == 0) VIEW_TYPE_HEAD else VIEW_TYPE_LIST
    }

    /**
     * Adds records after the existing ones and replaces both header inputs, but leaves showHeader
     * unchanged.
     */
    fun appendData(taskDetails: TeamTaskDetailsListResp?, taskIntent: TeamTaskIntent?) {
        Logger.info("addData")
        this.taskDetails = taskDetails
        this.taskIntent = taskIntent
        // A null response or a null collectList adds no records.
        taskDetails?.collectList?.let { collects.addAll(it) } ?: collects.addAll(ArrayList())
        notifyDataSetChanged()
    }

    /**
     * position is an adapter position, so the header offset is removed before indexing: with the
     * header, position 3 updates collects[2]. State 1 sets retrieveStatus to 1, which makes the
     * button show the undo text; state 2 sets it back to 0. Any other state changes nothing, but
     * the row is still rebound.
     */
    fun updateRetrieveStatus(position: Int, state: Int) {
        when (state) {
            1 -> {
                if (showHeader) {
                    collects[position - 1].retrieveStatus = 1
                } else {
                    collects[position].retrieveStatus = 1
                }
            }

            2 -> {
                if (showHeader) {
                    collects[position - 1].retrieveStatus = 0
                } else {
                    collects[position].retrieveStatus = 0
                }
            }
        }
        notifyItemChanged(position)
    }


    /**
     * Replaces every record and both header inputs; called with no arguments it leaves a
     * header-only list whose header bind stops early.
     */
    fun setData(
        taskDetails: TeamTaskDetailsListResp? = null,
        taskIntent: TeamTaskIntent? = null,
        showHeader: Boolean = true
    ) {
        Logger.info("setData")
        this.taskDetails = taskDetails
        this.taskIntent = taskIntent
        this.showHeader = showHeader
        // Clearing first makes this a full replacement, unlike appendData.
        collects.clear()
        taskDetails?.collectList?.let { collects.addAll(it) } ?: collects.addAll(ArrayList())
        notifyDataSetChanged()
    }


    /**
     * Both calls receive the record and its adapter position including the header offset, the same
     * position updateRetrieveStatus expects.
     */
    interface TakeBackListener {
        fun onTakeBack(collect: Collect?,position: Int)
        fun onUnTakeBack(collect: Collect?,position: Int)
    }

}
