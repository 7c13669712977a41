package com.galrotro.domain.common.model.content

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.constraint.ColorHex
import com.galrotro.domain.common.date.LocalDateSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

object GenericContent {

  /**
   * In JSON, the "data_type" key selects which subclass to decode.
   */
  @Serializable
  @JsonClassDiscriminator("data_type")
  public sealed class Item : Parcelable {
    @Serializable
    @JsonClassDiscriminator("data_type")
    public sealed class ItemGeneric : Item() {

      @Serializable
      public data class ItemRow(
        public val type: Type?,
        public val rawValue: String?,
        public val important: Boolean?,
        private val value: RowData,
      ) : ItemGeneric(), Parcelable {

        public companion object {
          @JvmField
          public val CREATOR: Parcelable.Creator<ItemRow> = ItemRow.Creator()
        }

        class Creator : Parcelable.Creator<ItemRow> {
          override fun newArray(size: Int): Array<ItemRow?> {
            return arrayOfNulls(size)
          }

          // Each nullable value is preceded by an int flag; 0 means the value is absent.
          override fun createFromParcel(parcel: Parcel): ItemRow {
            // Reads must follow the written order exactly: type flag and name, raw value, then the
            // important flag and, only when it is nonzero, a second int holding the boolean. A
            // type name that matches no constant makes valueOf throw.
            return ItemRow(
              type = if (parcel.readInt() == 0) null else Type.valueOf(parcel.readString()!!),
              rawValue = parcel.readString(),
              important = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
              value = RowData.CREATOR.createFromParcel(parcel),
            )
          }
        }


        @Serializable
        public class RowData : Parcelable {
          public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<RowData> = RowData.Creator()
          }

          class Creator : Parcelable.Creator<RowData> {
            override fun newArray(size: Int): Array<RowData?> {
              return arrayOfNulls(size)
            }

            /**
             * Consumes no bytes, matching writeToParcel, which writes none, so the next field in
             * the parcel starts right after the row's other values.
             */
            override fun createFromParcel(parcel: Parcel): RowData {
              return RowData()
            }
          }

          override fun describeContents(): Int {
            return 0
          }

          /**
           * Writes nothing; a RowData always comes back as a new empty instance. Any field added
           * here must be written and read in the same order.
           */
          override fun writeToParcel(dest: Parcel, flags: Int) {
          }

          @Serializable
          public data class Title(
            public val text: String? = null,
            public val color: ColorHex? = null,
            public val money: Money? = null,
            public val date: Date? = null,
          ) : Parcelable {

            public companion object {
              @JvmField
              public val CREATOR: Parcelable.Creator<RowData.Title> = Title.Creator()
            }

            class Creator : Parcelable.Creator<RowData.Title> {
              override fun newArray(size: Int): Array<RowData.Title?> {
                return arrayOfNulls(size)
              }

              // Each nullable value is preceded by an int flag; 0 means the value is absent.
              override fun createFromParcel(parcel: Parcel): RowData.Title {
                return RowData.Title(
                  text = parcel.readString(),
                  color = if (parcel.readInt() == 0) null else ColorHex.CREATOR.createFromParcel(parcel),
                  money = if (parcel.readInt() == 0) null else Money.CREATOR.createFromParcel(parcel),
                  date = if (parcel.readInt() != 0) Date.CREATOR.createFromParcel(parcel) else null,
                )
              }
            }

            override fun describeContents(): Int {
              return 0
            }

            /**
             * Order is text, then a 1/0 presence flag before each of color, money and date;
             * createFromParcel reads in exactly this order.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
              dest.writeString(text)
              dest.writeInt(color?.let { 1 } ?: 0)
              color?.writeToParcel(dest, flags)
              dest.writeInt(money?.let { 1 } ?: 0)
              money?.writeToParcel(dest, flags)
              dest.writeInt(date?.let { 1 } ?: 0)
              date?.writeToParcel(dest, flags)
            }

            @Serializable
            public data class Date(
              @Serializable(LocalDateSerializer::class)
              public val value: java.util.Date,
              public val format: String,
            ) : Parcelable {
              public companion object {
                @JvmField
                public val CREATOR: Parcelable.Creator<RowData.Title.Date> = Date.Creator()
              }

              class Creator : Parcelable.Creator<RowData.Title.Date> {
                override fun newArray(size: Int): Array<RowData.Title.Date?> {
                  return arrayOfNulls(size)
                }

                /**
                 * The value must be read before the format, the order writeToParcel uses; a null
                 * format makes the !! throw.
                 */
                override fun createFromParcel(parcel: Parcel): RowData.Title.Date {
                  return RowData.Title.Date(
                    value = parcel.readSerializable() as java.util.Date,
                    format = parcel.readString()!!,
                  )
                }
              }

              override fun describeContents(): Int {
                return 0
              }

              override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeSerializable(value)
                dest.writeString(format)
              }
            }
          }
        }
      }
    }

  }
}
