/*
 * Holds ala, htmlAla and a PromoConfig as an immutable Promo with equality and hash over all
 * three, and provides a Builder that gathers them and builds through AutoValue_Promo. Nothing is
 * required, so any of the three may stay null.
 */
package com.eldarix.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * Immutable Promo value; a property left unset stays null.
 */
abstract class $AutoValue_Promo extends Promo {

  private final String ala;
  private final String htmlAla;
  private final PromoConfig promoConfig;

  $AutoValue_Promo(
      String ala,
      String htmlAla,
      PromoConfig promoConfig) {
    this.ala = ala;
    this.htmlAla = htmlAla;
    this.promoConfig = promoConfig;
  }

  @SerializedName("ala")
  @Override
  public String ala() {
    return ala;
  }

  @SerializedName("html_ala")
  @Override
  public String htmlAla() {
    return htmlAla;
  }

  /**
   * The JSON key is config, not a snake-case form of promoConfig.
   */
  @SerializedName("config")
  @Override
  public PromoConfig promoConfig() {
    return promoConfig;
  }

  @Override
  public String toString() {
    // The nested config prints through its own toString, giving promoConfig=PromoConfig{...}
    // inside the Promo text.
    return "Promo{"
        + "ala=" + ala + ", "
        + "htmlAla=" + htmlAla + ", "
        + "promoConfig=" + promoConfig
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Promo) {
      Promo that = (Promo) o;
      // promoConfig is compared with its own equals, which for $AutoValue_PromoConfig compares the
      // flag and the style.
      return ((this.ala == null) ? (that.ala() == null) : this.ala.equals(that.ala()))
           && ((this.htmlAla == null) ? (that.htmlAla() == null) : this.htmlAla.equals(that.htmlAla()))
           && ((this.promoConfig == null) ? (that.promoConfig() == null) : this.promoConfig.equals(that.promoConfig()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Three rounds of multiply by 1000003 and XOR, in field order ala, htmlAla, promoConfig; with
    // all three null the result is 1000003 cubed, wrapped to an int.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (ala == null) ? 0 : ala.hashCode();
    h$ *= 1000003;
    h$ ^= (htmlAla == null) ? 0 : htmlAla.hashCode();
    h$ *= 1000003;
    h$ ^= (promoConfig == null) ? 0 : promoConfig.hashCode();
    return h$;
  }

  static class Builder extends Promo.Builder {
    private String ala;
    private String htmlAla;
    private PromoConfig promoConfig;
    Builder() {
    }
    @Override
    public Promo.Builder setAla(String ala) {
      this.ala = ala;
      return this;
    }
    @Override
    public Promo.Builder setHtmlAla(String htmlAla) {
      this.htmlAla = htmlAla;
      return this;
    }
    @Override
    public Promo.Builder setPromoConfig(PromoConfig promoConfig) {
      this.promoConfig = promoConfig;
      return this;
    }
    /**
     * Passes whatever was set, nulls included, with no required-property check.
     */
    @Override
    public Promo build() {
      return new AutoValue_Promo(
          this.ala,
          this.htmlAla,
          this.promoConfig);
    }
  }
}
