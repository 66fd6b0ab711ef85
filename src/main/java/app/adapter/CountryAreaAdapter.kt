/*
 * Shows a fixed list of CountryAreaInfo rows in a RecyclerView, each with its country name and
 * code, and reports a tap back to the caller as the row index. RecyclerView calls
 * onCreateViewHolder to inflate a row binding and onBindViewHolder to fill it. The list is only
 * read here, never changed.
 */
package app.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.braravio.datafactory.bean.CountryAreaInfo
import com.braravio.datafactory.databinding.ItemNationalityBinding

class CountryAreaAdapter(
    private val countryList: List<CountryAreaInfo>,
    private val clickListener: (index: Int) -> Unit
) : RecyclerView.Adapter<CountryAreaAdapter.CountryViewHolder>() {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val model = countryList[position]
        holder.binding.run {
            nationalityName.text = model.country
            // countryCode goes through toString() before display, so the field need not be a
            // String.
            nationalityCode.text = model.countryCode.toString()
            root.setOnClickListener {
                clickListener.invoke(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val binding = ItemNationalityBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CountryViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return countryList.size
    }


    class CountryViewHolder(val binding: ItemNationalityBinding) :
        RecyclerView.ViewHolder(binding.root)
}
