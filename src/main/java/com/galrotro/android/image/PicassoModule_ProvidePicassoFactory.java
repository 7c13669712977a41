/*
 * Supplies a Picasso instance for injection, built from the provided application. Every get() call
 * builds a new Picasso with a new OkHttpClient-backed downloader, and turns off the corner
 * indicators and logging before returning it.
 */
package com.galrotro.android.image;

import com.jakewharton.picasso.OkHttp3Downloader;
import com.galrotro.android.GalroTroApplication;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class PicassoModule_ProvidePicassoFactory implements Factory<Picasso> {
  private final PicassoModule module;
  private final Provider<GalroTroApplication> applicationProvider;

  @Override
  public Picasso get() {
    GalroTroApplication application = applicationProvider.get();
    Picasso picasso = new Picasso.Builder(application)
        .downloader(new OkHttp3Downloader(new OkHttpClient()))
        .build();

    // disable the debug indicators in the corner of loaded images
    picasso.setIndicatorsEnabled(false);
    // Logging is turned off too, so Picasso's own log output stays silent.
    picasso.setLoggingEnabled(false);

    return Preconditions.checkNotNull(picasso, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The asserts only run when assertions are enabled; otherwise null arguments are stored and fail
   * later in get().
   */
  private PicassoModule_ProvidePicassoFactory(PicassoModule module, Provider<GalroTroApplication> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The constructor is private, so this is the way to obtain a factory.
   */
  public static Factory<Picasso> create(PicassoModule module, Provider<GalroTroApplication> applicationProvider) {
    return new PicassoModule_ProvidePicassoFactory(module, applicationProvider);
  }
}
