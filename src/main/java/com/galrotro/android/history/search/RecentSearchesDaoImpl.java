/*
 * Keeps a capped list of recent searches with optional expiry. addSearch saves a row and then
 * deletes every row outside the fifteen newest unexpired ones, so expired rows are removed too.
 * querySearches returns unexpired rows newest first, and queryByResultId and deleteSearch match on
 * resultId.
 */
package com.galrotro.android.history.search;

import android.support.annotation.Nullable;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.galrotro.android.db.SgBaseDaoImpl;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

public class RecentSearchesDaoImpl extends SgBaseDaoImpl<DBAutocompleteResult> implements RecentSearchesDao {

    /**
     * Number of unexpired rows that addSearch keeps.
     */
    private static final long MAX_SIZE = 15L;

    public RecentSearchesDaoImpl() throws SQLException {
        super(DBAutocompleteResult.class);
    }

    public RecentSearchesDaoImpl(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, DBAutocompleteResult.class);
    }

    public RecentSearchesDaoImpl(ConnectionSource connectionSource, DatabaseTableConfig<DBAutocompleteResult> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    /**
     * Retrieves the saved local "recent search" items. Will filter out entries whose expiration date has passed
     */
    @Override
    public List<DBAutocompleteResult> querySearches() throws SQLException {
        // A row counts as unexpired when its expiration is after the current time or is null; the
        // current time is read at each call.
        return queryBuilder()
                .orderBy("updatedAt", false)
                .where()
                .gt(DBAutocompleteResult.COLUMN_EXPIRATION, new Date())
                .or().isNull(DBAutocompleteResult.COLUMN_EXPIRATION)
                .query();
    }

    /**
     * Saves a "Recent Search" item
     */
    @Override
    public void addSearch(DBAutocompleteResult dbFriendsAutocompleteResult) throws SQLException {
        dbFriendsAutocompleteResult.save(this);

        //Try to remove some of the buildup
        QueryBuilder<DBAutocompleteResult, Long> queryBuilder = queryBuilder();
        // For example, with twenty rows of which three have expired, the seventeen unexpired ones
        // are ranked by updatedAt. The newest fifteen are kept and five rows are deleted: the
        // three expired ones and the two oldest unexpired ones.
        queryBuilder
                .orderBy("updatedAt", false)
                .limit(MAX_SIZE)
                .selectColumns("_id")
                .where()
                .gt(DBAutocompleteResult.COLUMN_EXPIRATION, new Date())
                .or().isNull(DBAutocompleteResult.COLUMN_EXPIRATION);

        DeleteBuilder<DBAutocompleteResult, Long> deleteBuilder = deleteBuilder();
        deleteBuilder.where()
                .notIn("_id", queryBuilder);
        deleteBuilder.delete();
    }

    @Override
    public @Nullable
    DBAutocompleteResult queryByResultId(String resultId) throws SQLException {
        // queryForFirst returns only the first matching row, or null when none matches.
        return queryBuilder().where()
                .eq(DBAutocompleteResult.COLUMN_RESULT_ID, resultId)
                .queryForFirst();
    }

    @Override
    public int deleteSearch(DBAutocompleteResult dbAutocompleteResult) throws SQLException {
        // Deletes every row sharing this resultId, not just one, and returns how many rows were
        // removed.
        DeleteBuilder<DBAutocompleteResult, Long> deleteBuilder = deleteBuilder();
        deleteBuilder.where()
                .eq(DBAutocompleteResult.COLUMN_RESULT_ID, dbAutocompleteResult.resultId);
        return deleteBuilder.delete();
    }

}
