package app.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.braravio.datafactory.bean.ConfigListsBean
import com.braravio.datafactory.databinding.LayoutItemSelectBinding

/**
 * Each row shows a config's name and the first entry of its chooseList.
 */
class SelectAdapter(private val configs: List<ConfigListsBean>) :
    RecyclerView.Adapter<SelectAdapter.SelectViewHolder>() {
    inner class SelectViewHolder(val binding: LayoutItemSelectBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectViewHolder {
        return SelectViewHolder(LayoutItemSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: SelectViewHolder, position: Int) {
        configs[position].apply {
            holder.binding.selectName.text = name
            // Only chooseList[0] is shown; tvMood is cleared when the list is null or
            // empty.
            if (chooseList != null && chooseList!!.size > 0){
                holder.binding.tvMood.text = chooseList!![0]
            } else {
                holder.binding.tvMood.text = ""
            }
        }
    }

    override fun getItemCount(): Int {
        return configs.size
    }
}
