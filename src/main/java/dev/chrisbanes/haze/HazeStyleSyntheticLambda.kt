/*
 * Implements a no-argument function whose result is chosen by a byte id fixed at construction, so
 * one class serves many distinct factory bodies. Cases that construct objects build a new one on
 * each call: a HazeStyle matching LocalHazeStyle's default, a Json, an OkHttpClient, a HazeArea or
 * a SimpleLruCache. Other cases forward to functions on Spreedly model types, return Unit, or
 * return defaultShimmerTheme. The id is the only state, so calls can repeat in any order.
 */
package dev.chrisbanes.haze

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.galrotro.spreedly.model.SpreedlyCardType
import com.galrotro.spreedly.model.SpreedlyCreditCard
import com.galrotro.spreedly.model.SpreedlyErrors
import com.galrotro.spreedly.model.SpreedlyGooglePayRequestGooglePay
import com.galrotro.spreedly.model.SpreedlyPaymentMethod
import com.galrotro.spreedly.model.SpreedlyPaymentMethodState
import com.galrotro.spreedly.model.SpreedlyPaymentMethodType
import com.galrotro.spreedly.model.SpreedlyStorageState
import com.galrotro.spreedly.model.SpreedlyTransactionResponse
import com.galrotro.spreedly.model.SpreedlyTransactionResponseTransaction
import com.galrotro.spreedly.model.SpreedlyTransactionState
import com.galrotro.spreedly.model.SpreedlyTransactionType
import com.valentinilk.shimmer.defaultShimmerTheme

import kotlinx.serialization.json.Json

import okhttp3.OkHttpClient

import kotlin.jvm.internal.TypeReferenceSyntheticLambda

// Runs one of several merged lambda bodies, selected by the id given at construction
class HazeStyleSyntheticLambda(
    private val lambdaId: Byte,
) : Function0<Any> {
    /**
     * The byte is widened with toInt before matching, so ids 29 to 127 and every negative byte,
     * such as -1, reach the else branch.
     */
    override fun invoke(): Any =
        when (lambdaId.toInt()) {
            0 -> {
                // Same steps as LocalHazeStyle's default: baseColor is Unspecified, so the tint
                // also gets Unspecified.
                val baseColor: Color = Color.Unspecified
                val colorHaze: HazeTint = HazeTint(
                    if (baseColor != Color.Unspecified) baseColor.copy(alpha = baseColor.alpha * 0.7f) else baseColor,
                )
                HazeStyle(
                    baseColor, colorHaze, 20.dp,
                )
            }
            1 -> {
                // Ids 1 and 20 through 26 all return Unit, giving the caller no value.
                Unit
            }
            2 -> {
                // The Json starts from Json.Default's settings, and its configuration block is
                // another TypeReferenceSyntheticLambda instance with id 8.
                Json(Json.Default, TypeReferenceSyntheticLambda(8))
            }
            3 -> {
                // A new client with the builder's default settings is created on every call with
                // id 3.
                OkHttpClient.Builder().build()
            }
            4 -> {
                // Ids 4 through 19 each call one function on a Spreedly model type and return its
                // result unchanged.
                SpreedlyCardType.cardTypeLambda()
            }
            5 -> {
                SpreedlyCreditCard.creditCardLambda()
            }
            6 -> {
                SpreedlyErrors.errorsLambda()
            }
            7 -> {
                SpreedlyGooglePayRequestGooglePay.googlePayRequestLambda()
            }
            8 -> {
                SpreedlyPaymentMethod.paymentMethodLambda1()
            }
            9 -> {
                SpreedlyPaymentMethod.paymentMethodLambda2()
            }
            10 -> {
                SpreedlyPaymentMethod.paymentMethodLambda3()
            }
            11 -> {
                SpreedlyPaymentMethod.paymentMethodLambda4()
            }
            12 -> {
                SpreedlyPaymentMethodState.paymentMethodStateLambda()
            }
            13 -> {
                SpreedlyPaymentMethodType.paymentMethodTypeLambda()
            }
            14 -> {
                SpreedlyStorageState.storageStateLambda()
            }
            15 -> {
                SpreedlyTransactionResponse.transactionResponseLambda()
            }
            16 -> {
                SpreedlyTransactionResponseTransaction.transactionLambda1()
            }
            17 -> {
                SpreedlyTransactionResponseTransaction.transactionLambda2()
            }
            18 -> {
                SpreedlyTransactionState.transactionStateLambda()
            }
            19 -> {
                SpreedlyTransactionType.transactionTypeLambda()
            }
            20 -> {
                Unit
            }
            21 -> {
                Unit
            }
            22 -> {
                Unit
            }
            23 -> {
                Unit
            }
            24 -> {
                Unit
            }
            25 -> {
                Unit
            }
            26 -> {
                Unit
            }
            27 -> {
                // This case returns the top-level defaultShimmerTheme value instead of
                // constructing anything.
                defaultShimmerTheme
            }
            28 -> {
                // Builds a new HazeArea using its default constructor arguments.
                HazeArea()
            }
            else -> {
                // Fallback for any id not listed above, constructing a new SimpleLruCache with the
                // argument 10 on each call.
                SimpleLruCache<Any, Any>(10)
            }
        }
}
