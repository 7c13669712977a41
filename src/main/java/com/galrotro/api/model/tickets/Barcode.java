/*
 * Holds a barcode's image URL, type and value and copies them through Android parcels;
 * writeToParcel and the Parcel constructor, called from CREATOR, must handle the three fields in
 * the same order. Equality and hashing use all three fields and treat nulls safely.
 */
package com.galrotro.api.model.tickets;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Barcode or QR code.
 */
public class Barcode implements Parcelable {

    /**
     * The URL link to the barcode image file.
     */
    public String url;

    /**
     * The type of barcode.
     */
    public BarcodeType type;

    /**
     * The value of the barcode.
     */
    public String value;

    /*
     * Parcelable Implementation
     */

    public static final Parcelable.Creator<Barcode> CREATOR = new Parcelable.Creator<Barcode>() {
        @Override
        public Barcode createFromParcel(Parcel source) {
            return new Barcode(source);
        }

        @Override
        public Barcode[] newArray(int size) {
            return new Barcode[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        // The enum travels as its ordinal, with -1 standing for null; for example PDF417 is
        // written as 2, the index the reader then looks up in BarcodeType.values(), so the order
        // in which the enum declares its constants decides the mapping.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeString(this.value);
    }

    public Barcode() {
    }

    private Barcode(Parcel in) {
        this.url = in.readString();
        int tmpType = in.readInt();
        this.type = tmpType == -1 ? null : BarcodeType.values()[tmpType];
        this.value = in.readString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also accepts subclasses of Barcode, and a null argument fails this test.
        if (!(o instanceof Barcode)) return false;

        Barcode barcode = (Barcode) o;

        if (this.url != null ? !this.url.equals(barcode.url) : barcode.url != null) return false;
        if (this.type != barcode.type) return false;
        if (this.value != null ? !this.value.equals(barcode.value) : barcode.value != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = this.url != null ? this.url.hashCode() : 0;
        // Each step multiplies by 31 before adding the next field's hash, so null fields
        // contribute 0 but field order still matters.
        result = 31 * result + (this.type != null ? this.type.hashCode() : 0);
        result = 31 * result + (this.value != null ? this.value.hashCode() : 0);
        return result;
    }
}
