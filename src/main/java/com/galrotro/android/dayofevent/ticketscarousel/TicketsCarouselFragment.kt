/*
 * Shows the tickets of one ticket group as a horizontally paging carousel, fed by content models
 * that the presenter pushes through setModel. setModel stores each model in a replaying relay and
 * fills the header texts, the ownership line and the Compose action bar. Each onStart subscribes
 * to that relay three ways: it builds Epoxy models off the main thread, logs a group-show event
 * once, and logs a ticket-show event whenever the snapped page or the ticket list changes. A
 * scroll listener keeps the snapped page in idx and in a second relay, and the Send action reads
 * idx. onStart binds the presenter and sets the window's keyboard mode and navigation bar colour,
 * onStop undoes both, and AutoDispose ends the subscriptions at the matching lifecycle event.
 */
package com.galrotro.android.dayofevent.ticketscarousel

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.dayofevent.eventtickets.EventTicketsAvailableOfflineFragment
import com.galrotro.android.dayofevent.ticketscarousel.databinding.SgTicketsCarouselFragmentBinding
import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselPresenter
import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselView
import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselViewModel
import com.galrotro.android.dayofevent.ui.view.getFormattedLocalDatetime
import com.galrotro.android.dayofevent.ui.view.prettyPrimarySecondaryText
import com.galrotro.android.dayofevent.ui.view.shared.compose.Action
import com.galrotro.android.dayofevent.ui.view.shared.compose.TicketsActionBarBackground
import com.galrotro.android.dayofevent.ui.view.shared.compose.TicketsActionBarProps
import com.galrotro.android.dayofevent.ui.view.shared.compose.TicketsActionBarView
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.ui.adapter.recycler.SpacingItemDecoration
import com.galrotro.android.ui.fragments.FragmentUtils
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.utilities.Bundles
import com.galrotro.domain.common.model.party.PartiesStatus
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmEnumUserTicketsActionActivityType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionItemType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionUserType
import com.galrotro.java.tracker.TsmEnumUserTicketsTicketBarcodeType
import com.galrotro.java.tracker.TsmEnumUserTicketsTicketDisplayType
import com.galrotro.java.tracker.TsmUserTicketsActionClick
import com.galrotro.java.tracker.TsmUserTicketsTicketGroupShow
import com.galrotro.java.tracker.TsmUserTicketsTicketShow
import com.galrotro.kotlin.extensions.isNotNullOrBlank
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers

