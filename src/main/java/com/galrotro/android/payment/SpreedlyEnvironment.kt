package com.galrotro.android.payment

/**
 * The Spreedly environment the app talks to; [spreedlyKey] is the environment key Google Pay
 * passes to Spreedly as the gateway merchant id.
 */
class SpreedlyEnvironment(
    val spreedlyKey: String,
)
