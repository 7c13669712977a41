/*
 * Foreground-capable row for a single presale. It inflates its binding during construction,
 * receives the presale, three status flags and a click callback as Epoxy props, and builds a date
 * formatter from a string-resource pattern. Property initializers run first, then init creates the
 * formatter and injects imageLoader through the view component's Injector. The three flags are
 * independent props that default to false, and nothing here stops more than one being true.
 */
package com.galrotro.android.event.presales

import android.content.Context
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.utilities.SetterDelegate
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.view.ForegroundConstraintLayout
import com.galrotro.domain.common.model.listings.legacy.LegacyPresale
import com.galrotro.event.view.R
import com.galrotro.android.databinding.ViewListingRemediationPresaleBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Custom View for Presale data
 *
 */
@ModelView
class RemediationPresaleModelView(
    context: Context,
) : ForegroundConstraintLayout(context, null, 0) {

    /**
     * init casts the view component to this interface, so a component without it makes
     * construction throw.
     */
    interface Injector {
        fun inject(view: RemediationPresaleModelView)
    }

    /**
     * lateinit, so it can't be read until injection in init has run.
     */
    @Inject
    lateinit var imageLoader: SgImageLoader

    val layout = ViewListingRemediationPresaleBinding.inflate(layoutInflater(), this)

    @set:ModelProp
    var presale: LegacyPresale by SetterDelegate<LegacyPresale>()

    /**
     * Defaults to false until Epoxy sets it.
     */
    @set:ModelProp
    var isUpcoming: Boolean = false

    @set:ModelProp
    var isOngoing: Boolean = false

    @set:ModelProp
    var isPast: Boolean = false

    /**
     * Null means no callback; when set, it receives the presale.
     */
    @set:ModelProp
    var clickListener: ((LegacyPresale) -> Unit)? = null

    /**
     * A val assigned once in init, after the formatter is built.
     */
    val listingDateFormatter: (Date) -> String

    init {
        // Built once per view from the resource pattern and the default locale at construction, so
        // a later locale change doesn't affect it.
        val formatter = SimpleDateFormat(
            context.getString(R.string.date_default_day_month_year),
            Locale.getDefault(),
        )

        // Wraps the captured formatter so callers pass a Date and get back a String.
        listingDateFormatter = {
            formatter.format(it)
        }

        (GalroTroDaggerUtils.getViewComponent(context, null) as Injector).inject(this)
    }
}
