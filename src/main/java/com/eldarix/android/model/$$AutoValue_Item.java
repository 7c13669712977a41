/*
 * Holds a line item with a display name, a sku, an Integer unit price and quantity, an item URL,
 * an image URL and an optional list of category lists. The six scalar properties are required and
 * are rejected when null by both the constructor and the Builder setters; only categories may be
 * null. The Builder stores values until autoBuild. autoBuild either names every unset required
 * property in one IllegalStateException or passes the values in order to the AutoValue_Item
 * constructor. equals and hashCode cover all seven properties.
 */
package com.eldarix.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $$AutoValue_Item extends Item {

  private final String displayName;
  private final String sku;
  private final Integer unitPrice;
  private final Integer qty;
  private final String url;
  private final String imageUrl;
  /**
   * Each inner list holds strings; the outer list is stored as given, with no copy, and may be
   * null.
   */
  private final List<List<String>> categories;

  public $$AutoValue_Item(
      String displayName,
      String sku,
      Integer unitPrice,
      Integer qty,
      String url,
      String imageUrl,
      List<List<String>> categories) {
    if (displayName == null) {
      throw new NullPointerException("Null displayName");
    }
    this.displayName = displayName;
    if (sku == null) {
      throw new NullPointerException("Null sku");
    }
    this.sku = sku;
    if (unitPrice == null) {
      throw new NullPointerException("Null unitPrice");
    }
    this.unitPrice = unitPrice;
    if (qty == null) {
      throw new NullPointerException("Null qty");
    }
    this.qty = qty;
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
    if (imageUrl == null) {
      throw new NullPointerException("Null imageUrl");
    }
    this.imageUrl = imageUrl;
    this.categories = categories;
  }

  @SerializedName("display_name")
  @Override
  public String displayName() {
    return displayName;
  }

  @Override
  public String sku() {
    return sku;
  }

  @SerializedName("unit_price")
  @Override
  public Integer unitPrice() {
    return unitPrice;
  }

  @Override
  public Integer qty() {
    return qty;
  }

  @SerializedName("item_url")
  @Override
  public String url() {
    return url;
  }

  @SerializedName("item_image_url")
  @Override
  public String imageUrl() {
    return imageUrl;
  }

  @SerializedName("categories")
  @Override
  public List<List<String>> categories() {
    return categories;
  }

  @Override
  public String toString() {
    return "Item{"
        + "displayName=" + displayName + ", "
        + "sku=" + sku + ", "
        + "unitPrice=" + unitPrice + ", "
        + "qty=" + qty + ", "
        + "url=" + url + ", "
        + "imageUrl=" + imageUrl + ", "
        + "categories=" + categories
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Item) {
      Item that = (Item) o;
      return (this.displayName.equals(that.displayName()))
           && (this.sku.equals(that.sku()))
           && (this.unitPrice.equals(that.unitPrice()))
           && (this.qty.equals(that.qty()))
           && (this.url.equals(that.url()))
           && (this.imageUrl.equals(that.imageUrl()))
           && (this.categories == null ? that.categories() == null : this.categories.equals(that.categories()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR scheme as the other models; a null categories
    // adds 0, which differs from an empty list, whose List hash is 1.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.displayName.hashCode();
    h$ *= 1000003;
    h$ ^= this.sku.hashCode();
    h$ *= 1000003;
    h$ ^= this.unitPrice.hashCode();
    h$ *= 1000003;
    h$ ^= this.qty.hashCode();
    h$ *= 1000003;
    h$ ^= this.url.hashCode();
    h$ *= 1000003;
    h$ ^= this.imageUrl.hashCode();
    h$ *= 1000003;
    h$ ^= (categories == null) ? 0 : this.categories.hashCode();
    return h$;
  }

  /**
   * Setters for the six required properties throw on null at once; setCategories accepts null and
   * leaves categories absent.
   */
  static class Builder extends Item.Builder {
    private String displayName;
    private String sku;
    private Integer unitPrice;
    private Integer qty;
    private String url;
    private String imageUrl;
    private List<List<String>> categories;
    public Builder() {
    }
    @Override
    public Item.Builder setDisplayName(String displayName) {
      if (displayName == null) {
        throw new NullPointerException("Null displayName");
      }
      this.displayName = displayName;
      return this;
    }
    @Override
    public Item.Builder setSku(String sku) {
      if (sku == null) {
        throw new NullPointerException("Null sku");
      }
      this.sku = sku;
      return this;
    }
    @Override
    public Item.Builder setUnitPrice(Integer unitPrice) {
      if (unitPrice == null) {
        throw new NullPointerException("Null unitPrice");
      }
      this.unitPrice = unitPrice;
      return this;
    }
    @Override
    public Item.Builder setQty(Integer qty) {
      if (qty == null) {
        throw new NullPointerException("Null qty");
      }
      this.qty = qty;
      return this;
    }
    @Override
    public Item.Builder setUrl(String url) {
      if (url == null) {
        throw new NullPointerException("Null url");
      }
      this.url = url;
      return this;
    }
    @Override
    public Item.Builder setImageUrl(String imageUrl) {
      if (imageUrl == null) {
        throw new NullPointerException("Null imageUrl");
      }
      this.imageUrl = imageUrl;
      return this;
    }
    @Override
    public Item.Builder setCategories(List<List<String>> categories) {
      this.categories = categories;
      return this;
    }
    @Override
    public Item autoBuild() {
      // Every unset required property is appended, so giving only sku and url yields "Missing
      // required properties: displayName unitPrice qty imageUrl".
      String missing = "";
      if (this.displayName == null) {
        missing += " displayName";
      }
      if (this.sku == null) {
        missing += " sku";
      }
      if (this.unitPrice == null) {
        missing += " unitPrice";
      }
      if (this.qty == null) {
        missing += " qty";
      }
      if (this.url == null) {
        missing += " url";
      }
      if (this.imageUrl == null) {
        missing += " imageUrl";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Four of these arguments are String, so their order must match the constructor's parameter
      // list exactly or values land in the wrong properties.
      return new AutoValue_Item(
          this.displayName,
          this.sku,
          this.unitPrice,
          this.qty,
          this.url,
          this.imageUrl,
          this.categories);
    }
  }

}
