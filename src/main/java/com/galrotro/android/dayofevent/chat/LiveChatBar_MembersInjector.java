/*
 * A Dagger MembersInjector for LiveChatBar whose injectMembers body is empty, so calling it leaves
 * every field of the given instance unchanged, and a null instance is never dereferenced.
 */
package com.galrotro.android.dayofevent.chat;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class LiveChatBar_MembersInjector implements MembersInjector<com.galrotro.android.dayofevent.chat.LiveChatBar> {
  @Override
  public final void injectMembers(com.galrotro.android.dayofevent.chat.LiveChatBar instance) {
  }
}
