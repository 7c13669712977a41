/*
 * Wraps one image URL and derives sized variants of it by rewriting its "/huge." segment into
 * "/WIDTHxHEIGHT.", with each dimension first rounded up to a permitted step. Callers choose a
 * size either as raw pixels, through getBestPermissableSizeUrl or getMatchupImage, or as a
 * SquarishSize or LandscapeSize constant. getField maps each constant to a lazily computed
 * property backed by the matching Size object, so each of those URLs is built at most once per
 * instance. The class passes through a Parcel as its single URL string and through
 * kotlinx.serialization via ImageSerializer.
 */
package com.galrotro.domain.common.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import kotlin.math.ceil

@Serializable(with = ImageSerializer::class)
data class Image(
    val imageUrl: String
) : Parcelable {

    /**
     * Rebuilds an Image from the single string that writeToParcel writes; the !! throws if the
     * parcel holds a null at that position.
     */
    class Creator : Parcelable.Creator<Image> {
        override fun createFromParcel(source: Parcel): Image =
            Image(source.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<Image>(size)
    }

    fun getMatchupImage(
        variation: MatchupImageVariation,
        width: Int,
        height: Int
    ): String {
        // Width and height are rounded up and put into the URL first, and only then is the result
        // handed to the variation's retarget.
        return variation.retarget(getBestPermissableSizeUrl(width, height))
    }

    /**
     * Resolves to the cached property for that constant, so repeated calls reuse one computed URL.
     */
    fun getSquarishImage(defaultSize: SquarishSize) = getField(defaultSize)

    fun getLandscapeImage(defaultSize: LandscapeSize) = getField(defaultSize)

    fun getBestPermissableSizeUrl(width: Int, height: Int): String {
        val imageUrl = imageUrl
        return getBestPermissibleSizeUrl(imageUrl, width, height)
    }

    private fun getBestPermissibleSizeUrl(size: Size): String {
        return getBestPermissibleSizeUrl(imageUrl, size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageUrl)
    }

    /**
     * Each constant maps to a property whose dimensions come from the matching Size object rather
     * than from the constant's own width and height. The exhaustive when needs a new branch
     * whenever a constant is added.
     */
    private fun getField(defaultSize: SquarishSize): String {
        return when (defaultSize) {
            SquarishSize.IPAD_EVENT_MODAL -> ipadEventModal
            SquarishSize.SQUARE_MID -> squareMid
            SquarishSize.HUGE -> huge
            SquarishSize.IPAD_MINI_EXPLORE -> ipadMiniExplore
        }
    }

    private fun getField(defaultSize: LandscapeSize): String {
        return when (defaultSize) {
            LandscapeSize.IPAD_HEADER -> ipadHeader
            LandscapeSize._1200x525 -> _1200x525
            LandscapeSize.BANNER -> banner
            LandscapeSize.BLOCK -> block
            LandscapeSize.MONGO -> mongo
        }
    }

    /**
     * Computed on first read and kept for the life of this instance; imageUrl is immutable, so the
     * cached value stays valid.
     */
    val huge by lazy {
        getBestPermissibleSizeUrl(Size.Huge)
    }

    val mongo by lazy {
        getBestPermissibleSizeUrl(Size.Mongo)
    }

    val ipadMiniExplore by lazy {
        getBestPermissibleSizeUrl(Size.IpadMiniExplore)
    }

    val squareMid by lazy {
        getBestPermissibleSizeUrl(Size.SquareMid)
    }

    val ipadEventModal by lazy {
        getBestPermissibleSizeUrl(Size.IpadEventModal)
    }

    val _1200x525 by lazy {
        getBestPermissibleSizeUrl(Size._1200x525)
    }

    val banner by lazy {
        getBestPermissibleSizeUrl(Size.Banner)
    }

    val block by lazy {
        getBestPermissibleSizeUrl(Size.Block)
    }

    val ipadHeader by lazy {
        getBestPermissibleSizeUrl(Size.IpadHeader)
    }

    enum class SquarishSize(val width: Int, val height: Int) {
        IPAD_EVENT_MODAL(776, 616),
        SQUARE_MID(600, 600),
        HUGE(280, 210),
        IPAD_MINI_EXPLORE(208, 208)
    }

    enum class LandscapeSize(val width: Int, val height: Int) {
        IPAD_HEADER(1536, 650),
        _1200x525(1200, 525),
        BANNER(970, 250),
        BLOCK(713, 312),
        MONGO(640, 270)
    }

    /**
     * The private constructor limits instances to the nested objects, each a fixed width and
     * height that is fed into the rounding rules.
     */
    sealed class Size private constructor(
        open val width: Int,
        open val height: Int
    ) {
        object IpadHeader : Size(1536, 650)
        object _1200x525 : Size(1200, 525)
        object Banner : Size(970, 250)
        object Block : Size(713, 312)
        object Huge : Size(280, 210)
        object IpadEventModal : Size(776, 616)
        object Mongo : Size(640, 270)
        object IpadMiniExplore : Size(208, 208)
        object SquareMid : Size(600, 600)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Image> = Creator()

        /**
         * Example: a width of 713 and a height of 312 round to 725 and 325, so ".../huge.jpg"
         * becomes ".../725x325.jpg".
         */
        private fun getBestPermissibleSizeUrl(hugeUrl: String, width: Int, height: Int): String {
            val bestWidth = getBestPermissibleDimension(width)
            val bestHeight = getBestPermissibleDimension(height)
            return getExactImageUrl(hugeUrl, bestWidth, bestHeight)
        }

        private fun getBestPermissibleSize(size: Size): Pair<Int, Int> {
            val bestWidth = getBestPermissibleDimension(size.width)
            val bestHeight = getBestPermissibleDimension(size.height)
            return Pair(bestWidth, bestHeight)
        }

        private fun getBestPermissibleSizeUrl(hugeUrl: String, size: Size): String {
            val (bestWidth, bestHeight) = getBestPermissibleSize(size)
            return getExactImageUrl(hugeUrl, bestWidth, bestHeight)
        }

        // Swaps the "huge" size segment of the URL for an explicit WIDTHxHEIGHT one
        private fun getExactImageUrl(hugeUrl: String, width: Int, height: Int): String {
            // If the URL has no "/huge." segment, replace finds nothing and the URL comes back
            // unchanged.
            return hugeUrl.replace("/huge.", "/${width}x${height}.")
        }

        /**
         * Rounds up to a step that widens with size. Above 2000 it clamps to 2000, 1001–2000
         * rounds up to a multiple of 100, 51–1000 to a multiple of 25 and 1–50 to a multiple of 5,
         * while zero or negative throws IllegalStateException. Example: 1536 gives ceil(15.36)=16,
         * so 1600; 970 gives ceil(38.8)=39, so 975; 33 gives ceil(6.6)=7, so 35.
         */
        fun getBestPermissibleDimension(dimension: Int): Int {
            if (dimension > 2000) {
                return 2000
            }

            if (dimension > 1000) {
                // Float division keeps the fraction so that ceil can round up; integer division
                // would truncate first.
                val ceil = ceil((dimension / 100.toFloat())).toInt()
                return 100 * ceil
            }

            if (dimension > 50) {
                val ceil = ceil((dimension / 25.toFloat())).toInt()
                return 25 * ceil
            }

            if (dimension > 0) {
                val ceil = ceil((dimension / 5.toFloat())).toInt()
                return 5 * ceil
            }

            throw IllegalStateException("Image dimension `$dimension` cannot be zero or negative")
        }
    }
}
