/*
 * Sync adapter that replaces the locally stored tracked venues with the server's list. On each
 * sync it obtains an access token, requests the tracked venues with that token, truncates and
 * refills the venue table, and then broadcasts a finish action. The sync thread blocks on a latch
 * until a terminal callback releases it. An unauthorized reply logs the user out without counting
 * a failure, while other errors and thrown exceptions add one I/O error to the SyncResult.
 */
package com.galrotro.android.sync.venue;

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
import com.galrotro.api.model.TrackedVenuesResponse;
import com.galrotro.api.util.rx.CallMapper;

import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;

import rx.Observable;
import rx.Single;
import rx.functions.Func1;

public final class VenueSyncAdapter extends AbstractThreadedSyncAdapter {
    /**
     * Package-private so the injector in this package can assign them directly; they are set
     * during construction, before any sync runs.
     */
    @Inject AuthController             authController;
    @Inject GalroTroApiV2              api;
    @Inject GalroTroDatabase           galroTroDatabase;
    @Inject Logger logger;

    /**
     * Application context, so the adapter does not keep a shorter-lived context alive; it is used
     * only to send the finish broadcast.
     */
    private final Context context;

    public VenueSyncAdapter(Context context) {
        this(context, true);
    }

    private VenueSyncAdapter(Context context, boolean autoInitialize) {
        // The last argument disallows parallel syncs, so this adapter runs one sync at a time.
        super(context, autoInitialize, false);
        this.context = context.getApplicationContext();
        // Injection has to happen here because onPerformSync reads the injected fields.
        DaggerUtils.getMainComponent(context).inject(this);
    }

    @Override public final void onPerformSync(Account account, Bundle extras, String authority,
            ContentProviderClient provider, final SyncResult syncResult) {
        try {
            // Released by whichever terminal callback runs, so that await below returns; the
            // method must not return early, since returning ends the sync for the framework.
            final CountDownLatch latch = new CountDownLatch(1);

            // The venue request is made only once a token is emitted, and each emitted token
            // starts its own request.
            Observable<TrackedVenuesResponse> observable = authController.accessToken().flatMap(new Func1<AccessToken, Observable<TrackedVenuesResponse>>() {
                @Override
                public Observable<TrackedVenuesResponse> call(AccessToken accessToken) {
                    return CallMapper.fromCallCompat(api.getTrackedVenues(accessToken)).toObservable();
                }
            });

            observable.subscribe(new AuthErrorSubscriber<TrackedVenuesResponse>() {
                @Override public void onNext(TrackedVenuesResponse trackedVenuesResponse) {
                    // Truncating first removes venues no longer tracked on the server; the
                    // broadcast follows both writes so receivers read the new rows.
                    galroTroDatabase.truncateVenues();
                    galroTroDatabase.addTrackedVenues(trackedVenuesResponse.trackedVenues);
                    context.sendBroadcast(new Intent("com.galrotro.android.sync.venue.ACTION_SYNC_FINISHED"));
                }

                @Override public void onCompleted() {
                    latch.countDown();
                }

                // Unlike a general error, this path adds nothing to syncResult and ends the
                // session instead of reporting a failed sync.
                @Override public void onUnauthorized() {
                    authController.logOut();
                    authController.postAuthExpiration();
                    logger.e("VenueSyncAdapter", "Failed sync: unauthorized!");
                    latch.countDown();
                }

                @Override public void onGeneralError(Throwable error) {
                    logger.e("VenueSyncAdapter", "Failed sync", error);
                    syncResult.stats.numIoExceptions++;
                    latch.countDown();
                }
            });
            // Blocks the sync thread until a callback counts down; an interrupt throws
            // InterruptedException, which the catch below handles.
            latch.await();
        } catch (Exception e) {
            logger.e("VenueSyncAdapter", "Failed sync", e);
            syncResult.stats.numIoExceptions++;
        }
    }
}
