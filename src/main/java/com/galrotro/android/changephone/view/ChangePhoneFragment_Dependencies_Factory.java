/*
 * Dagger Factory for the nested ChangePhoneFragment.Dependencies type, with no provider fields
 * behind get and no scope or qualifier values in its metadata annotations.
 */
package com.galrotro.android.changephone.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangePhoneFragment_Dependencies_Factory implements Factory<ChangePhoneFragment.Dependencies> {
  @Override
  public ChangePhoneFragment.Dependencies get() {
    throw null;
  }
}
