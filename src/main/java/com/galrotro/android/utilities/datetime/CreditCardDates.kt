/*
 * Turns a card expiration month and year into text, using a date pattern taken from the app's
 * string resources. Impl holds one shared reference to a per-thread formatter store, which starts
 * with the default locale. A registered listener replaces that store whenever the localization
 * changes, and the cardExpirationFormat delegate reads the current store on every access. Each
 * format call takes a fresh calendar from provideCalendar and sets its day, month and year before
 * formatting its time.
 */
package com.galrotro.android.utilities.datetime

import android.app.Application
import android.content.Context
import androidx.annotation.CheckResult
import com.galrotro.android.localization.LocalizationChangeRegistry
import com.galrotro.android.utilities.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.Ref

interface CreditCardDates {

    fun formatCardWithPreferredExpirationFormat(
        context: Context,
        cardExpirationMonth: Int,
        cardExpirationYear: Int,
    ): String

    class Impl(
        application: Application,
        localeChangeRegistry: LocalizationChangeRegistry<Locale>,
        private val provideCalendar: () -> Calendar
    ) : CreditCardDates {

        /**
         * Built once, at construction. The delegate gives each thread its own SimpleDateFormat,
         * which matters because that class keeps mutable state while it formats.
         */
        private val cardExpirationFormat: SimpleDateFormat by run<CreditCardDatesImplExternalSyntheticLambda2> {
            val formatProvider: (Context) -> String = { context ->
                context.getString(R.string.app_date_format_credit_card_expiration)
            }
            // Holds the per-thread formatter; replaced whenever the localization changes
            val threadLocalForFormat = Ref.ObjectRef<Any?>()
            threadLocalForFormat.element = CreditCardDatesImplContextUpdatingSimpleDateFormatThreadLocalForFormat1(
                formatProvider(application),
                Locale.getDefault(),
            )
            // Registered before the delegate is returned. After a locale change, the next read on
            // each thread builds a new formatter with that locale and a freshly read pattern.
            localeChangeRegistry.register(
                CreditCardDatesImplExternalSyntheticLambda1(threadLocalForFormat, formatProvider, application)
            )
            CreditCardDatesImplExternalSyntheticLambda2(threadLocalForFormat)
        }

        @CheckResult
        override fun formatCardWithPreferredExpirationFormat(
            context: Context,
            cardExpirationMonth: Int,
            cardExpirationYear: Int
        ): String {
            // Calendar.MONTH is zero-based, so 0 means January. The day is pinned to 1 so a short
            // month cannot roll over; the time keeps the provided calendar's value.
            val calendar = provideCalendar.invoke().apply {
                set(Calendar.DAY_OF_MONTH, 1)
                set(Calendar.MONTH, cardExpirationMonth)
                set(Calendar.YEAR, cardExpirationYear)
            }
            return cardExpirationFormat.format(calendar.time)
        }
    }
}
