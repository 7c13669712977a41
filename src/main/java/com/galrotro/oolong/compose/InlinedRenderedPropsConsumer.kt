/*
 * Private function object that takes rendered props as its single argument.
 */
package com.galrotro.oolong.compose

private class InlinedRenderedPropsConsumer : (Any) -> Unit {
  override fun invoke(renderedProps: Any) {

    TODO()
  }
}
