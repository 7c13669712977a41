/*
 * Holds one payment card's number, expiry, verification code, billing address and card type as
 * public fields, with value equality and a Parcelable form so it can travel in intents and
 * bundles. toString shows at most the last four digits of a longer number and never the
 * verification code. writeToParcel and the parcel constructor copy fields in one fixed order that
 * must stay matched.
 */
package com.galrotro.android.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrotro.api.model.checkout.PaymentMethodCardType;
import com.galrotro.api.util.GalroTroApiUtils;

@SuppressWarnings("unused")
public class Card implements Parcelable {
    public String vaultToken;
    public String firstName;
    public String lastName;
    public String cardNumber;
    public String lastFourDigits;
    public String expirationMonth;
    public String expirationYear;
    public String verification;
    public String address1;
    public String address2;
    public String city;
    public String state;
    public String postalCode;
    public String country;
    public boolean sandbox;
    public PaymentMethodCardType cardType;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || !(o instanceof Card)) return false;

        Card card = (Card) o;

        if (address1 != null ? !address1.equals(card.address1) : card.address1 != null) return false;
        if (address2 != null ? !address2.equals(card.address2) : card.address2 != null)
            return false;
        if (cardNumber != null ? !cardNumber.equals(card.cardNumber) : card.cardNumber != null)
            return false;
        if (cardType != card.cardType) return false;
        if (city != null ? !city.equals(card.city) : card.city != null) return false;
        if (country != null ? !country.equals(card.country) : card.country != null) return false;
        if (expirationMonth != null ? !expirationMonth.equals(card.expirationMonth) : card.expirationMonth != null)
            return false;
        if (expirationYear != null ? !expirationYear.equals(card.expirationYear) : card.expirationYear != null)
            return false;
        if (firstName != null ? !firstName.equals(card.firstName) : card.firstName != null)
            return false;
        if (lastFourDigits != null ? !lastFourDigits.equals(card.lastFourDigits) : card.lastFourDigits != null)
            return false;
        if (lastName != null ? !lastName.equals(card.lastName) : card.lastName != null)
            return false;
        if (postalCode != null ? !postalCode.equals(card.postalCode) : card.postalCode != null)
            return false;
        if (state != null ? !state.equals(card.state) : card.state != null) return false;
        if (vaultToken != null ? !vaultToken.equals(card.vaultToken) : card.vaultToken != null)
            return false;
        if (verification != null ? !verification.equals(card.verification) : card.verification != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal cards always hash alike; each null adds 0
        // before the next multiply by 31.
        int result = vaultToken != null ? vaultToken.hashCode() : 0;
        result = 31 * result + (firstName != null ? firstName.hashCode() : 0);
        result = 31 * result + (lastName != null ? lastName.hashCode() : 0);
        result = 31 * result + (cardNumber != null ? cardNumber.hashCode() : 0);
        result = 31 * result + (lastFourDigits != null ? lastFourDigits.hashCode() : 0);
        result = 31 * result + (expirationMonth != null ? expirationMonth.hashCode() : 0);
        result = 31 * result + (expirationYear != null ? expirationYear.hashCode() : 0);
        result = 31 * result + (verification != null ? verification.hashCode() : 0);
        result = 31 * result + (address1 != null ? address1.hashCode() : 0);
        result = 31 * result + (address2 != null ? address2.hashCode() : 0);
        result = 31 * result + (city != null ? city.hashCode() : 0);
        result = 31 * result + (state != null ? state.hashCode() : 0);
        result = 31 * result + (postalCode != null ? postalCode.hashCode() : 0);
        result = 31 * result + (country != null ? country.hashCode() : 0);
        result = 31 * result + (cardType != null ? cardType.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // A number longer than four characters shows only its last four; one of four or fewer is
        // printed as is, and null or empty prints empty. Example: a 16-digit number ending in 1111
        // prints as [last four: 1111].
        String redactedPAN = cardNumber;
        if (GalroTroApiUtils.isEmpty(redactedPAN)) {
            redactedPAN = "";
        } else if (redactedPAN.length() > 4) {
            redactedPAN = "[last four: " + redactedPAN.substring(redactedPAN.length() - 4, redactedPAN.length()) + "]";
        }
        return "Card{" +
                "vaultToken='" + vaultToken + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", cardNumber='" + redactedPAN + '\'' +
                ", lastFourDigits='" + lastFourDigits + '\'' +
                ", expirationMonth='" + expirationMonth + '\'' +
                ", expirationYear='" + expirationYear + '\'' +
                ", verification='[redacted]'" +
                ", address1='" + address1 + '\'' +
                ", address2='" + address2 + '\'' +
                ", city='" + city + '\'' +
                ", state='" + state + '\'' +
                ", postalCode='" + postalCode + '\'' +
                ", country='" + country + '\'' +
                ", card_type=" + cardType +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here must match the parcel constructor exactly. sandbox is not written, so a card
        // read back always has it false.
        dest.writeString(this.vaultToken);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.cardNumber);
        dest.writeString(this.lastFourDigits);
        dest.writeString(this.expirationMonth);
        dest.writeString(this.expirationYear);
        dest.writeString(this.verification);
        dest.writeString(this.address1);
        dest.writeString(this.address2);
        dest.writeString(this.city);
        dest.writeString(this.state);
        dest.writeString(this.postalCode);
        dest.writeString(this.country);
        // The card type travels as its enum ordinal, with -1 for null, so reordering
        // PaymentMethodCardType constants changes what an existing parcel reads back as.
        dest.writeInt(this.cardType == null ? -1 : this.cardType.ordinal());
    }

    @SuppressWarnings("CopyConstructorMissesField")
    public Card() {
        super();
    }

    /**
     * Reads fields in the order writeToParcel wrote them.
     */
    private Card(Parcel in) {
        this.vaultToken = in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.cardNumber = in.readString();
        this.lastFourDigits = in.readString();
        this.expirationMonth = in.readString();
        this.expirationYear = in.readString();
        this.verification = in.readString();
        this.address1 = in.readString();
        this.address2 = in.readString();
        this.city = in.readString();
        this.state = in.readString();
        this.postalCode = in.readString();
        this.country = in.readString();
        int tmpCardType = in.readInt();
        // -1 restores null; any other value indexes the enum constants.
        this.cardType = tmpCardType == -1 ? null : PaymentMethodCardType.values()[tmpCardType];
    }

    /**
     * Required by Parcelable so the framework can rebuild single cards and arrays of them.
     */
    public static final Parcelable.Creator<Card> CREATOR = new Parcelable.Creator<Card>() {
        public Card createFromParcel(Parcel source) {
            return new Card(source);
        }

        public Card[] newArray(int size) {
            return new Card[size];
        }
    };
}
