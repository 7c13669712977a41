/*
 * Hosts the presales and access-code bottom sheet. The presenter calls its view methods, and each
 * one builds a list of row specs and stores it in Compose state that onCreateView renders. Data
 * accepted by internalDataRelay passes through the state view model's relay to the presenter,
 * which is then asked to show it. Injection happens in onAttach from a component cached in a view
 * model, and the presenter is bound only between onStart and onStop. Status-bar callbacks from the
 * scrim wiring feed the padding states and post the peek-height runnable.
 */
package com.galrotro.android.event.presales

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.viewModels
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.R
import com.galrotro.android.compose.view.core.StatusBarScrim
import com.galrotro.android.compose.view.core.setLegacyContent
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.event.presales.mvp.PresalesContract
import com.galrotro.android.event.presales.mvp.PresalesPresenterImpl
import com.galrotro.android.ui.bottomsheet.BottomSheetStatusBarScrim
import com.galrotro.android.ui.bottomsheet.GalroTroBottomSheetDialogFragment
import com.galrotro.api.model.codes.AppliedCode
import com.galrotro.api.model.request.RequestState
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.legacy.LegacyListingAvailability
import com.galrotro.domain.common.model.listings.legacy.LegacyListingSuggestedRemediation
import com.galrotro.domain.common.model.listings.legacy.LegacyPresale
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PresalesBottomSheetFragment : GalroTroBottomSheetDialogFragment(), PresalesContract.PresalesView {

    /**
     * Read by the dialog's back-key listener. While it is false, a back key-up goes to goBack
     * instead of the dialog's default handling.
     */
    override var allowDismissal = false

    /**
     * Set by injection in onAttach. Several methods cast it to PresalesPresenterImpl, so any other
     * implementation throws ClassCastException there.
     */
    lateinit var presenter: PresalesContract.PresalesPresenter
    override lateinit var listener: PresalesContract.Listener

    /**
     * Keeps the injector across fragment recreation, so onAttach builds a new component only when
     * this view model has none.
     */
    private val viewModel by viewModels<ComponentContainerViewModel>()

    private val stateViewModel by viewModels<PresalesFragmentStateViewModel>()

    /**
     * Rows currently shown. Each show or set method below replaces the whole list, and writing it
     * recomposes the content built in onCreateView.
     */
    val itemSpecs = mutableStateOf<ImmutableList<PresalesSheetItemSpec>>(persistentListOf())
    /**
     * Written by the scrim wiring in onViewCreated. It serves both as the content's top spacing
     * and as the scrim's offset.
     */
    val statusBarTopPaddingPx = mutableIntStateOf(0)
    val statusBarHeightPx = mutableIntStateOf(0)
    val statusBarScrimCornerRadiusPx = mutableFloatStateOf(0f)

    /**
     * A BehaviorRelay hands its latest value to the subscription made in onViewCreated, so the
     * most recent data accepted before the view exists still reaches the presenter.
     */
    val internalDataRelay = BehaviorRelay.create<PresalesData>()

    /**
     * Built on first use, which needs an attached fragment for getString. The one SimpleDateFormat
     * is then reused through its format reference, with the default locale read at that moment.
     */
    val presaleDateFormatter by lazy<(Date) -> String> {
        SimpleDateFormat(getString(R.string.listing_presale_date_format), Locale.getDefault())::format
    }

    /**
     * The host context must implement PresalesContract.Listener, and also
     * PresalesBottomSheetFragmentInjectorProvider when no injector is cached; otherwise a cast
     * throws ClassCastException. Injection runs before super.onAttach.
     */
    override fun onAttach(context: Context) {
        if (viewModel.injector == null) {
            val component = context as PresalesBottomSheetFragmentInjectorProvider
            val eventActivityComponent = component.component()
            viewModel.injector = eventActivityComponent.newPresalesComponent() as PresalesBottomSheetFragmentInjector
        }

        val injector = viewModel.injector
            ?: throw UninitializedPropertyAccessException("lateinit property injector has not been initialized")
        injector.inject(this)
        listener = context as PresalesContract.Listener

        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The Box draws the scrim over the sheet content. Both read the state fields, so a change
        // to the rows or the insets recomposes them.
        return setLegacyContent {
            Box(contentAlignment = Alignment.TopStart) {
                PresalesSheetComposables.PresalesSheetContent(
                    modelList = itemSpecs.value,
                    topSpacing = statusBarTopPaddingPx.intValue,
                )

                StatusBarScrim(
                    statusBarHeightPx = statusBarHeightPx.intValue,
                    statusBarTopPaddingPx = statusBarTopPaddingPx.intValue,
                    cornerRadiusPx = statusBarScrimCornerRadiusPx.floatValue,
                    scrimColor = DesignSystemTheme.colors.palette.whiteAlpha80,
                    modifier = Modifier.align(Alignment.TopCenter),
                )
            }
        }
    }

    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)

        // Clear any recently applied access code when the sheet is dismissed while resumed.
        if (isResumed) {
            (presenter as PresalesPresenterImpl).recentlyAppliedCode = null
        }
    }

    /**
     * The presenter is bound only while the fragment is started; unbind runs before super.onStop,
     * mirroring bind after super.onStart.
     */
    override fun onStart() {
        super.onStart()
        presenter.bind(this)
    }

    override fun onStop() {
        presenter.unbind()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The first callback receives the status bar height (its second value is ignored) and
        // makes the navigation bar light with contrast enforced. The second receives the top
        // padding and posts PeekHeightRunnable, so the peek height is recalculated after the
        // current layout pass.
        BottomSheetStatusBarScrim.wire(
            this,
            view,
            null,
            { heightPx: Int, _: Int ->
                statusBarHeightPx.intValue = heightPx
                dialog?.window?.let { window ->
                    window.isNavigationBarContrastEnforced = true
                    WindowInsetsControllerCompat(
                        window,
                        window.decorView,
                    ).isAppearanceLightNavigationBars = true
                }
            },
            { topPaddingPx: Int ->
                statusBarTopPaddingPx.intValue = topPaddingPx
                view.post(PeekHeightRunnable(this))
            },
        )

        // Forward data pushed into the fragment to the state view model so it survives recreation
        internalDataRelay
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe { data -> stateViewModel.dataRelay.accept(data) }

        // Each value reaches the presenter as a new PresalesData with the same seven fields,
        // followed by tryShow. Both subscriptions end with the fragment's lifecycle through
        // AutoDispose.
        stateViewModel.dataRelay
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe { data ->
                val presalesPresenter = presenter as PresalesPresenterImpl
                presalesPresenter.presalesDataRelay.accept(
                    PresalesData(
                        currentAccessCode = data.currentAccessCode,
                        shouldShowRemediation = data.shouldShowRemediation,
                        shouldShowBestAvailable = data.shouldShowBestAvailable,
                        event = data.event,
                        recentlyAppliedCode = data.recentlyAppliedCode,
                        accessCodeMode = data.accessCodeMode,
                        availability = data.availability,
                    )
                )
                (presenter as PresalesPresenterImpl).tryShow()
            }
    }

    /**
     * Appends one titled group to items: a divider, a header from titleRes, then one row per
     * presale whose body comes from dateText. An empty list adds nothing, not even the divider.
     */
    fun addSection(
        items: ArrayList<PresalesSheetItemSpec>,
        idPrefix: String,
        idSuffix: String,
        titleRes: Int,
        presales: List<LegacyPresale>,
        dateText: (LegacyPresale) -> String?,
        onClick: ((LegacyPresale) -> Unit)?,
    ) {
        if (presales.isEmpty()) return

        // Keys join prefix and suffix. For example, "remediation" and "-current" give
        // "remediation-current-divider" and "remediation-current-title".
        items += PresalesSheetItemSpec.Divider(key = "$idPrefix$idSuffix-divider")
        items += PresalesSheetItemSpec.PresaleHeader(
            key = "$idPrefix$idSuffix-title",
            props = RemediationPresaleHeaderProps(
                title = getString(titleRes),
            ),
        )
        // A row's key is the title, start date and end date joined as strings, so a null title
        // appears as "null" in the key. A null onClick leaves the row with no click action.
        presales.forEach { presale ->
            items += PresalesSheetItemSpec.Presale(
                key = "${presale.title}${presale.startDate}${presale.endDate}",
                props = RemediationPresaleProps(
                    iconUrl = presale.presaleIconUrl,
                    title = presale.title.orEmpty(),
                    body = dateText(presale),
                    onClick = onClick?.let { click -> { click(presale) } },
                ),
            )
        }
    }

    /**
     * Returns false only when the fragment is not added, which lets the key listener leave the
     * back key to the dialog. Otherwise the key is always consumed, and dismissal goes through the
     * presenter's sendToView.
     */
    fun goBack(): Boolean {
        if (isAdded) {
            val presalesPresenter = presenter as PresalesPresenterImpl
            // Return from a single presale to the list, otherwise close the sheet
            if (presalesPresenter.currentPresale != null) {
                presalesPresenter.currentPresale = null
                presalesPresenter.tryShow()
            } else {
                presalesPresenter.sendToView { presalesView -> presalesView.dismiss() }
            }
            return true
        }
        return false
    }

    override fun resolveString(id: Int): String = resources.getString(id)

    /**
     * Builds a single-message sheet in this order: an optional image header, the unlocked header,
     * the text, then the applied code and continue rows. The unlocked header and the last two rows
     * appear only when recentlyAppliedCode is set, and onClick is used only by the continue row.
     * dismissWithAnimation is left untouched when the dialog is not a BottomSheetDialog.
     */
    override fun setData(
        image: String?,
        title: String?,
        body: String?,
        recentlyAppliedCode: AppliedCode?,
        shouldDismissWithAnimation: Boolean,
        onClick: () -> Unit,
    ) {
        (dialog as? BottomSheetDialog)?.dismissWithAnimation = shouldDismissWithAnimation
        val items = ArrayList<PresalesSheetItemSpec>()
        if (image != null) items += PresalesSheetItemSpec.Header(key = "header", props = RemediationHeaderProps(image))
        if (recentlyAppliedCode != null) items += PresalesSheetItemSpec.UnlockedHeader(key = "unlocked-header")
        items += PresalesSheetItemSpec.Text(key = "text", props = RemediationTextProps(title = title, body = body))
        // A confirmed code is shown with its description, and the page continues to the event.
        if (recentlyAppliedCode != null) {
            items += PresalesSheetItemSpec.AppliedCode(
                key = "applied-code",
                props = RemediationAppliedCodeProps(recentlyAppliedCode.code, recentlyAppliedCode.description),
            )
            items += PresalesSheetItemSpec.ContinueWithCode(key = "continue", props = RemediationContinueWithCodeProps(onClick))
        }
        itemSpecs.value = persistentListOf<PresalesSheetItemSpec>().addAll(items)
    }

    /**
     * The event page lies under the sheet, so going there closes the sheet.
     */
    override fun onEventPageClicked() = dismiss()

    override fun showEventPage() = dismiss()

    override fun showPresalePage(presale: LegacyPresale) {
        // The omitted recentlyAppliedCode and shouldDismissWithAnimation take the defaults
        // declared in PresalesContract.PresalesView. The click action is empty.
        setData(image = presale.presaleImageUrl, title = presale.title, body = presale.body) { }
    }

    /**
     * Shows the image header only when an image is given, then the title with no body, then the
     * access code entry.
     */
    override fun showSheetForBestAvailable(image: String?, title: String?, accessCode: String?, event: Event) {
        val items = ArrayList<PresalesSheetItemSpec>()
        if (image != null) items += PresalesSheetItemSpec.Header(key = "header", props = RemediationHeaderProps(image))
        items += PresalesSheetItemSpec.Text(key = "text", props = RemediationTextProps(title = title, body = null))
        items += accessCodeEntry(accessCode)
        itemSpecs.value = persistentListOf<PresalesSheetItemSpec>().addAll(items)
    }

    /**
     * Builds the remediation sheet: the remote image header or the default header, the text, the
     * code entry, three dated presale sections and an optional continue-without-code row.
     */
    override fun showSheetForRemediation(
        remediation: LegacyListingSuggestedRemediation,
        availability: LegacyListingAvailability,
        accessCode: String?,
    ) {
        val items = ArrayList<PresalesSheetItemSpec>()
        val imageUrl = remediation.imageUrl
        if (imageUrl != null) {
            items += PresalesSheetItemSpec.Header(key = "header", props = RemediationHeaderProps(imageUrl))
        } else {
            items += PresalesSheetItemSpec.DefaultHeader(key = "default-header")
        }
        items += PresalesSheetItemSpec.Text(key = "text", props = RemediationTextProps(remediation.title, remediation.body))
        items += accessCodeEntry(accessCode)
        // Presales are grouped by their period: running now, still to come, and over.
        val now = Date()
        val presenter = presenter as PresalesPresenterImpl
        // A presale is ended when its endDate is before now. Otherwise it is upcoming when its
        // startDate is after now, and current in every other case, so a null endDate never ends
        // and a null startDate counts as current. Example at 10:00: 09:00–11:00 is current,
        // 12:00–14:00 is upcoming and 06:00–08:00 is ended.
        val (ended, notEnded) = remediation.presales.partition { it.endDate?.before(now) == true }
        val (upcoming, current) = notEnded.partition { it.startDate?.after(now) == true }
        // Sections follow the order current, upcoming, ended. Only the first two open a presale
        // through selectPresale, and a body is null when its date is missing.
        addSection(items, "remediation", "-current", R.string.listing_presales_current_title, current,
            { presale -> presale.endDate?.let { getString(R.string.listing_presale_date_ends, presaleDateFormatter(it)) } },
            presenter::selectPresale)
        addSection(items, "remediation", "-upcoming", R.string.listing_presales_upcoming_title, upcoming,
            { presale -> presale.startDate?.let { getString(R.string.listing_presale_date_starts, presaleDateFormatter(it)) } },
            presenter::selectPresale)
        addSection(items, "remediation", "-ended", R.string.listing_presales_ended_title, ended,
            { presale -> presale.endDate?.let { getString(R.string.listing_presale_date_ended, presaleDateFormatter(it)) } },
            null)
        val skipText = remediation.skipRemediationText
        // The row needs both a non-empty skip text and availableForSale. Its click dismisses the
        // sheet through onEventPageClicked.
        if (!skipText.isNullOrEmpty() && availability.availableForSale) {
            items += PresalesSheetItemSpec.ContinueWithoutCode(
                key = "continue-without-code",
                props = RemediationContinueWithoutCodeProps(skipText) { onEventPageClicked() },
            )
        }
        itemSpecs.value = persistentListOf<PresalesSheetItemSpec>().addAll(items)
    }

    /**
     * Generic entry sheet: the default header, fixed title and body strings, and the entry row
     * prefilled with currentAccessCode.
     */
    override fun showAccessCode(currentAccessCode: String?) {
        val items = ArrayList<PresalesSheetItemSpec>()
        items += PresalesSheetItemSpec.DefaultHeader(key = "default-header")
        items += PresalesSheetItemSpec.Text(
            key = "text",
            props = RemediationTextProps(getString(R.string.access_code_entry_title), getString(R.string.access_code_entry_body)),
        )
        items += accessCodeEntry(currentAccessCode)
        itemSpecs.value = persistentListOf<PresalesSheetItemSpec>().addAll(items)
    }

    /**
     * Only the access code row changes; the rest of the sheet stays as it is.
     */
    override fun setEventAccessCodeRequestState(requestState: RequestState, message: String?) {
        // Rows other than AccessCodeEntry pass through unchanged. If no entry row is shown, the
        // new list has the same content.
        itemSpecs.value = persistentListOf<PresalesSheetItemSpec>().addAll(
            itemSpecs.value.map { item ->
                if (item is PresalesSheetItemSpec.AccessCodeEntry) {
                    item.copy(props = item.props.copy(requestState = requestState, errorMessage = message))
                } else {
                    item
                }
            }
        )
    }

    /**
     * The entry row with the presenter's current submission state.
     */
    fun accessCodeEntry(currentCode: String?): PresalesSheetItemSpec.AccessCodeEntry {
        // The props are a snapshot of the presenter's state at build time; later request-state
        // changes reach the row only through setEventAccessCodeRequestState. The three callbacks
        // call the presenter directly.
        val presenter = presenter as PresalesPresenterImpl
        return PresalesSheetItemSpec.AccessCodeEntry(
            key = "access-code-entry",
            props = RemediationAccessCodeEntryProps(
                currentCode = currentCode,
                submittedCode = presenter.submittedCode,
                requestState = presenter.requestState,
                errorMessage = presenter.errorMessage,
            ),
            onSubmit = { code -> presenter.submitCode(code) },
            onClear = { presenter.clearCode() },
            onClearError = { presenter.clearError() },
        )
    }

}
