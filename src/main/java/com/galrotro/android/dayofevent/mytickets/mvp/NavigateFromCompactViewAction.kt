/*
 * Builds and commits the fragment transaction that opens the event tickets screen from a compact
 * ticket card in the my tickets list. The action is a function of (FragmentManager, Fragment): it
 * finds the fragment now in containerEventTickets, adds `to` over it, hides it and pushes the
 * change on the back stack. Which animation is used depends on two flags checked in order: custom
 * tickets get resource animations, day-of-event transitions get enter, return, exit, reenter and
 * shared-element transitions keyed by the event id, and otherwise none are attached. In every
 * branch both fragments' enter transitions are postponed before the commit.
 */
package com.galrotro.android.dayofevent.mytickets.mvp

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.transition.ChangeImageTransform
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionSet
import com.google.android.material.appbar.AppBarLayout
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout
import com.galrotro.android.dayofevent.mytickets.R
import com.galrotro.android.dayofevent.mytickets.transition.MyTicketsCompactToEventTicketsTransition
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerCompactView
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.animation.MyTicketsToEventTicketsTransition
import com.galrotro.android.dayofevent.ui.animation.eventtickets.EventTicketsChangeBounds
import com.galrotro.android.dayofevent.ui.animation.eventtickets.EventTicketsSlideReturn
import com.galrotro.android.dayofevent.ui.animation.eventtickets.compact.EventTicketsBackgroundViewEnter
import com.galrotro.android.dayofevent.ui.animation.eventtickets.compact.EventTicketsBackgroundViewReturn
import com.galrotro.android.dayofevent.ui.animation.eventtickets.compact.EventTicketsCompactSlantEnter
import com.galrotro.android.dayofevent.ui.animation.eventtickets.compact.EventTicketsCompactSlantReturn
import com.galrotro.android.ui.animation.TransitionListener
import com.galrotro.android.ui.animation.transitions.CardRadiusChange
import com.galrotro.android.ui.animation.transitions.GhostViewOverlay
import com.galrotro.android.ui.animation.transitions.SlideAndFade
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.excludeTargets
import com.galrotro.java.util.toColorIntOrNull

/**
 * Adds the event tickets fragment on top of the my tickets list, animating out of the compact
 * ticket view when day-of-event transitions are enabled.
 */
