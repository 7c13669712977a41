/*
 * Fills the membershipCardsRepository and ioDispatcher fields of a MembershipCardsFetchWorker from
 * two Providers held since construction. injectMembers takes one value from each provider and
 * passes it to a static helper that assigns the field. Those helpers can also be called directly
 * with values already in hand.
 */
package com.galrotro.android.dayofevent.repository.membershipcards;

import com.galrotro.coroutines.core.IoDispatcher;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MembershipCardsFetchWorker_MembersInjector implements MembersInjector<MembershipCardsFetchWorker> {
  private final Provider<MembershipCardsRepository> membershipCardsRepositoryProvider;

  private final Provider<IoDispatcher> ioDispatcherProvider;

  public MembershipCardsFetchWorker_MembersInjector(
      Provider<MembershipCardsRepository> membershipCardsRepositoryProvider,
      Provider<IoDispatcher> ioDispatcherProvider) {
    this.membershipCardsRepositoryProvider = membershipCardsRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * This static factory is equivalent to the constructor and takes the same two providers in the
   * same order.
   */
  public static MembersInjector<MembershipCardsFetchWorker> create(
      Provider<MembershipCardsRepository> membershipCardsRepositoryProvider,
      Provider<IoDispatcher> ioDispatcherProvider) {
    return new MembershipCardsFetchWorker_MembersInjector(membershipCardsRepositoryProvider, ioDispatcherProvider);
  }

  @Override
  public void injectMembers(MembershipCardsFetchWorker instance) {
    // Each injection calls get() on its provider again, so the worker receives whatever instance
    // that provider's scope yields, with the repository set first.
    injectMembershipCardsRepository(instance, membershipCardsRepositoryProvider.get());
    injectIoDispatcher(instance, ioDispatcherProvider.get());
  }

  public static void injectMembershipCardsRepository(MembershipCardsFetchWorker instance,
      MembershipCardsRepository membershipCardsRepository) {
    instance.membershipCardsRepository = membershipCardsRepository;
  }

  public static void injectIoDispatcher(MembershipCardsFetchWorker instance,
      IoDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }
}
