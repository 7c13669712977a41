/*
 * Opens the on-device SQLite history database through the base open helper and creates its tables
 * with ORMLite when the database is first created. Each getter returns a DAO built by the base
 * helper's createDao for the matching table class, so callers work only through RecentLocationsDao
 * and RecentSearchesDao.
 */
package com.galrotro.android.history;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.galrotro.android.analytics.crashing.CrashReporter;
import com.galrotro.android.db.DatabaseSqliteOpenHelper;
import com.galrotro.android.history.location.DBLocation;
import com.galrotro.android.history.location.RecentLocationsDao;
import com.galrotro.android.history.search.DBAutocompleteResult;
import com.galrotro.android.history.search.RecentSearchesDao;
import com.galrotro.android.contract.Logger;

import java.sql.SQLException;

public class LocalHistoryDatabaseImpl extends DatabaseSqliteOpenHelper implements LocalHistoryDatabase{

    public static final String TAG = LocalHistoryDatabaseImpl.class.getSimpleName();

    public static final String DATABASE_NAME = "GalroTroLocalHistoryDb";
    public static final int DATABASE_VERSION = 1;

    /**
     * Every class listed here gets a table in onCreate; a table class missing from this array is
     * never created by this helper.
     */
    private static final Class[] TABLE_CLASSES = {
        DBLocation.class,
        DBAutocompleteResult.class
    };

    public LocalHistoryDatabaseImpl(Context context, Logger logger, CrashReporter crashReporter) {
        super(context, DATABASE_NAME, DATABASE_VERSION, logger, crashReporter);
    }

    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
        // The loop sits inside one try, so the first SQLException stops creation of the remaining
        // tables and is passed to misconfigurationError.
        try {
            for (Class tableClass: TABLE_CLASSES) {
                TableUtils.createTable(connectionSource, tableClass);
            }
        }
        catch (SQLException ex) {
            misconfigurationError(ex);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }

    @Override
    public RecentLocationsDao getRecentLocationsDao() {
        return createDao(DBLocation.class);
    }

    @Override
    public RecentSearchesDao getRecentSearchesDao() {
        return createDao(DBAutocompleteResult.class);
    }
}
