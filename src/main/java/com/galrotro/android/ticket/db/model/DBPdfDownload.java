/*
 * Maps one ORMLite table row that tracks a PDF download for a ticket group: its status code, an
 * optional download id and the Uri of the finished file. PdfDownloadDaoImpl is the DAO class the
 * table annotation names for this table.
 */
package com.galrotro.android.ticket.db.model;

import android.net.Uri;
import android.support.annotation.Nullable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.galrotro.android.db.BaseTable;
import com.galrotro.android.ticket.db.dao.PdfDownloadDaoImpl;
import com.galrotro.android.ticket.db.persister.UriPersister;
import com.galrotro.android.ticket.pdf.DownloadStatusCode;

@DatabaseTable(tableName = DBPdfDownload.TABLE_NAME, daoClass = PdfDownloadDaoImpl.class)
public class DBPdfDownload extends BaseTable {

    /**
     * These strings are the stored table and column names, so changing one renames part of the
     * schema and existing rows would no longer map to the field.
     */
    public static final String TABLE_NAME = "dbpdfdownload";
    public static final String COLUMN_TICKET_GROUP_ID = "ticketGroupId";
    public static final String COLUMN_DOWNLOAD_STATUS_CODE = "statusCode";
    public static final String COLUMN_DOWNLOAD_ID = "downloadId";
    public static final String COLUMN_DOWNLOAD_URI = "pdfFileUri";

    @DatabaseField(columnName = COLUMN_TICKET_GROUP_ID, index = true)
    public String ticketGroupId;

    @DatabaseField(columnName = COLUMN_DOWNLOAD_STATUS_CODE)
    public DownloadStatusCode statusCode;

    /**
     * Boxed and nullable, so a row can exist before any download id is known; the index speeds
     * lookups by this id.
     */
    @DatabaseField(columnName = COLUMN_DOWNLOAD_ID, index = true)
    @Nullable
    public Long downloadId;

    /**
     * The file uri associated with the downloaded file
     */
    @Nullable
    @DatabaseField(columnName = COLUMN_DOWNLOAD_URI, persisterClass = UriPersister.class)
    public Uri pdfFileUri;

}
