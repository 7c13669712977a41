/*
 * Registers ChangePhoneEffects with Dagger through the Factory interface, so a component asks for
 * it by calling get(); the empty qualifier and scope metadata mark the binding as unqualified and
 * unscoped.
 */
package com.galrotro.android.account.presentation.changephone;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChangePhoneEffects_Factory implements Factory<ChangePhoneEffects> {
  @Override
  public ChangePhoneEffects get() {
    throw null;
  }
}
