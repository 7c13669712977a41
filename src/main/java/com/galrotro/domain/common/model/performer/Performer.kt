/*
 * Defines the performer model that is read from JSON through kotlinx.serialization and passed
 * between Android components as a hand-written Parcelable. The JSON side maps snake_case keys onto
 * fields through SerialName, and images go through a custom serializer. writeToParcel and
 * Creator.createFromParcel must handle the same fields in the same order, with the same nullable
 * flags and list sizes. Helpers then read the loaded fields, resolving the type string and the
 * taxonomy ids against the nested enums, choosing image URLs with a fallback to the huge image,
 * and finding passes. Top-level extensions test taxonomy membership across the whole taxonomy
 * list.
 */
package com.galrotro.domain.common.model.performer

import android.os.Parcel
import android.os.Parcelable

import com.galrotro.domain.common.model.Image
import com.galrotro.domain.common.model.ImageSerializer
import com.galrotro.domain.common.model.Link
import com.galrotro.domain.common.model.MatchupImageVariation
import com.galrotro.domain.common.model.Taxonomy
import com.galrotro.domain.common.model.pass.Pass
import com.galrotro.domain.common.model.social.SocialData

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields are mutable and exposed with JvmField so Java code can reach them as plain fields. Any
 * field added here must also be added to both writeToParcel and createFromParcel, at the same
 * position in each.
 */
