/*
 * Models the review dialog as three immutable states. Each state supplies Android string resource
 * IDs for its title, body and two buttons.
 */
package com.galrotro.android.playstoreprompt

internal sealed class DialogState {
  /**
   * Any text a state does not override reads -1, so Initial keeps body and positiveButton at -1.
   */
  open val title get() = -1
  open val body get() = -1
  open val positiveButton: Int get() = -1
  open val negativeButton: Int get() = -1

  data class Initial(
    override val title: Int = R.string.playstorereview_title,
    override val negativeButton: Int = R.string.galrotro_no
  ) : DialogState()

  /**
   * Every text slot is overridden here and in Negative, so neither state returns -1.
   */
  data class Positive(
    override val title: Int = R.string.playstorereview_review_title,
    override val body: Int = R.string.playstorereview_review_body,
    override val positiveButton: Int = R.string.playstorereview_review_yes,
    override val negativeButton: Int = R.string.playstorereview_review_no
  ) : DialogState()

  data class Negative(
    override val title: Int = R.string.playstorereview_feedback_title,
    override val body: Int = R.string.playstorereview_feedback_body,
    override val positiveButton: Int = R.string.playstorereview_feedback_yes,
    override val negativeButton: Int = R.string.playstorereview_feedback_no
  ) : DialogState()
}
