package app.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.braravio.datafactory.bean.ConfigListsBean
import com.braravio.datafactory.databinding.LayoutItemSelectBinding

/**
 * Each row shows a config's name and the first entry of its configLists.
 */
class SelectAdapter(private val configs: List<ConfigListsBean>) :
    RecyclerView.Adapter<SelectAdapter.SelectViewHolder>() {
    inner class SelectViewHolder(val binding: LayoutItemSelectBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectViewHolder {
        return SelectViewHolder(LayoutItemSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: SelectViewHolder, position: Int) {
        configs[position].apply {
            holder.binding.selectName.text = configName
            // Only configLists[0] is shown; tvMood is left untouched when the list is null or
            // empty.
            if (configLists != null && configLists.size > 0){
                holder.binding.tvMood.text = configLists[0]
            }
        }
    }

    override fun getItemCount(): Int {
        return configs.size
    }
}
