package com.galrotro.domain.common.model.content

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.core.CurrencyValue
import kotlin.jvm.JvmField
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

object GenericContent {

    @Serializable
    @JsonClassDiscriminator(discriminator = "data_type")
    sealed class Item : Parcelable {

        @Serializable
        @SerialName("line_items")
        data class ItemLineItems(
            override val type: Type?,
            @SerialName("raw_value")
            override val rawValue: String?,
            override val important: Boolean?,

            val label: String?,
            val value: List<LineItem>?,
        ) : Item(), Parcelable {

            @Serializable
            data class LineItem(
                val type: Type?,
                val label: String?,
                val value: CurrencyValue?,
            ) : Parcelable {

                /**
                 * Each nullable field except label is written as a 1/0 presence int, followed by
                 * its data only when it is 1.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    if (type != null) {
                        parcel.writeInt(1)
                        parcel.writeString(type.name)
                    } else {
                        parcel.writeInt(0)
                    }
                    parcel.writeString(label)
                    if (value != null) {
                        parcel.writeInt(1)
                        value.writeToParcel(parcel, flags)
                    } else {
                        parcel.writeInt(0)
                    }
                }

                override fun describeContents(): Int {
                    return 0
                }

                class Creator : Parcelable.Creator<LineItem> {
                    /**
                     * Reads fields in exactly the order writeToParcel writes them: type flag and
                     * name, label, then value flag and value. Changing either side alone misaligns
                     * every later read.
                     */
                    override fun createFromParcel(source: Parcel): LineItem {
                        return LineItem(
                            if (source.readInt() == 0) {
                                null
                            } else {
                                // Type.valueOf throws if the stored name no longer matches a
                                // constant, so renaming a Type constant breaks reading parcels
                                // written earlier.
                                Type.valueOf(source.readString()!!)
                            },
                            source.readString(),
                            if (source.readInt() == 0) {
                                null
                            } else {
                                CurrencyValue.CREATOR.createFromParcel(source)
                            }
                        )
                    }

                    override fun newArray(size: Int): Array<LineItem?> {
                        return arrayOfNulls(size)
                    }
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<LineItem> = Creator()
                }
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (type != null) {
                    parcel.writeInt(1)
                    parcel.writeString(type.name)
                } else {
                    parcel.writeInt(0)
                }
                parcel.writeString(rawValue)
                if (important != null) {
                    parcel.writeInt(1)
                    // A non-null flag takes two ints: presence 1, then 1 for true or 0 for false.
                    parcel.writeInt(if (important) 1 else 0)
                } else {
                    parcel.writeInt(0)
                }
                parcel.writeString(label)
                // A null list writes a single 0, while an empty list writes 1 then a count of 0,
                // so the two stay distinct.
                if (value != null) {
                    parcel.writeInt(1)
                    // element count precedes the items
                    parcel.writeInt(value.size)
                    value.forEach { part ->
                        part.writeToParcel(parcel, flags)
                    }
                } else {
                    parcel.writeInt(0)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ItemLineItems> = Creator()
            }
        }
    }
}
