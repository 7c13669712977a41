/*
 * Static helper that takes the repository module and a ScreenshotImageCache, throws
 * NullPointerException if either is null, and otherwise returns nothing.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCache;

import dagger.internal.Provider;

public abstract class DayOfEventRepositoryModule_ProvideScreenshotImageCachePurgerFactory implements Provider {

    public static void provideScreenshotImageCachePurger(DayOfEventRepositoryModule module, ScreenshotImageCache screenshotImageCache) {
        module.getClass();
        screenshotImageCache.getClass();
    }
}
