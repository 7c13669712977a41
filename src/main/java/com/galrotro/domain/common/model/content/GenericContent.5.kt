package com.galrotro.domain.common.model.content

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

object GenericContent {

    /**
     * Polymorphic JSON picks the subclass from "data_type". It cannot be "type", because
     * ItemAction already has a property named type.
     */
    @Serializable
    @JsonClassDiscriminator("data_type")
    sealed class Item() : Parcelable {

        @Serializable
        data class ItemAction(
            val type: Type? = null,
            val rawValue: String? = null,
            val important: Boolean? = null,
            val label: String? = null,
            val value: Action? = null
        ) : Item(), ActionItem, Parcelable {

            override val action: Action? = value

            enum class Type {
                LINK_ICON,

                DATE,

                PIN,

                ACCESS_WHEELCHAIR,

                CHEVRON_RIGHT,
            }

            /**
             * Action subclasses are chosen by the "type" key in their JSON, separate from the
             * item's "data_type".
             */
            @Serializable
            @JsonClassDiscriminator("type")
            sealed class Action() : Parcelable {

                @Serializable
                sealed class Meta() : Parcelable {

                    abstract val buttonType: ButtonType?

                    abstract val color: String?

                    abstract val url: String?

                    @Serializable
                    enum class ButtonType

                    /**
                     * color and url have no defaults, so the JSON must include them, even if their
                     * value is null.
                     */
                    @Serializable
                    data class CopyMeta(
                        @SerialName("button_type")
                        override val buttonType: ButtonType? = null,
                        override val color: String?,
                        override val url: String?,
                        val value: String?
                    ) : Meta(), Parcelable {

                        override fun writeToParcel(dest: Parcel, flags: Int) {
                            // A leading 0/1 flag marks whether the button type is present.
                            if (buttonType == null) {
                                dest.writeInt(0)
                            } else {
                                dest.writeInt(1)
                                dest.writeString(buttonType.name)
                            }
                            dest.writeString(color)
                            dest.writeString(url)
                            dest.writeString(value)
                        }

                        override fun describeContents(): Int = 0

                        class Creator : Parcelable.Creator<CopyMeta> {

                            override fun newArray(size: Int): Array<CopyMeta?> {
                                return arrayOfNulls(size)
                            }

                            override fun createFromParcel(parcel: Parcel): CopyMeta {
                                // The saved enum name must still match a constant, or valueOf
                                // throws when the parcel is read.
                                return CopyMeta(
                                    buttonType = if (parcel.readInt() == 0) null else ButtonType.valueOf(parcel.readString()!!),
                                    color = parcel.readString(),
                                    url = parcel.readString(),
                                    value = parcel.readString()
                                )
                            }

                        }

                        companion object {
                            /**
                             * Android finds the creator through a static CREATOR field, so it must
                             * not sit behind a companion getter.
                             */
                            @JvmField
                            val CREATOR: Parcelable.Creator<CopyMeta> = Creator()
                        }
                    }

                }
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // Nullable values are preceded by a 0/1 presence flag.
                if (type == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeString(type.name)
                }
                dest.writeString(rawValue)

                // When present, important takes two ints: the flag, then 1 or 0. For example,
                // false is written as 1, 0, and null as a single 0.
                if (important == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(if (important) 1 else 0)
                }

                dest.writeString(label)
                // The nested Action writes its own class name, so reading it back needs a class
                // loader that can find that class.
                dest.writeParcelable(value, 0)
            }

            override fun describeContents(): Int = 0

            class Creator : Parcelable.Creator<ItemAction> {

                override fun newArray(size: Int): Array<ItemAction?> {
                    return arrayOfNulls(size)
                }

                /**
                 * Fields must be read in exactly the order writeToParcel writes them. Any reorder
                 * on one side only shifts every later read.
                 */
                override fun createFromParcel(parcel: Parcel): ItemAction {
                    return ItemAction(
                        type = if (parcel.readInt() == 0) null else Type.valueOf(parcel.readString()!!),

                        rawValue = parcel.readString(),

                        important = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,

                        label = parcel.readString(),
                        value = parcel.readParcelable(ItemAction::class.java.classLoader)
                    )
                }

            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ItemAction> = Creator()
            }
        }

        interface ActionItem {

            val action: ItemAction.Action?
        }
    }
}
