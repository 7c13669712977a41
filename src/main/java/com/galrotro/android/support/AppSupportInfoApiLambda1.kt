/*
 * One class serves as many RxJava and Play services callbacks. Each instance pairs a numeric tag
 * with a captured object, and each interface method casts that object to the type it expects and
 * forwards the call. Only apply reads the tag. Every other method assumes its own capture type, so
 * a tag and capture that do not match fail at runtime with ClassCastException. subscribe creates
 * two more instances to turn a Task into a Completable.
 */
package com.galrotro.android.support

import android.content.pm.ShortcutInfo
import arrow.core.Option
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.galrotro.android.search.view.SearchFragmentLambda2
import com.galrotro.android.shortcuts.AppShortcutsControllerImplLambda8
import com.galrotro.android.shortcuts.DynamicShortcut
import com.galrotro.android.shortcuts.UpcomingTicketsDynamicAppShortcutLambda0
import com.galrotro.android.shortcuts.UpcomingTrackedEventDynamicAppShortcutLambda0
import com.galrotro.android.state.SgStateStoreLambda2
import com.galrotro.android.tracker.DefaultSessionTrackerLambda0
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.mytickets.MyTicketsEventTicketPointerData
import com.galrotro.domain.common.model.support.SupportInfoResponse
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.MaybeSource
import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.BiPredicate
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * Shared adapter for several lambdas; [classId] selects which wrapped callable
 * [captured] holds and how its result is typed.
 */
public class AppSupportInfoApiLambda1(
	private val classId: Byte,
	private val captured: Any
) : BiPredicate<Any, Any>, Function<Any, Any>, Predicate<Any>, BiConsumer<Any?, Any?>,
	CompletableOnSubscribe, OnSuccessListener<Any?>, OnFailureListener {

	/**
	 * Like accept, this ignores classId and always forwards both arguments to the captured
	 * AppShortcutsControllerImplLambda8.
	 */
	override fun test(t1: Any, t2: Any): Boolean {
		return (captured as AppShortcutsControllerImplLambda8).invoke(t1, t2) as Boolean
	}

	override fun accept(t1: Any?, t2: Any?) {
		(captured as AppShortcutsControllerImplLambda8).invoke(t1, t2)
	}

	override fun apply(t: Any): Any {
		// Each branch also casts the result, so a wrong return type throws. For example, tag 18
		// must yield a Long.
		return when (classId.toInt()) {
			0 -> (captured as SgStateStoreLambda2).invoke(t) as SupportInfoResponse
			2 -> (captured as SearchFragmentLambda2).invoke(t) as Option<*>
			3 -> (captured as UpcomingTicketsDynamicAppShortcutLambda0).invoke(t) as ShortcutInfo
			4 -> (captured as UpcomingTicketsDynamicAppShortcutLambda0).invoke(t) as MaybeSource<*>
			5 -> (captured as SearchFragmentLambda2).invoke(t) as DynamicShortcut
			6 -> (captured as SearchFragmentLambda2).invoke(t) as MyTicketsEventTicketPointerData
			8 -> (captured as SearchFragmentLambda2).invoke(t) as Event
			10 -> (captured as SearchFragmentLambda2).invoke(t) as Option<*>
			11 -> (captured as UpcomingTrackedEventDynamicAppShortcutLambda0).invoke(t) as ShortcutInfo
			12 -> (captured as SearchFragmentLambda2).invoke(t) as Unit
			13 -> (captured as UpcomingTrackedEventDynamicAppShortcutLambda0).invoke(t) as MaybeSource<*>
			14 -> (captured as UpcomingTrackedEventDynamicAppShortcutLambda0).invoke(t) as MaybeSource<*>
			15 -> (captured as SearchFragmentLambda2).invoke(t) as DynamicShortcut
			16 -> (captured as SearchFragmentLambda2).invoke(t) as Iterable<*>
			17 -> (captured as SearchFragmentLambda2).invoke(t) as String
			18 -> (captured as DefaultSessionTrackerLambda0).invoke(t) as Long
			19 -> (captured as DefaultSessionTrackerLambda0).invoke(t) as SingleSource<*>
			21 -> (captured as DefaultSessionTrackerLambda0).invoke(t) as ObservableSource<*>
			22 -> (captured as DefaultSessionTrackerLambda0).invoke(t) as ObservableSource<*>
			23 -> (captured as DefaultSessionTrackerLambda0).invoke(t) as ObservableSource<*>
			24 -> (captured as DefaultSessionTrackerLambda0).invoke(t) as ObservableSource<*>
			// Unlisted tags, namely 1, 7, 9, 20, negatives and anything above 25, fall through to
			// the else branch.
			25 -> (captured as DefaultSessionTrackerLambda0).invoke(t) as String
			else -> (captured as DefaultSessionTrackerLambda0).invoke(t) as List<*>
		}
	}

	/**
	 * tryOnError only signals the emitter when it has not yet terminated or been disposed, and it
	 * returns false otherwise.
	 */
	override fun onFailure(p1: Exception) {
		(captured as CompletableEmitter).tryOnError(p1)
	}

	/**
	 * Receives the Task result and passes it to the captured lambda. In subscribe, that lambda is
	 * the one built around the emitter.
	 */
	override fun onSuccess(p1: Any?) {
		(captured as SgStateStoreLambda2).invoke(p1)
	}

	override fun subscribe(t: CompletableEmitter) {
		val task = captured as Task<*>
		// Wraps the emitter in a lambda tagged 22; the success listener forwards the Task result
		// to it.
		val onSuccessListener = SgStateStoreLambda2(22, t)
		// Instance 27 routes the Task's success through onSuccess and instance 28 routes its
		// failure through onFailure, so each outcome reaches the same emitter.
		task.addOnSuccessListener(AppSupportInfoApiLambda1(27, onSuccessListener))
		task.addOnFailureListener(AppSupportInfoApiLambda1(28, t))
	}

	/**
	 * This single-argument test ignores classId and requires the captured object to be a
	 * SearchFragmentLambda2 that returns a Boolean.
	 */
	override fun test(t: Any): Boolean {
		return (captured as SearchFragmentLambda2).invoke(t) as Boolean
	}
}
