/*
 * Wraps a stored function object so it can be handed to RxJava as a Function, Predicate or
 * BiFunction, or to DotPagerIndicatorView as a page listener. Each callback casts target to the
 * expected function class and calls it with the incoming arguments. It then casts the result to
 * the type that callback must return. The two-argument apply and onPageSelected ignore classId.
 * Many ids wrap a DeeplinkLambda1, so that instance's own id must produce the type this id casts
 * to.
 */
package com.galrotro.android.deeplink

import androidx.navigation.fragment.FragmentNavigatorExternalSyntheticLambda3
import arrow.core.Either
import com.galrotro.android.compose.webview.WebViewKtExternalSyntheticLambda0
import com.galrotro.android.dayofevent.repository.pdf.PdfCacheImplExternalSyntheticLambda3
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.dayofevent.repository.shared.DayOfEventRepositoryImplExternalSyntheticLambda0
import com.galrotro.android.dayofevent.repository.shared.DayOfEventRepositoryImplExternalSyntheticLambda1
import com.galrotro.android.dayofevent.ticketscreenshot.TicketScreenshotFragment
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotPresenterImplExternalSyntheticLambda0
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotViewModel
import com.galrotro.android.discovery.DiscoveryControllerImplExternalSyntheticLambda14
import com.galrotro.android.discovery.ReleaseDiscoveryApiImplExternalSyntheticLambda0
import com.galrotro.android.event.promotions.EventPromotionViewExternalSyntheticLambda20
import com.galrotro.android.ui.view.DotPagerIndicatorView
import com.galrotro.api.model.TrackedCounts
import com.galrotro.domain.common.model.user.AuthUser
import io.reactivex.CompletableSource
import io.reactivex.MaybeSource
import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * Adapts a wrapped Kotlin function [target] to RxJava and view callbacks; [classId] selects the result type.
 */
public class DeeplinkLambda2(
  public val target: Any,
  public val classId: Int,
) : Function<Any, Any>, Predicate<Any>, BiFunction<Any, Any, Any>, DotPagerIndicatorView.OnPageSelectedListener {

  /**
   * A wrong target class throws ClassCastException before the call, and a wrong result type throws
   * after it. Generic casts such as Map<*, *> check only the raw class. Ids 0, 4, 7 and 15, and
   * any id not listed, fall to the else branch.
   */
  override fun apply(p0: Any): Any {
    return when (classId) {
      1 -> (target as FragmentNavigatorExternalSyntheticLambda3).invoke(p0) as MaybeSource<*>
      // Only branch 1 of DeeplinkLambda1 returns an AuthUser, so the wrapped instance must carry
      // that id.
      2 -> (target as DeeplinkLambda1).invoke(p0) as AuthUser
      3 -> (target as DeeplinkLambda1).invoke(p0) as String
      5 -> (target as PdfCacheImplExternalSyntheticLambda3).invoke(p0) as Map<*, *>
      6 -> (target as DeeplinkLambda1).invoke(p0) as Map<*, *>
      8 -> (target as DayOfEventRepositoryImplExternalSyntheticLambda1).invoke(p0) as CompletableSource
      9 -> (target as DeeplinkLambda1).invoke(p0) as Iterable<*>
      10 -> (target as DayOfEventRepositoryImplExternalSyntheticLambda0).invoke(p0) as ObservableSource<*>
      11 -> (target as DayOfEventRepositoryImplExternalSyntheticLambda0).invoke(p0) as SingleSource<*>
      // Only DeeplinkLambda1 branch 6 builds a DayOfEventData.Content.
      12 -> (target as DeeplinkLambda1).invoke(p0) as DayOfEventData.Content<*>
      // Only DeeplinkLambda1 branch 7 yields an Either, always a Right.
      13 -> (target as DeeplinkLambda1).invoke(p0) as Either<*, *>
      14 -> (target as ReleaseDiscoveryApiImplExternalSyntheticLambda0).invoke(p0) as SingleSource<*>
      16 -> (target as DiscoveryControllerImplExternalSyntheticLambda14).invoke(p0) as ObservableSource<*>
      17 -> (target as EventPromotionViewExternalSyntheticLambda20).invoke(p0) as Pair<*, *>
      18 -> (target as TicketScreenshotPresenterImplExternalSyntheticLambda0).invoke(p0) as ObservableSource<*>
      19 -> (target as TicketScreenshotPresenterImplExternalSyntheticLambda0).invoke(p0) as SingleSource<*>
      // Only DeeplinkLambda1 branch 11 yields a TicketScreenshotViewModel, either Content or
      // Error.
      20 -> (target as DeeplinkLambda1).invoke(p0) as TicketScreenshotViewModel
      21 -> (target as DeeplinkLambda1).invoke(p0) as Map<*, *>
      22 -> (target as DeeplinkLambda1).invoke(p0) as List<*>
      23 -> (target as ReleaseDiscoveryApiImplExternalSyntheticLambda0).invoke(p0) as ObservableSource<*>
      24 -> (target as DeeplinkLambda1).invoke(p0) as List<*>
      25 -> (target as DeeplinkLambda1).invoke(p0) as List<*>
      26 -> (target as ReleaseDiscoveryApiImplExternalSyntheticLambda0).invoke(p0) as TrackedCounts
      27 -> (target as DeeplinkLambda1).invoke(p0) as List<*>
      28 -> (target as DeeplinkLambda1).invoke(p0) as List<*>
      else -> (target as DeeplinkLambda1).invoke(p0) as List<*>
    }
  }

  /**
   * Every pair goes to WebViewKtExternalSyntheticLambda0, whatever the classId, and its result
   * must be a Set.
   */
  override fun apply(p0: Any, p1: Any): Any {
    return (target as WebViewKtExternalSyntheticLambda0).invoke(p0, p1) as Set<*>
  }

  /**
   * Ignores classId; target must be a TicketScreenshotFragment, whose pager is moved to the
   * selected dot so the pages follow the indicator.
   */
  override fun onPageSelected(position: Int) {
    (target as TicketScreenshotFragment).binding.pager.currentItem = position
  }

  /**
   * Both branches run the same cast, so every id behaves alike. The wrapped function must return a
   * Boolean, as DeeplinkLambda1 branches 0, 3 and 10 do.
   */
  override fun test(p0: Any): Boolean {
    return when (classId) {
      0 -> (target as DeeplinkLambda1).invoke(p0) as Boolean
      else -> (target as DeeplinkLambda1).invoke(p0) as Boolean
    }
  }
}
