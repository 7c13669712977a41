package com.galrotro.android.design.compose.preview

/**
 * To be applied to functions annotated with @Preview annotations to mark that they should be ignored by
 * screenshot tests
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
annotation class SkipScreenshotTest
