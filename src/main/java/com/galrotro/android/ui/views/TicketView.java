/*
 * Renders one ticket card. The card shows the event header, seat and ownership text and a barcode
 * image, plus an optional transfer or listing panel. setData takes the first TicketMeta as the
 * reference ticket, fills the header, then subscribes to its barcode observable and loads the
 * image with Picasso. If there is no barcode, or the image fails to load, a print-required prompt
 * appears and the image opens the PDF instead. setData then picks the panel from
 * ticketViewTicket.type. The stored ticket data, the TicketViewListener and the replaceable
 * barcode subscription are shared between setData and the click handlers.
 */
package com.galrotro.android.ui.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrotro.android.R;
import com.galrotro.android.data.tickets.TicketGroupMeta;
import com.galrotro.android.data.tickets.TicketMeta;
import com.galrotro.android.models.TicketViewTicket;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.LoggerSubscriber;
import com.galrotro.android.ticket.barcode.BarcodeMeta;
import com.galrotro.android.ticket.barcode.NoBarcodeAvailableException;
import com.galrotro.android.utilities.CurrencyUtil;
import com.galrotro.android.utilities.DaggerUtils;
import com.galrotro.android.utilities.DateHelper;
import com.galrotro.android.utilities.UserUtils;
import com.galrotro.api.model.Event;
import com.galrotro.api.model.SgUser;
import com.galrotro.api.model.sales.MarketplaceListing;
import com.galrotro.api.model.tickets.Ticket;
import com.galrotro.api.model.tickets.TicketGroupHistoryListing;
import com.galrotro.api.model.tickets.TicketGroupHistoryTransfer;
import com.galrotro.api.model.tickets.TicketOffer;
import com.galrotro.api.model.transfers.Transfer;
import com.galrotro.api.model.transfers.TransferRecipient;
import com.galrotro.api.util.GalroTroApiUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;

public class TicketView extends RelativeLayout {

    /**
     * Used as the log tag for the barcode LoggerSubscriber.
     */
    public static final String TAG = TicketView.class.getSimpleName();
    @BindView(R.id.layout_inner) ViewGroup layoutInner;

    @BindView(R.id.text_title) TextView textTitle;
    @BindView(R.id.text_date) TextView textDate;
    @BindView(R.id.text_venue) TextView textVenue;

    @BindView(R.id.image_barcode) ImageView imageBarcode;
    @BindView(R.id.text_barcode_id) TextView textBarcodeId;
    @BindView(R.id.text_seat) TextView textSeat;
    @BindView(R.id.text_seat_info) TextView textSeatInfo;
    @BindView(R.id.text_ownership) TextView textOwnership;
    @BindView(R.id.text_print_required) TextView textPrintRequired;

    @BindView(R.id.layout_not_owned) ViewGroup layoutNotOwned;
    @BindView(R.id.user_avatar_view) UserAvatarView userAvatarView;

    @BindView(R.id.text_summary) TextView textSummary;
    @BindView(R.id.text_recipient) TextView textRecipient;
    @BindView(R.id.text_description) TextView textDescription;
    @BindView(R.id.text_seats) TextView textSeats;

    @BindView(R.id.view_divider) View viewDivider;
    @BindView(R.id.button_cancel) Button buttonCancel;
    @BindView(R.id.button_edit) Button buttonEdit;

    /**
     * Set by each setData call; the click handlers and getData read it afterwards.
     */
    private TicketViewTicket ticketViewTicket;
    private TicketGroupMeta ticketGroupMeta;

    /**
     * The click handlers call this without a null check, so setListener must be called before the
     * user can tap the card.
     */
    private TicketViewListener listener;
    /**
     * Kept so the next setData can unsubscribe the previous barcode stream before starting a new
     * one.
     */
    private Subscription barcodeSubscription;

    @Inject Logger logger;
    @Inject Picasso picasso;
    /**
     * 12dp in pixels, truncated by the int cast; at density 2.0 this is 24 px, at 1.5 it is 18 px.
     */
    private final int paddingIcon;
    /**
     * SRC_IN keeps the icon's alpha shape but paints it in the white color; applied to the listing
     * arrow icon.
     */
    protected ColorFilter colorFilterUser;

