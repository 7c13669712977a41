package com.cynetor.vnwebsdk.protocol

/**
 * A payment method chosen by the host app. Only [nonce] and [instrument] go back to the web view.
 */
interface PaymentRepresentable {
    var cardHolderName: String?
    var cardType: String
    var instrument: PaymentMethodInstrument
    var lastFour: String
    var nonce: String
}
