/*
 * Declares lookups and deletes for stored ticket ids: by a single numeric id, by a list of them,
 * or by visibleUntil falling before a cutoff.
 */
package com.galrotro.android.ticket.db.dao;

import com.galrotro.android.db.SgBaseDao;
import com.galrotro.android.ticket.db.model.DBTicketId;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

public interface TicketIdDao extends SgBaseDao<DBTicketId> {

    DBTicketId queryByTicketId(long ticketId) throws SQLException;
    List<DBTicketId> queryByTicketIds(List<Long> ticketIds) throws SQLException;
    List<DBTicketId> queryTicketIdsBeforeDate(Date date) throws SQLException;

    int deleteTicketIds(List<Long> ticketIds) throws SQLException;
}
