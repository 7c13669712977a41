/*
 * Keeps ticket barcode images on disk under cacheDir/barcodes/<group id>/ and hands out one shared
 * stream per ticket. barcodeForTicket checks the per-group map in observableCache first. On a miss
 * it either serves an existing file or starts a Picasso download into a FilePicassoTarget, and
 * caches the resulting stream for later calls. prefetchBarcodesForTickets drives each ticket in a
 * group through the same path, while clearBarcodes and clearUnownedBarcode drop cache entries and
 * delete files. A failed download evicts its entry and emits the remote URL instead, so the next
 * call retries.
 */
package com.galrotro.android.ticket.barcode;

import android.graphics.Rect;
import android.net.Uri;
import android.support.v4.util.AtomicFile;
import android.text.TextUtils;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.utilities.FilePicassoTarget;
import com.galrotro.api.model.tickets.Ticket;
import com.galrotro.api.model.tickets.TicketGroup;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Stores barcode images locally
 */
public class DefaultBarcodeStore implements BarcodeStore {
    private static final String TAG = DefaultBarcodeStore.class.getSimpleName();
    /**
     * Root of all stored barcodes; each ticket group gets a subdirectory named by its id.
     */
    final File barcodeDir;
    /**
     * Maps group id to a map from ticket id to its cached meta stream; a ticket present here is
     * treated as fetched or in flight.
     */
    final ConcurrentHashMap<String, Map<Long, Observable<BarcodeMeta>>> observableCache;
    /**
     * Holds each pending target by ticket id so it stays strongly reachable while Picasso loads,
     * since Picasso keeps only a weak reference to targets.
     */
    final ConcurrentHashMap<Long, FilePicassoTarget> targetCache;
    private final Picasso picasso;
    private final Logger logger;
    private final Rect barcodeSize;
    private final RxSchedulerFactory rxSched;

    public DefaultBarcodeStore(final Picasso picasso, final File cacheDir,
                               final Rect barcodeSize, final RxSchedulerFactory rxSched,
                               final Logger logger) {
        this.picasso = picasso;
        this.logger = logger;

        this.barcodeDir = new File(cacheDir, "barcodes");
        this.barcodeSize = barcodeSize;
        this.rxSched = rxSched;

        observableCache = new ConcurrentHashMap<>();
        targetCache = new ConcurrentHashMap<>();

        if (!barcodeDir.exists()) {
            barcodeDir.mkdirs();
        }
    }

    @Override
    public final Action1<TicketGroup> prefetchBarcodesForTickets() {
        return new Action1<TicketGroup>() {
            @Override
            public void call(TicketGroup ticketGroup) {
                if (ticketGroup.tickets == null || ticketGroup.tickets.isEmpty()) {
                    return;
                }

                for (Ticket ticket : ticketGroup.tickets) {
                    // Tickets already in the cache are skipped so repeated prefetches do not
                    // restart downloads.
                    boolean alreadyFetching = (observableCache.containsKey(ticketGroup.id)
                            && observableCache.get(ticketGroup.id).containsKey(ticket.id));

                    if (!alreadyFetching) {
                        // The load itself begins inside barcodeForTicket; connecting only
                        // subscribes, so no reader is needed.
                        barcodeForTicket(ticketGroup, ticket)
                                .publish()
                                .connect();
                    }
                }
            }
        };
    }

