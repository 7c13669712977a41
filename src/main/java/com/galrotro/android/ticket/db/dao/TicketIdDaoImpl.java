/*
 * Implements the ticket id queries with ORMLite builders over the ticketId and visibleUntil
 * columns.
 */
package com.galrotro.android.ticket.db.dao;

import android.provider.BaseColumns;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.galrotro.android.db.SgBaseDaoImpl;
import com.galrotro.android.ticket.db.model.DBTicketId;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

public class TicketIdDaoImpl extends SgBaseDaoImpl<DBTicketId> implements TicketIdDao {

    public TicketIdDaoImpl(Class<DBTicketId> dataClass) throws SQLException {
        super(dataClass);
    }

    public TicketIdDaoImpl(ConnectionSource connectionSource, Class<DBTicketId> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public TicketIdDaoImpl(ConnectionSource connectionSource, DatabaseTableConfig<DBTicketId> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    /**
     * Returns the first row whose ticketId matches, or null when there is none.
     */
    @Override
    public DBTicketId queryByTicketId(long ticketId) throws SQLException {
        QueryBuilder<DBTicketId, Long> builder = this.queryBuilder();
        builder.where().eq("ticketId", new SelectArg(ticketId));
        return builder.queryForFirst();
    }

    /**
     * Returns all rows whose ticketId appears in the list, in no set order.
     */
    @Override
    public List<DBTicketId> queryByTicketIds(List<Long> ticketIds) throws SQLException {
        QueryBuilder<DBTicketId, Long> builder = this.queryBuilder();
        builder.where().in("ticketId", ticketIds);
        return builder.query();
    }

    /**
     * Loads only _id, ticketId and visibleUntil and leaves the other fields of each result at
     * their defaults. Only rows strictly earlier than date qualify, so one stamped exactly at date
     * is left out.
     */
    @Override
    public List<DBTicketId> queryTicketIdsBeforeDate(Date date) throws SQLException {
        QueryBuilder<DBTicketId, Long> builder = this.queryBuilder();
        builder.selectColumns(
                BaseColumns._ID,
                "ticketId",
                "visibleUntil"
        );
        builder.where()
                // visibleUntil < date
                .lt("visibleUntil", new SelectArg(date));

        // Ties on visibleUntil are ordered by _id, so the list comes back in a stable order.
        builder.orderBy("visibleUntil", true)
                .orderBy(BaseColumns._ID, true);
        return builder.query();
    }

    /**
     * Deletes every row whose ticketId is in the list and returns how many rows the database
     * removed.
     */
    @Override
    public int deleteTicketIds(List<Long> ticketIds) throws SQLException {
        DeleteBuilder<DBTicketId, Long> builder = this.deleteBuilder();
        builder.where().in("ticketId", ticketIds);
        return builder.delete();
    }
}
