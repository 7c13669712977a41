/*
 * Adds a Gson TypeAdapter that maps AffirmTrack to a JSON object with the keys affirmTrackOrder
 * and affirmTrackProducts, named exactly like the accessors. Writing delegates the order to Gson's
 * adapter for AffirmTrackOrder and the product list to an adapter for List<AffirmTrackProduct>.
 * Reading fills AffirmTrack.builder() from recognized keys and then builds. Both adapters are
 * fetched lazily and cached in volatile fields for reuse.
 */
package com.eldarix.android.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_AffirmTrack extends $$AutoValue_AffirmTrack {

  public $AutoValue_AffirmTrack(
      final AffirmTrackOrder affirmTrackOrder,
      final List<AffirmTrackProduct> affirmTrackProducts) {
    super(affirmTrackOrder, affirmTrackProducts);
  }

  /**
   * Needed because the list adapter comes back from Gson with a wildcard type and is cast to the
   * concrete list type.
   */
  @SuppressWarnings("unchecked")
  static final class GsonTypeAdapter extends TypeAdapter<AffirmTrack> {
    private volatile TypeAdapter<AffirmTrackOrder> affirmTrackOrder_adapter;
    /**
     * Cached separately from the order adapter because it is looked up by a parameterized type,
     * not a class.
     */
    private volatile TypeAdapter<List<AffirmTrackProduct>> list__affirmTrackProduct_adapter;
    private final Gson gson;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, AffirmTrack object) throws IOException {
      // A null AffirmTrack is written as JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Both keys are always emitted, with explicit nulls for absent values.
      jsonWriter.beginObject();
      jsonWriter.name("affirmTrackOrder");
      if (object.affirmTrackOrder() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<AffirmTrackOrder> affirmTrackOrder_adapter = this.affirmTrackOrder_adapter;
        if (affirmTrackOrder_adapter == null) {
          affirmTrackOrder_adapter = gson.getAdapter(AffirmTrackOrder.class);
          this.affirmTrackOrder_adapter = affirmTrackOrder_adapter;
        }
        affirmTrackOrder_adapter.write(jsonWriter, object.affirmTrackOrder());
      }
      jsonWriter.name("affirmTrackProducts");
      if (object.affirmTrackProducts() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<AffirmTrackProduct>> list__affirmTrackProduct_adapter = this.list__affirmTrackProduct_adapter;
        if (list__affirmTrackProduct_adapter == null) {
          // TypeToken.getParameterized describes List<AffirmTrackProduct>, so Gson picks an
          // adapter that converts each element as an AffirmTrackProduct rather than a generic map.
          list__affirmTrackProduct_adapter = (TypeAdapter<List<AffirmTrackProduct>>) gson.getAdapter(TypeToken.getParameterized(List.class, AffirmTrackProduct.class));
          this.list__affirmTrackProduct_adapter = list__affirmTrackProduct_adapter;
        }
        list__affirmTrackProduct_adapter.write(jsonWriter, object.affirmTrackProducts());
      }
      jsonWriter.endObject();
    }

    @Override
    public AffirmTrack read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null returns null without starting an object.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      AffirmTrack.Builder builder = AffirmTrack.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null-valued keys are skipped, so the builder property for that key is never set.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // A duplicate key overwrites the earlier value through a second setter call.
        switch (_name) {
          case "affirmTrackOrder": {
            TypeAdapter<AffirmTrackOrder> affirmTrackOrder_adapter = this.affirmTrackOrder_adapter;
            if (affirmTrackOrder_adapter == null) {
              affirmTrackOrder_adapter = gson.getAdapter(AffirmTrackOrder.class);
              this.affirmTrackOrder_adapter = affirmTrackOrder_adapter;
            }
            builder.setAffirmTrackOrder(affirmTrackOrder_adapter.read(jsonReader));
            break;
          }
          case "affirmTrackProducts": {
            TypeAdapter<List<AffirmTrackProduct>> list__affirmTrackProduct_adapter = this.list__affirmTrackProduct_adapter;
            if (list__affirmTrackProduct_adapter == null) {
              list__affirmTrackProduct_adapter = (TypeAdapter<List<AffirmTrackProduct>>) gson.getAdapter(TypeToken.getParameterized(List.class, AffirmTrackProduct.class));
              this.list__affirmTrackProduct_adapter = list__affirmTrackProduct_adapter;
            }
            builder.setAffirmTrackProducts(list__affirmTrackProduct_adapter.read(jsonReader));
            break;
          }
          // Values under unknown keys are skipped whole, keeping the reader positioned at the next
          // name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Whatever AffirmTrack.Builder enforces for unset properties applies here, after endObject
      // has consumed the closing brace.
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(AffirmTrack)";
    }
  }
}
