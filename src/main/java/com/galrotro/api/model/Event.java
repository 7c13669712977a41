/*
 * Holds one event as read from JSON by Gson and carries it between Android components as a
 * Parcelable. Gson fills the fields by their serialized names, and the two UTC dates go through
 * UtcIso8601DateTypeAdapter. The resolved taxonomy, the primary performer and the image URLs are
 * worked out on the first getter call and kept in fields, so changes made to the performer or
 * taxonomy lists after that call are not reflected. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them, with each date sent as epoch millis and -1 for
 * null. compareTo orders events by title alone, separately from equals.
 */
package com.galrotro.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.galrotro.api.gson.UtcIso8601DateTypeAdapter;
import com.galrotro.domain.common.model.Link;
import com.galrotro.domain.common.model.ListingStats;
import com.galrotro.domain.common.model.Map;
import com.galrotro.domain.common.model.SimilarEvents;
import com.galrotro.domain.common.model.Taxonomy;
import com.galrotro.domain.common.model.performer.Performer;
import com.galrotro.domain.common.model.performer.PerformerKt;
import com.galrotro.domain.common.model.venue.Venue;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class Event implements Parcelable, Comparable<Event> {

    public String title;
    @SerializedName("announce_date")
    public Date announceDate;
    @JsonAdapter(UtcIso8601DateTypeAdapter.class)
    @SerializedName("visible_until_utc")
    public Date visibleUntilUtc;
    /**
     * Starts as an empty ListingStats. When Gson builds the object through the no-arg constructor,
     * this default stays if the JSON has no stats key.
     */
    public ListingStats stats = new ListingStats();
    @SerializedName("similar_events")
    public SimilarEvents similarEvents;
    public long id;
    /**
     * getTaxonomy fills this in. If no taxonomy entry matches, it stays -1, so the search runs
     * again on every call. The value is also parceled, so a resolved id survives a parcel round
     * trip.
     */
    private long taxonomy = -1; //cache, -1 while not resolved
    private String short_title;
    private String type;
    /**
     * The performer, link and taxonomy lists default to empty so the loops in getTaxonomy and
     * getPrimaryPerformer do not meet null when the JSON omits the key.
     */
    private List<Taxonomy> taxonomies = new ArrayList<Taxonomy>();
    private String url;
    @JsonAdapter(UtcIso8601DateTypeAdapter.class)
    private Date datetime_utc;

    private List<Performer> performers = new ArrayList<Performer>();
    private List<Link> links = new ArrayList<Link>();
    /**
     * Transient, so Gson skips it and writeToParcel does not write it. After unparceling it is
     * found again on first use.
     */
    private transient Performer primaryPerformer;//cache

    private transient String image; //cache
    private transient String ipadHeader;//cache
    private transient String phoneImage;//cache
    private transient String hugeImage;//cache
    private transient String padMiniImage;//cache
    private Map map;
    private Venue venue;

    private double score;
    private boolean date_tbd;
    private boolean time_tbd;
    private boolean datetime_tbd;
    @SerializedName("concierge_available")
    private boolean conciergeAvailable;
    private boolean general_admission;
    private Date datetime_local;
    private boolean near;
    private String padEventModal;

    public Event() {
    }

    /**
     * Reads must follow writeToParcel's order field for field. A field added to one method must be
     * added at the same position in the other.
     */
    protected Event(Parcel in) {
        id = in.readLong();
        title = in.readString();
        short_title = in.readString();
        type = in.readString();
        taxonomies = in.createTypedArrayList(Taxonomy.CREATOR);
        url = in.readString();
        score = in.readDouble();
        long tmpDatetime_utc = in.readLong();
        // -1 is the marker writeToParcel uses for a null date.
        datetime_utc = tmpDatetime_utc == -1 ? null : new Date(tmpDatetime_utc);
        date_tbd = in.readByte() != 0;
        time_tbd = in.readByte() != 0;
        datetime_tbd = in.readByte() != 0;
        conciergeAvailable = in.readByte() != 0;
        venue = in.readParcelable(Venue.class.getClassLoader());
        performers = in.createTypedArrayList(Performer.CREATOR);
        map = in.readParcelable(Map.class.getClassLoader());
        general_admission = in.readByte() != 0;
        links = in.createTypedArrayList(Link.CREATOR);
        stats = in.readParcelable(ListingStats.class.getClassLoader());
        long tmpDatetime_local = in.readLong();
        datetime_local = tmpDatetime_local == -1 ? null : new Date(tmpDatetime_local);
        near = in.readByte() != 0;
        // Restores the cached taxonomy, which may still be -1 if it was never resolved before
        // writing.
        taxonomy = in.readLong();
        long tmpAnnounceDate = in.readLong();
        announceDate = tmpAnnounceDate == -1 ? null : new Date(tmpAnnounceDate);
        long tmpVisibleUntilUtc = in.readLong();
        visibleUntilUtc = tmpVisibleUntilUtc == -1 ? null : new Date(tmpVisibleUntilUtc);
        similarEvents = in.readParcelable(SimilarEvents.class.getClassLoader());
        padEventModal = in.readString();
    }

    public final String getTitle() {
        return title;
    }

    /**
     * @return true if event taxonomy is theater, false otherwise
     */
    public final boolean isTheater() {
        // Compares against the id worked out by getTaxonomy, so the first call may scan the
        // taxonomy list.
        return getTaxonomy() == 3000000L;
    }

    /**
     * @return true if event taxonomy is concert, false otherwise
     */
    public final boolean isConcert() {
        return getTaxonomy() == 2000000L;
    }

    /**
     * Private. The image getters use it to decide whether to fall back to the other performers
     * when the primary performer has no image.
     */
    private boolean isMusicFestival() {
        return getTaxonomy() == 2010000L;
    }

    /**
     * @return true if event taxonomy is sports, false otherwise
     */
    public final boolean isSport() {
        return getTaxonomy() == 1000000L;
    }

    /**
     * Public getter for the date in local time
     *
     * @return the date in local time or null
     */
    public final Date getDateLocal() {
        // Returns a copy so callers cannot change the stored Date.
        return datetime_local == null ? null : new Date(datetime_local.getTime());
    }

    /**
     * Get the main url for the image of the event. Can be null.
     *
     * @return url for the main image
     */
    public final String getImage() {
        // Searched once and then reused. If nothing is found, the field stays null and the search
        // reruns on the next call.
        if (image == null) {
            Performer performer = getPrimaryPerformer();
            if (performer != null && performer.images != null) {
                // When the primary performer has an images object, its URL is used even if it is
                // null, and the festival fallback is not tried.
                image = performer.images.getImageUrl();
            } else if (isMusicFestival()) {
                //no primary performer image. grab first performer image
                for (Performer p : performers) {
                    if (p.images != null) {
                        image = p.images.getImageUrl();
                        break;
                    }
                }
            }
        }
        return image;
    }

    /**
     * Get the primary performer. This can be null
     *
     * @return primary performer or null
     */
    public final Performer getPrimaryPerformer() {
        // The first performer flagged primary wins. If none is flagged, null is returned and the
        // list is scanned again on each call.
        if (primaryPerformer == null) {
            for (Performer p : performers) {
                if (p.primary) {
                    primaryPerformer = p;
                    break;
                }
            }
        }
        return primaryPerformer;
    }

    /**
     * @return true if event general admission, false otherwise.
     */
    public final boolean isGeneralAdmission() {
        return general_admission;
    }

    /**
     * Get the map infomration about the event if available.
     *
     * @return map info or null.
     */
    public final Map getMap() {
        return map;
    }

    /**
     * Public getter for the date in local time
     *
     * @return the date in local time or null
     */
    public final Date getDatetimeLocal() {
        return datetime_local == null ? null : new Date(datetime_local.getTime());
    }

    /**
     * Public getter for the date in UTC time
     *
     * @return the date in UTC time or null
     */
    public final Date getDatetimeUTC() {
        return datetime_utc == null ? null : new Date(datetime_utc.getTime());
    }

    /**
     * @return true if the date tbd value is set. False otherwise.
     */
    public final boolean isDateTBD() {
        return date_tbd;
    }

    /**
     * @return true if tbd time, false otherwise.
     */
    public final boolean isTimeTBD() {
        return time_tbd;
    }

    /**
     * @return true if concierge available, false otherwise.
     */
    public final boolean isConciergeAvailable() {
        return conciergeAvailable;
    }

    public final String getShortTitle() {
        return short_title;
    }

    public final boolean isDatetimeTDB() {
        return datetime_tbd;
    }

    /**
     * Returns the live list, not a copy.
     */
    public final List<Performer> getPerformers() {
        return performers;
    }

    public final Venue getVenue() {
        return venue;
    }

    public final double getScore() {
        return score;
    }

    public final List<Taxonomy> getTaxonomies() {
        return taxonomies;
    }

    /**
     * Walks taxonomies in list order. Each entry is checked against four ids in a fixed order
     * (2010000, 1000000, 2000000, 3000000), matching on its own id or its parent id, and the first
     * match ends the loop. For example, entries [{id 5, parentId 3000000}, {id 1000000}] give
     * 3000000, because the first entry already matches. An entry {id 2010000, parentId 2000000}
     * gives 2010000, because that check comes first, so isConcert is then false.
     */
    public final long getTaxonomy() {
        if (taxonomy == -1) {
            for (Taxonomy taxonomy : taxonomies) {
                // this have some magic numbers and should be refactored.
                if (2010000L == taxonomy.id || Long.valueOf(2010000L).equals(taxonomy.parentId)) {
                    this.taxonomy = 2010000L;
                    break;
                } else if (1000000L == taxonomy.id || Long.valueOf(1000000L).equals(taxonomy.parentId)) {
                    this.taxonomy = 1000000L;
                    break;
                } else if (2000000L == taxonomy.id || Long.valueOf(2000000L).equals(taxonomy.parentId)) {
                    this.taxonomy = 2000000L;
                    break;
                } else if (3000000L == taxonomy.id || Long.valueOf(3000000L).equals(taxonomy.parentId)) {
                    this.taxonomy = 3000000L;
                    break;
                }
            }
        }
        return taxonomy;
    }

    public final String getType() {
        return type;
    }

    public final String getUrl() {
        return url;
    }

    public final ListingStats getStats() {
        return stats;
    }

    /**
     * @return The image to be used on phones
     */
    public final String getPhoneImage() {
        // Unlike getImage, the primary performer is used only if its mongo image is non-null.
        // Otherwise the festival fallback is tried.
        if (phoneImage == null) {
            Performer performer = getPrimaryPerformer();
            if (performer != null && performer.images != null && performer.images.getMongo() != null) {
                phoneImage = performer.images.getMongo();
            } else if (isMusicFestival()) {
                //no primary performer image. grab first performer image
                for (Performer p : performers) {
                    if (p.images != null && p.images.getMongo() != null) {
                        phoneImage = p.images.getMongo();
                        break;
                    }
                }
            }
        }
        return phoneImage;
    }

    /**
     * @return The image to be used on the header for the ipad. We will try to first
     * to get primary performer's header, then, for festivals, the first performer's. Can be null.
     */
    public final String getIpadHeaderImage() {
        // The result is cached once it is non-null, like the other image getters.
        if (ipadHeader == null) {
            Performer performer = getPrimaryPerformer();
            if (performer != null && performer.images != null && performer.images.getIpadMiniExplore() != null) {
                ipadHeader = performer.images.getIpadHeader();
            } else if (isMusicFestival()) {
                //no primary performer image. grab first performer image
                for (Performer p : performers) {
                    if (p.images != null && p.images.getIpadMiniExplore() != null) {
                        ipadHeader = p.images.getIpadHeader();
                        break;
                    }
                }
            }
        }
        return ipadHeader;
    }

    /**
     * Returns the lists a performer ids to be used for recommendations.
     * <p/>
     * If no festival performer ids were found, the primary performer id is returned.
     *
     * @return first 3 non-festival performer ids of a festival or the primary performer id.
     */
    public final List<Long> getPerformerRecommendationIds() {
        // Example: the primary performer is a festival and performers are [fest, A, B, C, D],
        // where only fest is a festival. The result is the ids of A, B and C. If the primary
        // performer is not a festival, or no other performer qualifies, the list holds just the
        // primary performer's id.
        List<Long> performersIds = new ArrayList<Long>();
        if (PerformerKt.isMusicFestival(getPrimaryPerformer())) {
            //we need to get the performers from the fest that are not a fest
            for (Performer p : performers) {
                if (!PerformerKt.isMusicFestival(p)) {
                    performersIds.add(p.id);
                    // Caps the list at three ids.
                    if (performersIds.size() >= 3) {
                        break;
                    }
                }
            }
        }
        if (performersIds.size() == 0) {
            performersIds.add(getPrimaryPerformer().id);
        }
        return performersIds;
    }

    /**
     * @return the tracking data for this event.
     */
    public final HashMap<String, String> getTrackingData() {
        // Builds a new map on each call. Title and type are stored as given, including null.
        HashMap<String, String> eventDetails = new HashMap<String, String>();
        //arguments/props for tracking
        eventDetails.put("eventId", String.valueOf(id));
        eventDetails.put("eventTitle", title);
        eventDetails.put("eventType", type);
        return eventDetails;
    }

    @Override
    public boolean equals(Object o) {
        // Compares every field, including the transient image and performer caches and the cached
        // taxonomy.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Event event = (Event) o;

        if (id != event.id) return false;
        if (Double.compare(event.score, score) != 0) return false;
        if (date_tbd != event.date_tbd) return false;
        if (time_tbd != event.time_tbd) return false;
        if (datetime_tbd != event.datetime_tbd) return false;
        if (conciergeAvailable != event.conciergeAvailable) return false;
        if (general_admission != event.general_admission) return false;
        if (near != event.near) return false;
        if (taxonomy != event.taxonomy) return false;
        if (title != null ? !title.equals(event.title) : event.title != null) return false;
        if (short_title != null ? !short_title.equals(event.short_title) : event.short_title != null)
            return false;
        if (type != null ? !type.equals(event.type) : event.type != null) return false;
        if (taxonomies != null ? !taxonomies.equals(event.taxonomies) : event.taxonomies != null)
            return false;
        if (url != null ? !url.equals(event.url) : event.url != null) return false;
        if (datetime_utc != null ? !datetime_utc.equals(event.datetime_utc) : event.datetime_utc != null)
            return false;
        if (venue != null ? !venue.equals(event.venue) : event.venue != null) return false;
        if (performers != null ? !performers.equals(event.performers) : event.performers != null)
            return false;
        if (primaryPerformer != null ? !primaryPerformer.equals(event.primaryPerformer) : event.primaryPerformer != null)
            return false;
        if (map != null ? !map.equals(event.map) : event.map != null) return false;
        if (image != null ? !image.equals(event.image) : event.image != null) return false;
        if (phoneImage != null ? !phoneImage.equals(event.phoneImage) : event.phoneImage != null)
            return false;
        if (hugeImage != null ? !hugeImage.equals(event.hugeImage) : event.hugeImage != null)
            return false;
        if (padMiniImage != null ? !padMiniImage.equals(event.padMiniImage) : event.padMiniImage != null)
            return false;
        if (ipadHeader != null ? !ipadHeader.equals(event.ipadHeader) : event.ipadHeader != null)
            return false;
        if (links != null ? !links.equals(event.links) : event.links != null) return false;
        if (stats != null ? !stats.equals(event.stats) : event.stats != null) return false;
        if (datetime_local != null ? !datetime_local.equals(event.datetime_local) : event.datetime_local != null)
            return false;
        if (announceDate != null ? !announceDate.equals(event.announceDate) : event.announceDate != null)
            return false;
        if (visibleUntilUtc != null ? !visibleUntilUtc.equals(event.visibleUntilUtc) : event.visibleUntilUtc != null)
            return false;
        if (similarEvents != null ? !similarEvents.equals(event.similarEvents) : event.similarEvents != null)
            return false;
        return padEventModal != null ? padEventModal.equals(event.padEventModal) : event.padEventModal == null;

    }

    @Override
    public int hashCode() {
        // Uses the same set of fields as equals, so equal events get equal hashes.
        int result = 0;
        // Folds the 64-bit id into an int by XOR-ing its high and low halves. The same folding is
        // used for score's bits and for taxonomy.
        result = 31 * result + (int) (id ^ (id >>> 32));
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (short_title != null ? short_title.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (taxonomies != null ? taxonomies.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        long temp;
        // doubleToLongBits agrees with the Double.compare check in equals, including for NaN and
        // -0.0.
        temp = Double.doubleToLongBits(score);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (datetime_utc != null ? datetime_utc.hashCode() : 0);
        result = 31 * result + (date_tbd ? 1 : 0);
        result = 31 * result + (time_tbd ? 1 : 0);
        result = 31 * result + (datetime_tbd ? 1 : 0);
        result = 31 * result + (conciergeAvailable ? 1 : 0);
        result = 31 * result + (venue != null ? venue.hashCode() : 0);
        result = 31 * result + (performers != null ? performers.hashCode() : 0);
        result = 31 * result + (primaryPerformer != null ? primaryPerformer.hashCode() : 0);
        result = 31 * result + (map != null ? map.hashCode() : 0);
        result = 31 * result + (general_admission ? 1 : 0);
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (phoneImage != null ? phoneImage.hashCode() : 0);
        result = 31 * result + (hugeImage != null ? hugeImage.hashCode() : 0);
        result = 31 * result + (padMiniImage != null ? padMiniImage.hashCode() : 0);
        result = 31 * result + (ipadHeader != null ? ipadHeader.hashCode() : 0);
        result = 31 * result + (links != null ? links.hashCode() : 0);
        result = 31 * result + (stats != null ? stats.hashCode() : 0);
        result = 31 * result + (datetime_local != null ? datetime_local.hashCode() : 0);
        result = 31 * result + (near ? 1 : 0);
        result = 31 * result + (int) (taxonomy ^ (taxonomy >>> 32));
        result = 31 * result + (announceDate != null ? announceDate.hashCode() : 0);
        result = 31 * result + (visibleUntilUtc != null ? visibleUntilUtc.hashCode() : 0);
        result = 31 * result + (similarEvents != null ? similarEvents.hashCode() : 0);
        result = 31 * result + (padEventModal != null ? padEventModal.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Event{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", short_title='" + short_title + '\'' +
                ", type='" + type + '\'' +
                ", taxonomies=" + taxonomies +
                ", url='" + url + '\'' +
                ", score=" + score +
                ", datetime_utc=" + datetime_utc +
                ", date_tbd=" + date_tbd +
                ", time_tbd=" + time_tbd +
                ", datetime_tbd=" + datetime_tbd +
                ", conciergeAvailable=" + conciergeAvailable +
                ", venue=" + venue +
                ", performers=" + performers +
                ", primaryPerformer=" + primaryPerformer +
                ", map=" + map +
                ", general_admission=" + general_admission +
                ", image='" + image + '\'' +
                ", phoneImage='" + phoneImage + '\'' +
                ", hugeImage='" + hugeImage + '\'' +
                ", padMiniImage='" + padMiniImage + '\'' +
                ", ipadHeader='" + ipadHeader + '\'' +
                ", links=" + links +
                ", stats=" + stats +
                ", datetime_local=" + datetime_local +
                ", near=" + near +
                ", taxonomy=" + taxonomy +
                ", announceDate=" + announceDate +
                ", visibleUntilUtc=" + visibleUntilUtc +
                ", similarEvents=" + similarEvents +
                ", padEventModal='" + padEventModal + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here is the read order of the Parcel constructor. The transient caches are not
        // written.
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(short_title);
        dest.writeString(type);
        dest.writeTypedList(taxonomies);
        dest.writeString(url);
        dest.writeDouble(score);
        // A null date is written as -1, which the constructor turns back into null.
        dest.writeLong(datetime_utc != null ? datetime_utc.getTime() : -1);
        dest.writeByte(date_tbd ? (byte) 1 : (byte) 0);
        dest.writeByte(time_tbd ? (byte) 1 : (byte) 0);
        dest.writeByte(datetime_tbd ? (byte) 1 : (byte) 0);
        dest.writeByte(conciergeAvailable ? (byte) 1 : (byte) 0);
        dest.writeParcelable(venue, flags);
        dest.writeTypedList(performers);
        dest.writeParcelable(map, flags);
        dest.writeByte(general_admission ? (byte) 1 : (byte) 0);
        dest.writeTypedList(links);
        dest.writeParcelable(stats, flags);
        dest.writeLong(datetime_local != null ? datetime_local.getTime() : -1);
        dest.writeByte((byte) (near ? 1 : 0));
        // Writes the cached taxonomy as it stands, possibly -1.
        dest.writeLong(taxonomy);
        dest.writeLong(announceDate != null ? announceDate.getTime() : -1);
        dest.writeLong(visibleUntilUtc != null ? visibleUntilUtc.getTime() : -1);
        dest.writeParcelable(similarEvents, flags);
        dest.writeString(padEventModal);
    }

    /**
     * Android uses this to rebuild events from a Parcel and to size typed arrays.
     */
    public static final Parcelable.Creator<Event> CREATOR = new Parcelable.Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel in) {
            return new Event(in);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };

    @Override
    public final int compareTo(Event another) {
        // Both titles are lower-cased with Locale.US so the order does not depend on the device
        // locale. Two events with titles that differ only in case compare as 0 even when equals is
        // false.
        return title.toLowerCase(Locale.US).compareTo(another.title.toLowerCase(Locale.US));
    }
}
