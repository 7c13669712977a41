/*
 * Members injector for TrackingPerformerView that declares no providers; injectMembers does
 * nothing with the instance it receives.
 */
package com.galrotro.android.ui.views.tracking;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TrackingPerformerView_MembersInjector implements MembersInjector<TrackingPerformerView> {
  @Override
  public void injectMembers(TrackingPerformerView instance) {}
}
