/*
 * Runs a team shelf screen on top of BaseShelfFragment. It inflates TeamBinding, passes its
 * gradient, image, refresh layout and recycler view to the base class through the getters, and
 * wraps the presenter's shelves in a TeamShowcaseAdapter. Content is requested from the presenter
 * both after view setup and on each refresh. The presenter is read as a nullable TeamPresenter, so
 * with none attached the shelf list is empty, no adapter is built and no load starts.
 */
package app.team

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.RequestBuilder
import com.brideria.nesnplayer.R
import databinding.TeamBinding
import androidx.core.content.res.ResourcesCompat
import app.landing2.BaseShelfFragment
import ui.landing.shelf.Shelf

abstract class BaseTeamFragment : BaseShelfFragment<TeamPresenter, ViewBinding>(), TeamShelfView {

    override fun showTitle(title: String?) = super.showTitle(title)

    override fun getShelves(): List<Shelf.ShelfItem> = (presenter as TeamPresenter?)?.shelves ?: listOf()

    override fun createShelfAdapter(shelves: List<Shelf.ShelfItem>): Shelf? =
        (presenter as TeamPresenter?)?.let {
            TeamShowcaseAdapter(shelves, it)
        }

    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding =
        TeamBinding.inflate(inflater, group, false).apply {
            topGradient.setImageDrawable(ResourcesCompat.getDrawable(root.resources, R.drawable.team_top_gradient, null))
        }

    /**
     * Like the other getters, this casts to TeamBinding, so it needs the binding made by
     * inflateBinding; any other ViewBinding throws ClassCastException.
     */
    override fun getOverlayView(binding: ViewBinding): View = (binding as TeamBinding).topGradient

    override fun getImageView(binding: ViewBinding): ImageView = (binding as TeamBinding).programImage

    override fun getRefreshLayout(binding: ViewBinding): SwipeRefreshLayout = (binding as TeamBinding).refreshLayout

    override fun getRecyclerView(binding: ViewBinding): RecyclerView = (binding as TeamBinding).shelves

    /**
     * HeroTransformation is added after the base shimmer setup so the hero image is fitted to the
     * view.
     */
    override fun buildShimmerTransition(requestBuilder: RequestBuilder<Drawable>) =
        super.buildShimmerTransition(requestBuilder)
            .transform(HeroTransformation())

    override fun setupViews(binding: ViewBinding) {
        super.setupViews(binding as TeamBinding)
        (presenter as TeamPresenter?)?.loadContent()
    }

    override fun refreshData() {
        super.refreshData()
        (presenter as TeamPresenter?)?.loadContent()
    }

    override fun selectShelf(shelf: Shelf.ShelfItem) {
        // Does nothing until the shelf adapter exists.
        getShelfAdapter()?.onUpdateShelf(shelf, null)
    }

}
