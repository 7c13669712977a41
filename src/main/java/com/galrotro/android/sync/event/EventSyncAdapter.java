/*
 * Replaces the locally stored tracked events with the server's list each time Android runs this
 * sync adapter. onPerformSync gets an access token from AuthController, fetches the events with
 * it, and on success clears the events table, writes the new rows and broadcasts
 * ACTION_SYNC_FINISHED. A latch holds the sync thread until a terminal callback fires. An
 * unauthorized result logs the user out, and other errors are counted as I/O exceptions in the
 * SyncResult.
 */
package com.galrotro.android.sync.event;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.SyncResult;
import android.os.Bundle;

import com.galrotro.android.auth.AuthController;
import com.galrotro.android.auth.AuthErrorSubscriber;
import com.galrotro.android.db.GalroTroDatabase;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.utilities.DaggerUtils;
import com.galrotro.api.auth.AccessToken;
import com.galrotro.api.contract.GalroTroApiV2;
import com.galrotro.api.model.response.TrackedEventsResponse;
import com.galrotro.api.util.rx.CallMapper;

import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public final class EventSyncAdapter extends AbstractThreadedSyncAdapter {

    /**
     * The application context is kept rather than the one passed in. It lives as long as the
     * process and is used later to send the finished broadcast.
     */
    private final Context                 context;
    /**
     * These fields are filled by the main component during construction, so they are set before
     * the framework can call onPerformSync.
     */
    @Inject AuthController       authController;
    @Inject GalroTroApiV2 api;
    @Inject GalroTroDatabase dbHelper;
    @Inject Logger               logger;

    public EventSyncAdapter(Context context) {
        // The flags request automatic initialisation and disallow parallel syncs, so the framework
        // runs at most one sync through this adapter at a time.
        super(context, true, false);
        this.context = context.getApplicationContext();
        DaggerUtils.getMainComponent(context).inject(this);
    }

    @Override
    public void onPerformSync(
            Account account,
            Bundle extras,
            String authority,
            ContentProviderClient provider,
            final SyncResult syncResult) {

        try {
            // The count is one because each terminal callback (onCompleted, onUnauthorized,
            // onGeneralError) counts it down once. The framework treats the sync as finished when
            // this method returns.
            final CountDownLatch latch = new CountDownLatch(1);
            authController.accessToken()
                    .flatMap(new Func1<AccessToken, Observable<TrackedEventsResponse>>() {
                        @Override
                        public Observable<TrackedEventsResponse> call(AccessToken accessToken) {
                            // The API call is turned into an Observable so that flatMap can chain
                            // it after the token lookup.
                            return CallMapper.fromCallCompat(api.getTrackedEvents(accessToken)).toObservable();
                        }
                    }).subscribe(new AuthErrorSubscriber<TrackedEventsResponse>() {
                        @Override
                        public void onNext(TrackedEventsResponse trackedEventsResponse) {
                            // Truncating before inserting means the table afterwards holds only
                            // the rows from this response, with no leftovers from earlier syncs.
                            dbHelper.truncateEvents();
                            dbHelper.addTrackedEvents(trackedEventsResponse.trackedEvents);

                            //notify anyone else that data is loaded
                            context.sendBroadcast(
                                    new Intent("com.galrotro.android.sync.event.ACTION_SYNC_FINISHED"));
                        }

                        @Override
                        public void onCompleted() {
                            // Releasing the latch here, not in onNext, lets the database writes
                            // and the broadcast finish before onPerformSync returns.
                            latch.countDown();
                        }

                        @Override
                        public void onUnauthorized() {
                            // The session is cleared before the expiration is posted, so anything
                            // reacting to the expiration already sees a logged-out controller.
                            authController.logOut();
                            authController.postAuthExpiration();
                            logger.e("SyncAdapter", "Failed sync: unauthorized!");
                            latch.countDown();
                        }

                        @Override
                        public void onGeneralError(Throwable error) {
                            logger.e("SyncAdapter", "Failed sync", error);
                            // The error is recorded in the SyncResult the framework reads after
                            // this method returns.
                            syncResult.stats.numIoExceptions++;
                            latch.countDown();
                        }
                    });
            // This blocks the sync thread, which the framework runs apart from the main thread,
            // until one of the callbacks above counts down.
            latch.await();
        } catch (Exception e) {
            // This catches failures thrown while building the chain or while waiting, including
            // InterruptedException from await. This path only writes a log entry.
            logger.e("SyncAdapter", "Failed sync", e);
        }
    }
}
