/*
 * Implements the ticket group queries with ORMLite builders. The three list queries share one
 * shape: they load only the _id, partialGroup and visibleUntil columns, filter on visibleUntil,
 * and sort by visibleUntil and then _id.
 */
package com.galrotro.android.ticket.db.dao;

import android.provider.BaseColumns;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.galrotro.android.db.SgBaseDaoImpl;
import com.galrotro.android.ticket.db.model.DBTicketGroup;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

public class TicketGroupDaoImpl extends SgBaseDaoImpl<DBTicketGroup> implements TicketGroupDao {

    /**
     * Binds to DBTicketGroup itself, so callers pass no data class.
     */
    public TicketGroupDaoImpl() throws SQLException {
        super(DBTicketGroup.class);
    }

    public TicketGroupDaoImpl(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, DBTicketGroup.class);
    }

    public TicketGroupDaoImpl(ConnectionSource connectionSource, DatabaseTableConfig<DBTicketGroup> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    /**
     * Returns the first row with the given ticketGroupId, or null when none exists.
     */
    @Override
    public DBTicketGroup queryByTicketGroupId(String ticketGroupId) throws SQLException {
        QueryBuilder<DBTicketGroup, Long> builder = this.queryBuilder();
        builder.where().eq("ticketGroupId", new SelectArg(ticketGroupId));
        return builder.queryForFirst();
    }

    @Override
    public List<DBTicketGroup> queryJustGroups() throws SQLException {
        QueryBuilder<DBTicketGroup, Long> builder = this.queryBuilder();
        // The other fields of the returned objects are not read from the database and keep their
        // default values, so these results suit listing, not full display.
        builder.selectColumns(
                BaseColumns._ID,
                "partialGroup",
                "visibleUntil"
        );
        // The current time is taken once per call, so a group whose visibleUntil equals that
        // instant is still included.
        builder.where()
                // visibleUntil >= now
                .ge("visibleUntil", new SelectArg(new Date()));

        // Sorting by _id after visibleUntil gives groups with the same date a fixed order across
        // calls.
        builder.orderBy("visibleUntil", true)
                .orderBy(BaseColumns._ID, true);
        return builder.query();
    }

    @Override
    public List<DBTicketGroup> queryTicketGroupsInDateRange(Date startDate, Date endDate) throws SQLException {
        QueryBuilder<DBTicketGroup, Long> builder = this.queryBuilder();
        builder.selectColumns(
                BaseColumns._ID,
                "partialGroup",
                "visibleUntil"
        );
        // The range is half-open. With start 10:00 and end 12:00, a group at 10:00 is kept and one
        // at 12:00 is not, so back-to-back ranges never return the same group twice.
        builder.where()
                // visibleUntil >= start
                .ge("visibleUntil", new SelectArg(startDate))
                // AND visibleUntil < end
                .and().lt("visibleUntil", new SelectArg(endDate));

        builder.orderBy("visibleUntil", true)
                .orderBy(BaseColumns._ID, true);
        return builder.query();
    }

    @Override
    public List<DBTicketGroup> queryTicketGroupsBeforeDate(Date date) throws SQLException {
        QueryBuilder<DBTicketGroup, Long> builder = this.queryBuilder();
        builder.selectColumns(
                BaseColumns._ID,
                "partialGroup",
                "visibleUntil"
        );
        builder.where()
                // visibleUntil < date
                .lt("visibleUntil", new SelectArg(date));

        builder.orderBy("visibleUntil", true)
                .orderBy(BaseColumns._ID, true);
        return builder.query();
    }

    @Override
    public int deleteByTicketGroupId(String ticketGroupId) throws SQLException {
        DeleteBuilder<DBTicketGroup, Long> deleteBuilder = this.deleteBuilder();
        deleteBuilder.where().eq("ticketGroupId", new SelectArg(ticketGroupId));
        return deleteBuilder.delete();
    }
}
