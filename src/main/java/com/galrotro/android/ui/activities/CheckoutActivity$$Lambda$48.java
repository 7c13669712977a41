/*
 * Shows or reattaches the "ambiguous_dialog" dialog and links it to an rx Emitter. The
 * positive-click and dismiss listeners both call activity helpers with the dialog, the emitter and
 * one AtomicBoolean created per call. Sharing that flag lets both handlers see the same confirmed
 * value, which starts as false.
 */
package com.galrotro.android.ui.activities;

import com.galrotro.android.ui.dialogs.PositiveButtonStyle;
import com.galrotro.android.ui.dialogs.GalroTroDialogBuilder;

import java.util.concurrent.atomic.AtomicBoolean;

import rx.Emitter;
import rx.functions.Action1;

final class CheckoutActivity$$Lambda$48 implements Action1 {
    private final CheckoutActivity activity;

    CheckoutActivity$$Lambda$48(CheckoutActivity checkoutActivity) {
        this.activity = checkoutActivity;
    }

    public void call(Object obj) {
        final Emitter emitter = (Emitter) obj;
        final AtomicBoolean confirmed = new AtomicBoolean();
        // Looking up the dialog by tag reuses one the fragment manager already holds, rather than
        // building a second copy.
        GalroTroDialogBuilder.GalroTroDialog dialog = (GalroTroDialogBuilder.GalroTroDialog) this.activity.getSupportFragmentManager()
                .findFragmentByTag("ambiguous_dialog");
        if (dialog == null) {
            // The title, content layout and positive-button resources are fixed here, and the
            // dialog is only built when no existing one was found.
            GalroTroDialogBuilder builder = new GalroTroDialogBuilder(this.activity, "ambiguous_dialog").setTitle(2131297272);
            builder.contentLayoutId = 2130903161;
            dialog = builder.setPositiveButton(2131296998, PositiveButtonStyle.FLAT, 2131427740).build();
        }
        // Listeners are set on every call, including on a reused dialog, so they point at this
        // call's emitter and flag.
        dialog.setOnPositiveClickListener(new CheckoutActivity$$Lambda$52(dialog, confirmed, emitter));
        dialog.setOnDialogDismissListener(() -> CheckoutActivity._lambda$null$329$6b90a211(confirmed, emitter));
        // A dialog restored after a configuration change is already showing
        if (!dialog.isAdded()) {
            dialog.show(this.activity.getSupportFragmentManager(), "ambiguous_dialog");
        }
    }
}
