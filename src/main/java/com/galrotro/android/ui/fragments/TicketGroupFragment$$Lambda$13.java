/*
 * Rx action that receives a market and user pair, stores both on the fragment's state, then builds
 * the help dialog and shows it through the fragment manager.
 */
package com.galrotro.android.ui.fragments;

import com.galrotro.android.ui.dialogs.GalroTroDialogBuilder;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.markets.Market;
import com.galrotro.java.util.Tuple2;

import rx.functions.Action1;

final class TicketGroupFragment$$Lambda$13 implements Action1 {
    private final TicketGroupFragment fragment;

    TicketGroupFragment$$Lambda$13(TicketGroupFragment ticketGroupFragment) {
        this.fragment = ticketGroupFragment;
    }

    public final void call(Object obj) {
        final TicketGroupFragment ticketGroupFragment = this.fragment;
        Tuple2 tuple = (Tuple2) obj;
        // Both elements are cast without checks, and a null first element is stored as a null
        // market.
        ticketGroupFragment.state.market = (Market) tuple.first;
        ticketGroupFragment.state.authUser = (AuthUser) tuple.second;
        GalroTroDialogBuilder dialogBuilder = new GalroTroDialogBuilder(ticketGroupFragment.getActivity(), ticketGroupFragment.getTag());
        dialogBuilder.contentLayoutId = 2130903167;
        dialogBuilder.themeRes = 2131427395;
        // Content layout, theme and title are set on the builder before build(), and the built
        // dialog is kept in helpDialog.
        ticketGroupFragment.helpDialog = dialogBuilder.setTitle(2131297200).build();
        // The creation listener is attached before show(), so addHelpDialogListeners runs with the
        // dialog that show() creates.
        ticketGroupFragment.helpDialog.onDialogCreatedListener = dialog -> ticketGroupFragment.addHelpDialogListeners(dialog);
        ticketGroupFragment.helpDialog.show(ticketGroupFragment.getFragmentManager(), "DialogHelp");
    }
}
