/*
 * Dagger MembersInjector for ShareAppFinishedReceiver; each injectMembers call leaves the given
 * instance untouched and ends in a NullPointerException.
 */
package com.galrotro.android.receiver.shareapp;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ShareAppFinishedReceiver_MembersInjector implements MembersInjector<ShareAppFinishedReceiver> {
  @Override
  public void injectMembers(ShareAppFinishedReceiver instance) {
    throw null;
  }
}
