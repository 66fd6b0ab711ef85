/*
 * Shows video samples as numbered rows of their sample names, with combined reject reasons and a
 * status badge. setData replaces the list and also the comeFrom value. comeFrom picks the badge
 * image and is passed to the click listener together with the tapped position. Taps are throttled
 * to one per second per row.
 */
package app.adapter2

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.braravio.datacollection.R
import com.braravio.datafactory.bean.response.VideoBean
import com.braravio.datafactory.databinding.ItemTaskDirectoryBinding
import com.jakewharton.rxbinding3.view.clicks
import java.util.concurrent.TimeUnit

class VideoTaskAdapter(private var comeFrom: Int) : RecyclerView.Adapter<VideoTaskAdapter.VideoTaskViewHolder>() {

    private val videos = ArrayList<VideoBean>()
    private var onItemClickListener: ((Int, Int) -> Unit)? = null

    class VideoTaskViewHolder(val binding: ItemTaskDirectoryBinding) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("DefaultLocale")
    override fun onBindViewHolder(holder: VideoTaskViewHolder, position: Int) {
        val videoBean = videos[position]

        // id_text
        holder.binding.tvTaskText.text = "${position + 1}. ${videoBean.sampleName}"

        // reject_label
        holder.binding.ivStrokeLine.visibility = View.GONE
        holder.binding.tvRejectLabel.visibility = View.GONE
        /**
         * INVISIBLE rather than GONE keeps the badge's space reserved even when no badge is shown.
         */
        holder.binding.ivRerecord.visibility = View.INVISIBLE

        val hasAiCheckFile = !videoBean.filePath.isNullOrEmpty()
        /**
         * Reasons appear only for status 2 without a file path.
         */
        if ((videoBean.status == 2) && !hasAiCheckFile) {
            // reject_label_list
            var rejectReason = if ((videoBean.rejectLabelList?.size ?: 0) > 0) {
                videoBean.rejectLabelList?.joinToString("；") ?: ""
            } else {
                ""
            }

            // reject_reason
            if (!videoBean.rejectReason.isNullOrEmpty()) {
                if (rejectReason.isEmpty()) {
                    rejectReason = "${videoBean.rejectReason}"
                } else {
                    val s = "${videoBean.rejectReason}；${rejectReason}"
                    rejectReason = s
                }
            }
            if (rejectReason.isNotEmpty()) {
                //可能有多个原因分割  ；
                holder.binding.ivStrokeLine.visibility = View.VISIBLE
                holder.binding.tvRejectLabel.visibility = View.VISIBLE
                holder.binding.tvRejectLabel.text = rejectReason
            }
        }

        /**
         * The file path alone decides the badge; status plays no part.
         */
        if (hasAiCheckFile) {
            holder.binding.ivRerecord.visibility = View.VISIBLE
            // comeFrom 5 uses already_done; every other value uses already_update.
            if (comeFrom == 5) {
                holder.binding.ivRerecord.setImageResource(R.drawable.already_done)
            } else {
                holder.binding.ivRerecord.setImageResource(R.drawable.already_update)
            }
        }

        // Clicks are throttled to one per second
        holder.binding.cvItemLayout.clicks().throttleFirst(1L, TimeUnit.SECONDS).doOnNext {
            notifyItemClick(position)
        }.subscribe()
    }

    private fun notifyItemClick(position: Int) {
        // Passes the comeFrom current at tap time, which setData may have changed since the row
        // was bound.
        onItemClickListener?.invoke(position, comeFrom)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoTaskViewHolder {
        val binding = ItemTaskDirectoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VideoTaskViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(dataList: List<VideoBean>, comeFrom: Int) {
        // Updated before the redraw so the rebound rows use the new value for their badges.
        this.comeFrom = comeFrom
        this.videos.clear()
        videos.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = videos.size

    fun setOnItemClickListener(listener: ((Int, Int) -> Unit)?) {
        onItemClickListener = listener
    }

}