class TicketsCarouselFragment : BaseGalroTroFragment<Parcelable, TicketsCarouselFragmentComponent>(),
  TicketsCarouselView {

  companion object {
    /**
     * Each argument key starts with the class's canonical name. The event id and group id keys are
     * required through the lazy properties below, while the ticket and user ids are optional.
     */
    val KEY_PARENT_EVENT_TICKETS_ID = "${TicketsCarouselFragment::class.java.canonicalName}.parent_event_tickets_id"
    val KEY_CHILD_EVENT_TICKETS_GROUP_ID =
      "${TicketsCarouselFragment::class.java.canonicalName}.child_event_tickets_group_id"
    val KEY_TICKET_ID = "${TicketsCarouselFragment::class.java.canonicalName}.ticket_event_tickets_group_id"
    val KEY_USER_ID = "${TicketsCarouselFragment::class.java.canonicalName}.user_id"
  }

  lateinit var analytics: ActionTracker
  private lateinit var binding: SgTicketsCarouselFragmentBinding
  /**
   * Adapter position of the page the snap helper currently centres. The scroll listener writes it
   * and the Send action reads it when clicked. It stays 0 until the first scroll callback.
   */
  private var idx = 0
  lateinit var layoutManager: LinearLayoutManager
  lateinit var presenter: TicketsCarouselPresenter

  lateinit var resourcesHelper: ResourcesHelper

  /**
   * Built on first use from binding.layoutConstraint, so it must not be touched before
   * onCreateCustomView has set binding.
   */
  private val loadingSnackbar by lazy {
    Snackbar.make(
      binding.layoutConstraint,
      R.string.sg_fetching_pdf_loading_indicator,
      Snackbar.LENGTH_LONG,
    )
  }
  /**
   * Read once on first access. requireArguments throws if the fragment was created without
   * arguments.
   */
  val eventId: String by lazy { Bundles.requireString(requireArguments(), KEY_PARENT_EVENT_TICKETS_ID) }

  internal val epoxyController: NoDuplicateSimpleEpoxyController by lazy {
    NoDuplicateSimpleEpoxyController()
  }

  /**
   * Starts at 0 so the combineLatest in onStart can log the first page as soon as a model arrives,
   * before any scroll happens.
   */
  private val lastSnapPositionUpdates = BehaviorRelay.createDefault(0)
  private val snapHelper = PagerSnapHelper()
  val ticketGroupId by lazy { Bundles.requireString(requireArguments(), KEY_CHILD_EVENT_TICKETS_GROUP_ID) }

  /**
   * Replays the latest model to each new subscriber, so the subscriptions made again in every
   * onStart get the last model without the presenter sending it again.
   */
  private val viewModelRelay = BehaviorRelay.create<TicketsCarouselViewModel.ContentViewModel>()

  /**
   * Compose state read by the action bar set up in onViewCreated. Each assignment in setModel
   * recomposes that bar. It is null until the first model arrives.
   */
  private var actionBarProps by mutableStateOf<TicketsActionBarProps?>(null)

  /**
   * Callbacks from the carousel items. The offline-info sheet opens in this fragment's child
   * manager, and the other two callbacks go to the presenter.
   */
  private val listener = object : TicketsCarouselEpoxyTransformer.Listener {
    override fun onClickAvailableOffline() {
      val childFragmentManager = this@TicketsCarouselFragment.childFragmentManager
      EventTicketsAvailableOfflineFragment.show(childFragmentManager)
    }

    override fun onInfoClick(ticketGroup: EventTicketGroup) {
      presenter.navigateToAdditionalNotes(ticketGroup, eventId)
    }

    override fun onTicketClick(eventTicket: EventTicket, ticketGroup: EventTicketGroup) {
      presenter.openTicket(eventTicket, ticketGroup)
    }
  }

  /**
   * The unchecked cast throws ClassCastException if the provider is not a
   * TicketsCarouselFragmentComponentProvider.
   */
  override fun generateFragmentComponent(fragmentComponentProvider: Any?): TicketsCarouselFragmentComponent {
    return (fragmentComponentProvider as TicketsCarouselFragmentComponentProvider)
      .ticketsCarouselFragmentComponentBuilder()
      .build()
  }

  /**
   * Wraps the host context in the SDK theme, so requireContext, the cloned inflater and the layout
   * manager all see that theme. Each call makes a new wrapper.
   */
  override fun getContext(): Context? {
    val context = super.getContext() ?: return null
    return ContextThemeWrapper(context, SdkTheme.requireTheme())
  }

  /**
   * Dismisses only when the snackbar is showing or waiting in the queue.
   */
  override fun hidePdfLoadingSnackbar() {
    if (loadingSnackbar.isShownOrQueued) {
      loadingSnackbar.dismiss()
    }
  }

  override fun injectSelf(fragmentComponent: TicketsCarouselFragmentComponent) {
    fragmentComponent.inject(this)
  }

  /**
   * With no arguments it returns before setData, and the presenter gets no ids. getString with a
   * null default yields null for an absent ticket or user id.
   */
  override fun onCreate() {
    val arguments = arguments ?: return
    val ticketId = arguments.getString(KEY_TICKET_ID, null)
    val userId = arguments.getString(KEY_USER_ID, null)

    presenter.setData(eventId, ticketGroupId, ticketId, userId)
  }

  /**
   * Builds a 0 to 1 animator that fades the whole view and slides the ticket list horizontally.
   * The slide distance is the view width recorded at the next layout pass. If no layout happens
   * before the animation runs, width stays 0 and only the fade plays. Example on enter: width 1080
   * and fraction 0.25 give alpha 0.25 and translationX 810.
   */
  override fun onCreateAnimator(transit: Int, enter: Boolean, nextAnim: Int): Animator {
    val animator = ValueAnimator.ofFloat(0f, 1f)
    val parent = requireView()

    var width = 0f
    parent.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
      override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
      ) {
        // The listener removes itself, so only the first layout after the animator is created sets
        // the width.
        v.removeOnLayoutChangeListener(this)
        width = v.width.toFloat()
      }
    })

    // On enter, the view starts transparent with the list one width to the right, then fades in
    // while the list slides to 0. On exit it fades out while the list slides right by up to one
    // width.
    if (enter) {
      animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animator: Animator) {
          // do nothing
        }

        override fun onAnimationEnd(animator: Animator) {
          // do nothing
        }

        override fun onAnimationCancel(animator: Animator) {
          // do nothing
        }

        // Sets the start state here, at the moment the animation starts, so width is read then
        // instead of when the listener was added.
        override fun onAnimationStart(animator: Animator) {
          parent.alpha = 0f
          binding.recyclerTickets.translationX = width
        }
      })

      animator.addUpdateListener {
        parent.alpha = it.animatedFraction
        binding.recyclerTickets.translationX = width * (1f - it.animatedFraction)
      }
    } else {
      animator.addUpdateListener {
        parent.alpha = 1f - it.animatedFraction
        binding.recyclerTickets.translationX = width * it.animatedFraction
      }
    }

    return animator
  }

  override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?): View {
    // Clones the inflater with the themed context from getContext, so the inflated views get the
    // SDK theme.
    val viewInflater = inflater.cloneInContext(requireContext())
    val binding = SgTicketsCarouselFragmentBinding.inflate(viewInflater, container, false)
    this.binding = binding

    val view = binding.root

    return view
  }

  @SuppressLint("CheckResult")
  override fun onStart() {
    super.onStart()

    // Paired with presenter.unbind in onStop.
    presenter.bind(this)
    // Keeps the keyboard hidden while the carousel is on screen. onStop switches the mode to
    // ADJUST_PAN and the bar to the other colour.
    activity?.window?.setSoftInputMode(SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    activity?.window?.setNavigationBarColor(
      ContextCompat.getColor(
        requireContext(),
        R.color.sg_pprimary_active,
      ),
    )

    // Emits the latest model together with the latest snapped index whenever either one changes,
    // so swiping to a new page logs a show event for that ticket.
    Observables.combineLatest(
      viewModelRelay
        .distinctUntilChanged { old, new ->
          if (new.ticketGroup.id == old.ticketGroup.id) {
            new.tickets.map { ticket -> ticket.id } ==
              old.tickets.map { ticket -> ticket.id }
          } else {
            false
          }
        },
      lastSnapPositionUpdates,
    )
      .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
      .subscribe { (model, eventTicketIdx) ->
        val tickets = model.tickets
        // A snapped index past the end of the ticket list logs nothing.
        val ticket = tickets.getOrNull(eventTicketIdx) ?: return@subscribe
        val ticketGroup = model.ticketGroup

        // Maps the group's display mode to the analytics display type. ENHANCED and PASSES map to
        // null, so those groups never log a ticket-show event.
        val ticketDisplayType =
          when (ticketGroup.displayMode) {
            EventTicketGroup.DisplayMode.PDF -> TsmEnumUserTicketsTicketDisplayType.PDF
            EventTicketGroup.DisplayMode.PLACEHOLDER -> TsmEnumUserTicketsTicketDisplayType.PLACEHOLDER
            EventTicketGroup.DisplayMode.SCREENSHOT -> TsmEnumUserTicketsTicketDisplayType.SCREENSHOT
            EventTicketGroup.DisplayMode.BARCODE_RECTANGLE, EventTicketGroup.DisplayMode.BARCODE_SQUARE, EventTicketGroup.DisplayMode.EXTENDED ->
              TsmEnumUserTicketsTicketDisplayType.BARCODE
            EventTicketGroup.DisplayMode.ENHANCED, EventTicketGroup.DisplayMode.PASSES -> null
          }
            ?: return@subscribe

        val parentId = ticketGroup.parentIdOrFallback(eventId)
        val displayEvent = TsmUserTicketsTicketShow(
          ticketDisplayType,
          parentId,
          ticketGroup.id,
          ticket.id,
        )
        displayEvent.ticket_type = ticketGroup.displayMode.serializedName
        // Matches the enum's serializedName against the name of the ticket's barcode type. A
        // ticket with no barcode, or a name with no match, falls back to NONE.
        displayEvent.barcode_type = TsmEnumUserTicketsTicketBarcodeType.values()
          .find { it.serializedName == ticket.barcode?.type?.name } ?: TsmEnumUserTicketsTicketBarcodeType.NONE
        // An event id that does not parse as a Long is sent as -1.
        displayEvent.parent_event_id = eventId.toLongOrNull() ?: -1L
        analytics.track(displayEvent)
      }

    // Only the first model after each onStart logs a group-show event. The relay replays its last
    // value, so every return to the started state logs the event again.
    viewModelRelay
      .firstElement()
      .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
      .subscribe({ model ->
        val ticketGroup = model.ticketGroup
        val parentId = ticketGroup.parentIdOrFallback(eventId)
        val event = TsmUserTicketsTicketGroupShow(
          ticketGroup.id,
          parentId,
          ticketGroup.tickets.size.toLong(),
        )
        event.parent_event_id = eventId.toLongOrNull() ?: -1L
        analytics.track(event)
      })

    // Builds the Epoxy models on the computation scheduler, then moves back to the main thread to
    // hand them to the controller.
    viewModelRelay.observeOn(Schedulers.computation())
      .map {
        when (it) {
          is TicketsCarouselViewModel.NoContentViewModel -> emptyList()
          else -> {
            val ticketGroup = it.ticketGroup
            val tickets = it.tickets
            // Banner and notes flags are taken from the whole group, while the barcodes below come
            // only from the displayed tickets.
            val hasInlineBanners = ticketGroup.tickets.any { ticket -> ticket.banner != null }

            // A null additionalNotes counts as no notes.
            val showAdditionalNotesMenuOption = ticketGroup.additionalNotes?.isNotNullOrEmpty() ?: false
            val manageParty = (it.partiesStatus as? PartiesStatus.Manage)?.party

            val barcodes = it.tickets.mapNotNull { ticket -> ticket.barcode }

            // The when is exhaustive over the display modes. ENHANCED and EXTENDED each have their
            // own item type, and every other mode uses the classic item.
            when (ticketGroup.displayMode) {
              EventTicketGroup.DisplayMode.ENHANCED -> TicketsCarouselEpoxyTransformer.mapToListOrEmpty(tickets) { ticket ->
                EnhancedCarouselItemComposable(
                  partyUserResponse = (it.partiesStatus as? PartiesStatus.Manage)?.party?.host,
                  selectedTicket = ticket,
                  hasAdditionalNotes = showAdditionalNotesMenuOption,
                  event = it.parent.event,
                  partyStatus = it.partiesStatus,
                  listener = listener,
                  ticketGroup = ticketGroup,
                )
              }
              EventTicketGroup.DisplayMode.EXTENDED -> TicketsCarouselEpoxyTransformer.mapToListOrEmpty(tickets) { ticket ->
                ExtendedCarouselItemComposable(
                  partyUserResponse = manageParty?.host,
                  ticket = ticket,
                  ticketGroup = ticketGroup,
                  barcodes = barcodes,
                  hasInlineBanners = hasInlineBanners,
                  listener = listener,
                )
              }
              EventTicketGroup.DisplayMode.BARCODE_RECTANGLE, EventTicketGroup.DisplayMode.BARCODE_SQUARE, EventTicketGroup.DisplayMode.PDF, EventTicketGroup.DisplayMode.PLACEHOLDER, EventTicketGroup.DisplayMode.SCREENSHOT, EventTicketGroup.DisplayMode.PASSES -> {
                // In the classic layout the notes menu option depends on whether any ticket has
                // notes. The ENHANCED item uses the group's additionalNotes instead.
                val hasTicketNotes = ticketGroup.tickets.any { ticket -> ticket.notes != null }
                TicketsCarouselEpoxyTransformer.mapToListOrEmpty(tickets) { ticket ->
                  ClassicCarouselItemComposable(
                    partyUserResponse = manageParty?.host,
                    eventTicket = ticket,
                    ticketGroup = ticketGroup,
                    barcodes = barcodes,
                    showAdditionalNotesMenuOption = hasTicketNotes,
                    hasInlineBanners = hasInlineBanners,
                    listener = listener,
                  )
                }
              }
            }
          }
        }
      }
      .observeOn(AndroidSchedulers.mainThread())
      .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
      .subscribe {
        // The adapter is attached on the first emission only, once models exist. Later emissions
        // just replace the models.
        if (binding.recyclerTickets.adapter == null) {
          binding.recyclerTickets.adapter = epoxyController.adapter
        }

        epoxyController.setModels(it)
      }
  }

  override fun onStop() {
    super.onStop()

    presenter.unbind()
    activity?.window?.setSoftInputMode(SOFT_INPUT_ADJUST_PAN)
    activity?.window?.setNavigationBarColor(
      ContextCompat.getColor(
        requireContext(),
        R.color.sg_pprimary,
      ),
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Horizontal list used by setModel to scroll to the requested ticket. setModel must not run
    // before this line, because the lateinit would throw.
    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    binding.recyclerTickets.apply {
      layoutManager = this@TicketsCarouselFragment.layoutManager

      // Adds 16dp of horizontal spacing and no vertical spacing between pages.
      addItemDecoration(SpacingItemDecoration(16.dpToPx(context), 0))
    }

    // PagerSnapHelper settles the list on one page at a time, and findSnapView below reports that
    // page.
    snapHelper.attachToRecyclerView(binding.recyclerTickets)
    binding.recyclerTickets.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager
        // The snap view is the child nearest the centre. With no children, or no snap view, the
        // index falls back to 0.
        idx = snapHelper.findSnapView(layoutManager)?.let { view -> layoutManager?.getPosition(view) } ?: 0
        val last = lastSnapPositionUpdates.value
        // Only a changed index is pushed, so small scrolls within one page do not log the same
        // ticket again.
        if (last == null || idx != last) {
          lastSnapPositionUpdates.accept(idx)
        }
      }
    })

    // Closing goes through the activity's back handling, the same as the system back button.
    binding.closeButton.setOnClickListener { requireActivity().onBackPressed() }

    with(binding.viewSellSendBar) {
      setContent {
        TicketsActionBarView(actionBarProps)
      }
    }
  }

  /**
   * The model is pushed to the relay first, so the carousel and analytics update before the header
   * and action bar are recomputed.
   */
  override fun setModel(model: TicketsCarouselViewModel.ContentViewModel) {
    viewModelRelay.accept(model)

    val manageParty = model.partiesStatus as? PartiesStatus.Manage
    val ticketGroup = model.ticketGroup

    // Party actions are kept only when partiesStatus is Manage. Otherwise VIEW_PARTY and
    // MANAGE_PARTY are removed. A null action list becomes empty, and actions with a null type are
    // dropped by mapNotNull.
    val actions: List<Action> =
      (
        if (manageParty != null) {
          ticketGroup.actions
        } else {
          ticketGroup.actions?.filterNot {
            it.type == EventTicketGroup.Action.Type.VIEW_PARTY || it.type == EventTicketGroup.Action.Type.MANAGE_PARTY
          }
        }
        )
        .orEmpty()
        .mapNotNull { a ->
          when (a.type) {
            EventTicketGroup.Action.Type.MANAGE_PARTY -> Action.ManageParty {
              // The party is looked up again when the button is clicked. If the status is not
              // Manage, the click neither tracks nor navigates.
              val party = (model.partiesStatus as? PartiesStatus.Manage)?.party ?: return@ManageParty
              val buttonAction = TsmUserTicketsActionClick(
                TsmEnumUserTicketsActionActivityType.MANAGE_PARTY,
                TsmEnumUserTicketsActionItemType.BUTTON,
              ).apply {
                display_value = getString(R.string.sg_manage_party)
                party_id = party.id
                user_type = TsmEnumUserTicketsActionUserType.HOST
              }
              analytics.track(buttonAction)
              presenter.navigateToPartyOverview(party.eventId, party.id)
            }
            EventTicketGroup.Action.Type.VIEW_PARTY -> Action.ViewParty {
              val party = (model.partiesStatus as? PartiesStatus.Manage)?.party ?: return@ViewParty
              val buttonAction = TsmUserTicketsActionClick(
                TsmEnumUserTicketsActionActivityType.VIEW_PARTY,
                TsmEnumUserTicketsActionItemType.BUTTON,
              ).apply {
                display_value = getString(R.string.sg_view_party)
                party_id = party.id
                // VIEW_PARTY clicks are logged with the GUEST user type, and MANAGE_PARTY clicks
                // with HOST.
                user_type = TsmEnumUserTicketsActionUserType.GUEST
              }
              analytics.track(buttonAction)
              presenter.navigateToPartyOverview(party.eventId, party.id)
            }
            EventTicketGroup.Action.Type.SEND -> Action.Send {
              val sendAction = TsmUserTicketsActionClick(
                TsmEnumUserTicketsActionActivityType.SEND,
                TsmEnumUserTicketsActionItemType.TICKET_GROUP,
              ).apply {
                ticket_group_id = ticketGroupId
                event_id = eventId.toLongOrNull() ?: -1L
              }
              analytics.track(sendAction)
              // Sends only the ticket on the currently snapped page, read from idx at click time.
              // The last argument is true only when partiesStatus is Creation.
              presenter.navigateToSend(
                model.ticketGroup,
                listOf(model.tickets[idx]),
                model.partiesStatus == PartiesStatus.Creation,
              )
            }
            EventTicketGroup.Action.Type.SELL -> Action.Sell {
              val sellAction = TsmUserTicketsActionClick(
                TsmEnumUserTicketsActionActivityType.SELL,
                TsmEnumUserTicketsActionItemType.TICKET_GROUP,
              ).apply {
                ticket_group_id = ticketGroupId
                event_id = eventId.toLongOrNull() ?: -1L
              }
              analytics.track(sellAction)
              // Sell passes every ticket in the model, plus whether the parties status is Manage.
              presenter.navigateToSell(
                model.parent,
                model.ticketGroup,
                model.tickets,
                model.partiesStatus is PartiesStatus.Manage,
              )
            }
            null -> null
          }
        }

    val party = manageParty?.party
    val host = party?.host

    // Empty when there is no user id, no managed party host, or when the user is the host.
    // Otherwise it is an owned-by label. Example: user 7 and host 9 with first name A and last
    // name B give the placeholder filled with A and the initial B. If either name is blank,
    // calculatedName is used.
    val ownerText = model.userId?.let { user ->
      host?.let {
        when (user) {
          it.id -> ""
          else -> {
            val name =
              when {
                it.firstName.isNotNullOrBlank() && it.lastName.isNotNullOrBlank() -> {
                  getString(
                    R.string.sg_displayed_name_placeholder,
                    it.firstName,
                    it.lastName?.firstOrNull(),
                  )
                }
                else -> it.calculatedName
              }

            getString(R.string.sg_owned_by_placeholder, name)
          }
        }
      }
    }.orEmpty()

    // An empty owner text hides the view, per the helper's name.
    binding.ownershipText.setTextOrGoneIfEmpty(ownerText)

    // White buttons on the dark background, with PrimaryAlt text.
    actionBarProps = TicketsActionBarProps(
      actions = actions,
      buttonColor = Color(
        ContextCompat.getColor(
          requireContext(),
          R.color.sg_pwhite,
        ),
      ),
      buttonTextUiColor = DesignSystemTypography.Color.PrimaryAlt,
      background = TicketsActionBarBackground.DARK,
    )

    val scrollIndex = model.index

    // A model with no index leaves the current scroll position as it is.
    if (scrollIndex != null) {
      layoutManager.scrollToPosition(scrollIndex.toInt())
    }

    val event = model.parent
    // Prefers the full title and falls back to the short title. When both are absent the info line
    // is hidden.
    val headerInfo = event.displayInfo?.title ?: event.displayInfo?.shortTitle
    val eventInfoMessage = headerInfo?.let {
      prettyPrimarySecondaryText(it, resources)
    }
    binding.eventInfo.setTextOrGoneIfEmpty(eventInfoMessage)

    val formattedDate = event.schedule.getFormattedLocalDatetime(requireContext())
    binding.date.setTextOrGoneIfEmpty(formattedDate)
  }

  /**
   * Always shows the fixed unable-to-load message through FragmentUtils.
   */
  override fun showErrorSnackbar(error: Int) {
    FragmentUtils.showError(this, R.string.sg_ticket_unable_to_load)
  }

  /**
   * A LENGTH_LONG snackbar hides itself after the long duration unless hidePdfLoadingSnackbar
   * dismisses it first.
   */
  override fun showPdfLoadingSnackbar() {
    loadingSnackbar.show()
  }
}
