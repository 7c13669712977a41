/*
 * Immutable record of why a job ended unsuccessfully: a reason plus an optional throwable, handed
 * to the runner's failure callback.
 */
package com.galrotro.android.sgjob.runner;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

public final class SgJobFailure {

    public enum Reason {
        REMOVED, EXCEPTION, CANNOT_CONTINUE, RESCHEDULE
    }

    @NonNull public final Reason reason;
    /**
     * Filled by exception(); the runner's other failures pass null here.
     */
    @Nullable public final Throwable throwable;

    public static SgJobFailure exception(Throwable throwable) {
        return new SgJobFailure(
                Reason.EXCEPTION,
                throwable
        );
    }

    @VisibleForTesting SgJobFailure(@NonNull Reason reason, @Nullable Throwable throwable) {
        this.reason = reason;
        this.throwable = throwable;
    }
}
