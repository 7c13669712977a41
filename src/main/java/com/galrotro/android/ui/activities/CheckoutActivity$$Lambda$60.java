/*
 * Turns an Android Pay full wallet and a listing into purchase request params. The payment method
 * gets the Google transaction id, a JSON document of the wallet's instrument infos and payment
 * descriptions, the payment token, and the billing address and name. A purchase contact is taken
 * from the wallet email and billing phone, and a shipping address is added only when the wallet
 * has one. The listing and all three parts go to the activity's purchaseRequestParams, whose
 * result is returned.
 */
package com.galrotro.android.ui.activities;

import com.google.android.gms.identity.intents.model.UserAddress;
import com.google.android.gms.wallet.FullWallet;
import com.google.android.gms.wallet.InstrumentInfo;
import com.google.gson.Gson;
import com.galrotro.android.checkout.wallet.WalletUtils;
import com.galrotro.api.gson.GalroTroGson;
import com.galrotro.api.model.checkout.AndroidPayInstrumentInfo;
import com.galrotro.api.model.checkout.AndroidPayInstrumentationDoc;
import com.galrotro.api.model.checkout.AndroidPayParams;
import com.galrotro.api.model.checkout.PaymentMethod;
import com.galrotro.api.model.checkout.PurchaseContact;
import com.galrotro.api.model.checkout.ShippingAddress;
import com.galrotro.maps.model.listing.Listing;

import rx.functions.Func1;

final class CheckoutActivity$$Lambda$60 implements Func1 {
    private final CheckoutActivity activity;
    private final FullWallet wallet;

    CheckoutActivity$$Lambda$60(CheckoutActivity checkoutActivity, FullWallet fullWallet) {
        this.activity = checkoutActivity;
        this.wallet = fullWallet;
    }

    public Object call(Object obj) {
        FullWallet fullWallet = this.wallet;
        Listing listing = (Listing) obj;
        // Fields of this billing address fill both the payment method and the contact, so this
        // mapping expects the wallet to carry a billing address.
        UserAddress billingAddress = fullWallet.getBuyerBillingAddress();

        PaymentMethod method = new PaymentMethod();
        method.androidPay = new AndroidPayParams();
        method.androidPay.googleTransactionId = fullWallet.getGoogleTransactionId();
        AndroidPayParams androidPay = method.androidPay;
        // The standard Gson instance serializes the instrumentation document into a string stored
        // on the Android Pay params.
        Gson standardGson = GalroTroGson.INSTANCE.getStandardGson();
        AndroidPayInstrumentationDoc doc = new AndroidPayInstrumentationDoc();
        // Each wallet instrument is copied into an API model with its version code, type and
        // details. An empty list yields a document with no infos.
        for (InstrumentInfo instrumentInfo : fullWallet.getInstrumentInfos()) {
            AndroidPayInstrumentInfo docInfo = new AndroidPayInstrumentInfo();
            docInfo.versionCode = instrumentInfo.getVersionCode();
            docInfo.type = instrumentInfo.getInstrumentType();
            docInfo.details = instrumentInfo.getInstrumentDetails();
            doc.instrumentInfos.add(docInfo);
        }
        for (String description : fullWallet.getPaymentDescriptions()) {
            doc.paymentDescriptions.add(description);
        }
        // Serialization happens after both loops so that the JSON includes every instrument and
        // description.
        androidPay.transactionDoc = standardGson.toJson(doc);
        // The payment token's string becomes the params' payment data JSON.
        method.androidPay.paymentDataJson = fullWallet.getPaymentMethodToken().getToken();
        method.address1 = billingAddress.getAddress1();
        method.address2 = billingAddress.getAddress2();
        method.city = billingAddress.getLocality();
        method.state = billingAddress.getAdministrativeArea();
        method.postalCode = billingAddress.getPostalCode();
        method.country = billingAddress.getCountryCode();
        // The wallet gives one name string, and the helper's array puts the first name at index 0
        // and the last name at index 1.
        String[] billingName = WalletUtils.getFirstAndLastName(billingAddress.getName());
        method.firstName = billingName[0];
        method.lastName = billingName[1];

        PurchaseContact contact = new PurchaseContact();
        contact.email = fullWallet.getEmail();
        // The contact phone is read from the billing address, not the shipping address.
        contact.phone = fullWallet.getBuyerBillingAddress().getPhoneNumber();

        ShippingAddress address;
        // When the wallet has no shipping address, a null address is passed on, so
        // purchaseRequestParams receives none.
        if (fullWallet.getBuyerShippingAddress() == null) {
            address = null;
        } else {
            address = new ShippingAddress();
            UserAddress shippingAddress = fullWallet.getBuyerShippingAddress();
            address.address1 = shippingAddress.getAddress1();
            address.address2 = shippingAddress.getAddress2();
            address.city = shippingAddress.getLocality();
            address.state = shippingAddress.getAdministrativeArea();
            address.country = shippingAddress.getCountryCode();
            address.postalCode = shippingAddress.getPostalCode();
            // The shipping name is split the same way as the billing name, with the first name at
            // index 0 and the last name at index 1.
            String[] shippingName = WalletUtils.getFirstAndLastName(shippingAddress.getName());
            address.firstName = shippingName[0];
            address.lastName = shippingName[1];
        }
        return this.activity.purchaseRequestParams(listing, method, contact, address);
    }
}
