/*
 * Shows a fetched video info on the presenter's view; while the view is null, the value is
 * dropped.
 */
package app.watch

import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo

class NotifyVideoInfoLambda(val presenter: WatchPresenter) : kotlin.jvm.functions.Function1<BrightcoveVideoInfo, Unit> {

  override fun invoke(it: BrightcoveVideoInfo) {
    presenter.view?.showVideoInfo(it)
  }
}
