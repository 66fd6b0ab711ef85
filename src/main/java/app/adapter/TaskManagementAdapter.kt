/*
 * Lists TaskManagement items in a RecyclerView, showing name, collect type, time range and a
 * coloured status label, and passes the tapped item to an optional click callback. The adapter
 * owns its own mutable list: addTasks appends to it, setTasks replaces it, and both redraw every
 * row with notifyDataSetChanged. The callback is read when a click happens, not at bind time, so
 * it can be set before or after data arrives.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.collect.util.UiUtils
import com.braravio.datacollection.R
import com.braravio.datafactory.bean.TaskManagement
import com.braravio.datafactory.databinding.ItemTaskManagementBinding

class TaskManagementAdapter : RecyclerView.Adapter<TaskManagementAdapter.TaskViewHolder>() {

    //数据源
    private val tasks: MutableList<TaskManagement> = ArrayList()

    fun addTasks(dataList: List<TaskManagement>) {
        tasks.addAll(dataList)
        notifyDataSetChanged()
    }

    fun setTasks(dataList: List<TaskManagement>) {
        tasks.clear()
        tasks.addAll(dataList)
        notifyDataSetChanged()
    }

    /**
     * Null until setClickListener is called; taps before that do nothing.
     */
    private var clickListener: ((taskManagement: TaskManagement) -> Unit)? = null
    fun setClickListener(rvItemClickListener: (taskManagement: TaskManagement) -> Unit) {
        this.clickListener = rvItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskViewHolder {
        val binding =
            ItemTaskManagementBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TaskViewHolder(binding)

    }

    override fun onBindViewHolder(holder: TaskViewHolder, position: Int) {
        val data = tasks[position]
        val context = holder.binding.tvTaskName.context
        data.let {
            holder.binding.tvTaskName.text = it.taskName
            // A null taskType is passed to UiUtils.getCollectTypeName as -1.
            holder.binding.tvTaskType.text = UiUtils.getCollectTypeName(it.taskType ?: -1)
            holder.binding.tvData.text =
                context.getString(R.string.new_home_task_adapter_to, it.startTime, it.endTime)
            holder.binding.tvTaskStateText.text = context.getString(R.string.state_colon)
            // Grey is set first so statuses 4, 5 and any unknown value keep it. Without this
            // reset, a recycled row would keep the colour of the task it showed before.
            holder.binding.tvTaskState.setTextColor(context.getColor(R.color.color_FF888888))
            // Despite its name, taskStateColor holds the label text. Branches 1 to 3 also override
            // the colour. For example, status 2 shows the down_shelves text in color_68, and any
            // status other than 1 to 5 shows an empty label.
            val taskStateColor = when (it.status) {
                1 -> {
                    holder.binding.tvTaskState.setTextColor(context.getColor(R.color.color_FF56C5A2))
                    context.getString(R.string.up_shelves)
                }

                2 -> {
                    holder.binding.tvTaskState.setTextColor(context.getColor(R.color.color_68))
                    context.getString(R.string.down_shelves)
                }

                3 -> {
                    holder.binding.tvTaskState.setTextColor(context.getColor(R.color.color_FF69A5F6))
                    context.getString(R.string.task_state_over)
                }

                4 -> {
                    context.getString(R.string.task_suspend)
                }

                5 -> {
                    context.getString(R.string.task_expire)
                }

                else -> {
                    ""
                }
            }
            holder.binding.tvTaskState.text = taskStateColor
            // The lambda captures the bound task, so the callback receives the item itself rather
            // than a position.
            holder.binding.cvItemLayout.setOnClickListener { _ ->
                clickListener?.invoke(it)
            }
        }
    }

    override fun getItemCount(): Int {
        return tasks.size

    }

    class TaskViewHolder(val binding: ItemTaskManagementBinding) :
        RecyclerView.ViewHolder(binding.root)
}
