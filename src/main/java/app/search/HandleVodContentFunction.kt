/*
 * Turns the filtered watch shelves into shelf models for the search results screen and hands them
 * to the view. Each shelf becomes a model with its name, card type and type; team, sport and
 * league shelves that are CategoryShelf instances also get their categories as items. When the
 * interactor has tag categories, a tag shelf is put first. The contract is used as a
 * SearchablePresenter to reach its interactor and view.
 */
package app.search

import android.util.Log
import app.landing.CategoryShelf
import app.landing.Shelf as WatchShelf
import com.brideria.nesnplayer.services.api.landing.model.CardType
import ui.landing.shelf.Shelf.ShelfModel

class HandleVodContentFunction(private val contract: SearchPresenterContract) : Function1<List<WatchShelf>, Unit> {

    override fun invoke(list: List<WatchShelf>) {

        val presenter = contract as SearchablePresenter

        Log.d("SearchablePresenter", "handleVodContent: $list")

        // Models are built one per shelf in the same order, so shelfModels[index] in the loop
        // below refers to the model for list[index].
        val shelfModels = ArrayList(list.map { ShelfModel(it.name, it.cardType, it.type, false, null) })

        Log.d("SearchablePresenter", "handleVodContent: $list")

        // Shelves of any other type, or not a CategoryShelf, keep the items the five-argument
        // constructor gives them.
        list.forEachIndexed { index, watchShelf ->

            when (watchShelf.type) {
                "team_shelf" ->  if (watchShelf is CategoryShelf) shelfModels[index].items = watchShelf.categories

                "sport_shelf" ->  if (watchShelf is CategoryShelf) shelfModels[index].items = watchShelf.categories

                "league_shelf" ->  if (watchShelf is CategoryShelf) shelfModels[index].items = watchShelf.categories

            }
        }

        // The tag shelf is inserted only after the loop, because inserting at 0 earlier would
        // shift every index by one. For example, with three shelves the tag shelf becomes entry 0
        // and they move to 1 to 3.
        presenter.interactor.categories?.let { categories ->

            shelfModels.add(0, ShelfModel("", CardType.Tag, "tag_shelf", false, null, categories))
        }

        presenter.view.showResults(shelfModels)
    }
}
