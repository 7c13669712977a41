/*
 * Dagger factory for an unqualified android.graphics.Rect binding from SdkTicketsModule; an
 * injection point asking for a plain Rect resolves through get().
 */
package com.galrotro.android.sdk.ticket;

import android.graphics.Rect;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkTicketsModule_ProvideBarcodeSizesFactory implements Factory<Rect> {
  @Override
  public final Rect get() {
    throw null;
  }
}
