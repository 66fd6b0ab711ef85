/*
 * Binds a list of TeamDetails to team cards in a RecyclerView and routes taps to caller-supplied
 * callbacks. onCreateViewHolder inflates ItemTeamListBinding, and onBindViewHolder fills the text
 * and picks the visible parts from identity and teamStatus. It also attaches click listeners that
 * read the nullable callback properties at tap time, so callbacks set after binding still fire.
 * The list is read by position as given, so the adapter sees changes to it only after the caller
 * notifies it.
 */
package team.viewmodel

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.braravio.datacollection.R
import com.braravio.datafactory.bean.TeamDetails
import com.braravio.datafactory.databinding.ItemTeamListBinding

class TeamListAdapter(val context: Context, private val teams: List<TeamDetails>) :
    RecyclerView.Adapter<TeamListAdapter.TeamViewHolder>() {

    /**
     * 卡片点击监听
     */
    var onCardClick: ((teamId: String?, teamName: String?) -> Unit)? = null

    /**
     * 申请中点击按钮
     */
    var onApplyingClick: ((teamId: String?, teamName: String?) -> Unit)? = null

    /**
     * 申请失败点击按钮
     */
    var onApplyFailedClick: ((teamId: String?, teamName: String?) -> Unit)? = null

    /**
     * 任务点击监听
     */
    var onTaskClick: ((leaderId: String?, taskName: String?) -> Unit)? = null

    /**
     * 团队密码点击监听
     */
    var onPasswordClick: ((leaderId: String?, taskName: String?) -> Unit)? = null

    /**
     * 强制退出点击监听
     */
    var onSignOutClick: ((teamId: String?, TeamMemberId: String?) -> Unit)? = null


    inner class TeamViewHolder(val binding: ItemTeamListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamViewHolder {
        val binding = ItemTeamListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TeamViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TeamViewHolder, position: Int) {
        val item = teams[position]

        holder.binding.tvTeamName.text = item.teamName ?: ""
        holder.binding.tvManager.text = item.userName ?: ""
        holder.binding.tvTime.text = item.createTime ?: ""
        // The address joins its parts with "-". With no country, or a country matching one of the
        // mainland names, it is province-city; otherwise it is country-province-city. A non-empty
        // town is appended in every case: country null, province "A", city "B" and town "" give
        // "A-B".
        holder.binding.tvAddress.text = if (item.country == null || TextUtils.isEmpty(item.country)) {
            if (TextUtils.isEmpty(item.town)) {
                item.province + "-" + item.city
            } else {
                item.province + "-" + item.city + "-" + item.town
            }
        } else if (item.country!!.contains("中国大陆") || "Chinese Mainland" == item.country || "中国" == item.country) {
            if (TextUtils.isEmpty(item.town)) {
                item.province + "-" + item.city
            } else {
                item.province + "-" + item.city + "-" + item.town
            }
        } else {
            if (TextUtils.isEmpty(item.town)) {
                item.country + "-" + item.province + "-" + item.city
            } else {
                item.country + "-" + item.province + "-" + item.city + "-" + item.town
            }
        }
        // For identity "1", statuses "1" and "3" show the bottom bar and statuses "0" and "2" show
        // the message, so the two never show together; llDisabled is shown only for "3".
        holder.binding.llBottom.visibility =
            if (item.identity == "1" && (item.teamStatus == "1" || item.teamStatus == "3")) View.VISIBLE else View.GONE
        holder.binding.llDisabled.visibility = if (item.teamStatus == "3") View.VISIBLE else View.GONE
        holder.binding.tvMessage.visibility =
            if (item.identity == "1" && (item.teamStatus == "0" || item.teamStatus == "2")) View.VISIBLE else View.GONE
        // The message text and color are set only when the message is visible, and each branch
        // sets the color before returning its string.
        if (item.identity == "1" && (item.teamStatus == "0" || item.teamStatus == "2")) {
            holder.binding.tvMessage.text =
                if (item.teamStatus == "0") {
                    holder.binding.tvMessage.setTextColor(context.getColor(R.color.color_36B99F))
                    context.getString(R.string.text_team_applying)
                } else {
                    holder.binding.tvMessage.setTextColor(context.getColor(R.color.color_ff5d5d))
                    context.getString(R.string.text_team_apply_fail)
                }
        }
        // The sign-out icon uses the same statuses as the bottom bar, but for identity "0".
        holder.binding.ivSignOut.visibility =
            if (item.identity == "0" && (item.teamStatus == "1" || item.teamStatus == "3")) View.VISIBLE else View.GONE
        // Listeners are replaced on every bind, so a recycled holder never fires for its previous
        // item; the password and task callbacks both receive teamId and teamName.
        holder.binding.tvPassword.setOnClickListener {
            this.onPasswordClick?.invoke(item.teamId, item.teamName)
        }
        holder.binding.tvTask.setOnClickListener {
            this.onTaskClick?.invoke(item.teamId, item.teamName)
        }
        // The card tap follows the same split for identity "1": "0" goes to onApplyingClick, "2"
        // to onApplyFailedClick, and "1" or "3" to onCardClick. Any other case does nothing.
        holder.binding.llCard.setOnClickListener {
            if (item.identity == "1" && item.teamStatus == "0") {
                this.onApplyingClick?.invoke(item.teamId, item.teamName)
            }
            if (item.identity == "1" && item.teamStatus == "2") {
                this.onApplyFailedClick?.invoke(item.teamId, item.teamName)
            }
            if (item.identity == "1" && (item.teamStatus == "1" || item.teamStatus == "3")) {
                this.onCardClick?.invoke(item.teamId, item.teamName)
            }
        }
        holder.binding.ivSignOut.setOnClickListener {
            this.onSignOutClick?.invoke(item.teamId, item.userId)
        }

    }

    override fun getItemCount(): Int = teams.size

}
