/*
 * Stores payment cards with Spreedly and turns the results into the app's PaymentMethod model. add
 * copies a Card's holder, address, type, number, CVV, expiry and caller metadata into a
 * SpreedlyCreditCard and posts it to the payment-methods endpoint. recache posts only a new CVV
 * for an existing token. Both methods send through the Spreedly client's util.post, wrap library
 * or I/O errors in PaymentVaultException, reject replies that failed or carry no payment method,
 * and share convertToPaymentMethod for the result.
 */
package com.galrotro.android.checkout.vault.spreedly;

import cc.protea.spreedly.Spreedly;
import cc.protea.spreedly.SpreedlyException;
import cc.protea.spreedly.model.SpreedlyCardType;
import cc.protea.spreedly.model.SpreedlyCreditCard;
import cc.protea.spreedly.model.SpreedlyPaymentMethod;
import cc.protea.spreedly.model.SpreedlyPaymentMethodRecache;
import cc.protea.spreedly.model.SpreedlyTransactionResponse;
import cc.protea.spreedly.model.internal.SpreedlyPaymentMethodCreateRequest;

import com.galrotro.android.checkout.Card;
import com.galrotro.android.checkout.vault.PaymentCardVault;
import com.galrotro.android.checkout.vault.PaymentVaultException;
import com.galrotro.api.model.checkout.PaymentMethod;
import com.galrotro.api.model.checkout.PaymentMethodCardType;

import java.io.IOException;

/**
 * {@link PaymentCardVault} implementation using Spreedly as backend
 */
public final class SpreedlyPaymentCardVault implements PaymentCardVault {
    /**
     * Client whose util object performs the XML POSTs for both operations.
     */
    private final Spreedly mSpreedly;

    public SpreedlyPaymentCardVault(Spreedly api) {
        mSpreedly = api;
    }

    @Override
    public PaymentMethod add(Card card, Object metadata) throws PaymentVaultException {
        SpreedlyCreditCard spreedlyCard = new SpreedlyCreditCard();
        spreedlyCard.firstName = card.firstName;
        spreedlyCard.lastName = card.lastName;
        spreedlyCard.address1 = card.address1;
        spreedlyCard.address2 = card.address2;
        spreedlyCard.city = card.city;
        spreedlyCard.state = card.state;
        spreedlyCard.zip = card.postalCode;
        spreedlyCard.country = card.country;
        PaymentMethodCardType card_type = card.cardType;
        SpreedlyCardType spreedlyCardType = null;
        // A null card type leaves the Spreedly type null. Enum values without a case below also
        // fall through to null.
        if (card_type != null)
        {
            switch (card_type)
            {
                case MASTERCARD:
                    spreedlyCardType = SpreedlyCardType.MASTERCARD;
                    break;
                case VISA:
                    spreedlyCardType = SpreedlyCardType.VISA;
                    break;
                case DISCOVER:
                    spreedlyCardType = SpreedlyCardType.DISCOVER;
                    break;
                case AMERICAN_EXPRESS:
                    spreedlyCardType = SpreedlyCardType.AMEX;
                    break;
            }
        }
        spreedlyCard.cardType = spreedlyCardType;
        spreedlyCard.number = card.cardNumber;
        spreedlyCard.verificationValue = card.verification;
        // Expiry values are converted with Integer.valueOf; a missing month or year is sent as
        // null.
        spreedlyCard.month = card.expirationMonth != null ? Integer.valueOf(card.expirationMonth) : null;
        spreedlyCard.year = card.expirationYear != null ? Integer.valueOf(card.expirationYear) : null;
        // The metadata is attached to the card and copied onto the request at the next step, so a
        // GalroTroSpreedlyMetadata, for example, travels with the stored card.
        spreedlyCard.data = metadata;

        final SpreedlyTransactionResponse transactionResponse;
        try {
            SpreedlyPaymentMethodCreateRequest createRequest = new SpreedlyPaymentMethodCreateRequest();
            createRequest.creditCard = spreedlyCard;
            createRequest.data = spreedlyCard.data;
            createRequest.email = spreedlyCard.email;

            // The reply is parsed into SpreedlyTransactionResponse; transport and library failures
            // both become PaymentVaultException.
            transactionResponse = mSpreedly.util.post("https://core.spreedly.com/v1/payment_methods.xml",
                    createRequest, SpreedlyTransactionResponse.class);
        } catch (SpreedlyException | IOException e) {
            throw new PaymentVaultException(e);
        }

        final SpreedlyPaymentMethod spreedlyPaymentMethod = transactionResponse.paymentMethod;

        // A reply can parse without succeeding, so success and the presence of a payment method
        // are both checked. The response itself goes into the exception for the caller to inspect.
        if (!transactionResponse.succeeded || spreedlyPaymentMethod == null) {
            throw new PaymentVaultException(transactionResponse);
        }

        return convertToPaymentMethod(spreedlyPaymentMethod);
    }

