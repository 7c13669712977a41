/*
 * Declares the catalog of experiments and feature flags as singleton objects, each carrying a
 * string key, a default variant, the kind of subject identifier it is keyed on, and the class of
 * its variant. Simple on/off flags extend BinaryFeatureFlag, which fixes the variant to
 * BooleanVariant and derives the default from a constructor argument. Flags with richer settings
 * extend CustomFeatureFlag and declare their own variant class and default value. Every variant
 * class here is Parcelable and annotated Serializable. Each writeToParcel must write the same
 * fields in the same order and types that the matching CREATOR reads back; singleton objects write
 * one placeholder int and read it back only to stay aligned.
 */
package com.galrotro.experimentation.core.model

import android.os.Parcel
import android.os.Parcelable
import kotlin.reflect.KClass
import kotlinx.serialization.Serializable

/**
 * Defines a root [Experiment] contract
 *
 * @property key canonical id of experiment. Prefixed with `android` where applicable
 */
public sealed interface Experiment<out Variant : Experiment.CanonicalizedVariant> : KeyedExperiment {

    /**
     * Typed as the base CanonicalizedVariant, so binary flags expose a BooleanVariant here, while
     * CustomFeatureFlag narrows it to the flag's own Variant type.
     */
    public val defaultValue: CanonicalizedVariant

    /**
     * Both BinaryFeatureFlag and CustomFeatureFlag fix this to DeviceUserId, so every flag in this
     * file reports that subject type.
     */
    public val subjectKeyType: SubjectKeyType

    /**
     * Star-projected, so it is not tied to the Variant type parameter. Flags with a sealed Variant
     * interface report that interface's class rather than the concrete subtype a caller receives,
     * for example EventMapMode.Variant::class rather than Control.
     */
    public val variantType: KClass<*>

    /**
     * Defines what kind of identifier is required to be used for an experiment.
     */
    public sealed interface SubjectKeyType : Parcelable {
        // Parcels as a single placeholder int. Reading returns the same singleton, so DeviceUserId
        // keeps its identity across a Parcel round trip.
        public data object DeviceUserId : SubjectKeyType {

