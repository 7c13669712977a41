/*
 * Error handler with one shared instance. It casts every value it receives to Throwable and passes
 * it to CrashReporterInstance.crash.
 */
package com.galrotro.android.ui.fragments;

import com.galrotro.android.analytics.crashing.CrashReporterInstance;

import rx.functions.Action1;

final class PerformerFragment$$Lambda$5 implements Action1 {
    private static final PerformerFragment$$Lambda$5 instance = new PerformerFragment$$Lambda$5();

    private PerformerFragment$$Lambda$5() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        CrashReporterInstance.crash((Throwable) obj);
    }
}
