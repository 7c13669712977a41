/*
 * A card that shows a listing's total price and a market label, and turns taps into CheckOutClick
 * events on the public buyNowClicks relay. setData builds a throttled click stream that plays a
 * short slide animation before it emits. That stream is subscribed to the relay only while the
 * view is attached to a window, so setData and the attach and detach callbacks share subjectSub,
 * clicksObservable and attachedToWindow. setLoading, setTotalPrice and setMarket only change the
 * bound child views.
 */
package com.galrotro.android.ui.views;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxrelay.PublishRelay;
import com.galrotro.android.R;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.sevenpack.SevenpackClient;
import com.galrotro.android.ui.animation.BoundsTypeEvaluator;
import com.galrotro.android.ui.animation.NoopAnimatorListener;
import com.galrotro.android.utilities.CurrencyUtil;
import com.galrotro.android.utilities.DaggerUtils;
import com.galrotro.api.model.markets.Market;
import com.galrotro.maps.model.listing.Listing;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class CheckoutCheckOutButton extends CardView {

    public static final String TAG = CheckoutCheckOutButton.class.getSimpleName();
    @BindView(R.id.card_image) ImageView cardImage;
    @BindView(R.id.green_overlay) ImageView greenOverlay;
    @BindView(R.id.text_market) TextView textMarket;
    @BindView(R.id.total_price) TextView totalPrice;
    @BindView(R.id.loading_indicator) View loadingIndicator;
    /**
     * Kept by the attach and detach callbacks; setData subscribes at once only when this is true,
     * otherwise onAttachedToWindow does it later.
     */
    boolean attachedToWindow;
    public Listing listing;
    /**
     * Outlives each subscription, so listeners on it keep receiving clicks across setData calls
     * and detach and attach cycles.
     */
    public PublishRelay<CheckOutClick> buyNowClicks = PublishRelay.create();
    @Inject Logger logger;
    @Inject SevenpackClient sevenpackClient;
    private Subscription subjectSub;
    private Observable<CheckOutClick> clicksObservable;

    public CheckoutCheckOutButton(Context context) {
        this(context, null, 0);
    }

    public CheckoutCheckOutButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters: the layout must be inflated before ButterKnife.bind can find the children,
     * and injection fills logger and sevenpackClient, which setMarket and the click error handler
     * use.
     */
    public CheckoutCheckOutButton(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setRadius(getResources().getDimension(android.support.v7.cardview.R.dimen.cardview_default_radius));
        setCardBackgroundColor(getResources().getColor(2131623964));
        inflate(context, 2130903333, this);
        ButterKnife.bind(this);

        DaggerUtils.getMainComponent(context).inject(this);
    }

    public void setData(Listing listing) {
        this.listing = listing;

        // Drops the previous stream and its subscription, so an earlier listing cannot still emit
        // clicks.
        clearClicksSub();

        // throttleFirst passes the first click and drops the rest for 500 ms, so a double tap
        // gives one event and one animation.
        clicksObservable = RxView.clicks(this).throttleFirst(500, TimeUnit.MILLISECONDS)
                .doOnNext(o -> {
                    final ColorDrawable overlayDrawable = new ColorDrawable(getResources().getColor(2131624162));
                    // Only the overlay's right edge moves, from the image's right to the overlay's
                    // right minus the image's left; with overlay right 300, image left 20 and
                    // image right 80, it grows from 80 to 280.
                    final int left = greenOverlay.getLeft(), top = greenOverlay.getTop(), right = cardImage.getRight(), bottom = greenOverlay.getBottom();
                    final int rightWidth = greenOverlay.getRight() - cardImage.getLeft();

                    final Rect startRect = new Rect(left, top, right, bottom);
                    final Rect endRect = new Rect(left, top, rightWidth, bottom);

                    greenOverlay.setImageDrawable(overlayDrawable);

                    final ObjectAnimator overlayAnim1 = ObjectAnimator.ofObject(overlayDrawable,
                            Property.of(ColorDrawable.class, Rect.class, "bounds"),
                            new BoundsTypeEvaluator(),
                            startRect, endRect);
                    overlayAnim1.addUpdateListener(valueAnimator -> greenOverlay.invalidate());

                    // The slide distance is overlay right minus twice the image left minus the
                    // image width; with the numbers above and a width of 60, that is 300 - 20 - 60
                    // - 20 = 200 pixels.
                    final ObjectAnimator cardAnim1 = ObjectAnimator.ofFloat(cardImage, TRANSLATION_X, 0, greenOverlay.getRight() - cardImage.getLeft() - cardImage.getMeasuredWidth() - cardImage.getLeft());
                    cardAnim1.addListener(new NoopAnimatorListener() {
                        @Override
                        public void onAnimationEnd(final Animator animation) {
                            // Posted, so clearAnimation runs on a later pass of the UI thread,
                            // after the end callback returns.
                            post(CheckoutCheckOutButton.this::clearAnimation);
                        }
                    });

                    final AnimatorSet set = new AnimatorSet();
                    set.playTogether(overlayAnim1, cardAnim1);
                    set.setDuration(250);
                    set.setInterpolator(new DecelerateInterpolator());
                    set.start();
                })
                .map(o -> new CheckOutClick(this, listing));

        if (listing != null) {
            // listing.quantity picks the plural form and pricePlusFees fills the format argument;
            // with a null listing the earlier text stays.
            totalPrice.setText(getResources().getQuantityString(2131230773, listing.quantity, listing.pricePlusFees));
        }

        if (attachedToWindow) {
            attachClicksSubject();
        }
    }

    private void attachClicksSubject() {
        if (clicksObservable != null) {
            // Stream errors are logged here and never reach relay subscribers.
            subjectSub = clicksObservable.subscribe(buyNowClicks, throwable -> logger.e(TAG, throwable.getMessage(), throwable));
        }
    }

    private void clearClicksSub() {
        if (subjectSub != null && !subjectSub.isUnsubscribed()) {
            subjectSub.unsubscribe();
            subjectSub = null;
        }
        if (clicksObservable != null) {
            clicksObservable = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachedToWindow = true;
        // attachClicksSubject does nothing until setData has built a stream.
        if (subjectSub == null) {
            attachClicksSubject();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attachedToWindow = false;
        // clicksObservable is kept, so a later attach subscribes the same stream again.
        if (subjectSub != null) {
            subjectSub.unsubscribe();
            subjectSub = null;
        }
    }

    public void setLoading(boolean checkoutLoading) {
        if (checkoutLoading) {
            loadingIndicator.setVisibility(View.VISIBLE);
            totalPrice.setVisibility(GONE);
        } else {
            loadingIndicator.setVisibility(View.GONE);
            totalPrice.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void clearAnimation() {
        super.clearAnimation();
        cardImage.setTranslationX(0);
        greenOverlay.setImageDrawable(null);
    }

    public void setTotalPrice(BigDecimal asDecimal) {
        totalPrice.setText(CurrencyUtil.getInstance().getDecimalCurrencyFormat().format(asDecimal));
    }

    public void setMarket(@Nullable Market market) {
        final String bucket = sevenpackClient.getBucket("android_app_copy_on_buy_tickets_button", "control_pay_market");

        // Only the bucket value control_pay_market with a non-null market shows the market's
        // display name; any other bucket, or a null market, gets the fixed string.
        if ("control_pay_market".equals(bucket) && market != null) {
            textMarket.setText(getResources().getString(2131296496, market.displayName));
        } else {
            textMarket.setText(2131296448);
        }
    }

    /**
     * Carries the tapped view and the listing it had when setData built the stream.
     */
    public static final class CheckOutClick {
        public final View clickedView;
        public final Listing listing;

        public CheckOutClick(View clickedView, Listing listing) {
            this.clickedView = clickedView;
            this.listing = listing;
        }
    }
}
