/*
 * Supplies the Dagger Factory for the nested ChangePhoneFragment.Dependencies type through get();
 * because the qualifier and scope metadata are empty, the binding is treated as neither qualified
 * nor scoped.
 */
package com.galrotro.android.account.view.changephone;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChangePhoneFragment_Dependencies_Factory implements Factory<ChangePhoneFragment.Dependencies> {
  @Override
  public ChangePhoneFragment.Dependencies get() {
    throw null;
  }
}
