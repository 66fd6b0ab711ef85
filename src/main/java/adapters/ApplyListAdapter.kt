/*
 * Lists team applicants from a list the caller passes in and keeps; the adapter never changes it,
 * so after a review the host must change the list and notify the adapter itself. Each row shows
 * name, phone and avatar, and its two buttons hand the row's current position to the
 * FilterListener.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.FilterListener
import com.braravio.datacollection.R
import com.braravio.datafactory.bean.TeamPlayerBean
import com.braravio.datafactory.databinding.ItemApplyPlayerBinding
import com.bumptech.glide.Glide

/**
 * One row per applicant. The refuse button reports onFilterSelected and the pass button
 * onFilterCleared, each with the row position; the host sends the review.
 */
class ApplyListAdapter(
    private val context: Context,
    private val players: List<TeamPlayerBean.ListBean>
) : RecyclerView.Adapter<ApplyListAdapter.ApplyViewHolder>() {

    /**
     * Null until setFilterListener is called, so button taps before that do nothing.
     */
    private var filterListener: FilterListener? = null

    fun setFilterListener(filterListener: FilterListener) {
        this.filterListener = filterListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApplyViewHolder {
        val binding = ItemApplyPlayerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ApplyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ApplyViewHolder, position: Int) {
        val player = players[position]
        holder.binding.run {
            playerNameTv.text = player.realName
            playerPhoneTv.text = player.mobile
            // A missing avatar and a failed load both fall back to the default male avatar.
            Glide.with(context).load(player.icon).placeholder(R.drawable.icon_default_avatar_male)
                .error(R.drawable.icon_default_avatar_male).into(playerIconIv)
            // bindingAdapterPosition is read at tap time, so the position stays right after rows
            // move; it is NO_POSITION (-1) once the row is no longer bound.
            playerRefuseBtn.setOnClickListener { filterListener?.onFilterSelected(holder.bindingAdapterPosition) }
            palyerPassBtn.setOnClickListener { filterListener?.onFilterCleared(holder.bindingAdapterPosition) }
        }
    }

    override fun getItemCount(): Int = players.size

    class ApplyViewHolder(val binding: ItemApplyPlayerBinding) : RecyclerView.ViewHolder(binding.root)
}
