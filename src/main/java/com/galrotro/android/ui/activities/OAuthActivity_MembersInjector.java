/*
 * MembersInjector for OAuthActivity whose injectMembers has an empty body, so calling it sets no
 * fields.
 */
package com.galrotro.android.ui.activities;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class OAuthActivity_MembersInjector implements MembersInjector<OAuthActivity> {
  @Override
  public void injectMembers(OAuthActivity instance) {
  }
}
