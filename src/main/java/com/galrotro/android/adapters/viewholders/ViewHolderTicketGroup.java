/*
 * Card view holder for a TicketGroup that binds ticket info, decides whether the print image is
 * enabled, and loads an event image through an injected Picasso. Both constructors bind views and
 * inject before anything else; only the click-delegate constructor adds clicks, a ripple
 * foreground and an image-load callback. That callback samples a Palette from the loaded bitmap
 * and updates colorBackground asynchronously. Subclasses choose the layout and call loadImage from
 * onBindData.
 */
package com.galrotro.android.adapters.viewholders;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.CallSuper;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.graphics.Palette;
import android.support.v7.graphics.Target;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrotro.android.R;
import com.galrotro.android.ui.views.TicketInfoView;
import com.galrotro.android.utilities.DaggerUtils;
import com.galrotro.android.utilities.DrawableUtil;
import com.galrotro.android.utilities.ViewUtils;
import com.galrotro.android.view.paymentcard.util.Utils;
import com.galrotro.api.model.tickets.Ticket;
import com.galrotro.api.model.tickets.TicketGroup;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

/**
 * TicketGroup view holder. Contains card formatted view with barcode button, section/seat, etc.
 */

public class ViewHolderTicketGroup extends ViewHolderData<TicketGroup> {
    /**
     * May be missing from the inflated layout, so it is only used behind a null check.
     */
    @Nullable
    @BindView(R.id.item_past_ticket_card_root)
    public CardView cardRoot;

    @BindView(R.id.ticket_group_card)
    public ViewGroup layoutTicketGroup;

    @Nullable
    @BindView(R.id.ticket_group_image_event)
    public ImageView imageEvent;

    @BindView(R.id.ticket_group_ticket_info)
    public TicketInfoView viewTicketInfo;

    /**
     * Set by initialize() and null until injection, so loadImage must not run before the
     * constructor has finished.
     */
    @Inject
    protected Picasso picasso;

    /**
     * Starts transparent in the clickable constructor and is replaced once a palette is generated,
     * so readers may see the old value until then.
     */
    @ColorInt
    public int colorBackground;

    private Callback callback;

    /**
     * Without a click delegate the row stays disabled and has no image callback.
     */
    public ViewHolderTicketGroup(View itemView) {
        super(itemView);
        initialize();
        itemView.setEnabled(false);
    }

    public ViewHolderTicketGroup(View itemView, final ClickDelegate clickDelegate) {
        super(itemView);

        initialize();

        // Passes the holder itself so that the delegate can read its data or adapter position.
        itemView.setOnClickListener(view -> clickDelegate.onClick(ViewHolderTicketGroup.this));

        colorBackground = ContextCompat.getColor(itemView.getContext(), R.color.transparent);
        // Runs after Picasso sets the image; paletteAsyncListenerBackground is already assigned
        // here because field initializers run before the constructor body.
        callback = new Callback() {
            @Override
            public void onSuccess() {
                Drawable drawable = imageEvent.getDrawable();
                if (drawable instanceof BitmapDrawable) {
                    // Example: a bitmap 400 px tall is sampled from row 200 down to row 400.
                    Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                    // Sample the palette from the lower half of the image
                    new Palette.Builder(bitmap)
                            .setRegion(0, (int)(bitmap.getHeight() * 0.5), bitmap.getWidth(), bitmap.getHeight())
                            .generate(paletteAsyncListenerBackground);
                }
            }

            @Override
            public void onError(Exception e) {
                // Do nothing
            }
        };

        if (cardRoot != null) {
            cardRoot.setForeground(DrawableUtil.getAdaptiveRippleDrawable(ContextCompat.getColor(itemView.getContext(), R.color.medium_gray), true));
        }
    }

    private void initialize() {
        // Views are bound before injection, and both must happen before onBindData or loadImage
        // touch these fields.
        ButterKnife.bind(this, this.itemView);
        DaggerUtils.getViewComponent(itemView.getContext()).inject(this);
    }

    @CallSuper
    @Override
    protected void onBindData(TicketGroup ticketGroup) {
        viewTicketInfo.bindData(ticketGroup, ticketGroup.event, ticketGroup.ownershipQuantity);

        // Reset first because holders are recycled; otherwise a previous group's enabled state
        // would carry over.
        viewTicketInfo.setImagePrintEnabled(false);

        // The print image is only enabled if this TG contains at least one ticket owned by the user
        // that has no barcode URL
        if (ticketGroup.tickets != null) {
            for (Ticket ticket : ticketGroup.tickets) {
                if (ticket.isOwner) {
                    if (ticket.barcode == null || TextUtils.isEmpty(ticket.barcode.url)) {
                        viewTicketInfo.setImagePrintEnabled(true);
                        break;
                    }
                }
            }
        }
    }

    public final void loadImage(String url) {
        // Called from subclasses to trigger a background load of the event image
        if(imageEvent != null) {
            if (Utils.isEmpty(url)) {
                // Cancels any pending load so that an older URL cannot fill this recycled view,
                // then clears the image.
                picasso.cancelRequest(imageEvent);
                imageEvent.setImageDrawable(null);
            } else {
                picasso.load(url)
                        .into(imageEvent, callback);
            }
        }
    }

    private Palette.PaletteAsyncListener paletteAsyncListenerBackground = new Palette.PaletteAsyncListener() {

        @Override
        public void onGenerated(Palette palette) {
            // Keeps what ViewUtils.getDominantPaletteColor returns for the dark muted target,
            // given the current colour as its last argument.
            colorBackground = ViewUtils.getDominantPaletteColor(palette, Target.DARK_MUTED, colorBackground);
        }
    };


    public interface ClickDelegate {
        void onClick(ViewHolderTicketGroup viewHolderTicketGroup);
    }
}