@Serializable
data class Performer(

    @JvmField
    var id: Long = 0L,

    @JvmField
    var name: String,

    @SerialName("short_name")
    @JvmField
    var shortName: String? = null,

    @JvmField
    var url: String,

    @SerialName("image")
    @Serializable(ImageSerializer::class)
    @JvmField
    var images: Image?,

    @SerialName("home_venue_name")
    @JvmField
    var homeVenueName: String? = null,

    @SerialName("home_venue_id")
    @JvmField
    var homeVenueId: Long? = null,

    @JvmField
    var score: Double = 0.0,

    @JvmField
    var slug: String? = null,

    @SerialName("type")
    @JvmField
    var rawType: String? = null,

    @JvmField
    var taxonomies: List<Taxonomy>? = ArrayList(),

    @SerialName("has_upcoming_events")
    @JvmField
    var hasUpcomingEvents: Boolean = false,

    @JvmField
    var links: List<Link>? = ArrayList(),

    @JvmField
    var primary: Boolean = false,

    @JvmField
    var stats: PerformerStats? = PerformerStats(),
    @JvmField
    var colors: PerformerColors? = null,

    @SerialName("official_logo")
    @JvmField
    var officialLogo: PerformerOfficialLogo? = PerformerOfficialLogo(),

    @SerialName("social_data")
    @JvmField
    var socialDataList: List<SocialData>? = ArrayList(),

    @JvmField
    val passes: List<Pass>? = emptyList(),

    @SerialName("verified_provider_message")
    val verifiedProviderMessage: String? = null,

    @SerialName("home_team")
    val isHomeTeam: Boolean = false,

    @SerialName("away_team")
    val isAwayTeam: Boolean = false,

    @SerialName("is_event")
    val isEvent: Boolean = false,
) : Parcelable {

    // Parcels as a single int; the Creator below reads that one int back.
    @Serializable
    data class PerformerStats(
        @SerialName("event_count")
        @JvmField
        var eventCount: Int = 0
    ) : Parcelable {
        /**
         * Zero means no special objects such as file descriptors are in the parcel.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(eventCount)
        }

        /**
         * Android finds the Creator through this static field named CREATOR, so it must keep both
         * the name and JvmField.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PerformerStats> = Creator()
        }

        class Creator : Parcelable.Creator<PerformerStats> {
            override fun createFromParcel(parcel: Parcel): PerformerStats {
                return PerformerStats(parcel.readInt())
            }

            override fun newArray(size: Int): Array<PerformerStats?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Serializable
    enum class PerformerType(val apiName: String) {
        ADDON("addon"),
        ANIMAL_SPORTS("animal_sports"),
        AUTO_RACING("auto_racing"),
        BAND("band"),
        BASEBALL("baseball"),
        BASKETBALL("basketball"),
        BOXING("boxing"),
        CIRCUS("circus"),
        CIRQUE_DU_SOLEIL("cirque_du_soleil"),
        CLIMBING("climbing"),
        CLUB_PASSES("club_passes"),
        ESPORTS("esports"),
        EUROPEAN_SOCCER("european_soccer"),
        EXTREME_SPORTS("extreme_sports"),
        F1("f1"),
        FIGHT("fight"),
        FIGHTING("fighting"),
        FILM("film"),
        FOOTBALL("football"),
        GOLF("golf"),
        HOCKEY("hockey"),
        HORSE_RACING("horse_racing"),
        INDYCAR("indycar"),
        INTERNATIONAL_SOCCER("international_soccer"),
        LACROSSE("lacrosse"),
        LITERARY("literary"),
        LPGA("lpga"),
        MAJOR_LEAGUE_LACROSSE("major_league_lacrosse"),
        MINOR_LEAGUE_BASEBALL("minor_league_baseball"),
        MINOR_LEAGUE_HOCKEY("minor_league_hockey"),
        MLB("mlb"),
        MLS("mls"),
        MLS_PLAYOFF("mls_playoff"),
        MMA("mma"),
        MONSTER_TRUCK("monster_truck"),
        MOTOCROSS("motocross"),
        MUSIC_FESTIVAL("music_festival"),
        NASCAR("nascar"),
        NASCAR_CAMPING("nascar_camping"),
        NASCAR_NATIONWIDE("nascar_nationwide"),
        NASCAR_SPRINTCUP("nascar_sprintcup"),
        NATIONAL_WOMENS_HOCKEY("national_womens_hockey"),
        NATIONAL_WOMENS_SOCCER("national_womens_soccer"),
        NBA("nba"),
        NBA_DLEAGUE("nba_dleague"),
        NCAA_BASEBALL("ncaa_baseball"),
        NCAA_BASKETBALL("ncaa_basketball"),
        NCAA_FOOTBALL("ncaa_football"),
        NCAA_HOCKEY("ncaa_hockey"),
        NCAA_SOCCER("ncaa_soccer"),
        NCAA_WOMENS_BASKETBALL("ncaa_womens_basketball"),
        NCA_BASKETBALL("nca_basketball"),
        NFL("nfl"),
        NHL("nhl"),
        OLYMPIC_SPORTS("olympic_sports"),
        PARKING("parking"),
        PGA("pga"),
        RODEO("rodeo"),
        SOCCER("soccer"),
        SPORTS("sports"),
        TENNIS("tennis"),
        THEATER("theater"),
        THEATER_BALLET_COMPANY("theater_ballet_company"),
        THEATER_BROADWAY_NATIONAL_TOURS("theater_broadway_national_tours"),
        THEATER_CLASSICAL("theater_classical"),
        THEATER_CLASSICAL_OPERA("theater_classical_opera"),
        THEATER_CLASSICAL_ORCHESTRAL_INSTRUMENTAL("theater_classical_orchestral_instrumental"),
        THEATER_CLASSICAL_VOCAL("theater_classical_vocal"),
        THEATER_COMEDY("theater_comedy"),
        THEATER_DANCE_PERFORMANCE_TOUR("theater_dance_performance_tour"),
        THEATER_FAMILY("theater_family"),
        US_MINOR_LEAGUE_SOCCER("us_minor_league_soccer"),
        WNBA("wnba"),
        WOMENS_PROFESSIONAL_LEAGUE_LACROSSE("womens_professional_league_lacrosse"),
        WORLD_CUP("world_cup"),
        WRESTLING("wrestling"),
        WWE("wwe"),
        XFL("xfl")
        ;
    }

    @Serializable
    enum class PerformerTaxonomy(val id: String) {
        ANIMAL_SPORTS("1100000"),
        AUTO_RACING("1060000"),
        BASEBALL("1010000"),
        BASKETBALL("1030000"),
        BOXING("1080100"),
        CIRCUS("3090000"),
        CIRQUE_DU_SOLEIL("3020000"),
        CLIMBING("1150000"),
        CONCERTS("2000000"),
        ESPORTS("1130000"),
        EUROPEAN_SOCCER("1050300"),
        EXTREME_SPORTS("1110000"),
        F1("1060300"),
        FIGHTING("1080000"),
        FILM("3070000"),
        FOOTBALL("1020000"),
        GOLF("1070000"),
        HOCKEY("1040000"),
        HORSE_RACING("1100100"),
        INDYCAR("1060200"),
        INTERNATIONAL_SOCCER("1050400"),
        LACROSSE("1140000"),
        LITERARY("3080000"),
        LPGA("1070200"),
        MAJOR_LEAGUE_LACROSSE("1140100"),
        MINOR_LEAGUE_BASEBALL("1010300"),
        MINOR_LEAGUE_HOCKEY("1040300"),
        MLB("1010100"),
        MLS("1050100"),
        MMA("1080200"),
        MONSTER_TRUCK("1060400"),
        MOTOCROSS("1060500"),
        MUSIC_FESTIVAL("2010000"),
        NASCAR("1060100"),
        NASCAR_NATIONWIDE("1060102"),
        NASCAR_SPRINTCUP("1060101"),
        NATIONAL_WOMENS_HOCKEY("1040400"),
        NATIONAL_WOMENS_SOCCER("1050600"),
        NBA("1030100"),
        NBA_DLEAGUE("1030500"),
        NCAA_BASEBALL("1010200"),
        NCAA_BASKETBALL("1030200"),
        NCAA_FOOTBALL("1020200"),
        NCAA_HOCKEY("1040200"),
        NCAA_SOCCER("1050200"),
        NCAA_WOMENS_BASKETBALL("1030300"),
        NFL("1020100"),
        NHL("1040100"),
        OLYMPIC_SPORTS("1120000"),
        PGA("1070100"),
        RODEO("1100200"),
        SOCCER("1050000"),
        SPORTS("1000000"),
        TENNIS("1090000"),
        THEATER("3000000"),
        WNBA("1030400"),
        WOMENS_PROFESSIONAL_LEAGUE_LACROSSE("1140200"),
        WORLD_CUP("1050401"),
        WRESTLING("1080300"),
        WWE("1080301"),
        XFL("1020300");
    }

    // Null when taxonomies is null or empty; for a list of two taxonomies this is the second one's
    // id as a string.
    val lastTaxonomyId: String?
        get() = taxonomies?.lastOrNull()?.id?.toString()

    // Looks only at the last taxonomy, so a performer whose last id matches no constant gets null
    // even if an earlier id would match.
    val performerTaxonomy: PerformerTaxonomy?
        get() = lastTaxonomyId?.let { lastId ->
            PerformerTaxonomy.values().find { it.id == lastId }
        }

    // Exact, case-sensitive match, so "NBA" or an unknown string yields null, as does a null
    // rawType.
    val performerType: PerformerType?
        get() = PerformerType.values().find { it.apiName == rawType }

    // When the requested size gives null, falls back to the huge image; both are null when images
    // is null.
    fun getImage(size: Image.LandscapeSize): String? {
        return images?.getLandscapeImage(size) ?: images?.huge
    }

    // Same fallback as the landscape overload, using the squarish variants.
    fun getImage(size: Image.SquarishSize): String? {
        return images?.getSquarishImage(size) ?: images?.huge
    }

    // The squarish explore-sized image, with the same fallback to huge.
    fun getExploreImage(): String? {
        return getImage(Image.SquarishSize.IPAD_MINI_EXPLORE)
    }

    // Checks only huge, so this can be false while a getImage call still returns a sized URL.
    fun hasImage(): Boolean {
        return images?.huge != null
    }

    // The return inside let leaves the whole function, so a non-blank logo URL wins. A null logo,
    // or a null, empty or whitespace-only URL, falls back to huge.
    fun getSmallImage(): String? {
        return officialLogo?.let {
            if (it.smallImageUrl.isNullOrBlank().not()) {
                return it.smallImageUrl
            }
            return@let null
        } ?: images?.huge
    }

    // No fallback to huge here; null whenever images is null or the image has no matchup URL.
    fun getMatchupImage(variation: MatchupImageVariation, width: Int, height: Int): String? {
        return images?.getMatchupImage(variation, width, height)
    }

    /**
     * Returns the pass of a given type if it exists for this performer
     */
    fun passByType(passType: String): Pass? {
        // Returns the first pass whose type matches ignoring case, so with two "VIP" passes the
        // earlier one wins. Null when passes is null or nothing matches.
        return passes?.let { passes ->
            for (pass in passes) {
                if (pass.passType.equals(passType, ignoreCase = true)) {
                    return pass
                }
            }
            return@let null
        }
    }

    override fun describeContents(): Int = 0

    // Nullable values are written as an int flag (0 absent, 1 present) followed by the value, and
    // lists as flag, size, then each element. Booleans are written as ints 1 or 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(shortName)
        parcel.writeString(url)
        // The flag lets the reader know whether an Image follows before it tries to read one.
        if (images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            images?.writeToParcel(parcel, flags)
        }
        parcel.writeString(homeVenueName)
        if (homeVenueId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Reached only after the null check above, so the flag 1 always comes before a long.
            parcel.writeLong(homeVenueId!!)
        }
        parcel.writeDouble(score)
        parcel.writeString(slug)
        parcel.writeString(rawType)
        if (taxonomies == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes first so the reader knows how many Taxonomy entries to read back.
            parcel.writeInt(taxonomies!!.size)
            taxonomies?.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeInt(if (hasUpcomingEvents) 1 else 0)
        if (links == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(links!!.size)
            links?.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeInt(if (primary) 1 else 0)
        if (stats == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            stats?.writeToParcel(parcel, flags)
        }
        if (colors == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            colors?.writeToParcel(parcel, flags)
        }
        if (officialLogo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            officialLogo?.writeToParcel(parcel, flags)
        }
        if (socialDataList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(socialDataList!!.size)
            socialDataList?.forEach { it.writeToParcel(parcel, flags) }
        }
        if (passes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(passes.size)
            passes.forEach { it.writeToParcel(parcel, flags) }
        }

        // writeString accepts null, so this field needs no separate flag.
        parcel.writeString(verifiedProviderMessage)
        parcel.writeInt(if (isHomeTeam) 1 else 0)
        parcel.writeInt(if (isAwayTeam) 1 else 0)
        parcel.writeInt(if (isEvent) 1 else 0)
    }

    // Android looks up this static CREATOR to rebuild a Performer from a parcel.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Performer> = Creator()
    }

    class Creator : Parcelable.Creator<Performer> {
        /**
         * Arguments are evaluated left to right, which is the order in which values are read from
         * the parcel. Moving a read to another argument would misalign every later field. The name
         * and url reads use !!, so a null string there throws.
         */
        override fun createFromParcel(parcel: Parcel): Performer {
            return Performer(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // Reached only when the flag read just before is nonzero, which means
                    // writeToParcel wrote an Image next.
                    Image.CREATOR.createFromParcel(parcel)
                },
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // The flag 1 from writeToParcel means a long follows, so reading it keeps the
                    // parcel aligned.
                    parcel.readLong()
                },
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // The count written by writeToParcel, read before any list elements.
                    val size = parcel.readInt()
                    // MutableList calls the lambda size times in index order, so each call reads
                    // the next Taxonomy. A size of 0 gives an empty, non-null list.
                    MutableList(size) { Taxonomy.CREATOR.createFromParcel(parcel) }
                },
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // Reads size Link entries in order, in the same way as taxonomies.
                    MutableList(size) { Link.CREATOR.createFromParcel(parcel) }
                },
                parcel.readInt() != 0,
                if (parcel.readInt() == 0)
                    null
                else PerformerStats.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else PerformerColors.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else PerformerOfficialLogo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // SocialData entries are read size times after the count, just as they were
                    // written.
                    MutableList(size) { SocialData.CREATOR.createFromParcel(parcel) }
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    MutableList(size) {
                        // Each Pass is read in turn; passes is the last list, and the three
                        // booleans are read after the verified provider message.
                        Pass.CREATOR.createFromParcel(parcel)
                    }
                },
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )
        }

        /**
         * Gives an array of nulls with the requested length for the framework to fill.
         */
        override fun newArray(size: Int): Array<Performer?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Unlike performerTaxonomy, this checks every taxonomy, not only the last one, and a null list
 * gives false. For example, ids 1000000 and 1020100 match both SPORTS and NFL here.
 */
fun Performer.hasTaxonomy(taxonomy: Performer.PerformerTaxonomy) = taxonomies?.any {
    it.id.toString() == taxonomy.id
} ?: false

/**
 * Needs an entry exactly equal to the SPORTS id, so a performer tagged only with the NFL id
 * returns false.
 */
fun Performer.isSportsTeam() = hasTaxonomy(Performer.PerformerTaxonomy.SPORTS)

/**
 * Needs an entry exactly equal to the CONCERTS id; a performer tagged only with MUSIC_FESTIVAL
 * returns false.
 */
fun Performer.isMusicalPerformer() = hasTaxonomy(Performer.PerformerTaxonomy.CONCERTS)

/**
 * Needs an entry exactly equal to the THEATER id.
 */
fun Performer.isTheaterPerformer() = hasTaxonomy(Performer.PerformerTaxonomy.THEATER)

/**
 * True when any taxonomy carries the MUSIC_FESTIVAL id, even if it is not the last entry.
 */
fun Performer.isMusicFestival() = hasTaxonomy(Performer.PerformerTaxonomy.MUSIC_FESTIVAL)
