/*
 * Private singleton no-argument function object; invoke has an empty body.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

private object MappedVerticalListRowLambda8 : Function0<Unit> {
  override operator fun invoke() {
  }
}
