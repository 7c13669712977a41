/*
 * Shared ORMLite open helper that opens the database with the table configuration from the raw
 * ormlite_config resource. It keeps a logger and a crash reporter for setup failures. createDao
 * builds DAOs on the helper's connection source and passes any SQLException to
 * misconfigurationError, which logs it and hands it to the crash reporter.
 */
package com.galrotro.android.db;

import android.content.Context;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.galrotro.android.R;
import com.galrotro.android.analytics.crashing.CrashReporter;
import com.galrotro.android.contract.Logger;

import java.sql.SQLException;

public abstract class DatabaseSqliteOpenHelper extends OrmLiteSqliteOpenHelper {

    protected Logger logger;
    protected CrashReporter reporter;

    public DatabaseSqliteOpenHelper(Context context, String databaseName, int databaseVersion, Logger logger, CrashReporter reporter) {
        // No cursor factory is given, so SQLite's default cursors are used.
        super(context, databaseName, null /* CursorFactory */, databaseVersion, R.raw.ormlite_config);
        this.logger = logger;
        this.reporter = reporter;
    }

    public <D extends Dao<T, ?>, T> D createDao(Class<T> clazz) {
        D dao = null;
        try {
            dao = DaoManager.createDao(getConnectionSource(), clazz);
        } catch (SQLException e) {
            misconfigurationError(e);
        }
        // Returns null when creation failed, so callers see no exception and must handle a null
        // DAO.
        return dao;
    }

    public void misconfigurationError(Throwable e) {
        logger.e(getClass().getSimpleName(), "Misconfiguration of ORMLite, fix immediately.", e);
        // The cause is wrapped in a RuntimeException with the same message that was logged.
        reporter.failsafe(new RuntimeException("Misconfiguration of ORMLite, fix immediately.", e));
    }
}
