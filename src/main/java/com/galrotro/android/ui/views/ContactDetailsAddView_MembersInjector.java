/*
 * Sets the analytics field of a ContactDetailsAddView from one Provider. create() builds the
 * injector, and injectMembers asks the Provider each time it runs.
 */
package com.galrotro.android.ui.views;

import com.galrotro.android.analytics.Analytics;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ContactDetailsAddView_MembersInjector implements MembersInjector<ContactDetailsAddView> {
  private final Provider<Analytics> analyticsProvider;

  public ContactDetailsAddView_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(ContactDetailsAddView instance) {
    // Assigns the field inline rather than through a static setter, so this class offers no way to
    // set analytics alone.
    instance.analytics = analyticsProvider.get();
  }

  public static MembersInjector<ContactDetailsAddView> create(Provider<Analytics> analyticsProvider) {
    return new ContactDetailsAddView_MembersInjector(analyticsProvider);
  }
}
