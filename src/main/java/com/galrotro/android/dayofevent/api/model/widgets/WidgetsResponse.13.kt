package com.galrotro.android.dayofevent.api.model.widgets

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@Parcelize
public class WidgetsResponse() : Parcelable {

  // Concrete widget types are selected by the "widget_type" field in the JSON.
  @Serializable
  @JsonClassDiscriminator("widget_type")
  public sealed class Widget : Parcelable {

    @Serializable
    @Parcelize
    public class GenericList() : Widget() {

      /**
       * Banner is plain Parcelable, not a Widget, so the discriminator never selects it.
       */
      @Serializable
      @Parcelize
      public class Banner(
        public val value: BannerData,
      ) : Parcelable
    }
  }

}
