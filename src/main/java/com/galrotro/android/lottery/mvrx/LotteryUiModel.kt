/*
 * Holds the display state for a lottery screen and makes the whole tree Parcelable by hand: a
 * header, one of three entry-card states, an information card, an animation flag and an optional
 * error message. Each writeToParcel writes its fields in a fixed order, and the matching CREATOR
 * reads them back in that same order, so adding, removing or reordering a field must change both
 * sides together. Header, MoreInfoCard and Row are written inline and read through their own
 * CREATOR. EntryCard, ButtonState and Uri values go through writeParcelable and readParcelable,
 * which record the concrete class so the right CREATOR is found on read.
 */
package com.galrotro.android.lottery.mvrx

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.galrotro.android.R

/**
 * Equality, hashCode and copy are generated from the five constructor fields, so two models with
 * the same content compare equal.
 */
data class LotteryUiModel(
    val header: Header,
    val entryCard: EntryCard,
    val moreInfo: MoreInfoCard,
    val shouldAnimate: Boolean,
    val errorSnackbar: String?,
) : Parcelable {

    /**
     * The write order is header, entry card, info card, animate flag, error text, and
     * createFromParcel reads in exactly this sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Header is written inline without a class name because its type is fixed, so the reader
        // calls Header.CREATOR directly rather than readParcelable.
        header.writeToParcel(parcel, 0)
        // EntryCard is sealed, so writeParcelable is used: it stores the concrete subclass name
        // before the fields, which lets readParcelable pick PreEntry, PostEntry or CantEnter when
        // reading back.
        parcel.writeParcelable(entryCard, flags)
        moreInfo.writeToParcel(parcel, 0)
        // The boolean is stored as an int, with true as 1 and false as 0, and the reader treats
        // any non-zero value as true.
        parcel.writeInt(if (shouldAnimate) 1 else 0)
        // writeString accepts null, so an absent error message comes back as null.
        parcel.writeString(errorSnackbar)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LotteryUiModel> {
            override fun createFromParcel(parcel: Parcel): LotteryUiModel {
                // The !! after readParcelable makes a null entry card throw here rather than
                // produce a model with no card.
                return LotteryUiModel(
                    header = Header.CREATOR.createFromParcel(parcel),
                    entryCard = parcel.readParcelable<EntryCard>(LotteryUiModel::class.java.classLoader)!!,
                    moreInfo = MoreInfoCard.CREATOR.createFromParcel(parcel),
                    shouldAnimate = parcel.readInt() != 0,
                    errorSnackbar = parcel.readString(),
                )
            }

            // Returns an array of size nulls, as Parcelable.Creator requires for reading typed
            // arrays.
            override fun newArray(size: Int): Array<LotteryUiModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The top section holds optional text and three optional image Uris, plus two colours that are
     * always present as packed ARGB ints.
     */
    data class Header(
        val title: String?,
        val body: String?,
        val bannerImageUrl: Uri?,
        val titleBorderImageUrl: Uri?,
        val performerImageUrl: Uri?,
        @ColorInt val backgroundColor: Int,
        @ColorInt val bottomGradientColor: Int,
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(body)
            // Each Uri goes through writeParcelable, which handles null, so any image may be
            // missing; they are read back in the same banner, title border, performer order.
            parcel.writeParcelable(bannerImageUrl, flags)
            parcel.writeParcelable(titleBorderImageUrl, flags)
            parcel.writeParcelable(performerImageUrl, flags)
            // Colours are written last as raw ints, so any ARGB value comes back unchanged.
            parcel.writeInt(backgroundColor)
            parcel.writeInt(bottomGradientColor)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Header> {
                // Reads mirror writeToParcel exactly: two strings, three Uris, then two ints;
                // reading out of order would shift every later field.
                override fun createFromParcel(parcel: Parcel): Header {
                    return Header(
                        title = parcel.readString(),
                        body = parcel.readString(),
                        bannerImageUrl = parcel.readParcelable(Header::class.java.classLoader),
                        titleBorderImageUrl = parcel.readParcelable(Header::class.java.classLoader),
                        performerImageUrl = parcel.readParcelable(Header::class.java.classLoader),
                        backgroundColor = parcel.readInt(),
                        bottomGradientColor = parcel.readInt(),
                    )
                }

                override fun newArray(size: Int): Array<Header?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Each subclass passes its own icon through this constructor, so callers can read iconRes
     * without checking which state is shown.
     */
    sealed class EntryCard(
        @DrawableRes val iconRes: Int,
    ) : Parcelable {

        /**
         * title and body are declared here so the common text can be read from any state; PreEntry
         * allows a null title, while PostEntry and CantEnter require one.
         */
        abstract val title: String?
        abstract val body: String?

        abstract override fun equals(other: Any?): Boolean
        /**
         * Declaring equals and hashCode abstract forces each subclass to supply its own; the data
         * classes below do this with field-based versions that leave out iconRes.
         */
        abstract override fun hashCode(): Int

        /**
         * The user has not yet entered the lottery.
         */
        data class PreEntry(
            val info: String?,
            override val title: String?,
            override val body: String?,
            val body2: String?,
            val buttonState: ButtonState,
            @ColorInt val buttonColor: Int,
            @ColorInt val buttonTextColor: Int,
            @ColorInt val progressColor: Int,
        ) : EntryCard(R.drawable.sg_ic_lottery_pre_entry), Parcelable {

            /**
             * The eight fields are written in declaration order: four strings, the button state,
             * then three colour ints.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(info)
                parcel.writeString(title)
                parcel.writeString(body)
                parcel.writeString(body2)
                // ButtonState is sealed, so writeParcelable records whether Loading or Ready
                // follows, and readParcelable resolves that class's CREATOR.
                parcel.writeParcelable(buttonState, flags)
                parcel.writeInt(buttonColor)
                parcel.writeInt(buttonTextColor)
                parcel.writeInt(progressColor)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<PreEntry> {
                    override fun createFromParcel(parcel: Parcel): PreEntry {
                        // Reading mirrors the write order, and the !! on buttonState turns a
                        // missing button state into an exception.
                        return PreEntry(
                            info = parcel.readString(),
                            title = parcel.readString(),
                            body = parcel.readString(),
                            body2 = parcel.readString(),
                            buttonState = parcel.readParcelable<ButtonState>(PreEntry::class.java.classLoader)!!,
                            buttonColor = parcel.readInt(),
                            buttonTextColor = parcel.readInt(),
                            progressColor = parcel.readInt(),
                        )
                    }

                    override fun newArray(size: Int): Array<PreEntry?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * The button either shows a loading state with no data or is ready with a label.
             */
            sealed class ButtonState : Parcelable {
                /**
                 * Loading is a singleton, so reading it back yields the same Loading instance, and
                 * an identity check against Loading still holds after a round trip.
                 */
                object Loading : ButtonState() {

                    override fun describeContents(): Int {
                        return 0
                    }

                    // Only a presence marker is written; the singleton carries no state.
                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.writeInt(1)
                    }

                    @JvmField
                    val CREATOR = object : Parcelable.Creator<Loading> {
                        override fun createFromParcel(parcel: Parcel): Loading? {
                            // writeToParcel always writes the marker 1, so reading that marker
                            // returns the Loading singleton.
                            return if (parcel.readInt() != 0) Loading else null
                        }

                        override fun newArray(size: Int): Array<Loading?> {
                            return arrayOfNulls(size)
                        }
                    }
                }

                /**
                 * The label is non-null, and it is the only state Ready carries.
                 */
                data class Ready(val buttonText: String) : ButtonState() {

                    override fun describeContents(): Int {
                        return 0
                    }

                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        // Only the label is written; the reader applies !! to it, so it expects a
                        // non-null string.
                        parcel.writeString(buttonText)
                    }

                    companion object {
                        @JvmField
                        val CREATOR = object : Parcelable.Creator<Ready> {
                            override fun createFromParcel(parcel: Parcel): Ready {
                                return Ready(parcel.readString()!!)
                            }

                            override fun newArray(size: Int): Array<Ready?> {
                                return arrayOfNulls(size)
                            }
                        }
                    }
                }
            }
        }

        /**
         * The user has entered the lottery.
         */
        data class PostEntry(
            override val title: String,
            override val body: String?,
        ) : EntryCard(R.drawable.sg_ic_lottery_post_entry), Parcelable {

            /**
             * Title is written first, then body; title is non-null, so the reader asserts it with
             * !!, while body may be null.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(title)
                parcel.writeString(body)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<PostEntry> {
                    override fun createFromParcel(parcel: Parcel): PostEntry {
                        return PostEntry(
                            title = parcel.readString()!!,
                            body = parcel.readString(),
                        )
                    }

                    override fun newArray(size: Int): Array<PostEntry?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * The user cannot enter the lottery for some reason.
         */
        data class CantEnter(
            override val title: String,
            override val body: String?,
        ) : EntryCard(R.drawable.sg_ic_lottery_exclamation), Parcelable {

            /**
             * CantEnter uses the same two-string layout as PostEntry; the two stay distinct after
             * parceling only because writeParcelable stores the class name.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(title)
                parcel.writeString(body)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<CantEnter> {
                    override fun createFromParcel(parcel: Parcel): CantEnter {
                        return CantEnter(
                            title = parcel.readString()!!,
                            body = parcel.readString(),
                        )
                    }

                    override fun newArray(size: Int): Array<CantEnter?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }
    }

    /**
     * The card has two fixed rows, prize and end; title and termsTitle are required, while body
     * and terms are optional.
     */
    data class MoreInfoCard(
        val title: String,
        val prizeRow: Row,
        val endsRow: Row,
        val body: String?,
        val termsTitle: String,
        val terms: String?,
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            // Rows are written inline, prize before ends, and read back by two Row.CREATOR calls
            // in the same order, so swapping either side would swap the rows.
            prizeRow.writeToParcel(parcel, 0)
            endsRow.writeToParcel(parcel, 0)
            parcel.writeString(body)
            parcel.writeString(termsTitle)
            parcel.writeString(terms)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * A row has an optional drawable, a required title and an optional body.
         */
        data class Row(
            @DrawableRes val icon: Int?,
            val title: String,
            val body: String?,
        ) : Parcelable {

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // A leading flag marks whether an icon value follows.
                if (icon != null) {
                    parcel.writeInt(1)
                    parcel.writeInt(icon)
                } else {
                    parcel.writeInt(0)
                }
                parcel.writeString(title)
                parcel.writeString(body)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Row> {
                    override fun createFromParcel(parcel: Parcel): Row {
                        // For example, a row with an icon writes 1 then the drawable id, so the
                        // reader sees a non-zero flag and reads the next int. With no icon it
                        // writes 0, and the reader yields null without reading another int before
                        // title and body.
                        return Row(if (parcel.readInt() != 0) parcel.readInt() else null,
                            parcel.readString()!!,
                            parcel.readString())
                    }

                    override fun newArray(size: Int): Array<Row?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<MoreInfoCard> {
                override fun createFromParcel(parcel: Parcel): MoreInfoCard {
                    // The positional arguments follow the write order: title, prize row, ends row,
                    // body, termsTitle, terms. The two !! calls require title and termsTitle to be
                    // non-null.
                    return MoreInfoCard(parcel.readString()!!,
                        Row.CREATOR.createFromParcel(parcel),
                        Row.CREATOR.createFromParcel(parcel),
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readString())
                }

                override fun newArray(size: Int): Array<MoreInfoCard?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
