/*
 * Offers a recache call that wraps a card verification value in a payment method recache request
 * and posts it for a stored payment method token. All HTTP work goes through a SpreedlyUtil built
 * once from the constructor arguments.
 */
package com.galrotro.spreedly

import com.galrotro.android.contract.Logger
import com.galrotro.spreedly.http.OkHttpSpreedlyClient
import com.galrotro.spreedly.model.SpreedlyCreditCard
import com.galrotro.spreedly.model.SpreedlyPaymentMethodRecache
import com.galrotro.spreedly.model.SpreedlyTransactionResponse

import java.io.IOException

public class Spreedly internal constructor(
  environmentKey: String,
  client: OkHttpSpreedlyClient,
  base64Converter: Base64Converter,
  logger: Logger
) {

  internal val util = SpreedlyUtil(
    environmentKey = environmentKey,
    client = client,
    base64Converter = base64Converter,
    logger = logger
  )

  public class Builder {
    private var environmentKey: String? = null
    private var client: OkHttpSpreedlyClient? = null
    private var base64Converter: DefaultBase64Converter? = null
    private var logger: Logger? = null
  }

  @Throws(SpreedlyException::class, IOException::class)
  public fun recache(token: String, verificationValue: String): SpreedlyTransactionResponse {
    val card = SpreedlyCreditCard()
    card.verificationValue = verificationValue
    val recache = SpreedlyPaymentMethodRecache()
    recache.card = card
    // The token is formatted into the path exactly as given, with no URL encoding, so token abc
    // yields the path payment_methods/abc/recache.json.
    val url = String.format("https://core.spreedly.com/v1/payment_methods/%s/recache.json", token)

    return util.post(recache, url)
  }
}
