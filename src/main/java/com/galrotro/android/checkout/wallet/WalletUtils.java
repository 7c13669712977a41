package com.galrotro.android.checkout.wallet;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.android.gms.common.api.BooleanResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.Wallet;
import com.galrotro.java.util.Lists;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * Utilities for the Wallet
 */
public final class WalletUtils {
    /**
     * Throwing here also blocks instantiation through reflection.
     */
    private WalletUtils() {
        throw new IllegalAccessError("No instances.");
    }

    /**
     * Get a string representation of decimal for use within Android Pay
     */
    @NonNull
    public static String getWalletFormattedDecimalString(BigDecimal decimal) {
        // The decimal value is rounded half-even to two places. For example,
        // 1.5 gives "1.50" and 2 gives "2.00". A null decimal throws NullPointerException.
        return decimal.setScale(2, RoundingMode.HALF_EVEN).toString();
    }

    /**
     * Split a first and last name from a full name
     *
     * @param fullName string with the first name before the first space
     * @return String[2] containing first and last name in that order
     */
    public static String[] getFirstAndLastName(String fullName) {
        // Null, empty or whitespace-only input yields two empty strings, never null.
        final String[] strings = {"", ""};

        if (fullName == null) {
            return strings;
        }

        fullName = fullName.trim();

        if (TextUtils.isEmpty(fullName)) {
            return strings;
        }

        // This is the first space, not the last. "A B C" splits into "A" and "B C". With no space,
        // the last name stays empty.
        final int lastSpaceIndex = fullName.indexOf(' ');

        if (lastSpaceIndex == -1) {
            strings[0] = fullName;
        } else {
            strings[0] = fullName.substring(0, lastSpaceIndex);
            strings[1] = fullName.substring(lastSpaceIndex + 1);
        }

        return strings;
    }

    /**
     * Asynchronously check if we're ready to pay with the Google Wallet.
     *
     * @param googleApiClient The {@link GoogleApiClient} to use to make the request.
     */
    public static PendingResult<BooleanResult> isReadyToPay(GoogleApiClient googleApiClient) {
        final IsReadyToPayRequest.Builder builder = IsReadyToPayRequest.newBuilder();

        // The readiness check covers only the networks listed in getAllowedCardNetworks.
        for (Integer network: getAllowedCardNetworks()) {
            builder.addAllowedCardNetwork(network);
        }

        final IsReadyToPayRequest readyToPayRequest = builder.build();

        return Wallet.Payments.isReadyToPay(googleApiClient, readyToPayRequest);
    }

    public static List<Integer> getAllowedCardNetworks() {
        return Lists.of(new Integer[]{1, 4, 5});
    }
}