    @Override
    public final Observable<BarcodeMeta> barcodeForTicket(final TicketGroup parentGroup, final Ticket ticket) {
        // Tickets without a barcode URL fail at once and are never cached, so every call checks
        // them again.
        if (ticket.barcode == null || TextUtils.isEmpty(ticket.barcode.url)) {
            return Observable.error(new NoBarcodeAvailableException());
        }

        Map<Long, Observable<BarcodeMeta>> tickets = observableCache.get(parentGroup.id);
        if (tickets == null) {
            tickets = new ConcurrentHashMap<>();
            observableCache.put(parentGroup.id, tickets);
        }

        Observable<BarcodeMeta> barcodeMetaObservable = tickets.get(ticket.id);
        if (barcodeMetaObservable == null) {
            final File ticketGroupDir = getTicketGroupDir(parentGroup);
            // The name joins ticket id and barcode type name, e.g. id 42 with a type constant
            // named QR gives 42-QR.png.
            final File barcodeFile = new File(ticketGroupDir, String.format("%s-%s.png", ticket.id, ticket.barcode.type.name()));

            Observable<Uri> fileUriObservable;

            // Checked through AtomicFile so a leftover backup is restored to the base file before
            // the existence test.
            if (existsAtomicFile(new AtomicFile(barcodeFile))) {
                fileUriObservable = Observable.just(Uri.fromFile(barcodeFile));
            } else {
                // The target gets the destination file and two schedulers, and its results stream
                // becomes this ticket's URI source.
                FilePicassoTarget target = new FilePicassoTarget(barcodeFile, rxSched.api(), rxSched.main());
                targetCache.put(ticket.id, target);

                picasso.load(getBarcodeImageUri(ticket))
                        .into(target);

                // Whether the load succeeds or fails, termination releases the target from
                // targetCache.
                fileUriObservable = target.results.doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        targetCache.remove(ticket.id);
                    }
                });
            }

            // cache() makes the URI load run once and replays it to every subscriber; errors never
            // reach callers because they fall back to the sized remote URL.
            Observable<Uri> barcodeUriObservable =
                    fileUriObservable
                            .doOnError(new Action1<Throwable>() {
                                @Override
                                public void call(final Throwable throwable) {
                                    Map<Long, Observable<BarcodeMeta>> group = observableCache.get(parentGroup.id);
                                    if (group != null) {
                                        group.remove(ticket.id);
                                    }
                                }
                            })
                            .onErrorResumeNext(
                                    Observable.just(getBarcodeImageUri(ticket))
                            )
                            .cache();
            // Subscribed here so the target is released even if no caller reads the URI.
            barcodeUriObservable.subscribe();

            // The wrapper is emitted immediately; only its barcodeUri field waits on the file or
            // the download.
            barcodeMetaObservable = Observable.just(new BarcodeMeta(barcodeUriObservable, ticket)).cache();

            tickets.put(ticket.id, barcodeMetaObservable);
        }

        return barcodeMetaObservable;
    }

    @Override
    public final Observable<Integer> clearBarcodes() {
        // Runs only when subscribed. It empties the in-memory cache before deleting files, then
        // returns how many regular files were removed, or 0 if the directory cannot be listed.
        return Observable.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                int numFilesDeleted = 0;
                observableCache.clear();
                File[] files = barcodeDir.listFiles();
                if (files != null) {
                    for (File file : files) {
                        numFilesDeleted += deleteRecursively(file);
                    }
                }
                return numFilesDeleted;
            }
        });
    }

    @Override
    public final Action1<TicketGroup> clearUnownedBarcode() {
        return new Action1<TicketGroup>() {
            @Override
            public void call(TicketGroup ticketGroup) {
                // Drops the group's cached streams so the next lookup rebuilds them, then removes
                // its directory; getTicketGroupDir creates that directory first if it was missing.
                observableCache.remove(ticketGroup.id);
                FileUtil.deleteDir(getTicketGroupDir(ticketGroup));
            }
        };
    }

    /**
     * Opening for read lets AtomicFile roll back an interrupted write. A FileNotFoundException
     * means there is no file; otherwise the stream is closed unused and the base file's existence
     * decides the result.
     */
    private static boolean existsAtomicFile(AtomicFile atomicFile) {
        boolean exists;

        FileInputStream inputStream;
        try {
            inputStream = atomicFile.openRead();
        } catch (FileNotFoundException ex) {
            return false;
        }

        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException ignored) {
            }
        }

        File file = atomicFile.getBaseFile();
        exists = file.exists();

        return exists;
    }

    /**
     * Depth-first delete that counts only regular files; directories are removed after their
     * children but not counted, so a group folder holding two PNGs returns 2.
     */
    private static int deleteRecursively(File file) {
        int count = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                count += deleteRecursively(child);
            }
        }
        // Read before delete, because isFile is false once the file is gone.
        boolean isFile = file.isFile();
        if (file.delete() && isFile) count ++;
        return count;
    }

    /**
     * Appends the configured size to the URL's query, e.g. a 300 by 100 Rect adds max_width=300
     * and max_height=100.
     */
    private Uri getBarcodeImageUri(Ticket ticket) {
        return Uri.parse(ticket.barcode.url).buildUpon()
                .appendQueryParameter("max_width", String.valueOf(barcodeSize.width()))
                .appendQueryParameter("max_height", String.valueOf(barcodeSize.height()))
                .build();
    }

    /**
     * Resolves barcodes/<group id> and creates it if missing, so callers can write into it
     * straight away.
     */
    final File getTicketGroupDir(TicketGroup ticketGroup) {
        File ticketGroupDir = new File(barcodeDir, ticketGroup.id);
        if (!ticketGroupDir.exists()) {
            ticketGroupDir.mkdirs();
        }

        return ticketGroupDir;
    }
}
