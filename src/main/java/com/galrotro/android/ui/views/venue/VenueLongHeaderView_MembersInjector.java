/*
 * Fills a VenueLongHeaderView with an image loader, an event date formatter and a resources helper
 * by assigning its fields, mirroring the header injector for the shorter view. The providers
 * passed to the constructor or to create are stored untouched. Each later injectMembers call takes
 * one value from each provider and routes it through a public static setter for that field. Those
 * setters can also be called on their own with values the caller already has.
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
 * of VenueLongHeaderView.
 */
@DaggerGenerated
@QualifierMetadata
public final class VenueLongHeaderView_MembersInjector implements MembersInjector<VenueLongHeaderView> {
  /**
   * Resolution is deferred: get is called on this provider only during injectMembers.
   */
  private final Provider<SgImageLoader> imageLoaderProvider;

  private final Provider<EventDateFormatter> _eventDateFormatterProvider;

  private final Provider<ResourcesHelper> resourcesHelperProvider;

  public VenueLongHeaderView_MembersInjector(Provider<SgImageLoader> imageLoaderProvider, Provider<EventDateFormatter> _eventDateFormatterProvider, Provider<ResourcesHelper> resourcesHelperProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this._eventDateFormatterProvider = _eventDateFormatterProvider;
    this.resourcesHelperProvider = resourcesHelperProvider;
  }

  public static MembersInjector<VenueLongHeaderView> create(Provider<SgImageLoader> imageLoaderProvider, Provider<EventDateFormatter> _eventDateFormatterProvider, Provider<ResourcesHelper> resourcesHelperProvider) {
    // Same as the constructor; the arguments must keep the image loader, formatter, helper order.
    return new VenueLongHeaderView_MembersInjector(imageLoaderProvider, _eventDateFormatterProvider, resourcesHelperProvider);
  }

  @Override
  public void injectMembers(VenueLongHeaderView instance) {
    // Each call asks every provider afresh, so whether two views share instances depends on the
    // providers' bindings. The fields are set in the order image loader, formatter, resources
    // helper.
    injectImageLoader(instance, imageLoaderProvider.get());
    inject_eventDateFormatter(instance, _eventDateFormatterProvider.get());
    injectResourcesHelper(instance, resourcesHelperProvider.get());
  }

  @InjectedFieldSignature("com.galrotro.android.ui.views.venue.VenueLongHeaderView.imageLoader")
  public static void injectImageLoader(VenueLongHeaderView instance, SgImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.galrotro.android.ui.views.venue.VenueLongHeaderView._eventDateFormatter")
  public static void inject_eventDateFormatter(VenueLongHeaderView instance, EventDateFormatter _eventDateFormatter) {
    // Assigns the field directly, so _eventDateFormatter in VenueLongHeaderView must not be
    // private. The annotation names the field by its full path.
    instance._eventDateFormatter = _eventDateFormatter;
  }

  @InjectedFieldSignature("com.galrotro.android.ui.views.venue.VenueLongHeaderView.resourcesHelper")
  public static void injectResourcesHelper(VenueLongHeaderView instance, ResourcesHelper resourcesHelper) {
    instance.resourcesHelper = resourcesHelper;
  }
}
