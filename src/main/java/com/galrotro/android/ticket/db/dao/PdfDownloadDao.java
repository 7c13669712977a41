/*
 * Declares lookups and deletes for PDF download records, keyed either by a ticket group identifier
 * string or by a numeric download id, singly or across a list of group ids.
 */
package com.galrotro.android.ticket.db.dao;

import com.galrotro.android.db.SgBaseDao;
import com.galrotro.android.ticket.db.model.DBPdfDownload;

import java.sql.SQLException;
import java.util.List;

public interface PdfDownloadDao extends SgBaseDao<DBPdfDownload> {

    DBPdfDownload queryByTicketGroupId(String ticketGroupId) throws SQLException;
    DBPdfDownload queryByDownloadId(long downloadId) throws SQLException;
    List<DBPdfDownload> queryByTicketGroupIds(List<String> ticketGroupIds) throws SQLException;

    int deleteByTicketGroupId(String ticketGroupId) throws SQLException;
    int deleteByTicketGroupIds(List<String> ticketGroupIds) throws SQLException;
}
