/*
 * Registers ChangePhoneFragment with Dagger as a Factory reached through get(); its qualifier and
 * scope metadata are empty, so the component sees an unqualified, unscoped binding.
 */
package com.galrotro.android.account.view.changephone;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChangePhoneFragment_Factory implements Factory<ChangePhoneFragment> {
  @Override
  public ChangePhoneFragment get() {
    throw null;
  }
}