    public TicketView(final Context context) {
        super(context);

        // Inflation has to come first because ButterKnife.bind looks up the children of the layout
        // just added to this view.
        inflate(context, R.layout.view_ticket, this);
        ButterKnife.bind(this);
        // In the layout editor preview there is no Dagger component, so injection is skipped and
        // picasso and logger stay null there.
        if (!isInEditMode()) {
            DaggerUtils.getViewComponent(context).inject(this);
        }

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        paddingIcon = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 12.0F, displayMetrics);
        colorFilterUser = new PorterDuffColorFilter(
                ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Requires ticketViewTicket.ticketMetas to be non-empty, because element 0 supplies the
     * header, seat, ownership and barcode. Calling it again on the same view replaces everything
     * shown, so each branch below sets the visibility of the views it depends on.
     */
    public final void setData(final TicketGroupMeta group, final TicketViewTicket ticketViewTicket) {
        this.ticketViewTicket = ticketViewTicket;
        this.ticketGroupMeta = group;

        final Ticket referenceTicket = ticketViewTicket.ticketMetas.get(0).ticket;
        final Event event = group.ticketGroup.event;

        this.textTitle.setText(event.getShortTitle());
        this.textDate.setText(DateHelper.getTicketDateTime(getContext(), event));

        this.textVenue.setText(event.getVenue().getName());

        // The barcode id text appears only when the reference ticket carries a barcode, and is
        // hidden otherwise.
        if (referenceTicket.barcode != null) {
            textBarcodeId.setText(referenceTicket.barcode.value);
            textBarcodeId.setVisibility(VISIBLE);
        } else {
            textBarcodeId.setVisibility(GONE);
        }

        // A general admission ticket, or a ticket with an empty seat, gets a blank seat line and
        // the GA label. Otherwise seat, section and row are formatted into the two strings.
        if (referenceTicket.isGeneralAdmission || TextUtils.isEmpty(referenceTicket.seat)){
            textSeat.setText("");
            textSeatInfo.setText(R.string.ticket_ga_load);
        } else {
            textSeat.setText(getContext().getString(R.string.ticket_seat_load, referenceTicket.seat));
            textSeatInfo.setText(getContext().getString(R.string.ticket_seat_info_load, referenceTicket.section, referenceTicket.row));
        }

        // These resets undo whatever an earlier setData left behind. Cancelling the pending
        // Picasso request stops an older ticket's barcode from landing in this view after it has
        // been reused.
        textOwnership.setVisibility(VISIBLE);
        textPrintRequired.setVisibility(GONE);
        picasso.cancelExistingRequest(imageBarcode);
        imageBarcode.setImageResource(R.drawable.no_image_background);

        // Ownership text by precedence: a fixed string when the user is not the owner, else the
        // ticket name, else the notes, else the line is hidden.
        if (!referenceTicket.isOwner) {
            textOwnership.setText(R.string.ticket_ownership_text_not_owned);
        } else if (!TextUtils.isEmpty(referenceTicket.name)) {
            textOwnership.setText(referenceTicket.name);
        } else if (!TextUtils.isEmpty(referenceTicket.notes)) {
            textOwnership.setText(referenceTicket.notes);
        } else {
            textOwnership.setText("");
            textOwnership.setVisibility(GONE);
        }

        // flatMap unwraps each emitted BarcodeMeta into its own Uri observable, so the subscriber
        // receives Uris directly.
        final Observable<Uri> uriObservable = this.ticketViewTicket.ticketMetas.get(0).barcode
                .flatMap(new Func1<BarcodeMeta, Observable<Uri>>() {
                    @Override
                    public Observable<Uri> call(final BarcodeMeta demoteResponse) {
                        return demoteResponse.barcodeUri;
                    }
                });

        // Without this, a still-running barcode stream for the previous data could call onNext
        // later and overwrite this ticket's image.
        if (barcodeSubscription != null) {
            barcodeSubscription.unsubscribe();
        }
        barcodeSubscription = uriObservable.subscribe(
                new LoggerSubscriber<Uri>(TAG, this.logger) {
                    @Override
                    public void onNext(final Uri uri) {
                        super.onNext(uri);
                        // The load is asynchronous and shows the placeholder on failure. On
                        // failure the Callback makes the image a PDF link and shows the print
                        // prompt.
                        picasso.load(uri).error(R.drawable.no_image_background).priority(Picasso.Priority.HIGH).into(imageBarcode, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError() {
                                imageBarcode.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(final View v) {
                                        onOpenPdfClicked();
                                    }
                                });
                                textPrintRequired.setVisibility(VISIBLE);
                            }
                        });
                        // These run once into() has returned, clearing a PDF link or prompt left
                        // by an earlier emission or failure; a later load failure sets them again
                        // through the Callback.
                        imageBarcode.setOnClickListener(null);
                        textPrintRequired.setVisibility(GONE);
                    }

                    @Override
                    public void onError(final Throwable e) {
                        // NoBarcodeAvailableException is an expected outcome and is not passed to
                        // the superclass handler; any other error is. In both cases the card falls
                        // back to the PDF link.
                        if (!(e instanceof NoBarcodeAvailableException)) {
                            super.onError(e);
                        }

                        imageBarcode.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(final View v) {
                                onOpenPdfClicked();
                            }
                        });
                        textPrintRequired.setVisibility(VISIBLE);

                    }
                });

        // There are three layouts. TRANSFER and LISTING show the offer panel and make the ticket
        // body INVISIBLE, which keeps its space so the card size does not change. Any other type
        // shows the plain ticket.
        if (this.ticketViewTicket.type == TicketOffer.OfferType.TRANSFER) {
            layoutNotOwned.setVisibility(VISIBLE);
            layoutInner.setVisibility(INVISIBLE);
            textDescription.setVisibility(GONE);
            textSeats.setVisibility(GONE);

            // With no history entry, the card shows only a count taken from the number of ticket
            // metas, and every action and the divider are hidden.
            if (this.ticketViewTicket.ticketGroupHistory == null) {
                textRecipient.setVisibility(GONE);
                viewDivider.setVisibility(GONE);
                buttonCancel.setVisibility(GONE);
                buttonEdit.setVisibility(GONE);

                int quantity = this.ticketViewTicket.ticketMetas.size();
                textSummary.setText(getResources().getQuantityString(R.plurals.ticket_transfer_summary_quantity_out, quantity, quantity));
            } else {
                // The cast assumes a TRANSFER entry's history is a TicketGroupHistoryTransfer; any
                // other subtype throws ClassCastException here.
                final Transfer transfer = ((TicketGroupHistoryTransfer)ticketViewTicket.ticketGroupHistory).data;
                final TransferRecipient transferRecipient = transfer.recipient;
                final Resources resources = getResources();
                final String recipientDisplayName;

                // An SgUser is named by full name, falling back to username when the full name is
                // empty. Other recipient kinds are named through UserUtils.
                if (transferRecipient instanceof SgUser) {
                    SgUser sgUser = (SgUser) transferRecipient;

                    if (GalroTroApiUtils.isEmpty(sgUser.fullName)) {
                        recipientDisplayName = sgUser.username;
                    } else {
                        recipientDisplayName = sgUser.fullName;
                    }
                } else {
                    recipientDisplayName = UserUtils.getDisplayName(transferRecipient, resources);
                }

                // Unlike the no-history case, the count here comes from the transfer record, not
                // from the size of ticketMetas.
                int quantity = transfer.quantity;
                textSummary.setText(getResources().getQuantityString(R.plurals.ticket_transfer_summary_quantity_in, quantity, quantity));
                textRecipient.setText(recipientDisplayName);
                textRecipient.setVisibility(VISIBLE);

                // With a null total, the description stays hidden because the branch start set it
                // GONE. A quantity of 0 or 1 picks the singular string, and 3 picks the plural
                // one.
                if (transfer.total != null) {
                    String price = CurrencyUtil.getInstance().getDecimalCurrencyFormat().format(transfer.total);

                    if (quantity <= 1) {
                        textDescription.setText(getResources().getString(R.string.ticket_transfer_description, price));
                    } else {
                        textDescription.setText(getResources().getString(R.string.ticket_transfer_description_plural, price));
                    }
                    textDescription.setVisibility(VISIBLE);
                }

                final List<TicketMeta> ticketMetas = this.ticketViewTicket.ticketMetas;

                // The seat range uses the first and last metas' seats, for example "5" and "8",
                // passed to a plural resource chosen by the quantity.
                if (!ticketMetas.get(0).ticket.isGeneralAdmission) {
                    textSeats.setText(getResources().getQuantityString(R.plurals.ticket_transfer_description_seats, quantity, ticketMetas.get(0).ticket.seat, ticketMetas.get(ticketMetas.size() - 1).ticket.seat));
                    textSeats.setVisibility(VISIBLE);
                }

                userAvatarView.setUser(transferRecipient);

                // Only listings can be edited, so a transfer shows just the cancel button with its
                // cancel label.
                buttonCancel.setText(R.string.ticket_transfer_cancel_button);
                viewDivider.setVisibility(VISIBLE);
                buttonCancel.setVisibility(VISIBLE);
                buttonEdit.setVisibility(GONE);
            }
        } else if (this.ticketViewTicket.type == TicketOffer.OfferType.LISTING) {
            layoutNotOwned.setVisibility(VISIBLE);
            layoutInner.setVisibility(INVISIBLE);
            textDescription.setVisibility(GONE);
            textSeats.setVisibility(GONE);

            // A listing without a history entry shows only a count, and hides every action.
            if (ticketViewTicket.ticketGroupHistory == null) {
                viewDivider.setVisibility(GONE);
                buttonCancel.setVisibility(GONE);
                buttonEdit.setVisibility(GONE);

                final int quantity = ticketViewTicket.ticketMetas.size();
                textSummary.setText(getResources().getQuantityString(R.plurals.ticket_listing_summary_quantity, quantity, quantity));
            } else {
                // The cast assumes a LISTING entry's history is a TicketGroupHistoryListing.
                final MarketplaceListing listing = ((TicketGroupHistoryListing)ticketViewTicket.ticketGroupHistory).data;

                // The description shows the per-ticket price, formatted with the shared decimal
                // currency format.
                final String price = CurrencyUtil.getInstance().getDecimalCurrencyFormat().format(listing.pricingStrategy.pricePerTicket);

                textSummary.setText(getResources().getQuantityString(R.plurals.ticket_listing_summary_quantity, listing.quantity, listing.quantity));
                textDescription.setText(getResources().getQuantityString(R.plurals.ticket_listing_description, listing.quantity, price));
                textDescription.setVisibility(VISIBLE);
                textRecipient.setVisibility(GONE);

                final List<TicketMeta> ticketMetas = this.ticketViewTicket.ticketMetas;

                if (!ticketMetas.get(0).ticket.isGeneralAdmission) {
                    textSeats.setText(getResources().getQuantityString(R.plurals.ticket_transfer_description_seats, listing.quantity, ticketMetas.get(0).ticket.seat, ticketMetas.get(ticketMetas.size() - 1).ticket.seat));
                    textSeats.setVisibility(VISIBLE);
                }

                buttonCancel.setText(R.string.ticket_delist_button);
                viewDivider.setVisibility(VISIBLE);
                buttonCancel.setVisibility(VISIBLE);
                buttonEdit.setVisibility(VISIBLE);

                // A listing has no recipient, so the avatar view is rewired to an arrow icon.
                // Initials and the no-info image are cleared, the background is reset, and the
                // icon is padded by paddingIcon and tinted white.
                userAvatarView.userInitialsText = null;
                userAvatarView.userImageNoInfo.setVisibility(GONE);
                userAvatarView.setBackground(userAvatarView.imageBackground);
                userAvatarView.userImage.setPadding(paddingIcon, paddingIcon, paddingIcon, paddingIcon);
                userAvatarView.userImage.setColorFilter(colorFilterUser);
                userAvatarView.picasso
                        .load(R.drawable.icon_arrow_top_right)
                        .into(userAvatarView.userImage, null);
            }
        } else {
            // A plain ticket shows the full ticket body and hides the offer panel.
            layoutNotOwned.setVisibility(GONE);
            layoutInner.setVisibility(VISIBLE);
        }
    }

    /**
     * Bound to the print prompt by ButterKnife, and also called by the barcode image's click
     * handlers that setData installs.
     */
    @OnClick(R.id.text_print_required)
    public void onOpenPdfClicked() {
        listener.onOpenPdfClicked(ticketGroupMeta);
    }

    /**
     * The action depends on the history type. The button label switches to an in-progress text
     * before the listener is called. When the history is null or of another type, nothing happens.
     */
    @OnClick(R.id.button_cancel)
    public void cancelOrDelist() {
        if (ticketViewTicket.ticketGroupHistory instanceof  TicketGroupHistoryTransfer) {
            buttonCancel.setText(R.string.ticket_transfer_cancelling_button);
            listener.cancelTransfer(((TicketGroupHistoryTransfer)ticketViewTicket.ticketGroupHistory).data);
        } else if (ticketViewTicket.ticketGroupHistory instanceof  TicketGroupHistoryListing) {
            buttonCancel.setText(R.string.ticket_delisting_button);
            listener.closeListing(((TicketGroupHistoryListing)ticketViewTicket.ticketGroupHistory).data);
        }
    }

    /**
     * Only listing history can be edited; any other state ignores the click.
     */
    @OnClick(R.id.button_edit)
    public void edit() {
        if (ticketViewTicket.ticketGroupHistory instanceof TicketGroupHistoryListing) {
            listener.editListing(((TicketGroupHistoryListing)ticketViewTicket.ticketGroupHistory).data);
        }
    }

    public void setListener(final TicketViewListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks through which the card hands user actions to its host, along with the data they
     * apply to.
     */
    public interface TicketViewListener {
        void onOpenPdfClicked(TicketGroupMeta ticketGroupMeta);

        void cancelTransfer(Transfer transfer);

        void closeListing(MarketplaceListing listing);

        void editListing(MarketplaceListing listing);
    }

    /**
     * Returns the data from the last setData call, or null if setData has not run yet.
     */
    public TicketViewTicket getData() {
        return ticketViewTicket;
    }
}
