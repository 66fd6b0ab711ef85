/*
 * Lists image tasks as numbered titles with a status badge, reusing the task-directory item
 * layout. A caller fills it through setImageDetails, which replaces or extends the backing list
 * and redraws every row. The caller sets itemOnClickListener to receive the id of the tapped item.
 */
package app.adapter2

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.braravio.datacollection.R
import com.braravio.datafactory.data.db.ImageDetail
import com.braravio.datafactory.databinding.ItemTaskDirectoryBinding

class ImageDetailAdapter : RecyclerView.Adapter<ImageDetailAdapter.ImageDetailViewHolder>() {

    private val imageDetails = ArrayList<ImageDetail>()
    /**
     * Assigned from outside. Until it is, taps are ignored, because the bind checks isInitialized
     * before invoking it.
     */
    lateinit var itemOnClickListener: ((String) -> Unit)

    class ImageDetailViewHolder(val binding: ItemTaskDirectoryBinding) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ImageDetailViewHolder, position: Int) {
        val imageDetail = imageDetails[position]
        val binding = holder.binding
        binding.cvItemLayout.setOnClickListener {
            if (::itemOnClickListener.isInitialized) {
                // A null id is reported as an empty string.
                itemOnClickListener.invoke(imageDetail.id ?: "")
            }
        }

        // For example, position 0 with title "Cat" reads "1.Cat", with no space after the dot.
        binding.tvTaskText.text = "${position + 1}." + imageDetail.title

        // Reset before the checks because holders are recycled; otherwise a badge from a previous
        // item would stay visible.
        binding.ivRerecord.visibility = View.GONE

        val show = imageDetail.overStatus == 1 || imageDetail.overStatus == 10
        if (show) {
            binding.ivRerecord.visibility = View.VISIBLE

            // The badge appears only for overStatus 1 or 10. Statuses 0 and 2 then pick
            // already_update, and every other status picks already_done.
            val status = if (imageDetail.status == 0 || imageDetail.status == 2) {
                R.drawable.already_update
            } else {
                R.drawable.already_done
            }
            binding.ivRerecord.setImageResource(status)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageDetailViewHolder {
        val binding = ItemTaskDirectoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImageDetailViewHolder(binding)
    }

    override fun getItemCount(): Int = imageDetails.size

    @SuppressLint("NotifyDataSetChanged")
    fun setImageDetails(resultList: List<ImageDetail>, isRefresh: Boolean = false) {
        // The list is replaced unless the flag is set, in which case the items are appended
        if (!isRefresh) {
            imageDetails.clear()
        }
        imageDetails.addAll(resultList)
        notifyDataSetChanged()
    }
}
