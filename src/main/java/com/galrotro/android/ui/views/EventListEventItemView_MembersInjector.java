/*
 * Fills the date-formatter and image-loader fields of an EventListEventItemView from two Dagger
 * providers kept by the constructor. Each injectMembers call asks each provider for a value, so
 * whether views share instances depends on the providers' scope.
 */
package com.galrotro.android.ui.views;

import com.galrotro.android.image.core.SgImageLoader;
import com.galrotro.android.utilities.datetime.EventDateFormatter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class EventListEventItemView_MembersInjector implements MembersInjector<EventListEventItemView> {
  private final Provider<EventDateFormatter> eventDateFormatterProvider;

  private final Provider<SgImageLoader> imageLoaderProvider;

  public EventListEventItemView_MembersInjector(Provider<EventDateFormatter> eventDateFormatterProvider,
      Provider<SgImageLoader> imageLoaderProvider) {
    this.eventDateFormatterProvider = eventDateFormatterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(EventListEventItemView instance) {
    // Both fields are assigned directly, so they must be reachable from this package, and the
    // formatter is fetched before the loader.
    instance.eventDateFormatter = eventDateFormatterProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }
}
