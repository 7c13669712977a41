/*
 * Declares reads and deletes for stored ticket groups: a lookup by group identifier, and lists
 * filtered on the visibleUntil date, either from now on, within a range or before a cutoff.
 */
package com.galrotro.android.ticket.db.dao;

import com.galrotro.android.db.SgBaseDao;
import com.galrotro.android.ticket.db.model.DBTicketGroup;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

public interface TicketGroupDao extends SgBaseDao<DBTicketGroup> {

    DBTicketGroup queryByTicketGroupId(String ticketGroupId) throws SQLException;

    List<DBTicketGroup> queryJustGroups() throws SQLException;

    List<DBTicketGroup> queryTicketGroupsInDateRange(Date startDate, Date endDate) throws SQLException;

    List<DBTicketGroup> queryTicketGroupsBeforeDate(Date date) throws SQLException;

    int deleteByTicketGroupId(String ticketGroupId) throws SQLException;
}
