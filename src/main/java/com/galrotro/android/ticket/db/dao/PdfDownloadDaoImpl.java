/*
 * Implements the PDF download lookups with ORMLite query and delete builders over the
 * ticketGroupId and downloadId columns.
 */
package com.galrotro.android.ticket.db.dao;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.galrotro.android.db.SgBaseDaoImpl;
import com.galrotro.android.ticket.db.model.DBPdfDownload;

import java.sql.SQLException;
import java.util.List;

public class PdfDownloadDaoImpl extends SgBaseDaoImpl<DBPdfDownload> implements PdfDownloadDao {

    public PdfDownloadDaoImpl(Class<DBPdfDownload> dataClass) throws SQLException {
        super(dataClass);
    }

    public PdfDownloadDaoImpl(ConnectionSource connectionSource, Class<DBPdfDownload> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public PdfDownloadDaoImpl(ConnectionSource connectionSource, DatabaseTableConfig<DBPdfDownload> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    /**
     * Returns the first row whose downloadId matches, or null when none does. SelectArg binds the
     * value as a statement argument rather than writing it into the SQL text.
     */
    @Override
    public DBPdfDownload queryByDownloadId(long downloadId) throws SQLException {
        QueryBuilder<DBPdfDownload, Long> builder = this.queryBuilder();
        builder.where().eq("downloadId", new SelectArg(downloadId));
        return builder.queryForFirst();
    }

    /**
     * Matches on ticketGroupId and returns the first hit or null. If several rows share a group
     * id, which one comes back is left to the database, since no order is set.
     */
    @Override
    public DBPdfDownload queryByTicketGroupId(String ticketGroupId) throws SQLException {
        QueryBuilder<DBPdfDownload, Long> builder = this.queryBuilder();
        builder.where().eq("ticketGroupId", new SelectArg(ticketGroupId));
        return builder.queryForFirst();
    }

    /**
     * Fetches every row whose ticketGroupId appears in the given list, in no set order.
     */
    @Override
    public List<DBPdfDownload> queryByTicketGroupIds(List<String> ticketGroupIds) throws SQLException {
        QueryBuilder<DBPdfDownload, Long> builder = this.queryBuilder();
        builder.where().in("ticketGroupId", ticketGroupIds);
        return builder.query();
    }

    /**
     * Removes every row whose ticketGroupId is in the list and returns the count the database
     * reports, which is zero when nothing matched.
     */
    @Override
    public int deleteByTicketGroupIds(List<String> ticketGroupIds) throws SQLException {
        DeleteBuilder<DBPdfDownload, Long> deleteBuilder = this.deleteBuilder();
        deleteBuilder.where().in("ticketGroupId", ticketGroupIds);
        return deleteBuilder.delete();
    }

    @Override
    public int deleteByTicketGroupId(String ticketGroupId) throws SQLException {
        DeleteBuilder<DBPdfDownload, Long> deleteBuilder = this.deleteBuilder();
        deleteBuilder.where().eq("ticketGroupId", new SelectArg(ticketGroupId));
        return deleteBuilder.delete();
    }
}
