/*
 * Puts an image loader, an event date formatter and a resources helper onto an existing
 * VenueHeaderView by assigning its fields directly. The constructor and create only store the
 * three providers and resolve nothing. injectMembers later pulls one value from each provider and
 * hands it to the matching static setter. Because the setters are public and static, code that
 * already holds the values can fill a view without any provider objects.
 */
package com.galrotro.android.ui.views.venue;

import com.galrotro.android.common.ResourcesHelper;
import com.galrotro.android.image.core.SgImageLoader;
import com.galrotro.android.utilities.datetime.EventDateFormatter;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Dagger members injector that fills the image loader, event date formatter and resources helper
 * of VenueHeaderView.
 */
@DaggerGenerated
@QualifierMetadata
public final class VenueHeaderView_MembersInjector implements MembersInjector<VenueHeaderView> {
  /**
   * Kept unresolved, so a provider is asked for a value only when injectMembers runs.
   */
  private final Provider<SgImageLoader> imageLoaderProvider;

  private final Provider<EventDateFormatter> _eventDateFormatterProvider;

  private final Provider<ResourcesHelper> resourcesHelperProvider;

  public VenueHeaderView_MembersInjector(Provider<SgImageLoader> imageLoaderProvider, Provider<EventDateFormatter> _eventDateFormatterProvider, Provider<ResourcesHelper> resourcesHelperProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this._eventDateFormatterProvider = _eventDateFormatterProvider;
    this.resourcesHelperProvider = resourcesHelperProvider;
  }

  public static MembersInjector<VenueHeaderView> create(Provider<SgImageLoader> imageLoaderProvider, Provider<EventDateFormatter> _eventDateFormatterProvider, Provider<ResourcesHelper> resourcesHelperProvider) {
    // Gives the same result as calling the constructor, and keeps the provider order: image
    // loader, date formatter, resources helper.
    return new VenueHeaderView_MembersInjector(imageLoaderProvider, _eventDateFormatterProvider, resourcesHelperProvider);
  }

  @Override
  public void injectMembers(VenueHeaderView instance) {
    // Each call to injectMembers calls get on every provider again. Whether a second view receives
    // the same objects depends on how those providers are bound. The fields are filled in the
    // order image loader, date formatter, resources helper.
    injectImageLoader(instance, imageLoaderProvider.get());
    inject_eventDateFormatter(instance, _eventDateFormatterProvider.get());
    injectResourcesHelper(instance, resourcesHelperProvider.get());
  }

  @InjectedFieldSignature("com.galrotro.android.ui.views.venue.VenueHeaderView.imageLoader")
  public static void injectImageLoader(VenueHeaderView instance, SgImageLoader imageLoader) {
    // This is a plain field write, so VenueHeaderView must keep imageLoader reachable from this
    // package. The annotation records the field's full name.
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.galrotro.android.ui.views.venue.VenueHeaderView._eventDateFormatter")
  public static void inject_eventDateFormatter(VenueHeaderView instance, EventDateFormatter _eventDateFormatter) {
    instance._eventDateFormatter = _eventDateFormatter;
  }

  @InjectedFieldSignature("com.galrotro.android.ui.views.venue.VenueHeaderView.resourcesHelper")
  public static void injectResourcesHelper(VenueHeaderView instance, ResourcesHelper resourcesHelper) {
    instance.resourcesHelper = resourcesHelper;
  }
}
