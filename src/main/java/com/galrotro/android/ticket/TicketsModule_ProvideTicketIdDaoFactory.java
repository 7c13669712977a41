/*
 * Obtains a TicketIdDao on every get by fetching a TicketDatabase from its provider and passing it
 * to TicketsModule.provideTicketIdDao. This class keeps no instance.
 */
package com.galrotro.android.ticket;

import com.galrotro.android.ticket.db.TicketDatabase;
import com.galrotro.android.ticket.db.dao.TicketIdDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketsModule_ProvideTicketIdDaoFactory implements Factory<TicketIdDao> {
  private final TicketsModule module;

  private final Provider<TicketDatabase> dbProvider;

  private TicketsModule_ProvideTicketIdDaoFactory(TicketsModule module, Provider<TicketDatabase> dbProvider) {  
    assert module != null;
    this.module = module;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
  }

  @Override
  public TicketIdDao get() {  
    // If the module method returns null, a NullPointerException with the message below is thrown
    // instead of returning.
    return Preconditions.checkNotNull(
        TicketsModule.provideTicketIdDao(dbProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This is the only construction path, because the constructor is private.
   */
  public static Factory<TicketIdDao> create(TicketsModule module, Provider<TicketDatabase> dbProvider) {  
    return new TicketsModule_ProvideTicketIdDaoFactory(module, dbProvider);
  }
}
