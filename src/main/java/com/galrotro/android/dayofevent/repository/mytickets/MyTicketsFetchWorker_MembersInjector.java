/*
 * Sets the four field-injected dependencies of a MyTicketsFetchWorker from Dagger providers. The
 * component creates this injector once with one provider per dependency. It then calls
 * injectMembers on each worker after the worker is constructed, because the worker takes these
 * dependencies through fields, not through its constructor.
 */
package com.galrotro.android.dayofevent.repository.mytickets;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryPreferences;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MyTicketsFetchWorker_MembersInjector implements MembersInjector<MyTicketsFetchWorker> {
  private final Provider<MyTicketsBuzzfeedController> myTicketsBuzzfeedControllerProvider;

  private final Provider<MyTicketsRepositoryImpl> myTicketsRepositoryProvider;

  private final Provider<DayOfEventRepositoryPreferences> preferencesProvider;

  private final Provider<AuthController> authControllerProvider;

  /**
   * Providers are stored rather than the objects themselves, so every injectMembers call asks them
   * again, and the provider's own scoping decides whether two workers share an instance.
   */
  public MyTicketsFetchWorker_MembersInjector(
      Provider<MyTicketsBuzzfeedController> myTicketsBuzzfeedControllerProvider,
      Provider<MyTicketsRepositoryImpl> myTicketsRepositoryProvider,
      Provider<DayOfEventRepositoryPreferences> preferencesProvider,
      Provider<AuthController> authControllerProvider) {
    this.myTicketsBuzzfeedControllerProvider = myTicketsBuzzfeedControllerProvider;
    this.myTicketsRepositoryProvider = myTicketsRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.authControllerProvider = authControllerProvider;
  }

  @Override
  public void injectMembers(MyTicketsFetchWorker instance) {
    // Each field is written straight from its own provider's get(), so these worker fields must
    // stay non-private for this class to compile.
    instance.myTicketsBuzzfeedController = myTicketsBuzzfeedControllerProvider.get();
    instance.myTicketsRepository = myTicketsRepositoryProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.authController = authControllerProvider.get();
  }
}
