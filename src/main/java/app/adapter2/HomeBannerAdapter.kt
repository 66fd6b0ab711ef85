/*
 * Shows a banner carousel built on the youth banner library, with one page per HomeBannerResp.
 * onCreateHolder inflates an item layout for each holder. onBindView then loads that page's pngUrl
 * into the image with Glide, showing a placeholder until the download finishes.
 */
package app.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.braravio.datacollection.R
import com.braravio.datafactory.bean.HomeBannerResp
import com.braravio.datafactory.databinding.ItemBannerBinding
import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerAdapter

class HomeBannerAdapter(datas: MutableList<HomeBannerResp>?) :
    BannerAdapter<HomeBannerResp, HomeBannerAdapter.BannerViewHolder>(datas) {


    private val bannerImages = intArrayOf(
        R.drawable.banner1,
        R.drawable.banner2,
        R.drawable.banner3,
        R.drawable.banner4,
        R.drawable.banner5
    )

    override fun onBindView(
        holder: BannerViewHolder?,
        data: HomeBannerResp?,
        position: Int,
        size: Int
    ) {
        // The library hands over nullable holder and data. Returning early leaves the holder with
        // whatever image it last showed.
        if (data == null || holder == null) {
            return
        }
        holder.binding.run {
            Glide.with(ivHomeBanner).load(data.pngUrl)
                .placeholder(R.drawable.banner_holder)
                .into(ivHomeBanner)
        }

    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return BannerViewHolder(
            ItemBannerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    class BannerViewHolder(var binding: ItemBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

}
