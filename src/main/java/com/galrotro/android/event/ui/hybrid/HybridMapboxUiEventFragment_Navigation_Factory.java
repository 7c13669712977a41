/*
 * Dagger factory whose get() never returns a value: throw null raises a NullPointerException on
 * each call.
 */
package com.galrotro.android.event.ui.hybrid;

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
public final class HybridMapboxUiEventFragment_Navigation_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
