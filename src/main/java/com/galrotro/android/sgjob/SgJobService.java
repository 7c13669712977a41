/*
 * Runs jobs the dispatcher fires. onCreate injects dependencies, and the first onStartJob per
 * instance registers every persistent job. Each start hands the tag to SgJobRunner with a callback
 * that reports completion through jobFinished. onStopJob unsubscribes the runner's Subscription
 * for that tag.
 */
package com.galrotro.android.sgjob;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.sgjob.runner.SgJobFailure;
import com.galrotro.android.sgjob.runner.SgJobRunner;
import com.galrotro.android.utilities.DaggerUtils;

import javax.inject.Inject;

import rx.Subscription;

public class SgJobService extends JobService {
  private static final String TAG = SgJobService.class.getSimpleName();

  /**
   * This flag is per instance and not saved, so each newly created service registers the
   * persistent jobs again on its first start.
   */
  private boolean hasRegisteredTasks;

  @Inject
  Logger           logger;
  @Inject
  SgJobRunner factory;
  @Inject
  SgJobRegistrar       registrar;
  @Inject
  PersistentJobProvider persistentJobProvider;

  private SgJobRunner.JobCallback jobCallback = new SgJobRunner.JobCallback() {
    @Override
    public void onTaskSuccess(JobParameters tagTaskMetadata) {
      jobFinished(tagTaskMetadata, false);
    }

    @Override
    public void onTaskFailure(SgJobFailure failure, JobParameters tagTaskMetadata) {
      // Only a RESCHEDULE reason asks the dispatcher to retry; any other failure ends the run
      // without retry.
      boolean rescheduleForFuture = (failure.reason == SgJobFailure.Reason.RESCHEDULE);
      jobFinished(tagTaskMetadata, rescheduleForFuture);
    }
  };

  @Override
  public void onCreate() {
    DaggerUtils.getMainComponent(this).inject(this);
    super.onCreate();
  }

  @Override
  public boolean onStartJob(JobParameters jobParameters) {
    if (!hasRegisteredTasks) {
      for (SgJobParameters taskParams : persistentJobProvider.getPersistentJob()) {
        registrar.register(taskParams);
      }
      hasRegisteredTasks = true;
    }
    logger.d(TAG, "Got task to run: " + jobParameters.getTag());
    // The runner's result tells the dispatcher whether work is still pending.
    return factory.startTagTask(jobParameters.getTag(), jobCallback, jobParameters);
  }

  @Override
  public boolean onStopJob(JobParameters jobParameters) {
    SgJobRunner factory = this.factory;
    String tagTaskIdentifier = jobParameters.getTag();
    Subscription subscription = factory.subscriptions.get(tagTaskIdentifier);
    if (subscription != null) {
      subscription.unsubscribe();
    }
    // Returning true asks the dispatcher to retry the stopped job.
    return true;
  }
}
