package com.galrotro.android.browse.presentation

import com.galrotro.android.browse.core.model.DateFilter

/**
 * Turns the given input into the [Message] selected by [actionId] and sends it.
 */
public class BrowseMessageInputAction(
  public val send: (message: Message) -> Unit,
  public val actionId: Byte,
) : (Any?) -> Unit {

  /**
   * The input type must match the id: items for 2, sections for 3, id sets for 4 and 5. A mismatch
   * throws ClassCastException.
   */
  override fun invoke(input: Any?) {
    when (actionId.toInt()) {
      2 -> {
        val item = input as BrowseEventItem
        val trackTarget = item.trackTarget
        // Items without a track target send nothing.
        if (trackTarget != null) {
          send(Message.OnTrackingToggled(item.sectionId, item.itemId, trackTarget))
        }
      }
      3 -> {
        val section = input as BrowseSection
        send(Message.OnSeeAllClicked(section.sectionId))
      }
      4 -> {
        // Set is covariant, so this fits the id set the message expects.
        @Suppress("UNCHECKED_CAST")
        val visible = input as Set<Nothing>
        send(Message.OnSectionsVisible(visible))
      }
      5 -> {
        @Suppress("UNCHECKED_CAST")
        val halfVisible = input as Set<Nothing>
        send(Message.OnSectionsHalfVisible(halfVisible))
      }
      else -> {
        // Every other id treats the input as a DateFilter.
        val filter = input as DateFilter
        send(Message.OnDateFilterSelected(filter))
      }
    }
  }
}
