/*
 * Resolves the protection learn-more string resource, so it must run inside a composition.
 */
package com.galrotro.ticketsale.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galrotro.ticketsale.R

@Suppress("FunctionName")
@Composable
internal fun TicketSaleLambda1Content(): String = stringResource(R.string.ticket_sale_protection_learn_more)
