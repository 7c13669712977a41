/*
 * Holds a billing address, name, phone number and email as final fields. The Builder's chainable
 * setters store values, and build() passes all four, unchecked, to the AutoValue_Billing
 * constructor. No property is required, so every field may be null and an untouched Builder still
 * builds.
 */
package com.eldarix.android.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_Billing extends Billing {

  private final Address address;
  private final Name name;
  private final String phoneNumber;
  private final String email;

  public $$AutoValue_Billing(
      Address address,
      Name name,
      String phoneNumber,
      String email) {
    // No null checks: any of the four values may be absent.
    this.address = address;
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
    if (o instanceof Billing) {
      Billing that = (Billing) o;
      // Compares field by field against any Billing through its accessors, a null field matching
      // only a null one; address and name rely on their own equals.
      return ((this.address == null) ? (that.address() == null) : this.address.equals(that.address()))
           && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && ((this.phoneNumber == null) ? (that.phoneNumber() == null) : this.phoneNumber.equals(that.phoneNumber()))
           && ((this.email == null) ? (that.email() == null) : this.email.equals(that.email()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR scheme in field order, with each null field
    // contributing 0.
    int h = 1;
    h *= 1000003;
    h ^= (address == null) ? 0 : this.address.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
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
   * Only phoneNumber declares a serialized key, phone_number, which differs from its Java name.
   */
  @SerializedName(value = "phone_number")
  @Override
  public String phoneNumber() {
    return phoneNumber;
  }

  @Override
  public String toString() {
    return "Billing{"
         + "address=" + address + ", "
         + "name=" + name + ", "
         + "phoneNumber=" + phoneNumber + ", "
         + "email=" + email
        + "}";
  }

  static class Builder extends Billing.Builder {
    private Address address;
    private Name name;
    private String phoneNumber;
    private String email;
    public Builder() {
    }
    @Override
    public Billing.Builder setAddress(Address address) {
      this.address = address;
      return this;
    }
    @Override
    public Billing.Builder setEmail(String email) {
      this.email = email;
      return this;
    }
    @Override
    public Billing.Builder setName(Name name) {
      this.name = name;
      return this;
    }
    @Override
    public Billing.Builder setPhoneNumber(String phoneNumber) {
      this.phoneNumber = phoneNumber;
      return this;
    }
    @Override
    public Billing build() {
      // Passes the fields straight through with no required-property check, so build() itself
      // never throws.
      return new AutoValue_Billing(address, name, phoneNumber, email);
    }
  }

}
