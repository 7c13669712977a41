/*
 * Holds a checkout record in final fields: an order id, string-keyed maps of items and discounts,
 * a currency, shipping and billing addresses, three Integer amounts, a string metadata map and a
 * financing program. Values enter either through the constructor or through the nested Builder.
 * The Builder's setters store values, and its autoBuild checks that items, shippingAmount,
 * taxAmount and total were set before passing everything to the AutoValue_Checkout constructor.
 * Only those four properties are rejected when null, both by the setters and by the constructor;
 * the rest may stay null. equals and hashCode cover all eleven properties.
 */
package com.eldarix.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Abstract, so instances come only through a concrete subclass such as the AutoValue_Checkout that
 * autoBuild creates.
 */
abstract class $$AutoValue_Checkout extends Checkout {

  private final String orderId;
  /**
   * The caller's map reference is stored as given, not copied, so entries added to that map later
   * also change this checkout's equality and hash.
   */
  private final Map<String, Item> items;
  private final Map<String, Discount> discounts;
  private final String currency;
  private final Shipping shippingAddress;
  private final Billing billingAddress;
  /**
   * The three amounts are Integer objects that the constructor requires to be non-null, so equals
   * and hashCode use them without null checks.
   */
  private final Integer shippingAmount;
  private final Integer taxAmount;
  private final Integer total;
  private final Map<String, String> metadata;
  private final String financingProgram;

  /**
   * Null checks run in parameter order, so when items and total are both null the exception names
   * only the first: "Null items".
   */
  public $$AutoValue_Checkout(
      String orderId,
      Map<String, Item> items,
      Map<String, Discount> discounts,
      String currency,
      Shipping shippingAddress,
      Billing billingAddress,
      Integer shippingAmount,
      Integer taxAmount,
      Integer total,
      Map<String, String> metadata,
      String financingProgram) {
    this.orderId = orderId;
    if (items == null) {
      throw new NullPointerException("Null items");
    }
    this.items = items;
    this.discounts = discounts;
    this.currency = currency;
    this.shippingAddress = shippingAddress;
    this.billingAddress = billingAddress;
    if (shippingAmount == null) {
      throw new NullPointerException("Null shippingAmount");
    }
    this.shippingAmount = shippingAmount;
    if (taxAmount == null) {
      throw new NullPointerException("Null taxAmount");
    }
    this.taxAmount = taxAmount;
    if (total == null) {
      throw new NullPointerException("Null total");
    }
    this.total = total;
    this.metadata = metadata;
    this.financingProgram = financingProgram;
  }

  @SerializedName("order_id")
  @Override
  public String orderId() {
    return orderId;
  }

  @Override
  public Map<String, Item> items() {
    return items;
  }

  @Override
  public Map<String, Discount> discounts() {
    return discounts;
  }

  @SerializedName("currency")
  @Override
  public String currency() {
    return currency;
  }

  @SerializedName("shipping")
  @Override
  public Shipping shippingAddress() {
    return shippingAddress;
  }

  @SerializedName("billing")
  @Override
  public Billing billingAddress() {
    return billingAddress;
  }

  @SerializedName("shipping_amount")
  @Override
  public Integer shippingAmount() {
    return shippingAmount;
  }

  @SerializedName("tax_amount")
  @Override
  public Integer taxAmount() {
    return taxAmount;
  }

  @Override
  public Integer total() {
    return total;
  }

  @SerializedName("metadata")
  @Override
  public Map<String, String> metadata() {
    return metadata;
  }

  @SerializedName("financing_program")
  @Override
  public String financingProgram() {
    return financingProgram;
  }

