/*
 * Maps one input value to one output through many unrelated small functions held in a single
 * object, picked by the byte tag. The branches fall into a few groups. Some wrap or filter a
 * Throwable as an Observable. Some read a field from payout, promo code, market, sale or message
 * models, or build promo code components from their factories. Some transform strings, doubling
 * ints or answering pause-state checks. The rest are consumers that only check the input's type
 * and return Unit or null. Each branch casts its argument itself, so the caller must pair each tag
 * with the matching argument type.
 */
package com.galrotro.android.rx

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.text.input.TextFieldValue

import arrow.core.Some

import com.galrotro.android.messaging.message.MessageMarketplaceSale
import com.galrotro.android.payout.presentation.PayoutModel
import com.galrotro.android.payout.view.PayoutFragmentArgs
import com.galrotro.android.payoutmethods.compose.props.PayoutSelectItemSpec
import com.galrotro.android.promocodes.di.PromoCodeFragmentDagger_PromoCodeFragment_FeatureComponent
import com.galrotro.android.promocodes.di.PromoCodeScreenDagger_ProvidePromoCodeScreen_FeatureComponent
import com.galrotro.android.promocodes.di.PromoCodeToastFeatureDagger_ProvidePromoCodeToastScreen_FeatureComponent
import com.galrotro.android.rx.binder.RxBinderRequestNotFoundException
import com.galrotro.android.rx.binder.pause_state.PauseState
import com.galrotro.api.model.response.MarketsResponse
import com.galrotro.contract.navigation.destination.PayoutNavDestination
import com.galrotro.domain.common.model.listing.MarketplaceSaleResponse
import com.galrotro.domain.common.model.listing.Sale

import io.reactivex.Observable

import java.net.URLEncoder

/**
 * Shared function object; [classId] selects which small function [invoke] runs.
 */
class RequestKtExternalSyntheticLambda0(private val classId: Byte) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // Any tag outside 0 to 28, negative bytes included, reaches the final branch and is
        // treated as a MessageMarketplaceSale.
        return when (classId.toInt()) {
            // The returned Observable emits nothing and signals this throwable to each subscriber,
            // which suits a resume-on-error step.
            0 -> Observable.error<Any>(value as Throwable)
            1 -> {
                // Here and in the other Unit or null branches the cast is the only work, so a
                // wrongly typed argument still fails with ClassCastException.
                value as PayoutModel
                null
            }
            2 -> PayoutNavDestination((value as PayoutFragmentArgs).args)
            3 -> {
                value as String
                Unit
            }
            4 -> {
                value as TextFieldValue
                Unit
            }
            5 -> (value as PayoutSelectItemSpec).key
            6 -> {
                (value as SemanticsPropertyReceiver).liveRegion = LiveRegionMode.Assertive
                Unit
            }
            // Each segment between '<' characters is reduced on its own, so "abc<Def" becomes
            // "a<Def".
            7 -> (value as String).split('<').joinToString("<") { part -> lowercaseHeadOrSelf(part) }
            // For example, "hello" becomes "h" while "Hello" stays unchanged.
            8 -> lowercaseHeadOrSelf(value as String)
            9 -> (value as PromoCodeFragmentDagger_PromoCodeFragment_FeatureComponent).fragment
            10 -> (value as PromoCodeFragmentDagger_PromoCodeFragment_FeatureComponent.Factory)
                .providePromoCodeFragmentDagger_PromoCodeFragment_FeatureComponent()
            11 -> (value as PromoCodeScreenDagger_ProvidePromoCodeScreen_FeatureComponent.Factory)
                .providePromoCodeScreenDagger_ProvidePromoCodeScreen_FeatureComponent()
            12 -> (value as PromoCodeToastFeatureDagger_ProvidePromoCodeToastScreen_FeatureComponent.Factory)
                .providePromoCodeToastFeatureDagger_ProvidePromoCodeToastScreen_FeatureComponent()
            13 -> {
                value as AnimatedContentTransitionScope<*>
                // The fade-in and fade-out run together as a crossfade, and the scope is used only
                // for the cast.
                fadeIn() togetherWith fadeOut()
            }
            // Tags 14 and 15 both double the value, so 7 gives 14.
            14 -> (value as Int) * 2
            15 -> (value as Int) * 2
            16 -> {
                value as Long
                Unit
            }
            17 -> {
                // Builds one form-encoded pair, so ("q", "a b") gives "q=a+b" and a null key
                // prints as "null". A null value fails the cast to String.
                val entry = value as Map.Entry<*, *>
                "${entry.key as String?}=${URLEncoder.encode(entry.value as String, "UTF-8")}"
            }
            // A missing request completes quietly with no items, while every other throwable is
            // passed on as an error.
            18 -> if (value is RxBinderRequestNotFoundException) {
                Observable.empty<Any>()
            } else {
                Observable.error<Any>(value as Throwable)
            }
            // This is true for RESUMED only, and tag 21 is likewise true for PAUSED only.
            19 -> (value as PauseState) == PauseState.RESUMED
            20 -> {
                value as PauseState
                Unit
            }
            21 -> (value as PauseState) == PauseState.PAUSED
            22 -> {
                value as PauseState
                Unit
            }
            23 -> Unit
            24 -> {
                // Unlike the other consumers, this one accepts null.
                value as Throwable?
                Unit
            }
            // A None fails this cast, so only a present value is unwrapped.
            25 -> (value as Some<*>).t
            26 -> (value as MarketsResponse).markets
            27 -> (value as MarketplaceSaleResponse).sale
            // A sale without an event throws NullPointerException here.
            28 -> (value as Sale).event!!.id
            else -> (value as MessageMarketplaceSale).marketplaceSaleId
        }
    }

    // Keeps only the first character when it is lowercase, otherwise the whole part.
    private fun lowercaseHeadOrSelf(part: String): String {
        // An empty string or segment, such as the one after a trailing '<', makes first() throw
        // NoSuchElementException.
        val first = part.first()
        return if (first.isLowerCase()) first.toString() else part
    }
}
