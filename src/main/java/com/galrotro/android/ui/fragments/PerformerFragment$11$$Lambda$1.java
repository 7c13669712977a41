/*
 * When run, shows the loading footer of the recommendations list. It reaches the fragment through
 * the this$0 reference of the PerformerFragment$11 object it holds.
 */
package com.galrotro.android.ui.fragments;

final class PerformerFragment$11$$Lambda$1 implements Runnable {
    private final PerformerFragment$11 arg$1;

    private PerformerFragment$11$$Lambda$1(PerformerFragment$11 performerFragment$11) {
        this.arg$1 = performerFragment$11;
    }

    public static Runnable lambdaFactory$(PerformerFragment$11 performerFragment$11) {
        return new PerformerFragment$11$$Lambda$1(performerFragment$11);
    }

    @Override
    public void run() {
        this.arg$1.this$0.recommendationsLoading.showFooter(true);
    }
}
