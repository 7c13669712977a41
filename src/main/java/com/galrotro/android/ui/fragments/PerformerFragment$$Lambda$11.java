/*
 * Touch listener with one shared instance. It hands every touch to a static PerformerFragment
 * method and returns that result, which tells Android whether the touch was consumed.
 */
package com.galrotro.android.ui.fragments;

import android.view.MotionEvent;
import android.view.View;

final class PerformerFragment$$Lambda$11 implements View.OnTouchListener {
    private static final PerformerFragment$$Lambda$11 instance = new PerformerFragment$$Lambda$11();

    private PerformerFragment$$Lambda$11() {
    }

    public static View.OnTouchListener lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return PerformerFragment._lambda$animateExit$609$6c0910ea();
    }
}
