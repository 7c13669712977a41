/*
 * Routes callbacks from many map, reactive and view interfaces through one class, with classId
 * picking the behavior in the methods that offer more than one. Methods that don't switch on
 * classId forward their argument unchanged to a single static target, so one instance serves
 * whichever interface it is registered as. The companion only builds and throws exceptions from
 * concatenated messages.
 */
package com.caltenor.ai.mdisdk

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.mapbox.bindgen.Expected
import com.mapbox.common.EventsServiceResponseCallback
import com.mapbox.common.TelemetryUtilsResponseCallback
import com.mapbox.common.geofencing.GeofencingError
import com.mapbox.common.geofencing.GeofencingUtilsUserConsentResponseCallback
import com.mapbox.maps.CameraChanged
import com.mapbox.maps.CameraChangedCallback
import com.mapbox.maps.MapLoadingError
import com.mapbox.maps.MapLoadingErrorDelegate
import com.mapbox.maps.MapboxLogger
import com.mapbox.maps.NativeObserver
import com.mapbox.maps.RenderFrameStarted
import com.mapbox.maps.RenderFrameStartedCallback
import com.mapbox.maps.Snapshotter
import com.mapbox.maps.SourceAdded
import com.mapbox.maps.SourceAddedCallback
import com.mapbox.maps.SourceDataLoaded
import com.mapbox.maps.SourceDataLoadedCallback
import com.mapbox.maps.StyleDataLoaded
import com.mapbox.maps.StyleDataLoadedCallback
import com.mapbox.maps.StyleLoaded
import com.mapbox.maps.StyleLoadedCallback
import com.mapbox.maps.module.telemetry.MapTelemetryImpl
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedDelegate
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.dayofevent.ui.view.shared.`EventTicketMsv$$ExternalSyntheticLambda0`
import com.galrotro.android.support.`AppSupportInfoApi$$ExternalSyntheticLambda1`
import com.galrotro.android.tracker.`DefaultSessionTracker$$ExternalSyntheticLambda0`
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedState
import com.galrotro.networking.di.environment.ApiEnvironmentProvider
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.functions.Function

/**
 * classId is fixed at construction and is read only by the methods that switch on it.
 */
class ExternalSyntheticLambda0(val classId: Byte) : StyleDataLoadedCallback, CameraChangedCallback, RenderFrameStartedCallback, StyleLoadedCallback, SourceAddedCallback, SourceDataLoadedCallback, MapLoadingErrorDelegate, Expected.Transformer<Any, Any>, Expected.Action<Any?>, EventsServiceResponseCallback, TelemetryUtilsResponseCallback, GeofencingUtilsUserConsentResponseCallback, Function<Any, Any>, OnApplyWindowInsetsListener, ApiEnvironmentProvider, ObservableTransformer<Any, Any>
{
	/**
	 * Built from the ticket-view lambda, the instance always gets classId 28.
	 */
	public constructor(lambda: `EventTicketMsv$$ExternalSyntheticLambda0`) : this(28)

	/**
	 * The event is passed on as is; the return value of the target is not used.
	 */
	override fun run(p0: CameraChanged)
	{
		NativeObserver.`$r8$lambda$93NTwLbegGrTlVp8udw0W8o6qUY`(p0)
	}

	override fun run(p0: RenderFrameStarted)
	{
		NativeObserver.`$r8$lambda$Ltsi7Y4c8penZrwqhNhFvU6RK5o`(p0)
	}

	override fun invoke(p0: Any): Any
	{
		return Snapshotter.`$r8$lambda$LsoJBZys5Fw_FAwkijM_HfJmWHU`(p0 as String)
	}

	override fun run(p0: SourceAdded)
	{
		NativeObserver.`$r8$lambda$48aeyf9Ix3MuJOlxXGZjtK9JpbI`(p0)
	}

	override fun run(p0: SourceDataLoaded)
	{
		NativeObserver.`$r8$lambda$HGD_Kw340B_7rmr6PoTy5Olb4y8`(p0)
	}

	/**
	 * classId 7 selects the first Snapshotter handler; every other id uses the second.
	 */
	override fun sendMapLoadingError(p0: MapLoadingError)
	{
		when (classId)
		{
			7.toByte() -> Snapshotter.`$r8$lambda$rrsKzJLoms14Oz62Q38JswqUOx4`(p0)
			else -> Snapshotter.`$r8$lambda$_483QR7ajm8Q4vpXqiHNDtxY4x0`(p0)
		}
	}

	/**
	 * For ids 20 and 27 the input must be a Throwable or the cast throws ClassCastException; 20
	 * maps any error to an empty string.
	 */
	override fun apply(p0: Any): Any
	{
		when (classId)
		{
			20.toByte() ->
			{
				p0 as Throwable
				return ""
			}
			27.toByte() ->
			{
				p0 as Throwable
				// Runs inside the delegate's scope so noTickets can be called on the
				// ErrorReloading state built from the error.
				return with(MyTicketsBuzzfeedDelegate) { MyTicketsBuzzfeedState.ErrorReloading(p0).noTickets() }
			}
			else -> return DayOfEventData.Content(p0)
		}
	}

