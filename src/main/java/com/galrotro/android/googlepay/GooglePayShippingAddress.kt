/*
 * Describes a shipping address as seven nullable strings with value-style equality, hashing and
 * printing.
 */
package com.galrotro.android.googlepay

/**
 * Only the default no-argument constructor exists and every field keeps its null initial value, so
 * any two instances compare equal.
 */
public class GooglePayShippingAddress {

  public val name: String? = null
  public val address1: String? = null
  public val address2: String? = null
  public val city: String? = null
  public val state: String? = null
  public val zip: String? = null
  public val country: String? = null

  /**
   * Checks the seven fields in declaration order; with all of them null the checks pass for any
   * other GooglePayShippingAddress.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is GooglePayShippingAddress) return false

    if (name != other.name) return false
    if (address1 != other.address1) return false
    if (address2 != other.address2) return false
    if (city != other.city) return false
    if (state != other.state) return false
    if (zip != other.zip) return false
    if (country != other.country) return false

    return true
  }

  // The fields are never set, so null fields hash as 0
  public override fun hashCode(): Int {
    // Traced: result starts at 0 and each later step is 31 * 0 + 0, so the whole hash is 0 for
    // every instance.
    var result = name?.hashCode() ?: 0
    result = 31 * result + (address1?.hashCode() ?: 0)
    result = 31 * result + (address2?.hashCode() ?: 0)
    result = 31 * result + (city?.hashCode() ?: 0)
    result = 31 * result + (state?.hashCode() ?: 0)
    result = 31 * result + (zip?.hashCode() ?: 0)
    result = 31 * result + (country?.hashCode() ?: 0)
    return result
  }

  /**
   * Null fields print as the text null, for example name=null.
   */
  public override fun toString(): String {
    return "GooglePayShippingAddress(" +
        "name=$name, " +
        "address1=$address1, " +
        "address2=$address2, " +
        "city=$city, " +
        "state=$state, " +
        "zip=$zip, " +
        "country=$country)"
  }
}
