package com.galrotro.android.sgjob.runner;

import com.firebase.jobdispatcher.JobParameters;
import com.galrotro.android.sgjob.SgJobParameters;

/**
 * One kind of background job; SgJobRunner calls run off the main thread and reports its result.
 */
public interface SgJob {
    SgJobParameters.Result run(JobParameters params);
}
