/*
 * Shows recording items built from Detail records. Each row holds a re-record message, a row of
 * requirement tags, the text to read, and an optional lead-read button. setDataList must run
 * before any binding, because it sets the lateinit context used by binding and tag measuring.
 * selectItem marks one row as current, and only that row's overflowing tag list auto-scrolls. The
 * lead-read flags apply to every row at once. A click reaches the listener only while
 * leadReadEnabled is true.
 */
package app.adapter2

import android.content.Context
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braravio.datacollection.R
import com.braravio.datafactory.data.db.Detail
import com.braravio.datafactory.databinding.ItemGalleryAudioCollect2Binding
import com.bumptech.glide.Glide
import log.Logger

class RecordDetailAdapter : RecyclerView.Adapter<RecordDetailAdapter.RecordViewHolder>() {

    class RecordViewHolder(val binding: ItemGalleryAudioCollect2Binding) :
        RecyclerView.ViewHolder(binding.root)

    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Set only by setDataList.
     */
    private lateinit var context: Context
    /**
     * Holds the caller's list itself rather than a copy, so markRerecord changes the caller's
     * Detail objects.
     */
    private var dataList: MutableList<Detail> = ArrayList()
    /**
     * -1 means no row is selected. onBindViewHolder compares it with position to decide whether
     * tags auto-scroll.
     */
    private var selectedIndex = -1 // 当前选中项索引

    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    // 主动领读相关回调
    private var leadReadClickListener: (() -> Unit)? = null
    /**
     * Checked when a click happens, so changing it needs no rebind.
     */
    private var leadReadEnabled: Boolean = false
    private var leadReadVisible: Boolean = false
    /**
     * Picks the animated lead-read drawable over the static one on the next bind.
     */
    private var leadReadGif: Boolean = false

    /**
     * 估算标签行总宽度：两侧边距 + 每个标签的间距 + 全部文字宽度
     */
    private fun measureTagWidth(textString: String, size: Int): Float {
        // With dimensions of 8, 12 and 4 px and three tags, the result is 16 px of margins plus 96
        // px of spacing, plus the text width.
        val margins = context.resources.getDimension(R.dimen.dp_8) * 2f
        val tagSpacing =
            (context.resources.getDimension(R.dimen.dp_12) + context.resources.getDimension(R.dimen.dp_4)) * 2f * size
        val paint = Paint().apply { textSize = context.resources.getDimension(R.dimen.sp_13) }
        val textWidth = paint.measureText(textString)
        return margins + tagSpacing + textWidth
    }

