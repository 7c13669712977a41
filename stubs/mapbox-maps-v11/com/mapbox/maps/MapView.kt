// Stand-in for Mapbox Maps SDK v11 (com.mapbox.maps), which no registry here serves: only what the app calls; nothing is rendered.
package com.mapbox.maps

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.mapbox.maps.plugin.gestures.GesturesPluginImpl
import com.mapbox.maps.renderer.OnFpsChangedListener

/**
 * A map view. It is a real view that draws nothing; it holds the [MapboxMap] with its camera and
 * style, and the gestures and camera-animation plugins.
 */
open class MapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The map shown by this view. */
    @get:JvmName("mapboxMapValue")
    val mapboxMap: MapboxMap = MapboxMap(this)

    internal val gesturesPlugin = GesturesPluginImpl(this)

    /** Frame-rate reports go here; as no frame is drawn, none is ever sent. */
    private var fpsListener: OnFpsChangedListener? = null

    init {
        setWillNotDraw(true)
    }

    /** The map shown by this view, for callers that ask for it with a call. */
    fun getMapboxMap(): MapboxMap = mapboxMap

    fun setOnFpsChangedListener(listener: OnFpsChangedListener?) {
        fpsListener = listener
    }

    /** Gives a view that is not in a layout the size of the area it stands for. */
    internal fun layoutTo(width: Int, height: Int) {
        if (width == this.width && height == this.height) return
        measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY),
        )
        layout(0, 0, width, height)
    }

    /** Stops running camera animations and drops listeners; the view is not used after this. */
    internal fun destroy() {
        mapboxMap.cameraAnimations.cancelAllAnimators()
        gesturesPlugin.clear()
        fpsListener = null
    }
}
