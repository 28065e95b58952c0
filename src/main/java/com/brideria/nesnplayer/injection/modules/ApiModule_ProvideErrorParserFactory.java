/*
 * Wraps ApiModule's provideErrorParser as a Dagger Factory for ErrorHandler that needs only the
 * module. get and the static proxy both call that method and turn a null result into a
 * NullPointerException. Whether they share one handler depends on what the method returns.
 */
package com.brideria.nesnplayer.injection.modules;

import com.brideria.nesnplayer.services.api.error.ErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideErrorParserFactory implements Factory<ErrorHandler> {
  private final ApiModule module;

  public ApiModule_ProvideErrorParserFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public ErrorHandler get() {
    return Preconditions.checkNotNull(
        module.provideErrorParser(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideErrorParserFactory create(ApiModule module) {
    return new ApiModule_ProvideErrorParserFactory(module);
  }

  public static ErrorHandler proxyProvideErrorParser(ApiModule instance) {
    return Preconditions.checkNotNull(
        instance.provideErrorParser(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
