package com.galrotro.oolong.android

/**
 * The runtime's render callback. It keeps the last props, so a view that comes back (a resumed
 * fragment, a new view after a configuration change) can be rendered again without a new
 * message; while [shouldDropProps] is set props are only kept, not rendered.
 */
class ReplayableRenderProxy<Props> : (Props) -> Unit {
  var render: ((Props) -> Unit)? = null
  var lastProps: Props? = null
  var shouldDropProps: Boolean = false

  override fun invoke(props: Props) {
    lastProps = props
    if (!shouldDropProps) {
      render?.invoke(props)
    }
  }
}
