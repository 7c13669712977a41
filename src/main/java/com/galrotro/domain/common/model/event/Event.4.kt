package com.galrotro.domain.common.model.event

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.Link
import com.galrotro.domain.common.model.ListingStats
import com.galrotro.domain.common.model.Map
import com.galrotro.domain.common.model.SimilarEvents
import com.galrotro.domain.common.model.Taxonomy
import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.domain.common.model.social.SocialData
import com.galrotro.domain.common.model.venue.Venue
import com.galrotro.domain.common.model.venue.config.VenueConfig
import java.util.Date
import kotlinx.serialization.Serializable

/**
 * Adding or reordering a constructor property means updating hashCode, toString and writeToParcel
 * by hand, plus whatever reads the parcel back.
 */
@Serializable
data class Event(
    @JvmField var id: Long,
    @JvmField var title: String,
    var shortTitle: String?,
    var type: String?,
    var taxonomies: List<Taxonomy>,
    @JvmField var url: String,
    var score: Double,
    var datetimeUTC: Date?,
    override var isDateTbd: Boolean,
    override var isTimeTbd: Boolean,
    override var isDateAndTimeTbd: Boolean,
    var venue: Venue?,
    val venueConfig: VenueConfig?,
    var performers: List<Performer>?,
    var map: Map?,
    var isGeneralAdmission: Boolean,
    var links: List<Link>?,
    @JvmField var stats: ListingStats,
    override var dateTimeLocal: Date?,
    @JvmField var near: Boolean,
    @JvmField var announceDate: Date?,
    @JvmField var announcements: Announcements?,
    @JvmField var visibleUntilUtc: Date?,
    @JvmField var similarEvents: SimilarEvents?,
    @JvmField var isOpenEvent: Boolean,
    @JvmField var socialDataList: List<SocialData>?,
    @JvmField val promotion: Promotion?,
    val isHybrid: Boolean,
    val displayConfig: EventDisplayConfig,
    val tags: List<EventTag>,
    val playoffs: Playoffs?,
) : Parcelable, EventDateTimeProvider {

    /**
     * copy() is shallow. The new Event gets its own property slots, but lists and nested objects
     * are shared with the original.
     */
    fun makeCopy(): Event = copy()

    /**
     * Each property is folded in with the 31-multiplier scheme, with null counting as 0 and
     * overflow wrapping silently. Most properties are var, so changing one after the event is used
     * as a key in a hash-based set or map leaves it in the wrong bucket.
     */
    public override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + (shortTitle?.hashCode() ?: 0)
        result = result * 31 + (type?.hashCode() ?: 0)
        result = result * 31 + taxonomies.hashCode()
        result = result * 31 + url.hashCode()
        result = result * 31 + score.hashCode()
        result = result * 31 + (datetimeUTC?.hashCode() ?: 0)
        result = result * 31 + isDateTbd.hashCode()
        result = result * 31 + isTimeTbd.hashCode()
        result = result * 31 + isDateAndTimeTbd.hashCode()
        result = result * 31 + (venue?.hashCode() ?: 0)
        result = result * 31 + (venueConfig?.hashCode() ?: 0)
        result = result * 31 + (performers?.hashCode() ?: 0)
        result = result * 31 + (map?.hashCode() ?: 0)
        result = result * 31 + isGeneralAdmission.hashCode()
        result = result * 31 + (links?.hashCode() ?: 0)
        result = result * 31 + stats.hashCode()
        result = result * 31 + (dateTimeLocal?.hashCode() ?: 0)
        result = result * 31 + near.hashCode()
        result = result * 31 + (announceDate?.hashCode() ?: 0)
        result = result * 31 + (announcements?.hashCode() ?: 0)
        result = result * 31 + (visibleUntilUtc?.hashCode() ?: 0)
        result = result * 31 + (similarEvents?.hashCode() ?: 0)
        result = result * 31 + isOpenEvent.hashCode()
        result = result * 31 + (socialDataList?.hashCode() ?: 0)
        result = result * 31 + (promotion?.hashCode() ?: 0)
        result = result * 31 + isHybrid.hashCode()
        result = result * 31 + displayConfig.hashCode()
        result = result * 31 + tags.hashCode()
        result = result * 31 + (playoffs?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every property in declaration order, and nested values use their own toString.
     */
    public override fun toString(): String {
        val sb = StringBuilder()
        sb.append("Event(id=")
        sb.append(id)
        sb.append(", title=")
        sb.append(title)
        sb.append(", shortTitle=")
        sb.append(shortTitle)
        sb.append(", type=")
        sb.append(type)
        sb.append(", taxonomies=")
        sb.append(taxonomies)
        sb.append(", url=")
        sb.append(url)
        sb.append(", score=")
        sb.append(score)
        sb.append(", datetimeUTC=")
        sb.append(datetimeUTC)
        sb.append(", isDateTbd=")
        sb.append(isDateTbd)
        sb.append(", isTimeTbd=")
        sb.append(isTimeTbd)
        sb.append(", isDateAndTimeTbd=")
        sb.append(isDateAndTimeTbd)
        sb.append(", venue=")
        sb.append(venue)
        sb.append(", venueConfig=")
        sb.append(venueConfig)
        sb.append(", performers=")
        sb.append(performers)
        sb.append(", map=")
        sb.append(map)
        sb.append(", isGeneralAdmission=")
        sb.append(isGeneralAdmission)
        sb.append(", links=")
        sb.append(links)
        sb.append(", stats=")
        sb.append(stats)
        sb.append(", dateTimeLocal=")
        sb.append(dateTimeLocal)
        sb.append(", near=")
        sb.append(near)
        sb.append(", announceDate=")
        sb.append(announceDate)
        sb.append(", announcements=")
        sb.append(announcements)
        sb.append(", visibleUntilUtc=")
        sb.append(visibleUntilUtc)
        sb.append(", similarEvents=")
        sb.append(similarEvents)
        sb.append(", isOpenEvent=")
        sb.append(isOpenEvent)
        sb.append(", socialDataList=")
        sb.append(socialDataList)
        sb.append(", promotion=")
        sb.append(promotion)
        sb.append(", isHybrid=")
        sb.append(isHybrid)
        sb.append(", displayConfig=")
        sb.append(displayConfig)
        sb.append(", tags=")
        sb.append(tags)
        sb.append(", playoffs=")
        sb.append(playoffs)
        sb.append(")")
        return sb.toString()
    }

    /**
     * The write order is the parcel format. The reader must consume the same fields in the same
     * order, including each presence flag and list size, or every later field is read misaligned.
     */
    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(title)
        dest.writeString(shortTitle)
        dest.writeString(type)
        // Non-null lists carry only a size prefix. An empty list writes 0 and no elements.
        dest.writeInt(taxonomies.size)
        taxonomies.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeString(url)
        dest.writeDouble(score)
        // writeSerializable accepts null, so the date fields need no presence flag.
        dest.writeSerializable(datetimeUTC)
        // Booleans are stored as ints, 1 for true and 0 for false.
        dest.writeInt(if (isDateTbd) 1 else 0)
        dest.writeInt(if (isTimeTbd) 1 else 0)
        dest.writeInt(if (isDateAndTimeTbd) 1 else 0)
        // Nullable values are prefixed with a 0/1 presence flag
        val venue = this.venue
        if (venue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            venue.writeToParcel(dest, flags)
        }
        // Mutable properties are copied to a local first so the null check can smart-cast.
        // promotion and playoffs are vals and are used directly.
        val venueConfig = this.venueConfig
        if (venueConfig == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            venueConfig.writeToParcel(dest, flags)
        }
        val performers = this.performers
        if (performers == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Nullable lists write the presence flag before the size, which keeps a null list and
            // an empty list distinct (0 versus 1 then 0).
            dest.writeInt(performers.size)
            performers.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        val map = this.map
        if (map == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            map.writeToParcel(dest, flags)
        }
        dest.writeInt(if (isGeneralAdmission) 1 else 0)
        val links = this.links
        if (links == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(links.size)
            links.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        stats.writeToParcel(dest, flags)
        dest.writeSerializable(dateTimeLocal)
        dest.writeInt(if (near) 1 else 0)
        dest.writeSerializable(announceDate)
        val announcements = this.announcements
        if (announcements == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            announcements.writeToParcel(dest, flags)
        }
        dest.writeSerializable(visibleUntilUtc)
        val similarEvents = this.similarEvents
        if (similarEvents == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            similarEvents.writeToParcel(dest, flags)
        }
        dest.writeInt(if (isOpenEvent) 1 else 0)
        val socialDataList = this.socialDataList
        if (socialDataList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(socialDataList.size)
            socialDataList.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (promotion == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            promotion.writeToParcel(dest, flags)
        }
        dest.writeInt(if (isHybrid) 1 else 0)
        displayConfig.writeToParcel(dest, flags)
        // Each tag is stored only as its name string, so the reader has to map that string back to
        // a tag.
        dest.writeInt(tags.size)
        tags.forEach {
            dest.writeString(it.name)
        }
        // playoffs is the last field, so returning after the 0 flag ends this event's parcel data.
        if (playoffs == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        playoffs.writeToParcel(dest, flags)
    }

}
