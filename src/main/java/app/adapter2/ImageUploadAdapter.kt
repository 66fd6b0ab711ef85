/*
 * Shows the user's pictures for upload, loaded with Glide from a local file or a URL, plus an add
 * tile marked by the id "-1". setData fills pictureList, stores the mode, adds the add tile while
 * the list is below maxCount, then rebinds every row. onBindViewHolder draws either the add tile
 * or the picture and adds status badges only when mode is 2. Taps go to onShowTakePhotoDialog for
 * the add tile or to onShowMultipleDialog with the row position for a picture.
 */
package app.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.braravio.datacollection.R
import com.braravio.datafactory.bean.ImageTaskResp
import com.braravio.datafactory.databinding.ItemImageUploadBinding
import com.bumptech.glide.Glide
import log.Logger
import java.io.File

class ImageUploadAdapter(val context: Context) :
    RecyclerView.Adapter<ImageUploadAdapter.ImageViewHolder>() {
    /**
     * Backing list for all rows; setData adds the add tile after the real pictures.
     */
    private val pictureList = mutableListOf<ImageTaskResp.PictureUserCollection>()
    /**
     * Stays -1 until setData is called; only the value 2 turns on status badges in
     * onBindViewHolder.
     */
    private var mode = -1

    lateinit var onShowTakePhotoDialog: () -> Unit
    lateinit var onShowMultipleDialog: (position: Int) -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder(
            ItemImageUploadBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val pictureUserCollection = pictureList[position]
        val binding = holder.binding

        // The id "-1" marks the add tile created in setData, which shows the plus drawable instead
        // of a picture.
        if (pictureUserCollection.id == "-1") {
            Glide.with(context).load(R.drawable.image_upload_plus).into(binding.imv)
        } else {
            var data: Any? = null
            // A non-empty localFilePath wins over imageUrl, so the local file is shown even when a
            // URL is also set.
            if (pictureUserCollection.localFilePath.isNotEmpty()) {
                data = File(pictureUserCollection.localFilePath)
            } else {
                data = pictureUserCollection.imageUrl
            }
            Glide.with(context).load(data)
                .placeholder(R.drawable.image_task_placeholder)
                .centerCrop()
                .into(binding.imv)
        }

        // Badges are set only in mode 2; in any other mode tvState and imageState keep whatever
        // visibility the layout or an earlier bind left on the recycled view.
        if (mode == 2) {
            when (pictureUserCollection.status) {
                2 -> {
                    binding.tvState.visibility = View.VISIBLE
                    binding.imageState.visibility = View.VISIBLE
                    binding.imageState.setBackgroundResource(R.drawable.image_state_unpass)
                }
                1 -> {
                    binding.tvState.visibility = View.GONE
                    binding.imageState.visibility = View.VISIBLE
                    binding.imageState.setBackgroundResource(R.drawable.image_state_pass)
                }
                3 -> {
                    binding.tvState.visibility = View.GONE
                    binding.imageState.visibility = View.VISIBLE
                    binding.imageState.setBackgroundResource(R.drawable.image_state_new)
                }
                else -> {
                    binding.tvState.visibility = View.GONE
                    binding.imageState.visibility = View.GONE
                }
            }
        }

        // The position captured at bind time is what onShowMultipleDialog receives; a callback
        // that was never assigned is skipped instead of throwing.
        binding.imv.setOnClickListener {
            //显示弹窗选择拍照还是从相册中选择
            if (pictureUserCollection.id == "-1") {
                if (::onShowTakePhotoDialog.isInitialized) {
                    onShowTakePhotoDialog.invoke()
                }
            } else if (::onShowMultipleDialog.isInitialized) {
                //弹窗 查看大图 删除图片
                onShowMultipleDialog.invoke(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return pictureList.size
    }

    class ImageViewHolder(val binding: ItemImageUploadBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * append:是否在后面添加
     * maxCount 最大数量
     */
    fun setData(
        mode: Int,
        pictureUserCollectionList: List<ImageTaskResp.PictureUserCollection>,
        append: Boolean = false,
        maxCount: Int
    ) {
        Logger.debug("setData $pictureUserCollectionList $maxCount")
        this.mode = mode
        /**
         * append=false replaces the list, and append=true keeps the existing pictures.
         */
        if (!append) {
            pictureList.clear()
        } else {
            // When appending, existing add tiles are dropped first, so the new tile does not end
            // up between old and new pictures.
            pictureList.removeAll { it.id == "-1" }
        }
        pictureList.addAll(pictureUserCollectionList)
        /**
         * Example: maxCount 9 with 4 pictures gives 5 rows, the last being the add tile; with 9
         * pictures no tile is added.
         */
        if (pictureList.size < maxCount) {
            Logger.debug("显示添加图片占位图 ${pictureList.size} $maxCount")
            pictureList.add(
                ImageTaskResp.PictureUserCollection(
                    "-1",
                    null,
                    ""
                )
            )
        }
        /**
         * The whole list may have changed, so every row is rebound.
         */
        notifyDataSetChanged()
    }


}
