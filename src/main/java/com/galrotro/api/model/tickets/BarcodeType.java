package com.galrotro.api.model.tickets;

import com.google.gson.annotations.SerializedName;

/**
 * A barcode type associated with a ticket.
 */
public enum BarcodeType {

    @SerializedName("qrcode")
    QRCODE,

    /**
     * QR code variant sent as "qrcode_tm".
     */
    @SerializedName("qrcode_tm")
    QRCODE_TM,

    /**
     * PDF 417 barcode.
     */
    @SerializedName("pdf417")
    PDF417,

    /**
     * I25.
     */
    @SerializedName("i25")
    I25
}
