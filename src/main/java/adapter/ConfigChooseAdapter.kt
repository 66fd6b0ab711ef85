package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.braravio.datafactory.databinding.ItemConfigBinding

/**
 * The options of one task config item in the bottom sheet of the collector info page; a tap is
 * reported through the RecyclerView's item touch listener.
 */
class ConfigChooseAdapter(private val context: Context, private val options: List<String>) :
    RecyclerView.Adapter<ConfigChooseAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemConfigBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemConfigBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.btnConfig.text = options[position]
    }

    override fun getItemCount(): Int = options.size
}
