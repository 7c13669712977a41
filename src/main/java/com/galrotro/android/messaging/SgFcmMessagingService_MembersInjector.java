/*
 * Assigns the delegate and logger fields of an SgFcmMessagingService from two providers, using
 * direct field writes that require those fields to be visible from this package.
 */
package com.galrotro.android.messaging;

import com.galrotro.android.receiver.FcmMessageDelegate;
import com.galrotro.android.contract.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SgFcmMessagingService_MembersInjector implements MembersInjector<SgFcmMessagingService> {
  private final Provider<FcmMessageDelegate> delegateProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * A null target fails fast with NullPointerException before either provider is touched;
   * otherwise delegate is set before logger, each from its own get call.
   */
  @Override public void injectMembers(SgFcmMessagingService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.delegate = delegateProvider.get();
    instance.logger = loggerProvider.get();
  }

  /**
   * Null providers are rejected here only when assertions are enabled; otherwise they fail later,
   * inside injectMembers.
   */
  private SgFcmMessagingService_MembersInjector(Provider<FcmMessageDelegate> delegateProvider, Provider<Logger> loggerProvider) {  
    assert delegateProvider != null;
    this.delegateProvider = delegateProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<SgFcmMessagingService> create(Provider<FcmMessageDelegate> delegateProvider, Provider<Logger> loggerProvider) {  
    return new SgFcmMessagingService_MembersInjector(delegateProvider, loggerProvider);
  }
}
