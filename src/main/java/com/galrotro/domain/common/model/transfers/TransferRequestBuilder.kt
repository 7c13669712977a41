/*
 * Collects transfer recipient and ticket details through setters that each return the same
 * builder, so calls can be chained. build() checks those values and then creates a
 * TransferRequest. Exactly one recipient identifier and a quantity are required, while ticket ids
 * and price may stay null.
 */
package com.galrotro.domain.common.model.transfers

import java.math.BigDecimal

class TransferRequestBuilder {
  private var email: String? = null
  private var phone: String? = null
  private var sgUserId: Long? = null
  private var ticketIds: List<String>? = null
  private var quantity: Int? = null
  private var pricePerTicket: BigDecimal? = null

  fun setRecipientEmail(email: String?) : TransferRequestBuilder {
    this.email = email
    return this
  }

  fun setRecipientPhone(phone: String?) : TransferRequestBuilder {
    this.phone = phone
    return this
  }

  fun setSgUserId(id: Long?) : TransferRequestBuilder {
    sgUserId = id
    return this
  }

  fun setTicketIds(ids: List<String>) : TransferRequestBuilder {
    ticketIds = ids
    return this
  }

  fun setQuantity(quantity: Int?) : TransferRequestBuilder {
    this.quantity = quantity
    return this
  }

  fun setPricePerTicket(pricePerTicket: BigDecimal?) : TransferRequestBuilder {
    this.pricePerTicket = pricePerTicket
    return this
  }

  /**
   * Throws IllegalArgumentException unless exactly one of email, phone and sgUserId is non-null
   * and quantity is set. For example, email plus sgUserId fails the second check.
   */
  private fun validate() {
    if (email == null && phone == null && sgUserId == null)
      throw IllegalArgumentException("One of: email, phone, sgUserId, must be set")

    if (email != null && (phone != null || sgUserId != null))
      throw IllegalArgumentException("cannot set both email and phone/sgUserId")

    if (phone != null && sgUserId != null)
      throw IllegalArgumentException("cannot set both phone and sgUserId")

    if (quantity == null)
      throw IllegalArgumentException("Must supply a transfer quantity")
  }

  /**
   * The numeric user id is passed as a string, so id 42 becomes recipientId "42". Unset optional
   * fields pass through as null.
   */
  fun build() : TransferRequest {
    validate()
    return TransferRequest(
      recipientId = sgUserId?.toString(),
      recipientEmail = email,
      recipientPhone = phone,
      ticketIds = ticketIds,
      quantity = quantity,
      pricePerTicket = pricePerTicket
    )
  }
}
