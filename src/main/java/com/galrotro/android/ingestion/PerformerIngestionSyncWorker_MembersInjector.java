/*
 * Sets the four injectable fields of a PerformerIngestionSyncWorker after the worker has been
 * constructed: the auth controller, IO dispatcher, logger and ingestion manager. injectMembers
 * pulls one value from each provider in that fixed order and passes it to the matching static
 * setter. Because the setters are static and write fields directly, a caller that already holds
 * the values can use them without the providers. The injector keeps only its four providers, so
 * one injector can fill any number of workers.
 */
package com.galrotro.android.ingestion;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.Logger;
import com.galrotro.coroutines.core.IoDispatcher;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PerformerIngestionSyncWorker_MembersInjector implements MembersInjector<PerformerIngestionSyncWorker> {
  // Each of these four providers is read once per injectMembers call, so a binding that returns
  // new objects gives each worker its own instance.
  private final Provider<AuthController> authControllerProvider;
  private final Provider<IoDispatcher> ioDispatcherProvider;
  private final Provider<Logger> loggerProvider;
  // Bound to the PerformerIngestionManager interface rather than a concrete class, so the worker
  // gets whatever implementation the component maps to it.
  private final Provider<PerformerIngestionManager> managerProvider;

  public PerformerIngestionSyncWorker_MembersInjector(Provider<AuthController> authControllerProvider, Provider<IoDispatcher> ioDispatcherProvider, Provider<Logger> loggerProvider, Provider<PerformerIngestionManager> managerProvider) {
    this.authControllerProvider = authControllerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.loggerProvider = loggerProvider;
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<PerformerIngestionSyncWorker> create(Provider<AuthController> authControllerProvider, Provider<IoDispatcher> ioDispatcherProvider, Provider<Logger> loggerProvider, Provider<PerformerIngestionManager> managerProvider) {
    return new PerformerIngestionSyncWorker_MembersInjector(authControllerProvider, ioDispatcherProvider, loggerProvider, managerProvider);
  }

  @Override
  public void injectMembers(PerformerIngestionSyncWorker instance) {
    // The order matters only when something fails: if a later provider throws, for example the
    // logger on the third call, the earlier fields such as authController and ioDispatcher are
    // already set on the worker.
    injectAuthController(instance, authControllerProvider.get());
    injectIoDispatcher(instance, ioDispatcherProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectManager(instance, managerProvider.get());
  }

  @InjectedFieldSignature("com.galrotro.android.ingestion.PerformerIngestionSyncWorker.authController")
  public static void injectAuthController(PerformerIngestionSyncWorker instance, AuthController authController) {
    // Direct field write, so the worker's fields cannot be private and must be visible from this
    // package; null values are stored unchanged.
    instance.authController = authController;
  }

  @InjectedFieldSignature("com.galrotro.android.ingestion.PerformerIngestionSyncWorker.ioDispatcher")
  public static void injectIoDispatcher(PerformerIngestionSyncWorker instance, IoDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }

  @InjectedFieldSignature("com.galrotro.android.ingestion.PerformerIngestionSyncWorker.logger")
  public static void injectLogger(PerformerIngestionSyncWorker instance, Logger logger) {
    instance.logger = logger;
  }

  @InjectedFieldSignature("com.galrotro.android.ingestion.PerformerIngestionSyncWorker.manager")
  public static void injectManager(PerformerIngestionSyncWorker instance, PerformerIngestionManager manager) {
    // Overwrites any manager the worker already holds; running injectMembers twice replaces all
    // four fields with fresh provider results.
    instance.manager = manager;
  }
}
