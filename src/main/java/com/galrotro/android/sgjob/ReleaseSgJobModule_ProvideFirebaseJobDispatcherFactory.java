/*
 * Supplies a FirebaseJobDispatcher backed by a GooglePlayDriver over the application. Each get()
 * reads the Application provider and builds a new dispatcher, and nothing here caches the result,
 * so sharing one dispatcher depends on how this factory is wrapped. Instances are built only
 * through create().
 */
package com.galrotro.android.sgjob;

import android.app.Application;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReleaseSgJobModule_ProvideFirebaseJobDispatcherFactory implements Factory<FirebaseJobDispatcher> {
  private final ReleaseSgJobModule module;

  private final Provider<Application> applicationProvider;

  private ReleaseSgJobModule_ProvideFirebaseJobDispatcherFactory(
      ReleaseSgJobModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FirebaseJobDispatcher get() {
    // A freshly constructed object is never null, so this check cannot throw here.
    return Preconditions.checkNotNull(
        new FirebaseJobDispatcher(new GooglePlayDriver(applicationProvider.get())),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FirebaseJobDispatcher> create(
      ReleaseSgJobModule module, Provider<Application> applicationProvider) {
    return new ReleaseSgJobModule_ProvideFirebaseJobDispatcherFactory(module, applicationProvider);
  }
}
