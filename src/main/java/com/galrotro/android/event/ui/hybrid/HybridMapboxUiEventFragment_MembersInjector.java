package com.galrotro.android.event.ui.hybrid;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Empty qualifier metadata means no injected member of the fragment carries a qualifier.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HybridMapboxUiEventFragment_MembersInjector implements MembersInjector<HybridMapboxUiEventFragment> {
  public HybridMapboxUiEventFragment_MembersInjector() {
  }
}