  @Override
  public String toString() {
    // Prints every property in declaration order, with unset ones shown as null and maps shown
    // through their own toString.
    return "Checkout{"
        + "orderId=" + orderId + ", "
        + "items=" + items + ", "
        + "discounts=" + discounts + ", "
        + "currency=" + currency + ", "
        + "shippingAddress=" + shippingAddress + ", "
        + "billingAddress=" + billingAddress + ", "
        + "shippingAmount=" + shippingAmount + ", "
        + "taxAmount=" + taxAmount + ", "
        + "total=" + total + ", "
        + "metadata=" + metadata + ", "
        + "financingProgram=" + financingProgram
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Checkout is accepted and its values are read through accessors, not fields, so the
    // comparison works against other Checkout subclasses too.
    if (o instanceof Checkout) {
      Checkout that = (Checkout) o;
      // Optional properties use the null-safe ternary form, while items and the three amounts call
      // equals directly because construction guarantees they are non-null.
      return ((this.orderId == null) ? (that.orderId() == null) : this.orderId.equals(that.orderId()))
           && (this.items.equals(that.items()))
           && ((this.discounts == null) ? (that.discounts() == null) : this.discounts.equals(that.discounts()))
           && ((this.currency == null) ? (that.currency() == null) : this.currency.equals(that.currency()))
           && ((this.shippingAddress == null) ? (that.shippingAddress() == null) : this.shippingAddress.equals(that.shippingAddress()))
           && ((this.billingAddress == null) ? (that.billingAddress() == null) : this.billingAddress.equals(that.billingAddress()))
           && (this.shippingAmount.equals(that.shippingAmount()))
           && (this.taxAmount.equals(that.taxAmount()))
           && (this.total.equals(that.total()))
           && ((this.metadata == null) ? (that.metadata() == null) : this.metadata.equals(that.metadata()))
           && ((this.financingProgram == null) ? (that.financingProgram() == null) : this.financingProgram.equals(that.financingProgram()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For each property in declaration order the hash is multiplied by 1000003 and the property's
    // hash is XORed in, with null counting as 0 and int overflow wrapping. For example, with
    // orderId null the first step gives 1 * 1000003 ^ 0 = 1000003, which is multiplied again
    // before items is mixed in.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (orderId == null) ? 0 : this.orderId.hashCode();
    h$ *= 1000003;
    h$ ^= this.items.hashCode();
    h$ *= 1000003;
    h$ ^= (discounts == null) ? 0 : this.discounts.hashCode();
    h$ *= 1000003;
    h$ ^= (currency == null) ? 0 : this.currency.hashCode();
    h$ *= 1000003;
    h$ ^= (shippingAddress == null) ? 0 : this.shippingAddress.hashCode();
    h$ *= 1000003;
    h$ ^= (billingAddress == null) ? 0 : this.billingAddress.hashCode();
    h$ *= 1000003;
    h$ ^= this.shippingAmount.hashCode();
    h$ *= 1000003;
    h$ ^= this.taxAmount.hashCode();
    h$ *= 1000003;
    h$ ^= this.total.hashCode();
    h$ *= 1000003;
    h$ ^= (metadata == null) ? 0 : this.metadata.hashCode();
    h$ *= 1000003;
    h$ ^= (financingProgram == null) ? 0 : this.financingProgram.hashCode();
    return h$;
  }

  /**
   * Collects values one setter at a time; each setter returns this builder so calls chain, and
   * properties never set stay null until autoBuild checks them.
   */
  static class Builder extends Checkout.Builder {
    private String orderId;
    private Map<String, Item> items;
    private Map<String, Discount> discounts;
    private String currency;
    private Shipping shippingAddress;
    private Billing billingAddress;
    private Integer shippingAmount;
    private Integer taxAmount;
    private Integer total;
    private Map<String, String> metadata;
    private String financingProgram;
    public Builder() {
    }
    @Override
    public Checkout.Builder setOrderId(String orderId) {
      this.orderId = orderId;
      return this;
    }
    @Override
    public Checkout.Builder setItems(Map<String, Item> items) {
      // A required property passed as null fails here at once with NullPointerException, whereas
      // one never set is only reported by autoBuild.
      if (items == null) {
        throw new NullPointerException("Null items");
      }
      this.items = items;
      return this;
    }
    @Override
    public Checkout.Builder setDiscounts(Map<String, Discount> discounts) {
      this.discounts = discounts;
      return this;
    }
    @Override
    public Checkout.Builder setCurrency(String currency) {
      this.currency = currency;
      return this;
    }
    @Override
    public Checkout.Builder setShippingAddress(Shipping shippingAddress) {
      this.shippingAddress = shippingAddress;
      return this;
    }
    @Override
    public Checkout.Builder setBillingAddress(Billing billingAddress) {
      this.billingAddress = billingAddress;
      return this;
    }
    @Override
    public Checkout.Builder setShippingAmount(Integer shippingAmount) {
      if (shippingAmount == null) {
        throw new NullPointerException("Null shippingAmount");
      }
      this.shippingAmount = shippingAmount;
      return this;
    }
    @Override
    public Checkout.Builder setTaxAmount(Integer taxAmount) {
      if (taxAmount == null) {
        throw new NullPointerException("Null taxAmount");
      }
      this.taxAmount = taxAmount;
      return this;
    }
    @Override
    public Checkout.Builder setTotal(Integer total) {
      if (total == null) {
        throw new NullPointerException("Null total");
      }
      this.total = total;
      return this;
    }
    @Override
    public Checkout.Builder setMetadata(Map<String, String> metadata) {
      this.metadata = metadata;
      return this;
    }
    @Override
    public Checkout.Builder setFinancingProgram(String financingProgram) {
      this.financingProgram = financingProgram;
      return this;
    }
    @Override
    public Checkout autoBuild() {
      // Gathers the name of every unset required property rather than stopping at the first, so
      // with items and total unset the message reads "Missing required properties: items total".
      String missing = "";
      if (this.items == null) {
        missing += " items";
      }
      if (this.shippingAmount == null) {
        missing += " shippingAmount";
      }
      if (this.taxAmount == null) {
        missing += " taxAmount";
      }
      if (this.total == null) {
        missing += " total";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Arguments follow the constructor's parameter order; several are String and several are
      // Integer, so swapping two of the same type still compiles but stores values in the wrong
      // properties.
      return new AutoValue_Checkout(
          this.orderId,
          this.items,
          this.discounts,
          this.currency,
          this.shippingAddress,
          this.billingAddress,
          this.shippingAmount,
          this.taxAmount,
          this.total,
          this.metadata,
          this.financingProgram);
    }
  }

}
