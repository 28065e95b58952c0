/*
 * Subscribes to repository loads on an IO thread, delivers the results on the main thread and
 * passes them to the view, while failures are only logged. Every subscription goes into one
 * CompositeDisposable, which onPlaybackStop clears after refreshing the repository. Both
 * interactor and view must be set before any open call.
 */
package app.category

import android.util.Log
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideos
import com.brideria.nesnplayer.services.api.wordpress.model.Show
import config.RemoteConfigHolder
import app.schedule.DateConsumer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers

class CategoryPresenter : CategoryNavigator {

    lateinit var interactor: ContentRepository

    lateinit var view: ContentNavigator

    val disposables = CompositeDisposable()

    override fun openCategory(categoryName: String) {
        // subscribeOn moves the load itself onto the IO scheduler, and observeOn brings the result
        // back to the main thread.
        val single = interactor.loadShows()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        val observer = ConsumerSingleObserver(ActionConsumer(0) { shows ->
                    view.showError((shows as List<Show>).find { it.name == categoryName }?.title)
                }, ErrorActionConsumer(0) { e ->
                    onError(e)
                })
        single.subscribe(observer)
        // Kept in the container so onPlaybackStop can dispose of it if it is still running.
        disposables.add(observer)
    }

    override fun openPlaylist(categoryName: String) {
        // Shows the remote config description, or the fixed text when the config or the field is
        // missing.
        view.showError(RemoteConfigHolder.remoteApi?.appCopy?.redSoxHighLightsLandingScreenDescription ?: "New copy here, TBD TBD")
    }

    override fun onPlaybackStart() {
    }

    override fun onPlaybackStop() {
        interactor.refresh()
        // clear cancels current work but keeps the CompositeDisposable usable for later
        // subscriptions.
        disposables.clear()
    }

    override fun openVideo(categoryKey: String) {
        // Loads with a limit of 0 only to read the reported count, and a count of 0 sets the
        // view's loading flag to true.
        val single = interactor.loadLatestVideos(0, categoryKey)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        val observer = ConsumerSingleObserver(FunctionConsumer(1) { videos ->
                    view.setLoading((videos as BrightcoveVideos).getCount() == 0)
                }, DateConsumer(1) { e ->
                    onError(e as Throwable)
                })
        single.subscribe(observer)
        disposables.add(observer)
    }

    override fun openShow(categoryKey: String) {
        // Requests one video from offset 0, newest first, and uses only the total count.
        val single = interactor.loadCategoryVideos(1, 0, categoryKey, "-published_at")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        val observer = ConsumerSingleObserver(FunctionConsumer(1) { videos ->
                    view.setLoading((videos as BrightcoveVideos).getCount() == 0)
                }, ErrorConsumer { e ->
                    onError(e)
                })
        single.subscribe(observer)
        disposables.add(observer)
    }

    private fun onError(e: Throwable) {
        // Logs the error and its cause, then logs the stack trace on a second line.
        Log.e("CategoryPresenter", "onError: $e -- ${e.message} -- ${e.cause}")
        Log.e("CategoryPresenter", "onErrorStack: ${e.stackTrace.contentToString()}")
    }
}
