/*
 * Lottery holds one lottery as decoded from JSON: SerializedName binds the snake_case keys, enum
 * constants are matched to their JSON strings, and UtcIso8601DateTypeAdapter parses the three
 * timestamps. Lottery and its nested Condition, Prize and DisplayInfo types also implement
 * Parcelable, so a decoded lottery can be written into an Android Parcel and rebuilt from it. Each
 * writeToParcel and its matching Parcel constructor handle fields in one fixed order. Changing
 * that order on one side only shifts every later read.
 */
package com.galrotro.android.lottery.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.galrotro.android.gson.adapter.UtcIso8601DateTypeAdapter
import com.galrotro.api.model.image.Image
import com.galrotro.domain.common.model.core.CurrencyValue
import java.util.Date

data class Lottery(

    @field:SerializedName("entry_frequency")
    private val entryFrequency: EntryFrequency?,

    @field:SerializedName("user_scope_restriction")
    private val userScopeRestriction: UserScopeRestriction?,

    @field:SerializedName("prize")
    val prize: Prize?,

    @field:SerializedName("start_at")
    @field:JsonAdapter(UtcIso8601DateTypeAdapter::class)
    private val startAtUtc: Date,

    @field:SerializedName("description")
    val description: String?,

    @field:SerializedName("display_info")
    val displayInfo: DisplayInfo?,

    @field:SerializedName("metro_code")
    private val metroCode: String?,

    @field:SerializedName("configuration_type")
    val configurationType: ConfigurationType?,

    @field:SerializedName("end_at")
    @field:JsonAdapter(UtcIso8601DateTypeAdapter::class)
    val endAtUtc: Date,

    @field:SerializedName("header")
    val header: String?,

    @field:SerializedName("last_entry_lottery_id")
    val lastEntryLotteryId: String?,

    @field:SerializedName("num_winning_entries")
    private val numWinningEntries: Long?,

    @field:SerializedName("reenter_at")
    @field:JsonAdapter(UtcIso8601DateTypeAdapter::class)
    val reenterAtUtc: Date?,

    @field:SerializedName("configuration")
    private val configuration: Configuration?,

    @field:SerializedName("description_additional")
    val descriptionAdditional: String?,

    @field:SerializedName("id")
    val id: String?,

    @field:SerializedName("condition")
    val condition: Condition?,

    @field:SerializedName("name")
    private val name: String?

) : Parcelable {

    // Gson builds instances through this no-argument constructor and then sets only the fields
    // present in the JSON. Nullable fields the response leaves out stay null, and a missing
    // start_at or end_at keeps the time of construction. For example, a payload without end_at
    // yields an endAtUtc equal to the moment parsing ran.
    constructor() : this(
        entryFrequency = null,
        userScopeRestriction = null,
        prize = null,
        startAtUtc = Date(),
        description = null,
        displayInfo = null,
        metroCode = null,
        configurationType = null,
        endAtUtc = Date(),
        header = null,
        lastEntryLotteryId = null,
        numWinningEntries = null,
        reenterAtUtc = null,
        configuration = null,
        descriptionAdditional = null,
        id = null,
        condition = null,
        name = null
    )

    // Condition carries a single text value and parcels it as one string.
    data class Condition(
        @field:SerializedName("text")
        val text: String?
    ) : Parcelable {
        // Reads back the one string that writeToParcel wrote, so a null text round-trips as null.
        constructor(parcel: Parcel) : this(
            text = parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(text)
        }

        // Zero declares that the parcel contents hold no file descriptors; the other
        // describeContents overrides return the same.
        override fun describeContents(): Int = 0

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which is where Android looks up a
             * Parcelable's creator.
             */
            @JvmField
            val CREATOR = object : Parcelable.Creator<Condition> {
                override fun createFromParcel(parcel: Parcel): Condition {
                    return Condition(parcel)
                }

                // Returns an array of the requested size with every slot null, for the caller to
                // fill.
                override fun newArray(size: Int): Array<Condition?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    // Prize holds the prize's text fields plus an Image and a CurrencyValue, which are parceled as
    // nested Parcelables.
    data class Prize(
        @field:SerializedName("what_description")
        val whatDescription: String?,

        @field:SerializedName("when_description")
        val whenDescription: String?,

        @field:SerializedName("where_description")
        val whereDescription: String?,

        @field:SerializedName("value_description")
        val valueDescription: String?,

        @field:SerializedName("title")
        val title: String?,

        @field:SerializedName("event_id")
        private val eventId: String?,

        @field:SerializedName("image")
        val image: Image?,

        @field:SerializedName("amount")
        val amount: CurrencyValue?,

        @field:SerializedName("performer_id")
        private val performerId: String?,

        @field:SerializedName("performer_name")
        private val performerName: String?
    ) : Parcelable {
        /**
         * Ten values come back in write order: six strings, the image, the amount, then the two
         * performer strings. Prize's class loader lets readParcelable resolve the concrete classes
         * recorded in the parcel.
         */
        constructor(parcel: Parcel) : this(
            whatDescription = parcel.readString(),
            whenDescription = parcel.readString(),
            whereDescription = parcel.readString(),
            valueDescription = parcel.readString(),
            title = parcel.readString(),
            eventId = parcel.readString(),
            image = parcel.readParcelable(Prize::class.java.classLoader),
            amount = parcel.readParcelable(Prize::class.java.classLoader),
            performerId = parcel.readString(),
            performerName = parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(whatDescription)
            parcel.writeString(whenDescription)
            parcel.writeString(whereDescription)
            parcel.writeString(valueDescription)
            parcel.writeString(title)
            parcel.writeString(eventId)
            // writeParcelable records the class name before the contents, or a null marker when
            // image or amount is null, which is why the constructor uses readParcelable for these
            // two.
            parcel.writeParcelable(image, flags)
            parcel.writeParcelable(amount, flags)
            parcel.writeString(performerId)
            parcel.writeString(performerName)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Prize> {
                override fun createFromParcel(parcel: Parcel): Prize {
                    return Prize(parcel)
                }

                override fun newArray(size: Int): Array<Prize?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    // DisplayInfo groups the images and color strings used to style the lottery; colors are kept
    // as unparsed strings exactly as received.
    data class DisplayInfo(
        @field:SerializedName("lottery_countdown_border")
        val lotteryCountdownBorder: Image?,

        @field:SerializedName("bottom_gradient_color")
        val bottomGradientColor: String?,

        @field:SerializedName("button_text_color")
        val buttonTextColor: String?,

        @field:SerializedName("button_background_color")
        val buttonBackgroundColor: String?,

        @field:SerializedName("prize_text_color")
        private val prizeTextColor: String?,

        @field:SerializedName("slant_color")
        private val slantColor: String?,

        @field:SerializedName("lottery_logo")
        val lotteryLogo: Image?,

        @field:SerializedName("background_color")
        val backgroundColor: String
    ) : Parcelable {
        /**
         * backgroundColor is declared non-null, but Gson can leave it null when the JSON omits it;
         * a null read at this position is restored as an empty string.
         */
        constructor(parcel: Parcel) : this(
            lotteryCountdownBorder = parcel.readParcelable(DisplayInfo::class.java.classLoader),
            bottomGradientColor = parcel.readString(),
            buttonTextColor = parcel.readString(),
            buttonBackgroundColor = parcel.readString(),
            prizeTextColor = parcel.readString(),
            slantColor = parcel.readString(),
            lotteryLogo = parcel.readParcelable(DisplayInfo::class.java.classLoader),
            backgroundColor = parcel.readString().orEmpty()
        )

        /**
         * The order (border image, five color strings, logo, background color) must match the
         * DisplayInfo Parcel constructor field for field.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(lotteryCountdownBorder, flags)
            parcel.writeString(bottomGradientColor)
            parcel.writeString(buttonTextColor)
            parcel.writeString(buttonBackgroundColor)
            parcel.writeString(prizeTextColor)
            parcel.writeString(slantColor)
            parcel.writeParcelable(lotteryLogo, flags)
            parcel.writeString(backgroundColor)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DisplayInfo> {
                override fun createFromParcel(parcel: Parcel): DisplayInfo {
                    return DisplayInfo(parcel)
                }

                override fun newArray(size: Int): Array<DisplayInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    // Gson matches the SerializedName strings, but a parcel stores the Kotlin constant name such
    // as EMPLOYEE_ONLY, so renaming a constant changes what valueOf expects when reading.
    enum class UserScopeRestriction {
        @SerializedName("all")
        ALL,
        @SerializedName("employee_only")
        EMPLOYEE_ONLY,
        @SerializedName("non_employee_only")
        NON_EMPLOYEE_ONLY
    }

    // HOURLY is parceled as writeInt(1) followed by the string "HOURLY". A null frequency is only
    // writeInt(0), with no string after it.
    enum class EntryFrequency {
        @SerializedName("daily")
        DAILY,
        @SerializedName("hourly")
        HOURLY,
        @SerializedName("once")
        ONCE
    }

    // Configuration and ConfigurationType both accept the JSON string daily_tap, but they are
    // separate enums bound to the configuration and configuration_type keys.
    enum class Configuration {
        @SerializedName("daily_tap")
        DAILY_TAP,
        @SerializedName("galrotro_stadium_opener")
        GALROTRO_STADIUM_OPENER
    }

    // A JSON value matching none of these strings is decoded by Gson's enum handling as null
    // rather than raising an error.
    enum class ConfigurationType {
        @SerializedName("daily_tap")
        DAILY_TAP,
        @SerializedName("seat_upgrades")
        SEAT_UPGRADES,
        @SerializedName("hourly")
        HOURLY,
        @SerializedName("nine_to_nine")
        NINE_TO_NINE
    }

    // Arguments are read in the same order writeToParcel writes them
    constructor(parcel: Parcel) : this(
        entryFrequency = parcel.readInt().let { if (it == 0) null else EntryFrequency.valueOf(parcel.readString()!!) },
        userScopeRestriction = parcel.readInt().let { if (it == 0) null else UserScopeRestriction.valueOf(parcel.readString()!!) },
        prize = parcel.readInt().let { if (it == 0) null else Prize(parcel) },
        startAtUtc = parcel.readSerializable() as Date,
        description = parcel.readString(),
        displayInfo = parcel.readInt().let { if (it == 0) null else DisplayInfo(parcel) },
        metroCode = parcel.readString(),
        configurationType = parcel.readInt().let { if (it == 0) null else ConfigurationType.valueOf(parcel.readString()!!) },
        endAtUtc = parcel.readSerializable() as Date,
        header = parcel.readString(),
        lastEntryLotteryId = parcel.readString(),
        numWinningEntries = parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        reenterAtUtc = parcel.readSerializable() as Date?,
        configuration = parcel.readInt().let { if (it == 0) null else Configuration.valueOf(parcel.readString()!!) },
        descriptionAdditional = parcel.readString(),
        id = parcel.readString(),
        condition = parcel.readInt().let { if (it == 0) null else Condition(parcel) },
        name = parcel.readString()
    )

    // Each enum, nested object and the Long field is preceded by an int flag: 1 when a value
    // follows, 0 when nothing follows. The constructor reads the flag first and only then the
    // value, so both sides must agree on which fields carry a flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if (entryFrequency != null) {
            writeInt(1)
            writeString(entryFrequency.name)
        } else {
            writeInt(0)
        }
        if (userScopeRestriction != null) {
            writeInt(1)
            writeString(userScopeRestriction.name)
        } else {
            writeInt(0)
        }
        // Nested objects are written inline through their own writeToParcel, with no class name.
        // The constructor therefore rebuilds them by calling the Prize, DisplayInfo and Condition
        // Parcel constructors directly instead of going through CREATOR.
        if (prize != null) {
            writeInt(1)
            prize.writeToParcel(parcel, 0)
        } else {
            writeInt(0)
        }
        // Dates go through Java serialization. startAtUtc and endAtUtc are non-null, so the
        // constructor casts their reads straight to Date.
        writeSerializable(startAtUtc)
        writeString(description)
        if (displayInfo != null) {
            writeInt(1)
            displayInfo.writeToParcel(parcel, 0)
        } else {
            writeInt(0)
        }
        writeString(metroCode)
        if (configurationType != null) {
            writeInt(1)
            writeString(configurationType.name)
        } else {
            writeInt(0)
        }
        writeSerializable(endAtUtc)
        writeString(header)
        writeString(lastEntryLotteryId)
        // writeLong has no null form, so this field needs the flag. A count of 5 is written as 1
        // then 5L, and a missing count as a lone 0.
        if (numWinningEntries != null) {
            writeInt(1)
            writeLong(numWinningEntries)
        } else {
            writeInt(0)
        }
        // No flag is needed here: writeSerializable records a null reenterAtUtc, and
        // readSerializable hands that null back to the constructor's cast to Date?.
        writeSerializable(reenterAtUtc)
        if (configuration != null) {
            writeInt(1)
            writeString(configuration.name)
        } else {
            writeInt(0)
        }
        writeString(descriptionAdditional)
        writeString(id)
        if (condition != null) {
            writeInt(1)
            condition.writeToParcel(parcel, 0)
        } else {
            writeInt(0)
        }
        writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * Android uses this CREATOR when a Lottery is read with readParcelable, for example from
         * an Intent extra, and it delegates to the Parcel constructor.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<Lottery> {
            override fun createFromParcel(parcel: Parcel): Lottery {
                return Lottery(parcel)
            }

            override fun newArray(size: Int): Array<Lottery?> {
                return arrayOfNulls(size)
            }
        }
    }
}
