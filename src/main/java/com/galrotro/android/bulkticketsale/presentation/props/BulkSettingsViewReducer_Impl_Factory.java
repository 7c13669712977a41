/*
 * Declares the Dagger Factory bound to BulkSettingsViewReducer.Impl, reached through get() by the
 * injection graph; its scope and qualifier metadata annotations carry no values.
 */
package com.galrotro.android.bulkticketsale.presentation.props;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class BulkSettingsViewReducer_Impl_Factory implements Factory<BulkSettingsViewReducer.Impl> {
  @Override
  public BulkSettingsViewReducer.Impl get() {
    throw null;
  }
}
