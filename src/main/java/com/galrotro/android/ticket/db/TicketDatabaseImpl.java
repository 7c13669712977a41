/*
 * Builds and migrates the local ticket SQLite database and hands out its three DAOs. On first
 * install onCreate makes one table per entry in TABLE_CLASSES. On an older install onUpgrade steps
 * through each version after the stored one up to DATABASE_VERSION and applies that version's
 * change. The DAO getters rely on the base helper's createDao, so the schema steps here must match
 * the model classes.
 */
package com.galrotro.android.ticket.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.galrotro.android.analytics.crashing.CrashReporter;
import com.galrotro.android.db.DatabaseSqliteOpenHelper;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.ticket.db.dao.PdfDownloadDao;
import com.galrotro.android.ticket.db.dao.TicketGroupDao;
import com.galrotro.android.ticket.db.dao.TicketIdDao;
import com.galrotro.android.ticket.db.model.DBPdfDownload;
import com.galrotro.android.ticket.db.model.DBTicketGroup;
import com.galrotro.android.ticket.db.model.DBTicketId;

import java.sql.SQLException;

public class TicketDatabaseImpl extends DatabaseSqliteOpenHelper implements TicketDatabase {

    public static final String TAG = TicketDatabaseImpl.class.getSimpleName();
    public static final String DATABASE_NAME = "GalroTroTicketsDb";
    /**
     * Raising this number is what triggers onUpgrade on devices that hold an older file, and each
     * raise needs a matching case below.
     */
    public static final int DATABASE_VERSION = 6;

    /**
     * Shared by onCreate and dropAndRecreate, so a class added here is both created on a fresh
     * install and dropped in the version 2 rebuild.
     */
    private static final Class[] TABLE_CLASSES = new Class[]{
            DBTicketGroup.class,
            DBPdfDownload.class,
            DBTicketId.class,
    };

    private final Logger logger;
    private CrashReporter reporter;

    public TicketDatabaseImpl(final Context context, final Logger logger, final CrashReporter reporter) {
        super(context, DATABASE_NAME, DATABASE_VERSION, logger, reporter);
        this.logger = logger;
        this.reporter = reporter;
    }

    @Override
    public void onCreate(final SQLiteDatabase database, final ConnectionSource connectionSource) {
        try {
            for (Class tableClass : TABLE_CLASSES) {
                TableUtils.createTable(connectionSource, tableClass);
            }
        } catch (SQLException e) {
            this.misconfigurationError(e);
        }
    }

    @Override
    public void onUpgrade(final SQLiteDatabase database, final ConnectionSource connectionSource, final int oldVersion, final int newVersion) {
        // Starting one past oldVersion runs, in order, every step the stored file has not yet had.
        // For example, going from 3 to 6 runs cases 4, 5 and 6, which add the two dbticketgroup
        // columns and then the DBTicketId table. Versions without a case, such as 3, fall to
        // default and change nothing.
        for (int version = oldVersion + 1; version <= newVersion; version++) {
            switch (version) {
                case 2:
                    // Version 2 discards all stored rows and rebuilds every table at the current
                    // schema, so no later step runs.
                    this.dropAndRecreate(database, connectionSource);
                    return;
                case 4:
                    // execSQL reports failure as an unchecked exception, so this catches
                    // RuntimeException instead of SQLException.
                    try {
                        database.execSQL("ALTER TABLE dbticketgroup ADD COLUMN notifiedOfTicketsAvailable INTEGER");
                    } catch (RuntimeException e) {
                        this.misconfigurationError(e);
                    }
                    break;
                case 5:
                    try {
                        database.execSQL("ALTER TABLE dbticketgroup ADD COLUMN scheduledGeofence INTEGER");
                    } catch (RuntimeException e) {
                        this.misconfigurationError(e);
                    }
                    break;
                case 6:
                    try {
                        TableUtils.createTable(connectionSource, DBTicketId.class);
                    } catch (SQLException e) {
                        this.misconfigurationError(e);
                    }
                    break;
                default:
                    // do nothing
            }
        }
    }

    /**
     * Drops each table in TABLE_CLASSES, with the true flag ignoring drop errors so a table that
     * was never made does not stop the loop. It then rebuilds them all through onCreate, and all
     * stored rows are lost.
     */
    public void dropAndRecreate(final SQLiteDatabase database, final ConnectionSource connectionSource) {
        try {
            for (Class tableClass : TABLE_CLASSES) {
                TableUtils.dropTable(connectionSource, tableClass, true);
            }
            this.onCreate(database, connectionSource);
        } catch (SQLException e) {
            misconfigurationError(e);
        }
    }

    @Override
    public TicketGroupDao getTicketGroupDao() {
        return this.createDao(DBTicketGroup.class);
    }

    @Override
    public PdfDownloadDao getPdfDownloadDao() {
        return this.createDao(DBPdfDownload.class);
    }

    @Override
    public TicketIdDao getTicketIdDao() {
        return this.createDao(DBTicketId.class);
    }
}
