/*
 * Pages a list of OrderType values in a ViewPager2, with one CategoryListFragment per entry. The
 * page count is the list size, and each fragment learns which page it is only from the argument
 * bundle set in createFragment.
 */
package app.category

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.brideria.nesnplayer.ui.category.CategoryListFragment

class CategoryPagerAdapter(
    pages: List<OrderType>,
    activity: FragmentActivity
) : FragmentStateAdapter(activity) {

    val pages = pages

    override fun getItemCount(): Int = pages.size
    override fun createFragment(position: Int): Fragment {
        return CategoryListFragment().also {
            it.arguments = Bundle().apply {
                // Every page gets a new fragment whose only argument is the OrderType at that
                // position, stored under the key pageType, so the fragment has to read that same
                // key.
                putParcelable("pageType", pages[position])
            }
        }
    }
}
