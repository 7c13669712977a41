/*
 * Handles a transfer-accept request from a notification on the wakeful worker thread. onCreate
 * injects the dependencies before any intent is handled. handleIntent reads the transfer id and
 * transfer from the extras. A transfer with a nonzero total is sent to the tickets screen; any
 * other transfer is accepted through TransfersController. For an accept, the thread blocks on a
 * latch until the subscriber's onEnd fires. A success publishes the accepted notification and
 * tracks a success event; a failure tracks an error, logs it and publishes a retry notification.
 */
package com.galrotro.android.transfers;

import android.content.Intent;

import androidx.annotation.WorkerThread;

import com.galrotro.android.IntentFactory;
import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.dagger.MainComponent;
import com.galrotro.android.dagger.GalroTroDaggerUtils;
import com.galrotro.android.rx.AnalyticsApiSubscriber;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.services.WakefulIntentService;
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError;
import com.galrotro.domain.common.model.transfers.Transfer;
import com.galrotro.java.tracker.TsmTransfersAcceptError;
import com.galrotro.java.tracker.TsmTransfersAcceptSuccess;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;

import retrofit2.HttpException;

public class TransferAcceptService extends WakefulIntentService {

    /**
     * Serves as the log tag and, through super(TAG), as the worker and wake lock name.
     */
    public static final String TAG = TransferAcceptService.class.getSimpleName();

    @Inject
    public Analytics analytics;

    @Inject
    public TransfersController transfersController;
    @Inject
    public TransferNotifier transferNotifier;
    @Inject
    public RxSchedulerFactory rxSched;
    @Inject
    public Logger logger;

    public TransferAcceptService() {
        super(TAG);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Must run before handleIntent, because every injected field is null until then.
        MainComponent mainComponent = (MainComponent) GalroTroDaggerUtils.getMainComponent(this);
        mainComponent.inject(this);
    }

    @WorkerThread
    @Override
    public void handleIntent(final Intent intent) {
        // A default of -1 marks a missing id, and the check below rejects any negative id.
        final long transferId = intent.getLongExtra("com.galrotro.android.extraKeys.TRANSFER_ID", -1);
        final Transfer transfer = intent.getParcelableExtra("com.galrotro.android.extraKeys.TRANSFER");

        // When either extra is missing, the method returns quietly, and the base class still
        // releases the lock and completes the intent.
        if (transferId < 0 || transfer == null) {
            return;
        }

        // Transfers with a non-zero total are opened in the app instead of being accepted here
        if (transfer.total != null && transfer.total.signum() != 0) {
            // For example, a total of 5.00 has signum 1 and opens the tickets screen; a null or
            // 0.00 total goes on to acceptance.
            Intent myTicketsIntent = IntentFactory.getMyTicketsIntent();
            // Lets the Transfer parcelable be unmarshalled when the activity reads its extras.
            myTicketsIntent.setExtrasClassLoader(Transfer.class.getClassLoader());
            myTicketsIntent.putExtra("com.galrotro.android.extraKeys.TRANSFER", transfer);
            // Needed because a service context has no task to start an activity in.
            myTicketsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(myTicketsIntent);

            transferNotifier.cancelNotification(transferId);

            return;
        }

        try {

            // Shows an in-progress notification before the request is made.
            transferNotifier.publishNotificationAccepting(transfer);

            // Blocks the worker thread until the request has finished
            final CountDownLatch latch = new CountDownLatch(1);

            // Callbacks are delivered on the rxSched.notification() scheduler while this thread
            // waits on the latch.
            transfersController.accept(transfer, null, null)
                    .observeOn(rxSched.notification())
                    .subscribe(new AnalyticsApiSubscriber<Transfer, ApiErrorsResponseApiError>(ApiErrorsResponseApiError.class, logger) {
                        @WorkerThread
                        @Override
                        public void onNext(final Transfer transfer) {
                            // Uses the transfer returned by the server, which shadows the one read
                            // from the intent.
                            transferNotifier.publishAcceptedNotification(transfer);

                            analytics.onTransferAcceptSuccess(true);
                            final TsmTransfersAcceptSuccess success = new TsmTransfersAcceptSuccess(transfer.id);
                            // Throws NullPointerException when the returned transfer has no ticket
                            // group.
                            Objects.requireNonNull(transfer.ticketGroup);
                            success.ticket_group_id = null;
                            success.event_id = transfer.event.id;
                            analytics.track(success);
                        }

                        @Override
                        public void recordAnalyticsError(int code, String message) {
                            analytics.onTransferAcceptError(true);

                            // Uses the transfer read from the intent, because this callback has no
                            // parameter to shadow it.
                            final TsmTransfersAcceptError acceptError = new TsmTransfersAcceptError(transfer.id, code, message);
                            Objects.requireNonNull(transfer.ticketGroup);
                            acceptError.ticket_group_id = null;
                            acceptError.event_id = transfer.event.id;
                            analytics.track(acceptError);
                        }

                        @Override
                        public void onAnyError(final Throwable e) {
                            // The throwable may be null, in which case only the message is logged.
                            if (e != null) {
                                logger.e(TAG, "Failed to accept transfer from notification", e);
                            } else {
                                logger.e(TAG, "Failed to accept transfer from notification");
                            }

                            transferNotifier.publishAcceptRetryNotification(transfer);
                        }

                        @Override
                        public void onEnd() {
                            // The latch is counted down only here, so handleIntent returns only
                            // after onEnd is called.
                            latch.countDown();
                        }

                        @Override
                        public void onUnknownError(Throwable t) {}

                        @Override
                        public void onApiErrors(ApiErrorsResponseApiError errors, List cast) {}

                        @Override
                        public void onHttpError(HttpException exception, String message, String url) {}

                        @Override
                        public void onUnauthorized(HttpException exception, List errors) {}
                    });

            // Keeps handleIntent from returning, so the wake lock stays held and the intent stays
            // incomplete until the request ends.
            latch.await();

        } catch (Throwable e) {
            // Catches failures thrown while starting the request or subscribing, and an interrupt
            // during await, and offers a retry.
            logger.e(TAG, "Failed to accept transfer from notification", e);
            transferNotifier.publishAcceptRetryNotification(transfer);
        }
    }
}
