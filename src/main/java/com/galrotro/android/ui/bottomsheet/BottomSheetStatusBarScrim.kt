/*
 * Lets an edge-to-edge bottom sheet slide under the status bar for three hosts: a dialog fragment,
 * a plain dialog holding a compose view, and a sheet laid out inside an activity. Each wire call
 * builds a Wiring, attaches it, and hooks detach to the host's end of life. Wiring learns the
 * status bar height from window insets. It then calls apply on every pre-draw of the sheet, which
 * turns the sheet's top position into a count of uncovered status bar pixels. That count drives
 * the scrim clip, the corner interpolation, the icon appearance and the onState callback. The
 * starting icon appearance and corner interpolation are recorded first and put back by detach.
 */
package com.galrotro.android.ui.bottomsheet

import android.app.Activity
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.shape.MaterialShapeDrawable
import com.galrotro.android.R
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.event.ga.filters.GAListingFiltersView
import com.galrotro.android.ui.activities.GAEventActivity

/**
 * Shared status bar handling for bottom sheets that draw edge to edge.
 *
 * Each [wire] variant registers an insets listener on the sheet, tracks how far the sheet
 * slides under the status bar, flattens the sheet's top corners accordingly and switches
 * the status bar icon appearance once the sheet reaches the top.
 */
object BottomSheetStatusBarScrim {

