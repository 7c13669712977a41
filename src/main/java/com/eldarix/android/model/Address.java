/*
 * Declares the address model as six nullable string properties with their JSON keys, plus two
 * entry points: builder() starts a $$AutoValue_Address.Builder and typeAdapter supplies a Gson
 * adapter. Extending AbstractAddress lets address serialization handle it with the other address
 * models.
 */
package com.eldarix.android.model;

import android.os.Parcelable;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class Address extends AbstractAddress implements Parcelable {

    @Nullable
    @SerializedName("street1")
    public abstract String street1();

    @Nullable
    @SerializedName("street2")
    public abstract String street2();

    @Nullable
    @SerializedName("city")
    public abstract String city();

    @Nullable
    @SerializedName("region1_code")
    public abstract String region1Code();

    @Nullable
    @SerializedName("postal_code")
    public abstract String postalCode();

    @Nullable
    @SerializedName("country")
    public abstract String country();

    /**
     * Each call returns a fresh builder with every property null.
     */
    public static Builder builder() {
        return new $$AutoValue_Address.Builder();
    }

    /**
     * Each call creates a new adapter bound to the given Gson instance.
     */
    public static TypeAdapter<Address> typeAdapter(Gson gson) {
        return new $AutoValue_Address.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setStreet1(String value);
        public abstract Builder setStreet2(String value);
        public abstract Builder setCity(String value);
        public abstract Builder setRegion1Code(String value);
        public abstract Builder setPostalCode(String value);
        public abstract Builder setCountry(String value);

        public abstract Address build();
    }
}
