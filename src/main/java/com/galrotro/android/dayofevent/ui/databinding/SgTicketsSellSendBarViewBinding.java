/*
 * Exposes the sell and send halves of a two-sided bar as typed fields. Each half has an image, its
 * wrapper, a label, a Group and a target view. bind looks every child up under the given root with
 * findViewById and casts it, without the null checks used by the payment-method binding. An absent
 * id therefore yields a null field, and a view of the wrong type throws ClassCastException.
 */
package com.galrotro.android.dayofevent.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.R;

import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgTicketsSellSendBarViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    /**
     * Typed as plain View, so bind stores it without a cast.
     */
    @NonNull
    public final View guidelineCenter;
    @NonNull
    public final AppCompatImageView imageSell;
    @NonNull
    public final ConstraintLayout imageSellWrapper;
    @NonNull
    public final AppCompatImageView imageSend;
    @NonNull
    public final ConstraintLayout imageSendWrapper;
    /**
     * The two Groups let each half's member views have their visibility switched as one unit.
     */
    @NonNull
    public final Group sellGroup;
    @NonNull
    public final Group sendGroup;
    @NonNull
    public final GalroTroTextView textSell;
    @NonNull
    public final GalroTroTextView textSend;
    /**
     * viewTargetSell and viewTargetSend are plain Views, so, like guidelineCenter, they are passed
     * to the constructor without a cast.
     */
    @NonNull
    public final View viewTargetSell;
    @NonNull
    public final View viewTargetSend;

    public SgTicketsSellSendBarViewBinding(@NonNull View rootView, @NonNull View guidelineCenter, @NonNull AppCompatImageView imageSell, @NonNull ConstraintLayout imageSellWrapper, @NonNull AppCompatImageView imageSend, @NonNull ConstraintLayout imageSendWrapper, @NonNull Group sellGroup, @NonNull Group sendGroup, @NonNull GalroTroTextView textSell, @NonNull GalroTroTextView textSend, @NonNull View viewTargetSell, @NonNull View viewTargetSend) {
        this.rootView = rootView;
        this.guidelineCenter = guidelineCenter;
        this.imageSell = imageSell;
        this.imageSellWrapper = imageSellWrapper;
        this.imageSend = imageSend;
        this.imageSendWrapper = imageSendWrapper;
        this.sellGroup = sellGroup;
        this.sendGroup = sendGroup;
        this.textSell = textSell;
        this.textSend = textSend;
        this.viewTargetSell = viewTargetSell;
        this.viewTargetSend = viewTargetSend;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static SgTicketsSellSendBarViewBinding bind(@NonNull View rootView) {
        // The argument order must match the constructor's parameter order, since every view is
        // passed by position. The ids come from the app-level com.galrotro.android R class rather
        // than a module R.
        return new SgTicketsSellSendBarViewBinding(rootView,
                rootView.findViewById(R.id.guideline_center),
                (AppCompatImageView) rootView.findViewById(R.id.image_sell),
                (ConstraintLayout) rootView.findViewById(R.id.image_sell_wrapper),
                (AppCompatImageView) rootView.findViewById(R.id.image_send),
                (ConstraintLayout) rootView.findViewById(R.id.image_send_wrapper),
                (Group) rootView.findViewById(R.id.sell_group),
                (Group) rootView.findViewById(R.id.send_group),
                (GalroTroTextView) rootView.findViewById(R.id.text_sell),
                (GalroTroTextView) rootView.findViewById(R.id.text_send),
                rootView.findViewById(R.id.view_target_sell),
                rootView.findViewById(R.id.view_target_send));
    }
}
