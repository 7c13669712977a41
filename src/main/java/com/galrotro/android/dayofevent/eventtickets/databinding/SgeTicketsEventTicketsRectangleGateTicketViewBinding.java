/*
 * Holds typed references for a rectangular gate ticket view: an EventTicketsAdHocInformation and
 * an EventTicketMsv. There is no inflate or bind, so instances come only from the constructor,
 * which takes the root first and stores its arguments without checks; getRoot returns that root.
 */
package com.galrotro.android.dayofevent.eventtickets.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.galrotro.android.compose.view.core.SgComposeView;
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsAdHocInformation;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv;
import com.galrotro.android.recyclerview.NoTouchRecyclerView;

public final class SgeTicketsEventTicketsRectangleGateTicketViewBinding implements ViewBinding {
    public final View rootView;
    public final EventTicketsAdHocInformation adHocInfo;
    public final EventTicketMsv eventTicketMsv;

    public SgeTicketsEventTicketsRectangleGateTicketViewBinding(View view, EventTicketsAdHocInformation adHocInfo, SgComposeView firstComposeView, EventTicketMsv eventTicketMsv, SgComposeView secondComposeView, NoTouchRecyclerView noTouchRecyclerView) {
        this.rootView = view;
        this.adHocInfo = adHocInfo;
        this.eventTicketMsv = eventTicketMsv;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
