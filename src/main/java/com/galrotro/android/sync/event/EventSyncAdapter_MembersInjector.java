/*
 * A Dagger MembersInjector that fills the four @Inject fields of an EventSyncAdapter from its
 * providers. It is built through create, and each injectMembers call assigns the auth controller,
 * API, database and logger in that order.
 */
package com.galrotro.android.sync.event;

import com.galrotro.android.auth.AuthController;
import com.galrotro.android.db.GalroTroDatabase;
import com.galrotro.android.contract.Logger;
import com.galrotro.api.contract.GalroTroApiV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventSyncAdapter_MembersInjector implements MembersInjector<EventSyncAdapter> {
  private final Provider<AuthController> authControllerProvider;

  private final Provider<GalroTroApiV2> apiProvider;

  private final Provider<GalroTroDatabase> dbHelperProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * These asserts are checked only with assertions enabled, so a null provider may otherwise be
   * stored.
   */
  private EventSyncAdapter_MembersInjector(
      Provider<AuthController> authControllerProvider,
      Provider<GalroTroApiV2> apiProvider,
      Provider<GalroTroDatabase> dbHelperProvider,
      Provider<Logger> loggerProvider) {
    assert authControllerProvider != null;
    this.authControllerProvider = authControllerProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert dbHelperProvider != null;
    this.dbHelperProvider = dbHelperProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public void injectMembers(EventSyncAdapter instance) {
    // The explicit check makes a null instance fail here even when assertions are off, before any
    // provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks every provider again. Injecting two adapters gives each whatever the provider
    // returns for its own call.
    instance.authController = authControllerProvider.get();
    instance.api = apiProvider.get();
    instance.dbHelper = dbHelperProvider.get();
    instance.logger = loggerProvider.get();
  }

  /**
   * The constructor is private, so this is the only way to build the injector. The providers are
   * passed through unchanged.
   */
  public static MembersInjector<EventSyncAdapter> create(
      Provider<AuthController> authControllerProvider,
      Provider<GalroTroApiV2> apiProvider,
      Provider<GalroTroDatabase> dbHelperProvider,
      Provider<Logger> loggerProvider) {
    return new EventSyncAdapter_MembersInjector(
        authControllerProvider, apiProvider, dbHelperProvider, loggerProvider);
  }
}
