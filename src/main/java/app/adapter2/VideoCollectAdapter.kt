/*
 * Binds rows that each pair a sample area, chosen by VideoBean.sampleType, with a thumbnail of the
 * user's own video. setDataList must run before any bind because it supplies mContext, which every
 * bind uses for Glide and string lookups. Sample type 1 shows the first frame of sampleUrl, type 2
 * an image, type 3 the sampleName text folded to five lines when longer, and any other value a
 * placeholder. Glide request listeners reveal the play flags only after a frame loads, and taps go
 * to sampleVideoItemListener or myVideoItemListener.
 */
package app.adapter2

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristics
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braravio.datacollection.R
import com.braravio.datafactory.bean.response.VideoBean
import com.braravio.datafactory.databinding.ItemGalleryVideoCollectBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import log.Logger

class VideoCollectAdapter : RecyclerView.Adapter<VideoCollectAdapter.VideoViewHolder>() {

    /**
     * Assigned only in setDataList; reading it before that throws because it is lateinit.
     */
    private lateinit var mContext: Context
    private val videoList = mutableListOf<VideoBean>()

    //示例区视频列表项点击事件回调
    lateinit var sampleVideoItemListener: (VideoBean) -> Unit
    //我的视频列表项点击事件回调
    lateinit var myVideoItemListener: (VideoBean) -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val binding = ItemGalleryVideoCollectBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return VideoViewHolder(binding)
    }

    /**
     * Every visibility, text and click listener is set on each branch because holders are recycled
     * and would otherwise keep the state of an earlier row.
     */
    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        val sampleType = videoList[position].sampleType
        // The play flag stays hidden and the loading tip shows until SampleVideoLoadListener
        // reports the frame ready or failed.
        if (sampleType != null && sampleType == 1) {//视频
            holder.binding.imgSampleVideoFlagPlay.visibility = View.INVISIBLE//大的播放按钮先隐藏
            holder.binding.imageSamplePlaceholder.visibility = View.VISIBLE
            holder.binding.imageSamplePlaceholder.setImageResource(R.drawable.icon_sample_video_placeholder)
            if (!TextUtils.isEmpty(videoList[position].sampleUrl)) {//设置图片
                holder.binding.tvSampleVideoLoadingTip.visibility = View.VISIBLE
                // frame(0) asks Glide for the still at time 0 of the video, cropped to fill the
                // view.
                Glide.with(mContext)
                    .setDefaultRequestOptions(
                        RequestOptions().frame(0).centerCrop()
                    )
                    .load(videoList[position].sampleUrl)
                    .placeholder(R.drawable.icon_sample_video_placeholder)
                    .listener(SampleVideoLoadListener(holder))
                    .into(holder.binding.imageSamplePlaceholder)
                holder.binding.imageSamplePlaceholder.setOnClickListener {
                    // position is captured at bind time; the listener is lateinit and invoked
                    // without a check, so it must be assigned before the first tap.
                    sampleVideoItemListener.invoke(videoList[position])
                }
            } else {
                holder.binding.imgSampleVideoFlagPlay.visibility = View.INVISIBLE
                holder.binding.tvSampleVideoLoadingTip.visibility = View.INVISIBLE
            }
            holder.binding.lytSampleVideoText.visibility = View.GONE
            holder.binding.tvSampleTitle.text = mContext.getString(R.string.string_collect_sample_video)
        } else if (sampleType != null && sampleType == 2) {//图片
            // Image samples load sampleUrl directly and show no play flag or loading tip.
            holder.binding.imageSamplePlaceholder.setImageResource(R.drawable.icon_my_video_placeholder)
            if (!TextUtils.isEmpty(videoList[position].sampleUrl)) {
                Glide.with(mContext).load(videoList[position].sampleUrl)
                    .placeholder(R.drawable.icon_my_video_placeholder)
                    .into(holder.binding.imageSamplePlaceholder)
                holder.binding.imageSamplePlaceholder.setOnClickListener {
                    sampleVideoItemListener.invoke(videoList[position])
                }
            }
            holder.binding.imageSamplePlaceholder.visibility = View.VISIBLE
            holder.binding.imgSampleVideoFlagPlay.visibility = View.INVISIBLE
            holder.binding.tvSampleVideoLoadingTip.visibility = View.INVISIBLE
            holder.binding.lytSampleVideoText.visibility = View.GONE
            holder.binding.tvSampleTitle.text = mContext.getString(R.string.string_collect_sample_photo)
        } else if (sampleType != null && sampleType == 3) {//文本
            holder.binding.imageSamplePlaceholder.visibility = View.GONE
            holder.binding.imgSampleVideoFlagPlay.visibility = View.GONE
            holder.binding.tvSampleVideoLoadingTip.visibility = View.INVISIBLE//加载提示
            holder.binding.lytSampleVideoText.visibility = View.VISIBLE//展示sampleName
            holder.binding.tvSampleVideo.text = videoList[position].sampleName
            holder.binding.tvSampleTitle.text = mContext.getString(R.string.string_collect_sample_text)
            // Reset to unlimited before measuring, so a recycled holder left at 5 lines does not
            // cap the count in getVisibleLineCount.
            holder.binding.tvSampleVideo.maxLines = Integer.MAX_VALUE
            //折叠文本框相关设置
            holder.binding.tvSampleVideo.viewTreeObserver.addOnPreDrawListener(
                object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        val lines = getVisibleLineCount(holder.binding.tvSampleVideo, holder.binding.tvSampleVideo.width)
                        Logger.debug("lines == $lines")
                        // Example: text that wraps to 8 lines is cut to 5 and the toggle shows the
                        // expand label; text of 4 lines stays whole and the toggle is INVISIBLE,
                        // keeping its space.
                        if (lines > 5) {
                            // 超过指定最大行数，此时展示可展开或可折叠按钮
                            holder.binding.tvSampleVideo.maxLines = 5
                            holder.binding.tvSampleVideoFold.text = mContext.getString(R.string.expand_condition)
                            holder.binding.tvSampleVideoFold.setCompoundDrawablesWithIntrinsicBounds(
                                mContext.getDrawable(R.drawable.fold_up2), null, null, null
                            )
                            holder.binding.tvSampleVideoFold.visibility = View.VISIBLE
                        } else {
                            //展示全文本内容
                            holder.binding.tvSampleVideo.maxLines = Integer.MAX_VALUE
                            holder.binding.tvSampleVideoFold.visibility = View.INVISIBLE
                        }
                        holder.binding.tvSampleVideo.viewTreeObserver.removeOnPreDrawListener(this)
                        return true
                    }
                })
            //折叠/展开按钮点击事件
            holder.binding.tvSampleVideoFold.setOnClickListener {
                // The toggle's current label is the only fold state: the expand label means the
                // text is folded now, anything else means it is open.
                val childString = holder.binding.tvSampleVideoFold.text.toString()
                if (childString == mContext.getString(R.string.expand_condition)) {
                    //上次折叠，此时展开
                    holder.binding.tvSampleVideo.maxLines = Integer.MAX_VALUE
                    holder.binding.tvSampleVideoFold.text = mContext.getString(R.string.fold_condition)
                    holder.binding.tvSampleVideoFold.setCompoundDrawablesWithIntrinsicBounds(
                        mContext.getDrawable(R.drawable.expansion2), null, null, null
                    )
                } else {
                    holder.binding.tvSampleVideo.maxLines = 5
                    holder.binding.tvSampleVideoFold.text = mContext.getString(R.string.expand_condition)
                    holder.binding.tvSampleVideoFold.setCompoundDrawablesWithIntrinsicBounds(
                        mContext.getDrawable(R.drawable.fold_up2), null, null, null
                    )
                }
            }
        } else {
            //设置示例区占位图
            Glide.with(mContext).clear(holder.binding.imageSamplePlaceholder)
            holder.binding.imageSamplePlaceholder.setOnClickListener(null)
            holder.binding.imageSamplePlaceholder.visibility = View.VISIBLE
            holder.binding.imageSamplePlaceholder.setImageResource(R.drawable.icon_my_video_placeholder)
            holder.binding.imgSampleVideoFlagPlay.visibility = View.INVISIBLE
            holder.binding.tvSampleVideoLoadingTip.visibility = View.INVISIBLE
            holder.binding.lytSampleVideoText.visibility = View.GONE
            holder.binding.tvSampleTitle.text = mContext.getString(R.string.string_collect_sample_video)
        }
        // filePath is preferred over videoUrl; when both are empty url stays "" and the else
        // branch clears the thumbnail.
        holder.binding.imageMyPlaceholder.setImageResource(R.drawable.icon_my_video_placeholder)
        var url: String? = ""
        if (!TextUtils.isEmpty(videoList[position].filePath)) {
            url = videoList[position].filePath
        } else if (!TextUtils.isEmpty(videoList[position].videoUrl)) {
            url = videoList[position].videoUrl
        }
        if (!TextUtils.isEmpty(url)) {//设置图片
            // MyVideoLoadListener shows imgMyVideoFlagPlay only once the frame has loaded.
            Glide.with(mContext)
                .setDefaultRequestOptions(
                    RequestOptions().frame(0).centerCrop()
                )
                .load(url)
                .placeholder(R.drawable.icon_my_video_placeholder)
                .listener(MyVideoLoadListener(holder))
                .into(holder.binding.imageMyPlaceholder)
            holder.binding.imageMyPlaceholder.setOnClickListener {
                myVideoItemListener.invoke(videoList[position])
            }
        } else {
            // Besides clearing the image, the click listener is removed, so an empty row cannot
            // report a stale VideoBean.
            Glide.with(mContext).clear(holder.binding.imageMyPlaceholder)
            holder.binding.imageMyPlaceholder.setOnClickListener(null)
            holder.binding.imgMyVideoFlagPlay.visibility = View.INVISIBLE
        }
    }

    override fun getItemCount(): Int {
        return videoList.size
    }

    /**
     * 设置数据
     */
    fun setDataList(context: Context, list: List<VideoBean>) {
        // Replaces the whole list and takes the context later used by every bind.
        mContext = context
        videoList.clear()
        videoList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Copies the TextView's alignment, spacing, padding, break, hyphenation, max-line and
     * ellipsize settings, so the line count measured here matches what the TextView would lay out
     * at the same width.
     */
    private fun buildStaticLayout(textView: TextView, textViewWidth: Int): StaticLayout {
        var staticLayout: StaticLayout? = null
        val builder = StaticLayout.Builder.obtain(
            textView.text, 0,
            textView.text.length, textView.paint, textViewWidth
        )
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR)
            .setLineSpacing(textView.lineSpacingExtra, textView.lineSpacingMultiplier)
            .setIncludePad(textView.includeFontPadding)
            .setBreakStrategy(textView.breakStrategy)
            .setHyphenationFrequency(textView.hyphenationFrequency)
            .setMaxLines(textView.maxLines)
        // setJustificationMode exists only from API 26 (O), so older devices measure without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setJustificationMode(textView.justificationMode)
        }
        val ellipsize = textView.ellipsize
        // Ellipsizing is copied only when the TextView has no key listener, that is when it is not
        // editable.
        if (ellipsize != null && textView.keyListener == null) {
            builder.setEllipsize(textView.ellipsize).setEllipsizedWidth(textViewWidth)
        }
        staticLayout = builder.build()
        return staticLayout
    }

    /**
     * 获取最大显示的行数
     * @param textView
     * @param textViewWidth
     * @return
     */
    private fun getVisibleLineCount(textView: TextView, textViewWidth: Int): Int {
        // Subtracting compound padding leaves the width the text really gets; example: a 600px
        // view with 20px on each side is measured at 560px.
        val staticLayout = buildStaticLayout(
            textView,
            (textViewWidth - textView.compoundPaddingLeft - textView.compoundPaddingRight)
        )
        val layoutLineCount = staticLayout.lineCount
        val maxLines = textView.maxLines
        // Returns the smaller of the laid-out line count and maxLines; with maxLines reset to
        // Integer.MAX_VALUE in onBindViewHolder this is the full wrapped line count.
        return if (maxLines > layoutLineCount) {
            layoutLineCount
        } else {
            maxLines
        }
    }

    class VideoViewHolder(val binding: ItemGalleryVideoCollectBinding) :
        RecyclerView.ViewHolder(binding.root)


    /**
     * Returning false from both callbacks lets Glide still put the loaded frame or error drawable
     * into the view; the listener only adjusts the sample overlays.
     */
    class SampleVideoLoadListener(private val holder: VideoViewHolder) : RequestListener<Drawable> {

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable?>?,
            isFirstResource: Boolean
        ): Boolean {
            // On failure neither the play flag nor the loading tip stays visible.
            holder.binding.imgSampleVideoFlagPlay.visibility = View.INVISIBLE
            holder.binding.tvSampleVideoLoadingTip.visibility = View.INVISIBLE
            return false
        }

        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable?>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            // The play flag appears only when a real frame is ready, and the loading tip is
            // hidden.
            holder.binding.imgSampleVideoFlagPlay.visibility = View.VISIBLE
            holder.binding.tvSampleVideoLoadingTip.visibility = View.INVISIBLE
            return false
        }
    }

    /**
     * Same pattern as SampleVideoLoadListener for the user's own video, with no loading tip to
     * manage.
     */
    class MyVideoLoadListener(private val holder: VideoViewHolder) : RequestListener<Drawable> {

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable?>?,
            isFirstResource: Boolean
        ): Boolean {
            holder.binding.imgMyVideoFlagPlay.visibility = View.INVISIBLE
            return false
        }

        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable?>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            holder.binding.imgMyVideoFlagPlay.visibility = View.VISIBLE
            return false
        }
    }
}
