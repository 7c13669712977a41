/*
 * Injects an AuthDeeplinkReceiverActivity by fetching the main component from GalroTroDaggerUtils,
 * typed as the activity's Injector interface, and letting that component's inject method fill the
 * activity instead of setting any fields here.
 */
package com.galrotro.android.ui.activities;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class AuthDeeplinkReceiverActivity_MembersInjector implements MembersInjector<AuthDeeplinkReceiverActivity> {
  /**
   * The main component holds the activity's bindings.
   */
  @Override
  public void injectMembers(AuthDeeplinkReceiverActivity instance) {
    com.galrotro.android.dagger.GalroTroDaggerUtils.<AuthDeeplinkReceiverActivity.Injector>getMainComponent(instance, null).inject(instance);
  }
}
