package com.brideria.nesnplayer.ui.main.web

import android.app.Application
import android.content.Intent
import android.webkit.WebView
import app.config2.AppConfig
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.services.api.wordpress.WordPressApi
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import server.BackendServer

/**
 * A news article opens in the web page screen: the link of a post from the back-end stand-in, in
 * the "url" extra as the news list's router sends it, is what the page's web view loads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ArticlePageTest {

    @Test
    fun theArticleAddressIsLoadedInTheWebView() {
        BackendServer.startForApp()
        val news = Retrofit.Builder().baseUrl(AppConfig().wordPressBaseUrl).client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(WordPressApi::class.java)
        val link = news.getPost("posts", 1, 1, null, null).blockingGet().single().link!!
        val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java).putExtra("url", link)

        val controller = Robolectric.buildActivity(WebActivity::class.java, intent).setup()

        val webView = controller.get().supportFragmentManager.fragments.single().requireView().findViewById<WebView>(R.id.web_container)
        assertEquals(link, shadowOf(webView).lastLoadedUrl)

        // After a rotation the page that the fragment manager makes again loads the same article.
        controller.recreate()
        val again = controller.get().supportFragmentManager.fragments.single().requireView().findViewById<WebView>(R.id.web_container)
        assertEquals(link, shadowOf(again).lastLoadedUrl)
    }
}
