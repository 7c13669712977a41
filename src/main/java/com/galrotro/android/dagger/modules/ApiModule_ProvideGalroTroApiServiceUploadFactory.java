/*
 * Dagger factory for GalroTroApiServiceUpload from ApiModule; its annotations list no qualifier or
 * scope, and get() uses no fields.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.api.contract.GalroTroApiServiceUpload;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApiModule_ProvideGalroTroApiServiceUploadFactory implements Factory<GalroTroApiServiceUpload> {
  @Override
  public GalroTroApiServiceUpload get() {
    throw null;
  }
}