    override fun onBindViewHolder(holder: RecordViewHolder, position: Int) {
        Logger.log("---onBindViewHolder---${position}-TYPE_HAS_TAG")
        // A rejection note is shown when the item is flagged for a second check, or when it has
        // status 2 and no recorded path.
        if ((dataList[position].isAgainCheck == 1) || (dataList[position].status == 2
                    && dataList[position].path.isNullOrEmpty())
        ) {
            val rejectLabelList = dataList[position].rejectLabelList
            if (!rejectLabelList.isNullOrEmpty()) {
                holder.binding.lytInterruptMessage.visibility = View.VISIBLE
                val text = rejectLabelList.joinToString(separator = "；")
                holder.binding.tvInterruptMessage.text =
                    context.getString(R.string.string_re_record, text)
            } else {
                // Recycled holders may still show an earlier message, so every branch sets
                // visibility. INVISIBLE keeps the row height steady.
                holder.binding.lytInterruptMessage.visibility = View.INVISIBLE
            }
        } else {
            holder.binding.lytInterruptMessage.visibility = View.INVISIBLE
        }
        // toList copies the list, so later changes to readRequireList do not reach the TagAdapter
        // built from it.
        val list = dataList[position].readRequireList.toList()
        try {
            if (list.size > 0) {
                holder.binding.rcyTag.visibility = View.VISIBLE
                holder.binding.rcyTag.layoutManager =
                    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                val builder = StringBuilder()
                for (s in list) {
                    // Null entries are skipped for text width but still counted in list.size, so
                    // they add spacing.
                    if (s == null) continue
                    builder.append(s)
                }
                // Posting defers measuring until after layout, when llParent has a real width.
                // Before layout its width is 0, and every row would count as overflowing.
                mainHandler.post {
                    val totalWidth = measureTagWidth(builder.toString(), list.size)
                    val mParentWidth = holder.binding.llParent.width
                    Log.e("TAG--->", "index" + position + " totalWidth:" + totalWidth + " mParentWidth:" + mParentWidth)
                    // Tags that do not fit get the scrolling TagAdapter. Only the selected row
                    // auto-scrolls, and every other overflowing row is stopped.
                    if (totalWidth >= mParentWidth) {
                        // 标签放不下时使用可滚动的标签列表
                        holder.binding.rcyTag.adapter = TagAdapter(list, true, context)
                        if (position == selectedIndex) {
                            holder.binding.rcyTag.startAutoScroll()
                        } else {
                            holder.binding.rcyTag.stopAutoScroll()
                        }
                    } else {
                        holder.binding.rcyTag.adapter = TagAdapter(list, false, context)
                    }
                }
            } else {
                holder.binding.rcyTag.visibility = View.GONE
            }
            holder.binding.tvRecordText.text = dataList[position].audioText
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (leadReadVisible) {
            holder.binding.lytLeadRead.visibility = View.VISIBLE
            holder.binding.viewBlank.visibility = View.VISIBLE
            if (leadReadGif) {
                Glide.with(context)
                    .asGif()
                    .load(R.drawable.lead_read)
                    .into(holder.binding.imgLeadRead)
            } else {
                holder.binding.imgLeadRead.setImageResource(R.drawable.audio_lead_read_enable)
            }
            // Both the label and the image route to onLeadReadClick, which applies the enabled
            // check.
            holder.binding.tvLeadRead.setOnClickListener {
                onLeadReadClick()
            }
            holder.binding.imgLeadRead.setOnClickListener {
                onLeadReadClick()
            }
        } else {
            // INVISIBLE keeps the button's space while viewBlank collapses.
            holder.binding.lytLeadRead.visibility = View.INVISIBLE
            holder.binding.viewBlank.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordViewHolder {
        Logger.log("viewType == $viewType")
        val binding = ItemGalleryAudioCollect2Binding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return RecordViewHolder(binding)
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * Runs on the main thread and does nothing when newIndex is already selected. oldIndex comes
     * from the caller, not from selectedIndex. For example, selectItem(2, 3) refreshes rows 3 and
     * 2, while selectItem(3, 3) refreshes row 3 once.
     */
    fun selectItem(oldIndex: Int, newIndex: Int) {
        mainHandler.post {
            if (selectedIndex != newIndex) {
                selectedIndex = newIndex
                if (oldIndex == newIndex) {
                    notifyItemChanged(newIndex)
                } else {
                    notifyItemChanged(newIndex)
                    notifyItemChanged(oldIndex)
                }
            }
        }
    }

    /**
     * 设置领读按钮点击回调
     */
    fun setLeadReadClickListener(listener: () -> Unit) {
        leadReadClickListener = listener
    }

    /**
     * 单独设置领读按钮可用状态（与是否显示领读区域分开）：
     */
    fun setLeadReadEnabled(enabled: Boolean) {
        // Does not rebind, so the drawn icon stays the same and only click handling changes.
        leadReadEnabled = enabled
    }

    /**
     * 获取当前领读按钮可用状态
     */
    fun isLeadReadEnabled(): Boolean = leadReadEnabled

    /**
     * 设置数据：一次性全量更新。
     */
    fun setDataList(context: Context, dataList: MutableList<Detail>) {
        this.context = context
        this.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        this.dataList = dataList
        // Rebinds every row because the whole list is replaced.
        notifyDataSetChanged()
    }

    /**
     * 标记为“重录”状态
     */
    fun markRerecord(position: Int) {
        // Clearing isAgainCheck removes the first reason to show the rejection note on the next
        // bind. No notify is sent here. A bad position is caught and only printed.
        try {
            dataList[position].isAgainCheck = 0
            dataList[position].isRerecord = 1
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置领读按钮是否显示 gif 动图
     */
    fun setLeadReadGif(gif: Boolean, position: Int) {
        // The flag applies to all rows, but only this position is refreshed now. Other rows pick
        // it up when they next bind.
        leadReadGif = gif
        notifyItemChanged(position)
    }

    /**
     * 处理领读按钮点击
     */
    private fun onLeadReadClick() {
        if (!leadReadEnabled) return
        leadReadClickListener?.invoke()
    }

    /**
     * 设置领读是否显示
     */
    fun setLeadReadVisible(visible: Boolean) {
        // Sets both flags without notifying, so rows change only when next bound.
        leadReadVisible = visible
        // 主动领读显示时默认可点
        leadReadEnabled = visible
    }
}
