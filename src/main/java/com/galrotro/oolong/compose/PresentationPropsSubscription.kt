/*
 * Private suspend CoroutineScope extension taking a props component, a view model provider and a
 * props key.
 */
package com.galrotro.oolong.compose

import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope

private suspend fun <PresentationProps : Any> CoroutineScope.presentationPropsSubscription(
  presentationPropsComponent: Any,
  viewModelProvider: () -> Any,
  propsKey: KClass<Any>,
): Unit {

  TODO()
}
