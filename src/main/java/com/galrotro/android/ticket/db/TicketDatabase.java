/*
 * Declares the three data-access objects the ticket store hands out: ticket groups, PDF download
 * records and ticket identifiers.
 */
package com.galrotro.android.ticket.db;

import com.galrotro.android.ticket.db.dao.PdfDownloadDao;
import com.galrotro.android.ticket.db.dao.TicketGroupDao;
import com.galrotro.android.ticket.db.dao.TicketIdDao;

public interface TicketDatabase {

    TicketGroupDao getTicketGroupDao();

    PdfDownloadDao getPdfDownloadDao();

    TicketIdDao getTicketIdDao();
}
