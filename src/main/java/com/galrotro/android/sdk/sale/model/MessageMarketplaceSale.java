/*
 * Holds one string ID that Gson maps to the JSON field marketplace_sale_id, and shows it in
 * toString.
 */
package com.galrotro.android.sdk.sale.model;

import com.google.gson.annotations.SerializedName;

public class MessageMarketplaceSale {

    @SerializedName("marketplace_sale_id")
    public String marketplaceSaleId;

    @Override public String toString() {
        return "MessageMarketplaceSale{" +
                "marketplaceSaleId='" + marketplaceSaleId + '\'' +
                '}';
    }
}
