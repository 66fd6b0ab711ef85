/*
 * Shows a fixed list of team players with name, phone and a delete control per row. A delete tap
 * is reported to an optional DeletedItemListener as the row position. The adapter never removes
 * anything from players itself, so whoever owns the list has to change it and notify the adapter.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.braravio.datafactory.bean.TeamPlayerBean
import com.braravio.datafactory.databinding.ItemTeamPlayerBinding

class TeamPlayerAdapter(
    private val context: Context,
    private val players: List<TeamPlayerBean.ListBean>
) : RecyclerView.Adapter<TeamPlayerAdapter.TeamPlayerViewHolder>() {

    /**
     * Null until setDeleteListener runs; delete taps are ignored until then.
     */
    private var deleteListener: DeletedItemListener? = null

    override fun onBindViewHolder(holder: TeamPlayerViewHolder, position: Int) {
        val model = players[position]
        holder.binding.run {
            // This is positional destructuring: the second component goes to name and the seventh
            // to phone. Reordering ListBean's component properties would swap the shown fields
            // without any compile error.
            val (_, name, _, _, _, _, phone) = model

            playerNameTv.text = name
            playerPhoneTv.text = phone
            deleteTv.setOnClickListener {
                deleteListener?.onDeleted(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamPlayerViewHolder {
        val binding = ItemTeamPlayerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TeamPlayerViewHolder(binding)
    }


    fun setDeleteListener(deletedItemListener: DeletedItemListener){
        this.deleteListener = deletedItemListener
    }

    override fun getItemCount(): Int {
        return players.size
    }

    inner class TeamPlayerViewHolder(val binding: ItemTeamPlayerBinding) :
        RecyclerView.ViewHolder(binding.root)
}
