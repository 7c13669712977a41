/*
 * Draws one selectable game row for the barcode flow: a checkbox plus the name and date of the
 * bound EventViewModel. Tapping the row and toggling its checkbox both call the listener with the
 * current event model. GameRowViewModel_ sets eventViewModel and listener, then fills the text and
 * the checkbox in handlePostBind using the injected date formatter.
 */
package com.galrotro.android.ticket.ingestion.barcode.ingest.selectgame

import android.content.Context
import android.widget.CompoundButton

import androidx.appcompat.content.res.AppCompatResources

import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.R
import com.galrotro.android.databinding.ViewGameRowBinding
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.view.ForegroundConstraintLayout
import com.galrotro.android.utilities.SetterDelegate
import com.galrotro.android.utilities.datetime.EventDateFormatter

import javax.inject.Inject

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
internal class GameRowView(
    context: Context,
) : ForegroundConstraintLayout(context, null, 0) {

    val binding: ViewGameRowBinding

    /**
     * Set by injection in init. Injection is skipped in edit mode, so this stays uninitialized
     * there and reading it would throw.
     */
    @Inject
    lateinit var eventDateFormatter: EventDateFormatter

    @set:ModelProp
    var eventViewModel: BarcodeIngestionSelectGamesFragment.Companion.EventViewModel by SetterDelegate()

    @set:CallbackProp
    var listener: SelectGamesController.Listener? = null

    /**
     * Kept as one field so the row model can detach and reattach the same instance around checkbox
     * updates. The event is read when the callback fires, so it is the last one bound.
     */
    val onCheckedChangeListener: CompoundButton.OnCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { _, _ ->
            listener?.onClickEvent(eventViewModel)
        }

    init {
        binding = ViewGameRowBinding.inflate(layoutInflater(), this)

        if (!isInEditMode) {
            GalroTroDaggerUtils.getViewComponent<Injector>(context, null).inject(this)
        }

        // The listener is read at click time, so the listener from the latest bind is the one
        // called; with no listener set, the click is ignored.
        setOnClickListener {
            listener?.onClickEvent(eventViewModel)
        }

        val padding = context.resources.getDimensionPixelSize(R.dimen.space_20)
        setPadding(
            padding,
            padding,
            padding,
            padding,
        )

        background = AppCompatResources.getDrawable(
            context,
            R.drawable.rounded_background,
        )

        setForegroundCompat(DrawableUtil.getDefaultRipple(context, false))
    }

    internal interface Injector {
        fun inject(gameRowView: GameRowView)
    }
}
