/*
 * Positive-button listener for the ambiguous-listing dialog. It forwards the captured dialog,
 * confirmed flag and emitter to an activity helper and ignores the clicked fragment.
 */
package com.galrotro.android.ui.activities;

import android.support.v4.app.DialogFragment;

import com.galrotro.android.ui.dialogs.GalroTroDialogBuilder;

import java.util.concurrent.atomic.AtomicBoolean;

import rx.Emitter;

final class CheckoutActivity$$Lambda$52 implements GalroTroDialogBuilder.OnDialogButtonClickListener {
    private final GalroTroDialogBuilder.GalroTroDialog dialog;
    private final AtomicBoolean confirmed;
    private final Emitter emitter;

    CheckoutActivity$$Lambda$52(GalroTroDialogBuilder.GalroTroDialog galroTroDialog, AtomicBoolean atomicBoolean, Emitter emitter) {
        this.dialog = galroTroDialog;
        this.confirmed = atomicBoolean;
        this.emitter = emitter;
    }

    /**
     * The helper gets the dialog captured with this flag and emitter, not the fragment argument,
     * which keeps all three from the same call.
     */
    public void onDialogButtonClicked$70be4e33(DialogFragment dialogFragment) {
        CheckoutActivity._lambda$null$328$64b39f06(this.dialog, this.confirmed, this.emitter);
    }
}
