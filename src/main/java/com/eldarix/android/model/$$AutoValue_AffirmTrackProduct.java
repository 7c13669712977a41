/*
 * Holds one product's tracking fields as final values and supplies a Builder that collects them
 * one setter at a time before build() hands them to the AutoValue_AffirmTrackProduct constructor.
 * productId is the single required property: the constructor, setProductId and build() each reject
 * its absence, while the other seven fields may stay null. equals, hashCode and toString walk the
 * fields in the same order, and in equals and hashCode two nulls count as equal and a null hashes
 * as 0.
 */
package com.eldarix.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * A helper structure that represents a product in the Affirm SDK.
 */
abstract class $$AutoValue_AffirmTrackProduct extends AffirmTrackProduct {

  /**
   * Required and never null once the constructor returns, which is why equals and hashCode
   * dereference it without a null test.
   */
  private final String productId;
  private final String brand;
  private final String category;
  private final String coupon;
  private final String name;
  /**
   * Boxed Integer, so an unset price or quantity stays null instead of becoming 0; equals compares
   * these by value through Integer.equals.
   */
  private final Integer price;
  private final Integer quantity;
  private final String variant;

  public $$AutoValue_AffirmTrackProduct(
      String productId,
      String brand,
      String category,
      String coupon,
      String name,
      Integer price,
      Integer quantity,
      String variant) {
    // Rejects a null productId at construction; a Builder that never called setProductId is
    // stopped earlier, in build(), with an IllegalStateException instead.
    if (productId == null) {
      throw new NullPointerException("Null productId");
    }
    this.productId = productId;
    this.brand = brand;
    this.category = category;
    this.coupon = coupon;
    this.name = name;
    this.price = price;
    this.quantity = quantity;
    this.variant = variant;
  }

  /**
   * Each accessor's SerializedName key is identical to its property name.
   */
  @SerializedName(value = "brand")
  @Override
  public String brand() {
    return brand;
  }

  @SerializedName(value = "category")
  @Override
  public String category() {
    return category;
  }

  @SerializedName(value = "coupon")
  @Override
  public String coupon() {
    return coupon;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any AffirmTrackProduct, not only this class, and reads the other object through its
    // accessors; each field must match by equals, and a null field matches only a null field.
    if (o instanceof AffirmTrackProduct) {
      AffirmTrackProduct that = (AffirmTrackProduct) o;
      return (this.productId.equals(that.productId()))
           && ((this.brand == null) ? (that.brand() == null) : this.brand.equals(that.brand()))
           && ((this.category == null) ? (that.category() == null) : this.category.equals(that.category()))
           && ((this.coupon == null) ? (that.coupon() == null) : this.coupon.equals(that.coupon()))
           && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && ((this.price == null) ? (that.price() == null) : this.price.equals(that.price()))
           && ((this.quantity == null) ? (that.quantity() == null) : this.quantity.equals(that.quantity()))
           && ((this.variant == null) ? (that.variant() == null) : this.variant.equals(that.variant()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and then XORs in each field's hash in declaration order, with int
    // overflow wrapping. For example, after the first multiply h is 1000003, and a productId of
    // "a" (hash 97) gives 1000003 ^ 97 = 999970 before the next multiply.
    int h = 1;
    h *= 1000003;
    h ^= this.productId.hashCode();
    h *= 1000003;
    h ^= (this.brand == null) ? 0 : this.brand.hashCode();
    h *= 1000003;
    h ^= (this.category == null) ? 0 : this.category.hashCode();
    h *= 1000003;
    h ^= (this.coupon == null) ? 0 : this.coupon.hashCode();
    h *= 1000003;
    h ^= (this.name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (this.price == null) ? 0 : this.price.hashCode();
    h *= 1000003;
    h ^= (this.quantity == null) ? 0 : this.quantity.hashCode();
    h *= 1000003;
    h ^= (this.variant == null) ? 0 : this.variant.hashCode();
    return h;
  }

  @SerializedName(value = "name")
  @Override
  public String name() {
    return name;
  }

  @SerializedName(value = "price")
  @Override
  public Integer price() {
    return price;
  }

  @SerializedName(value = "productId")
  @Override
  public String productId() {
    return productId;
  }

  @SerializedName(value = "quantity")
  @Override
  public Integer quantity() {
    return quantity;
  }

  @Override
  public String toString() {
    // Prints all eight fields in declaration order, with null values rendered as the text null.
    return "AffirmTrackProduct{"
         + "productId=" + productId + ", "
         + "brand=" + brand + ", "
         + "category=" + category + ", "
         + "coupon=" + coupon + ", "
         + "name=" + name + ", "
         + "price=" + price + ", "
         + "quantity=" + quantity + ", "
         + "variant=" + variant
        + "}";
  }

  @SerializedName(value = "variant")
  @Override
  public String variant() {
    return variant;
  }

  /**
   * Holds values in plain mutable fields; every setter returns this so calls chain, and build()
   * does not reset anything, so each call creates a new object from the current values.
   */
  static class Builder extends AffirmTrackProduct.Builder {
    private String productId;
    private String brand;
    private String category;
    private String coupon;
    private String name;
    private Integer price;
    private Integer quantity;
    private String variant;
    public Builder() {
    }

    @Override
    public AffirmTrackProduct.Builder setBrand(String brand) {
      this.brand = brand;
      return this;
    }

    @Override
    public AffirmTrackProduct.Builder setCategory(String category) {
      this.category = category;
      return this;
    }

    @Override
    public AffirmTrackProduct.Builder setCoupon(String coupon) {
      this.coupon = coupon;
      return this;
    }

    @Override
    public AffirmTrackProduct.Builder setName(String name) {
      this.name = name;
      return this;
    }

    @Override
    public AffirmTrackProduct.Builder setPrice(Integer price) {
      this.price = price;
      return this;
    }

    @Override
    public AffirmTrackProduct.Builder setProductId(String productId) {
      // Refuses null here, so a null productId is reported at the setter rather than at build().
      if (productId == null) {
        throw new NullPointerException("Null productId");
      }
      this.productId = productId;
      return this;
    }

    @Override
    public AffirmTrackProduct.Builder setQuantity(Integer quantity) {
      this.quantity = quantity;
      return this;
    }

    @Override
    public AffirmTrackProduct.Builder setVariant(String variant) {
      this.variant = variant;
      return this;
    }

    @Override
    public AffirmTrackProduct build() {
      // Collects the names of unset required properties, each with a leading space; since
      // productId is the only one checked, the message can only read "Missing required properties:
      // productId".
      String missing = "";
      if (this.productId == null) {
        missing += " productId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_AffirmTrackProduct(
          this.productId,
          this.brand,
          this.category,
          this.coupon,
          this.name,
          this.price,
          this.quantity,
          this.variant);
    }
  }

}
