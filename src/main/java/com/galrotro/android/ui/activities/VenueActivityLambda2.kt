/*
 * A single Function1 whose behaviour is chosen by the classId it was built with. Each branch casts
 * its input to one fixed type, so an input of any other type throws ClassCastException. The
 * branches build a venue fragment from a venue and optional pass, copy transfer models into
 * saved-state objects, and choose Compose transitions and draw effects. Others test a listings
 * response, unwrap Option values and return empty oolong effects, and the rest take their input
 * and return Unit.
 */
package com.galrotro.android.ui.activities

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

import arrow.core.Option

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.galrotro.android.transfers.presentation.ticketselection.TransferTicketSelectionModel
import com.galrotro.android.transfers.presentation.ticketselection.TransferTicketSelectionSavedState
import com.galrotro.android.transfers.presentation.transfersummary.TransferSummaryModel
import com.galrotro.android.transfers.presentation.transfersummary.TransferSummarySavedState
import com.galrotro.android.trustsignals.presentation.BuyerGuaranteeModel
import com.galrotro.android.trustsignals.presentation.VerifiedByGalroTroModel
import com.galrotro.android.trustsignals.presentation.VerifiedPerformerModel
import com.galrotro.android.ui.animation.feature.ReentrantAnimatorController
import com.galrotro.android.ui.fragments.VenueFragment
import com.galrotro.api.model.TrackedVenue
import com.galrotro.domain.common.model.listings.ListingsResponse
import com.galrotro.domain.common.model.pass.Pass
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.domain.common.model.venue.Venue
import com.galrotro.presentation.Async

import io.reactivex.Observable

import kotlin.Pair

import oolong.effect.none

class VenueActivityLambda2(
    private val classId: Int,
) : Function1<Any, Any?> {
    override fun invoke(p1: Any): Any? = when (classId) {
        0 -> {
            (p1 as Pair<*, *>).let { (a, b) ->
                a as Venue
                // An empty Option becomes a null pass, and the fragment is then built with the
                // venue alone.
                val optional = ((b as Option<*>).orNull() as Pass?)
                if (optional != null) {
                    VenueFragment.newInstance(a, optional)
                } else {
                    VenueFragment.newInstance(a, null)
                }
            }
        }
        1 -> {
            (p1 as TransferSummaryModel).let {
                // Only the recipient, the selected ticket ids and the event id are kept for
                // restoring the screen.
                TransferSummarySavedState(
                    it.selectedRecipient,
                    it.selectedTicketIds,
                    it.eventId
                )
            }
        }
        2 -> {
            (p1 as AnimatedContentTransitionScope<*>).run {
                // Only the first move from Uninitialized to Loading is shown without animation;
                // any other change, such as Loading to Success, cross-fades.
                if (this.initialState is Async.Uninitialized && this.targetState is Async.Loading)
                    EnterTransition.None togetherWith ExitTransition.None
                else
                    fadeIn() togetherWith fadeOut()
            }
        }
        3 -> {
            (p1 as GraphicsLayerScope).let {
                // The alpha is set on the layer, so everything drawn in that layer is faded to
                // 0.4.
                it.alpha = 0.4f
            }
        }
        4 -> {
            (p1 as ContentDrawScope).let { scope ->
                // draw the content through a grayscale layer
                val colorMatrix = ColorMatrix().apply { setToSaturation(0f) }
                val paint = Paint()
                paint.colorFilter = ColorFilter.colorMatrix(colorMatrix)
                val canvas = scope.drawContext.canvas
                canvas.saveLayer(Rect(0f, 0f, scope.size.width, scope.size.height), paint)
                scope.drawContent()
                canvas.restore()
            }
        }
        5 -> {
            (p1 as TransferTicketSelectionModel).let {
                TransferTicketSelectionSavedState(
                    it.eventId,
                    it.selectedTicketIds
                )
            }
        }
        6 -> {
            (p1 as BuyerGuaranteeModel).let { none<Any>() }
        }
        7 -> {
            (p1 as VerifiedByGalroTroModel).let { none<Any>() }
        }
        8 -> {
            (p1 as VerifiedPerformerModel).let { none<Any>() }
        }
        9 -> {
            (p1 as ListingsResponse).run { this.availability.isAvailableForSale || this.availability.hasRemediation.not() }
        }
        10 -> {
            (p1 as ListingsResponse).run { this.listings.isEmpty() }
        }
        11 -> {
            (p1 as ListingsResponse).run { this.listings.isEmpty().not() }
        }
        12 -> {
            (p1 as Option<*>).run { this.orNull() ?: "" } as String
        }
        13 -> {
            (p1 as Option<*>).run { this.orNull() as AuthUser? }
        }
        14 -> {
            (p1 as Option<*>).run { this.orNull() as AuthUser? }
        }
        15 -> {
            (p1 as ReentrantAnimatorController).let {}
        }
        16 -> {
            (p1 as BottomSheetBehavior<*>).let {}
        }
        17 -> {
            (p1 as Throwable).let {}
        }
        18 -> {
            (p1 as Throwable).let {}
        }
        19 -> {
            (p1 as Throwable).let {}
        }
        20 -> {
            (p1 as Throwable).let {}
        }
        21 -> {
            (p1 as Option<*>).run { this.isDefined() }
        }
        // Only the first element of the Pair is tested; the second is never read.
        22 -> {
            ((p1 as Pair<*, *>).first as Option<*>).run { this.isDefined() }
        }
        23 -> {
            ((p1 as Pair<*, *>).first as Option<*>)
        }
        24 -> {
            (p1 as List<*>).run { Observable.fromIterable(this) }
        }
        25 -> {
            (p1 as TrackedVenue).let { (venue) -> venue.id }
        }
        26 -> {
            (p1 as Throwable).let {}
        }
        27 -> {
            (p1 as Throwable).let {}
        }
        28 -> {
            (p1 as Throwable).let {}
        }
        else -> {
            (p1 as Int).let {}
        }
    }
}
