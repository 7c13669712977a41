/*
 * Parcelable record of one cart problem, where hint and ids may be null.
 */
package com.galrotro.checkout.data.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class CartProblem(
  val component: String,
  val label: String,
  val description: String,
  val hint: String?,
  val ids: List<String>?
) : Parcelable
