package com.galrotro.android.dayofevent.api.model.widgets

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * The eventId default lets a payload that has no eventId field still decode.
 */
@Parcelize
@Serializable
data class WidgetsResponse(
  val widgets: List<Widget>,
  val meta: Meta?,
  val eventId: String = ""
) : Parcelable {

  @Parcelize
  @Serializable
  data class Meta(
    val status: Int,
    val cache: Boolean?
  ) : Parcelable

  // Polymorphic widget; the concrete type is picked by the "widget_type" field.
  @JsonClassDiscriminator("widget_type")
  @Serializable
  sealed class Widget : Parcelable {
    abstract val id: String
    abstract val version: String

    abstract val configurationId: Int?

    abstract val configurationName: String?

    abstract fun validate(): Boolean

    /**
     * Declared abstract so every concrete widget must define its own equality; data class
     * subclasses meet this with their generated equals and hashCode.
     */
    abstract override fun equals(other: Any?): Boolean

    abstract override fun hashCode(): Int

    @Parcelize
    @Serializable
    data class ActionButtons(
      override val id: String,
      override val version: String,
      override val configurationId: Int?,
      override val configurationName: String?,
      val items: List<ActionButton>
    ) : Widget() {
      override fun validate(): Boolean {
        return true
      }
    }
  }
}
