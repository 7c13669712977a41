/*
 * Builds a TicketStore from a TicketGroupDao, a TicketIdDao and a Logger through
 * TicketsModule.provideTicketStore. Both DAO types are the outputs of the DAO factories in this
 * package. Each get queries all three providers again and rejects a null store.
 */
package com.galrotro.android.ticket;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.ticket.db.dao.TicketGroupDao;
import com.galrotro.android.ticket.db.dao.TicketIdDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketsModule_ProvideTicketStoreFactory implements Factory<TicketStore> {
  private final TicketsModule module;

  /**
   * Despite its general name, this provider supplies only the TicketGroupDao; the TicketIdDao
   * comes from the next field.
   */
  private final Provider<TicketGroupDao> daoProvider;

  private final Provider<TicketIdDao> ticketIdDaoProvider;

  private final Provider<Logger> loggerProvider;

  private TicketsModule_ProvideTicketStoreFactory(TicketsModule module, Provider<TicketGroupDao> daoProvider, Provider<TicketIdDao> ticketIdDaoProvider, Provider<Logger> loggerProvider) {  
    assert module != null;
    this.module = module;
    assert daoProvider != null;
    this.daoProvider = daoProvider;
    assert ticketIdDaoProvider != null;
    this.ticketIdDaoProvider = ticketIdDaoProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public TicketStore get() {  
    // Arguments are evaluated left to right: the group DAO, then the ID DAO, then the logger. A
    // null store raises a NullPointerException.
    return Preconditions.checkNotNull(
        TicketsModule.provideTicketStore(daoProvider.get(), ticketIdDaoProvider.get(), loggerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TicketStore> create(TicketsModule module, Provider<TicketGroupDao> daoProvider, Provider<TicketIdDao> ticketIdDaoProvider, Provider<Logger> loggerProvider) {  
    return new TicketsModule_ProvideTicketStoreFactory(module, daoProvider, ticketIdDaoProvider, loggerProvider);
  }
}
