/*
 * Members injector for SgFcmMessagingServiceInjectionTarget that has nothing to set. It holds no
 * providers, and injectMembers leaves the instance unchanged.
 */
package com.galrotro.android.messaging;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SgFcmMessagingServiceInjectionTarget_MembersInjector implements MembersInjector<SgFcmMessagingServiceInjectionTarget> {
  public SgFcmMessagingServiceInjectionTarget_MembersInjector() {
  }

  public static MembersInjector<SgFcmMessagingServiceInjectionTarget> create() {
    return new SgFcmMessagingServiceInjectionTarget_MembersInjector();
  }

  /**
   * The body is empty, so calling this on any instance, null included, has no effect.
   */
  @Override
  public void injectMembers(SgFcmMessagingServiceInjectionTarget instance) {
  }
}
