/*
 * Shows a list of strings as tag rows, either once each or, when loop is set, repeated without
 * end.
 */
package app.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.braravio.datafactory.databinding.TagItemBinding

class TagAdapter(private val tags: List<String>,private val loop:Boolean,
private val context: Context): RecyclerView.Adapter<TagAdapter.TagViewHolder>() {

    class TagViewHolder(val binding: TagItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        try {
            // With loop set, the count is Int.MAX_VALUE and the position wraps, so with 3 tags
            // position 7 shows tags[1]. An empty list with loop throws on the modulo; the catch
            // only logs it, leaving the row's earlier text in place.
            val tag=if(loop)tags[position%tags.size]
            else tags[position]
            holder.binding.tvTag.text = tag
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TagViewHolder(TagItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int {
        return if (loop) Int.MAX_VALUE else tags.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


}
