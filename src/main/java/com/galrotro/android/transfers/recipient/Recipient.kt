package com.galrotro.android.transfers.recipient

import android.net.Uri
import android.os.Parcelable
import com.galrotro.domain.common.model.SgUser
import kotlinx.parcelize.Parcelize

/**
 * Sealed, so a when over recipients is exhaustive. Every variant is Parcelable, so a selection can
 * be kept in a Bundle.
 */
public sealed class Recipient : Parcelable {
  /**
   * Non-user, non-local contact recipient with a phone number.
   */
  @Parcelize
  public data class Phone(val number: String) : Recipient()

  /**
   * Non-user, non-local contact recipient with an email.
   */
  @Parcelize
  public data class Email(val address: String) : Recipient()

  /**
   * Registered user recipient.
   */
  @Parcelize
  public data class User(val user: SgUser) : Recipient()

  /**
   * Recipient is unknown/unselected.
   */
  @Parcelize
  public data object None : Recipient()

  /**
   * Local contact recipient.
   */
  public sealed class Local : Recipient() {
    /**
     * Only local contacts carry a display name. The top-level Phone and Email hold just the raw
     * value.
     */
    public abstract val name: String

    @Parcelize
    public data class Phone(
      val id: Long,
      val imageUri: Uri?,
      override val name: String,
      val number: String,
    ) : Local()

    @Parcelize
    public data class Email(
      val id: Long,
      val imageUri: Uri?,
      override val name: String,
      val address: String,
    ) : Local()
  }
}
