/*
 * Two fixed sample acknowledgements, one explicit and one implicit, built once as object
 * properties and shared by every reader.
 */
package com.galrotro.parties.view.compose.claim

import com.galrotro.domain.common.model.acknowledgements.Acknowledgement

public object MockAcknowledgements {
  /**
   * The display text holds a markdown-style link, bracketed words followed by a parenthesised URL,
   * which whatever renders it has to parse.
   */
  public val AcknowledgementExplicitThirdPartyTerms: Acknowledgement = Acknowledgement.Explicit(
    "third_party_terms",
    "3667",
    false,
    true,
    "By checking this box, you are agreeing to the [terms & conditions set by Example Arena](https://www.arena.example/purchase-terms-and-conditions/).",
    "rmfh_terms_and_conditions",
  )

  /**
   * Unlike the explicit sample, this one takes no boolean arguments, and its text ties agreement
   * to pressing a button rather than ticking a box.
   */
  public val AcknowledgementImplicitGalroTroTerms: Acknowledgement = Acknowledgement.Implicit(
    "galrotro_terms",
    "3458",
    "By clicking the button below to accept the ticket(s), you are agreeing to Example Tickets’s [Terms of Use](https://tickets.example/terms), and acknowledging you have read Example Tickets’s [Privacy Notice](https://tickets.example/privacy).",
    "galrotro_terms_app_non_auth",
  )
}
