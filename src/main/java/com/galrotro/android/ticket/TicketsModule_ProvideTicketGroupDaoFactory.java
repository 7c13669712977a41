/*
 * Obtains a TicketGroupDao on every get by fetching a TicketDatabase from its provider and passing
 * it to TicketsModule.provideTicketGroupDao. This class does no caching.
 */
package com.galrotro.android.ticket;

import com.galrotro.android.ticket.db.TicketDatabase;
import com.galrotro.android.ticket.db.dao.TicketGroupDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketsModule_ProvideTicketGroupDaoFactory implements Factory<TicketGroupDao> {
  private final TicketsModule module;

  private final Provider<TicketDatabase> dbProvider;

  private TicketsModule_ProvideTicketGroupDaoFactory(TicketsModule module, Provider<TicketDatabase> dbProvider) {  
    assert module != null;
    this.module = module;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
  }

  @Override
  public TicketGroupDao get() {  
    // A null return from the module method is turned into a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        TicketsModule.provideTicketGroupDao(dbProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This is the only construction path, because the constructor is private.
   */
  public static Factory<TicketGroupDao> create(TicketsModule module, Provider<TicketDatabase> dbProvider) {  
    return new TicketsModule_ProvideTicketGroupDaoFactory(module, dbProvider);
  }
}
