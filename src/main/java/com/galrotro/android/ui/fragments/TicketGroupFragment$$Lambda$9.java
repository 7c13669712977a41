/*
 * Stateless comparator shared as one instance that orders ticket view tickets by passing each
 * comparison to the fragment's static _lambda$calculateTicketViewGroups$413 and returning its
 * result as is.
 */
package com.galrotro.android.ui.fragments;

import com.galrotro.android.models.TicketViewTicket;

import java.util.Comparator;

final class TicketGroupFragment$$Lambda$9 implements Comparator {
    private static final TicketGroupFragment$$Lambda$9 instance = new TicketGroupFragment$$Lambda$9();

    private TicketGroupFragment$$Lambda$9() {
    }

    public static Comparator lambdaFactory$() {
        return instance;
    }

    public final int compare(Object obj, Object obj2) {
        return TicketGroupFragment._lambda$calculateTicketViewGroups$413((TicketViewTicket) obj, (TicketViewTicket) obj2);
    }
}
