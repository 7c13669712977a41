/*
 * Abstract Dagger module with no binding methods declared in it.
 */
package com.galrotro.android.rx.scheduler

import dagger.Module

@Module
abstract class RxSchedulerFactoryBindingModule
