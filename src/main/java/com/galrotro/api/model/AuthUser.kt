/*
 * Holds a signed-in user's account profile as a Gson-mapped, parcelable data class, with nested
 * types for location, email preferences, two-factor state, referral bonuses and open domains. JSON
 * keys bind through SerializedName where they differ from the property names, and the other fields
 * bind by name. Derived getters compute the default photo, whether a Facebook id is present, and
 * which open domains carry a subscription. A single shared all-defaults instance represents the
 * signed-out state.
 */
package com.galrotro.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.auth.TwoFAMode
import com.galrotro.api.model.promocodes.PromoCode
import com.galrotro.domain.common.model.user.UserAvatar
import java.math.BigDecimal
import java.util.UUID
import kotlinx.parcelize.Parcelize
import kotlin.jvm.JvmField

@Parcelize
data class AuthUser(
    @JvmField var id: Int = 0,
    @SerializedName("access_level") @JvmField var accessLevel: Int = 0,
    @SerializedName("fb_id") @JvmField var facebookId: String? = null,
    @SerializedName("fb_is_login_credential") @JvmField var isFacebookLogin: Boolean = false,
    @SerializedName("has_password") @JvmField var hasPassword: Boolean = false,
    @JvmField var sguuid: UUID? = null,
    @SerializedName("first_name") override var firstName: String? = null,
    @SerializedName("last_name") override var lastName: String? = null,
    @JvmField var city: String? = null,
    @JvmField var state: String? = null,
    @SerializedName("display_location") @JvmField var displayLocation: String? = null,
    @SerializedName("zip_code") @JvmField var postalCode: String? = null,
    @JvmField var country: String? = null,
    @JvmField var email: String? = null,
    @JvmField var username: String? = null,
    @SerializedName("profile_image_url") @JvmField var profileImage: String? = null,
    @SerializedName("mobile_phone") @JvmField var phoneNumber: String? = null,
    @JvmField var location: AuthUserLocation? = null,
    @SerializedName("email_preferences") @JvmField var emailPreferences: EmailPreferences? = null,
    @SerializedName("promocode") @JvmField var promoCode: String? = null,
    @SerializedName("verified_contact_methods") @JvmField var verifiedContactMethods: VerifiedContactMethods? = null,
    @SerializedName("two_fa") @JvmField var twoFA: TwoFA? = null,
    @JvmField var referrals: Referrals = Referrals(),
    @JvmField var open: Open? = null
) : Parcelable, UserAvatar {

    // An empty profileImage counts as no photo, so "" becomes null and callers only need a null
    // check.
    override val defaultPhoto: String?
        get() {
            // Reads the mutable field once into a local, so the emptiness check and the returned
            // value see the same string.
            val profileImage: String? = profileImage
            return if (!profileImage.isNullOrEmpty()) profileImage else null
        }

    // Yields an empty list when open is null or no domain has hasSubscription set; for domains a
    // (true) and b (false) the result is [a].
    fun openDomainsWithSubscription(): List<SgoDomain> = open?.domains
        ?.filter { domain -> domain.hasSubscription }
        ?: emptyList()

    fun hasOpenDomainsWithSubscription() = openDomainsWithSubscription().isNotEmpty()

    // True only for a non-null, non-empty facebookId, which is independent of the isFacebookLogin
    // flag.
    val isFacebookUser: Boolean
        get() = !facebookId.isNullOrEmpty()

    // Both coordinates default to 0.0 rather than null when built without arguments.
    @Parcelize
    data class AuthUserLocation(
        @JvmField var lat: Double? = 0.0,
        @JvmField var lon: Double? = 0.0
    ) : Parcelable

    @Parcelize
    data class EmailPreferences(
        @SerializedName("event_alerts") @JvmField var eventAlerts: Boolean? = false,
        @SerializedName("ticket_alerts") @JvmField var ticketAlerts: Boolean? = false,
        @SerializedName("product_news") @JvmField var productNews: Boolean? = false,
        @SerializedName("galrotro_spotlight") @JvmField var galrotroSpotlight: Boolean? = false
    ) : Parcelable

    @Parcelize
    data class TwoFA(@JvmField var active: Boolean? = false, @JvmField var mode: TwoFAMode? = null, @SerializedName("backup_code_first_four") @JvmField var backupCodeFirstFour: String? = null) : Parcelable

    @Parcelize
    data class Referrals(@SerializedName("redemption_url") @JvmField val redemptionUrl:String? = null, @JvmField val bonuses: ReferralBonuses? = null) : Parcelable

    @Parcelize
    data class ReferralBonuses(@JvmField val advocate: ReferralBonus? = null, @JvmField val prospect: ReferralBonus? = null) : Parcelable

    @Parcelize
    data class ReferralBonus(@SerializedName("discount_type") @JvmField var discountType: PromoCode.Companion.DiscountType? = null, @JvmField var discount: BigDecimal? = null) : Parcelable

    // Defaults to an empty domains list, so openDomainsWithSubscription can filter it without a
    // null check.
    @Parcelize
    data class Open(@JvmField val domains: List<SgoDomain> = emptyList()) : Parcelable

    // Every property is non-null with no default, so building one in Kotlin needs all six values;
    // hasSubscription is the field the subscription filter reads.
    @Parcelize
    data class SgoDomain(
        @JvmField var id: String,
        @JvmField var slug: String,
        @JvmField var name: String,
        @JvmField var url: String,
        @SerializedName("image_url") @JvmField var imageUrl: String,
        @SerializedName("has_subscription") @JvmField var hasSubscription: Boolean
    ) : Parcelable

    companion object {
        /**
         * Every field is at its default: id 0, referrals an empty Referrals, and the rest null or
         * false.
         */
        val LOGGED_OUT: AuthUser = AuthUser()
    }
}
