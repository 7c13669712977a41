/*
 * Turns a ticket group into a content Uri for its PDF. It tries three sources in turn: a file
 * already on disk, a download the system DownloadManager already holds under the same title, or a
 * fresh download sent with the user's access token. Each group id's pipeline is built once and
 * kept in a concurrent map, so repeat callers get the same observable until a delete or cleanup
 * evicts it. A database row per group mirrors each download's id, result Uri and status, and later
 * calls use that row to find the file. The delete and cleanup methods remove cache entries, rows
 * and local files together.
 */
package com.galrotro.android.ticket.pdf;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.galrotro.android.auth.AuthController;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.ticket.barcode.FileUtil;
import com.galrotro.android.ticket.db.dao.PdfDownloadDao;
import com.galrotro.android.ticket.db.model.DBPdfDownload;
import com.galrotro.api.auth.AccessToken;
import com.galrotro.api.model.tickets.TicketGroup;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.internal.operators.OperatorToObservableList;

public class DefaultPdfStore implements PdfStore {

    /**
     * Tag passed to the logger for SQL failures.
     */
    static final String TAG = DefaultPdfStore.class.getSimpleName();

    final Context context;
    final RxDownloadManager rxDownloadManager;
    final PdfDownloadDao pdfDownloadDao;
    final PdfDownloadManager pdfDownloadManager;
    final AuthController authController;
    /**
     * Keyed by ticket group id, and holds the single-PdfMeta observable built by
     * pdfForTicketGroup.
     */
    final Map<String, Observable<PdfMeta>> observableCache;
    final Logger logger;

    public DefaultPdfStore(
        Context context,
        RxDownloadManager rxDownloadManager,
        PdfDownloadManager pdfDownloadManager,
        AuthController authController,
        PdfDownloadDao pdfDownloadDao,
        Logger logger
    ) {
        this.context = context;
        this.rxDownloadManager = rxDownloadManager;
        this.pdfDownloadManager = pdfDownloadManager;
        this.authController = authController;
        this.pdfDownloadDao = pdfDownloadDao;
        this.logger = logger;
        // A concurrent map, so the actions below can put and remove entries without extra locking.
        this.observableCache = new ConcurrentHashMap<>();
    }

    @Override
    public Action1<TicketGroup> prefetchPdfsForTicketGroup() {
        // Skips groups with no PDF url and groups already cached, so each id is prefetched at most
        // once while its entry stays.
        return new Action1<TicketGroup>() {
            @Override
            public void call(TicketGroup ticketGroup) {
                if (
                    !TextUtils.isEmpty(ticketGroup.pdfUrl) &&
                        !observableCache.containsKey(ticketGroup.id)
                ) {
                    // publish().connect() subscribes to the inner download with no outside
                    // subscriber, which starts the fetch at once; the returned subscription is not
                    // kept.
                    pdfForTicketGroup(ticketGroup)
                        .flatMap(new Func1<PdfMeta, Observable<Uri>>() {
                            @Override
                            public Observable<Uri> call(PdfMeta pdfMeta) {
                                return pdfMeta.pdfDownload;
                            }
                        })
                        .publish()
                        .connect();
                }
            }
        };
    }

