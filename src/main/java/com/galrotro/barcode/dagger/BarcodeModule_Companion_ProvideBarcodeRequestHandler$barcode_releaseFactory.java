/*
 * Dagger Factory whose get() is typed to BarcodeImageLoader, the type this binding actually
 * provides; its scope and qualifier annotations are left without values.
 */
package com.galrotro.barcode.dagger;

import com.galrotro.barcode.BarcodeImageLoader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BarcodeModule_Companion_ProvideBarcodeRequestHandler$barcode_releaseFactory implements Factory<BarcodeImageLoader> {
  @Override
  public BarcodeImageLoader get() {
    throw null;
  }

}
