/*
 * Composable lambda wrapping movable content and its parameter; when told to execute it may start
 * a trace, otherwise it skips to the group end.
 */
package androidx.compose.runtime

internal class ComposerImplInvokeMovableContentLambda1(
  val content: MovableContent,
  val parameter: Any?,
) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, changed: Int) {
    // Bit 0 is the change flag; the second argument is false only when the low two bits equal
    // 0b10.
    if (composer.shouldExecute(changed and 0b0001, changed and 0b0011 != 0b0010)) {
      if (isTraceInProgress()) {
        traceEventStart(316014703, changed, -1, "androidx.compose.runtime.ComposerImpl.invokeMovableContentLambda.<anonymous> (Composer.kt:3472)")
      }
      // This path always throws.
      throw NullPointerException()
    }
    composer.skipToGroupEnd()
  }
}