	/**
	 * Ids 14 to 16 forward to telemetry handlers; any other id only logs a warning when the result
	 * holds a GeofencingError, and a success is ignored.
	 */
	override fun run(p0: Expected<*, *>)
	{
		when (classId)
		{
			14.toByte() -> MapTelemetryImpl.`$r8$lambda$ZiGiiI31tPHGZ5AXJb9sMq4bj0I`(p0)
			15.toByte() -> MapTelemetryImpl.`$r8$lambda$_BCxwZgNHCThr_SOWKwJCoumwmc`(p0)
			16.toByte() -> MapTelemetryImpl.`$r8$lambda$l3e_yFAzQ_hr4JRyLa2BCmrR3uI`(p0)
			else ->
			{
				(p0.error as GeofencingError?)?.let{
					MapboxLogger.logW("GeofencingConsent", "Unable to set user consent: ${it.type}")
				}
			}
		}
	}

	override fun run(p0: StyleDataLoaded)
	{
		NativeObserver.`$r8$lambda$XlS_qPYu_HM7BXtTCXkR2fh5_xc`(p0)
	}

	override fun run(p0: StyleLoaded)
	{
		NativeObserver.`$r8$lambda$0lvqONhZ7H_wfOl1KlOVHfgOjRA`(p0)
	}

	/**
	 * Splits the stream into groups with one key function, then turns each group into a single
	 * result with the second function, merging those results back into one stream.
	 */
	override fun apply(p0: Observable<Any>): Observable<Any>
	{
		return (p0
			.groupBy(`AppSupportInfoApi$$ExternalSyntheticLambda1`(18, `DefaultSessionTracker$$ExternalSyntheticLambda0`(1)))
			.flatMapSingle(`AppSupportInfoApi$$ExternalSyntheticLambda1`(19, `DefaultSessionTracker$$ExternalSyntheticLambda0`(2))))
	}

	/**
	 * Each case returns the insets unchanged so child views still receive them; only the view
	 * padding is altered.
	 */
	override fun onApplyWindowInsets(p0: View, p1: WindowInsetsCompat): WindowInsetsCompat
	{
		when (classId)
		{
			21.toByte() ->
			{
				// Top padding follows the top inset of mask 519, leaving the other sides as they
				// were.
				val top = p1.getInsets(519).top
				p0.setPadding(p0.paddingLeft, top, p0.paddingRight, p0.paddingBottom)
				return p1
			}
			22.toByte() ->
			{
				val bottom = p1.getInsets(519).bottom
				p0.setPadding(p0.paddingLeft, p0.paddingTop, p0.paddingRight, bottom)
				return p1
			}
			// Id 25 leaves the view untouched.
			25.toByte() -> return p1
			else ->
			{
				// The default case uses inset mask 2 for the bottom padding.
				val bottom = p1.getInsets(2).bottom
				p0.setPadding(p0.paddingLeft, p0.paddingTop, p0.paddingRight, bottom)
				return p1
			}
		}
	}

	/**
	 * The argument must be a String or the cast throws; classId picks the log tag, with terrain as
	 * the fallback for any id other than 10, 11 or 12.
	 */
	override fun run(p0: Any?)
	{
		p0 as String
		when (classId)
		{
			10.toByte() -> MapboxLogger.logE("AtmosphereStateApplier", "Failed to add atmosphere: $p0")
			11.toByte() -> MapboxLogger.logE("RainStateApplier", "Failed to add rain: $p0")
			12.toByte() -> MapboxLogger.logE("SnowStateApplier", "Failed to add snow: $p0")
			else -> MapboxLogger.logE("TerrainStateApplier", "Failed to add terrain: $p0")
		}
	}

	public companion object
	{
		// Message is paramString followed by paramC, so ("x", "bad: ") gives "bad: x"; a null
		// paramC appears as "null".
		@JvmStatic
		public fun throwIllegalArgument(paramC: Any?, paramString: String): Unit 
		{
			val l1: String = paramString + paramC
			throw kotlin.IllegalArgumentException(l1)
		}
		// Concatenates both values in order; nulls appear as "null".
		@JvmStatic
		public fun throwIllegalState(paramC: Any?, paramC2: Any?): Unit 
		{
			throw kotlin.IllegalStateException("" + paramC + paramC2)
		}
		// Same message order as throwIllegalArgument, built with a StringBuilder.
		@JvmStatic
		public fun throwRuntime(paramC: Any?, paramString: String): Unit 
		{
			val r0: String = StringBuilder(paramString).append(paramC).toString()
			throw kotlin.RuntimeException(r0)
		}
	}
}
