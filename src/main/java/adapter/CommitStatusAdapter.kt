/*
 * Shows one submission list as rows of tasks: setList replaces every row and redraws the whole
 * list, addData appends a further page and animates only the new range, and onBindViewHolder fills
 * each row from its TaskBean. The status text comes from the constructor's list number, not from
 * the task, so all rows of one adapter show the same status. A tap on a row hands its task to the
 * listener given to setOnItemClickListener.
 */
package adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.collect.util.UiUtils
import com.braravio.datacollection.R
import com.braravio.datafactory.bean.TaskListBeanResp.TaskBean
import com.braravio.datafactory.databinding.ItemHomeTaskBinding

/**
 * The rows of one of "my submissions" lists; [from] is the list (1 not committed, 2 under review,
 * 3 not passed, 4 passed), whose name each row shows as its status.
 */
class CommitStatusAdapter(private val from: Int) : RecyclerView.Adapter<CommitStatusAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemHomeTaskBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Owned by the adapter: setList and addData copy the caller's elements in, and the caller's
     * list object itself is not kept.
     */
    private val tasks = mutableListOf<TaskBean>()
    /**
     * Null until setOnItemClickListener is called, so row taps before that do nothing.
     */
    private var onItemClickListener: ((TaskBean) -> Unit)? = null

    fun setOnItemClickListener(listener: (TaskBean) -> Unit) {
        onItemClickListener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: List<TaskBean>) {
        tasks.clear()
        tasks.addAll(list)
        notifyDataSetChanged()
    }

    fun addData(list: List<TaskBean>?) {
        val start = tasks.size
        // A null page returns here before anything changes or is notified; e.g. 10 rows plus a
        // page of 5 notifies an insert at positions 10 to 14.
        tasks.addAll(list ?: return)
        notifyItemRangeInserted(start, list.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemHomeTaskBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = tasks.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val task = tasks[position]
        val context = holder.itemView.context
        holder.binding.tvTaskTitle.text = task.projectName
        // A missing project type is looked up as 0.
        val typeName = UiUtils.getCollectTypeName(task.projectType ?: 0)
        // With type name X and team T the row reads "X | T"; with a null or empty team only X
        // shows.
        holder.binding.tvTaskTips.text = if (task.teamName.isNullOrEmpty()) typeName else "$typeName | ${task.teamName}"
        holder.binding.tvTaskDate.text =
            String.format(context.getString(R.string.new_home_task_adapter_to), task.starttime, task.endtime)
        // 1, 2 and 3 each pick their own status text; any other value, 4 included, shows the
        // passed status.
        holder.binding.tvTaskTeamStatus.text = when (from) {
            1 -> context.getString(R.string.new_commit_status_un_commit)
            2 -> context.getString(R.string.new_commit_status_checking)
            3 -> context.getString(R.string.new_task_dir_un_tonguo)
            else -> context.getString(R.string.new_commit_status_tongguo)
        }
        // No row in these lists shows the task mark.
        holder.binding.ivTaskMark.visibility = View.GONE
        // The task is captured when the row is bound, so a tap reports the task the row currently
        // shows.
        holder.binding.layoutItem.setOnClickListener { onItemClickListener?.invoke(task) }
    }
}
