/*
 * Satisfies the MembersInjector contract for UserEditActivity while doing nothing: injectMembers
 * has an empty body and leaves the instance untouched.
 */
package com.galrotro.android.ui.activities;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class UserEditActivity_MembersInjector implements MembersInjector<UserEditActivity> {
  @Override
  public void injectMembers(UserEditActivity instance) {
  }
}
