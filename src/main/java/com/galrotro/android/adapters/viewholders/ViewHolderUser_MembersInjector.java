/*
 * Dagger members injector for ViewHolderUser; its injectMembers sets nothing on the instance it
 * receives and returns at once.
 */
package com.galrotro.android.adapters.viewholders;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ViewHolderUser_MembersInjector implements MembersInjector<ViewHolderUser> {
  @Override
  public void injectMembers(ViewHolderUser instance) {
  }
}
