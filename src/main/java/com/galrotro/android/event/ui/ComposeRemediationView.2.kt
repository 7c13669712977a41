/*
 * Renders a full-screen prompt for an event, with a close button in a top bar and, below it, a
 * centred column holding an optional image, the title, a message and one action button. Props
 * carries all the data and both callbacks. RemediationView puts RemediationContent inside a
 * Scaffold. Null text fields fall back to string resources.
 */
package com.galrotro.android.event.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.image.compose.SgImage

object ComposeRemediationView {

	/**
	 * The close button calls navigationAction and the content button calls remediationAction; only
	 * eventTitle is required text.
	 */
	data class Props(
		val navigationAction: () -> Unit,
		val remediationAction: () -> Unit,
		val eventTitle: String,
		val performerImageUrl: String?,
		val remediationText: String?,
		val remediationActionText: String?,
	)

	@Composable
	fun RemediationView(props: Props) {
		/**
		 * The Scaffold's content paddings are passed down as the modifier so the column is laid
		 * out below the top bar, not under it.
		 */
		Scaffold(
			topBar = {
				TopAppBar(
					title = { },
					modifier = Modifier.statusBarsPadding(),
					backgroundColor = DesignSystemTheme.colors.backgroundPrimary,
					navigationIcon = {
						IconButton(onClick = { props.navigationAction() }) {
							Icon(
								imageVector = Icons.Rounded.Close,
								contentDescription = stringResource(R.string.close),
								tint = DesignSystemTheme.colors.iconActive,
							)
						}
					}
				)
			}
		) { paddings ->
			RemediationContent(
				props = props,
				modifier = Modifier
					.padding(paddings),
			)
		}
	}

	@Composable
	fun RemediationContent(
		props: Props,
		modifier: Modifier = Modifier,
	) {
		// fillMaxSize together with Arrangement.Center centres the whole stack vertically in the
		// space left by the top bar.
		Column(
			modifier = modifier.fillMaxSize().padding(horizontal = 32.dp),
			horizontalAlignment = Alignment.CenterHorizontally,
			verticalArrangement = Arrangement.Center,
		) {

			// With a null URL the image and its 24dp bottom gap are both skipped, so the title
			// becomes the first item.
			props.performerImageUrl?.let {
				SgImage(
					src = it,
					modifier = Modifier
						.padding(bottom = 24.dp)
						.size(176.dp)
						.clip(MaterialTheme.shapes.small),
					contentScale = ContentScale.Crop,
				)
			}

			DesignSystemText(
				text = props.eventTitle,
				modifier = Modifier.padding(bottom = 8.dp),
				style = DesignSystemTypography.Style.Heading3,
				textAlign = TextAlign.Center,
			)

			val remediationText = props.remediationText ?: stringResource(R.string.event_remediation_preregister_message)
			DesignSystemText(
				text = remediationText,
				style = DesignSystemTypography.Style.Text2,
				textAlign = TextAlign.Center,
			)

			// Keyed on props, a data class compared by field equality, so the same click lambda is
			// kept across recompositions until any field, including either callback, changes.
			val remediateAction = remember(props) { { props.remediationAction() } }
			Button(
				onClick = remediateAction,
				modifier = Modifier.padding(top = 24.dp),
			) {
				// A null remediationActionText shows the default preregister label, matching the
				// message fallback above.
				DesignSystemText(
					text = props.remediationActionText ?: stringResource(R.string.event_remediation_preregister_cta),
					style = DesignSystemTypography.Style.Text2Strong,
					color = DesignSystemTypography.Color.PrimaryAlt
				)
			}
		}
	}
}
