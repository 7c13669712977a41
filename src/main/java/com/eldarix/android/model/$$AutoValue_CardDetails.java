/*
 * Holds a card's details as final fields set once in the constructor: cardholder name, checkout
 * token, CVV, expiration, number, callback id, id and a nested CardBillingAddress. checkoutToken
 * is the only required property: the constructor and setCheckoutToken throw NullPointerException
 * on null, and build() throws IllegalStateException if it was never set. The Builder gathers
 * values through chainable setters and passes them in declaration order to AutoValue_CardDetails.
 * equals, hashCode and toString walk the same eight fields in that order, and equality reaches
 * into billingAddress through its own equals.
 */
package com.eldarix.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * Immutable structure that provides all the information about the card.
 */
abstract class $$AutoValue_CardDetails extends CardDetails {

  private final String cardholderName;
  /**
   * Required and non-null after construction, so equals and hashCode use it directly without a
   * null test.
   */
  private final String checkoutToken;
  private final String cvv;
  private final String expiration;
  private final String number;
  private final String callbackId;
  private final String id;
  /**
   * Nested object compared and hashed through CardBillingAddress's equals and hashCode, so two
   * cards match only if their billing addresses also match by value.
   */
  private final CardBillingAddress billingAddress;

  public $$AutoValue_CardDetails(
      String cardholderName,
      String checkoutToken,
      String cvv,
      String expiration,
      String number,
      String callbackId,
      String id,
      CardBillingAddress billingAddress) {
    // cardholderName is assigned before the checkoutToken check, but a throw abandons the partly
    // built object, so no instance ever exists with a null token.
    this.cardholderName = cardholderName;
    if (checkoutToken == null) {
      throw new NullPointerException("Null checkoutToken");
    }
    this.checkoutToken = checkoutToken;
    this.cvv = cvv;
    this.expiration = expiration;
    this.number = number;
    this.callbackId = callbackId;
    this.id = id;
    this.billingAddress = billingAddress;
  }

  /**
   * Multiword properties use snake_case keys, for example billing_address for billingAddress and
   * checkout_token for checkoutToken.
   */
  @SerializedName(value = "billing_address")
  @Override
  public CardBillingAddress billingAddress() {
    return billingAddress;
  }

  @SerializedName(value = "callback_id")
  @Override
  public String callbackId() {
    return callbackId;
  }

  @SerializedName(value = "cardholder_name")
  @Override
  public String cardholderName() {
    return cardholderName;
  }

  @SerializedName(value = "checkout_token")
  @Override
  public String checkoutToken() {
    return checkoutToken;
  }

  @SerializedName(value = "cvv")
  @Override
  public String cvv() {
    return cvv;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CardDetails) {
      CardDetails that = (CardDetails) o;
      // Accepts any CardDetails and compares all eight values through its accessors; checkoutToken
      // needs no null guard, while every other field matches null only to null.
      return ((this.cardholderName == null) ? (that.cardholderName() == null) : this.cardholderName.equals(that.cardholderName()))
           && (this.checkoutToken.equals(that.checkoutToken()))
           && ((this.cvv == null) ? (that.cvv() == null) : this.cvv.equals(that.cvv()))
           && ((this.expiration == null) ? (that.expiration() == null) : this.expiration.equals(that.expiration()))
           && ((this.number == null) ? (that.number() == null) : this.number.equals(that.number()))
           && ((this.callbackId == null) ? (that.callbackId() == null) : this.callbackId.equals(that.callbackId()))
           && ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
           && ((this.billingAddress == null) ? (that.billingAddress() == null) : this.billingAddress.equals(that.billingAddress()));
    }
    return false;
  }

  @SerializedName(value = "expiration")
  @Override
  public String expiration() {
    return expiration;
  }

  @Override
  public int hashCode() {
    // The checkoutToken step has no null test, relying on the constructor's check; each optional
    // field contributes 0 when null and is otherwise XORed in after a multiply by 1000003.
    int h = 1;
    h *= 1000003;
    h ^= (cardholderName == null) ? 0 : this.cardholderName.hashCode();
    h *= 1000003;
    h ^= this.checkoutToken.hashCode();
    h *= 1000003;
    h ^= (cvv == null) ? 0 : this.cvv.hashCode();
    h *= 1000003;
    h ^= (expiration == null) ? 0 : this.expiration.hashCode();
    h *= 1000003;
    h ^= (number == null) ? 0 : this.number.hashCode();
    h *= 1000003;
    h ^= (callbackId == null) ? 0 : this.callbackId.hashCode();
    h *= 1000003;
    h ^= (id == null) ? 0 : this.id.hashCode();
    h *= 1000003;
    h ^= (billingAddress == null) ? 0 : this.billingAddress.hashCode();
    return h;
  }

  @SerializedName(value = "id")
  @Override
  public String id() {
    return id;
  }

  @SerializedName(value = "number")
  @Override
  public String number() {
    return number;
  }

  @Override
  public String toString() {
    // Lists all eight fields, rendering the nested billingAddress through its own toString.
    return "CardDetails{"
         + "cardholderName=" + cardholderName + ", "
         + "checkoutToken=" + checkoutToken + ", "
         + "cvv=" + cvv + ", "
         + "expiration=" + expiration + ", "
         + "number=" + number + ", "
         + "callbackId=" + callbackId + ", "
         + "id=" + id + ", "
         + "billingAddress=" + billingAddress
        + "}";
  }

  /**
   * Setters store values in mutable fields and return this for chaining; only setCheckoutToken
   * validates its argument.
   */
  static class Builder extends CardDetails.Builder {
    private String cardholderName;
    private String checkoutToken;
    private String cvv;
    private String expiration;
    private String number;
    private String callbackId;
    private String id;
    private CardBillingAddress billingAddress;
    public Builder() {
    }
    @Override
    public CardDetails.Builder setCardholderName(String cardholderName) {
      this.cardholderName = cardholderName;
      return this;
    }
    @Override
    public CardDetails.Builder setCheckoutToken(String checkoutToken) {
      // Null is refused at the setter, so a token once set cannot be cleared back to null; build()
      // still catches the case where this setter was never called.
      if (checkoutToken == null) {
        throw new NullPointerException("Null checkoutToken");
      }
      this.checkoutToken = checkoutToken;
      return this;
    }
    @Override
    public CardDetails.Builder setCvv(String cvv) {
      this.cvv = cvv;
      return this;
    }
    @Override
    public CardDetails.Builder setExpiration(String expiration) {
      this.expiration = expiration;
      return this;
    }
    @Override
    public CardDetails.Builder setNumber(String number) {
      this.number = number;
      return this;
    }
    @Override
    public CardDetails.Builder setCallbackId(String callbackId) {
      this.callbackId = callbackId;
      return this;
    }
    @Override
    public CardDetails.Builder setId(String id) {
      this.id = id;
      return this;
    }
    @Override
    public CardDetails.Builder setBillingAddress(CardBillingAddress billingAddress) {
      this.billingAddress = billingAddress;
      return this;
    }
    @Override
    public CardDetails build() {
      // Only checkoutToken is checked, so the failure message can only read "Missing required
      // properties: checkoutToken".
      String missing = "";
      if (this.checkoutToken == null) {
        missing += " checkoutToken";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Arguments must follow the constructor's parameter order; because seven of the eight
      // parameters are Strings, swapping two of them would still compile but store values in the
      // wrong fields.
      return new AutoValue_CardDetails(
          this.cardholderName,
          this.checkoutToken,
          this.cvv,
          this.expiration,
          this.number,
          this.callbackId,
          this.id,
          this.billingAddress);
    }
  }

}
