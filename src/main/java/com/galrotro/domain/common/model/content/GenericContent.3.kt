package com.galrotro.domain.common.model.content

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

object GenericContent {
    /**
     * Items use "data_type" as the discriminator because ItemAction already has a property named
     * type, and kotlinx.serialization rejects a property that clashes with the discriminator key.
     */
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
            val value: Action,
        ) : Item(), ActionItem, Parcelable {
            override val action: Action = value

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ItemAction> = object : Parcelable.Creator<ItemAction> {
                    // Reads must follow writeToParcel field for field, because a parcel carries no
                    // field names and any reordering shifts every later value.
                    override fun createFromParcel(parcel: Parcel): ItemAction =
                        ItemAction(
                            type = if (parcel.readInt() == 0) null else Type.valueOf(parcel.readString()!!),
                            rawValue = parcel.readString(),
                            important = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                            label = parcel.readString(),
                            value = parcel.readParcelable(ItemAction::class.java.classLoader)!!,
                        )

                    // Parcelable requires newArray; the slots start as null.
                    override fun newArray(size: Int): Array<ItemAction?> = arrayOfNulls(size)
                }
            }

            override fun writeToParcel(
                parcel: Parcel,
                flags: Int,
            ) {
                // Nullable values are preceded by a presence flag
                if (type == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    // The enum name is written rather than its ordinal, so it reads back through
                    // Type.valueOf.
                    parcel.writeString(type.name)
                }
                parcel.writeString(rawValue)
                if (important == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (important) 1 else 0)
                }
                parcel.writeString(label)
                // value is non-null, so the reader unwraps it with !!.
                parcel.writeParcelable(value, flags)
            }

            override fun describeContents(): Int = 0

            @Serializable
            @JsonClassDiscriminator("type")
            sealed class Action : Parcelable {
                abstract val text: String?
                abstract val meta: Meta?

                @Serializable
                @SerialName("faq")
                data class Faq(
                    override val text: String?,
                    override val meta: Meta.ActionMeta?,
                ) : Action(), Parcelable {
                    companion object {
                        @JvmField
                        val CREATOR: Parcelable.Creator<Faq> = object : Parcelable.Creator<Faq> {
                            override fun createFromParcel(parcel: Parcel): Faq =
                                Faq(
                                    text = parcel.readString(),
                                    meta = if (parcel.readInt() == 0) null else Meta.ActionMeta.CREATOR.createFromParcel(parcel),
                                )

                            override fun newArray(size: Int): Array<Faq?> = arrayOfNulls(size)
                        }
                    }

                    override fun writeToParcel(
                        parcel: Parcel,
                        flags: Int,
                    ) {
                        // The text string comes first and the presence flag for meta second,
                        // matching the read order in CREATOR.
                        parcel.writeString(text)
                        if (meta == null) {
                            parcel.writeInt(0)
                            // When meta is null, nothing follows the 0 flag, so the reader must
                            // skip straight past it.
                            return
                        }
                        parcel.writeInt(1)
                        // No class name is written, so the reader always rebuilds meta as
                        // Meta.ActionMeta.
                        meta.writeToParcel(parcel, flags)
                    }

                    override fun describeContents(): Int = 0
                }

                @Serializable
                @SerialName("link")
                data class Link(
                    override val text: String?,
                    override val meta: Meta.ActionMeta?,
                ) : Action(), Parcelable {
                    companion object {
                        @JvmField
                        val CREATOR: Parcelable.Creator<Link> = object : Parcelable.Creator<Link> {
                            override fun createFromParcel(parcel: Parcel): Link =
                                Link(
                                    text = parcel.readString(),
                                    meta = if (parcel.readInt() == 0) null else Meta.ActionMeta.CREATOR.createFromParcel(parcel),
                                )

                            override fun newArray(size: Int): Array<Link?> = arrayOfNulls(size)
                        }
                    }

                    override fun writeToParcel(
                        parcel: Parcel,
                        flags: Int,
                    ) {
                        parcel.writeString(text)
                        if (meta == null) {
                            parcel.writeInt(0)
                            return
                        }
                        parcel.writeInt(1)
                        meta.writeToParcel(parcel, flags)
                    }

                    override fun describeContents(): Int = 0
                }

                @Serializable
                sealed class Meta : Parcelable {
                    abstract val buttonType: ButtonType
                    abstract val color: String
                    abstract val url: String
                }
            }
        }
    }
}
