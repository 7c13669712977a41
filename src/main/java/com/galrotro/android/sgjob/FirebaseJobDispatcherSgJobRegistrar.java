/*
 * Turns SgJobParameters into FirebaseJobDispatcher jobs. register() maps the interval, tag,
 * extras, persistence, replacement flag, network requirement and charging requirement onto one
 * Job.Builder and schedules it. cancelTask() cancels by tag alone. Every job is routed to
 * SgJobService, which runs it when the dispatcher fires.
 */
package com.galrotro.android.sgjob;

import com.firebase.jobdispatcher.Constraint;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.Lifetime;
import com.firebase.jobdispatcher.Trigger;
import com.galrotro.android.contract.Logger;

public final class FirebaseJobDispatcherSgJobRegistrar implements SgJobRegistrar {
    private static final String TAG = FirebaseJobDispatcherSgJobRegistrar.class.getSimpleName();

    public static final Class<SgJobService> GCM_TASK_SERVICE_CLASS = SgJobService.class;

    private FirebaseJobDispatcher firebaseJobDispatcher;
    private Logger logger;

    public FirebaseJobDispatcherSgJobRegistrar(FirebaseJobDispatcher firebaseJobDispatcher, Logger logger) {
        this.firebaseJobDispatcher = firebaseJobDispatcher;
        this.logger = logger;
    }

    @Override
    public void register(SgJobParameters parameters) {
        logger.i(TAG, "Registering job for parameters: " + parameters);
        FirebaseJobDispatcher firebaseJobDispatcher = this.firebaseJobDispatcher;
        // Window offsets are seconds from now, as Interval.once stores them, and intervals built
        // by once are non-recurring.
        Job.Builder jobBuilder = firebaseJobDispatcher.newJobBuilder()
                .setRecurring(parameters.interval.isRecurring)
                .setTrigger(Trigger.executionWindow(parameters.interval.startWindow, parameters.interval.endWindow));
        // This is the same builder as jobBuilder, because Job.Builder setters return the builder
        // itself, so constraints added below still reach jobBuilder.build().
        Job.Builder firebaseJob = jobBuilder
                .setTag(parameters.tag)
                .setExtras(parameters.extras)
                .setLifetime(parameters.persisted ? Lifetime.FOREVER : Lifetime.UNTIL_NEXT_BOOT)
                .setService(GCM_TASK_SERVICE_CLASS)
                .setReplaceCurrent(parameters.updateCurrent);
        // ANY adds no constraint, leaving the job free to run without a network.
        switch (parameters.requiredNetworkState) {
            case CONNECTED:
                firebaseJob.addConstraint(Constraint.ON_ANY_NETWORK);
                break;
            case UNMETERED:
                firebaseJob.addConstraint(Constraint.ON_UNMETERED_NETWORK);
                break;
        }
        if (parameters.chargingRequired) {
            firebaseJob.addConstraint(Constraint.DEVICE_CHARGING);
        }
        firebaseJobDispatcher.schedule(jobBuilder.build());
    }

    @Override
    public void cancelTask(SgJobParameters parameters) {
        // Only the tag, already prefixed with the job name, identifies the job to cancel.
        this.firebaseJobDispatcher.cancel(parameters.tag);
    }
}
