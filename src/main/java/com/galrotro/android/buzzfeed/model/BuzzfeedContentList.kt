package com.galrotro.android.buzzfeed.model

import androidx.annotation.CallSuper
import androidx.annotation.VisibleForTesting

/**
 * The standard wrapper object for a list of child [BuzzfeedContent] in a Buzzfeed Json response. Lists may
 * contain other lists.
 */

interface BuzzfeedContentList<out DataType : BuzzfeedDataTypeEnum, out StyleType : BuzzfeedStyleTypeEnum> {

    /**
     * Value of `true` if the children are laid out in a vertical list. Value of `false` if the children
     * are laid out horizontally.
     */
    val isVerticalList: Boolean

    /**
     * The unique ID of the list.
     */
    val id: String

    /**
     * Type of this BuzzfeedContent.
     */
    val type: String?

    /**
     * The [DataType] tells the client how to properly parse the data contained in the node.
     */
    val dataType: @UnsafeVariance DataType

    /**
     * The [StyleType] tells the client how to style/draw this node.
     */
    val styleType: @UnsafeVariance StyleType

    /**
     * Client-side metadata, assigned by the containing [BuzzfeedContentList].
     */
    var localMetadata: BuzzfeedContent.LocalMetadata?

    /**
     * The collection of child [BuzzfeedContent] objects, which may also be [BuzzfeedContentList] objects.
     */
    val data: BuzzfeedList

    /**
     * Signals whether the list should paginate automatically.
     */
    fun shouldAutoPaginate(): Boolean

    /**
     * Called once this node's data has been processed.
     */
    fun assignTypes()

    /**
     * Gives every child in [data] a [BuzzfeedContent.LocalMetadata] that references this list as its parent,
     * unless the child already has one.
     *
     *
     * This also triggers the assignTypes method on the nested items which enables the use of the assigned
     * types in the nested content as well.
     */
    @CallSuper
    @VisibleForTesting
    fun assignContentTypes() {
        // Empty content leaves nothing to assign.
        val content: List<BuzzfeedContent<*, *>> = data.content

        for (child in content) {
            //1. Make sure each child has a metadata object; new ones reference this list as parent
            var existingMetadata = child.localMetadata
            // A child that already has metadata keeps it unchanged, including its parent, even if
            // it sits in a second list.
            if (existingMetadata == null) {
                existingMetadata = BuzzfeedContent.LocalMetadata()
                existingMetadata.parentList = this
            }
            child.localMetadata = existingMetadata

            // Children of a nested list get their metadata before the nested list's own
            // assignTypes runs. A nested list that extends BuzzfeedContent goes through
            // assignContentTypes again from there; that pass keeps the metadata made by this one.
            if (child is BuzzfeedContentList<*, *>) {
                //If the current child is a BuzzfeedContentList, the assign its types to nested data.
                child.assignContentTypes()
            }

            //2. Once the metadata has been assigned the current object can trigger assignTypes
            //method which is different than this. That assignTypes is used for any kind of BuzzfeedContent
            child.assignTypes()
        }
    }
}
