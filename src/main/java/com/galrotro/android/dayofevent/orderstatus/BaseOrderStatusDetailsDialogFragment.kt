/*
 * Shows the details of one event's order status in a bottom-sheet dialog, drawing a Compose list
 * inside a view-binding layout. The arguments bundle supplies a required event id plus an optional
 * ticket group, order and status, each read lazily on first use. onCreate fills the lateinit
 * dependencies through an Injector found on the fragment chain, host or activity, before any view
 * exists. Window insets feed the padding states that the Compose content reads. Clicks go to
 * itemsListener, which records analytics for most action types and then passes the action to
 * GenericContentClickHandler.
 */
package com.galrotro.android.dayofevent.orderstatus

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.core.view.WindowInsetsControllerCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.fragment.app.Fragment
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.authorized_redirector.AuthenticatedRedirector
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.ReviewPromptRequester
import com.galrotro.android.dayofevent.orderstatus.databinding.SgOrderStatusDetailsFragmentBinding
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository
import com.galrotro.android.ui.ComponentProvider
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.ui.bottomsheet.BottomSheetStatusBarScrim
import com.galrotro.android.ui.bottomsheet.GalroTroBottomSheetDialogFragment
import com.galrotro.android.utilities.Bundles
import com.galrotro.android.utilities.chrome.CustomTabsController
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.model.order.OrderStatus
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmEnumUserTicketsActionActivityType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionItemType
import com.galrotro.java.tracker.TsmUserTicketsActionClick
import com.galrotro.rally.view.legacy.widgets.generic.ClickHandlerNavigatorImpl
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentClickHandler
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentContext
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

