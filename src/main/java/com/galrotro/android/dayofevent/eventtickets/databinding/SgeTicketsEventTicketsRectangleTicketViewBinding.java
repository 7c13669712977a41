/*
 * Holds typed references for a rectangular ticket view, including section, row and seat header and
 * number TextViews, two plain Views, a ConstraintLayout and a BannerView. No factory method
 * exists, so the constructor is the only entry point, and getRoot returns its first argument.
 */
package com.galrotro.android.dayofevent.eventtickets.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.compose.view.core.SgComposeView;
import com.galrotro.android.dayofevent.eventtickets.view.BannerView;
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsAdHocInformation;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv;

public final class SgeTicketsEventTicketsRectangleTicketViewBinding implements ViewBinding {
    public final View rootView;
    public final EventTicketsAdHocInformation adHocInfo;
    public final EventTicketMsv eventTicketMsv;
    public final ImageButton moreInfo;
    public final TextView rowHeaderText;
    public final TextView rowNumberText;
    /**
     * Typed as plain View, so any view class can be passed here.
     */
    public final View rowSeatDivider;
    public final TextView seatHeaderText;
    public final TextView seatNumberText;
    public final TextView sectionHeaderText;
    public final TextView sectionNumberText;
    public final View sectionRowDivider;
    public final ConstraintLayout textData;
    public final BannerView ticketBanner;

    /**
     * Arguments are stored without null checks. Six parameters are TextViews and two are plain
     * Views, so the compiler cannot catch swapped section, row or seat arguments. Callers must
     * pass them in exactly the declared order, for example rowHeaderText before rowNumberText.
     */
    public SgeTicketsEventTicketsRectangleTicketViewBinding(View view, EventTicketsAdHocInformation adHocInfo, SgComposeView firstComposeView, EventTicketMsv eventTicketMsv, ImageButton moreInfo, SgComposeView secondComposeView, TextView rowHeaderText, TextView rowNumberText, View rowSeatDivider, TextView seatHeaderText, TextView seatNumberText, TextView sectionHeaderText, TextView sectionNumberText, View sectionRowDivider, ConstraintLayout textData, BannerView ticketBanner) {
        this.rootView = view;
        this.adHocInfo = adHocInfo;
        this.eventTicketMsv = eventTicketMsv;
        this.moreInfo = moreInfo;
        this.rowHeaderText = rowHeaderText;
        this.rowNumberText = rowNumberText;
        this.rowSeatDivider = rowSeatDivider;
        this.seatHeaderText = seatHeaderText;
        this.seatNumberText = seatNumberText;
        this.sectionHeaderText = sectionHeaderText;
        this.sectionNumberText = sectionNumberText;
        this.sectionRowDivider = sectionRowDivider;
        this.textData = textData;
        this.ticketBanner = ticketBanner;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