    /**
     * consume status bar inset for a [GalroTroBottomSheetDialogFragment]
     * - reveal the scrim as the sheet is dragged up
     * - track sheet corner
     * - detach when the fragment's view lifecycle is destroyed
     */
    fun wire(
        fragment: GalroTroBottomSheetDialogFragment,
        sheetContainer: View,
        statusBarScrim: View?,
        onInsets: (Int, Int) -> Unit,
        onState: (Int) -> Unit,
    ) {
        // If the dialog or its window does not exist yet, nothing is wired and neither callback
        // ever fires, so this must run after the dialog is created.
        val dialog = fragment.dialog ?: return
        val window = dialog.window ?: return
        // With this off, the window's content lays out behind the status bar and the insets reach
        // the listener; otherwise the status bar height seen there would normally be zero.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // The sheet is the container's parent. behaviorProvider yields null, so apply never takes
        // its hidden branch here. hostWindow is the activity window, so icon appearance changes
        // are mirrored there too.
        val wiring = Wiring(
            window = window,
            sheetProvider = { sheetContainer.parent as? View },
            behaviorProvider = { null },
            statusBarScrim = statusBarScrim,
            onInsets = onInsets,
            onState = onState,
            onHidden = null,
            hostWindow = fragment.activity?.window,
        )

        wiring.attach(sheetContainer)

        // Bound to the view lifecycle, not the fragment's own; reading viewLifecycleOwner requires
        // the fragment to have a view at this point.
        fragment.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                wiring.detach()
            }
        })
    }

    /**
     * Returns twice the resolved top-left corner size, scaled by the current interpolation,
     * matching the doubled corners on the scrim copy; e.g. a 16px corner at interpolation 0.5
     * gives 16f. Returns 0f when the parent's background is not a MaterialShapeDrawable.
     */
    fun scrimCornerRadiusPx(
        sheetContainer: View,
    ): Float {

        val sheetBackground = (sheetContainer.parent as? View)
            ?.background as? MaterialShapeDrawable
            ?: return 0f

        return sheetBackground.topLeftCornerResolvedSize * 2 * sheetBackground.interpolation
    }

    /**
     * consume status bar inset (no scrim view, the caller draws it from [onState])
     * - report how much of the status bar the sheet covers
     * - track sheet corner
     * - detach when the sheet content detaches from its window
     */
    fun wire(
        dialog: GalroTroBottomSheetDialog,
        sheetContainer: SgComposeView,
        onInsets: (Int, Int) -> Unit,
        onState: (Int) -> Unit,
    ) {
        // As in the fragment variant, a missing window means nothing is wired.
        val window = dialog.window ?: return
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // hostWindow comes from walking ContextWrapper base contexts until an Activity appears; if
        // none is found it is null and only the dialog window's icons change.
        val wiring = Wiring(
            window = window,
            sheetProvider = { sheetContainer.parent as? View },
            behaviorProvider = { null },
            statusBarScrim = null,
            onInsets = onInsets,
            onState = onState,
            onHidden = null,
            hostWindow = generateSequence(dialog.context) { (it as? ContextWrapper)?.baseContext }
                .filterIsInstance<Activity>()
                .firstOrNull()
                ?.window,
        )

        wiring.attach(sheetContainer)

        // The listener removes itself before detaching, so detach runs once, on the first detach
        // from a window.
        sheetContainer.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
            }

            override fun onViewDetachedFromWindow(view: View) {
                view.removeOnAttachStateChangeListener(this)
                wiring.detach()
            }
        })
    }

    /**
     * consume status bar inset (scrim in activity window)
     * - reveal the scrim as the sheet is dragged up
     * - track sheet corner
     * - restore the status bar and notify [onHidden] once the sheet is hidden
     * - detach when the activity is destroyed
     */
    internal fun wire(
        activity: GAEventActivity,
        sheetContainer: GAListingFiltersView,
        behavior: BottomSheetBehavior<*>,
        statusBarScrim: View,
        onHidden: (() -> Unit)?,
        onState: (Int) -> Unit,
        onInsets: (Int, Int) -> Unit = {_, _ -> },
    ) {
        // The sheet sits in the activity's own window, so hostWindow is null and icon changes
        // touch one window. The behavior is passed so apply can detect STATE_HIDDEN.
        val wiring = Wiring(
            window = activity.window,
            sheetProvider = { sheetContainer },
            behaviorProvider = { behavior },
            statusBarScrim = statusBarScrim,
            onInsets = onInsets,
            onState = onState,
            onHidden = onHidden,
            hostWindow = null,
        )

        wiring.attach(sheetContainer)

        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                wiring.detach()
            }
        })
    }

    /**
     * Carries the state for one wired sheet: attach installs the listeners, apply recomputes
     * everything from the sheet's current top, and detach removes the listeners and restores what
     * was captured.
     */
    private class Wiring(
        private val window: Window,
        private val sheetProvider: () -> View?,
        private val behaviorProvider: () -> BottomSheetBehavior<*>?,
        private val statusBarScrim: View?,
        private val onInsets: (Int, Int) -> Unit,
        private val onState: (Int) -> Unit,
        private val onHidden: (() -> Unit)?,
        private val hostWindow: Window?,
    ) {
        /**
         * Null means not captured yet; set in attach and cleared by detach.
         */
        private var baseAppearanceLightStatusBars: Boolean? = null
        /**
         * Captured on the first flattenCorners call, before any scaling, so detach can restore the
         * unscaled value.
         */
        private var baseCornerInterpolation: Float? = null
        /**
         * Ensures the hidden branch of apply runs once per transition into STATE_HIDDEN, not on
         * every frame.
         */
        private var wasHidden = false
        /**
         * Stays 0 until the first insets dispatch; flattenCorners treats 0 as no flattening.
         */
        private var statusBarHeightPx = 0
        private var insetsTarget: View? = null
        private var preDrawTarget: View? = null
        private var preDrawListener: ViewTreeObserver.OnPreDrawListener? = null

        internal fun attach(sheetContainer: View) {
            val host = hostWindow ?: window
            baseAppearanceLightStatusBars = WindowInsetsControllerCompat(
                host,
                host.decorView,
            ).isAppearanceLightStatusBars

            // prefer the sheet itself as insets target, fall back to the given container
            insetsTarget = sheetProvider() ?: sheetContainer
            // The listener records the height, sizes the scrim to it, reports status and
            // navigation bar insets, reapplies, then hands the insets to the view's default
            // handling so its children still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(insetsTarget!!) { view, insets ->
                statusBarHeightPx = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top

                statusBarScrim?.apply {
                    updateLayoutParams { height = statusBarHeightPx }
                }

                onInsets(
                    statusBarHeightPx,
                    insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom,
                )
                apply()
                ViewCompat.onApplyWindowInsets(view, insets)
            }
            // Requests a new dispatch so the listener runs even if insets were delivered before it
            // was set.
            ViewCompat.requestApplyInsets(insetsTarget!!)

            // once laid out, give the scrim a copy of the sheet background and follow the sheet every frame
            insetsTarget!!.post {
                // If the sheet is still null, no pre-draw listener is installed and only inset
                // dispatches call apply. Otherwise sheet.width and sheet.height feed the corner
                // sizes below.
                val sheet = sheetProvider() ?: return@post
                val listener = ViewTreeObserver.OnPreDrawListener {
                    apply()
                    true
                }

                statusBarScrim?.apply {
                    val color = ContextCompat.getColor(context, R.color.sg_white_alpha_80)

                    // The copy from newDrawable().mutate() is edited without touching the sheet's
                    // own background. Its corners are doubled, so a 16px corner becomes 32px. For
                    // any other drawable type the return leaves only this scrim block, so the
                    // scrim keeps its background but the pre-draw listener below is still
                    // installed.
                    sheet.background
                        ?.constantState
                        ?.newDrawable()
                        ?.mutate()
                        ?.let { sheetBackground ->
                            when (sheetBackground)
                            {
                               is MaterialShapeDrawable -> sheetBackground.apply {
                                    fillColor = ColorStateList.valueOf(color)
                                    shapeAppearanceModel = shapeAppearanceModel.toBuilder()
                                        .setTopLeftCornerSize(
                                            shapeAppearanceModel.topLeftCornerSize.getCornerSize(
                                                RectF(
                                                    0f,
                                                    0f,
                                                    sheet.width.toFloat(),
                                                    sheet.height.toFloat()
                                                )
                                            ) * 2
                                        )
                                        .setTopRightCornerSize(
                                            shapeAppearanceModel.topRightCornerSize.getCornerSize(
                                                RectF(
                                                    0f,
                                                    0f,
                                                    sheet.width.toFloat(),
                                                    sheet.height.toFloat()
                                                )
                                            ) * 2
                                        )
                                        .build()
                                }

                                is GradientDrawable -> sheetBackground.apply {
                                    // Radii are read from the sheet's own background and each
                                    // entry is doubled, like the MaterialShapeDrawable branch.
                                    setColor(color)
                                    cornerRadii =
                                        (sheet.background as GradientDrawable).cornerRadii?.map { it * 2 }
                                            ?.toFloatArray()
                                }

                                else -> return@apply // no-op
                            }

                        }
                        ?.also { background = it }
                }

                // The listener returns true so drawing proceeds; it and its view are stored for
                // detach.
                sheet.viewTreeObserver.addOnPreDrawListener(listener)
                preDrawTarget = sheet
                preDrawListener = listener
                // Run once now so the state is right before the next frame, not only after it.
                apply()
            }
        }

        /**
         * Removal is skipped once the observer is no longer alive, because removing from a dead
         * observer throws. A second call finds every field null and changes nothing.
         */
        internal fun detach() {
            preDrawListener?.let {
                preDrawTarget?.viewTreeObserver?.takeIf { obs -> obs.isAlive }?.removeOnPreDrawListener(it)
            }
            preDrawListener = null
            preDrawTarget = null

            insetsTarget?.let {
                ViewCompat.setOnApplyWindowInsetsListener(it, null)
            }
            insetsTarget = null

            baseAppearanceLightStatusBars?.let(::setAppearanceLightStatusBars)
            baseAppearanceLightStatusBars = null

            baseCornerInterpolation?.let {
                ((sheetProvider()?.background) as? MaterialShapeDrawable)?.interpolation = it
            }
            baseCornerInterpolation = null
        }

        /**
         * Example with a 24px status bar: sheet top 100 gives 0 visible, light icons off and
         * corners at base. Top 10 gives 14 visible, light icons on, and interpolation base × (1 −
         * 14/24) ≈ 0.42 × base. Top 0 or less gives 24 visible and interpolation 0, fully square.
         */
        fun apply() {
            val sheet = sheetProvider() ?: return
            val behavior = behaviorProvider()

            // Only reachable when a behavior is supplied. The scrim is clipped to zero height,
            // corners return to base, 0 is reported, the starting icon appearance is restored and
            // onHidden is notified; later frames while hidden do nothing.
            if (behavior?.state == BottomSheetBehavior.STATE_HIDDEN) {
                if (!wasHidden) {
                    wasHidden = true
                    statusBarScrim?.apply { clipBounds = Rect(0, 0, width, 0) }
                    flattenCorners(0, sheet)
                    onState(0)
                    baseAppearanceLightStatusBars?.let(::setAppearanceLightStatusBars)
                    onHidden?.invoke()
                }
                return
            }
            wasHidden = false

            val sheetTop = sheet.top
            // Top padding is forced to 0 on every pass, overwriting any top padding set on the
            // sheet elsewhere.
            val baseTopPadding = 0
            sheet.updatePadding(top = baseTopPadding)

            val visibleStatusBarPx = (statusBarHeightPx - sheetTop)
                .coerceAtLeast(0)

            // The comparison is inclusive: at sheetTop equal to the bar height the visible strip
            // is 0, yet the icons already switch.
            setAppearanceLightStatusBars(
                // dark icons once the sheet reaches the status bar
                sheetTop <= statusBarHeightPx,
            )
            flattenCorners(visibleStatusBarPx, sheet)

            // Shows only the strip of the scrim above the sheet's top edge.
            statusBarScrim?.apply { clipBounds = Rect(0, 0, width, visibleStatusBarPx) }

            onState(visibleStatusBarPx)
        }

        private fun flattenCorners(visibleStatusBarPx: Int, sheet: View) {
            val sheetBackground = sheet.background as? MaterialShapeDrawable
            if (baseCornerInterpolation == null) {
                baseCornerInterpolation = sheetBackground?.interpolation
            }

            // Fraction of the status bar still uncovered, inverted: 1 means the sheet is below the
            // bar, 0 means it fills it. A zero height yields 1, avoiding division by zero.
            val fullyTopped = if (statusBarHeightPx == 0) 1f else 1f -
                (visibleStatusBarPx.toFloat() / statusBarHeightPx.toFloat())
                    .coerceIn(0f, 1f)
            val base = baseCornerInterpolation ?: 1f
            // The same factor goes to the scrim's copied background, so both shapes flatten
            // together.
            sheetBackground?.interpolation = base * fullyTopped
            (statusBarScrim?.background as? MaterialShapeDrawable)?.interpolation = base * fullyTopped
        }

        private fun setAppearanceLightStatusBars(light: Boolean) {
            // Writes both the sheet's window and the host window when present, so the dialog and
            // the activity underneath stay in agreement.
            listOf(window, hostWindow).filterNotNull().forEach { target ->
                WindowInsetsControllerCompat(target, target.decorView)
                    .isAppearanceLightStatusBars = light
            }
        }
    }
}
