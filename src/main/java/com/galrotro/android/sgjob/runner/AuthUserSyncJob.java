/*
 * Runs a user sync through the AuthController, blocks the job thread until it finishes, and turns
 * the outcome into a job result. A returned user means success, too many results asks for a
 * reschedule, and no user or any other runtime failure stops the job.
 */
package com.galrotro.android.sgjob.runner;

import com.firebase.jobdispatcher.JobParameters;
import com.galrotro.android.auth.AuthController;
import com.galrotro.android.sgjob.SgJobParameters;
import com.galrotro.api.model.AuthUser;

import rx.observables.BlockingObservable;

public final class AuthUserSyncJob implements SgJob {
    AuthController authController;

    public AuthUserSyncJob(AuthController authController) {
        this.authController = authController;
    }

    @Override
    public final SgJobParameters.Result run(JobParameters params) {
        try {
            final BlockingObservable<AuthUser> observable = BlockingObservable.from(authController.syncUser());
            // singleOrDefault gives null when the sync completes empty and throws
            // IllegalArgumentException when it emits more than one user.
            final AuthUser authUser = observable.singleOrDefault(null);
            if (authUser != null) {
                return SgJobParameters.Result.SUCCESS;
            } else {
                return SgJobParameters.Result.CANNOT_CONTINUE;
            }
        } catch (IllegalArgumentException e) {
            return SgJobParameters.Result.RESCHEDULE;
        } catch (AuthController.NotAuthenticatedException e) {
            return SgJobParameters.Result.CANNOT_CONTINUE;
        } catch (RuntimeException e) {
            return SgJobParameters.Result.CANNOT_CONTINUE;
        }
    }
}
