/*
 * Holds the data for one card in a "my tickets" view. It is decoded from JSON by
 * kotlinx.serialization, where snake_case keys map to properties and nullable colors go through
 * NullableColorRgbSerializer, and it is passed between Android components as a hand-written
 * Parcelable. Each type's writeToParcel writes its fields in a fixed order, and its Creator reads
 * them back in exactly that order. A nullable nested object is preceded by an int flag, 1 for
 * present and 0 for absent. The outer writer calls the nested writers inline, so any change to a
 * field's write or read must be mirrored on the other side.
 */
package com.galrotro.domain.common.model.mytickets

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.ui.ColorRgb
import com.galrotro.domain.common.ui.NullableColorRgbSerializer

import kotlin.jvm.JvmField

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "tint_color" fills labelUnderlayColor, so the property name and the wire name
 * differ.
 */
@Serializable
data class MyTicketsCardPointerData(
    @SerialName("logo_url") val logoUrl: String?,
    @SerialName("background_image_url") val backgroundImageUrl: String?,
    @Serializable(with = NullableColorRgbSerializer::class)
    @SerialName("background_color")
    val backgroundColor: ColorRgb?,
    @Serializable(with = NullableColorRgbSerializer::class)
    @SerialName("tint_color")
    val labelUnderlayColor: ColorRgb?,
    val title: LabeledValue,
    val subtitle: LabeledValue?,
    val meta: Meta?,
    val action: GenericContent.Item.ItemAction.Action?,
    val description: String,
    @SerialName("hero_text") val heroText: String?
) : Parcelable {
    @Serializable
    data class LabeledValue(
        val label: String,
        val value: String,
        @Serializable(with = NullableColorRgbSerializer::class)
        @SerialName("label_color")
        val labelColor: ColorRgb?,
        @Serializable(with = NullableColorRgbSerializer::class)
        @SerialName("value_color")
        val valueColor: ColorRgb?
    ) : Parcelable {
        override fun describeContents() = 0
        /**
         * Writes in this order: label, value, then a flag and optional color for labelColor and
         * again for valueColor. For example, labelColor null and valueColor set writes label,
         * value, 0, 1, then the color's own fields.
         */
        override fun writeToParcel(
            dest: Parcel,
            flags: Int
        ) {
            dest.writeString(label)
            dest.writeString(value)
            if (labelColor != null) {
                dest.writeInt(1)
                labelColor.writeToParcel(dest, flags)
            } else {
                dest.writeInt(0)
            }
            if (valueColor != null) {
                dest.writeInt(1)
                valueColor.writeToParcel(dest, flags)
            } else {
                dest.writeInt(0)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LabeledValue> = Creator()
        }

        class Creator : Parcelable.Creator<LabeledValue> {
            override fun createFromParcel(parcel: Parcel): LabeledValue {
                // The named arguments are evaluated in source order, so each flag is read right
                // before its color. The !! on label and value relies on the writer never writing
                // null for these non-null fields.
                return LabeledValue(
                    label = parcel.readString()!!,
                    value = parcel.readString()!!,
                    labelColor = if (parcel.readInt() != 0) parcelableCreator<ColorRgb>().createFromParcel(parcel) else null,
                    valueColor = if (parcel.readInt() != 0) parcelableCreator<ColorRgb>().createFromParcel(parcel) else null
                )
            }

            /**
             * Called by the framework when it needs an array of this type; the slots start out
             * null.
             */
            override fun newArray(size: Int): Array<LabeledValue?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Serializable
    data class Meta(
        @SerialName("domain_slug") val domainSlug: String?
    ) : Parcelable {
        override fun describeContents() = 0
        /**
         * No presence flag is needed here, because writeString stores a null domainSlug and
         * readString returns it as null.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(domainSlug)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Meta> = Creator()
        }

        class Creator : Parcelable.Creator<Meta> {
            override fun createFromParcel(parcel: Parcel): Meta {
                return Meta(parcel.readString())
            }

            override fun newArray(size: Int): Array<Meta?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Action's meta is non-null, so it is written inline with no flag.
     */
    @Serializable
    data class Action(
        val meta: Meta,
        val type: String
    ) : Parcelable {
        @Serializable
        data class Meta(
            val url: String?,
            val path: String?
        ) : Parcelable {
            override fun describeContents() = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(url)
                dest.writeString(path)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Meta> = Creator()
            }

            class Creator : Parcelable.Creator<Meta> {
                override fun createFromParcel(parcel: Parcel): Meta {
                    return Meta(parcel.readString(), parcel.readString())
                }

                override fun newArray(size: Int): Array<Meta?> {
                    return arrayOfNulls(size)
                }
            }
        }

        companion object {
            /**
             * These are named values for type, but the constructor accepts any string.
             */
            const val TYPE_ROUTE = "route"
            const val TYPE_WEBVIEW = "webview"

            @JvmField
            val CREATOR: Parcelable.Creator<Action> = Creator()
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Meta goes before type, matching the Creator, which reads Meta.CREATOR first and then
            // readString.
            meta.writeToParcel(dest, flags)
            dest.writeString(type)
        }

        class Creator : Parcelable.Creator<Action> {
            override fun createFromParcel(parcel: Parcel): Action {
                return Action(
                    meta = Meta.CREATOR.createFromParcel(parcel),
                    type = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Action?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0
    /**
     * The fields are written in this order: both URLs, background color, underlay color, title,
     * subtitle, meta, action, description and heroText. The Creator below must read them in the
     * same sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(logoUrl)
        dest.writeString(backgroundImageUrl)
        if (backgroundColor != null) {
            dest.writeInt(1)
            backgroundColor.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (labelUnderlayColor != null) {
            dest.writeInt(1)
            labelUnderlayColor.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        // Title is non-null, so it is written with no flag and read back directly by
        // LabeledValue.CREATOR.
        title.writeToParcel(dest, flags)
        if (subtitle != null) {
            dest.writeInt(1)
            subtitle.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (meta != null) {
            dest.writeInt(1)
            meta.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        // writeParcelable records the object's class along with its data and handles null itself,
        // so no manual flag is written. The reading side must use readParcelable with a class
        // loader that can find that class.
        dest.writeParcelable(action, flags)
        // Description is non-null and is read back with !!, while heroText stays nullable.
        dest.writeString(description)
        dest.writeString(heroText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyTicketsCardPointerData> = Creator()
    }

    class Creator : Parcelable.Creator<MyTicketsCardPointerData> {
        override fun createFromParcel(parcel: Parcel): MyTicketsCardPointerData {
            // Each read consumes exactly what the matching write produced. Skipping or reordering
            // one read shifts every later field and garbles or breaks the rest of the object.
            return MyTicketsCardPointerData(
                logoUrl = parcel.readString(),
                backgroundImageUrl = parcel.readString(),
                backgroundColor = if (parcel.readInt() != 0) parcelableCreator<ColorRgb>().createFromParcel(parcel) else null,
                labelUnderlayColor = if (parcel.readInt() != 0) parcelableCreator<ColorRgb>().createFromParcel(parcel) else null,
                title = LabeledValue.CREATOR.createFromParcel(parcel),
                subtitle = if (parcel.readInt() != 0) LabeledValue.CREATOR.createFromParcel(parcel) else null,
                meta = if (parcel.readInt() != 0) Meta.CREATOR.createFromParcel(parcel) else null,
                action = parcel.readParcelable(MyTicketsCardPointerData::class.java.classLoader),
                description = parcel.readString()!!,
                heroText = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MyTicketsCardPointerData?> {
            return arrayOfNulls(size)
        }
    }
}
