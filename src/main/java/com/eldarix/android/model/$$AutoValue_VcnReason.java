/*
 * Immutable pair of a required reason string and an optional checkout token, compared, hashed and
 * printed by both fields. The nested builder rejects a null reason at set time, and build() again
 * rejects a reason that was never set. Once the check passes, it forwards both values to the
 * AutoValue_VcnReason constructor.
 */
package com.eldarix.android.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_VcnReason extends VcnReason {

  private final String reason;
  private final String checkoutToken;

  public $$AutoValue_VcnReason(
      final String reason,
      final String checkoutToken) {
    // Only reason is enforced; a null checkoutToken is stored as is.
    if (reason == null) {
      throw new NullPointerException("Null reason");
    }
    this.reason = reason;
    this.checkoutToken = checkoutToken;
  }

  /**
   * Gson annotation naming this property checkout_token in JSON.
   */
  @SerializedName("checkout_token")
  @Override
  public String checkoutToken() {
    return checkoutToken;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VcnReason) {
      VcnReason that = (VcnReason) o;
      // checkoutToken compares null-safely, while reason is assumed non-null because the
      // constructor guarantees it.
      return (this.reason.equals(that.reason()))
           && ((this.checkoutToken == null) ? (that.checkoutToken() == null) : this.checkoutToken.equals(that.checkoutToken()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1000003, XORs in the reason hash, multiplies, then XORs in 0 when the token is
    // null.
    int h = 1000003;
    h ^= reason.hashCode();
    h *= 1000003;
    h ^= (checkoutToken == null) ? 0 : this.checkoutToken.hashCode();
    return h;
  }

  @SerializedName("reason")
  @Override
  public String reason() {
    return reason;
  }

  @Override
  public String toString() {
    return "VcnReason{"
        + "reason=" + reason + ", "
        + "checkoutToken=" + checkoutToken
        + "}";
  }

  static class Builder extends VcnReason.Builder {
    private String reason;
    private String checkoutToken;
    public Builder() {
    }
    @Override
    public VcnReason.Builder setReason(String reason) {
      if (reason == null) {
        throw new NullPointerException("Null reason");
      }
      this.reason = reason;
      return this;
    }
    @Override
    public VcnReason.Builder setCheckoutToken(String checkoutToken) {
      this.checkoutToken = checkoutToken;
      return this;
    }
    @Override
    public VcnReason build() {
      // With reason unset, this throws "Missing required properties: reason".
      String missing = "";
      if (this.reason == null) {
        missing += " reason";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_VcnReason(
          this.reason,
          this.checkoutToken);
    }
  }

}
