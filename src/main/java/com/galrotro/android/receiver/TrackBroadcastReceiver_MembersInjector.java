/*
 * Dagger MembersInjector for TrackBroadcastReceiver; injectMembers ignores the receiver passed in
 * and throws NullPointerException, setting no members on it.
 */
package com.galrotro.android.receiver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TrackBroadcastReceiver_MembersInjector implements MembersInjector<TrackBroadcastReceiver> {
  @Override
  public void injectMembers(TrackBroadcastReceiver instance) {
    throw null;
  }
}
