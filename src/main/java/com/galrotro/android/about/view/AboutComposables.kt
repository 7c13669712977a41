/*
 * Builds the About screen in Jetpack Compose: a header with logo, summary and version label, a
 * lazy list of library attribution cards, and a dialog for one attribution's license. Screen
 * creates the presentation through presentationProps, seeding it with a version label read from
 * the package manager, and draws nothing until props arrive. ContentScreen turns props into UI and
 * sends card, author-link and dismiss events back through the callbacks those props carry. The
 * dialog appears only while props hold a non-null licenseToShow. In debug builds, ten taps on the
 * version label call onConfigScreenRequested.
 */
package com.galrotro.android.about.view

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.galrotro.android.BuildConfig
import com.galrotro.android.R
import com.galrotro.android.about.presentation.AboutAttribution
import com.galrotro.android.about.presentation.AboutProvidedEffects
import com.galrotro.android.about.presentation.AboutPresentation
import com.galrotro.android.about.presentation.Props
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.composite.DesignSystemAppBar
import com.galrotro.android.design.compose.component.control.card.DesignSystemCard
import com.galrotro.android.design.compose.component.control.card.DesignSystemCardElevation
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.scaffold.DesignSystemScaffold
import com.galrotro.android.design.compose.component.text.DesignSystemAnnotatedText
import com.galrotro.android.design.compose.component.text.DesignSystemText
import kotlinx.collections.immutable.persistentMapOf
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.oolong.compose.presentationProps

object AboutComposables {

