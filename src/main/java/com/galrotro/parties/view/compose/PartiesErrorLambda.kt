/*
 * Shows a fixed ballpark logo next to a badge whose presence depends on the IntegratedClaims
 * value. Changes to that value cross-fade through AnimatedContent, so switching to NONE fades the
 * badge out rather than removing it abruptly.
 */
package com.galrotro.parties.view.compose

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.galrotro.android.R
import com.galrotro.domain.common.model.party.IntegratedClaims

@Composable
internal fun MlbIntegratedClaimIcon(
    claims: IntegratedClaims,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With a null content description, accessibility services skip the logo. With an
        // unspecified tint, the drawable keeps its own colours.
        Icon(
            painter = painterResource(id = R.drawable.mlb_ballpark_logo_parties_overview),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp),
            tint = Color.Unspecified,
        )

        // The label names this animation for tooling. The Row's 16dp spacing still sits between
        // the logo and this slot when it is empty.
        AnimatedContent(
            targetState = claims,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "MLB Integrated Claims",
        ) { state ->
            when (state) {
                // NONE draws nothing, so only the logo shows.
                IntegratedClaims.NONE -> {}

                IntegratedClaims.PARTIES_RID -> {
                    // Modifier order matters here: the 16dp size is set first, then the yellow
                    // circle fills it, then 2dp padding shrinks the icon to 12dp inside the
                    // circle.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_baseline_badge_24),
                        contentDescription = null,
                        modifier = Modifier
                            .size(16.dp)
                            .background(color = Color.Yellow, shape = CircleShape)
                            .padding(2.dp),
                        tint = Color.Unspecified,
                    )
                }
            }
        }
    }
}
