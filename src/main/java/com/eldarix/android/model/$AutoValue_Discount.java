/*
 * Reads and writes Discount values as JSON objects on top of the $$AutoValue_Discount parent,
 * whose constructor receives the display name and amount unchanged. The adapter asks the given
 * Gson for its String and Integer adapters only when a value of that type is first written or
 * read, then keeps them in fields for later calls.
 */
package com.eldarix.android.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Discount extends $$AutoValue_Discount {

  $AutoValue_Discount(
      String displayName,
      Integer amount) {
    super(displayName, amount);
  }

  /**
   * Gson adapter with the JSON keys discount_display_name and discount_amount. Reading goes through
   * autoBuild, so the amount is taken as the cents it was written in.
   */
  static final class GsonTypeAdapter extends TypeAdapter<Discount> {
    /**
     * Filled lazily by write or read; volatile makes an adapter stored by one thread visible to
     * the others.
     */
    private volatile TypeAdapter<String> string_adapter;
    private volatile TypeAdapter<Integer> integer_adapter;
    private final Gson gson;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, Discount object) throws IOException {
      // A null Discount becomes a JSON null rather than an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Both keys are always written; a null property gives a key with a null value instead of
      // leaving the key out.
      jsonWriter.name("discount_display_name");
      if (object.displayName() == null) {
        jsonWriter.nullValue();
      } else {
        // The field is copied once into a local, so the null check and the write below use the
        // same adapter.
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.displayName());
      }
      jsonWriter.name("discount_amount");
      if (object.amount() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Integer> integer_adapter = this.integer_adapter;
        if (integer_adapter == null) {
          integer_adapter = gson.getAdapter(Integer.class);
          this.integer_adapter = integer_adapter;
        }
        integer_adapter.write(jsonWriter, object.amount());
      }
      jsonWriter.endObject();
    }

    @Override
    public Discount read(JsonReader jsonReader) throws IOException {
      // A JSON null where the object should be reads back as a null Discount, matching what write
      // emits for null.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Discount.Builder builder = Discount.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and skipped, so that builder property is never set.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "discount_display_name": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            builder.setDisplayName(string_adapter.read(jsonReader));
            break;
          }
          case "discount_amount": {
            TypeAdapter<Integer> integer_adapter = this.integer_adapter;
            if (integer_adapter == null) {
              integer_adapter = gson.getAdapter(Integer.class);
              this.integer_adapter = integer_adapter;
            }
            builder.setAmount(integer_adapter.read(jsonReader));
            break;
          }
          // Unknown keys are skipped whole, nested values included:
          // {"discount_display_name":"Summer","extra":[1],"discount_amount":500} reads as name
          // Summer and amount 500.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return builder.autoBuild();
    }

    @Override
    public String toString() {
      return "TypeAdapter(Discount)";
    }
  }
}
