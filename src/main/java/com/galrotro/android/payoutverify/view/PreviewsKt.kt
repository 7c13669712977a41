/*
 * Renders single composables inside SgPreview, using SgTestTheme.accountOverview as sample account
 * data where one is needed and empty lambdas for every callback. Each preview passes a fixed
 * BankAccountScreenState, so the state a component shows is set here and not by interaction.
 */
package com.galrotro.android.payoutverify.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.galrotro.android.design.compose.preview.SgPreview
import java.time.Instant

@Composable
private fun AccountNumberEditPreview() {
  SgPreview {
    AverageWiseBankAccountNumberEdit(
      account = SgTestTheme.accountOverview,
      modifier = Modifier,
      bankAccountScreenState = BankAccountInformationVM.BankAccountScreenState.IDLE,
      onConfirmClicked = {},
      onCancelClicked = {}
    )
  }
}

/**
 * Pairs with OverviewPreview below: same composable and data, but in the EDITING state instead of
 * IDLE.
 */
@Composable
private fun EditPreview() {
  SgPreview {
    AverageWiseBankAccountOverview(
      bankAccount = SgTestTheme.accountOverview,
      bankAccountScreenState = BankAccountInformationVM.BankAccountScreenState.EDITING,
      onEditClicked = {},
      modifier = Modifier,
    )
  }
}

@Composable
private fun DatePreview() {
  SgPreview {
    // A fixed Instant makes the shown date the same on every render.
    DateDialogContent(
      setState = {},
      onConfirmBirthDate = {},
      pickedDate = Instant.parse("1990-04-23T00:00:00Z")
    )
  }
}

@Composable
private fun VerifyDetailsConfirmOrCancelButtonsPreview() {
  // Shows the confirm and cancel buttons as they appear while editing.
  SgPreview {
    VerifyDetailsConfirmOrCancelButtons(
      bankAccountScreenState = BankAccountInformationVM.BankAccountScreenState.EDITING,
      modifier = Modifier,
      onConfirmClicked = {},
      onCancelClicked = {}
    )
  }
}

@Composable
private fun OverviewPreview() {
  SgPreview {
    AverageWiseBankAccountOverview(
      bankAccount = SgTestTheme.accountOverview,
      onEditClicked = {},
      bankAccountScreenState = BankAccountInformationVM.BankAccountScreenState.IDLE,
      modifier = Modifier
    )
  }
}