            /**
             * JvmField on a member of an object compiles to a static field, which is where
             * Android's Parcelable machinery looks for CREATOR.
             */
            @Suppress("unused")
            @JvmField
            public val CREATOR: Parcelable.Creator<DeviceUserId> = object : Parcelable.Creator<DeviceUserId> {
                override fun createFromParcel(parcel: Parcel): DeviceUserId {
                    // The int is read and discarded. The read must stay so the parcel position
                    // matches the one int written by writeToParcel, or later fields in the same
                    // parcel would be misread.
                    return parcel.readInt().let { DeviceUserId }
                }

                override fun newArray(size: Int): Array<out DeviceUserId?> {
                    return arrayOfNulls<DeviceUserId>(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Writes the one int that createFromParcel consumes. The value 1 itself is never
                // checked on read.
                parcel.writeInt(1)
            }
        }

        // Follows the same placeholder-int parcel layout as DeviceUserId, returning the UserId
        // singleton on read.
        public data object UserId : SubjectKeyType {

            @Suppress("unused")
            @JvmField
            public val CREATOR: Parcelable.Creator<UserId> = object : Parcelable.Creator<UserId> {
                override fun createFromParcel(parcel: Parcel): UserId {
                    return parcel.readInt().let { UserId }
                }

                override fun newArray(size: Int): Array<out UserId?> {
                    return arrayOfNulls<UserId>(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
        }
    }

    /**
     * Canonicalized representation of an experiment variant. Variants are [Parcelable].
     *
     * For feature flags that do not require any custom variant data, see [BooleanVariant]
     *
     * For feature flags that require custom variant data, see [CustomFeatureFlagVariant]
     */
    public sealed interface CanonicalizedVariant : Parcelable

    /**
     * Serializable [CanonicalizedVariant] wrapping a boolean flag value.
     *
     * @param value -`true` means feature flag is turned on, `false` otherwise
     */
    @Serializable
    @JvmInline
    public value class BooleanVariant(public val value: Boolean) : CanonicalizedVariant {

        /**
         * The value class is boxed wherever it is used through CanonicalizedVariant, so Parcel
         * calls reach this CREATOR and writeToParcel on the boxed instance.
         */
        public companion object {
            @Suppress("unused")
            @JvmField
            public val CREATOR: Parcelable.Creator<BooleanVariant> = object : Parcelable.Creator<BooleanVariant> {
                override fun createFromParcel(parcel: Parcel): BooleanVariant {
                    // Any nonzero int reads as true. A parcel holding 1 gives BooleanVariant(true)
                    // and 0 gives BooleanVariant(false), matching the 1 or 0 written below.
                    return BooleanVariant(
                        value = parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<out BooleanVariant?> {
                    return arrayOfNulls<BooleanVariant>(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // For a non-null Boolean, comparing with true equals the value itself, so true writes
            // 1 and false writes 0. The return just passes back Unit.
            return parcel.writeInt(if (value == true) 1 else 0)
        }
    }

    /**
     * Variant type of a [CustomFeatureFlag].
     */
    public sealed interface CustomFeatureFlagVariant : CanonicalizedVariant

    /**
     * Like every binary flag declared here, this omits defaultFlag, so its default is
     * BooleanVariant(false). isReleased is passed straight through to ReleasableExperiment.
     */
    public data object DisableLiveUpdates : BinaryFeatureFlag(
        key = "android-disable-live-updates",
        isReleased = true,
    )

    public data object MyTicketsEventCancellationBadge : BinaryFeatureFlag(
        key = "android-show-event-cancellation-badge",
        isReleased = false,
    )

    public data object ProjectVerified : BinaryFeatureFlag(
        key = "android-project-verified",
        isReleased = false,
    )

    public data object TicketAcknowledgements : BinaryFeatureFlag(
        key = "android-ticket-acknowledgements",
        isReleased = true,
    )

    public data object IncentiveProgram : BinaryFeatureFlag(
        key = "android-buy-3-get-20",
        isReleased = true,
    )

    public data object NotificationHub : BinaryFeatureFlag(
        key = "android-notification-hub",
        isReleased = true,
    )

    public data object CsatSurveys : BinaryFeatureFlag(
        key = "android-csat-surveys",
        isReleased = true,
    )

    public data object WebviewWidgetInteractionTracking : BinaryFeatureFlag(
        key = "android-webview-widget-interaction-tracking-enabled",
        isReleased = true,
    )

    public data object AppReviewPrompt : BinaryFeatureFlag(
        key = "android-app-review-prompt",
        isReleased = true,
    )

    public data object AppReviewPrePrompt : BinaryFeatureFlag(
        key = "android-review-pre-prompt-enabled",
        isReleased = true,
    )

    public data object NativeHelpChatbot : BinaryFeatureFlag(
        key = "android-native-help-chatbot-enabled",
        isReleased = false,
    )

    public data object ParkingMaps : BinaryFeatureFlag(
        key = "android-parking-maps-enabled",
        isReleased = true,
    )

    public data object WorldCupEventEnhancements : BinaryFeatureFlag(
        key = "android-world-cup-event-enhancements",
        isReleased = false,
    )

    public data object MerchandisingAssets : BinaryFeatureFlag(
        key = "android-merchandising-assets",
        isReleased = false,
    )

    public data object BrowseBff : BinaryFeatureFlag(
        key = "android-browse-bff",
        isReleased = true,
    )

    public data object PromoCodeDeeplinkAutoapply : BinaryFeatureFlag(
        key = "android-promo-code-deeplink-autoapply",
        isReleased = false,
    )

    /**
     * The shared base for on/off flags. defaultFlag is private and used only to build
     * defaultValue, and it falls back to false when a subclass does not pass it.
     */
    public sealed class BinaryFeatureFlag(
        override val key: String,
        override val isReleased: Boolean,
        private val defaultFlag: Boolean = false,
    ) : ReleasableExperiment, Experiment<BooleanVariant> {
        // The same class object for every binary flag, used with the Boolean default below so
        // values for these flags are BooleanVariant.
        override val variantType: KClass<*> = BooleanVariant::class
        // Binary flags cannot choose a subject type; this value applies to every subclass.
        override val subjectKeyType: SubjectKeyType = SubjectKeyType.DeviceUserId
        // Built once when each flag object is initialized. With the false default this is
        // BooleanVariant(false) for every binary flag in this file.
        override val defaultValue: CanonicalizedVariant = BooleanVariant(defaultFlag)
    }

    public data object ApproxOpeningPriceM4 : BinaryFeatureFlag(
        key = "android-approx-opening-price-m4",
        isReleased = true,
    )

    public data object ShowTicketStack : BinaryFeatureFlag(
        key = "android-show-ticket-stack",
        isReleased = true,
    )

    public data object AipViewEnabled : BinaryFeatureFlag(
        key = "android-aip-views-enabled",
        isReleased = true,
    )

    /**
     * Unlike the other binary flags here, this key carries no android- prefix. The interface doc
     * limits that prefix to where it applies.
     */
    public data object StaticMapsInS3 : BinaryFeatureFlag(
        key = "static-maps-in-s3",
        isReleased = true,
    )

    /**
     * A feature flag that requires a custom serializable [variantType] class
     */
    public sealed class CustomFeatureFlag<out Variant : CustomFeatureFlagVariant> : Experiment<Variant>, ReleasableExperiment {

        /**
         * Abstract overrides force each custom flag object to supply its key, its variant class
         * and a default of its own Variant type.
         */
        abstract override val key: String
        abstract override val variantType: KClass<*>
        /**
         * Narrows the interface's CanonicalizedVariant to Variant, so callers holding a concrete
         * flag get a typed default without casting.
         */
        abstract override val defaultValue: Variant

        /**
         * Custom flags share DeviceUserId like binary flags.
         */
        override val subjectKeyType: SubjectKeyType = SubjectKeyType.DeviceUserId
        /**
         * Custom flags report released by default. No flag in this file overrides it, so all
         * custom flags here report true.
         */
        override val isReleased: Boolean = true
    }

    /**
     * The default turns the SDK off, with every sample rate at 0.0, a long-task threshold of 1.0
     * seconds, feature-flag recording off and the "critical" logging threshold.
     */
    public data object DatadogConfiguration : CustomFeatureFlag<DatadogConfiguration.Variant>() {
        override val key: String = "Android-Datadog-Configuration"
        override val variantType: KClass<*> = Variant::class
        override val defaultValue: Variant = Variant(
            enabled = false,
            loggingSampleRate = 0.0f,
            rumSampleRate = 0.0f,
            longTaskThresholdSeconds = 1.0,
            recordsFeatureFlags = false,
            loggingThreshold = "critical",
            backendTracingSampleRate = 0.0f,
            sessionReplaySampleRate = 0.0f,
        )

        /**
         * The trailing parameters have defaults, so kotlinx serialization accepts input that omits
         * them and fills in, for example, "critical" for loggingThreshold and 0.0 for both later
         * sample rates.
         */
        @Serializable
        public data class Variant(
            /**
             * whether SDK is enabled at all
             */
            val enabled: Boolean,

            /**
             * Sample rate for logging
             */
            val loggingSampleRate: Float,

            /**
             * Sample rate for RUM
             */
            val rumSampleRate: Float,

            /**
             * Duration for what qualifies as a single long task
             */
            val longTaskThresholdSeconds: Double,

            /**
             * whether the SDK records feature flag information
             */
            val recordsFeatureFlags: Boolean = false,

            /**
             * Log level threshold
             */
            val loggingThreshold: String = "critical",

            /**
             * Sample rate for backend tracing
             */
            val backendTracingSampleRate: Float = 0.0f,

            /**
             * Sample rate for Mobile Session Replay
             */
            val sessionReplaySampleRate: Float = 0.0f,
        ) : Parcelable, CustomFeatureFlagVariant {
            override fun describeContents(): Int {
                return 0
            }

            // Parcel layout in order: int, float, float, double, int, string, float, float.
            // createFromParcel reads exactly this sequence, so any added, removed or reordered
            // field must change both sides together.
            override fun writeToParcel(out: Parcel, flags: Int) {
                // Booleans travel as 1 or 0 ints, and the reader treats any nonzero value as true.
                out.writeInt(if (enabled) 1 else 0)
                out.writeFloat(loggingSampleRate)
                out.writeFloat(rumSampleRate)
                out.writeDouble(longTaskThresholdSeconds)
                out.writeInt(if (recordsFeatureFlags) 1 else 0)
                // loggingThreshold is non-null, so a string is always written. The reader's
                // non-null assertion would throw only if a null string were read here.
                out.writeString(loggingThreshold)
                out.writeFloat(backendTracingSampleRate)
                out.writeFloat(sessionReplaySampleRate)
            }

            public companion object {
                @JvmField
                public val CREATOR: Parcelable.Creator<Variant> = object : Parcelable.Creator<Variant> {
                    // Reads in the same order the fields were written. Reading the double before
                    // the floats, for example, would shift every later value.
                    override fun createFromParcel(source: Parcel): Variant = Variant(
                        enabled = source.readInt() != 0,
                        loggingSampleRate = source.readFloat(),
                        rumSampleRate = source.readFloat(),
                        longTaskThresholdSeconds = source.readDouble(),
                        recordsFeatureFlags = source.readInt() != 0,
                        loggingThreshold = source.readString()!!,
                        backendTracingSampleRate = source.readFloat(),
                        sessionReplaySampleRate = source.readFloat(),
                    )

                    override fun newArray(size: Int): Array<Variant?> = arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * The overrides infer KClass<Variant> and Variant.Control, narrower types that still satisfy
     * the abstract declarations. The default is the Control variant.
     */
    public data object EventMapMode : CustomFeatureFlag<EventMapMode.Variant>() {
        override val key: String = "android-map-mode-experiment"
        override val variantType = Variant::class
        override val defaultValue = Variant.Control

        /**
         * Sealed, so kotlinx serialization can build a polymorphic serializer over its three
         * subtypes: Control, Omnibox and OmniboxAndCamera.
         */
        @Serializable
        public sealed interface Variant : CustomFeatureFlagVariant {

            @Serializable
            public data object Control : Variant {

                @Suppress("unused")
                @JvmField
                public val CREATOR: Parcelable.Creator<Control> = object : Parcelable.Creator<Control> {
                    // Like the subject types, the singleton variants read and discard one int and
                    // return the same object.
                    override fun createFromParcel(parcel: Parcel): Control {
                        return parcel.readInt().let { Control }
                    }

                    override fun newArray(size: Int): Array<out Control?> {
                        return arrayOfNulls<Control>(size)
                    }
                }

                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    // This placeholder int is the only data written for Control. The read side
                    // ignores its value.
                    parcel.writeInt(1)
                }
            }

            @Serializable
            public data object Omnibox : Variant {

                @Suppress("unused")
                @JvmField
                public val CREATOR: Parcelable.Creator<Omnibox> = object : Parcelable.Creator<Omnibox> {
                    // Mirrors Control: one placeholder int is consumed, and the Omnibox singleton
                    // is returned.
                    override fun createFromParcel(parcel: Parcel): Omnibox {
                        return parcel.readInt().let { Omnibox }
                    }

                    override fun newArray(size: Int): Array<out Omnibox?> {
                        return arrayOfNulls<Omnibox>(size)
                    }
                }

                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(1)
                }
            }

            /**
             * Six Double fields and two Boolean fields, all required. Neither kotlinx
             * serialization nor the parcel reader supplies a default for any of them.
             */
            @Serializable
            public data class OmniboxAndCamera(
                val pitchDegrees: Double,
                val bearingEnabled: Boolean,
                val centerLerpFactor: Double,
                val zoomEnabled: Boolean,
                val zoomDelta: Double,
                val padding: Double,
                val flyDurationBase: Double,
                val flyDurationDeltaPerDegree: Double,
            ) : Variant, Parcelable {

                public companion object {

                    @Suppress("unused")
                    @JvmField
                    public val CREATOR: Parcelable.Creator<OmniboxAndCamera> = object : Parcelable.Creator<OmniboxAndCamera> {
                        // Reads double, int, double, int, then four doubles, the same sequence
                        // writeToParcel writes. The booleans come back true for any nonzero int.
                        override fun createFromParcel(parcel: Parcel): OmniboxAndCamera {
                            return OmniboxAndCamera(
                                pitchDegrees = parcel.readDouble(),
                                bearingEnabled = parcel.readInt() != 0,
                                centerLerpFactor = parcel.readDouble(),
                                zoomEnabled = parcel.readInt() != 0,
                                zoomDelta = parcel.readDouble(),
                                padding = parcel.readDouble(),
                                flyDurationBase = parcel.readDouble(),
                                flyDurationDeltaPerDegree = parcel.readDouble(),
                            )
                        }

                        override fun newArray(size: Int): Array<out OmniboxAndCamera?> {
                            return arrayOfNulls<OmniboxAndCamera>(size)
                        }
                    }
                }

                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * Each boolean is written between two doubles as a 1 or 0 int. This interleaving
                 * is what createFromParcel expects.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeDouble(pitchDegrees)
                    parcel.writeInt(if (bearingEnabled == true) 1 else 0)
                    parcel.writeDouble(centerLerpFactor)
                    parcel.writeInt(if (zoomEnabled == true) 1 else 0)
                    parcel.writeDouble(zoomDelta)
                    parcel.writeDouble(padding)
                    parcel.writeDouble(flyDurationBase)
                    parcel.writeDouble(flyDurationDeltaPerDegree)
                }
            }
        }
    }

    /**
     * Defaults to Off. The On variant carries a list of map config ids, and that list may be
     * empty.
     */
    public data object HybridMaps : CustomFeatureFlag<HybridMaps.Variant>() {
        override val key: String = "android-hybrid-maps-2"
        override val variantType = Variant::class
        override val defaultValue = Variant.Off

        @Serializable
        public sealed interface Variant : CustomFeatureFlagVariant {

            @Serializable
            public data object Off : Variant {

                @Suppress("unused")
                @JvmField
                public val CREATOR: Parcelable.Creator<Off> = object : Parcelable.Creator<Off> {
                    // The placeholder int is consumed and the Off singleton is returned.
                    override fun createFromParcel(parcel: Parcel): Off {
                        return parcel.readInt().let { Off }
                    }

                    override fun newArray(size: Int): Array<out Off?> {
                        return arrayOfNulls<Off>(size)
                    }
                }

                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(1)
                }
            }

            @Serializable
            public data class On(val deniedMapConfigIds: List<String>) : Variant, Parcelable {

                public companion object {

                    @Suppress("unused")
                    @JvmField
                    public val CREATOR: Parcelable.Creator<On> = object : Parcelable.Creator<On> {
                        override fun createFromParcel(parcel: Parcel): On {
                            // createStringArrayList returns the list written by writeStringList.
                            // An empty list comes back empty, and the non-null assertion throws
                            // only if a null list was written.
                            return On(deniedMapConfigIds = parcel.createStringArrayList()!!)
                        }

                        override fun newArray(size: Int): Array<out On?> {
                            return arrayOfNulls<On>(size)
                        }
                    }
                }

                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    // The whole variant is this one list, so its parcel holds only the string
                    // list.
                    parcel.writeStringList(deniedMapConfigIds)
                }
            }
        }
    }

    /**
     * Defaults to Traditional. AgendaView carries the taxonomy lists and a distance that callers
     * read when that variant is assigned.
     */
    public data object PerformerAgendaView : CustomFeatureFlag<PerformerAgendaView.Variant>() {
        override val key: String = "android-performer-agenda-view-v3.1"
        override val variantType = Variant::class
        override val defaultValue = Variant.Traditional

        @Serializable
        public sealed interface Variant : CustomFeatureFlagVariant {

            @Serializable
            public data object Traditional : Variant {

                @Suppress("unused")
                @JvmField
                public val CREATOR: Parcelable.Creator<Traditional> = object : Parcelable.Creator<Traditional> {
                    // The placeholder int is consumed and the Traditional singleton is returned.
                    override fun createFromParcel(parcel: Parcel): Traditional {
                        return parcel.readInt().let { Traditional }
                    }

                    override fun newArray(size: Int): Array<out Traditional?> {
                        return arrayOfNulls<Traditional>(size)
                    }
                }

                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(1)
                }
            }

            /**
             * Eight List<String> fields and one Int, none with defaults, so serialized input must
             * contain all nine properties.
             */
            @Serializable
            public data class AgendaView(
                val eligibleTaxonomies: List<String>,
                val showOpponentLogoTaxonomies: List<String>,
                val nearbyDistance: Int,
                val disallowedOpponentFilteringTaxonomies: List<String>,
                val postseasonTabTaxonomies: List<String>,
                val opponentAggregationTaxonomies: List<String>,
                val eventRowMatchupImageTaxonomies: List<String>,
                val circularOpponentLogosTaxonomies: List<String>,
                val opponentShortNameTaxonomies: List<String>,
            ) : Variant, Parcelable {

                public companion object {

                    @Suppress("unused")
                    @JvmField
                    public val CREATOR: Parcelable.Creator<AgendaView> = object : Parcelable.Creator<AgendaView> {
                        // nearbyDistance is the only non-list value and sits third in the parcel.
                        // Each list read asserts non-null, which holds because the writer always
                        // writes a list.
                        override fun createFromParcel(parcel: Parcel): AgendaView {
                            return AgendaView(
                                eligibleTaxonomies = parcel.createStringArrayList()!!,
                                showOpponentLogoTaxonomies = parcel.createStringArrayList()!!,
                                nearbyDistance = parcel.readInt(),
                                disallowedOpponentFilteringTaxonomies = parcel.createStringArrayList()!!,
                                postseasonTabTaxonomies = parcel.createStringArrayList()!!,
                                opponentAggregationTaxonomies = parcel.createStringArrayList()!!,
                                eventRowMatchupImageTaxonomies = parcel.createStringArrayList()!!,
                                circularOpponentLogosTaxonomies = parcel.createStringArrayList()!!,
                                opponentShortNameTaxonomies = parcel.createStringArrayList()!!,
                            )
                        }

                        override fun newArray(size: Int): Array<out AgendaView?> {
                            return arrayOfNulls<AgendaView>(size)
                        }
                    }
                }

                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * The write order here is the contract for createFromParcel above. The int sits
                 * between the second and third lists.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeStringList(eligibleTaxonomies)
                    parcel.writeStringList(showOpponentLogoTaxonomies)
                    parcel.writeInt(nearbyDistance)
                    parcel.writeStringList(disallowedOpponentFilteringTaxonomies)
                    parcel.writeStringList(postseasonTabTaxonomies)
                    parcel.writeStringList(opponentAggregationTaxonomies)
                    parcel.writeStringList(eventRowMatchupImageTaxonomies)
                    parcel.writeStringList(circularOpponentLogosTaxonomies)
                    parcel.writeStringList(opponentShortNameTaxonomies)
                }
            }
        }
    }

    /**
     * A single-boolean flag built on CustomFeatureFlag rather than BinaryFeatureFlag. It takes the
     * CustomFeatureFlag settings (released, DeviceUserId) and defaults to disabled.
     */
    public data object OntarioPriceCapBanner : CustomFeatureFlag<OntarioPriceCapBanner.Variant>() {
        override val key: String = "ontario-price-cap-banner"
        override val variantType = Variant::class
        override val defaultValue = Variant(enabled = false)

        @Serializable
        public data class Variant(val enabled: Boolean) :
            CustomFeatureFlagVariant,
            Parcelable {
            public override fun describeContents(): Int = 0

            public override fun writeToParcel(dest: Parcel, flags: Int) {
                // Writes 1 or 0, and the reader maps any nonzero int back to enabled = true.
                dest.writeInt(if (this.enabled) 1 else 0)
            }

            public companion object {
                @JvmField
                public val CREATOR: Parcelable.Creator<Variant> = object : Parcelable.Creator<Variant> {
                    override fun createFromParcel(source: Parcel): Variant = Variant(
                        enabled = source.readInt() != 0,
                    )

                    override fun newArray(size: Int): Array<Variant?> = arrayOfNulls(size)
                }
            }
        }
    }
}
