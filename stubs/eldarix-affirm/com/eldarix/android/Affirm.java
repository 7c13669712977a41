// Stand-in for the vendor's pay-over-time SDK (com.eldarix.android), which no registry serves: only what the app calls.
// It answers that no promotion or financing is available: no network, no offers.
package com.eldarix.android;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import com.eldarix.android.model.CardDetails;
import com.eldarix.android.model.Checkout;
import com.eldarix.android.exception.APIException;
import com.eldarix.android.model.PromoPageType;
import java.math.BigDecimal;

public final class Affirm {

    /** The request code the virtual card checkout answers with in onActivityResult. */
    public static final int vcnCheckoutRequest = 463;

    private Affirm() {
    }

    /** What the virtual card checkout reports back: the card's details, or an error message. */
    public interface VcnCheckoutCallbacks {
        void onAffirmVcnCheckoutSuccess(CardDetails cardDetails);

        void onAffirmVcnCheckoutError(String message);
    }

    /** Opens the checkout for the cart; with no financing available there is nothing to open. */
    public static void startCheckout(Fragment fragment, Checkout checkout) {
    }

    /** Asks for the promotion text of a cart; the request reports to the callback once created. */
    public static AffirmRequest<Void> fetchHtmlPromotion(PromoRequestData promoRequestData, HtmlPromotionCallback callback) {
        return () -> {
            callback.onFailure(new APIException("No promotion is available for " + promoRequestData.getAmount()));
            return null;
        };
    }

    /** Opens the promotion's details; with no promotion available there is nothing to show. */
    public static void onPromotionClick(Activity activity, PromoRequestData promoRequestData, boolean showCta) {
    }

    /** What a promotion is asked for: the cart amount, whether to show a call to action and the page type. */
    public static final class PromoRequestData {
        private final BigDecimal amount;
        private final boolean showCta;
        private final PromoPageType pageType;

        PromoRequestData(BigDecimal amount, boolean showCta, PromoPageType pageType) {
            this.amount = amount;
            this.showCta = showCta;
            this.pageType = pageType;
        }

        public BigDecimal getAmount() {
            return amount;
        }

        public boolean showCta() {
            return showCta;
        }

        public PromoPageType getPageType() {
            return pageType;
        }

        public static final class Builder {
            private final BigDecimal amount;
            private final boolean showCta;
            private PromoPageType pageType;

            public Builder(BigDecimal amount, boolean showCta) {
                this.amount = amount;
                this.showCta = showCta;
            }

            public Builder setPageType(PromoPageType pageType) {
                this.pageType = pageType;
                return this;
            }

            public PromoRequestData build() {
                return new PromoRequestData(amount, showCta, pageType);
            }
        }
    }
}
