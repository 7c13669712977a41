package com.galrotro.parties.presentation.unclaimed

import com.galrotro.domain.common.model.acknowledgements.Acknowledgement

// classId 0 and 1 wrap a dispatch function; any other id wraps the presentation and loads the party.
class PartiesGuestClaimDispatch(private val classId: Byte, private val target: Any) : Function1<Any?, Any?> {
  /**
   * Id 0 expects a `String` accept label and id 1 a `List<Acknowledgement>`. Any other
   * value type fails the cast with `ClassCastException`. The default branch returns the `getParty`
   * effect rather than `Unit`, matching `init`.
   */
  override fun invoke(value: Any?): Any? {
    when (classId.toInt()) {
      0 -> {
        val dispatch = target as Function1<PartiesGuestClaimMessage, Any?>
        val acceptButtonDisplayValue = value as String
        dispatch.invoke(PartiesGuestClaimMessage.OnAcknowledgementsAccepted(acceptButtonDisplayValue))
        return Unit
      }

      1 -> {
        val dispatch = target as Function1<PartiesGuestClaimMessage, Any?>
        val acknowledgements = value as List<Acknowledgement>
        dispatch.invoke(PartiesGuestClaimMessage.OnClaimTickets(acknowledgements))
        return Unit
      }

      else -> {
        val presentation = target as PartiesGuestClaimPresentation
        val model = value as PartiesGuestClaimModel
        return presentation.effects.getParty(model.partyLinkUuid.value)
      }
    }
  }
}
