package com.galrotro.android.payoutmethods.compose.props

/**
 * All possible row types in the Payout Methods selection list.
 *
 * Every row exposes a [key] that identifies it within the list. Rows with a fixed key compute it
 * in a getter, so it takes no part in `equals()`, `hashCode()` or `toString()`.
 */
sealed interface PayoutSelectItemSpec {
  val key: String

  data class SectionHeader(
    val text: String,
  ) : PayoutSelectItemSpec {
    /**
     * Two headers with the same text get the same key.
     */
    override val key: String
      get() = "header:$text"
  }

  /**
   * Payout and Divider keys come from the caller and, unlike the fixed keys, take part in
   * equality.
   */
  data class Payout(
    override val key: String,
    val card: PayoutMethodCardProps,
  ) : PayoutSelectItemSpec

  data class Divider(
    override val key: String,
  ) : PayoutSelectItemSpec

  data class Error(
    val message: String,
  ) : PayoutSelectItemSpec {
    /**
     * Every Error row gets this same key.
     */
    override val key: String
      get() = "error"
  }

  data class PersonalInfo(
    val name: String?,
    val dateOfBirth: String,
    val email: String,
    val address: String,
  ) : PayoutSelectItemSpec {
    override val key: String
      get() = "personalInfo"
  }

  data class UseButton(
    val text: String,
    val enabled: Boolean,
    val onClick: () -> Unit,
  ) : PayoutSelectItemSpec {
    override val key: String
      get() = "useButton"
  }
}