    @Override
    public Observable<PdfMeta> pdfForTicketGroup(final TicketGroup ticketGroup) {

        // Groups without a url fail at once and are not cached.
        if (TextUtils.isEmpty(ticketGroup.pdfUrl)) {
            return Observable.error(new NoPdfAvailableException());
        }

        Observable<PdfMeta> observable = observableCache.get(ticketGroup.id);
        if (observable == null) {
            // The PdfMeta is built eagerly, but its download observable is cold: the row lookup
            // and everything after it run on each subscription to pdfDownload.
            observable = Observable.just(new PdfMeta(
                Observable.fromCallable(new Callable<DBPdfDownload>() {
                    @Override
                    public DBPdfDownload call() throws Exception {
                        // Makes sure the row exists before any status tracking, since the tracking
                        // action loads this row and writes into it; a new row starts as PENDING
                        // with no downloadId.
                        DBPdfDownload download = pdfDownloadDao.queryByTicketGroupId(ticketGroup.id);
                        if (download == null) {
                            download = new DBPdfDownload();
                            download.ticketGroupId = ticketGroup.id;
                            download.statusCode = DownloadStatusCode.PENDING;
                            download.save(pdfDownloadDao);
                        }
                        return download;
                    }
                })
                    .flatMap(new Func1<DBPdfDownload, Observable<Uri>>() {
                        @Override
                        public Observable<Uri> call(final DBPdfDownload download) {
                            // Fast path: a file from an earlier download that exists and is
                            // non-empty is served through FileProvider with no network call; a
                            // missing or zero-length file falls through to the download paths.
                            if (download.downloadId != null) {
                                File pdfFile = pdfDownloadManager.getFileForId(download.downloadId);
                                if (pdfFile.exists() && pdfFile.length() > 0) {
                                    return Observable.just(
                                        FileProvider.getUriForFile(
                                            context,
                                            "com.galrotro.android",
                                            pdfFile
                                        )
                                    );
                                }
                            }

                            // look for a download already queued under the same title
                            String downloadTitle = getDownloadTitle(context, ticketGroup);
                            // The query has no filter, so the scan walks every entry the manager
                            // returns and stops at the first title that equals this group's title
                            // exactly.
                            Long existingId = null;
                            Cursor cursor = pdfDownloadManager.manager.query(new DownloadManager.Query());
                            if (cursor != null) {
                                if (cursor.moveToFirst()) {
                                    do {
                                        if (downloadTitle.equals(cursor.getString(cursor.getColumnIndex("title")))) {
                                            existingId = cursor.getLong(cursor.getColumnIndex("_id"));
                                            break;
                                        }
                                    } while (cursor.moveToNext());
                                }
                                // Reached after the loop ends or breaks, so the cursor is closed
                                // in both cases.
                                cursor.close();
                            }

                            // Fresh-download path; it is built here but runs only if it is
                            // returned directly or chosen by the default branch below.
                            Observable<Uri> rawObservable = authController.accessToken()
                                .flatMap(new Func1<AccessToken, Observable<DownloadStatus>>() {
                                    @Override
                                    public Observable<DownloadStatus> call(final AccessToken accessToken) {
                                        // The request uses the same title that the scan above
                                        // matches on, so a later call can find this download
                                        // instead of enqueueing another one.
                                        return rxDownloadManager.status(
                                            rxDownloadManager.manager.enqueue(
                                                new DownloadManager.Request(Uri.parse(ticketGroup.pdfUrl))
                                                    .setAllowedOverMetered(true)
                                                    .setAllowedOverRoaming(true)
                                                    .setVisibleInDownloadsUi(true)
                                                    .setTitle(
                                                        getDownloadTitle(context, ticketGroup)
                                                    )
                                                    .addRequestHeader(
                                                        "Authorization",
                                                        accessToken.toString()
                                                    )
                                            )
                                        );
                                    }
                                })
                                .doOnNext(new DBPdfDownloadStatusTrackingAction(pdfDownloadDao, ticketGroup.id, logger))
                                .filter(new Func1<DownloadStatus, Boolean>() {
                                    @Override
                                    public Boolean call(DownloadStatus status) {
                                        // Only a successful status that carries a result Uri
                                        // passes through; earlier statuses are still written to
                                        // the row by the tracking action but produce no Uri.
                                        return status.statusCode == DownloadStatusCode.SUCCESSFUL &&
                                            status.downloadResult != null;
                                    }
                                })
                                .map(new Func1<DownloadStatus, Uri>() {
                                    @Override
                                    public Uri call(DownloadStatus status) {
                                        // Maps the finished download to a content Uri for the file
                                        // that its download id resolves to.
                                        return FileUtil.convertFileToContentUri(
                                            context,
                                            status.downloadResult,
                                            pdfDownloadManager.getFileForId(status.downloadId)
                                        );
                                    }
                                });

                            // The existing download's first status picks the route: RUNNING or
                            // PENDING follows it to the end, SUCCESSFUL with a usable result saves
                            // and emits it, and anything else deletes it and falls back to a fresh
                            // download.
                            if (existingId != null) {
                                // Copied into final locals so the anonymous Func1 can capture
                                // them.
                                final Observable<Uri> previous = rawObservable;
                                final Long downloadId = existingId;
                                rawObservable = rxDownloadManager.status(existingId)
                                    .first()
                                    .flatMap(new Func1<DownloadStatus, Observable<Uri>>() {
                                        @Override
                                        public Observable<Uri> call(DownloadStatus status) {
                                            switch (status.statusCode) {
                                                case RUNNING:
                                                case PENDING:
                                                    // Follows the existing download with the same
                                                    // tracking, filter and mapping as the fresh path,
                                                    // rather than enqueueing a duplicate.
                                                    return rxDownloadManager.status(status.downloadId)
                                                        .doOnNext(new DBPdfDownloadStatusTrackingAction(pdfDownloadDao, ticketGroup.id, logger))
                                                        .filter(new Func1<DownloadStatus, Boolean>() {
                                                            @Override
                                                            public Boolean call(DownloadStatus status) {
                                                                return status.statusCode == DownloadStatusCode.SUCCESSFUL &&
                                                                    status.downloadResult != null;
                                                            }
                                                        })
                                                        .map(new Func1<DownloadStatus, Uri>() {
                                                            @Override
                                                            public Uri call(DownloadStatus status) {
                                                                return FileUtil.convertFileToContentUri(
                                                                    context,
                                                                    status.downloadResult,
                                                                    pdfDownloadManager.getFileForId(status.downloadId)
                                                                );
                                                            }
                                                        });
                                                case SUCCESSFUL:
                                                    if (status.downloadResult != null) {
                                                        // Stores the finished download in the row so the
                                                        // next call can take the on-disk fast path.
                                                        download.downloadId = status.downloadId;
                                                        download.pdfFileUri = status.downloadResult;
                                                        download.statusCode = DownloadStatusCode.SUCCESSFUL;
                                                        try {
                                                            download.save(pdfDownloadDao);
                                                        } catch (SQLException e) {
                                                            e.printStackTrace();
                                                        }

                                                        File pdfFile = pdfDownloadManager.getFileForId(status.downloadId);
                                                        Uri contentUri = FileUtil
                                                            .convertFileToContentUri(
                                                                context,
                                                                status.downloadResult,
                                                                pdfFile
                                                            );
                                                        // A null result Uri or null content Uri falls
                                                        // through to default, where the download is deleted
                                                        // and downloaded again.
                                                        if (contentUri != null) {
                                                            return Observable.just(contentUri);
                                                        }
                                                    }
                                                    // fall through
                                                default:
                                                    // Removes the unusable existing download before
                                                    // handing back the fresh-download pipeline.
                                                    pdfDownloadManager.delete(downloadId);
                                                    return previous;
                                            }
                                        }
                                    });
                            }
                            return rawObservable;
                        }
                    }), ticketGroup))
                    .doOnError(new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            observableCache.remove(ticketGroup.id);
                        }
                    });
            // Cached before it is returned, so later calls with the same id get this same
            // instance.
            observableCache.put(ticketGroup.id, observable);
        }
        return observable;
    }

    /**
     * Used both to title new requests and to match existing downloads, so the two agree only while
     * both go through here; the format string comes from a resource and receives the event title,
     * section, row and id.
     */
    public static String getDownloadTitle(Context context, TicketGroup ticketGroup) {
        return String.format(
            context.getString(2131297037),
            ticketGroup.event.title,
            ticketGroup.section,
            ticketGroup.row,
            ticketGroup.id
        );
    }

    @Override
    public Observable<Integer> clearPdfs() {
        return Observable.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // Runs on subscription: deletes every row, the whole PDF directory and every cache
                // entry, and returns the number of rows removed.
                int deleted = pdfDownloadDao.deleteBuilder().delete();
                FileUtil.deleteFileOrDir(pdfDownloadManager.directory);
                observableCache.clear();
                return deleted;
            }
        });
    }

    @Override
    public Observable<Integer> deletePdfsForTickets(List<TicketGroup> tickets) {
        // Only groups with a PDF url are handled; each id is evicted from the cache and then
        // gathered into one list for a single batch query and delete.
        return Observable.from(tickets)
            .filter(new Func1<TicketGroup, Boolean>() {
                @Override
                public Boolean call(TicketGroup it) {
                    return !TextUtils.isEmpty(it.pdfUrl);
                }
            })
            .map(new Func1<TicketGroup, String>() {
                @Override
                public String call(TicketGroup it) {
                    return it.id;
                }
            })
            .doOnNext(new Action1<String>() {
                @Override
                public void call(String id) {
                    observableCache.remove(id);
                }
            })
            .lift(OperatorToObservableList.<String>instance())
            .map(new Func1<List<String>, Integer>() {
                @Override
                public Integer call(List<String> ticketIds) {
                    int deletedRows = 0;

                    try {
                        for (DBPdfDownload dbPdfDownload : pdfDownloadDao.queryByTicketGroupIds(ticketIds)) {
                            // A row with no downloadId never got a system download, so there is
                            // nothing to delete for it.
                            if (dbPdfDownload.downloadId != null) {
                                pdfDownloadManager.delete(dbPdfDownload.downloadId);
                            }
                            observableCache.remove(dbPdfDownload.ticketGroupId);
                        }

                        // If a SQLException is logged, 0 is returned even when some downloads were
                        // already deleted.
                        deletedRows = pdfDownloadDao.deleteByTicketGroupIds(ticketIds);
                    } catch (SQLException e) {
                        logger.e(TAG, "SQLException deleting ticket groups: " + ticketIds, e);
                    }

                    return deletedRows;
                }
            });
    }

    @Override
    public Action1<TicketGroup> clearUnownedPdf() {
        return new Action1<TicketGroup>() {
            @Override
            public void call(TicketGroup ticketGroup) {
                // Evicts the cache first, then removes local content for the stored download id
                // and deletes the row; SQL errors are logged and swallowed.
                observableCache.remove(ticketGroup.id);
                try {
                    DBPdfDownload download = pdfDownloadDao.queryByTicketGroupId(ticketGroup.id);
                    if (download != null) {
                        if (download.downloadId != null) {
                            pdfDownloadManager.deleteLocalContentForId(download.downloadId);
                        }
                        observableCache.remove(download.ticketGroupId);
                    }
                    pdfDownloadDao.deleteByTicketGroupId(ticketGroup.id);
                } catch (SQLException e) {
                    logger.e(TAG, "SQLException clearing unowned pdf " + ticketGroup, e);
                }
            }
        };
    }

    @Override
    public Action1<List<TicketGroup>> cleanupPdfs() {
        return new Action1<List<TicketGroup>>() {
            @Override
            public void call(List<TicketGroup> eTickets) {
                try {
                    List<Long> downloadIds = new ArrayList<>(eTickets.size());
                    // The ids come from every stored row, not from eTickets, whose size only sets
                    // the list's starting capacity.
                    for (DBPdfDownload download : pdfDownloadDao.queryBuilder().query()) {
                        if (download.downloadId != null) {
                            downloadIds.add(download.downloadId);
                        }
                    }
                    // The ids still in the table are passed to retainLocalContent, then the whole
                    // cache is cleared so every group's pipeline is rebuilt on its next request.
                    pdfDownloadManager.retainLocalContent(downloadIds);
                    observableCache.clear();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Side-effect action: each status overwrites the group's row with its download id, result Uri
     * and status code, so the row holds the latest known state. SQL errors are logged, not thrown,
     * so the status stream keeps going.
     */
    static final class DBPdfDownloadStatusTrackingAction implements Action1<DownloadStatus> {
        private final PdfDownloadDao dao;
        private final String ticketGroupId;
        private final Logger logger;

        public DBPdfDownloadStatusTrackingAction(
            PdfDownloadDao dao,
            String ticketGroupId,
            Logger logger) {

            this.dao = dao;
            this.ticketGroupId = ticketGroupId;
            this.logger = logger;
        }

        @Override
        public void call(DownloadStatus downloadStatus) {
            try {
                // Relies on the row created by the lookup step in pdfForTicketGroup already
                // existing for this id.
                DBPdfDownload download = dao.queryByTicketGroupId(ticketGroupId);
                download.downloadId = downloadStatus.downloadId;
                download.pdfFileUri = downloadStatus.downloadResult;
                download.statusCode = downloadStatus.statusCode;
                download.save(dao);
            } catch (SQLException e) {
                logger.e(DBPdfDownloadStatusTrackingAction.class.getSimpleName(), "Failure to save download status!", e);
            }
        }
    }
}
