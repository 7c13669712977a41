/*
 * Dagger-generated Factory with no qualifier or scope metadata values. It implements Factory
 * without type arguments, so unchecked and raw-type warnings are suppressed.
 */
package com.galrotro.android.dagger.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GalroTroApplicationModule_AutoDisposeFactory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
