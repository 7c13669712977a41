/*
 * AuthUser models the signed-in account: it is decoded from JSON with kotlinx.serialization, where
 * SerialName maps snake_case keys and custom serializers handle the id, boolean and UUID fields,
 * and it is passed between Android components as a hand-written Parcelable. Each nested type has
 * its own writeToParcel and Creator pair. AuthUser.writeToParcel calls these in a fixed order, and
 * AuthUser.Creator must read them back in exactly that order. A nullable nested object, boolean,
 * double or enum is written after an int flag: 0 means null and nothing follows, 1 means the value
 * follows. Derived properties summarize the two-factor state and the open domains that have a
 * subscription, and LOGGED_OUT is an instance built entirely from defaults.
 */
package com.galrotro.domain.common.model.user

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.json.adapter.BooleanAsIntSerializer
import com.galrotro.android.json.adapter.StringAsNumberSerializer
import com.galrotro.domain.common.model.UuidSerializer
import com.galrotro.domain.common.model.auth.TwoFactorAuthMode
import com.galrotro.domain.common.model.promo.PromoCode
import com.galrotro.domain.common.model.twofactor.authentication.TwoFactorAuthenticationStatus
import com.galrotro.domain.common.profiling.PleaseNotNull
import java.math.BigDecimal
import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The parcel layout is positional and has no field tags, so a new property must be written and
 * read at the same position in both writeToParcel and Creator.createFromParcel. Otherwise every
 * later field is read from the wrong bytes.
 */
