/*
 * Describes a primary-market link with a logo, provider and url, and is Parcelable so it can be
 * passed between Android components. The display name is private, so reads go through
 * getDisplayName, which prefers a per-provider override from PrimaryMarketDisplayNameHook. The
 * parcel still carries the raw server value, so the overrides are applied again after
 * unparcelling.
 */
package com.galrotro.maps.model.listing

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.listing.hooks.PrimaryMarketDisplayNameHook

data class PrimaryLink(
	@SerializedName("display_name")
	private var displayName: String? = null,
	var logo: String? = null,
	var provider: String? = null,
	var url: String? = null
) : Parcelable {

	// A known provider's display name comes from the hook's overrides instead of the server value
	fun getDisplayName(): String? {
		val displayNameOverrides = PrimaryMarketDisplayNameHook.displayNameOverrides
		return if (displayNameOverrides.containsKey(provider)) {
			displayNameOverrides[provider!!]
		} else {
			displayName
		}
	}

	companion object CREATOR : Parcelable.Creator<PrimaryLink> {
		override fun createFromParcel(parcel: Parcel): PrimaryLink {
			// Arguments are read in the order displayName, logo, provider, url, which matches the
			// write order in writeToParcel.
			return PrimaryLink(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<PrimaryLink?> {
			return arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(displayName)
		parcel.writeString(logo)
		parcel.writeString(provider)
		parcel.writeString(url)
	}
}
