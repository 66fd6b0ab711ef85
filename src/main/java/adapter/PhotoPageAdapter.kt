package adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import photoview.PhotoViewController

/**
 * One zoomable picture a page, loaded from a local path or a URL. When the activity listens for
 * taps (PhotoViewController.OnViewTapListener), a tap on a picture is passed to it.
 */
class PhotoPageAdapter(private val activity: Activity, urls: List<String>) : PagerAdapter() {

    private val urls = ArrayList(urls)

    fun setData(urls: List<String>) {
        this.urls.clear()
        this.urls.addAll(urls)
        notifyDataSetChanged()
    }

    override fun getCount() = urls.size

    override fun isViewFromObject(view: View, item: Any) = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(container.context)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        PhotoViewController(imageView, activity as? PhotoViewController.OnViewTapListener)
        Glide.with(activity).load(urls[position]).into(imageView)
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    // Pages are rebuilt after setData, so a removed picture does not stay on screen.
    override fun getItemPosition(item: Any) = POSITION_NONE
}
