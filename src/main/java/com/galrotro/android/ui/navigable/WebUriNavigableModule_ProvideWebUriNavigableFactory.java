/*
 * Implements Dagger's Factory for WebUriNavigable with no fields or dependencies, carrying scope
 * and qualifier metadata annotations.
 */
package com.galrotro.android.ui.navigable;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WebUriNavigableModule_ProvideWebUriNavigableFactory implements Factory<WebUriNavigable> {
  @Override
  public final WebUriNavigable get() {
    throw null;
  }
}
