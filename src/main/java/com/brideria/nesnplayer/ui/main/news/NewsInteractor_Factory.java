/*
 * Builds a NewsInteractor on each get() call. It constructs the object with its no-argument
 * constructor, then fills the activity and API fields through NewsInteractor_MembersInjector's
 * static setters, so the caller receives a populated instance.
 */
package com.brideria.nesnplayer.ui.main.news;

import com.brideria.nesnplayer.services.api.wordpress.WordPressApi;
import com.brideria.nesnplayer.ui.main.MainActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsInteractor_Factory implements Factory<NewsInteractor> {
  private final Provider<MainActivity> mainActivityProvider;

  private final Provider<WordPressApi> wordPressApiProvider;

  public NewsInteractor_Factory(Provider<MainActivity> mainActivityProvider,
      Provider<WordPressApi> wordPressApiProvider) {
    this.mainActivityProvider = mainActivityProvider;
    this.wordPressApiProvider = wordPressApiProvider;
  }

  @Override
  public NewsInteractor get() {
    // Each call constructs a new interactor, so two get() calls never return the same object. The
    // injected activity and API are shared only when their providers hand back the same ones.
    NewsInteractor instance = newNewsInteractor();
    NewsInteractor_MembersInjector.injectMainActivity(instance, mainActivityProvider.get());
    NewsInteractor_MembersInjector.injectWordPressApi(instance, wordPressApiProvider.get());
    return instance;
  }

  public static NewsInteractor_Factory create(Provider<MainActivity> mainActivityProvider,
      Provider<WordPressApi> wordPressApiProvider) {
    return new NewsInteractor_Factory(mainActivityProvider, wordPressApiProvider);
  }

  public static NewsInteractor newNewsInteractor() {
    return new NewsInteractor();
  }
}