public open class BaseOrderStatusDetailsDialogFragment :
  GalroTroBottomSheetDialogFragment() {

  /**
   * Interface for components that can inject this fragment.
   */
  fun interface Injector {
    /**
     * Called once from onCreate with this fragment, after super.onCreate.
     */
    fun inject(fragment: BaseOrderStatusDetailsDialogFragment)
  }

  /**
   * Read on first access; requireArguments throws if the fragment was created without an arguments
   * bundle.
   */
  val eventId: String by lazy {
    val nonNullEventId: String = Bundles.requireString(requireArguments(), EXTRA_EVENT_ID)
    nonNullEventId
  }
  /**
   * Null when the key is absent; an empty value counts as absent when itemsListener picks the item
   * type.
   */
  protected val ticketGroupId: String? by lazy {
    requireArguments().getString(EXTRA_TICKET_GROUP_ID)
  }
  protected val orderId: String? by lazy {
    requireArguments().getString(EXTRA_ORDER_ID)
  }

  /**
   * Null when no status was passed.
   */
  protected val orderStatus: OrderStatus.Status? by lazy {
    requireArguments().getParcelable(EXTRA_ORDER_STATUS)
  }

  /**
   * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
   */
  lateinit var binding: SgOrderStatusDetailsFragmentBinding

  /**
   * Compose state read in onViewCreated's setContent, so assigning a new list recomposes the
   * content; it starts empty and nothing in this class writes it.
   */
  protected val itemSpecs = mutableStateOf<ImmutableList<OrderStatusDetailsItemSpec>>(persistentListOf())

  /**
   * Status bar height plus the close button margin, in pixels, set by the scrim callback.
   */
  internal val topPaddingPx = mutableIntStateOf(0)
  private val bottomPaddingPx = mutableIntStateOf(0)

  /**
   * These dependencies stay uninitialized until the injector runs in onCreate, so itemsListener
   * must not fire before that.
   */
  lateinit var eventTicketsRepository: EventTicketsRepository
  lateinit var analytics: ActionTracker
  lateinit var logger: Logger
  lateinit var customTabsController: CustomTabsController
  lateinit var authenticatedRedirector: AuthenticatedRedirector
  lateinit var reviewPromptRequester: ReviewPromptRequester

  /**
   * Each call wraps the base context in a new ContextThemeWrapper with the SDK theme, so
   * requireContext and view inflation pick up that theme; before attach the base is null and so is
   * the result.
   */
  override fun getContext(): Context? {
    return super.getContext()?.let { ContextThemeWrapper(it, SdkTheme.requireTheme()) }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Look for an injector along the parent fragment chain, then on the host, then on the activity
    val injector: Injector =
      generateSequence<Fragment>(this) { parent -> parent.parentFragment }
        .mapNotNull { (it as? ComponentProvider<*>)?.component as? Injector }
        .firstOrNull()
        ?: (host as? ComponentProvider<*>)?.component as? Injector
        ?: (activity as? ComponentProvider<*>)?.component as? Injector
        ?: error("Some containing object (Fragment parent(s) or Activity of $this must implement ${Injector::class.simpleName}")

    // The lookup falls back to the host and then the activity only when no fragment in the parent
    // chain supplies an Injector, and it throws when none of them does.
    injector.inject(this)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Inflate with the themed context
    val themedInflater = inflater.cloneInContext(requireContext())
    // This local shadows the property and is copied into it before the root is returned.
    val binding =
      SgOrderStatusDetailsFragmentBinding.inflate(themedInflater, container, false)
    this.binding = binding
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.composeView.setContent {
      DesignSystemTheme {
        // Clicks reach itemsListener through each Content spec's onClickAction.
        OrderStatusDetailsComposables.OrderStatusDetailsContent(
          items = itemSpecs.value,
          topPadding = topPaddingPx.intValue,
          bottomPadding = bottomPaddingPx.intValue,
        )
      }
    }

    // Converts 16dp to pixels; at density 2.75 this gives 44.
    val closeButtonTopMargin = (16f * resources.displayMetrics.density).toInt()
    BottomSheetStatusBarScrim.wire(
      this,
      view,
      binding.statusBarScrim,
      { statusBarHeight, navigationBarHeight ->
        topPaddingPx.intValue = statusBarHeight + closeButtonTopMargin
        bottomPaddingPx.intValue = navigationBarHeight
      },
      { visibleStatusBarPx ->
        dialog?.window?.let { setLightStatusBarEnabled(it, visibleStatusBarPx) }
      }
    )
    // Posted so the view has been measured; both bottoms get the same measured height, so the peek
    // height equals the view's height.
    view.post {
      setUpPeakHeight(
        view,
        progressBarBottom = view.measuredHeight,
        scrollViewBottom = view.measuredHeight,
      )
    }
  }

  /**
   * Dark status bar icons while the sheet covers part of the status bar (its scrim shows there).
   */
  private fun setLightStatusBarEnabled(window: Window, visibleStatusBarPx: Int) {
    // Any visible status bar height above zero switches the bar to dark icons, and zero switches
    // it back.
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = visibleStatusBarPx > 0
  }

  /**
   * The sheet first opens tall enough to show its content down to the lower of the two bottoms.
   */
  private fun setUpPeakHeight(@Suppress("UNUSED_PARAMETER") view: View, progressBarBottom: Int, scrollViewBottom: Int) {
    (dialog as? BottomSheetDialog)?.behavior?.peekHeight = maxOf(progressBarBottom, scrollViewBottom)
  }

  /**
   * Receives every item click, tracks it when the action type maps to an analytics type, and
   * always forwards it to the shared click handler.
   */
  protected val itemsListener: GenericContentClickHandler.Listener = object : GenericContentClickHandler.Listener {
    override fun onClick(
      context: GenericContentContext,
      action: GenericContent.Item.ItemAction.Action
    ) {
      // EnableNotifications and CyneTor map to null, so those clicks are forwarded but not
      // tracked.
      val eventType = when (action) {
        is GenericContent.Item.ItemAction.Action.WebView -> TsmEnumUserTicketsActionActivityType.WEBVIEW
        is GenericContent.Item.ItemAction.Action.Copy -> TsmEnumUserTicketsActionActivityType.COPY
        is GenericContent.Item.ItemAction.Action.Faq -> TsmEnumUserTicketsActionActivityType.FAQ
        is GenericContent.Item.ItemAction.Action.Route -> TsmEnumUserTicketsActionActivityType.ROUTE
        is GenericContent.Item.ItemAction.Action.Link -> TsmEnumUserTicketsActionActivityType.LINK
        is GenericContent.Item.ItemAction.Action.Track -> TsmEnumUserTicketsActionActivityType.TRACK
        is GenericContent.Item.ItemAction.Action.Share -> TsmEnumUserTicketsActionActivityType.SHARE
        is GenericContent.Item.ItemAction.Action.EnableNotifications -> null
        is GenericContent.Item.ItemAction.Action.CyneTor -> null
      }

      // A null or empty ticket group id marks the click as coming from the order status rather
      // than from a ticket group.
      val itemType = if (!ticketGroupId.isNullOrEmpty()) {
        TsmEnumUserTicketsActionItemType.TICKET_GROUP
      } else {
        TsmEnumUserTicketsActionItemType.ORDER_STATUS
      }

      eventType?.let {
        TsmUserTicketsActionClick(it, itemType).apply {
          ticket_group_id = ticketGroupId
          order_id = orderId
          // A non-numeric event id is sent as null rather than throwing.
          event_id = eventId.toLongOrNull()
          target_url = action.meta?.url
        }.run(analytics::track)
      }

      // forward the click event
      GenericContentClickHandler.handleClick(
        fragment = this@BaseOrderStatusDetailsDialogFragment,
        impl = ClickHandlerNavigatorImpl(
          customTabsController = customTabsController,
          authenticatedRedirector = authenticatedRedirector,
          reviewPromptRequester = reviewPromptRequester,
        ),
        action = action,
        default = {

        }
      )
    }
  }

  /**
   * Each key carries the class's canonical name as a prefix, so it cannot clash with other extras
   * in the same bundle.
   */
  public companion object {
    @JvmField
    val EXTRA_EVENT_ID = BaseOrderStatusDetailsDialogFragment::class.java.canonicalName + ".EXTRA_EVENT_ID"
    @JvmField
    val EXTRA_TICKET_GROUP_ID = BaseOrderStatusDetailsDialogFragment::class.java.canonicalName + ".EXTRA_TICKET_GROUP_ID"
    @JvmField
    val EXTRA_ORDER_ID = BaseOrderStatusDetailsDialogFragment::class.java.canonicalName + ".EXTRA_ORDER_ID"
    @JvmField
    val EXTRA_ORDER_STATUS = BaseOrderStatusDetailsDialogFragment::class.java.canonicalName + ".EXTRA_ORDER_STATUS"
  }
}
