/*
 * Supplies an EventTicketsNoticeView with its Navigator. The constructor keeps a Provider, and
 * each injectMembers call takes one value from it and passes it to setNavigator.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import com.galrotro.contract.navigation.Navigator;
import javax.inject.Provider;

/**
 * Implements MembersInjector for the notice view; it injects the navigator.
 */
@QualifierMetadata
@DaggerGenerated
public final class EventTicketsNoticeView_MembersInjector implements MembersInjector<EventTicketsNoticeView> {
  private final Provider<Navigator> navigatorProvider;

  public EventTicketsNoticeView_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(EventTicketsNoticeView instance) {
    // get() is called once per injection, so whether views share a navigator depends on the scope
    // behind the provider.
    instance.setNavigator(navigatorProvider.get());
  }
}
