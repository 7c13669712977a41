/*
 * Dagger module that holds an Intent and an attribution flag as public values and builds a
 * deferred query-map lookup.
 */
package com.galrotro.android.dagger.modules

import android.content.Intent
import com.galrotro.android.analytics.attribution.AttributionParamsConverter
import dagger.Module
import java.util.concurrent.Callable

@Module
public class MapDataModule(
    public val intent: Intent,
    public val requiresAttribution: Boolean,
) {
    /**
     * The conversion is deferred: the converter runs on every call of the Callable, not when the
     * Callable is built.
     */
    internal fun attributionParamsQueryMapCallable(converter: AttributionParamsConverter) =
        Callable { converter.attributionParamsQueryMap() }
}
