/*
 * Runtime class annotation. The comparator sorts lower values first and treats unannotated classes
 * as Int.MAX_VALUE.
 */
package com.galrotro.android.contract

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class AppInitializablePriority(val value: Int)
