/*
 * Handles a transfer-decline request from a notification on the wakeful worker thread. onCreate
 * injects the dependencies before any intent is handled. handleIntent validates the transfer id
 * and transfer extras, publishes a declining notification and calls TransfersController.decline.
 * It then blocks on a latch until the subscriber's onEnd fires. A success publishes the declined
 * notification and tracks a success event with the ticket group and event ids; a failure tracks an
 * error event, logs it and publishes a retry notification.
 */
package com.galrotro.android.transfers;

import android.content.Intent;

import androidx.annotation.WorkerThread;

import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.dagger.MainComponent;
import com.galrotro.android.dagger.GalroTroDaggerUtils;
import com.galrotro.android.rx.AnalyticsApiSubscriber;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.services.WakefulIntentService;
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError;
import com.galrotro.domain.common.model.transfers.Transfer;
import com.galrotro.java.tracker.TsmTransfersDeclineError;
import com.galrotro.java.tracker.TsmTransfersDeclineSuccess;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;

import retrofit2.HttpException;

public class TransferDeclineService extends WakefulIntentService {

    /**
     * Serves as the log tag and, through super(TAG), as the worker and wake lock name.
     */
    public static final String TAG = TransferDeclineService.class.getSimpleName();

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

    public TransferDeclineService() {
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

        try {

            // Shows an in-progress notification before the request is made.
            transferNotifier.publishNotificationDeclining(transfer);

            // Blocks the worker thread until the request has finished
            final CountDownLatch latch = new CountDownLatch(1);

            // Callbacks are delivered on the rxSched.notification() scheduler while this thread
            // waits on the latch.
            transfersController.decline(transfer)
                    .observeOn(rxSched.notification())
                    .subscribe(new AnalyticsApiSubscriber<Transfer, ApiErrorsResponseApiError>(ApiErrorsResponseApiError.class, logger) {
                        @WorkerThread
                        @Override
                        public void onNext(final Transfer transfer) {
                            // Uses the transfer returned by the server, which shadows the one read
                            // from the intent.
                            transferNotifier.publishDeclinedNotification(transfer);

                            analytics.onTransferDeclineSuccess(true);
                            final TsmTransfersDeclineSuccess success = new TsmTransfersDeclineSuccess(transfer.id);
                            // Fails fast with NullPointerException before ticketGroup.id is read
                            // on the next line.
                            Objects.requireNonNull(transfer.ticketGroup);
                            success.ticket_group_id = transfer.ticketGroup.id;
                            success.event_id = transfer.event.id;
                            analytics.track(success);
                        }

                        @Override
                        public void recordAnalyticsError(int code, String message) {
                            analytics.onTransferDeclineError(true);

                            // Uses the transfer read from the intent, because this callback has no
                            // parameter to shadow it.
                            final TsmTransfersDeclineError declineError = new TsmTransfersDeclineError(transfer.id, code, message);
                            // Guards the ticketGroup.id read below, so a transfer without a ticket
                            // group throws here instead.
                            Objects.requireNonNull(transfer.ticketGroup);
                            declineError.ticket_group_id = transfer.ticketGroup.id;
                            declineError.event_id = transfer.event.id;
                            analytics.track(declineError);
                        }

                        @Override
                        public void onAnyError(final Throwable e) {
                            // The throwable may be null, in which case only the message is logged.
                            if (e != null) {
                                logger.e(TAG, "Failed to decline transfer from notification", e);
                            } else {
                                logger.e(TAG, "Failed to decline transfer from notification");
                            }

                            transferNotifier.publishDeclineRetryNotification(transfer);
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
                        public void onApiErrors(ApiErrorsResponseApiError apiError, List cast) {}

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
            logger.e(TAG, "Failed to decline transfer from notification", e);
            transferNotifier.publishDeclineRetryNotification(transfer);
        }
    }
}
