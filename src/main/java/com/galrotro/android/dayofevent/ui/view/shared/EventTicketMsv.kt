/*
 * Shows one ticket as a multi-state view. Depending on the ticket's renderable barcode and the
 * group's display mode, it switches between loading, QR, rectangle, rotating, secure-entry and
 * icon layouts. The init block injects dependencies and prepares the secure-entry feature. It also
 * registers, through warmUp, a listener per layout that draws that layout's content just before it
 * is shown. setData stores the inputs, updates the rotating barcode data, picks a layout, and then
 * either rebinds the current one or transitions to the new one. Attaching to a window subscribes
 * to secure-entry toggle events for the view's lifetime, and regaining window focus redraws
 * rotatable barcodes with the aim image.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import com.galrotro.android.ClientId
import com.galrotro.android.R
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.ObservabilityReporterDefaults
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dayofevent.ui.DayOfEventUiViewInjector
import com.galrotro.android.ticket.secureentry.AndroidSecureEntryFeatureProviderImpl
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.setVectorDrawable
import com.galrotro.barcode.BarcodeImageLoader
import com.galrotro.barcode.generateBarcodeUri
import com.galrotro.domain.common.constraint.BuildVersion
import com.galrotro.domain.common.model.rally.Colors
import com.galrotro.domain.common.model.tickets.BarcodeType
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.tickets.canRotate
import com.galrotro.java.util.toColorIntOrNull
import com.galrotro.msv2.MultiStateViewV2
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.ViewScopeProvider
import java.io.IOException
import kotlin.math.nextUp

/**
 * The super call always passes null attributes and style 0, so no XML attributes or style reach
 * the view.
 */
class EventTicketMsv(context: Context) : MultiStateViewV2(context, null, 0) {

    /**
     * These five are filled by injector.inject in init, which runs only outside edit mode; reading
     * one before that throws UninitializedPropertyAccessException.
     */
    lateinit var crashReporter: CrashReporter
    lateinit var clientId: ClientId
    lateinit var buildVersion: BuildVersion
    lateinit var barcodeRequestHandler: BarcodeImageLoader
    lateinit var secureEntryFeature: SecureEntryFeatureProvider
    private var ticket: EventTicket? = null
    /**
     * Set only in setData, together with ticket; renderBarcode reads it only inside ticket?.let,
     * so it is never read while uninitialised.
     */
    private lateinit var userId: String
    private var displayMode: EventTicketGroup.DisplayMode? = null
    private var colors: Colors = Colors()
    private var brightnessModeEnabled: Boolean = false
    /**
     * The listeners default to no-ops, so callers that never assign them see nothing happen on
     * click.
     */
    var clickListener: (EventTicket) -> Unit = {}
    var eventLongClickListener: (EventTicket) -> Unit = {}
    var onSecureEntryToggled: (toggleImage: SecureEntryFeatureProvider.ToggleImage) -> Unit = { _ -> }

    /**
     * This is lazy so that barcodeRequestHandler is read only after injection; the first access is
     * the rotating warmUp call in init. Passing updateLongClick gives the rotating barcode a way
     * to replace eventLongClickListener.
     */
    private val rotatingBarcode by lazy {
        RotatingBarcode(
            barcodeRequestHandler,
            ::updateLongClick,
        )
    }

