/*
 * Adds a Gson TypeAdapter that converts Address values to and from a JSON object with six string
 * keys, using snake_case for region1_code and postal_code. Writing emits every key in a fixed
 * order, with explicit nulls. Reading walks the object's entries in whatever order they come,
 * feeds recognized keys into Address.builder(), and calls build() at the end. Both directions
 * share one lazily fetched String adapter held in a volatile field.
 */
package com.eldarix.android.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The constructor only forwards all six values to the superclass in the same order.
 */
abstract class $AutoValue_Address extends $$AutoValue_Address {

  public $AutoValue_Address(
      final String street1,
      final String street2,
      final String city,
      final String region1Code,
      final String postalCode,
      final String country) {
    super(street1, street2, city, region1Code, postalCode, country);
  }

  static final class GsonTypeAdapter extends TypeAdapter<Address> {
    /**
     * Starts null and is fetched from Gson on first use. Being volatile, a thread that sees it set
     * also sees the stored adapter. Two threads racing may both look it up, and the later store
     * replaces the earlier one.
     */
    private volatile TypeAdapter<String> string_adapter;
    private final Gson gson;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, Address object) throws IOException {
      // A null Address becomes a JSON null instead of an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Every key is always written. A null field is emitted as "key": null rather than left out.
      jsonWriter.beginObject();
      jsonWriter.name("street1");
      if (object.street1() == null) {
        jsonWriter.nullValue();
      } else {
        // Reads the field once into a local, so the null check and the use see the same reference.
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.street1());
      }
      jsonWriter.name("street2");
      if (object.street2() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.street2());
      }
      jsonWriter.name("city");
      if (object.city() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.city());
      }
      // The JSON key here differs from the accessor name region1Code, and the read switch must use
      // the same spelling.
      jsonWriter.name("region1_code");
      if (object.region1Code() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.region1Code());
      }
      jsonWriter.name("postal_code");
      if (object.postalCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.postalCode());
      }
      jsonWriter.name("country");
      if (object.country() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.country());
      }
      jsonWriter.endObject();
    }

    @Override
    public Address read(JsonReader jsonReader) throws IOException {
      // A JSON null at the top level yields a null Address without touching the builder.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Address.Builder builder = Address.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key with a null value is consumed and ignored, so the matching builder property stays
        // at whatever it held before.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys match case-sensitively. A repeated key calls the setter again, and the last value
        // wins.
        switch (_name) {
          case "street1": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            builder.setStreet1(string_adapter.read(jsonReader));
            break;
          }
          case "street2": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            builder.setStreet2(string_adapter.read(jsonReader));
            break;
          }
          case "city": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            builder.setCity(string_adapter.read(jsonReader));
            break;
          }
          case "region1_code": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            builder.setRegion1Code(string_adapter.read(jsonReader));
            break;
          }
          case "postal_code": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            builder.setPostalCode(string_adapter.read(jsonReader));
            break;
          }
          case "country": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            builder.setCountry(string_adapter.read(jsonReader));
            break;
          }
          // Unrecognized keys have their whole value skipped, including nested objects, so the
          // reader stays aligned for the next name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Any checks that Address.Builder applies to unset properties take effect here, after the
      // whole object has been consumed.
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(Address)";
    }
  }
}