@Serializable
data class AuthUser(
    @Serializable(with = StringAsNumberSerializer::class)
    var id: String = "",
    @SerialName("access_level")
    var accessLevel: Int = 0,
    @Serializable(with = StringAsNumberSerializer::class)
    @SerialName("fb_id")
    var facebookId: String? = null,
    @Serializable(with = BooleanAsIntSerializer::class)
    @SerialName("fb_is_login_credential")
    var isFacebookLogin: Boolean = false,
    @SerialName("has_password")
    var hasPassword: Boolean = false,
    @PleaseNotNull
    @Serializable(with = UuidSerializer::class)
    var sguuid: UUID? = null,
    @SerialName("first_name")
    override var firstName: String? = null,
    @SerialName("last_name")
    override var lastName: String? = null,
    var city: String? = null,
    var state: String? = null,
    @SerialName("display_location")
    var displayLocation: String? = null,
    @SerialName("zip_code")
    var postalCode: String? = null,
    var country: String? = null,
    @PleaseNotNull
    var email: String = "",
    var username: String? = null,
    @SerialName("profile_image_url")
    var profileImage: String? = null,
    @SerialName("mobile_phone")
    var phoneNumber: String? = null,
    var location: AuthUserLocation? = null,
    @SerialName("email_preferences")
    var emailPreferences: EmailPreferences? = null,
    @SerialName("promocode")
    var promoCode: String? = null,
    @SerialName("verified_contact_methods")
    var verifiedContactMethods: VerifiedContactMethods = VerifiedContactMethods(),
    @SerialName("two_fa")
    var twoFA: TwoFA? = null,
    var referrals: Referrals = Referrals(),
    var open: Open? = null,
    @SerialName("needs_signup")
    var needsSignup: Boolean = false,
) : Parcelable, UserAvatar {
    // An empty profileImage is treated the same as a missing one, so "" gives null here.
    override val defaultPhoto: String?
        get() = profileImage?.takeIf { it.isNotEmpty() }

    /**
     * The account's two-factor state: ENABLED when 2FA is active, PENDING when a mode has been chosen
     * but is not active yet, DISABLED otherwise; null when the account carries no 2FA data.
     */
    val twoFaStatus: TwoFactorAuthenticationStatus?
        get() = twoFA?.let { twoFA ->
            when {
                // The active check comes first, so a TwoFA with active true and a mode set reports
                // ENABLED rather than PENDING.
                twoFA.active -> TwoFactorAuthenticationStatus.ENABLED
                twoFA.mode != null -> TwoFactorAuthenticationStatus.PENDING
                else -> TwoFactorAuthenticationStatus.DISABLED
            }
        }

    // hasOpenDomainsWithSubscription returns true if any of the user's
    // open domains have an active subscription
    fun hasOpenDomainsWithSubscription(): Boolean {
        // Returns false when open is null or holds no subscribed domains, because
        // openDomainsWithSubscription then returns an empty list.
        return openDomainsWithSubscription().isNotEmpty()
    }

    // Filtered list of SgoDomain where active subscription is true
    fun openDomainsWithSubscription(): List<SgoDomain> {
        // domains itself is non-null, so the empty-list fallback applies only when open is null.
        // The input order of domains is kept.
        return open?.domains?.filter { it.hasSubscription } ?: listOf()
    }

    // Reads every field in the order writeToParcel writes it. Any non-zero int becomes true for
    // the boolean fields. id and email are read with !!, which holds because writeToParcel writes
    // them from non-null properties. verifiedContactMethods and referrals are non-null, so they
    // have no presence flag. verifiedContactMethods is rebuilt through kotlinx.parcelize's
    // parcelableCreator rather than a hand-written CREATOR.
    class Creator : Parcelable.Creator<AuthUser> {
        override fun newArray(size: Int): Array<AuthUser?> {
            return arrayOfNulls(size = size)
        }

        override fun createFromParcel(parcel: Parcel) = AuthUser(
            id = parcel.readString()!!,
            accessLevel = parcel.readInt(),
            facebookId = parcel.readString(),
            isFacebookLogin = parcel.readInt() != 0,
            hasPassword = parcel.readInt() != 0,
            sguuid = parcel.readSerializable() as UUID?,
            firstName = parcel.readString(),
            lastName = parcel.readString(),
            city = parcel.readString(),
            state = parcel.readString(),
            displayLocation = parcel.readString(),
            postalCode = parcel.readString(),
            country = parcel.readString(),
            email = parcel.readString()!!,
            username = parcel.readString(),
            profileImage = parcel.readString(),
            phoneNumber = parcel.readString(),
            location = if (parcel.readInt() == 0) null else AuthUserLocation.CREATOR.createFromParcel(parcel),
            emailPreferences = if (parcel.readInt() == 0) null else EmailPreferences.CREATOR.createFromParcel(parcel),
            promoCode = parcel.readString(),
            verifiedContactMethods = parcelableCreator<VerifiedContactMethods>().createFromParcel(parcel),
            twoFA = if (parcel.readInt() == 0) null else TwoFA.CREATOR.createFromParcel(parcel),
            referrals = Referrals.CREATOR.createFromParcel(parcel),
            open = if (parcel.readInt() == 0) null else Open.CREATOR.createFromParcel(parcel),
            needsSignup = parcel.readInt() != 0
        )
    }

    // 0 declares that the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The order of the writes below defines the parcel layout that Creator.createFromParcel reads.
    override fun writeToParcel(outParcel: Parcel, flags: Int) {
        outParcel.writeString(id)
        outParcel.writeInt(accessLevel)
        outParcel.writeString(facebookId)
        outParcel.writeInt(if (isFacebookLogin) 1 else 0)
        outParcel.writeInt(if (hasPassword) 1 else 0)
        // The UUID goes through Java serialization, and null is allowed. The reader casts the
        // result back to UUID?.
        outParcel.writeSerializable(sguuid)
        outParcel.writeString(firstName)
        outParcel.writeString(lastName)
        outParcel.writeString(city)
        outParcel.writeString(state)
        outParcel.writeString(displayLocation)
        outParcel.writeString(postalCode)
        outParcel.writeString(country)
        outParcel.writeString(email)
        outParcel.writeString(username)
        outParcel.writeString(profileImage)
        outParcel.writeString(phoneNumber)

        // Presence flag pattern: a null location writes only 0, and a set one writes 1 followed by
        // its own fields, which is a flag and value for each coordinate.
        if (location == null) {
            outParcel.writeInt(0)
        } else {
            outParcel.writeInt(1)
            // The !! is needed because location is a var property, so Kotlin cannot smart-cast it
            // after the null check.
            location!!.writeToParcel(outParcel, flags)
        }

        if (emailPreferences == null) {
            outParcel.writeInt(0)
        } else {
            outParcel.writeInt(1)
            emailPreferences!!.writeToParcel(outParcel, flags)
        }

        outParcel.writeString(promoCode)

        // Written without a flag because the property is non-null, which matches the unconditional
        // read in Creator.
        verifiedContactMethods.writeToParcel(outParcel, flags)

        if (twoFA == null) {
            outParcel.writeInt(0)
        } else {
            outParcel.writeInt(1)
            twoFA!!.writeToParcel(outParcel, flags)
        }

        // Like verifiedContactMethods, referrals is non-null and has no presence flag.
        referrals.writeToParcel(outParcel, flags)

        if (open == null) {
            outParcel.writeInt(0)
        } else {
            outParcel.writeInt(1)
            open!!.writeToParcel(outParcel, flags)
        }

        // needsSignup is the last field, so it is the last int the reader takes.
        outParcel.writeInt(if (needsSignup) 1 else 0)
    }

    // Each preference is nullable but defaults to false, so null appears only when JSON sends an
    // explicit null or a parcel carries a 0 flag.
    @Serializable
    data class EmailPreferences(
        @SerialName("event_alerts")
        var eventAlerts: Boolean? = false,
        @SerialName("ticket_alerts")
        var ticketAlerts: Boolean? = false,
        @SerialName("product_news")
        var productNews: Boolean? = false,
        @SerialName("galrotro_spotlight")
        var galrotroSpotlight: Boolean? = false,
    ) : Parcelable {
        class Creator : Parcelable.Creator<EmailPreferences> {
            override fun newArray(size: Int): Array<EmailPreferences?> {
                return arrayOfNulls(size)
            }

            /**
             * Each preference takes one or two ints. false writes 1,0, true writes 1,1, and null
             * writes only 0. The if expression reads the value int only after a 1 flag, which
             * keeps the parcel position aligned.
             */
            override fun createFromParcel(parcel: Parcel) = EmailPreferences(
                eventAlerts = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                ticketAlerts = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                productNews = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                galrotroSpotlight = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The four preferences are written in the same order in which the Creator reads them.
         */
        override fun writeToParcel(p0: Parcel, p1: Int) {
            if (eventAlerts == null) {
                p0.writeInt(0)
            } else {
                p0.writeInt(1)
                p0.writeInt(if (eventAlerts!!) 1 else 0)
            }

            if (ticketAlerts == null) {
                p0.writeInt(0)
            } else {
                p0.writeInt(1)
                p0.writeInt(if (ticketAlerts!!) 1 else 0)
            }

            if (productNews == null) {
                p0.writeInt(0)
            } else {
                p0.writeInt(1)
                p0.writeInt(if (productNews!!) 1 else 0)
            }

            if (galrotroSpotlight == null) {
                p0.writeInt(0)
            } else {
                p0.writeInt(1)
                p0.writeInt(if (galrotroSpotlight!!) 1 else 0)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<EmailPreferences> = Creator()
        }
    }

    // Coordinates default to 0.0 and become null only from an explicit JSON null or a 0 flag in a
    // parcel. Each coordinate is parceled as a flag followed by a double when present.
    @Serializable
    data class AuthUserLocation(var lat: Double? = 0.0, var lon: Double? = 0.0) : Parcelable {
        class Creator : Parcelable.Creator<AuthUserLocation> {
            override fun newArray(size: Int): Array<AuthUserLocation?> {
                return arrayOfNulls(size)
            }

            /**
             * The lat flag and value are consumed entirely before the lon flag is read, which
             * mirrors the write order.
             */
            override fun createFromParcel(parcel: Parcel) = AuthUserLocation(
                lat = if (parcel.readInt() == 0) null else parcel.readDouble(),
                lon = if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        /**
         * No special objects such as file descriptors are written.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(p0: Parcel, p1: Int) {
            if (lat == null) {
                p0.writeInt(0)
            } else {
                p0.writeInt(1)
                p0.writeDouble(lat!!)
            }

            if (lon == null) {
                p0.writeInt(0)
            } else {
                p0.writeInt(1)
                p0.writeDouble(lon!!)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AuthUserLocation> = Creator()
        }
    }

    // The user's open domains, parceled as a count followed by each domain in list order.
    @Serializable
    data class Open(
        val domains: List<SgoDomain> = listOf()
    ) : Parcelable {
        class Creator : Parcelable.Creator<Open> {
            override fun newArray(size: Int): Array<Open?> {
                return arrayOfNulls(size = size)
            }

            override fun createFromParcel(parcel: Parcel): Open {
                // The count written by writeToParcel says how many SgoDomain records follow. A
                // count of 0 gives an empty list and reads nothing further.
                val size = parcel.readInt()
                // List(size) runs the lambda once per index in ascending order, and each call
                // consumes one domain from the parcel, so the original order is restored.
                val list = List(size) {
                    SgoDomain.CREATOR.createFromParcel(parcel)
                }

                return Open(list)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The size has to go first so the reader knows how many domain records to consume.
            dest.writeInt(domains.size)
            domains.forEach { domain ->
                domain.writeToParcel(dest, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Open> = Creator()
        }
    }

    // Every string property is non-null and has no default, so these keys must be present when
    // decoding JSON. Only hasSubscription may be omitted, and it defaults to false.
    @Serializable
    data class SgoDomain(
        var id: String,
        var slug: String,
        var name: String,
        var url: String,
        @SerialName("image_url")
        var imageUrl: String,
        @SerialName("has_subscription")
        var hasSubscription: Boolean = false
    ) : Parcelable {
        class Creator : Parcelable.Creator<SgoDomain> {
            override fun newArray(size: Int): Array<SgoDomain?> {
                return arrayOfNulls(size = size)
            }

            /**
             * The !! reads match writeToParcel, which always writes the five non-null strings
             * before the subscription int.
             */
            override fun createFromParcel(parcel: Parcel): SgoDomain {
                return SgoDomain(
                    id = parcel.readString()!!,
                    slug = parcel.readString()!!,
                    name = parcel.readString()!!,
                    url = parcel.readString()!!,
                    imageUrl = parcel.readString()!!,
                    hasSubscription = parcel.readInt() != 0
                )
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The field order here is the exact order that Creator.createFromParcel reads.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(slug)
            dest.writeString(name)
            dest.writeString(url)
            dest.writeString(imageUrl)
            dest.writeInt(if (hasSubscription) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SgoDomain> = Creator()
        }
    }

    // Two-factor data. active is decoded with BooleanAsIntSerializer, and mode is parceled by its
    // enum constant name behind a presence flag.
    @Serializable
    data class TwoFA(
        @Serializable(with = BooleanAsIntSerializer::class)
        var active: Boolean = false,
        var mode: TwoFactorAuthMode? = null,
        @SerialName("backup_code_first_four")
        var backupCodeFirstFour: String? = null
    ) : Parcelable {
        class Creator : Parcelable.Creator<TwoFA> {
            override fun newArray(size: Int): Array<TwoFA?> {
                return arrayOfNulls(size = size)
            }

            /**
             * The mode is rebuilt with valueOf from the name written by writeToParcel. valueOf
             * throws IllegalArgumentException if the string matches no TwoFactorAuthMode constant.
             */
            override fun createFromParcel(parcel: Parcel) = TwoFA(
                active = parcel.readInt() != 0,
                mode = if (parcel.readInt() == 0) null else TwoFactorAuthMode.valueOf(parcel.readString()!!),
                backupCodeFirstFour = parcel.readString()
            )
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Order: active as an int, then the mode flag with the name when present, then
         * backupCodeFirstFour, which may be null.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (active) 1 else 0)

            if (mode == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // The constant name is written rather than the ordinal, so reordering the enum's
                // constants does not change how a parcel is read.
                dest.writeString(mode!!.name)
            }

            dest.writeString(backupCodeFirstFour)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TwoFA> = Creator()
        }
    }

    // The properties here are val, so the null check on bonuses in writeToParcel allows a smart
    // cast without !!.
    @Serializable
    data class Referrals(
        @SerialName("redemption_url")
        val redemptionUrl: String? = null,
        val bonuses: ReferralBonuses? = null
    ) : Parcelable {
        class Creator : Parcelable.Creator<Referrals> {
            override fun newArray(size: Int): Array<Referrals?> {
                return arrayOfNulls(size = size)
            }

            /**
             * redemptionUrl comes first as a nullable string, and then the bonuses flag is read.
             */
            override fun createFromParcel(parcel: Parcel): Referrals {
                return Referrals(
                    redemptionUrl = parcel.readString(),
                    bonuses = if (parcel.readInt() == 0) null else ReferralBonuses.CREATOR.createFromParcel(parcel)
                )
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(redemptionUrl)

            if (bonuses == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // The smart cast applies because bonuses is a val checked just above.
                bonuses.writeToParcel(dest, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Referrals> = Creator()
        }
    }

    // Two optional bonuses, each parceled behind its own presence flag: advocate first, then
    // prospect.
    @Serializable
    data class ReferralBonuses(
        val advocate: ReferralBonus? = null,
        val prospect: ReferralBonus? = null
    ) : Parcelable {
        class Creator : Parcelable.Creator<ReferralBonuses> {
            override fun newArray(size: Int): Array<ReferralBonuses?> {
                return arrayOfNulls(size = size)
            }

            /**
             * The advocate flag and its nested record are consumed fully before the prospect flag
             * is read.
             */
            override fun createFromParcel(parcel: Parcel): ReferralBonuses {
                return ReferralBonuses(
                    advocate = if (parcel.readInt() == 0) null else ReferralBonus.CREATOR.createFromParcel(parcel),
                    prospect = if (parcel.readInt() == 0) null else ReferralBonus.CREATOR.createFromParcel(parcel)
                )
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * As in Referrals, these val properties smart-cast after the null check, so !! is not
         * needed.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (advocate == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                advocate.writeToParcel(dest, flags)
            }

            if (prospect == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                prospect.writeToParcel(dest, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ReferralBonuses> = Creator()
        }
    }

    // discount is marked @Contextual, so its BigDecimal serializer must come from the
    // SerializersModule of the Json instance used to decode it. In a parcel the discount goes
    // through Java serialization.
    @Serializable
    data class ReferralBonus(
        @SerialName("discount_type")
        var discountType: PromoCode.Companion.DiscountType? = null,
        @Contextual
        var discount: BigDecimal? = null
    ) : Parcelable {
        class Creator : Parcelable.Creator<ReferralBonus> {
            override fun newArray(size: Int): Array<ReferralBonus?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): ReferralBonus {
                // The discount type is read as a flag and then an enum name. The name has to be
                // consumed before the serialized discount that follows it.
                val discountType = if (parcel.readInt() == 0) {
                    null
                } else {
                    PromoCode.Companion.DiscountType.valueOf(parcel.readString()!!)
                }

                return ReferralBonus(
                    discountType = discountType,
                    discount = parcel.readSerializable() as BigDecimal?
                )
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Write order: the discountType flag and name, then the discount object.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (discountType == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeString(discountType!!.name)
            }

            // No presence flag is written, because writeSerializable itself accepts null and
            // readSerializable returns it.
            dest.writeSerializable(discount)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ReferralBonus> = Creator()
        }
    }

    // CREATOR is AuthUser's static entry point for Android unparceling.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthUser> = Creator()

        /**
         * Built from constructor defaults alone: empty id and email, access level 0, all optional
         * data null, and default VerifiedContactMethods and Referrals.
         */
        val LOGGED_OUT = AuthUser()
    }
}
