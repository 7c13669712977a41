/*
 * Fills the receivers and logger fields of an SgFcmInstanceIdService by direct field assignment.
 * This works because those fields are package-private and this class is in the same package. Both
 * fields are set together, so a null receivers field also means the logger is not yet set.
 */
package com.galrotro.android.messaging;

import com.galrotro.android.contract.Logger;

import dagger.MembersInjector;

import java.util.Set;

import javax.inject.Provider;

public final class SgFcmInstanceIdService_MembersInjector implements MembersInjector<SgFcmInstanceIdService> {
  private final Provider<Set<FcmInstanceIdCallback>> receiversProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Each call fetches fresh values from both providers, so injecting twice replaces the set and
   * logger with whatever the providers return at that time.
   */
  @Override public void injectMembers(SgFcmInstanceIdService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.receivers = receiversProvider.get();
    instance.logger = loggerProvider.get();
  }

  private SgFcmInstanceIdService_MembersInjector(Provider<Set<FcmInstanceIdCallback>> receiversProvider, Provider<Logger> loggerProvider) {  
    assert receiversProvider != null;
    this.receiversProvider = receiversProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<SgFcmInstanceIdService> create(Provider<Set<FcmInstanceIdCallback>> receiversProvider, Provider<Logger> loggerProvider) {  
    return new SgFcmInstanceIdService_MembersInjector(receiversProvider, loggerProvider);
  }
}
