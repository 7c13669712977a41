package com.galrotro.domain.common.model.content

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

object GenericContent {

    @OptIn(ExperimentalSerializationApi::class)
    @Serializable
    @JsonClassDiscriminator("data_type")
    sealed class Item : Parcelable {
        interface ActionItem {

            val action: ItemAction.Action
        }

        @Serializable
        data class ItemAction(
            val type: Type?,
            val rawValue: String?,
            val important: Boolean?,
            val label: String?,
            val value: Action?,
        ) : Item(), ActionItem, Parcelable {

            class Creator : Parcelable.Creator<ItemAction> {
                // Nullable enums and Booleans are preceded by an int flag: 0 for null, otherwise present.
                override fun createFromParcel(parcel: Parcel): ItemAction {
                    return ItemAction(
                        if (parcel.readInt() == 0) null else Type.valueOf(parcel.readString()!!),
                        parcel.readString(),
                        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                        parcel.readString(),
                        parcel.readParcelable(ItemAction::class.java.classLoader),
                    )
                }

                override fun newArray(size: Int): Array<ItemAction?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ItemAction> = Creator()
            }

            override fun describeContents(): Int {
                // 0 means the parcel carries no file descriptors.
                return 0
            }

            /**
             * Field order here is the parcel layout. Creator.createFromParcel must read fields in
             * exactly this order, or every later field shifts.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                val type = this.type
                if (type == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    // Only the constant name is stored, so valueOf on read throws
                    // IllegalArgumentException if no constant has that name.
                    dest.writeString(type.name)
                }
                dest.writeString(rawValue)
                // Copied into a local so the null check smart-casts to Boolean. Layout is null ->
                // 0; true -> 1,1; false -> 1,0.
                val important = this.important
                if (important == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(if (important) 1 else 0)
                }
                dest.writeString(label)
                // value is written with its class name and read back with ItemAction's class
                // loader, so each Action subtype needs its own CREATOR.
                dest.writeParcelable(value, flags)
            }

            @OptIn(ExperimentalSerializationApi::class)
            @Serializable
            @JsonClassDiscriminator("type")
            sealed class Action : Parcelable {

                @OptIn(ExperimentalSerializationApi::class)
                @Serializable
                sealed class Meta : Parcelable {

                    @Serializable
                    data class ShareMeta(
                        @SerialName("button_type")
                        override val buttonType: ButtonType? = null,
                        override val color: String?,
                        override val url: String?,
                        val text: String,
                        val message: String,
                    ) : Meta(), Parcelable {

                        override fun describeContents(): Int {
                            return 0
                        }

                        /**
                         * This uses the same flag-then-name layout as ItemAction.type, and Creator
                         * must read in this order.
                         */
                        override fun writeToParcel(dest: Parcel, flags: Int) {
                            val buttonType = this.buttonType
                            if (buttonType == null) {
                                dest.writeInt(0)
                            } else {
                                dest.writeInt(1)
                                dest.writeString(buttonType.name)
                            }
                            dest.writeString(color)
                            dest.writeString(url)
                            dest.writeString(text)
                            dest.writeString(message)
                        }

                        class Creator : Parcelable.Creator<ShareMeta> {
                            override fun createFromParcel(parcel: Parcel): ShareMeta {
                                // text and message are written as non-null values, so the !! holds
                                // for parcels written by writeToParcel above.
                                return ShareMeta(
                                    if (parcel.readInt() == 0) null else ButtonType.valueOf(parcel.readString()!!),
                                    parcel.readString(),
                                    parcel.readString(),
                                    parcel.readString()!!,
                                    parcel.readString()!!,
                                )
                            }

                            override fun newArray(size: Int): Array<ShareMeta?> {
                                return arrayOfNulls(size)
                            }
                        }

                        companion object {
                            @JvmField
                            val CREATOR: Parcelable.Creator<ShareMeta> = Creator()
                        }
                    }
                }
            }
        }
    }
}