    init {
        // In edit mode nothing is injected or warmed up, and the view only ever shows the loading
        // state.
        if (isInEditMode.not()) {
            ObservabilityReporterDefaults.observabilityReporter.hideFromSessionReplay(this)

            val injector = GalroTroDaggerUtils.getViewComponent(
                context,
                DayOfEventUiViewInjector.COMPONENT_NAME,
            ) as DayOfEventUiViewInjector
            injector.inject(this)

            // The data lambda is evaluated whenever it is called, so it always sees the ticket and
            // brightness flag from the latest setData without preparing again. The click lambda
            // does nothing until a ticket is set.
            secureEntryFeature.prep(
                this,
                {
                    SecureEntryFeatureProvider.Data(
                        ticket,
                        false,
                        brightnessModeEnabled,
                    )
                },
                {
                    ticket?.let { clickListener(it) }
                },
            )

            this.warmUp(
                R.layout.sge_tickets_event_tickets_msv_qrcode,
                object : MultiStateViewV2.ViewListener<View>() {
                    override fun onBeforeShown(view: View) {
                        renderBarcode(view = view, withAimImage = false)
                    }
                },
            )

            this.warmUp(
                R.layout.sge_tickets_event_tickets_msv_rectangle,
                object : MultiStateViewV2.ViewListener<View>() {
                    override fun onBeforeShown(view: View) {
                        // getDimension returns pixels. Taking the larger value, stepping to the
                        // next float and truncating keeps a value one float step below an integer
                        // from dropping a pixel. For example, the float just under 120 becomes
                        // 120.0 and truncates to 120 rather than 119.
                        val aspectRatioHeightMm = context.resources.getDimension(R.dimen.sg_barcode_rectangle_height_mm)
                        val aspectRatioHeightDp = context.resources.getDimension(R.dimen.sg_barcode_rectangle_height_dp)

                        fun Float.nextFloatUpwards(): Float {
                            return nextUp()
                        }

                        // This holds the view's layout params, not an image view; they are changed
                        // in place and then assigned back so the new height is applied.
                        val barcodeImageView = view.layoutParams.also { params ->
                            params.height =
                                aspectRatioHeightMm.coerceAtLeast(aspectRatioHeightDp)
                                    .nextFloatUpwards()
                                    .toInt()
                        }
                        view.layoutParams = barcodeImageView
                        renderBarcode(view = view, withAimImage = false)
                    }
                },
            )

            this.warmUp(
                R.layout.sge_tickets_event_tickets_msv_icon,
                object : MultiStateViewV2.ViewListener<View>() {
                    override fun onBeforeShown(view: View) {
                        @DrawableRes var ticketIcon = R.drawable.sge_ic_ticket
                        // Before the first setData there is no mode to draw, so the icon layout
                        // keeps its inflated defaults.
                        if (displayMode == null) return

                        view.setOnClickListener { ticket?.let { clickListener(it) } }

                        // PDF gets its own icon and label, SCREENSHOT keeps the ticket icon with a
                        // label, and every other mode gets the ticket icon with an empty label.
                        val (icon, label) = when (displayMode) {
                            EventTicketGroup.DisplayMode.PDF -> {
                                Pair(
                                    R.drawable.sge_ic_pdf,
                                    resources.getString(R.string.sge_ticket_pdf_text),
                                )
                            }
                            EventTicketGroup.DisplayMode.SCREENSHOT -> {
                                Pair(
                                    ticketIcon,
                                    resources.getString(R.string.sge_ticket_screenshot_text),
                                )
                            }
                            else -> {
                                Pair(ticketIcon, "")
                            }
                        }

                        ticketIcon = icon

                        (view as? FrameLayout)?.apply {
                            // The ripple foreground is set only when the root is a FrameLayout;
                            // any other root gets no ripple.
                            foreground = DrawableUtil.getAdaptiveRippleDrawableWithAttrRes(
                                R.drawable.sg_rounded_mask_all_corners,
                                context,
                            )
                        }

                        // backgroundColor is derived from iconForeground
                        val iconForeground = colors.iconForeground.toColorIntOrNull()
                        // An alpha of 20 out of 255 gives roughly 8% opacity, so 0xFF1E88E5
                        // becomes 0x141E88E5. If the colour string does not parse, both colours
                        // are null and the strip and background keep their layout colours.
                        val backgroundColor = iconForeground?.let { ColorUtils.setAlphaComponent(it, 20) }

                        view.findViewById<ImageView>(R.id.icon)?.setVectorDrawable(
                            ticketIcon,
                            iconForeground,
                        )
                        view.findViewById<View>(R.id.bottom_strip)?.also { v ->
                            if (iconForeground != null) v.setBackgroundColor(iconForeground)
                        }

                        val container = view.findViewById<ConstraintLayout>(R.id.container)
                        // The property is copied into a local so the null check below smart-casts.
                        val ticket = ticket
                        // The label, strip and guideline ratio appear only for a non-placeholder
                        // mode with a renderable barcode, such as PDF mode on a barcoded ticket.
                        // Otherwise the guideline moves to 1.0 and the label and strip are
                        // removed. Cloning the container first keeps all other constraints as they
                        // are.
                        if (displayMode != EventTicketGroup.DisplayMode.PLACEHOLDER && ticket != null && ticket.hasRenderableBarcode()) {
                            view.findViewById<TextView>(R.id.label)?.also { v ->
                                v.text = label
                            }
                            ConstraintSet().apply {
                                clone(container)
                                setGuidelinePercent(
                                    R.id.guideline,
                                    ResourcesCompat.getFloat(view.context.resources, R.dimen.sg_event_tickets_guideline_ratio),
                                )
                                setVisibility(R.id.bottom_strip, View.VISIBLE)
                                setVisibility(R.id.label, View.VISIBLE)
                                applyTo(container)
                            }
                        } else {
                            ConstraintSet().apply {
                                clone(container)
                                setGuidelinePercent(
                                    R.id.guideline,
                                    1.0f,
                                )
                                setVisibility(R.id.bottom_strip, View.GONE)
                                setVisibility(R.id.label, View.GONE)
                                applyTo(container)
                            }
                        }

                        view.findViewById<View>(R.id.background)?.also { v ->
                            if (backgroundColor != null) v.setBackgroundColor(backgroundColor)
                        }
                    }
                },
            )

            // The rotating layout's listener is the lazy rotatingBarcode itself, which creates it
            // here, after injection.
            this.warmUp(
                R.layout.sge_tickets_event_tickets_msv_rotating,
                rotatingBarcode,
            )
        }

        // The loading state stays visible until setData picks a real layout.
        transitionTo(R.layout.msv2_state_loading)
    }

