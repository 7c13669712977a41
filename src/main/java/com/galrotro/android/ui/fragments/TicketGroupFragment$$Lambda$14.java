/*
 * Stateless Rx action held as one shared static instance; each call ignores the emitted value and
 * forwards to the fragment's static _lambda$showHelpMenuDialog$419$786b7c60.
 */
package com.galrotro.android.ui.fragments;

import rx.functions.Action1;

final class TicketGroupFragment$$Lambda$14 implements Action1 {
    private static final TicketGroupFragment$$Lambda$14 instance = new TicketGroupFragment$$Lambda$14();

    private TicketGroupFragment$$Lambda$14() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    public final void call(Object obj) {
        TicketGroupFragment._lambda$showHelpMenuDialog$419$786b7c60();
    }
}
