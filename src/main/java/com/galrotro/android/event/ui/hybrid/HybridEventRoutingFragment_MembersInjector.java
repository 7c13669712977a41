/*
 * Dagger members injector for HybridEventRoutingFragment that takes no providers; injectMembers
 * sets nothing, so an injected fragment is left exactly as it was.
 */
package com.galrotro.android.event.ui.hybrid;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HybridEventRoutingFragment_MembersInjector implements MembersInjector<HybridEventRoutingFragment> {
  public HybridEventRoutingFragment_MembersInjector() {
  }

  @Override
  public void injectMembers(HybridEventRoutingFragment instance) {
  }
}