    fun setData(
        ticket: EventTicket,
        userId: String,
        displayMode: EventTicketGroup.DisplayMode,
        colors: Colors,
        brightnessModeEnabled: Boolean,
    ) {
        // userId is not part of this check. A call that differs only in userId returns here and
        // leaves both the stored userId and the rotating data unchanged.
        if (
            this.ticket == ticket &&
            this.displayMode == displayMode &&
            this.colors == colors &&
            this.brightnessModeEnabled == brightnessModeEnabled
        ) {
            return
        }

        this.ticket = ticket
        this.userId = userId
        this.displayMode = displayMode
        this.colors = colors
        this.brightnessModeEnabled = brightnessModeEnabled

        // The rotating data is replaced on every call that passes the check, even when the layout
        // will not change.
        rotatingBarcode.rotatingBarcodeData = RotatingBarcodeData(
            ticket,
            buildVersion.value,
            clientId,
            userId = userId,
        )

        val barcode = ticket.renderableBarcode
        // A missing barcode always gives the icon layout, SECURE_ENTRY gives secure entry, and
        // PDF417 always gives the rectangle whatever the mode. Other types follow the mode: a
        // rotatable type in OPEN gives the rotating layout, and a non-rotatable one gives the QR
        // layout.
        val resId = when {
            barcode == null -> {
                R.layout.sge_tickets_event_tickets_msv_icon
            }
            barcode.type == BarcodeType.SECURE_ENTRY -> {
                R.layout.sge_tickets_event_tickets_msv_secure_entry
            }
            barcode.type == BarcodeType.PDF417 -> {
                R.layout.sge_tickets_event_tickets_msv_rectangle
            }
            else -> {
                val canRotate = barcode.type.canRotate()
                // This when yields a value with no else branch, so it must list every DisplayMode.
                when (displayMode) {
                    EventTicketGroup.DisplayMode.BARCODE_RECTANGLE -> R.layout.sge_tickets_event_tickets_msv_rectangle
                    EventTicketGroup.DisplayMode.OPEN -> if (canRotate) R.layout.sge_tickets_event_tickets_msv_rotating else R.layout.sge_tickets_event_tickets_msv_qrcode
                    EventTicketGroup.DisplayMode.BARCODE_SQUARE -> if (canRotate) R.layout.sge_tickets_event_tickets_msv_rotating else R.layout.sge_tickets_event_tickets_msv_qrcode
                    EventTicketGroup.DisplayMode.EXTENDED -> if (canRotate) R.layout.sge_tickets_event_tickets_msv_rotating else R.layout.sge_tickets_event_tickets_msv_qrcode
                    EventTicketGroup.DisplayMode.PDF -> R.layout.sge_tickets_event_tickets_msv_icon
                    EventTicketGroup.DisplayMode.ENHANCED -> R.layout.sge_tickets_event_tickets_msv_icon
                    EventTicketGroup.DisplayMode.SCREENSHOT -> R.layout.sge_tickets_event_tickets_msv_icon
                    EventTicketGroup.DisplayMode.PASSES -> R.layout.sge_tickets_event_tickets_msv_icon
                    EventTicketGroup.DisplayMode.PLACEHOLDER -> R.layout.sge_tickets_event_tickets_msv_icon
                    EventTicketGroup.DisplayMode.DIRECT_CONNECT -> R.layout.sge_tickets_event_tickets_msv_icon
                }
            }
        }

        val currentLayoutResId = currentLayoutResId()
        // When the layout already showing is the same one, it is rebound in place instead of
        // transitioned to.
        if (currentLayoutResId != null && currentLayoutResId == resId) {
            rebind(resId)
        } else {
            transitionTo(resId)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (isInEditMode) return

        // This cast throws ClassCastException if any other SecureEntryFeatureProvider was
        // injected.
        val secureEntry = secureEntryFeature as AndroidSecureEntryFeatureProviderImpl
        // The secure-entry layout is rebound on each attach.
        rebind(R.layout.sge_tickets_event_tickets_msv_secure_entry)

        // AutoDispose with ViewScopeProvider disposes both subscriptions when the view detaches,
        // so each attach subscribes afresh.
        secureEntry.toggleClickedRelay
            .`as`(AutoDispose.autoDisposable(ViewScopeProvider.from(this)))
            .subscribe(::updateSecureEntryToggleImage)

        secureEntry.toggleImageChanged
            .`as`(AutoDispose.autoDisposable(ViewScopeProvider.from(this)))
            .subscribe { onSecureEntryToggled(it) }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)

        if (hasWindowFocus) {
            // This reads barcode, not renderableBarcode as setData does.
            val type = ticket?.barcode?.type
            if (type != null && type.canRotate()) {
                // The whole view is passed here, so the barcode ImageView is looked up inside
                // whichever layout is current.
                renderBarcode(
                    view = this,
                    withAimImage = true,
                )
            }
        }
    }

