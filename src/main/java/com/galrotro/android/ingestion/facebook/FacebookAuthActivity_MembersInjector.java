/*
 * A Dagger MembersInjector for FacebookAuthActivity: injectMembers takes the activity instance but
 * assigns none of its fields.
 */
package com.galrotro.android.ingestion.facebook;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FacebookAuthActivity_MembersInjector implements MembersInjector<FacebookAuthActivity> {
  @Override
  public void injectMembers(FacebookAuthActivity instance) {
  }
}
