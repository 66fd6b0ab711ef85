/*
 * A ViewPager adapter builds each page on demand from the drawables. Only the last page shows the
 * enter button, whose click records the guide as shown in UserManager and then navigates to login.
 * The page's root view is its key, which ties instantiateItem, isViewFromObject and destroyItem
 * together.
 */
package com.braravio.datafactory.mine.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.PagerAdapter
import com.braravio.datacollection.R
import com.braravio.datafactory.base.BaseViewBindingFragment
import com.braravio.datafactory.databinding.GuideFragmentBinding
import com.braravio.datafactory.databinding.ItemGuideBannerBinding
import user.UserManager

/**
 * The first-run intro: the user swipes the pages; the last one's button marks the guide shown and
 * goes on to login.
 */
class GuideFragment : BaseViewBindingFragment<GuideFragmentBinding>() {

    /**
     * Order here is the swipe order; the last entry is the page with the enter button.
     */
    private val pages = intArrayOf(R.drawable.guide_page_1, R.drawable.guide_page_2, R.drawable.guide_page_3)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bannerGuide.viewPager.adapter = object : PagerAdapter() {
            override fun getCount() = pages.size

            // instantiateItem returns the root view as the key, so an identity check is enough.
            override fun isViewFromObject(view: View, obj: Any) = view === obj

            // Removes the same root view that instantiateItem added and returned.
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val page = ItemGuideBannerBinding.inflate(LayoutInflater.from(container.context), container, false)
                page.bannerImage.setImageResource(pages[position])
                // With three pages, only position 2 shows the button.
                page.btnEnter.visibility = if (position == pages.size - 1) View.VISIBLE else View.GONE
                page.btnEnter.setOnClickListener {
                    // The flag is stored before navigating, so it is set by the time the login
                    // screen opens.
                    UserManager.getInstance().setGuideShown(true)
                    findNavController().navigate(R.id.action_guideFragment_to_login_fragment)
                }
                container.addView(page.root)
                return page.root
            }
        }
    }
}
