/*
 * When run, hides the loading footer of the explore events list. It reaches the fragment through
 * the this$0 reference of the PerformerFragment$10 object it holds.
 */
package com.galrotro.android.ui.fragments;

final class PerformerFragment$10$$Lambda$2 implements Runnable {
    private final PerformerFragment$10 arg$1;

    private PerformerFragment$10$$Lambda$2(PerformerFragment$10 performerFragment$10) {
        this.arg$1 = performerFragment$10;
    }

    public static Runnable lambdaFactory$(PerformerFragment$10 performerFragment$10) {
        return new PerformerFragment$10$$Lambda$2(performerFragment$10);
    }

    @Override
    public void run() {
        this.arg$1.this$0.exploreEventsLoading.showFooter(false);
    }
}
