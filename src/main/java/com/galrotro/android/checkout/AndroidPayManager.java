package com.galrotro.android.checkout;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.wallet.Cart;
import com.google.android.gms.wallet.FullWallet;
import com.google.android.gms.wallet.MaskedWallet;
import com.galrotro.api.model.checkout.LineItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Responsible for the following:
 * Initializing and tracking the state of the Android Pay API.
 * Facilitate the Android Pay checkout process, which at its completion creates a FullWallet object.
 */
public interface AndroidPayManager {

    /**
     * Parcelable snapshot returned by getInstanceState() and given back to restoreState(). Only
     * the fields written in writeToParcel survive.
     */
    final class State implements Parcelable {

        /**
         * Starts empty, but restoring from a parcel replaces it with whatever was written, null
         * included.
         */
        public List<LineItem> lineItems = new ArrayList<>();

        protected Cart cart;
        /**
         * The buyer's default payment method and shipping address.
         */
        protected MaskedWallet maskedWallet;
        protected FullWallet fullWallet;

        public boolean isShippingRequired;
        public String androidPayPublicKey;
        public boolean isAndroidPayReady;

        public State() {
        }

        /**
         * Reads must follow writeToParcel exactly: cart, maskedWallet, fullWallet, shipping flag,
         * lineItems, key, ready flag. This order differs from the field declarations, so change
         * both methods together.
         */
        protected State(Parcel in) {
            cart = in.readParcelable(Cart.class.getClassLoader());
            maskedWallet = in.readParcelable(MaskedWallet.class.getClassLoader());
            fullWallet = in.readParcelable(FullWallet.class.getClassLoader());
            // Booleans travel as one byte, 1 or 0; any nonzero byte reads back as true.
            isShippingRequired = in.readByte() != 0;
            lineItems = in.createTypedArrayList(LineItem.CREATOR);
            androidPayPublicKey = in.readString();
            isAndroidPayReady = in.readByte() != 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Any wallet may still be null here. writeParcelable records the null, and
            // readParcelable returns null for it.
            dest.writeParcelable(cart, flags);
            dest.writeParcelable(maskedWallet, flags);
            dest.writeParcelable(fullWallet, flags);
            dest.writeByte(isShippingRequired ? (byte) 1 : (byte) 0);
            // A null list is written as a marker and read back as null, not as an empty list.
            dest.writeTypedList(lineItems);
            dest.writeString(androidPayPublicKey);
            dest.writeByte((byte) (isAndroidPayReady ? 1 : 0));
        }

        /**
         * Parcelable requires this static CREATOR to rebuild State from a parcel.
         */
        public static final Creator<State> CREATOR = new Creator<State>() {
            @Override
            public State createFromParcel(Parcel in) {
                return new State(in);
            }

            @Override
            public State[] newArray(int size) {
                return new State[size];
            }
        };
    }

    /**
     * Listener to provide UI callbacks from the AndroidPayManager state.
     */
    interface Listener {

        /**
         * Triggered when Android Pay is ready to be used.
         */
        void onAndroidPayReady();

        /**
         * Triggered when AndroidPay has returned a result which is irrecoverable.
         *
         * @param errorCode The Google Play Services error code.
         * @param exception The Google Play Services exception if it exists.
         */
        void onFatalError(final int errorCode, @Nullable final Exception exception);

        /**
         * Triggered when the checkout process is complete.
         *
         * @param fullWallet The object that is supplied by Android Pay upon completion.
         */
        void onCheckout(FullWallet fullWallet);

        /**
         * Asks the UI to hide Android Pay.
         */
        void hideAndroidPay();

        /**
         * Asks the UI to show Android Pay.
         */
        void showAndroidPay();
    }

    boolean hasInitialized();

    boolean isReadyToPay();

    boolean hasStartedPayCheckout();

    /**
     * Receives the activity results of the Android Pay flow.
     */
    void onActivityResult(final int requestCode, final int resultCode, final Intent data);

    /**
     * Reset the current information that allows Android Pay to be used.
     */
    void reset(final List<LineItem> lineItems);

    /**
     * Initializes the AndroidPayManager.
     */
    void initialize(final String androidPayPublicKey);

    void setLineItems(final List<LineItem> lineItems);

    State getInstanceState();

    void restoreState(final State state);

    /**
     * Starts the Android Pay checkout.
     */
    void checkOut();

    /**
     * Sets the listener
     */
    void setListener(@NonNull final Listener listener);
}
