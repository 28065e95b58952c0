/*
 * Sets the activity and API fields of a NewsInteractor that already exists, reading each value
 * from its provider at injection time. NewsInteractor_Factory calls the same static setters after
 * construction, so both paths assign these two fields the same way.
 */
package com.brideria.nesnplayer.ui.main.news;

import com.brideria.nesnplayer.services.api.wordpress.WordPressApi;
import com.brideria.nesnplayer.ui.main.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsInteractor_MembersInjector implements MembersInjector<NewsInteractor> {
  private final Provider<MainActivity> mainActivityProvider;

  private final Provider<WordPressApi> wordPressApiProvider;

  public NewsInteractor_MembersInjector(Provider<MainActivity> mainActivityProvider,
      Provider<WordPressApi> wordPressApiProvider) {
    this.mainActivityProvider = mainActivityProvider;
    this.wordPressApiProvider = wordPressApiProvider;
  }

  public static MembersInjector<NewsInteractor> create(
      Provider<MainActivity> mainActivityProvider, Provider<WordPressApi> wordPressApiProvider) {
    return new NewsInteractor_MembersInjector(mainActivityProvider, wordPressApiProvider);
  }

  @Override
  public void injectMembers(NewsInteractor instance) {
    // Order does not matter here, since the two setters write separate fields. Each call reads the
    // providers again instead of reusing earlier values.
    injectMainActivity(instance, mainActivityProvider.get());
    injectWordPressApi(instance, wordPressApiProvider.get());
  }

  public static void injectMainActivity(NewsInteractor instance, MainActivity mainActivity) {
    instance.mainActivity = mainActivity;
  }

  public static void injectWordPressApi(NewsInteractor instance, WordPressApi wordPressApi) {
    instance.wordPressApi = wordPressApi;
  }
}
