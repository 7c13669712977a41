/*
 * Stateless dialog dismiss listener held as one shared instance; each dismissal calls the
 * fragment's static _lambda$onResume$410$405cac3f, so it keeps no reference to any fragment.
 */
package com.galrotro.android.ui.fragments;

import com.galrotro.android.ui.dialogs.GalroTroDialogBuilder;

final class TicketGroupFragment$$Lambda$7 implements GalroTroDialogBuilder.OnDialogDismissListener {
    private static final TicketGroupFragment$$Lambda$7 instance = new TicketGroupFragment$$Lambda$7();

    private TicketGroupFragment$$Lambda$7() {
    }

    public static GalroTroDialogBuilder.OnDialogDismissListener lambdaFactory$() {
        return instance;
    }

    public final void onDialogDismissed$405cac3f() {
        TicketGroupFragment._lambda$onResume$410$405cac3f();
    }
}
