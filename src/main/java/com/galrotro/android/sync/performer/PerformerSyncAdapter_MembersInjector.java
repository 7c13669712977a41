/*
 * A Dagger MembersInjector that sets the four @Inject fields of a PerformerSyncAdapter. It is
 * created through create, and each injectMembers call assigns the database, auth controller, API
 * and logger, in that order, from fresh provider calls.
 */
package com.galrotro.android.sync.performer;

import com.galrotro.android.auth.AuthController;
import com.galrotro.android.db.GalroTroDatabase;
import com.galrotro.android.contract.Logger;
import com.galrotro.api.contract.GalroTroApiV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PerformerSyncAdapter_MembersInjector
    implements MembersInjector<PerformerSyncAdapter> {
  private final Provider<GalroTroDatabase> dbHelperProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<GalroTroApiV2> apiProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Null checks here are asserts, so they apply only when assertions are enabled at runtime.
   */
  private PerformerSyncAdapter_MembersInjector(
      Provider<GalroTroDatabase> dbHelperProvider,
      Provider<AuthController> authControllerProvider,
      Provider<GalroTroApiV2> apiProvider,
      Provider<Logger> loggerProvider) {
    assert dbHelperProvider != null;
    this.dbHelperProvider = dbHelperProvider;
    assert authControllerProvider != null;
    this.authControllerProvider = authControllerProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public void injectMembers(PerformerSyncAdapter instance) {
    // The null instance is rejected before any provider is called, regardless of assertion
    // settings.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked again for every instance injected. Whether two adapters share an
    // object depends on the provider.
    instance.dbHelper = dbHelperProvider.get();
    instance.authController = authControllerProvider.get();
    instance.api = apiProvider.get();
    instance.logger = loggerProvider.get();
  }

  /**
   * This is the only public entry point, since the constructor is private. Arguments are handed on
   * in the same order.
   */
  public static MembersInjector<PerformerSyncAdapter> create(
      Provider<GalroTroDatabase> dbHelperProvider,
      Provider<AuthController> authControllerProvider,
      Provider<GalroTroApiV2> apiProvider,
      Provider<Logger> loggerProvider) {
    return new PerformerSyncAdapter_MembersInjector(
        dbHelperProvider, authControllerProvider, apiProvider, loggerProvider);
  }
}
