/*
 * Empty holder passed into the job factories' create methods.
 */
package com.galrotro.android.sgjob.runner;

public final class SgJobsModule {}
