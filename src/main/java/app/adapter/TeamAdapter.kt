/*
 * Displays a fixed list of TeamInfoBean in a RecyclerView. Each row shows the team name, the team
 * profile and an area line. No click handling is attached, and rows are filled straight from the
 * list passed to the constructor.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.braravio.datafactory.bean.TeamInfoBean
import com.braravio.datafactory.databinding.ItemTeamBinding

/**
 * 团队列表适配器
 */
class TeamAdapter constructor(
    private val teams: List<TeamInfoBean>
) : RecyclerView.Adapter<TeamAdapter.TeamViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamViewHolder {
        val binding = ItemTeamBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TeamViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TeamViewHolder, position: Int) {
        holder.run {
            binding.tvTeamName.text = teams[position].teamName
            binding.tvTeamIntro.text = teams[position].teamProfile
            // The area is joined with hyphens as province-city-town. A null part prints as the
            // text "null" in a string template, for example "A-null-C".
            binding.tvTeamArea.text = "${teams[position].province}-${teams[position].city}-${teams[position].town}"
        }
    }

    override fun getItemCount(): Int {
        return teams.size
    }


    class TeamViewHolder(val binding: ItemTeamBinding) : RecyclerView.ViewHolder(binding.root)

}
