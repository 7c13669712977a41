/*
 * Immutable shipping record with four properties: address and name are required, while phoneNumber
 * and email may be null. Equality, hashing and toString cover all four properties in the same
 * order. The nested builder is the staged way to construct one: its setters reject null only for
 * the required pair, and build() reports every unset required property at once before calling the
 * AutoValue_Shipping constructor.
 */
package com.eldarix.android.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_Shipping extends Shipping {

  private final Address address;
  private final Name name;
  private final String phoneNumber;
  private final String email;

  public $$AutoValue_Shipping(
      final Address address,
      final Name name,
      final String phoneNumber,
      final String email) {
    // Null checks run before each assignment, so a null name fails only after a non-null address
    // has been accepted.
    if (address == null) {
      throw new NullPointerException("Null address");
    }
    this.address = address;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.phoneNumber = phoneNumber;
    this.email = email;
  }

  @Override
  public Address address() {
    return address;
  }

  @Override
  public String email() {
    return email;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The optional fields compare null-safely: two nulls match, and null against a value does not.
    if (o instanceof Shipping) {
      Shipping that = (Shipping) o;
      return (this.address.equals(that.address()))
           && (this.name.equals(that.name()))
           && ((this.phoneNumber == null) ? (that.phoneNumber() == null) : this.phoneNumber.equals(that.phoneNumber()))
           && ((this.email == null) ? (that.email() == null) : this.email.equals(that.email()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each property is XORed in and then multiplied by 1000003, so order matters. A null phone or
    // email contributes 0 before the next multiply.
    int h = 1000003;
    h ^= address.hashCode();
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= (phoneNumber == null) ? 0 : this.phoneNumber.hashCode();
    h *= 1000003;
    h ^= (email == null) ? 0 : this.email.hashCode();
    return h;
  }

  @Override
  public Name name() {
    return name;
  }

  /**
   * Gson annotation naming this property phone_number in JSON.
   */
  @SerializedName("phone_number")
  @Override
  public String phoneNumber() {
    return phoneNumber;
  }

  @Override
  public String toString() {
    return "Shipping{"
        + "address=" + address + ", "
        + "name=" + name + ", "
        + "phoneNumber=" + phoneNumber + ", "
        + "email=" + email
        + "}";
  }

  static class Builder extends Shipping.Builder {
    private Address address;
    private Name name;
    private String phoneNumber;
    private String email;
    public Builder() {
    }
    @Override
    public Shipping.Builder setAddress(Address address) {
      if (address == null) {
        throw new NullPointerException("Null address");
      }
      this.address = address;
      return this;
    }
    @Override
    public Shipping.Builder setName(Name name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public Shipping.Builder setPhoneNumber(String phoneNumber) {
      this.phoneNumber = phoneNumber;
      return this;
    }
    @Override
    public Shipping.Builder setEmail(String email) {
      this.email = email;
      return this;
    }
    @Override
    public Shipping build() {
      // If both are unset, the message is "Missing required properties: address name".
      String missing = "";
      if (this.address == null) {
        missing += " address";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Shipping(
          this.address,
          this.name,
          this.phoneNumber,
          this.email);
    }
  }

}