    /**
     * Entry point that owns the presentation; only onNavigateUp comes from outside, and all other
     * state and events travel through Props.
     */
    @Suppress("unused")
    @Composable
    fun Screen(
        onNavigateUp: () -> Unit,
    ) {
        val context = LocalContext.current
        // The first lambda builds the initial model with a version label read from the installed
        // package. The second passes props through unchanged.
        val nullableProps: Props? by presentationProps<AboutPresentation, Props, AboutProvidedEffects>(
            { _ -> AboutPresentation.initialModel(appVersion = run {
                // Fallback label, returned when no package info is available or when the version
                // name is empty.
                val appVersion: String = ""
                val packageManager: PackageManager = context.packageManager
                val packageName: String = context.packageName

                // The PackageInfoFlags overload exists only from API 33; older devices use the
                // deprecated int-flags overload. Flags of 0 request no extra sections, since only
                // the version fields are read.
                val packageInfo: PackageInfo? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    packageManager.getPackageInfo(
                        packageName,
                        PackageManager.PackageInfoFlags.of(0)
                    )
                } else {
                    @Suppress("DEPRECATION")
                    packageManager.getPackageInfo(
                        packageName,
                        0,
                    )
                }

                if (packageInfo != null) {
                    // A missing versionName becomes an empty string here, which routes to the
                    // fallback below.
                    val version: String = packageInfo.versionName ?: ""

                    // longVersionCode needs API 28; older releases only have the deprecated int
                    // versionCode.
                    val versionCode: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        packageInfo
                            .longVersionCode
                            .toString()
                    } else {
                        @Suppress("DEPRECATION")
                        packageInfo
                            .versionCode
                            .toString()
                    }

                    // Example: versionName "2.4.1" and versionCode 318 give "2.4.1 (318)". A
                    // version code is a number, so its string is never empty, and in practice only
                    // the version name decides whether the fallback is used.
                    if (version.isNotEmpty() && versionCode.isNotEmpty()) {
                        "$version ($versionCode)"
                    } else {
                        appVersion
                    }
                } else {
                    appVersion
                }
            }) },
            { props -> props },
            null,
        )

        // Nothing is drawn until the presentation has produced its first props
        val props = nullableProps ?: return

        // The scaffold wraps the content; the license dialog opens from inside ContentScreen.
        DesignSystemScaffold {
            ContentScreen(
                props = props,
                onNavigateUp = onNavigateUp,
            )
        }
    }

    /**
     * Stateless apart from the tap counter. Every event goes back through callbacks on props, so
     * what this draws changes only when new props arrive.
     */
    @Composable
    internal fun ContentScreen(
        props: Props,
        onNavigateUp: () -> Unit,
    ) {
        // Tap count for the hidden config-screen gesture. It is kept with remember, so it resets
        // whenever ContentScreen leaves the composition.
        var fingerprintCounter by remember { mutableIntStateOf(0) }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(DesignSystemTheme.colors.backgroundPrimary)
                .statusBarsPadding()
        ) {
            // The back arrow calls onNavigateUp straight away and does not go through the
            // presentation.
            DesignSystemAppBar(
                backSemantic = DesignSystemAppBar.BackSemantic.GoBack(
                    onClick = onNavigateUp
                ),
                title = stringResource(R.string.about)
            )

            DesignSystemDivider()

            // Header and cards share one lazy list, so the header scrolls away with the cards. The
            // bottom content padding keeps the last card clear of the screen edge.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(bottom = DesignSystemTheme.dimensions.contentVerticalSpacingStandard)
            ) {
                // A fixed key keeps the header's identity stable when the attribution list above
                // it changes.
                item(key = "header") {
                    HeaderSection(
                        versionName = props.appVersion,
                        onHeaderClick = {
                            if (BuildConfig.DEBUG) {
                                // Outside debug builds taps are ignored and the counter never
                                // moves.
                                fingerprintCounter++

                                if (fingerprintCounter >= 10) {
                                    // On the tenth tap the config screen is requested and the
                                    // count returns to zero, so another ten taps are needed to
                                    // trigger it again.
                                    props.onConfigScreenRequested()
                                    fingerprintCounter = 0
                                }
                            }
                        }
                    )
                }

                // A null list shows only the header. An empty list shows the header and no cards.
                props.attributions?.let { attributions ->
                    items(
                        count = attributions.size,
                        key = { index -> attributions[index].title },
                        contentType = { "licenseCard" },
                    ) { index ->
                        val attribution: AboutAttribution = attributions[index]

                        // Tapping the card asks to view the license, while tapping the author link
                        // reports a library click; the two callbacks go to different presentation
                        // handlers.
                        LibraryCard(
                            licenseAttribution = attribution,
                            onAuthorClick = { props.onLibraryClicked(attribution) },
                            onViewLicenseClick = { props.onLicenseClicked(attribution) },
                        )
                    }
                }
            }
        }

        // Copied into a local val so the null check smart-casts it and the lambdas below capture
        // the same non-null value.
        val licenseToShow = props.licenseToShow
        if (licenseToShow != null) {
            // The dialog stays on screen for as long as props carry this attribution. Closing it
            // only calls onLicenseDismissed.
            LicenseDialog(
                licenseToShow = licenseToShow,
                onAuthorClick = { props.onLibraryClicked(licenseToShow) },
                onLicenseDismissed = props.onLicenseDismissed,
            )
        }
    }

    /**
     * Centered column of logo, summary and version label, with 40 dp of space above and below.
     */
    @Composable
    fun HeaderSection(
        versionName: String,
        onHeaderClick: () -> Unit,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = DesignSystemTheme.dimensions.contentVerticalSpacingMedium),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Spacer(modifier = Modifier.height(40.dp))

            // A null contentDescription marks the logo as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(R.drawable.sg_brand_logo),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth()
            )

            DesignSystemSpacer(Spacing.Vertical.Medium)

            DesignSystemText(
                text = stringResource(R.string.galrotro_summary),
                style = DesignSystemTypography.Style.Text1Strong,
                textAlign = TextAlign.Center,
            )

            DesignSystemSpacer(Spacing.Vertical.Small)

            // Only the version text is clickable, so taps elsewhere in the header do not count
            // toward the gesture.
            DesignSystemText(
                modifier = Modifier
                    .clickable(
                        onClick = { onHeaderClick() },
                    ),
                text = versionName,
                style = DesignSystemTypography.Style.Terms,
                color = DesignSystemTypography.Color.Tertiary,
            )

            Spacer(modifier = Modifier.height(40.dp))
        }
    }

    /**
     * Card for one attribution. The title is always shown; description, license and author line
     * are each drawn only when their field is non-null, in that order.
     */
    @Composable
    fun LibraryCard(
        licenseAttribution: AboutAttribution,
        onViewLicenseClick: () -> Unit,
        onAuthorClick: () -> Unit,
    ) {
        // The second positional argument passes empty PaddingValues, and the inner Column supplies
        // the padding.
        DesignSystemCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = DesignSystemTheme.dimensions.contentVerticalSpacingStandard)
                .padding(bottom = DesignSystemTheme.dimensions.contentVerticalSpacingStandard),
            PaddingValues(),
            onClick = onViewLicenseClick,
            elevation = DesignSystemCardElevation.Small,
        ) {
            Column(
                Modifier
                    .padding(DesignSystemTheme.dimensions.contentVerticalSpacingStandard)
            ) {
                DesignSystemText(
                    text = licenseAttribution.title,
                    style = DesignSystemTypography.Style.Heading4,
                    color = DesignSystemTypography.Color.Primary,
                )

                val description: String? = licenseAttribution.description

                if (description != null) {
                    DesignSystemText(
                        text = description,
                        style = DesignSystemTypography.Style.Text2,
                        color = DesignSystemTypography.Color.Primary
                    )
                }

                val license: String? = licenseAttribution.license

                if (license != null) {
                    DesignSystemText(
                        text = license,
                        style = DesignSystemTypography.Style.Text2,
                        color = DesignSystemTypography.Color.Primary,
                    )
                }

                // The author line depends on footer. url only decides whether the name inside that
                // line is a link.
                val authorName: String? = licenseAttribution.footer
                val authorPageUrl: String? = licenseAttribution.url

                if (authorName != null) {
                    // Example: footer "Jane Roe" with a url gives "by Jane Roe", with "Jane Roe"
                    // as the link. Without a url the same text is plain, and the "by " prefix is
                    // never part of the link.
                    val annotatedString: AnnotatedString = buildAnnotatedString {
                        append("by ")

                        if (authorPageUrl != null) {
                            // The url is stored only as the link's tag. A click runs onAuthorClick
                            // and does not open the url here.
                            withLink(
                                LinkAnnotation.Clickable(
                                    tag = authorPageUrl,
                                    linkInteractionListener = {
                                        onAuthorClick()
                                    }
                                )
                            ) {
                                append(authorName)
                            }
                        } else {
                            append(authorName)
                        }
                    }

                    // An empty persistent map is passed alongside the annotated text.
                    DesignSystemText(
                        text = DesignSystemAnnotatedText(DesignSystemTypography.Style.Text2, annotatedString, persistentMapOf()),
                        color = DesignSystemTypography.Color.Primary
                    )
                }
            }
        }
    }

    /**
     * Shows the attribution's card above its full license text in a dialog. Dismissal from outside
     * the dialog and taps on the card both call onLicenseDismissed.
     */
    @Composable
    fun LicenseDialog(
        licenseToShow: AboutAttribution,
        onAuthorClick: () -> Unit,
        onLicenseDismissed: () -> Unit,
    ) {
        // With usePlatformDefaultWidth off, the dialog is not held to the platform's default
        // width, and the outer card spans the screen minus its own padding.
        Dialog(
            onDismissRequest = onLicenseDismissed,
            properties = DialogProperties(
                usePlatformDefaultWidth = false,
            )
        ) {
            DesignSystemCard(
                modifier = Modifier
                    .padding(DesignSystemTheme.dimensions.contentVerticalSpacingStandard)
                    .fillMaxWidth()
            ) {
                // The card's own click is wired to dismiss, so tapping the header card closes the
                // dialog instead of opening it again.
                LibraryCard(
                    licenseAttribution = licenseToShow,
                    onAuthorClick = onAuthorClick,
                    onViewLicenseClick = onLicenseDismissed,
                )

                // verticalScroll comes after padding, so only the text area scrolls and the
                // padding stays fixed around it. Attributions without a license show only the
                // header card.
                licenseToShow.license?.let { licenseText ->
                    DesignSystemText(
                        modifier = Modifier
                            .padding(
                                start = DesignSystemTheme.dimensions.contentVerticalSpacingStandard,
                                end = DesignSystemTheme.dimensions.contentVerticalSpacingStandard,
                                bottom = DesignSystemTheme.dimensions.contentVerticalSpacingStandard,
                            )
                            .verticalScroll(state = rememberScrollState()),
                        text = licenseText,
                        style = DesignSystemTypography.Style.Terms,
                    )
                }
            }
        }
    }

}
