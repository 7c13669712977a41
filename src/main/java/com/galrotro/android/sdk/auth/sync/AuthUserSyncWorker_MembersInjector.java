/*
 * Dagger members injector for AuthUserSyncWorker: the component passes an already-built worker to
 * injectMembers so that worker's injected members can be filled in.
 */
package com.galrotro.android.sdk.auth.sync;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AuthUserSyncWorker_MembersInjector implements MembersInjector<AuthUserSyncWorker> {

  @Override
  public void injectMembers(AuthUserSyncWorker instance) {
    throw null;
  }
}
