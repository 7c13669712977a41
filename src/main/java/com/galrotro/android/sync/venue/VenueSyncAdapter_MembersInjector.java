/*
 * Sets the four injected fields of a VenueSyncAdapter from providers. create stores one provider
 * per field. injectMembers asks each provider for a value at call time and writes it straight into
 * the adapter's package-private fields, so it must run before the adapter uses them.
 */
package com.galrotro.android.sync.venue;

import com.galrotro.android.auth.AuthController;
import com.galrotro.android.db.GalroTroDatabase;
import com.galrotro.android.contract.Logger;
import com.galrotro.api.contract.GalroTroApiV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VenueSyncAdapter_MembersInjector implements MembersInjector<VenueSyncAdapter> {
  private final Provider<GalroTroDatabase> galroTroDatabaseProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<GalroTroApiV2> apiProvider;

  private final Provider<Logger> loggerProvider;

  private VenueSyncAdapter_MembersInjector(Provider<GalroTroDatabase> galroTroDatabaseProvider,
      Provider<AuthController> authControllerProvider, Provider<GalroTroApiV2> apiProvider,
      Provider<Logger> loggerProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider only fails
    // later, inside injectMembers.
    assert galroTroDatabaseProvider != null;
    this.galroTroDatabaseProvider = galroTroDatabaseProvider;
    assert authControllerProvider != null;
    this.authControllerProvider = authControllerProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<VenueSyncAdapter> create(
      Provider<GalroTroDatabase> galroTroDatabaseProvider,
      Provider<AuthController> authControllerProvider, Provider<GalroTroApiV2> apiProvider,
      Provider<Logger> loggerProvider) {
    return new VenueSyncAdapter_MembersInjector(
        galroTroDatabaseProvider, authControllerProvider, apiProvider, loggerProvider);
  }

  @Override
  public void injectMembers(VenueSyncAdapter instance) {
    // A null adapter fails fast with a clear message instead of a bare exception from the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is queried on every call, so whether instances are shared depends on that
    // provider's scope.
    instance.galroTroDatabase = galroTroDatabaseProvider.get();
    instance.authController = authControllerProvider.get();
    instance.api = apiProvider.get();
    instance.logger = loggerProvider.get();
  }
}
