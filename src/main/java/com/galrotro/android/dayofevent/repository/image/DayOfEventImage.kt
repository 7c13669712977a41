package com.galrotro.android.dayofevent.repository.image

import javax.inject.Qualifier

/**
 * javax.inject qualifier for the day-of-event SgImageLoader binding, keeping it apart from the
 * app-wide image loader.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class DayOfEventImage
