/*
 * Injects an EventPromotionView by calling its logger and image loader setters with values drawn
 * from two providers that the injector holds from construction on.
 */
package com.galrotro.android.event.promotions;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.image.core.SgImageLoader;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Dagger's members injector for EventPromotionView: sets the logger and image loader from their providers.
 */
@DaggerGenerated
@QualifierMetadata
public final class EventPromotionView_MembersInjector implements MembersInjector<EventPromotionView> {
  private final Provider<Logger> loggerProvider;
  private final Provider<SgImageLoader> imageLoaderProvider;

  public EventPromotionView_MembersInjector(Provider<Logger> loggerProvider, Provider<SgImageLoader> imageLoaderProvider) {
    this.loggerProvider = loggerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Static alternative to the constructor; it only wraps the two providers in a new injector.
   */
  public static MembersInjector<EventPromotionView> create(Provider<Logger> loggerProvider, Provider<SgImageLoader> imageLoaderProvider) {
    return new EventPromotionView_MembersInjector(loggerProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(EventPromotionView instance) {
    // The providers are asked again on every call, so each view injected gets whatever instances
    // the providers hand out at that moment, logger first and then image loader.
    instance.setLogger(loggerProvider.get());
    instance.setImageLoader(imageLoaderProvider.get());
  }
}
