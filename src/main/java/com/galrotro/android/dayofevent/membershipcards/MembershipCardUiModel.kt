/*
 * Pairs the card header with its additional note items in one stable, parcelable model that can be
 * passed in a Bundle.
 */
package com.galrotro.android.dayofevent.membershipcards

import android.os.Parcelable
import androidx.compose.runtime.Stable
import com.galrotro.domain.common.model.content.GenericContent
import kotlinx.parcelize.Parcelize

@Stable
@Parcelize
data class MembershipCardUiModel(
    val headerUiModel: MembershipCardHeaderUiModel,
    val additionalNotes: List<GenericContent.Item>,
) : Parcelable
