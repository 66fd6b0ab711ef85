/*
 * Shows a list of example pictures, each with its image loaded by Glide and its name as the title.
 * Tapping an image opens VideoTaskImageShowActivity with the URLs of all items and the tapped
 * position.
 */
package app.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.braravio.datafactory.bean.response.ExamplePictureBean
import com.braravio.datafactory.databinding.VideoExampleItemBinding
import com.braravio.datafactory.home.ui.VideoTaskImageShowActivity
import com.bumptech.glide.Glide

class ExamplePictureAdapter(private val examplePictures: List<ExamplePictureBean?>) : RecyclerView.Adapter<ExamplePictureAdapter.ExamplePictureViewHolder>() {

    class ExamplePictureViewHolder(val binding: VideoExampleItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExamplePictureViewHolder {
        val binding = VideoExampleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ExamplePictureViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ExamplePictureViewHolder, position: Int) {
        val item = examplePictures[position]

        // Rebuilt from the whole list on every bind. A null item or null URL becomes an empty
        // string, so indexes stay aligned with adapter positions. For example, items [a, null, c]
        // give ["a", "", "c"], and tapping position 2 passes index 2, which still points at c's
        // URL.
        val pictureUrls = examplePictures.map { item -> item?.pictureUrl ?: "" }
        val imageUrls = ArrayList(pictureUrls)

        holder.binding.apply {
            Glide.with(ivVideoExampleImage.context)
                .load(item?.pictureUrl)
                .into(ivVideoExampleImage)

            tvVideoExampleTitle.text = item?.pictureName

            ivVideoExampleImage.setOnClickListener {
                VideoTaskImageShowActivity.start(ivVideoExampleImage.context,
                    imageUrls,
                    position)
            }
        }

    }

    override fun getItemCount(): Int = examplePictures.size
}
