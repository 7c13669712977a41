/*
 * Keeps a short most-recently-used list of locations. addLocation saves a row and then deletes
 * every row outside the newest MAX_SIZE by updatedAt, and queryLocations returns rows in that same
 * newest-first order.
 */
package com.galrotro.android.history.location;

import android.support.annotation.Nullable;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.galrotro.android.db.SgBaseDaoImpl;

import java.sql.SQLException;
import java.util.List;

public class RecentLocationsDaoImpl extends SgBaseDaoImpl<DBLocation> implements RecentLocationsDao {

    /**
     * Cap enforced by addLocation; after any addLocation call the table holds at most five rows.
     */
    private static final long MAX_SIZE = 5L;

    public RecentLocationsDaoImpl() throws SQLException {
        super(DBLocation.class);
    }

    public RecentLocationsDaoImpl(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, DBLocation.class);
    }

    public RecentLocationsDaoImpl(ConnectionSource connectionSource, DatabaseTableConfig<DBLocation> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    /**
     * Returns most recent locations
     */
    @Override
    public List<DBLocation> queryLocations() throws SQLException {
        // No limit here; the cap comes only from the trimming in addLocation.
        return queryBuilder()
                .orderBy("updatedAt", false)
                .query();
    }

    /**
     * Saves a location to the database
     * @param dbLocation location to save
     */
    @Override
    public void addLocation(DBLocation dbLocation) throws SQLException {
        dbLocation.save(this);

        //Remove any buildup on the database
        QueryBuilder<DBLocation, Long> queryBuilder = queryBuilder()
                .orderBy("updatedAt", false)
                .limit(MAX_SIZE)
                .selectColumns("_id");

        DeleteBuilder<DBLocation, Long> deleteBuilder = deleteBuilder();
        deleteBuilder.where()
                .notIn("_id", queryBuilder);
        deleteBuilder.delete();
    }

    @Override
    public @Nullable
    DBLocation queryLocationById(Long locationId) throws SQLException {
        // queryForFirst returns null when no row has this locationId.
        return queryBuilder()
                .where()
                .eq(DBLocation.COLUMN_LOCATION_ID, locationId)
                .queryForFirst();
    }
}
