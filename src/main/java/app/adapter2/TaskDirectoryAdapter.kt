/*
 * Shows task details as numbered rows of their audio text, with reject reasons and a status badge.
 * It reports the position of a tapped row to the listener set through setOnItemClickListener.
 * setDetails replaces the whole list and redraws it. The comeFrom value given at construction only
 * changes which badge image marks an item that has a path.
 */
package app.adapter2

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.braravio.datacollection.R
import com.braravio.datafactory.data.db.Detail
import com.braravio.datafactory.databinding.ItemTaskDirectoryBinding
import com.jakewharton.rxbinding3.view.clicks
import java.util.concurrent.TimeUnit

class TaskDirectoryAdapter(private val comeFrom: Int) : RecyclerView.Adapter<TaskDirectoryAdapter.TaskDirectoryViewHolder>() {

    private val details = ArrayList<Detail>()
    private var onItemClickListener: ((Int) -> Unit)? = null

    class TaskDirectoryViewHolder(val binding: ItemTaskDirectoryBinding) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("DefaultLocale")
    override fun onBindViewHolder(holder: TaskDirectoryViewHolder, position: Int) {
        val detail = details[position]

        // id_text
        holder.binding.tvTaskText.text = "${position + 1}. ${detail.audioText}"

        // reject_label
        holder.binding.ivStrokeLine.visibility = View.GONE
        /**
         * The optional views are hidden first so a recycled holder does not keep a previous row's
         * reasons or badge.
         */
        holder.binding.tvRejectLabel.visibility = View.GONE
        holder.binding.ivRerecord.visibility = View.GONE

        val hasAiCheckFile = !detail.path.isNullOrEmpty()
        /**
         * Reasons show for an item with isAgainCheck 1, or with status 2 and no path, and only if
         * it has at least one label. Labels are joined with a full-width semicolon, so ["noise",
         * "short"] becomes "noise；short".
         */
        if ((detail.isAgainCheck == 1) || (detail.status == 2 && !hasAiCheckFile)) {
            if ((detail.rejectLabelList?.size ?: 0) > 0) {
                //可能有多个原因分割  ；
                holder.binding.ivStrokeLine.visibility = View.VISIBLE
                holder.binding.tvRejectLabel.visibility = View.VISIBLE
                holder.binding.tvRejectLabel.text = detail.rejectLabelList?.joinToString("；") ?: ""
            }
        }

        /**
         * isAgainCheck 1 takes precedence over a path: such an item shows icon_result_failed even
         * when it has a path.
         */
        if (detail.isAgainCheck == 1) {
            holder.binding.ivRerecord.visibility = View.VISIBLE
            holder.binding.ivRerecord.setImageResource(R.drawable.icon_result_failed)
        } else if (hasAiCheckFile) {
            holder.binding.ivRerecord.visibility = View.VISIBLE
            // comeFrom 3 uses already_update; any other value uses already_done.
            if (comeFrom == 3) {
                holder.binding.ivRerecord.setImageResource(R.drawable.already_update)
            } else {
                holder.binding.ivRerecord.setImageResource(R.drawable.already_done)
            }
        }

        // Clicks are throttled to one per second
        holder.binding.cvItemLayout.clicks().throttleFirst(1L, TimeUnit.SECONDS).doOnNext {
            // Each tap that passes the one-second throttle reports the position this row had when
            // it was bound.
            notifyItemClick(position)
        }.subscribe()
    }

    private fun notifyItemClick(position: Int) {
        // Does nothing while no listener is set.
        onItemClickListener?.invoke(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskDirectoryViewHolder {
        val binding = ItemTaskDirectoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TaskDirectoryViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDetails(dataList: List<Detail>) {
        details.clear()
        details.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = details.size

    fun setOnItemClickListener(listener: ((Int) -> Unit)?) {
        onItemClickListener = listener
    }

}
