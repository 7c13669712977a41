/*
 * Turns a one-byte id into either a kotlinx.serialization serializer or a runtime value, reading
 * the id once per call in invoke. Because the class is a () -> Any? function, callers hold it as a
 * lambda and must cast the result to the type they expect for that id. Nothing is cached here:
 * each call builds its serializer or reads its value anew.
 */
package com.galrotro.android.sdk.payout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.localnotifications.core.model.LocalNotification
import com.galrotro.android.maps.data.model.SeatGeometryFeatureSerializer
import com.galrotro.android.messaging.message.LiveUpdateEvent
import com.galrotro.android.onboarding.view.OnboardingComposables
import com.galrotro.android.payment.SupportedCountry
import com.galrotro.android.search.core.model.ApiSearchResult
import com.galrotro.android.search.core.model.ApiSearchResultEventClassDiscriminator
import java.math.BigDecimal
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.UnitSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer

// Shared factory for serializers and values; the result is selected by classId.
class SerializerLookup(val classId: Byte) : () -> Any? {

    override fun invoke(): Any? {
        // Any classId outside 0 to 28, including negative bytes, falls through to the else branch
        // and gets the TopResult list serializer.
        return when (classId.toInt()) {
            // Ids 0 and 17 yield the same serializer, as do 15 and 16, and ids 9, 11 and 14 all
            // yield Unit.
            0 -> FieldError.serializer()
            1 -> LocalNotification.PresentationStyle.serializer()
            2 -> LocalNotification.Condition.serializer()
            // The subclass and serializer arrays pair by position, so the i-th class is encoded
            // with the i-th serializer; a new subclass needs an entry in both at the same index.
            3 -> SealedClassSerializer(
                "com.galrotro.android.localnotifications.core.model.LocalNotification.Condition",
                LocalNotification.Condition::class,
                arrayOf(
                    LocalNotification.Condition.ExactTime::class,
                    LocalNotification.Condition.GeofencedExactTime::class,
                    LocalNotification.Condition.GeofencedTimeWindow::class,
                    LocalNotification.Condition.TimeWindow::class
                ),
                arrayOf(
                    LocalNotification.Condition.ExactTime.serializer(),
                    LocalNotification.Condition.GeofencedExactTime.serializer(),
                    LocalNotification.Condition.GeofencedTimeWindow.serializer(),
                    LocalNotification.Condition.TimeWindow.serializer()
                ),
                arrayOf()
            )
            // Serial names bind to Importance.values() by index, so reordering the enum constants
            // changes which name each is written as; the null arrays mean no per-constant
            // annotations.
            4 -> createAnnotatedEnumSerializer(
                "com.galrotro.android.localnotifications.core.model.LocalNotification.Importance",
                LocalNotification.Importance.values(),
                arrayOf("high", "default", "low"),
                arrayOf(null, null, null)
            )
            5 -> SealedClassSerializer(
                "com.galrotro.android.localnotifications.core.model.LocalNotification.PresentationStyle",
                LocalNotification.PresentationStyle::class,
                arrayOf(LocalNotification.PresentationStyle.Standard::class),
                arrayOf(LocalNotification.PresentationStyle.Standard.serializer()),
                arrayOf()
            )
            6 -> ArrayListSerializer(SeatGeometryFeatureSerializer)
            // As with id 4, start, update and end bind to the LiveUpdateEvent constants in
            // declaration order.
            7 -> createAnnotatedEnumSerializer(
                "com.galrotro.android.messaging.message.LiveUpdateEvent",
                LiveUpdateEvent.values(),
                arrayOf("start", "update", "end"),
                arrayOf(null, null, null)
            )
            8 -> LiveUpdateEvent.serializer()
            9 -> Unit
            // This is read live on each call and is true only while the whole process is in the
            // STARTED or RESUMED state.
            10 -> ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
            11 -> Unit
            // The size is taken at call time, not stored.
            12 -> OnboardingComposables.PAGES.size
            13 -> listOf(SupportedCountry.USA, SupportedCountry.MEXICO, SupportedCountry.CANADA)
            14 -> Unit
            // Returns whatever reporter CrashReporter holds at the moment of the call.
            15 -> CrashReporter.crashReporter
            16 -> CrashReporter.crashReporter
            17 -> FieldError.serializer()
            // Each object serializer writes no fields and always decodes to the single object
            // instance.
            18 -> ObjectSerializer("com.galrotro.android.sdk.payout.FieldError.Blank", FieldError.Blank, arrayOf())
            19 -> ObjectSerializer("com.galrotro.android.sdk.payout.FieldError.Invalid", FieldError.Invalid, arrayOf())
            20 -> ObjectSerializer(
                "com.galrotro.android.sdk.payout.FieldError.NotAtLeast18",
                FieldError.NotAtLeast18,
                arrayOf()
            )
            21 -> ObjectSerializer(
                "com.galrotro.android.sdk.payout.FieldError.SsnInvalid",
                FieldError.SsnInvalid,
                arrayOf()
            )
            // This uses the same positional pairing as id 3, plus a class-level annotation carried
            // on the descriptor of this sealed hierarchy.
            22 -> SealedClassSerializer(
                "com.galrotro.android.search.core.model.ApiSearchResult",
                ApiSearchResult::class,
                arrayOf(
                    ApiSearchResult.Event::class,
                    ApiSearchResult.List::class,
                    ApiSearchResult.Performer::class,
                    ApiSearchResult.PerformerPass::class,
                    ApiSearchResult.Venue::class,
                    ApiSearchResult.VenuePass::class
                ),
                arrayOf(
                    ApiSearchResult.Event.serializer(),
                    ApiSearchResult.List.serializer(),
                    ApiSearchResult.Performer.serializer(),
                    ApiSearchResult.PerformerPass.serializer(),
                    ApiSearchResult.Venue.serializer(),
                    ApiSearchResult.VenuePass.serializer()
                ),
                arrayOf<Annotation>(ApiSearchResultEventClassDiscriminator())
            )
            23 -> ArrayListSerializer(ApiSearchResult.Event.Performer.serializer())
            // The serializer is looked up at encode or decode time in the format's serializers
            // module, and it fails if no BigDecimal serializer is registered there.
            24 -> ContextualSerializer(BigDecimal::class)
            25 -> ArrayListSerializer(ApiSearchResult.Event.serializer())
            26 -> ArrayListSerializer(ApiSearchResult.Performer.serializer())
            27 -> ArrayListSerializer(ApiSearchResult.Venue.serializer())
            28 -> ArrayListSerializer(ApiSearchResult.List.serializer())
            else -> ArrayListSerializer(ApiSearchResult.TopResult.serializer(UnitSerializer))
        }
    }
}
