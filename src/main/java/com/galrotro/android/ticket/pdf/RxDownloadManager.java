package com.galrotro.android.ticket.pdf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.BroadcastObservable;

import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * Exposes DownloadManager status lookups as Rx streams.
 */
public class RxDownloadManager {

    final Context context;
    final DownloadManager manager;
    final Logger logger;

    public RxDownloadManager(Context context, DownloadManager manager, Logger logger) {
        this.context = context;
        this.manager = manager;
        this.logger = logger;
    }

    /**
     * Observes the status of the download with the {@code downloadId}.
     *
     * @param downloadId for which to observe the status
     * @return a stream of download status updates
     */
    public final Observable<DownloadStatus> status(final long downloadId) {

        // Check the current download status and see if it went straight to failed/successful.
        // If that is not the case listen for download complete events broadcasted by android.
        Observable<DownloadStatus> quickFinishingDownload = Observable.fromCallable(() -> query(downloadId))
        .filter(downloadStatus -> downloadStatus != null
                && (downloadStatus.statusCode == DownloadStatusCode.SUCCESSFUL
                        || downloadStatus.statusCode == DownloadStatusCode.FAILED))
        .switchIfEmpty(BroadcastObservable.create(context, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
                .filter(broadcast -> broadcast.intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) == downloadId)
                .flatMap(ignored -> Observable.fromCallable(() -> query(downloadId)) // If it matches the id requery the status
                        .filter(x -> x != null))).share();

        // Query the status of the current download every 100 ms.
        // The first finished status terminates the polling.
        Observable<DownloadStatus> runningFailingDownload = Observable.interval(100, TimeUnit.MILLISECONDS)
        .map(ignored -> downloadId)
        .map(this::query)
        .filter(x -> x != null).share();

        // Polled statuses pass through until a poll sees SUCCESSFUL/FAILED or the quick branch
        // emits. Statuses from the quick branch are merged in as well. share() lets each branch's
        // two subscribers use one upstream instead of querying twice.
        return Observable.merge(runningFailingDownload.takeUntil(
                Observable.merge(runningFailingDownload.filter(downloadStatus ->
                        downloadStatus.statusCode == DownloadStatusCode.SUCCESSFUL
                                || downloadStatus.statusCode == DownloadStatusCode.FAILED), quickFinishingDownload)),
                quickFinishingDownload);
    }

    /**
     * Queries the database for the status of the download manager for the {@code downloadId}.
     *
     * @param downloadId for which to fetch the status
     * @return the status of the download for the given id or null if there were no results
     */
    final DownloadStatus query(long downloadId) {
        DownloadStatus downloadStatus = null;
        Cursor cursor = null;

        try {

            // Filtering by a single id yields at most one row.
            cursor = manager.query(new DownloadManager.Query().setFilterById(downloadId));

            // A null cursor gives a null status, which every caller filters out.
            if (cursor == null) {
                return null;
            }

            // This may be null while the download has not succeeded; it is passed into the status
            // unchanged.
            Uri uri = manager.getUriForDownloadedFile(downloadId);

            // An unknown or removed id has no row, so null is returned.
            if (cursor.moveToFirst()) {
                String title = cursor
                        .getString(cursor.getColumnIndex(DownloadManager.COLUMN_TITLE));

                String description = cursor
                        .getString(cursor.getColumnIndex(DownloadManager.COLUMN_DESCRIPTION));

                DownloadStatusCode status = DownloadStatusCode.from(cursor
                        .getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)));

                String reason = cursor
                        .getString(cursor.getColumnIndex(DownloadManager.COLUMN_REASON));

                downloadStatus = new DownloadStatus(downloadId, title, description, status, reason, uri);
            }
        } catch (RuntimeException re) {
            // Errors such as a missing column are logged and turned into null. This keeps the
            // polling stream running instead of ending it with an error.
            logger.e(TAG, "Error mapping cursor to download status", re);
        } finally {
            // The cursor is closed on every path once it has been obtained.
            if (cursor != null) {
                cursor.close();
            }
        }

        return downloadStatus;
    }

    private static final String TAG = RxDownloadManager.class.getSimpleName();
}
