/*
 * A Dagger MembersInjector for UserEditFragment whose injectMembers leaves the given fragment
 * untouched and keeps no providers.
 */
package com.galrotro.android.ui.fragments;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class UserEditFragment_MembersInjector implements MembersInjector<UserEditFragment> {
  @Override
  public void injectMembers(UserEditFragment instance) {
  }
}
