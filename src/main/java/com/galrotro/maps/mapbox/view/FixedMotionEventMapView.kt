/*
 * Holds back Mapbox map touch handling until a gesture has started with ACTION_DOWN, and at
 * construction injects a Mapbox initializer and runs it, except in the layout editor.
 */
package com.galrotro.maps.mapbox.view

import android.app.Application
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.mapbox.mapboxsdk.maps.MapView
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.mapbox.MapboxInitializer

internal class FixedMotionEventMapView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : MapView(context, attrs, 0) {

    /**
     * Becomes true on the first ACTION_DOWN and is never reset, so only events that arrive before
     * that first down are dropped.
     */
    private var hasSeenDown = false

    init {
        if (!isInEditMode) {
            // Injection has to come before the next call, because that call reads the lateinit
            // initializer.
            GalroTroDaggerUtils.getViewComponent<Injector>(context, null).inject(this)
            mapboxInitializer(context.applicationContext as Application)
        }
    }

    lateinit var mapboxInitializer: MapboxInitializer

    // Touch events are ignored until a gesture starting with ACTION_DOWN has been seen.
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!hasSeenDown && event?.action == MotionEvent.ACTION_DOWN) {
            hasSeenDown = true
        }

        return if (hasSeenDown) {
            super.onTouchEvent(event)
        } else {
            false
        }
    }

    interface Injector {
        fun inject(view: FixedMotionEventMapView)
    }
}
