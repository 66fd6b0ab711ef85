/*
 * Lists the collected people of one task under a header row that summarizes the task and its
 * per-state submission counts. Position 0 is always the header, and every later position maps to
 * items[position - 1]. So the row count is the list size plus one, even when the list is empty.
 * updateData feeds both parts: it replaces or extends the people list and swaps in the response
 * whose counts and total the header shows. Row taps, edit taps and the header's detail tap go to
 * the Callback set with setCallback, while the header's count labels open CommitStatusActivity
 * directly.
 */
package app.adapter2

import android.annotation.SuppressLint
import android.text.TextUtils
import com.braravio.datafactory.mine.ui.CommitStatusActivity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.braravio.datacollection.R
import com.braravio.datafactory.App
import com.braravio.datafactory.bean.CollectUserInfoBean
import com.braravio.datafactory.bean.SubTaskListResp
import com.braravio.datafactory.bean.TaskListBeanResp
import com.braravio.datafactory.databinding.ItemSubTaskHeadBinding
import com.braravio.datafactory.databinding.ItemSubTaskListBinding
import com.braravio.datafactory.util.click
import app.callback.Callback
import app.collect.util.UiUtils
import java.util.concurrent.TimeUnit

class SubTaskAdapter(private val taskBean: TaskListBeanResp.TaskBean) :
    androidx.recyclerview.widget.RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These values are only compared in getItemViewType and onCreateViewHolder, so any two
     * distinct values would work.
     */
    companion object {
        private const val LIST_TYPE = 101
        private const val HEADER_TYPE = 100
    }

    /**
     * Holds the people rows only; the header is not stored here, which is why row indexes are
     * shifted by one.
     */
    private val items = mutableListOf<CollectUserInfoBean>()
    /**
     * Stays null until setCallback is called; every handler uses a safe call, so taps do nothing
     * before then.
     */
    private var callback: Callback? = null
    /**
     * Holds the latest page's response and is read only by the header; it starts
     * default-constructed so the header can bind before the first updateData.
     */
    private var resp: SubTaskListResp = SubTaskListResp()

    class UserViewHolder(val binding: ItemSubTaskListBinding) : RecyclerView.ViewHolder(binding.root)
    class HeadViewHolder(val binding: ItemSubTaskHeadBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size + 1

    /**
     * Builds the prefix string followed by the place parts joined by dashes, skipping empty parts
     * and leaving out the country when it matches one of the listed mainland spellings. For
     * example, ("France", "P", "C", "") gives prefix + "France-P-C", while ("中国", "P", "C", "D")
     * gives prefix + "P-C-D".
     */
    private fun formatAddress(country: String, province: String, city: String, district: String): String {
        return StringBuilder().apply {
            append(UiUtils.getAppContext().getString(R.string.string_birth_place))
            //国家
            if (country.isNotEmpty()
                && !country.contains("中国大陆")
                && country != "中国"
                && country != "Chinese Mainland"
            ) {
                //中国默认隐藏
                append(country, "-")
            }
            //省份
            if (province.isNotEmpty()) {
                append(province)
            }
            //城市
            if (city.isNotEmpty()) {
                append("-", city)
            }
            //区域
            if (district.isNotEmpty()) {
                append("-", district)
            }
        }.toString()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is UserViewHolder) {
            // Subtract one to skip the header at position 0.
            val data = items[position - 1]
            // A collectSex of 1 maps to male, 0 maps to female, and any other value gets the
            // neutral label.
            var sexStringId = R.string.sex_normal
            if (data.collectSex == 1) sexStringId = R.string.male
            else if (data.collectSex == 0) sexStringId = R.string.female
            // Reads as name, sex and age plus the year suffix; for example, collectName "A",
            // collectSex 1 and collectAge 30 give "A | <male text> | 30<year text>".
            holder.binding.tvName.text = "${data.collectName} | ${App.requireApp().getString(sexStringId)} | ${data.collectAge}${App.requireApp().getString(R.string.year)}"
            // The project type picks the counter: type 0 shows textNumber, 1 shows allotNumber, 2
            // shows videoNumber, and any other type shows the adapter position itself.
            when (taskBean.projectType) {
                0 -> {
                    holder.binding.tvTextNum.text = App.requireApp().getString(R.string.text_number) + data.textNumber
                }
                1 -> {
                    holder.binding.tvTextNum.text = App.requireApp().getString(R.string.allot_number) + data.allotNumber
                }
                2 -> {
                    holder.binding.tvTextNum.text = App.requireApp().getString(R.string.allot_number) + data.videoNumber
                }
                else -> {
                    holder.binding.tvTextNum.text = App.requireApp().getString(R.string.allot_number) + position
                }
            }
            holder.binding.tvDataNumLen.text = App.requireApp().getString(R.string.dataNumbers,data.textNum)
            // Null location fields become empty strings, which formatAddress then skips.
            holder.binding.tvAddress.text = formatAddress(
                data.collectCountry ?: "",
                data.collectProvince ?: "",
                data.collectCity ?: "",
                data.collectTown ?: "")
            // Each bind subscribes to the row's clicks; throttleFirst passes the first tap and
            // drops further taps for one second, so a quick double tap fires the callback once.
            holder.binding.cvItemLayout.click().throttleFirst(1, TimeUnit.SECONDS).subscribe {
                callback?.onItemClick(data)
            }
            holder.binding.btnEditPersonInfo.click().throttleFirst(1, TimeUnit.SECONDS).subscribe {
                // Null fields are sent as 0, or as an empty id.
                callback?.onItemInfoEdit(
                    data.status ?: 0,
                    data.collectId ?: "",
                    data.forceRecover ?: 0,
                    data.retrieveStatus ?: 0)
            }
        } else if (holder is HeadViewHolder) {
            // Each count is padded with a space on both sides.
            holder.binding.tvUnCommit.text = " ${resp.no_submit_num} "
            holder.binding.tvUnPass.text = " ${resp.no_pass_num} "
            holder.binding.tvChecking.text = " ${resp.check_num} "
            holder.binding.tvPass.text = " ${resp.pass_num} "
            // Each count opens the user's tasks in that state (CommitStatusActivity's lists 1-4).
            holder.binding.tvUnCommit.setOnClickListener { CommitStatusActivity.start(it.context, 1) }
            holder.binding.tvChecking.setOnClickListener { CommitStatusActivity.start(it.context, 2) }
            holder.binding.tvUnPass.setOnClickListener { CommitStatusActivity.start(it.context, 3) }
            holder.binding.tvPass.setOnClickListener { CommitStatusActivity.start(it.context, 4) }
            holder.binding.tvTaskTitle.text = taskBean.projectName
            val team = taskBean.teamName ?: ""
            // With a non-empty teamName the line reads "<type name> | team"; otherwise it shows
            // only the type name, which is null when projectType is null.
            holder.binding.tvTaskType.text = if (!TextUtils.isEmpty(team)) {
                "${taskBean.projectType?.let { UiUtils.getCollectTypeName(it) }} | $team"
            } else {
                taskBean.projectType?.let { UiUtils.getCollectTypeName(it) }
            }
            // The total is followed by a non-breaking space rather than a plain one.
            holder.binding.tvTaskNum.text = "${resp.total}\u00a0"
            holder.binding.tvDate.text = App.requireApp().getString(R.string.new_home_task_adapter_to,taskBean.starttime,taskBean.endtime)
            // The demand area goes through detailClickReport to the callback instead of opening a
            // screen itself.
            holder.binding.lytDemand.setOnClickListener { detailClickReport() }
        }
    }

    private fun detailClickReport() {
        callback?.onDetailClick()
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) HEADER_TYPE else LIST_TYPE
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            HEADER_TYPE -> {
                HeadViewHolder(ItemSubTaskHeadBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            else -> {
                UserViewHolder(ItemSubTaskListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }
    }

    /**
     * When loadMore is false the list is cleared first; when it is true the new page is appended.
     * In both cases resp is replaced, so the header shows the latest page's counts and total, and
     * a null collectUserInfoList adds nothing. notifyDataSetChanged then rebinds every row, the
     * header included.
     */
    fun updateData(resp: SubTaskListResp, loadMore: Boolean) {
        if (!loadMore) {
            items.clear()
        }
        this.resp = resp
        items.addAll(resp.collectUserInfoList ?: arrayListOf())
        notifyDataSetChanged()
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }
}