    @Override
    public PaymentMethod recache(String paymentMethodToken, String newCvv) throws PaymentVaultException {
        SpreedlyTransactionResponse transactionResponse;

        try {
            // Only the verification value is set, so the recache request carries the new CVV and
            // no other card fields.
            SpreedlyCreditCard cardWithOnlyCvv = new SpreedlyCreditCard();
            cardWithOnlyCvv.verificationValue = newCvv;

            SpreedlyPaymentMethodRecache recache = new SpreedlyPaymentMethodRecache();
            recache.card = cardWithOnlyCvv;

            // The token is placed straight into the path; token "abc" gives
            // .../payment_methods/abc/recache.xml.
            transactionResponse = mSpreedly.util.post("https://core.spreedly.com/v1/payment_methods/"
                    + paymentMethodToken + "/recache.xml", recache, SpreedlyTransactionResponse.class);
        } catch (IOException e) {
            throw new PaymentVaultException(e);
        } catch (SpreedlyException e) {
            throw new PaymentVaultException(e);
        }


        SpreedlyPaymentMethod spreedlyPaymentMethod = transactionResponse.paymentMethod;

        if (!transactionResponse.succeeded || spreedlyPaymentMethod == null) {
            throw new PaymentVaultException(transactionResponse);
        }

        return convertToPaymentMethod(spreedlyPaymentMethod);
    }

    private static PaymentMethod convertToPaymentMethod(SpreedlyPaymentMethod spreedlyPaymentMethod) {
        PaymentMethod paymentMethod = new PaymentMethod();
        paymentMethod.address1 = spreedlyPaymentMethod.address1;
        paymentMethod.address2 = spreedlyPaymentMethod.address2;
        paymentMethod.firstName = spreedlyPaymentMethod.firstName;
        paymentMethod.lastName = spreedlyPaymentMethod.lastName;
        paymentMethod.lastFourDigits = spreedlyPaymentMethod.lastFourDigits;
        // Month and year are taken as Spreedly returned them. Only the last four digits come back,
        // not the full number.
        paymentMethod.expirationMonth = spreedlyPaymentMethod.month;
        paymentMethod.expirationYear = spreedlyPaymentMethod.year;
        paymentMethod.token = spreedlyPaymentMethod.token;
        paymentMethod.city = spreedlyPaymentMethod.city;
        paymentMethod.state = spreedlyPaymentMethod.state;
        paymentMethod.country = spreedlyPaymentMethod.country;
        paymentMethod.postalCode = spreedlyPaymentMethod.zip;

        final PaymentMethodCardType cardType;

        // Maps Spreedly's card type back to the app enum, the reverse of the mapping in add, where
        // AMEX pairs with AMERICAN_EXPRESS.
        switch (spreedlyPaymentMethod.cardType) {
            case VISA:
                cardType = PaymentMethodCardType.VISA;
                break;
            case MASTERCARD:
                cardType = PaymentMethodCardType.MASTERCARD;
                break;
            case AMEX:
                cardType = PaymentMethodCardType.AMERICAN_EXPRESS;
                break;
            case DISCOVER:
                cardType = PaymentMethodCardType.DISCOVER;
                break;
            // Any Spreedly card type other than these four leaves the PaymentMethod without a card
            // type.
            default:
                cardType = null;
        }

        paymentMethod.cardType = cardType;
        return paymentMethod;
    }

}
