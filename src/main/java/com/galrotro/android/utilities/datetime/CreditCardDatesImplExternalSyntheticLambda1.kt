/*
 * Replaces the shared reference with a new per-thread store that uses the new locale and the
 * pattern re-read from application resources. Formatters made by the old store are no longer
 * reached through the delegate.
 */
package com.galrotro.android.utilities.datetime

import android.app.Application
import android.content.Context
import com.galrotro.android.localization.LocalizationChangeListener
import java.util.Locale
import kotlin.jvm.internal.Ref

class CreditCardDatesImplExternalSyntheticLambda1(
    private val ref: Ref.ObjectRef<Any?>,
    private val formatProvider: (Context) -> String,
    private val application: Application,
) : LocalizationChangeListener<Locale> {
    override fun onChanged(value: Locale?) {
        val newLocale = value as Locale
        // Rebuild the formatter for the new locale
        ref.element = CreditCardDatesImplContextUpdatingSimpleDateFormatThreadLocalForFormat1(
            formatProvider(application),
            newLocale,
        )
    }
}
