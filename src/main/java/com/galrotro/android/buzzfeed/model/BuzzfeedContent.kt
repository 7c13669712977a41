package com.galrotro.android.buzzfeed.model

import android.os.Parcelable
import androidx.annotation.CallSuper
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Base class of the nodes in a Buzzfeed response tree. Every node carries a raw [dataType] and [styleType] that
 * subclasses parse into their own enums.
 */
abstract class BuzzfeedContent<out DataType : BuzzfeedDataTypeEnum, out StyleType : BuzzfeedStyleTypeEnum> {

    /**
     * Container class for Buzzfeed metadata that is added on the client-side and not included in the
     * original Buzzfeed JSON response.
     */
    @Parcelize
    class LocalMetadata : Parcelable {
        /**
         * Container object of the current [BuzzfeedContent] object.
         */
        @IgnoredOnParcel
        @Transient
        internal var parentList: BuzzfeedContentList<*, *>? = null

        /**
         * Relative position in the [parentList], or -1 when unknown.
         */
        @IgnoredOnParcel
        @Transient
        var rankWithinParent: Int = -1

        /**
         * How many items are in the [parentList].
         */
        @IgnoredOnParcel
        @Transient
        var totalParentSize: Int = 0

        /**
         * The text leaves out every field, so printing a node's metadata never prints the parent
         * list it points to.
         */
        override fun toString() = "LocalMetadata{REMOVED}"

        /**
         * Every LocalMetadata equals every other and hashes to 0, so client-side metadata cannot
         * make two otherwise equal objects differ.
         */
        override fun equals(other: Any?) = (other is LocalMetadata)
        override fun hashCode() = 0
    }


    /**
     * Client-side metadata, assigned by the containing [BuzzfeedContentList].
     */
    abstract var localMetadata: LocalMetadata?

    /**
     * The raw data type of this node, parsed by [parseToDataType].
     */
    abstract val rawDataType: String?

    /**
     * The raw style type of this node, parsed by [parseToStyleType].
     */
    abstract val rawStyleType: String?

    /**
     * The unique ID of this content.
     */
    abstract val id: String

    /**
     * Type of this BuzzfeedContent.
     */
    abstract val type: String?

    /**
     * The [DataType] tells the client how to properly parse the data contained in the [BuzzfeedContent] node.
     */
    val dataType: DataType
        get() = parseToDataType(rawDataType)

    /**
     * @see dataType
     */
    abstract fun parseToDataType(dataType: String?): @UnsafeVariance DataType

    /**
     * Parsed again from rawStyleType on every read, like dataType, so a changed raw value shows up
     * at once.
     */
    val styleType: StyleType
        get() = parseToStyleType(rawStyleType)

    abstract fun parseToStyleType(styleType: String?): @UnsafeVariance StyleType

    /**
     * The list containing this content, if metadata has been assigned.
     */
    val parentList: BuzzfeedContentList<*, *>?
        get() = localMetadata?.parentList

    /**
     * -1 while no metadata has been assigned.
     */
    val rankWithinParent: Int
        get() = localMetadata?.rankWithinParent ?: -1

    val totalParentSize: Int
        get() = localMetadata?.totalParentSize ?: 0

    /**
     * @return Value of `true` if this [BuzzfeedContent] is the last element in the [parentList]
     */
    fun isLastInParent(): Boolean {
        // With no metadata, -1 == 0 - 1, so this returns true. For rank 2 in a parent of size 3 it
        // is also true.
        return rankWithinParent == totalParentSize - 1
    }

    abstract override fun equals(other: Any?): Boolean

    abstract override fun hashCode(): Int

    /**
     * Called by the containing list once this node's metadata has been assigned. Lists use it to assign the
     * metadata of their own children.
     */
    @CallSuper
    open fun assignTypes() {
        // A list that is also a content node assigns metadata to its own children from here.
        if (this is BuzzfeedContentList<*, *>) {
            this.assignContentTypes()
        }
    }
}