    /**
     * If no R.id.barcode view exists, this returns without doing anything. If the ticket is null,
     * the bitmap is set to null and the image is cleared. An IOException is handed to
     * crashReporter and leaves the image unchanged; other exceptions propagate.
     */
    private fun renderBarcode(view: View, withAimImage: Boolean) {
        val imageView = view.findViewById<ImageView>(R.id.barcode) ?: return

        try {
            val barcodeImage = ticket?.let { generateBarcodeUri(
                it,
                withAimImage,
                buildVersion.value,
                clientId,
                userId,
            ) }?.let { uri -> barcodeRequestHandler.load(uri) }

            imageView.setImageBitmap(barcodeImage)
        } catch (e: IOException) {
            crashReporter.failsafe(e)
        }
    }

    /**
     * This is the callback given to RotatingBarcode; it swaps in the listener that it supplies.
     */
    private fun updateLongClick(listener: (EventTicket) -> Unit) {
        eventLongClickListener = listener
    }

    /**
     * This wraps the toggle relay's Boolean in a ToggleImage and forwards it to
     * onSecureEntryToggled.
     */
    private fun updateSecureEntryToggleImage(value: Boolean) = onSecureEntryToggled(
        SecureEntryFeatureProvider.ToggleImage.fromState(isSecureEntryEnabled = value),
    )
}
