/*
 * Hands out a PdfDownloadDao by asking the TicketDatabase provider for a database and passing it
 * to TicketsModule.providePdfDownloadDao. The DAO therefore comes from whatever database that
 * provider yields on each get.
 */
package com.galrotro.android.ticket;

import com.galrotro.android.ticket.db.TicketDatabase;
import com.galrotro.android.ticket.db.dao.PdfDownloadDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketsModule_ProvidePdfDownloadDaoFactory implements Factory<PdfDownloadDao> {
  private final TicketsModule module;

  private final Provider<TicketDatabase> dbProvider;

  private TicketsModule_ProvidePdfDownloadDaoFactory(TicketsModule module, Provider<TicketDatabase> dbProvider) {  
    assert module != null;
    this.module = module;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
  }

  @Override
  public PdfDownloadDao get() {  
    // If the module method returns a null DAO, it is not returned; instead a NullPointerException
    // carrying the message below is thrown.
    return Preconditions.checkNotNull(
        TicketsModule.providePdfDownloadDao(dbProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PdfDownloadDao> create(TicketsModule module, Provider<TicketDatabase> dbProvider) {  
    return new TicketsModule_ProvidePdfDownloadDaoFactory(module, dbProvider);
  }
}
