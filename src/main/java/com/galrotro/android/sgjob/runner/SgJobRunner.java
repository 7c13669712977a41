/*
 * Starts a job named in a dispatcher tag and reports its outcome through a JobCallback.
 * startTagTask splits the tag and asks the factory whether the name was removed or for its SgJob.
 * It then runs that job on the computation scheduler and delivers the result on the main
 * scheduler. The live Subscription is kept by full tag.
 */
package com.galrotro.android.sgjob.runner;

import com.firebase.jobdispatcher.JobParameters;
import com.galrotro.android.analytics.crashing.CrashReporter;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sgjob.SgJobParameters;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.Subscription;

public final class SgJobRunner {
    private static final String TAG = SgJobRunner.class.getSimpleName();

    private final SgJobFactory runnableFactory;
    /**
     * Keyed by the full incoming tag; put replaces an earlier subscription for the same tag
     * without unsubscribing it.
     */
    public final Map<String, Subscription> subscriptions = new ConcurrentHashMap<>();
    private final Logger logger;
    private final CrashReporter crashReporter;
    private final RxSchedulerFactory rxSched;

    public SgJobRunner(SgJobFactory runnableFactory, Logger logger, CrashReporter crashReporter, RxSchedulerFactory rxSchedulerFactory) {
        this.runnableFactory = runnableFactory;
        this.logger = logger;
        this.crashReporter = crashReporter;
        this.rxSched = rxSchedulerFactory;
    }

    /**
     * @return true if and only if we have started a task, otherwise false
     */
    public final boolean startTagTask(String tag, JobCallback callback, JobParameters jobParameters) {
        boolean startedTask = false;
        logger.i(TAG, "Task '" + tag + "' received");

        // The tag must contain ';', or indexOf gives -1 and substring throws before the try. Only
        // the first ';' splits: "TicketMobileEntry;MOBILE_ENTRY:42" gives "TicketMobileEntry" and
        // "MOBILE_ENTRY:42".
        int indexOfJobFactoryKey = tag.indexOf(';');
        String className = tag.substring(0, indexOfJobFactoryKey);//Mapping to JobName
        String originalTag = tag.substring(indexOfJobFactoryKey + 1);

        if (runnableFactory.hasRemoved(className)) {
            // Reported synchronously, and the method returns false because no job was started.
            callback.onTaskFailure(new SgJobFailure(SgJobFailure.Reason.REMOVED, null), jobParameters);
        } else {
            try {
                final SgJob taskRunnable = runnableFactory.get(className);
                Subscription subscription = Observable
                        .fromCallable(() ->  taskRunnable.run(jobParameters))
                        .subscribeOn(rxSched.computation())
                        .observeOn(rxSched.main())
                        .subscribe(result -> {
                                    if (result == SgJobParameters.Result.SUCCESS) {
                                        callback.onTaskSuccess(jobParameters);
                                    } else if (result == SgJobParameters.Result.CANNOT_CONTINUE) {
                                        callback.onTaskFailure(new SgJobFailure(SgJobFailure.Reason.CANNOT_CONTINUE, null), jobParameters);
                                    } else if (result == SgJobParameters.Result.RESCHEDULE) {
                                        callback.onTaskFailure(new SgJobFailure(SgJobFailure.Reason.RESCHEDULE, null), jobParameters);
                                    }
                                },
                                throwable -> {
                                    // Any Throwable thrown by run on the computation thread
                                    // arrives here.
                                    callback.onTaskFailure(SgJobFailure.exception(throwable), jobParameters);
                                });

                subscriptions.put(tag, subscription);
                // True means the job was subscribed, not that it succeeded; the outcome comes
                // later through the callback.
                startedTask = true;
            } catch (RuntimeException exception) {
                // Catches failures from the factory lookup or from subscribing; the callback gets
                // an EXCEPTION failure and false is returned.
                logger.e(TAG, "Task '" + tag + "' erred with exception", exception);
                crashReporter.failsafe(exception);

                callback.onTaskFailure(SgJobFailure.exception(exception), jobParameters);
            }
        }

        return startedTask;
    }

    public interface JobCallback {
        void onTaskSuccess(JobParameters jobParameters);
        void onTaskFailure(SgJobFailure failure, JobParameters jobParameters);
    }
}
