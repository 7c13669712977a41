/*
 * A dependencies interface that exposes one runtime helper of a chosen OolongRuntimeHelper type.
 */
package com.galrotro.oolong.compose

import com.galrotro.oolong.android.OolongRuntimeHelper

interface PresentationRuntimeDependencies<RuntimeHelper : OolongRuntimeHelper<*, *, *, *>> {
  val runtimeHelper: RuntimeHelper
}
