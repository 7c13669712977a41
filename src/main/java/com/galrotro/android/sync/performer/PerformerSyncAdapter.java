/*
 * Replaces the locally stored tracked performers with the server's list each time Android runs
 * this sync adapter. onPerformSync fetches an access token, calls the tracked-performers endpoint
 * with it, and on success clears the performers table, inserts the returned rows and broadcasts
 * ACTION_SYNC_FINISHED. A one-count latch keeps the sync thread waiting until a terminal callback
 * releases it. An unauthorized result logs the user out, and other failures add to numIoExceptions
 * in the SyncResult.
 */
package com.galrotro.android.sync.performer;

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
import com.galrotro.api.model.response.TrackedPerformersResponse;
import com.galrotro.api.util.rx.CallMapper;

import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public final class PerformerSyncAdapter extends AbstractThreadedSyncAdapter {

    /**
     * The application context is stored because it outlives this call and is only needed to send
     * the finished broadcast.
     */
    private final Context                 context;
    /**
     * These are assigned by the main component inside the constructor, before any sync can run.
     */
    @Inject AuthController       authController;
    @Inject GalroTroApiV2 api;
    @Inject GalroTroDatabase dbHelper;
    @Inject Logger               logger;

    public PerformerSyncAdapter(Context context) {
        // These flags turn on automatic initialisation and forbid parallel syncs for this adapter.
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
            // Exactly one of onCompleted, onUnauthorized or onGeneralError counts this down, and
            // that releases the await below.
            final CountDownLatch latch = new CountDownLatch(1);
            authController.accessToken()
                    .flatMap(new Func1<AccessToken, Observable<TrackedPerformersResponse>>() {
                        @Override
                        public Observable<TrackedPerformersResponse> call(AccessToken accessToken) {
                            // The token from the first step is used for the performers request,
                            // which is then adapted to an Observable for the chain.
                            return CallMapper.fromCallCompat(api.getTrackedPerformers(accessToken)).toObservable();
                        }
                    }).subscribe(new AuthErrorSubscriber<TrackedPerformersResponse>() {
                        @Override
                        public void onNext(TrackedPerformersResponse response) {
                            // Clearing first means the table ends up holding just the performers
                            // from this response.
                            dbHelper.truncatePerformers();
                            dbHelper.addTrackedPerformers(response.trackedPerformers);

                            //notify anyone else that data is loaded
                            context.sendBroadcast(
                                    new Intent("com.galrotro.android.sync.performer.ACTION_SYNC_FINISHED"));
                        }

                        @Override
                        public void onCompleted() {
                            // Counting down only on completion lets onNext's writes and broadcast
                            // run before the sync thread is released.
                            latch.countDown();
                        }

                        @Override
                        public void onUnauthorized() {
                            // The auth state is cleared first, then the expiration is posted, so
                            // listeners observe the logged-out state.
                            authController.logOut();
                            authController.postAuthExpiration();
                            logger.e("SyncAdapter", "Failed sync: unauthorized!");
                            latch.countDown();
                        }

                        @Override
                        public void onGeneralError(Throwable error) {
                            logger.e("SyncAdapter", "Failed sync", error);
                            // The framework reads these stats after onPerformSync returns to learn
                            // that the run failed.
                            syncResult.stats.numIoExceptions++;
                            latch.countDown();
                        }
                    });
            // The wait runs on the framework's own sync thread; returning would signal that the
            // sync is over.
            latch.await();
        } catch (Exception e) {
            // This covers errors raised while setting up the chain or while waiting, including
            // InterruptedException. Here the failure is also counted as an I/O exception.
            logger.e("SyncAdapter", "Failed sync", e);
            syncResult.stats.numIoExceptions++;
        }
    }
}
