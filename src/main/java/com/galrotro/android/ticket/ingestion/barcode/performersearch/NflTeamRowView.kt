/*
 * Shows a clickable row with a performer's name and image. Epoxy sets performer and listener, and
 * then setupView fills in the name and starts an image load into performerImage. The request is
 * kept in imageRequest, so the previous load is disposed before a new load or the placeholder
 * replaces it. If there is no huge image or the load fails, loadDefaultImage shows a tinted,
 * padded placeholder on a circle background. A successful load clears that padding and tint.
 */
package com.galrotro.android.ticket.ingestion.barcode.performersearch

import android.content.Context
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updatePadding
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dagger.subcomponents.ViewComponent
import com.galrotro.android.utilities.SetterDelegate
import com.galrotro.android.image.core.ListenerCallbacks
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.domain.common.model.performer.Performer
import javax.inject.Inject

@ModelView
public class NflTeamRowView @JvmOverloads constructor(
    context: Context
) : ConstraintLayout(context, null, 0) {
    /**
     * Handle of the current image load, disposed before any new load or placeholder takes its
     * place.
     */
    @JvmField
    internal var imageRequest: SgImageLoader.Disposable? = null

    /**
     * When null, clicks on the row do nothing.
     */
    @set:CallbackProp
    public var listener: Listener? = null

    /**
     * Inset around the placeholder icon.
     */
    private val dp12 = ViewUtils.dpToPx(12f, context).toInt()

    @set:ModelProp
    public var performer: Performer by SetterDelegate<Performer>()

    @Inject
    public lateinit var imageLoader: SgImageLoader
    @JvmField
    internal val performerImage: ImageView
    @JvmField
    internal val performerName: GalroTroTextView

    public interface Listener {
        public fun onClickPerformer(performer: Performer)
    }

    init {
        val p8 = ViewUtils.dpToPx(8f, context).toInt()
        val startPadding = context.resources.getDimensionPixelSize(R.dimen.page_gutter)

        // Must run before the findViewById calls below; otherwise they find nothing and the !!
        // throws.
        View.inflate(context, R.layout.nfl_team_row_view, this)
        if (!isInEditMode) {
            // Skipped in edit mode, which leaves imageLoader unset.
            GalroTroDaggerUtils.getViewComponent<ViewComponent>(context, null).inject(this)
        }

        performerImage = findViewById<ImageView>(R.id.performer_image)!!

        performerName = findViewById<GalroTroTextView>(R.id.performer_name)!!

        // Horizontal padding comes from page_gutter, and top and bottom padding is 8 dp.
        setPadding(startPadding, p8, startPadding, p8)

        background = DrawableUtil.getDefaultRipple(context, false)

        // Reads performer when the click happens, so it reports the most recently bound performer.
        setOnClickListener {
            listener?.onClickPerformer(performer = performer)
        }
    }

    /**
     * One callback shared by every load this view starts. A failed load falls back to the
     * placeholder, and a successful one undoes the placeholder's padding and tint.
     */
    @JvmField
    internal val callback = ListenerCallbacks(
        onCancel = {},

        onError = {
            loadDefaultImage()
        },

        onStart = {},

        onSuccess = {
            performerImage.setPadding(0, 0, 0, 0) // Reset the padding
            performerImage.clearColorFilter()
        },
    )

    @AfterPropsSet
    public fun setupView() {
        performerName.text = performer.name

        // images is nullable, so image is null when the performer has no images or no huge entry.
        val image = performer.images?.huge

        // A null or empty URL skips loading; loadDefaultImage also disposes any earlier request,
        // so an older image cannot arrive later.
        if (image.isNullOrEmpty()) {
            loadDefaultImage()
            return
        }

        // Disposing the earlier request keeps a late result for a previous performer out of this
        // reused view.
        imageRequest?.dispose()
        imageRequest = imageLoader
            .load(image)
            .listener(callback)
            .into(performerImage)
    }

    fun loadDefaultImage() {
        performerImage.background = null // In-case a background color was set, clear it
        performerImage.clearColorFilter()

        imageRequest?.dispose()

        performerImage.updatePadding(dp12, dp12, dp12, dp12)
        performerImage.setImageResource(R.drawable.svg_performer)
        performerImage.setBackgroundResource(R.drawable.circle)

        // SRC_IN recolours the icon's shape with the theme colour.
        performerImage.setColorFilter(
            getThemeColorCompat(R.attr.galroTroPrimaryColorMid, performerImage),
            PorterDuff.Mode.SRC_IN
        )
    }
}
