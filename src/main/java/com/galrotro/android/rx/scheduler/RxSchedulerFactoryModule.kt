/*
 * Declares an empty public class that has no members or behaviour.
 */
package com.galrotro.android.rx.scheduler

public class RxSchedulerFactoryModule
