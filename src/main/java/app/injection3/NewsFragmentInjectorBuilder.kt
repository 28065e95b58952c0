/*
 * Dagger AndroidInjector builder base that lets a subcomponent inject NewsFragment.
 */
package app.injection3

import com.brideria.nesnplayer.ui.main.news.NewsFragment
import dagger.android.AndroidInjector

abstract class NewsFragmentInjectorBuilder : AndroidInjector.Builder<NewsFragment>()
