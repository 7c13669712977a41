/*
 * Palette callback that recolors the ticket group fragment once palette generation finishes,
 * holding the fragment so the result can be applied to it later.
 */
package com.galrotro.android.ui.fragments;

import android.support.v4.content.ContextCompat;
import android.support.v7.graphics.Palette;
import android.support.v7.graphics.Target;

import com.galrotro.android.utilities.ViewUtils;

final class TicketGroupFragment$$Lambda$1 implements Palette.PaletteAsyncListener {
    private final TicketGroupFragment fragment;

    private TicketGroupFragment$$Lambda$1(TicketGroupFragment ticketGroupFragment) {
        this.fragment = ticketGroupFragment;
    }

    public final void onGenerated(Palette palette) {
        TicketGroupFragment ticketGroupFragment = this.fragment;
        // The palette arrives asynchronously, so the fragment may have lost its context by then;
        // without a context no color resource can be resolved, so the update is skipped.
        if (ticketGroupFragment.getContext() != null) {
            // Passes the DARK_MUTED target and a color read from resources to ViewUtils, then
            // applies the returned color through setColors.
            ticketGroupFragment.setColors(ViewUtils.getDominantPaletteColor(palette, Target.DARK_MUTED, ContextCompat.getColor(ticketGroupFragment.getContext(), 2131624029)));
        }
    }

    public static Palette.PaletteAsyncListener lambdaFactory$(TicketGroupFragment ticketGroupFragment) {
        return new TicketGroupFragment$$Lambda$1(ticketGroupFragment);
    }
}
