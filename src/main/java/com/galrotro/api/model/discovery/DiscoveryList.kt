/*
 * Serializes a discovery list two ways: kotlinx.serialization maps its JSON keys, while
 * writeToParcel and Creator.createFromParcel carry the same fields through an Android Parcel. Both
 * parcel sides must write and read the fields in the same order. Every construction, including
 * copy and unparceling, runs init, so content always holds fresh item copies.
 */
package com.galrotro.api.model.discovery

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.discovery.content.DiscoveryContent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DiscoveryList(
	var id: String?,
	var tag: String?,
	@SerialName("display_info") var displayInfo: DiscoveryDisplayInfo? = DiscoveryDisplayInfo(),
	var contentId: Long?,
	@SerialName("is_group") var isGroup: Boolean,
	var url: String?,
	@SerialName("group_url") var groupUrl: String?,
	@SerialName("version_id") var versionId: Long?,
	@SerialName("allowed_options") var allowedOptions: List<DiscoveryListOption>? = mutableListOf(),
	var content: MutableList<DiscoveryContent>? = mutableListOf()
) : Parcelable {
	init {
		// Each item is copied so the list never shares content instances; a null list becomes empty.
		content = content?.map {
			it.makeCopy()
		}.orEmpty().toMutableList()
	}

	fun makeCopy(): DiscoveryList {
		// Because copy() goes through the primary constructor, init runs again, so the result gets
		// its own content items while other fields, such as allowedOptions and displayInfo, remain
		// shared references.
		return copy()
	}

	override fun describeContents(): Int = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(id)
		dest.writeString(tag)
		// Each nullable field is preceded by a presence int, 0 for null and 1 otherwise; Creator
		// reads the same sequence, so any change in order here must be mirrored there.
		if (displayInfo == null) dest.writeInt(0) else {
			dest.writeInt(1)
			displayInfo!!.writeToParcel(dest, flags)
		}
		if (contentId == null) dest.writeInt(0) else {
			dest.writeInt(1)
			dest.writeLong(contentId!!)
		}
		// isGroup is non-null, so it takes a single int with no presence flag.
		dest.writeInt(if (isGroup) 1 else 0)
		dest.writeString(url)
		dest.writeString(groupUrl)
		if (versionId == null) dest.writeInt(0) else {
			dest.writeInt(1)
			dest.writeLong(versionId!!)
		}
		if (allowedOptions == null) dest.writeInt(0) else {
			dest.writeInt(1)
			// Options go out as a count followed by each name, which Creator turns back into
			// values with valueOf.
			dest.writeInt(allowedOptions!!.size)
			allowedOptions!!.forEach {
				dest.writeString(it.name)
			}
		}
		if (content == null) dest.writeInt(0) else {
			dest.writeInt(1)
			dest.writeInt(content!!.size)
			content!!.forEach {
				dest.writeParcelable(it, flags)
			}
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<DiscoveryList> = Creator()
	}

	class Creator : Parcelable.Creator<DiscoveryList> {
		override fun createFromParcel(parcel: Parcel): DiscoveryList {
			val id = parcel.readString()
			val tag = parcel.readString()
			val displayInfo =
				if (parcel.readInt() == 0) null
				else DiscoveryDisplayInfo.CREATOR.createFromParcel(parcel)
			val contentId = if (parcel.readInt() == 0) null else parcel.readLong()
			val isGroup = parcel.readInt() != 0
			val url = parcel.readString()
			val groupUrl = parcel.readString()
			val versionId = if (parcel.readInt() == 0) null else parcel.readLong()
			val allowedOptions =
				if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
					DiscoveryListOption.valueOf(parcel.readString()!!)
				}
			val content =
				if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
					parcel.readParcelable<DiscoveryContent>(DiscoveryList::class.java.classLoader)!!
				}
			// Passing content through the constructor runs init, which copies every unparceled
			// item once more.
			return DiscoveryList(
				id, tag, displayInfo, contentId, isGroup, url, groupUrl, versionId,
				allowedOptions, content)
		}

		override fun newArray(size: Int) = arrayOfNulls<DiscoveryList>(size)
	}
}
