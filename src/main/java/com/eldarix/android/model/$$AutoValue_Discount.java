/*
 * Holds a discount as a required display name and a required Integer amount, made directly or
 * through the nested Builder, whose autoBuild reports any unset property before creating an
 * AutoValue_Discount.
 */
package com.eldarix.android.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_Discount extends Discount {

  private final String displayName;
  private final Integer amount;

  /**
   * displayName is checked before amount, so when both are null the exception names displayName.
   */
  public $$AutoValue_Discount(
      String displayName,
      Integer amount) {
    if (displayName == null) {
      throw new NullPointerException("Null displayName");
    }
    this.displayName = displayName;
    if (amount == null) {
      throw new NullPointerException("Null amount");
    }
    this.amount = amount;
  }

  @SerializedName("discount_display_name")
  @Override
  public String displayName() {
    return displayName;
  }

  @SerializedName("discount_amount")
  @Override
  public Integer amount() {
    return amount;
  }

  @Override
  public String toString() {
    return "Discount{"
        + "displayName=" + displayName + ", "
        + "amount=" + amount
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Discount) {
      Discount that = (Discount) o;
      // No null checks are needed because both properties are rejected when null at construction.
      return (this.displayName.equals(that.displayName()))
           && (this.amount.equals(that.amount()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With a display name whose String hash is d and an amount of 5, the result is ((1 * 1000003)
    // ^ d) * 1000003 ^ 5, computed with wrapping int arithmetic.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.displayName.hashCode();
    h$ *= 1000003;
    h$ ^= this.amount.hashCode();
    return h$;
  }

  static class Builder extends Discount.Builder {
    private String displayName;
    private Integer amount;
    public Builder() {
    }
    @Override
    public Discount.Builder setDisplayName(String displayName) {
      if (displayName == null) {
        throw new NullPointerException("Null displayName");
      }
      this.displayName = displayName;
      return this;
    }
    @Override
    public Discount.Builder setAmount(Integer amount) {
      if (amount == null) {
        throw new NullPointerException("Null amount");
      }
      this.amount = amount;
      return this;
    }
    @Override
    public Discount autoBuild() {
      // When neither property was set, both are listed: "Missing required properties: displayName
      // amount".
      String missing = "";
      if (this.displayName == null) {
        missing += " displayName";
      }
      if (this.amount == null) {
        missing += " amount";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Discount(
          this.displayName,
          this.amount);
    }
  }

}
