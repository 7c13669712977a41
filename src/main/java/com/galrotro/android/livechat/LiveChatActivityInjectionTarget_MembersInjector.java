/*
 * Dagger members injector for LiveChatActivityInjectionTarget; injectMembers assigns nothing, so
 * calling it leaves the passed instance exactly as it was.
 */
package com.galrotro.android.livechat;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LiveChatActivityInjectionTarget_MembersInjector implements MembersInjector<LiveChatActivityInjectionTarget> {
  @Override
  public void injectMembers(LiveChatActivityInjectionTarget instance) {
  }
}
