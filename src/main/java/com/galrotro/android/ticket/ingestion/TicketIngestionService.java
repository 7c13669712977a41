/*
 * Runs one ticket PDF ingestion per intent on the IntentService worker thread. The remote PDF
 * named in the intent extras is copied into a fixed cache file and handed to the ingestion
 * controller for upload. Each progress update becomes a notification, and the start, failure and
 * success points each send an analytics event. The Rx pipeline runs on the io scheduler, so
 * onHandleIntent blocks on a latch until the subscriber sees completion or an error. Dagger field
 * injection in onCreate must happen before any intent is handled.
 */
package com.galrotro.android.ticket.ingestion;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.calendarintegration.CalendarIntegrationController;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.AnalyticsApiSubscriber;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.ticket.barcode.FileUtil;
import com.galrotro.android.utilities.DaggerUtils;
import com.galrotro.api.model.error.ApiError;
import com.galrotro.api.model.error.ApiErrorProvider;
import com.galrotro.api.model.error.ApiErrorsResponseApiError;
import com.galrotro.api.retrofit.HttpErrorException;
import com.galrotro.java.tracker.TsmIngestionsUploadError;
import com.galrotro.java.tracker.TsmIngestionsUploadStart;
import com.galrotro.java.tracker.TsmIngestionsUploadSuccess;

import java.io.File;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;

import rx.Observable;
import rx.internal.operators.OperatorOnBackpressureLatest;

public class TicketIngestionService extends IntentService {

  public static final String TAG = TicketIngestionService.class.getSimpleName();

  @Inject RxSchedulerFactory rxSched;
  @Inject TicketIngestionController ingestionController;
  @Inject Logger logger;
  @Inject TicketIngestionNotifier notifier;
  @Inject CalendarIntegrationController calendarIntegrationController;
  @Inject Analytics analytics;

  public TicketIngestionService() {
    super("TicketIngestionService");
    // With redelivery on, an intent whose onHandleIntent had not returned when the process died is
    // delivered again, which is one reason the method waits for the upload to finish.
    setIntentRedelivery(true);
  }

  @Override public void onCreate() {
    super.onCreate();
    DaggerUtils.getMainComponent(this).inject(this);
  }

  @Override public int onStartCommand(Intent intent, int flags, int startId) {
    return super.onStartCommand(intent, flags, startId);
  }

  @Override protected void onHandleIntent(Intent intent) {
    File cacheFile = new File(getCacheDir(), "upload");
    if (!cacheFile.exists() && !cacheFile.mkdirs()) {
      logger.w(TAG, "Error creating uploads dir.");
    }

    // One fixed path is reused for every upload; IntentService handles intents one at a time, so
    // two uploads never write to it at once.
    File localFile = new File(cacheFile, "ticket-ingestion-upload.pdf");

    // Remove any leftover file from a previous upload.
    FileUtil.deleteFileOrDir(localFile);

    // Both extras are read outside the try block below, so a problem parsing them is not reported
    // through the notifier.
    Uri remoteUri = Uri.parse(intent.getStringExtra("com.galrotro.android.extraKeys.REMOTE_PDF_URI"));
    String filename = intent.getStringExtra("com.galrotro.android.extraKeys.REMOTE_PDF_FILENAME");

    analytics.track(new TsmIngestionsUploadStart());

    CountDownLatch latch = new CountDownLatch(1);
    try {
      notifier.notifyIngestionStartSticky(this, filename);
      // The callable first copies the remote content to localFile on the io scheduler, and flatMap
      // then switches to the controller's stream of progress metas. The backpressure-latest
      // operator keeps only the newest meta when the subscriber lags, and the local copy is
      // deleted once the stream completes or errors.
      Observable<TicketIngestionUploadMeta> ticketObservable =
          Observable
              .fromCallable(() -> FileUtil.writeExternalFileToLocal(this, remoteUri, localFile))
              .subscribeOn(rxSched.io())
              .flatMap(o -> ingestionController.upload(localFile, filename))
              .lift(OperatorOnBackpressureLatest.<TicketIngestionUploadMeta>instance())
              .doOnTerminate(() -> FileUtil.deleteFileOrDir(localFile));

      ticketObservable.subscribe(new AnalyticsApiSubscriber<ApiErrorsResponseApiError, TicketIngestionUploadMeta>
          (ApiErrorsResponseApiError.class, logger) {
        @Override public void onCompleted() {
          // Either terminal callback releases the latch so onHandleIntent can return.
          latch.countDown();
        }

        @Override public void onAnyError(@Nullable Throwable e) {
          notifier.notifyIngestionError(TicketIngestionService.this, intent);
          latch.countDown();
        }

        @Override public void recordAnalyticsError(int status, @Nullable String message) {
          analytics.track(new TsmIngestionsUploadError((long) status, message));
        }

        @Override public void onHttpError(final HttpErrorException throwable, String error, final String method) {
        }

        @Override public void onUnknownError(Throwable throwable) {
        }

        @Override public void onUnauthorized(final HttpErrorException throwable, @Nullable List<ApiErrorProvider<ApiErrorsResponseApiError>> errors) {
        }

        @Override public void onApiErrors(final ApiErrorProvider<ApiErrorsResponseApiError> throwable, List<ApiError> apiErrors) {
        }

        @Override
        public void onNext(TicketIngestionUploadMeta ticketIngestionUploadMeta) {
          // PENDING has no case and produces no notification; for example, an IN_FLIGHT meta with
          // uploadProgress 0.5 passes 0.5 to the sticky progress notification.
          switch (ticketIngestionUploadMeta.status) {
            case ERROR:
              notifier.notifyIngestionError(TicketIngestionService.this, intent);
              break;
            case IN_FLIGHT:
              notifier.notifyIngestionProgressSticky(ticketIngestionUploadMeta.uploadProgress);
              break;
            case COMPLETED:
              notifier.notifyIngestionComplete(TicketIngestionService.this);
              // The success event needs the created ingestion's id, so it is skipped when no
              // result is attached.
              if (ticketIngestionUploadMeta.result != null) {
                analytics.track(new TsmIngestionsUploadSuccess(ticketIngestionUploadMeta.result.id));
              }
              break;
          }
        }
      });

      // Wait for the upload flow to complete.
      latch.await();
    } catch (Exception e) {
      // Reached by exceptions thrown while building or subscribing the pipeline, or by an
      // interrupted await; these are reported with status 0 and the exception message.
      notifier.notifyIngestionError(this, intent);
      analytics.track(new TsmIngestionsUploadError(0L, e.getMessage()));
    } finally {
      latch.countDown();
    }
  }
}