internal class NavigateFromCompactViewAction(
  private val isCustomTicket: Boolean,
  private val presenter: MyTicketsPresenterImpl,
  private val view: MyTicketsBuzzfeedEventTicketsPointerCompactView
) : (FragmentManager, Fragment) -> Unit
{
  // Throws if containerEventTickets holds no fragment, because of the !! below. On the transition
  // path it also throws if `to` does not implement TransitionListener. The branches are exclusive
  // and checked in order, so a custom ticket never gets the shared-element transitions, even when
  // day-of-event transitions are enabled.
  override fun invoke(fragmentManager: FragmentManager, to: Fragment) {
    val transaction: FragmentTransaction = fragmentManager.beginTransaction()

    // The fragment now in the container is the one that exits and later reenters. It is hidden
    // rather than removed, so popping the back stack shows it again.
    val childFragment: Fragment = fragmentManager.findFragmentById(R.id.containerEventTickets)!!
    if (isCustomTicket) {
      childFragment.postponeEnterTransition()
      to.postponeEnterTransition()
      // The four resources map to enter, exit, popEnter and popExit. On open the new fragment
      // holds while the list fades out. On back the list fades in while the tickets screen flies
      // out downward.
      transaction.setCustomAnimations(R.anim.hold, R.anim.fade_out, android.R.anim.fade_in, R.anim.fly_out_down)
    } else if (presenter.transitions.dayOfEventTransitionsEnabled) {
      // A negative duration is the Transition library's unset value. TransitionSet only pushes its
      // duration down to its children when that duration is zero or more, so every set below keeps
      // each child's own duration (such as the 100 ms corner change) instead of overriding it.
      val enterTimeout: Long = -1
      val ghostImplementation: GhostViewOverlay.OverlayMode = GhostViewOverlay.OverlayMode.GHOST
      // This cast is unchecked, so `to` must implement TransitionListener. The listener is
      // attached to the enter set through ApplyTo4.
      val listener: TransitionListener = to as TransitionListener
      // These views are children of the compact card. They are used below as View-instance targets
      // for the list's exit set and as shared elements.
      val backgroundView: View = view.findViewById(R.id.background)
      // Every transition name built below includes this event id. The names must equal those given
      // to the views of the compact card and of `to` for the same event; a name that does not
      // match targets nothing.
      val eventIdVal: String = view.data.data.eventId

      val titleTextView: View = view.findViewById(R.id.titleTextView)
      val subTitleTextView: View = view.findViewById(R.id.subTitleTextView)
      val tertiaryTitleTextView: View = view.findViewById(R.id.tertiaryTitleTextView)
      val mylist_mobile: View = view.findViewById(R.id.mylist_mobile)
      // The header color is only taken from the display info for two-logo layouts
      val headerColorParsed: String? = view.data.data.displayInfo?.let { eventTicketDisplayInfo ->
        if (eventTicketDisplayInfo.layout == EventTicketDisplayInfoLayout.TWO_LOGO) {
          eventTicketDisplayInfo
        } else {
          null
        }
      }
          ?.let { eventTicketPointerDisplayInfo -> eventTicketPointerDisplayInfo.colors }?.let { colors -> colors.headerBackground }

      // Falls back to sg_gray10 when the layout is not TWO_LOGO, when display info, colors or
      // headerBackground is null, or when toColorIntOrNull gives null. Example: a TWO_LOGO ticket
      // whose headerBackground converts tints both slant transitions with that color, while any
      // other layout always gets the gray.
      val headerColor: Int = headerColorParsed?.let { colorString -> toColorIntOrNull(colorString) }
              ?: ContextCompat.getColor(view.context, R.color.sg_gray10)

      // Shared-element enter transition for `to`, moving the card, its background and its title
      // from the list into the tickets screen. The bounds change skips the image child, the
      // title-text children and titleTextView, so it does not move those views.
      val transitionSet1: TransitionSet = TransitionSet()
      // Each transition is built in an immediately invoked lambda and then added. A TransitionSet
      // plays its children together by default, so the order of these addTransition calls does not
      // set their timing.
      transitionSet1.addTransition({
          val changeBounds: EventTicketsChangeBounds = EventTicketsChangeBounds(to, false)
          changeBounds.excludeTargets(
              MyTicketsToEventTicketsTransition.backgroundChildView(R.id.image, eventIdVal),
              MyTicketsToEventTicketsTransition.titleTextChildView(R.id.mylist_mobile, eventIdVal),
              MyTicketsToEventTicketsTransition.titleTextChildView(R.id.subTitleTextView, eventIdVal),
              MyTicketsToEventTicketsTransition.titleTextChildView(R.id.tertiaryTitleTextView, eventIdVal),
              MyTicketsToEventTicketsTransition.titleTextChildView(R.id.secondaryTitleTextView, eventIdVal),
              MyTicketsToEventTicketsTransition.transitionName(eventIdVal, "titleTextView")
          )
          changeBounds
      }())
      transitionSet1.addTransition({
          val changeImageTransform: ChangeImageTransform = ChangeImageTransform()
          changeImageTransform
      }())
      transitionSet1.addTransition({
          // Only the header name of this event is given to the background enter transition.
          val eventTicketsGhostOverlay: Transition = EventTicketsBackgroundViewEnter(to, true).forSupport().addTarget(MyTicketsToEventTicketsTransition.header(eventIdVal))
          eventTicketsGhostOverlay
      }())
      transitionSet1.addTransition({
          // Corners go from 8 dp to 0 dp as the card expands. The 100 ms duration holds because
          // the set's duration below is negative. The shared return set runs the reverse, from 0
          // dp back to 8 dp.
          val cardCornerRadiusChange: Transition = CardRadiusChange(ViewUtils.dpToPx(8.0f, view.context), ViewUtils.dpToPx(0.0f, view.context)).forSupport().addTarget(view.getTransitionName())
          cardCornerRadiusChange.setDuration(100)
          cardCornerRadiusChange
      }())
      transitionSet1.addTransition({
          val innerAnimation: Transition = SlideAndFade(0.0f, 0.0f, 0.0f, 0.8f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, -49, 1).forSupport().addTarget(view.getTransitionName())
          innerAnimation
      }())
      transitionSet1.setDuration(enterTimeout)
      transitionSet1.setInterpolator(FastOutSlowInInterpolator())
      to.setSharedElementEnterTransition(transitionSet1)

      // Shared-element return transition for `to`, run when the back stack is popped. It mirrors
      // the enter set, but it also excludes the header name from the bounds change and animates
      // the header with EventTicketsBackgroundViewReturn. Its corner change sets no duration of
      // its own, and the set uses AccelerateDecelerateInterpolator.
      val transitionSet2: TransitionSet = TransitionSet()
      transitionSet2.addTransition({
          val changeBounds: Transition = EventTicketsChangeBounds().excludeTarget(MyTicketsToEventTicketsTransition.header(eventIdVal), true)
          changeBounds.excludeTargets(
              MyTicketsToEventTicketsTransition.backgroundChildView(R.id.image, eventIdVal),
              MyTicketsToEventTicketsTransition.titleTextChildView(R.id.mylist_mobile, eventIdVal),
              MyTicketsToEventTicketsTransition.titleTextChildView(R.id.subTitleTextView, eventIdVal),
              MyTicketsToEventTicketsTransition.titleTextChildView(R.id.tertiaryTitleTextView, eventIdVal),
              MyTicketsToEventTicketsTransition.titleTextChildView(R.id.secondaryTitleTextView, eventIdVal),
              MyTicketsToEventTicketsTransition.transitionName(eventIdVal, "titleTextView")
          )
          changeBounds
      }())
      transitionSet2.addTransition({
          val changeImageTransform: ChangeImageTransform = ChangeImageTransform()
          changeImageTransform
      }())
      transitionSet2.addTransition({
          val eventTicketsGhostOverlay: Transition = EventTicketsBackgroundViewReturn(0).forSupport().addTarget(MyTicketsToEventTicketsTransition.header(eventIdVal))
          eventTicketsGhostOverlay
      }())
      transitionSet2.addTransition({
          val cardCornerRadiusChange: Transition = CardRadiusChange(ViewUtils.dpToPx(0.0f, view.context), ViewUtils.dpToPx(8.0f, view.context)).forSupport().addTarget(view.getTransitionName())
          cardCornerRadiusChange
      }())
      transitionSet2.setDuration(enterTimeout)
      transitionSet2.setInterpolator(AccelerateDecelerateInterpolator())
      to.setSharedElementReturnTransition(transitionSet2)

      // Enter transition for the content of `to` that is not shared. The first SlideAndFade covers
      // everything except the recycler, the title children and the primary logo. The logo gets its
      // own SlideAndFade, and the recycler gets the slant tinted with headerColor. Both
      // SlideAndFades use the GHOST overlay mode.
      val transitionSet: TransitionSet = TransitionSet()

      transitionSet.addTransition({
          val slideAndFade: Transition = SlideAndFade(1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, null, null, ghostImplementation, -205, 0).forSupport()
          slideAndFade.excludeTargets(
              "recyclerEventTickets",
              MyTicketsToEventTicketsTransition.titleTextChildView(R.id.mylist_mobile, eventIdVal),
              MyTicketsToEventTicketsTransition.titleTextChildView(R.id.subTitleTextView, eventIdVal),
              MyTicketsToEventTicketsTransition.titleTextChildView(R.id.tertiaryTitleTextView, eventIdVal),
              MyTicketsToEventTicketsTransition.titleTextChildView(R.id.secondaryTitleTextView, eventIdVal),
              MyTicketsToEventTicketsTransition.transitionName(eventIdVal, "titleTextView"),
              MyTicketsToEventTicketsTransition.transitionName(eventIdVal, "imageLogoPrimary")
          )
          slideAndFade
      }())

      transitionSet.addTransition({
          val slideAndFade: Transition = SlideAndFade(0.25f, 0.0f, 0.8f, 0.0f, 0.0f, 1.0f, 0.8f, 0.0f, null, null, ghostImplementation, -477, 0).forSupport().addTarget(MyTicketsToEventTicketsTransition.transitionName(eventIdVal, "imageLogoPrimary"))
          slideAndFade
      }())

      transitionSet.addTransition({
          val compactSlant: Transition = EventTicketsCompactSlantEnter(to, headerColor).forSupport().addTarget("recyclerEventTickets")
          compactSlant
      }())
      transitionSet.addListener(MyTicketsCompactToEventTicketsTransition.ApplyTo4(listener))
      transitionSet.setDuration(enterTimeout)
      transitionSet.setInterpolator(FastOutSlowInInterpolator())
      to.setEnterTransition(transitionSet)

      // Return transition of `to`. The recycler runs the return slant, and the title children get
      // a SlideAndFade that uses FRAMEWORK_VISIBILITY instead of GHOST. EventTicketsSlideReturn
      // handles the rest, except the names it excludes: mapHoverViewName, the secondary logo, the
      // background, the header, the title children and the recycler.
      val transitionSet3: TransitionSet = TransitionSet()
      transitionSet3.addTransition({
          val compactSlant: Transition = EventTicketsCompactSlantReturn(to, headerColor).forSupport().addTarget("recyclerEventTickets")
          compactSlant
      }())
      transitionSet3.addTransition({
          val slideAndFade: Transition = SlideAndFade(0.0f + 0.0f, 1.0f - 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.3f, null, null, GhostViewOverlay.OverlayMode.FRAMEWORK_VISIBILITY, -973, 0).forSupport()
          slideAndFade.addTarget(MyTicketsToEventTicketsTransition.titleTextChildView(R.id.mylist_mobile, eventIdVal))

          slideAndFade.addTarget(MyTicketsToEventTicketsTransition.titleTextChildView(R.id.subTitleTextView, eventIdVal))
          slideAndFade.addTarget(MyTicketsToEventTicketsTransition.titleTextChildView(R.id.tertiaryTitleTextView, eventIdVal))
          slideAndFade.addTarget(MyTicketsToEventTicketsTransition.titleTextChildView(R.id.secondaryTitleTextView, eventIdVal))
          slideAndFade
      }())
      transitionSet3.addTransition({
          var eventTicketsSlideAndFade: Transition = EventTicketsSlideReturn().forSupport()
          eventTicketsSlideAndFade.excludeTargets(
              EventTicketsSlideReturn.mapHoverViewName,
              MyTicketsToEventTicketsTransition.titleTextChildView(R.id.mylist_mobile, eventIdVal),
              MyTicketsToEventTicketsTransition.titleTextChildView(R.id.subTitleTextView, eventIdVal),
              MyTicketsToEventTicketsTransition.titleTextChildView(R.id.tertiaryTitleTextView, eventIdVal),
              MyTicketsToEventTicketsTransition.titleTextChildView(R.id.secondaryTitleTextView, eventIdVal),
              "recyclerEventTickets",
              MyTicketsToEventTicketsTransition.transitionName(eventIdVal, "imageLogoSecondary"),
              MyTicketsToEventTicketsTransition.transitionName(eventIdVal, "imageBackgroundView"),
              MyTicketsToEventTicketsTransition.header(eventIdVal)
          )
          eventTicketsSlideAndFade
      }())
      transitionSet3.setDuration(enterTimeout)
      transitionSet3.setInterpolator(AccelerateDecelerateInterpolator())
      to.setReturnTransition(transitionSet3)

      // Exit transition of the list while it is being hidden. The Fade excludes the title,
      // subtitle, tertiary title, mylist_mobile and any AppBarLayout, because each of those is
      // targeted by one of the SlideAndFades that follow. The targets here are View instances from
      // this card, not transition names.
      val transitionSet4: TransitionSet = TransitionSet()
      transitionSet4.addTransition({
          val fadeAndAnimateHeight: Transition = Fade().setInterpolator(FastOutSlowInInterpolator())
          fadeAndAnimateHeight.excludeTarget(titleTextView, true)
          fadeAndAnimateHeight.excludeTarget(AppBarLayout::class.java, true)
          fadeAndAnimateHeight.excludeTarget(subTitleTextView, true)
          fadeAndAnimateHeight.excludeTarget(tertiaryTitleTextView, true)
          fadeAndAnimateHeight.excludeTarget(mylist_mobile, true)
          fadeAndAnimateHeight
      }())
      transitionSet4.addTransition({
          var eventTicketsSlideAndFade: Transition = SlideAndFade(0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f + 0.0001f, 0.0001f + (0.0001f - 0.0001f), null, null, null, -961, 1).forSupport()
          eventTicketsSlideAndFade.addTarget(titleTextView)
          eventTicketsSlideAndFade.addTarget(backgroundView)
          // The title and background start 16 ms after the other exit animations.
          eventTicketsSlideAndFade.setStartDelay(16)
          eventTicketsSlideAndFade
      }())
      transitionSet4.addTransition({
          // This targets the card view itself. Its elevation is read once, when the transition is
          // built, so a later change to the card's elevation is not reflected here.
          val cardAndOpaqueHeader: Transition = SlideAndFade(0.0f, 0.0f, 0.0001f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, -view.getCardElevation(), -view.getCardElevation(), null, -50331697, 1).forSupport().addTarget(view)
          cardAndOpaqueHeader
      }())
      transitionSet4.addTransition({
          val tertiaryFadeAndSlide: Transition = SlideAndFade(0.0f, -0.5f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.15f, null, null, ghostImplementation, -268436429, 0).forSupport()
          tertiaryFadeAndSlide.addTarget(subTitleTextView)
          tertiaryFadeAndSlide.addTarget(tertiaryTitleTextView)
          tertiaryFadeAndSlide.addTarget(mylist_mobile)
          tertiaryFadeAndSlide
      }())
      transitionSet4.addTransition({
          val hideAppBarWithSlideAndFade: Transition = SlideAndFade(0.0f, -0.25f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, ghostImplementation, -13, 0).forSupport().addTarget(AppBarLayout::class.java)
          hideAppBarWithSlideAndFade
      }())
      transitionSet4.addTransition({
          val hideBottomNavWithSlideAndFade: Transition = SlideAndFade(0.0f, 0.25f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, ghostImplementation, -13, 0).forSupport().addTarget("viewBottomNavigation")
          hideBottomNavWithSlideAndFade
      }())
      transitionSet4.setDuration(enterTimeout)
      // The exit and reenter sets are stored on the list fragment itself. They stay in effect for
      // its later exits and reentries until something replaces them.
      childFragment.setExitTransition(transitionSet4)

      // Reenter transition of the list, run when the tickets screen is popped. ApplyTo7_1 covers
      // everything except any AppBarLayout and the card's own name. The card gets two
      // SlideAndFades built from twice its elevation. The subtitle, tertiary title and
      // mylist_mobile are targeted by transition name here, rather than by View as in the exit
      // set.
      val transitionSet5: TransitionSet = TransitionSet()
      transitionSet5.addTransition({
          val plainTargetBounds: Transition = MyTicketsCompactToEventTicketsTransition.ApplyTo7_1(view).forSupport().setInterpolator(FastOutSlowInInterpolator()).excludeTarget(AppBarLayout::class.java, true)
          plainTargetBounds.excludeTargets(view.getTransitionName())
          plainTargetBounds
      }())

      transitionSet5.addTransition({
          var eventTicketsSlideAndFade: Transition = SlideAndFade(0.0f, 0.0f, 0.99f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, null, 0.0f, null, -33555441, 1).forSupport()
          (eventTicketsSlideAndFade.addTarget(titleTextView)).addTarget(backgroundView)
          eventTicketsSlideAndFade
      }())

      transitionSet5.addTransition({
          val slideAndFadeTranslateZ: Transition = SlideAndFade(0.0f, 0.0f, 0.0f, 0.2f, 1.0f, 1.0f, 0.0f, 0.0f, 0.0f, 2.0f * view.getCardElevation(), null, -50332657, 1).forSupport().addTarget(view.getTransitionName())
          slideAndFadeTranslateZ
      }())
      transitionSet5.addTransition({
          val slideAndFadeTranslateZImmediate: Transition = SlideAndFade(0.0f, 0.0f, 0.2f + (0.2f - 0.2f), 1.0f + 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 2.0f * view.getCardElevation() + 0.0f, 0.0f + 0.0f, null, -50331697, 1).forSupport().addTarget(view.getTransitionName())
          slideAndFadeTranslateZImmediate
      }())
      transitionSet5.addTransition({
          val tertiarySlideUpAndFade: Transition = SlideAndFade(0.0f, 0.0f, 0.99f, 1.0f, 0.0f, 1.0f, 0.25f, 1.0f, null, 0.0f, null, -301990897, 1).forSupport()
          (
                  (tertiarySlideUpAndFade.addTarget(subTitleTextView.getTransitionName()))
                          .addTarget(tertiaryTitleTextView.getTransitionName()))
                  .addTarget(mylist_mobile.getTransitionName())
          tertiarySlideUpAndFade
      }())
      transitionSet5.addTransition({
          val hideAppBarWithSlideAndFade: Transition = SlideAndFade(0.0f + -0.25f, 0.0f - 0.0f, 0.0f + 0.0f, 0.0f - 0.0f, 0.0f + 0.0f, 0.0f - 0.0f, 0.0f + 0.0f, 0.0f - 0.0f, null, null, null, -13, 1).forSupport().addTarget(AppBarLayout::class.java)

          hideAppBarWithSlideAndFade.setInterpolator(FastOutSlowInInterpolator())
          hideAppBarWithSlideAndFade
      }())
      transitionSet5.addTransition({
          val hideBottomNavWithSlideAndFade: Transition = SlideAndFade(0.0f + 0.25f, 0.0f - 0.0f, 0.0f + 0.0f, 0.0f - 0.0f, 0.0f + 0.0f, 0.0f - 0.0f, 0.0f + 0.0f, 0.0f - 0.0f, null, null, ghostImplementation, -13, 0).forSupport().addTarget("viewBottomNavigation")

          hideBottomNavWithSlideAndFade.setInterpolator(FastOutSlowInInterpolator())
          hideBottomNavWithSlideAndFade
      }())
      transitionSet5.setDuration(enterTimeout)
      childFragment.setReenterTransition(transitionSet5)

      // Both fragments are postponed, so the transaction's transitions wait until
      // startPostponedEnterTransition is called on each of them.
      childFragment.postponeEnterTransition()
      to.postponeEnterTransition()
      val imageBackgroundView: View = view.findViewById(R.id.background)
      val titleSharedView: View = view.findViewById(R.id.titleTextView)
      // Registers the background, the title and the card under their current transition names. The
      // matching views in `to` must carry the same names for the shared enter and return sets
      // above to pair them.
      transaction.addSharedElement(imageBackgroundView, imageBackgroundView.getTransitionName())
      transaction.addSharedElement(titleSharedView, titleSharedView.getTransitionName())
      transaction.addSharedElement(view, view.getTransitionName())
    } else {
      // Even without transitions, both fragments are postponed, so the transaction's visible
      // change waits until startPostponedEnterTransition is called on them.
      childFragment.postponeEnterTransition()
      to.postponeEnterTransition()
    }
    // Postponed enter transitions only take effect when reordering is allowed. Without this call
    // the postponement is ignored and the change shows at once.
    transaction.setReorderingAllowed(true)
    // `to` is added under the EventTickets tag on top of the hidden list rather than replacing it,
    // so the list keeps its view and state while it is covered.
    transaction.add(R.id.containerEventTickets, to, DayOfEventNavigator.Tag.EventTickets.value)
    transaction.hide(childFragment)
    // Back pops this transaction: `to` is removed and the list is shown again, which runs the
    // return transitions of `to` and the list's reenter set. commit() runs asynchronously and
    // throws if it is called after the activity state has been saved.
    transaction.addToBackStack(null)
    transaction.commit()
  }
}
