/*
 * Shows sample images with their titles in a RecyclerView, loading thumbnails with Glide. Tapping
 * a thumbnail that has a URL opens a full-screen viewer over all sample URLs. setCaptions keeps
 * captions and imageUrls in step, so a caption's position is also its index in the viewer's list.
 */
package app.adapter2

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import com.braravio.datacollection.R
import com.braravio.datafactory.bean.ImageTaskResp
import com.braravio.datafactory.databinding.ItemImageSampleBinding
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.interfaces.XPopupImageLoader
import com.lxj.xpopup.photoview.PhotoView
import com.lxj.xpopup.util.SmartGlideImageLoader

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

import java.io.File

class SampleAdapter(val context: Context) : RecyclerView.Adapter<SampleAdapter.SampleViewHolder>() {

    private val captions: MutableList<ImageTaskResp.Caption> = mutableListOf()
    /**
     * Runs parallel to captions, with one entry per caption. A null URL is stored as an empty
     * string so the indices stay aligned.
     */
    private val imageUrls: MutableList<String> = mutableListOf()
    private val imageLoader = GlideImageLoader()

    /**
     * With keepExisting false, the list is replaced. With true, new captions are appended after
     * the old ones: 3 existing plus 2 new gives 5 rows and 5 viewer pages.
     */
    fun setCaptions(
        captionList: List<ImageTaskResp.Caption>,
        keepExisting: Boolean = false
    ) {
        if (!keepExisting) {
            captions.clear()
            imageUrls.clear()
        }
        captions.addAll(captionList)
        for (it in captionList) {
            imageUrls.add(it.imageUrl ?: "")
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return captions.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SampleViewHolder {
        // 绑定ViewBinding到ViewHolder
        val binding: ItemImageSampleBinding =
            ItemImageSampleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SampleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SampleViewHolder, position: Int) {
        val caption = captions.get(position)
        val binding = holder.binding
        // 加载图片资源
        Glide.with(context)
            .load(caption.imageUrl)
            .centerCrop()
            .placeholder(R.drawable.image_task_placeholder)
            .into(binding.imv)

        // 图片描述
        binding.imvDesc.text = caption.imageTitle

        binding.imv.setOnClickListener {
            // Tapping a caption without a URL does nothing.
            if (caption.imageUrl?.isNotEmpty() == true) {
                // The viewer opens at this position on a copy of imageUrls, so a later setCaptions
                // does not change the list of a viewer that is already open. Empty entries for
                // other captions remain in that copy.
                XPopup.Builder(holder.itemView.context)
                    .asImageViewer(
                        binding.imv, position, imageUrls.toMutableList(), false, true,
                        -1, -1, -1, false, Color.rgb(32, 36, 46),

                        { popupView, position -> // 被弹出的窗口，当前弹窗位置
                            val imgView: RecyclerView = holder.itemView.parent as RecyclerView
                            // When the viewer pages, the thumbnail at that adapter position
                            // becomes the source view if it is currently laid out.
                            val child: View? = imgView.findViewHolderForAdapterPosition(position)?.itemView // 获取当前位置的图片
                            if (child != null) popupView.updateSrcView(child.findViewById(R.id.imv))  //更新资源
                        },

                        SmartGlideImageLoader(R.drawable.image_task_placeholder),
                        null
                    ).show()
            }
        }
    }

    class SampleViewHolder(val binding: ItemImageSampleBinding) :
        RecyclerView.ViewHolder(binding.root)

    class GlideImageLoader : XPopupImageLoader {
        /**
         * Downloads the image to a file and blocks on submit().get(), so it has to run off the
         * main thread. Any failure is printed and yields null.
         */
        override fun getImageFile(context: Context, uri: Any): File? {
            try {
                return Glide.with(context).asFile().load(uri).submit().get()
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }

        override fun loadImage(position: Int, uri: Any, popupView: ImageViewerPopupView, snapshot: PhotoView, progressBar: ProgressBar): View {
            return popupView
        }

        /**
         * Loads the image at its original size, with full disk caching, into the given view. A
         * null view leaves everything untouched.
         */
        override fun loadSnapshot(uri: Any, snapshot: PhotoView, view: ImageView?) {
            if (view != null) {
                Glide.with(view).load(uri).diskCacheStrategy(DiskCacheStrategy.ALL).apply(RequestOptions().override(Target.SIZE_ORIGINAL)).into(view)
            }
        }
    }

}
