/*
 * Sets the two injected fields of an EventTicketsFetchWorker. The constructor stores one Provider
 * per dependency, and each injectMembers call asks both providers for a value and assigns it to
 * the worker.
 */
package com.galrotro.android.dayofevent.repository.eventtickets;

import com.galrotro.coroutines.core.IoDispatcher;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class EventTicketsFetchWorker_MembersInjector implements MembersInjector<EventTicketsFetchWorker> {
  private final Provider<EventTicketsRepository> eventTicketsRepositoryProvider;

  private final Provider<IoDispatcher> ioDispatcherProvider;

  public EventTicketsFetchWorker_MembersInjector(
      Provider<EventTicketsRepository> eventTicketsRepositoryProvider,
      Provider<IoDispatcher> ioDispatcherProvider) {
    this.eventTicketsRepositoryProvider = eventTicketsRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public void injectMembers(EventTicketsFetchWorker instance) {
    // The repository is assigned before the dispatcher. Each call fetches a value from its
    // Provider again, so whether workers share an instance depends on that provider's scope.
    instance.eventTicketsRepository = eventTicketsRepositoryProvider.get();
    instance.ioDispatcher = ioDispatcherProvider.get();
  }
}
