/*
 * Stores the arguments of one of two composable calls, an upload sheet footer or an event list
 * item, in one shared set of fields. Each public constructor picks a private integer tag, and
 * invoke() uses that tag to choose which call to replay. The generic fields are cast back to their
 * concrete types at that point.
 */
package com.galrotro.android.bulkticketsale.view.ugc

import androidx.compose.runtime.Composable
import com.galrotro.android.bulkeventselection.presentation.props.BulkEventSelectionEventProps
import com.galrotro.android.bulkeventselection.view.compose.BulkEventSelectionTicketGroupSelectionComposables

// Re-runs either the upload sheet footer or a bulk event list item with the arguments it was first called with.
internal class ComposableRestartLambda private constructor(
    private val kind: Int,
    private val receiver: Any,
    private val item: Any,
    private val first: Boolean,
    private val second: Boolean,
    private val callback: Function1<*, *>,
) {

    /**
     * Tag 0 puts onCancel in item and onUpload in callback. The trailing Int is not stored.
     */
    constructor(
        composables: UgcUploadSheetComposables,
        isUploadEnabled: Boolean,
        isUploading: Boolean,
        onCancel: () -> Unit,
        onUpload: Function1<*, *>,
        ignored: Int,
    ) : this(0, composables, onCancel, isUploadEnabled, isUploading, onUpload)

    /**
     * Tag 1 puts props in item and onClick in callback. The trailing Int is not stored.
     */
    constructor(
        composables: BulkEventSelectionTicketGroupSelectionComposables,
        props: BulkEventSelectionEventProps,
        isSelected: Boolean,
        isEnabled: Boolean,
        onClick: Function1<*, *>,
        ignored: Int,
    ) : this(1, composables, props, isSelected, isEnabled, onClick)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // Any tag other than 0 takes the event list branch. Only the tag set by the matching
        // constructor keeps the casts below consistent with the stored values.
        when (kind) {
            0 -> (receiver as UgcUploadSheetComposables).Footer(
                first,
                second,
                item as () -> Unit,
                callback as (String) -> Unit,
            )

            else -> (receiver as BulkEventSelectionTicketGroupSelectionComposables).EventListItem(
                item as BulkEventSelectionEventProps,
                first,
                second,
                callback as (Boolean) -> Unit,
            )
        }
    }
}
