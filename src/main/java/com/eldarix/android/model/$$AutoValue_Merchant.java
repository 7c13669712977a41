/*
 * Holds merchant settings: a public API key, confirmation and cancel URLs, a name, a Boolean
 * useVcn value, a caas string and an Integer card auth window. Only publicApiKey is required; the
 * constructor and setPublicApiKey reject it when null, and every other property may stay null.
 * Unlike the other builders shown, the nested Builder exposes build() directly, which checks
 * publicApiKey and then creates an AutoValue_Merchant. equals and hashCode cover all seven
 * properties, comparing the optional ones in a null-safe way.
 */
package com.eldarix.android.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_Merchant extends Merchant {

  private final String publicApiKey;
  private final String confirmationUrl;
  private final String cancelUrl;
  private final String name;
  /**
   * A Boolean object, so besides true and false it may be null, which equals treats as matching
   * only another null.
   */
  private final Boolean useVcn;
  private final String caas;
  private final Integer cardAuthWindow;

  public $$AutoValue_Merchant(
      String publicApiKey,
      String confirmationUrl,
      String cancelUrl,
      String name,
      Boolean useVcn,
      String caas,
      Integer cardAuthWindow) {
    if (publicApiKey == null) {
      throw new NullPointerException("Null publicApiKey");
    }
    this.publicApiKey = publicApiKey;
    this.confirmationUrl = confirmationUrl;
    this.cancelUrl = cancelUrl;
    this.name = name;
    this.useVcn = useVcn;
    this.caas = caas;
    this.cardAuthWindow = cardAuthWindow;
  }

  @SerializedName("public_api_key")
  @Override
  public String publicApiKey() {
    return publicApiKey;
  }

  @SerializedName("user_confirmation_url")
  @Override
  public String confirmationUrl() {
    return confirmationUrl;
  }

  @SerializedName("user_cancel_url")
  @Override
  public String cancelUrl() {
    return cancelUrl;
  }

  @SerializedName("name")
  @Override
  public String name() {
    return name;
  }

  @SerializedName("use_vcn")
  @Override
  public Boolean useVcn() {
    return useVcn;
  }

  @SerializedName("caas")
  @Override
  public String caas() {
    return caas;
  }

  @SerializedName("card_auth_window")
  @Override
  public Integer cardAuthWindow() {
    return cardAuthWindow;
  }

  @Override
  public String toString() {
    // Prints all seven properties in declaration order, with unset ones shown as null.
    return "Merchant{"
        + "publicApiKey=" + publicApiKey + ", "
        + "confirmationUrl=" + confirmationUrl + ", "
        + "cancelUrl=" + cancelUrl + ", "
        + "name=" + name + ", "
        + "useVcn=" + useVcn + ", "
        + "caas=" + caas + ", "
        + "cardAuthWindow=" + cardAuthWindow
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Merchant) {
      Merchant that = (Merchant) o;
      // publicApiKey is compared directly because it can never be null; each of the six optional
      // properties matches only when both sides are null or both are equal.
      return (this.publicApiKey.equals(that.publicApiKey()))
           && ((this.confirmationUrl == null) ? (that.confirmationUrl() == null) : this.confirmationUrl.equals(that.confirmationUrl()))
           && ((this.cancelUrl == null) ? (that.cancelUrl() == null) : this.cancelUrl.equals(that.cancelUrl()))
           && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && ((this.useVcn == null) ? (that.useVcn() == null) : this.useVcn.equals(that.useVcn()))
           && ((this.caas == null) ? (that.caas() == null) : this.caas.equals(that.caas()))
           && ((this.cardAuthWindow == null) ? (that.cardAuthWindow() == null) : this.cardAuthWindow.equals(that.cardAuthWindow()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash uses the same mixing as the other models. With every optional property null, each
    // of the six later steps multiplies by 1000003 and XORs in 0, so only publicApiKey's hash
    // varies the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.publicApiKey.hashCode();
    h$ *= 1000003;
    h$ ^= (confirmationUrl == null) ? 0 : this.confirmationUrl.hashCode();
    h$ *= 1000003;
    h$ ^= (cancelUrl == null) ? 0 : this.cancelUrl.hashCode();
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : this.name.hashCode();
    h$ *= 1000003;
    h$ ^= (useVcn == null) ? 0 : this.useVcn.hashCode();
    h$ *= 1000003;
    h$ ^= (caas == null) ? 0 : this.caas.hashCode();
    h$ *= 1000003;
    h$ ^= (cardAuthWindow == null) ? 0 : this.cardAuthWindow.hashCode();
    return h$;
  }

  /**
   * Holds values until build; unlike setPublicApiKey, the optional setters accept null and can
   * clear a value set earlier.
   */
  static class Builder extends Merchant.Builder {
    private String publicApiKey;
    private String confirmationUrl;
    private String cancelUrl;
    private String name;
    private Boolean useVcn;
    private String caas;
    private Integer cardAuthWindow;
    public Builder() {
    }
    @Override
    public Merchant.Builder setPublicApiKey(String publicApiKey) {
      if (publicApiKey == null) {
        throw new NullPointerException("Null publicApiKey");
      }
      this.publicApiKey = publicApiKey;
      return this;
    }
    @Override
    public Merchant.Builder setConfirmationUrl(String confirmationUrl) {
      this.confirmationUrl = confirmationUrl;
      return this;
    }
    @Override
    public Merchant.Builder setCancelUrl(String cancelUrl) {
      this.cancelUrl = cancelUrl;
      return this;
    }
    @Override
    public Merchant.Builder setName(String name) {
      this.name = name;
      return this;
    }
    @Override
    public Merchant.Builder setUseVcn(Boolean useVcn) {
      this.useVcn = useVcn;
      return this;
    }
    @Override
    public Merchant.Builder setCaas(String caas) {
      this.caas = caas;
      return this;
    }
    @Override
    public Merchant.Builder setCardAuthWindow(Integer cardAuthWindow) {
      this.cardAuthWindow = cardAuthWindow;
      return this;
    }
    @Override
    public Merchant build() {
      // With only one required property, the message can only be "Missing required properties:
      // publicApiKey".
      String missing = "";
      if (this.publicApiKey == null) {
        missing += " publicApiKey";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Five of these arguments are String, so their order must match the constructor's parameter
      // list exactly or values land in the wrong properties.
      return new AutoValue_Merchant(
          this.publicApiKey,
          this.confirmationUrl,
          this.cancelUrl,
          this.name,
          this.useVcn,
          this.caas,
          this.cardAuthWindow);
    }
  }

}
