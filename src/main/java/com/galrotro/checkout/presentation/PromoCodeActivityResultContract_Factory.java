/*
 * Dagger-generated Factory for the promo-code result contract; the empty scope and qualifier
 * metadata mark its binding as unscoped and unqualified.
 */
package com.galrotro.checkout.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PromoCodeActivityResultContract_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
