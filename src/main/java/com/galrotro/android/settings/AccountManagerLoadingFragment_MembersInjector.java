/*
 * Dagger members injector for AccountManagerLoadingFragment whose injectMembers assigns nothing,
 * so injecting through it leaves the fragment's fields untouched.
 */
package com.galrotro.android.settings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class AccountManagerLoadingFragment_MembersInjector implements MembersInjector<AccountManagerLoadingFragment> {
  @Override
  public void injectMembers(AccountManagerLoadingFragment instance) {
  }
}
