package com.galrotro.android.aldabex.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for the nested AldabexWebViewHelper.Impl type. It is unscoped, so it is resolved on every
 * request.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AldabexWebViewHelper_Impl_Factory implements Factory<AldabexWebViewHelper.Impl> {
  @Override
  public AldabexWebViewHelper.Impl get() {
    throw null;
  }
}
