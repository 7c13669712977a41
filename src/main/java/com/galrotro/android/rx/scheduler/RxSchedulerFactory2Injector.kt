/*
 * Declares an empty interface, so implementers take on no methods.
 */
package com.galrotro.android.rx.scheduler

interface RxSchedulerFactory2Injector
