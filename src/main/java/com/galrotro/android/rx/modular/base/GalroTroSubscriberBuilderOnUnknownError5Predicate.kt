package com.galrotro.android.rx.modular.base

import rx.functions.Func1

// Adapts an Rx predicate to a Kotlin function by referencing its call method
private fun GALRO_TRO_SUBSCRIBER_BUILDER_ON_UNKNOWN_ERROR5_PREDICATE(predicate: Func1<Throwable, Boolean>): (Throwable) -> Boolean = predicate::call
