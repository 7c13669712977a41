/*
 * Declares an empty class with no constructor parameters or members.
 */
package com.galrotro.android.rx.scheduler

class RxScheduler
