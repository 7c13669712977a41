/*
 * Fills the two injected fields of an MParticleRetryWorker after the worker has been built
 * elsewhere, pulling each value from its own Provider. A component builds the injector once
 * through create() with both providers, then calls injectMembers() on each worker. The static
 * inject methods can also be called directly with values that have already been obtained.
 */
package com.galrotro.android.analytics;

import com.galrotro.android.auth.AuthCredentialsStore;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MParticleRetryWorker_MembersInjector implements MembersInjector<MParticleRetryWorker> {
  /**
   * Queried only inside injectMembers, once per injected worker; the constructor stores the
   * provider without calling it.
   */
  private final Provider<AuthCredentialsStore> authCredentialsStoreProvider;

  private final Provider<MParticleWrapper> mParticleWrapperProvider;

  public MParticleRetryWorker_MembersInjector(
      Provider<AuthCredentialsStore> authCredentialsStoreProvider,
      Provider<MParticleWrapper> mParticleWrapperProvider) {
    this.authCredentialsStoreProvider = authCredentialsStoreProvider;
    this.mParticleWrapperProvider = mParticleWrapperProvider;
  }

  /**
   * Static entry point that matches the constructor; the providers are stored as given, with no
   * null check.
   */
  public static MembersInjector<MParticleRetryWorker> create(
      Provider<AuthCredentialsStore> authCredentialsStoreProvider,
      Provider<MParticleWrapper> mParticleWrapperProvider) {
    return new MParticleRetryWorker_MembersInjector(authCredentialsStoreProvider, mParticleWrapperProvider);
  }

  @Override
  public void injectMembers(MParticleRetryWorker instance) {
    // Each provider's get() runs at injection time, so every worker receives whatever that
    // provider yields at that moment. The credentials store is set before the wrapper.
    injectAuthCredentialsStore(instance, authCredentialsStoreProvider.get());
    injectMParticleWrapper(instance, mParticleWrapperProvider.get());
  }

  public static void injectAuthCredentialsStore(MParticleRetryWorker instance, AuthCredentialsStore authCredentialsStore) {
    // Assigns the field directly from another class, so the worker's field cannot be private for
    // this to compile.
    instance.authCredentialsStore = authCredentialsStore;
  }

  public static void injectMParticleWrapper(MParticleRetryWorker instance, MParticleWrapper mParticleWrapper) {
    instance.mParticleWrapper = mParticleWrapper;
  }
}
