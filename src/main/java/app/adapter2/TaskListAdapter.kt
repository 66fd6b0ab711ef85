/*
 * Shows the user's tasks, each with a colored status badge, a collect-count summary and a
 * team-and-time line, and hands row taps to a listener. The list starts empty and is filled by
 * appendTasks for further pages or by replaceTasks for a fresh load; both rebind every row. Status
 * text, colors and backgrounds are read from the constructor's context, not from the row's own.
 */
package app.adapter2

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.braravio.datacollection.R
import com.braravio.datafactory.bean.UserTask
import com.braravio.datafactory.databinding.ItemMyTaskListBinding

class TaskListAdapter(private val context: Context, private val waitDeal: Int) :
    RecyclerView.Adapter<TaskListAdapter.TaskViewHolder>() {

    class TaskViewHolder(val binding: ItemMyTaskListBinding) : RecyclerView.ViewHolder(binding.root)

    private val tasks = mutableListOf<UserTask>()
    /**
     * Null until setClickListener is called, so taps do nothing until then; passing null turns
     * clicks off again.
     */
    private var clickListener: ((UserTask) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskViewHolder {
        return TaskViewHolder(ItemMyTaskListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = tasks.size

    @SuppressLint("ResourceAsColor")
    override fun onBindViewHolder(holder: TaskViewHolder, position: Int) {
        val task = tasks[position]
        holder.binding.tvTaskTitle.text = task.taskName

        //状态
        if (task.appStatus == 0 && task.asyncUploadFail == 1) {
            holder.binding.tvTaskStatus.text = context.getString(R.string.upload_again)
            holder.binding.tvTaskStatus.setTextColor(context.getColor(R.color.color_E85252))
            holder.binding.tvTaskStatus.background = context.getDrawable(R.drawable.shape_e85252_solid_border)
        } else if (task.appStatus == 1 && task.status == -3) {
            holder.binding.tvTaskStatus.text = context.getString(R.string.string_task_upload_ing)
            holder.binding.tvTaskStatus.setTextColor(context.getColor(R.color.color_0082ff))
            holder.binding.tvTaskStatus.background = context.getDrawable(R.drawable.shape_0082ff_solid_border)
        } else if (task.appStatus == 0) {
            holder.binding.tvTaskStatus.text = context.getString(R.string.un_commit)
            holder.binding.tvTaskStatus.setTextColor(context.getColor(R.color.color_A0A8B5))
            holder.binding.tvTaskStatus.background = context.getDrawable(R.drawable.shape_a0a8b5_solid_border)
        } else if (task.appStatus == 1) {
            holder.binding.tvTaskStatus.text = context.getString(R.string.new_user_review)
            holder.binding.tvTaskStatus.setTextColor(context.getColor(R.color.color_36B99F))
            holder.binding.tvTaskStatus.background = context.getDrawable(R.drawable.shape_ecfefb_solid_border)
        } else if (task.appStatus == 3) {
            holder.binding.tvTaskStatus.text = context.getString(R.string.string_task_trial_success)
            holder.binding.tvTaskStatus.setTextColor(context.getColor(R.color.color_36B99F))
            holder.binding.tvTaskStatus.background = context.getDrawable(R.drawable.shape_ecfefb_solid_border)
        } else if (task.appStatus == 2) {
            holder.binding.tvTaskStatus.text = context.getString(R.string.string_task_trial_failed)
            holder.binding.tvTaskStatus.setTextColor(context.getColor(R.color.color_E85252))
            holder.binding.tvTaskStatus.background = context.getDrawable(R.drawable.shape_e85252_solid_border)
        } else {
            holder.binding.tvTaskStatus.text = context.getString(R.string.string_error)
            holder.binding.tvTaskStatus.setTextColor(context.getColor(R.color.color_E85252))
            holder.binding.tvTaskStatus.background = context.getDrawable(R.drawable.shape_e85252_solid_border)
        }

        //次数
        if (task.projectType == 0) {
            holder.binding.tvTaskTips.text = context.getString(R.string.string_all_my_task_info_summary, task.collectName, task.number, task.countNum)
        } else {
            holder.binding.tvTaskTips.text = context.getString(R.string.string_all_my_task_info_summary_1, task.collectName, task.number, task.countNum)
        }

        //团队|时间
        holder.binding.tvTaskDate.text =
            if (task.teamName != null && !TextUtils.isEmpty(task.teamName)) task.teamName + " | " + task.createTime
            else task.createTime

        // The task is captured at bind time, so the listener receives this row's task as of its
        // last bind.
        holder.binding.layoutItem.setOnClickListener {
            clickListener?.invoke(task)
        }
    }

    /**
     * Adds a page after the current tasks without removing any.
     */
    fun appendTasks(dataList: List<UserTask>) {
        this.tasks.addAll(dataList)
        notifyDataSetChanged()
    }

    /**
     * Clears before adding, so the list shows only dataList; an empty dataList leaves the list
     * empty.
     */
    fun replaceTasks(dataList: List<UserTask>) {
        this.tasks.clear()
        this.tasks.addAll(dataList)
        notifyDataSetChanged()
    }

    fun setClickListener(listener: ((UserTask) -> Unit)?) {
        this.clickListener = listener
    }
}
