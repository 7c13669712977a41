/*
 * Dagger Factory whose get() is the single entry point for the BarcodeRenderer binding; the scope
 * and qualifier annotations are present but carry no values.
 */
package com.galrotro.barcode.dagger;

import com.galrotro.barcode.BarcodeRenderer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BarcodeModule_Companion_ProvideBarcodeRenderer$barcode_releaseFactory implements Factory<BarcodeRenderer> {
  @Override
  public BarcodeRenderer get() {
    throw null;
  }

}
