/*
 * Builds a BarcodeStore on demand by taking an Application, an OkHttpClient, an AuthController, a
 * cache directory File, a Rect, a scheduler factory and a Logger from their providers and handing
 * them to the static TicketsModule.provideBarcodeStore. Callers get an instance only through
 * create and may then call get as often as needed. Each call queries every provider again and
 * keeps nothing, so whether the same store comes back depends on the providers and the module
 * method.
 */
package com.galrotro.android.ticket;

import android.app.Application;
import android.graphics.Rect;

import com.galrotro.android.auth.AuthController;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.ticket.barcode.BarcodeStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class TicketsModule_ProvideBarcodeStoreFactory implements Factory<BarcodeStore> {
  private final TicketsModule module;

  private final Provider<Application> contextProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<File> cacheDirProvider;

  private final Provider<Rect> rectProvider;

  private final Provider<RxSchedulerFactory> rxSchedProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * The asserts reject null arguments only when the JVM runs with assertions enabled. Otherwise a
   * null provider is stored anyway and fails with a NullPointerException on the first get.
   */
  private TicketsModule_ProvideBarcodeStoreFactory(TicketsModule module, Provider<Application> contextProvider, Provider<OkHttpClient> clientProvider, Provider<AuthController> authControllerProvider, Provider<File> cacheDirProvider, Provider<Rect> rectProvider, Provider<RxSchedulerFactory> rxSchedProvider, Provider<Logger> loggerProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert authControllerProvider != null;
    this.authControllerProvider = authControllerProvider;
    assert cacheDirProvider != null;
    this.cacheDirProvider = cacheDirProvider;
    assert rectProvider != null;
    this.rectProvider = rectProvider;
    assert rxSchedProvider != null;
    this.rxSchedProvider = rxSchedProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public BarcodeStore get() {  
    // Java evaluates arguments left to right, so the providers are queried in parameter order,
    // from context through logger. If the module method returns null, checkNotNull throws a
    // NullPointerException with the message below instead of returning.
    return Preconditions.checkNotNull(
        TicketsModule.provideBarcodeStore(contextProvider.get(), clientProvider.get(), authControllerProvider.get(), cacheDirProvider.get(), rectProvider.get(), rxSchedProvider.get(), loggerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This is the only way to build the factory, because the constructor is private.
   */
  public static Factory<BarcodeStore> create(TicketsModule module, Provider<Application> contextProvider, Provider<OkHttpClient> clientProvider, Provider<AuthController> authControllerProvider, Provider<File> cacheDirProvider, Provider<Rect> rectProvider, Provider<RxSchedulerFactory> rxSchedProvider, Provider<Logger> loggerProvider) {  
    return new TicketsModule_ProvideBarcodeStoreFactory(module, contextProvider, clientProvider, authControllerProvider, cacheDirProvider, rectProvider, rxSchedProvider, loggerProvider);
  }
}
