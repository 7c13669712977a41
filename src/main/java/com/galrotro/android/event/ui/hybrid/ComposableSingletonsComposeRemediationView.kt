/*
 * Holds three composable lambdas: an empty one, an Icon drawn from a drawable resource with a
 * string resource as its content description, and ComposeRemediationView.RemediationView with a
 * sample event title. Both callbacks in that last one are empty, and its last three Props fields
 * are null.
 */
package com.galrotro.android.event.ui.hybrid

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

@Suppress("TestFunctionName", "ObjectPropertyName", "ktlint:standard:property-naming")
internal object ComposableSingletonsComposeRemediationView {
  internal var lambda_1: @Composable () -> Unit = @Composable {
  }

  internal var lambda_2: @Composable () -> Unit = @Composable {
    Icon(
            painter = painterResource(2131231435),
            contentDescription = stringResource(2131952894),
    )
  }

  internal var lambda_3: @Composable () -> Unit = @Composable {
    ComposeRemediationView.RemediationView(
            props = ComposeRemediationView.Props(
                navigationAction = {
                },
                {
                },
                eventTitle = "Red Jaguars at Silver Snakes",
                null,
                null,
                null,
            ),
    )
  }
}
