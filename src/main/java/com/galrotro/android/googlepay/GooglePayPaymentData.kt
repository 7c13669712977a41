/*
 * Holds the values read from one completed Google Pay payment and gives them value semantics, so
 * two instances are equal exactly when all eight properties match.
 */
package com.galrotro.android.googlepay

// Values pulled out of a completed Google Pay payment
public class GooglePayPaymentData(
  public val token: String,
  public val description: String,
  public val cardNetwork: String,
  public val lastFour: String,
  public val email: String,
  public val billingAddress: GooglePayBillingAddress,
  public val phoneNumber: String
) {

  /**
   * Not a constructor parameter and initialized to null with no setter, so every instance carries
   * null here and it adds 0 to the hash.
   */
  public val shippingAddress: GooglePayShippingAddress? = null

  /**
   * Compares the seven constructor properties and then the shipping address one by one, returning
   * false at the first mismatch.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is GooglePayPaymentData) return false

    if (token != other.token) return false
    if (description != other.description) return false
    if (cardNetwork != other.cardNetwork) return false
    if (lastFour != other.lastFour) return false
    if (email != other.email) return false
    if (billingAddress != other.billingAddress) return false
    if (phoneNumber != other.phoneNumber) return false
    if (shippingAddress != other.shippingAddress) return false

    return true
  }

  /**
   * Folds each property in the same order as equals with the usual multiply-by-31 step, so equal
   * instances give equal hashes.
   */
  public override fun hashCode(): Int {
    var result = token.hashCode()
    result = 31 * result + description.hashCode()
    result = 31 * result + cardNetwork.hashCode()
    result = 31 * result + lastFour.hashCode()
    result = 31 * result + email.hashCode()
    result = 31 * result + billingAddress.hashCode()
    result = 31 * result + phoneNumber.hashCode()
    result = 31 * result + (shippingAddress?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String {
    return "GooglePayPaymentData(" +
        "token=$token, " +
        "description=$description, " +
        "cardNetwork=$cardNetwork, " +
        "lastFour=$lastFour, " +
        "email=$email, " +
        "billingAddress=$billingAddress, " +
        "phoneNumber=$phoneNumber, " +
        "shippingAddress=$shippingAddress)"
  }
}
