/*
 * Builds a full-screen image-upload flow in Compose: the user picks an image, previews or removes
 * it, submits it, sees a spinner while it uploads and then sees a confirmation view. UploadSheet
 * is the entry point. It turns props.uploadState into two flags, cross-fades between UploadContent
 * and SubmittedContent, and owns the remove-image and cancel-upload dialogs. Taps travel upward as
 * callbacks: the upload zone calls onUploadClicked, and the delete icon opens a dialog whose
 * confirm button calls props.onDeleteConfirmed. Close or back during an upload opens a dialog that
 * can call props.onUploadCanceled. The shared dp and shape values sit on the object, and two
 * private helpers draw blurred shape shadows and build the linked terms text.
 */
package com.galrotro.android.bulkticketsale.view.ugc

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.galrotro.android.R
import com.galrotro.android.bulkticketsale.presentation.props.UgcUploadSheetProps
import com.galrotro.android.bulkticketsale.presentation.ugc.UgcUploadSheetState
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.DesignSystemCircularProgressIndicator
import com.galrotro.android.design.compose.component.control.button.DesignSystemNavButtonIcon
import com.galrotro.android.design.compose.component.control.button.DesignSystemNavButton
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.dialog.DesignSystemAlertDialogButtonConfig
import com.galrotro.android.design.compose.component.dialog.DesignSystemAlertDialog
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedText
import com.galrotro.android.design.compose.component.text.DesignSystemSpan
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.image.compose.SgImage

/**
 * Holds the layout constants used by the composables below; the values are grouped by the part of
 * the screen that reads them.
 */
object UgcUploadSheetComposables {

  /**
   * The section details card clips to 16dp corners, and its thumbnail is a fixed 64x48dp frame
   * with 10dp corners, cropped to fill.
   */
  val SectionDetailsCardShape = RoundedCornerShape(16.dp)
  val ThumbnailWidth = 64.dp
  val ThumbnailHeight = 48.dp
  val ThumbnailShape = RoundedCornerShape(10.dp)

  /**
   * UploadZone converts the corner radius, border width and dash lengths to pixels with the
   * current density before drawing its dashed outline, so on screen they keep the same dp size at
   * any density.
   */
  val UploadCardShape = RoundedCornerShape(20.dp)
  val UploadZoneHeight = 228.dp
  val UploadZoneShape = RoundedCornerShape(16.dp)
  val UploadZoneCornerRadius = 16.dp
  val UploadZoneBorderWidth = 2.dp
  val UploadZoneDashOn = 6.dp
  val UploadZoneDashOff = 5.dp
  /**
   * Alpha for the tint over the palette colour that fills the empty upload zone; the dashed border
   * is drawn on top of it.
   */
  val UploadZoneBackgroundAlpha = 0.02f
  val UploadButtonShape = RoundedCornerShape(10.dp)
  val UploadIconSize = 20.dp

  /**
   * The preview image and the submitted card share the same 24dp corner, so the two views match
   * when the content cross-fades.
   */
  val ImagePreviewShape = RoundedCornerShape(24.dp)
  val ImagePreviewBorderWidth = 4.dp
  val DeleteButtonSize = 36.dp
  val DeleteIconSize = 18.dp
  val InfoIconSize = 20.dp
  val InfoRowGap = 12.dp // horizontal gap between the info icon and its caption
  val FooterPadding = 20.dp

  /**
   * While an upload runs, a 44dp-high row with a 20dp spinner takes the place of the submit button
   * in the footer.
   */
  val UploadingRowHeight = 44.dp
  val UploadingSpinnerSize = 20.dp
  val UploadingSpinnerStrokeWidth = 2.dp

  val SubmittedCardShape = RoundedCornerShape(24.dp) // 20.dp card + 4.dp border
  val SubmittedCardInnerShape = RoundedCornerShape(20.dp)
  val SubmittedCardBorderWidth = 4.dp
  val SubmittedCheckmarkSize = 36.dp
  val SubmittedCheckmarkIconSize = 14.dp
  val SubmittedCheckmarkPadding = 10.dp
  /**
   * The two offset and blur pairs below feed shapeShadow under the submitted card; the two
   * elevations after them feed Modifier.shadow under its checkmark badge.
   */
  val SubmittedCardSoftShadowOffsetY = 2.dp
  val SubmittedCardSoftShadowBlur = 8.dp
  val SubmittedCardTightShadowOffsetY = 1.dp
  val SubmittedCardTightShadowBlur = 1.dp
  val CheckmarkTightShadowElevation = 1.dp
  val CheckmarkSoftShadowElevation = 2.dp

  @Composable
  internal fun UploadSheet(
    props: UgcUploadSheetProps,
    selectedImageOrientation: UgcImageOrientation,
    onUploadClicked: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
  ) {
    // Both flags are false for any state other than Uploading and Submitted, and that case shows
    // UploadContent with an enabled or disabled submit button.
    val isUploading = props.uploadState is UgcUploadSheetState.Uploading
    val isSubmitted = props.uploadState is UgcUploadSheetState.Submitted

    // Alert visibility is saveable so a shown dialog survives recreation.
    val showDeleteAlert = rememberSaveable { mutableStateOf(false) }
    val showCancelAlert = rememberSaveable { mutableStateOf(false) }
    // The dialog buttons read these holders when clicked, so they call the callbacks from the
    // latest composition, even if props changed while the dialog was open.
    val latestOnDeleteConfirmed = rememberUpdatedState(props.onDeleteConfirmed)
    val latestOnUploadCanceled = rememberUpdatedState(props.onUploadCanceled)
    // Keyed on isUploading, so this runs on each change of the flag. When an upload ends
    // (finishes, fails or is cancelled elsewhere), a cancel dialog that is still open closes; when
    // an upload starts, nothing happens.
    LaunchedEffect(isUploading) {
      // The cancel prompt only makes sense while an upload is running.
      if (!isUploading) {
        showCancelAlert.value = false
      }
    }
    // While an upload runs, closing asks for confirmation instead of leaving. Only UploadContent
    // gets this wrapper; SubmittedContent gets onClose directly because isUploading is false in
    // the Submitted state.
    fun closeTapped() { if (isUploading) showCancelAlert.value = true else onClose() }
    // Enabled only during an upload, so at other times back presses fall through to outer
    // handlers. During an upload, back opens the cancel dialog and does not close anything.
    BackHandler(enabled = isUploading) { showCancelAlert.value = true }
    Box(
      modifier = modifier.fillMaxSize(),
      contentAlignment = Alignment.TopStart,
    ) {
      // The target is the Boolean isSubmitted, so only entering or leaving Submitted cross-fades.
      // Going between Uploading and other states recomposes UploadContent in place.
      AnimatedContent(
        targetState = isSubmitted,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        label = "ugc-upload-state",
      ) { submitted ->
        if (submitted) {
          SubmittedContent(
            selectedImageUri = props.selectedImageUri,
            selectedImageOrientation = selectedImageOrientation,
            onClose = onClose,
          )
        } else {
          UploadContent(
            props = props,
            selectedImageOrientation = selectedImageOrientation,
            isUploading = isUploading,
            onUploadClicked = onUploadClicked,
            onClose = ::closeTapped,
            onDeleteTapped = { showDeleteAlert.value = true },
          )
        }
      }
    }

    // The dialog is emitted after the Box and outside the animated content, so a cross-fade does
    // not remove it. Confirm hides the dialog first and then calls the callback.
    if (showDeleteAlert.value) {
      val title = stringResource(R.string.ugc_remove_image_title)
      val message = stringResource(R.string.ugc_remove_image_message)
      val confirm = DesignSystemAlertDialogButtonConfig.Visible(
        text = stringResource(R.string.ugc_remove_image_confirm),
        onClick = {
          showDeleteAlert.value = false
          latestOnDeleteConfirmed.value()
        },
      )
      val dismiss = DesignSystemAlertDialogButtonConfig.Visible(
        text = stringResource(R.string.ugc_remove_image_cancel),
        onClick = { showDeleteAlert.value = false },
      )
      // With the platform default width turned off, the dialog's width comes from its own layout,
      // with 20dp horizontal padding. The confirm config goes to the visible parameter and the
      // dismiss config to config.
      DesignSystemAlertDialog(
        modifier = Modifier.padding(horizontal = 20.dp),
        onDismissRequest = { showDeleteAlert.value = false },
        title = title,
        message = message,
        visible = confirm,
        config = dismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
      )
    }

    // Shown from the close button or a back press during an upload. Only confirm calls the cancel
    // callback; dismiss and an outside tap just hide the dialog and leave the upload alone.
    if (showCancelAlert.value) {
      val title = stringResource(R.string.ugc_cancel_upload_title)
      val message = stringResource(R.string.ugc_cancel_upload_message)
      val confirm = DesignSystemAlertDialogButtonConfig.Visible(
        text = stringResource(R.string.ugc_cancel_upload_confirm),
        onClick = {
          showCancelAlert.value = false
          latestOnUploadCanceled.value()
        },
      )
      val dismiss = DesignSystemAlertDialogButtonConfig.Visible(
        text = stringResource(R.string.ugc_keep_uploading),
        onClick = { showCancelAlert.value = false },
      )
      DesignSystemAlertDialog(
        modifier = Modifier.padding(horizontal = 20.dp),
        onDismissRequest = { showCancelAlert.value = false },
        title = title,
        message = message,
        visible = confirm,
        config = dismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
      )
    }
  }

  /**
   * Splits the screen into a scrolling body and a footer pinned at the bottom, with the footer
   * outside the scroll container.
   */
  @Composable
  fun UploadContent(
    props: UgcUploadSheetProps,
    selectedImageOrientation: UgcImageOrientation,
    isUploading: Boolean,
    onUploadClicked: () -> Unit,
    onClose: () -> Unit,
    onDeleteTapped: () -> Unit,
  ) {
    Column(
      modifier = Modifier.fillMaxSize(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      // weight(1f) gives the body the height left after the footer is measured, and verticalScroll
      // lets taller content scroll within that space instead of pushing the footer off screen.
      Column(
        modifier = Modifier
          .weight(1f)
          .verticalScroll(rememberScrollState())
          .padding(start = 20.dp, top = DesignSystemTheme.dimensions.contentVerticalSpacingStandard, end = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        CloseButton(onClose = onClose)
        Spacer(modifier = Modifier.height(12.dp))
        Header(
          headerTitle = props.headerTitle,
          headerDescription = props.headerDescription,
        )
        Spacer(modifier = Modifier.height(DesignSystemTheme.dimensions.contentVerticalSpacingMedium))
        SectionDetailsCard(
          sectionDetailsTitle = props.sectionDetailsTitle,
          sectionDetailsDescription = props.sectionDetailsDescription,
          sectionDetailsThumbnailUrl = props.sectionDetailsThumbnailUrl,
        )
        Spacer(modifier = Modifier.height(DesignSystemTheme.dimensions.contentVerticalSpacingMedium))
        UploadCard(
          selectedImageUri = props.selectedImageUri,
          selectedImageOrientation = selectedImageOrientation,
          isUploading = isUploading,
          onUploadClicked = onUploadClicked,
          onDeleteTapped = onDeleteTapped,
        )
      }

      // Submit is enabled only while an image is selected; a null Uri disables the button.
      Footer(
        isUploading = isUploading,
        isSubmitEnabled = props.selectedImageUri != null,
        onSubmitTapped = props.onSubmitTapped,
        onUrlTapped = props.onUrlTapped,
      )
    }
  }

  /**
   * Shows only the strings that are neither null nor empty; if both are skipped, the column is
   * empty.
   */
  @Composable
  fun Header(
    headerTitle: String?,
    headerDescription: String?,
  ) {
    // spacedBy adds the gap only between children that are shown, so a lone title gets no trailing
    // space.
    Column(
      verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingGrouped),
      horizontalAlignment = Alignment.Start,
      modifier = Modifier
        .fillMaxWidth(),
    ) {
      if (!headerTitle.isNullOrEmpty()) {
        DesignSystemText(
          text = headerTitle,
          style = DesignSystemTypography.Style.Heading2,
          color = DesignSystemTypography.Color.Primary,
          textAlign = TextAlign.Start,
        )
      }

      if (!headerDescription.isNullOrEmpty()) {
        DesignSystemText(
          text = headerDescription,
          style = DesignSystemTypography.Style.Text2,
          color = DesignSystemTypography.Color.Tertiary,
          textAlign = TextAlign.Start,
        )
      }
    }
  }

  /**
   * Lays out a tinted card with the title and description on the left and an optional thumbnail on
   * the right.
   */
  @Composable
  fun SectionDetailsCard(
    sectionDetailsTitle: String?,
    sectionDetailsDescription: String?,
    sectionDetailsThumbnailUrl: String?,
  ) {
    val backgroundColor = Color.Black.copy(alpha = 0.02f)

    // clip comes before background, so the rectangular fill is cut to the rounded card shape; the
    // 12dp padding then insets the content inside it.
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .clip(SectionDetailsCardShape)
        .background(backgroundColor, RectangleShape)
        .padding(12.dp),
      horizontalArrangement = Arrangement.spacedBy(12.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // weight(1f) gives the text the width left after the 64dp thumbnail and the 12dp gap, so
      // long text wraps instead of pushing the thumbnail out.
      Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingGrouped),
        horizontalAlignment = Alignment.Start,
      ) {
        if (!sectionDetailsTitle.isNullOrEmpty()) {
          DesignSystemText(
            text = sectionDetailsTitle,
            style = DesignSystemTypography.Style.Text3,
            color = DesignSystemTypography.Color.Primary,
          )
        }

        if (!sectionDetailsDescription.isNullOrEmpty()) {
          DesignSystemText(
            text = sectionDetailsDescription,
            style = DesignSystemTypography.Style.Text3,
            color = DesignSystemTypography.Color.Tertiary,
          )
        }
      }

      // Unlike the texts, which skip empty strings, the thumbnail is shown for any non-null URL,
      // including an empty one.
      if (sectionDetailsThumbnailUrl != null) {
        SgImage(
          url = sectionDetailsThumbnailUrl,
          contentDescription = null,
          modifier = Modifier
            .width(ThumbnailWidth)
            .height(ThumbnailHeight)
            .clip(ThumbnailShape),
          contentScale = ContentScale.Crop,
        )
      }
    }
  }

  /**
   * Wraps the upload zone and the info caption in one tinted card, 12dp apart; the bottom padding
   * is 4dp larger than the other sides.
   */
  @Composable
  fun UploadCard(
    selectedImageUri: Uri?,
    selectedImageOrientation: UgcImageOrientation,
    isUploading: Boolean,
    onUploadClicked: () -> Unit,
    onDeleteTapped: () -> Unit,
  ) {
    val backgroundColor = Color.Black.copy(alpha = 0.02f)

    Column(
      modifier = Modifier
        .fillMaxWidth()
        .clip(UploadCardShape)
        .background(backgroundColor, RectangleShape)
        .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 12.dp),
      verticalArrangement = Arrangement.spacedBy(12.dp),
      horizontalAlignment = Alignment.Start,
    ) {
      UploadZone(
        selectedImageUri = selectedImageUri,
        selectedImageOrientation = selectedImageOrientation,
        isUploading = isUploading,
        onUploadClicked = onUploadClicked,
        onDeleteTapped = onDeleteTapped,
      )

      InfoRow()
    }
  }

  @Composable
  fun UploadZone(
    selectedImageUri: Uri?,
    selectedImageOrientation: UgcImageOrientation,
    isUploading: Boolean,
    onUploadClicked: () -> Unit,
    onDeleteTapped: () -> Unit,
  ) {
    // The dp values are converted up front because drawBehind works in pixels; the lambda captures
    // these values.
    val density = LocalDensity.current
    val emptyStateBorderColor = DesignSystemTheme.colors.palette.gatoradeLight56
    val emptyStateStrokeWidthPx = with(density) { UploadZoneBorderWidth.toPx() }
    val emptyStateRadiusPx = with(density) { UploadZoneCornerRadius.toPx() }
    val emptyStateDashOnPx = with(density) { UploadZoneDashOn.toPx() }
    val emptyStateDashOffPx = with(density) { UploadZoneDashOff.toPx() }

    // The tinted background and dashed outline apply only while no image is selected. clip and
    // clickable apply in both cases, so tapping a shown preview also calls onUploadClicked unless
    // an upload is running.
    Box(
      modifier = Modifier
        .fillMaxWidth()
        .height(UploadZoneHeight)
        .then(
          if (selectedImageUri == null) {
            Modifier
              .background(DesignSystemTheme.colors.palette.gatorade.copy(alpha = UploadZoneBackgroundAlpha), UploadZoneShape)
              .drawBehind {
                // A stroke is centred on its path, so the rect is inset by half the stroke width
                // on each side to keep the whole border inside the box. At density 2 the 2dp
                // stroke is 4px, topLeft is (2,2) and the size shrinks by 4px; the dashes are 12px
                // long with 10px gaps.
                drawRoundRect(
                  color = emptyStateBorderColor,
                  topLeft = Offset(emptyStateStrokeWidthPx / 2f, emptyStateStrokeWidthPx / 2f),
                  size = Size(size.width - emptyStateStrokeWidthPx, size.height - emptyStateStrokeWidthPx),
                  cornerRadius = CornerRadius(emptyStateRadiusPx, emptyStateRadiusPx),
                  style = Stroke(
                    width = emptyStateStrokeWidthPx,
                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(emptyStateDashOnPx, emptyStateDashOffPx), 0f),
                  ),
                )
              }
          } else {
            Modifier
          },
        )
        .clip(UploadZoneShape)
        .clickable(
          enabled = !isUploading,
          onClick = onUploadClicked,
        ),
      contentAlignment = Alignment.Center,
    ) {
      // With no image the centre shows the upload button; otherwise it shows the preview with its
      // delete control.
      if (selectedImageUri == null) {
        EmptyUploadButton()
      } else {
        ImagePreview(
          imageUri = selectedImageUri,
          orientation = selectedImageOrientation,
          isDeleteEnabled = !isUploading,
          onDeleteTapped = onDeleteTapped,
        )
      }
    }
  }

  /**
   * Only visual: the Row has no click handler, so the tap comes from the UploadZone clickable
   * around it.
   */
  @Composable
  fun EmptyUploadButton() {
    // Two blurred shadows are drawn behind the white pill: a soft one, 1dp down with a 4dp blur,
    // and a tight one with no offset and a 1dp blur.
    Row(
      modifier = Modifier
        .shapeShadow(UploadButtonShape, 1.dp, DesignSystemTheme.colors.palette.blackAlpha08, 4.dp)
        .shapeShadow(UploadButtonShape, 0.dp, DesignSystemTheme.colors.palette.blackAlpha16, 1.dp)
        .background(DesignSystemTheme.colors.backgroundPrimary, UploadButtonShape)
        .padding(horizontal = 10.dp, vertical = 8.dp),
      horizontalArrangement = Arrangement.spacedBy(8.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Image(
        painter = painterResource(id = R.drawable.ic_ugc_upload),
        contentDescription = null,
        modifier = Modifier.size(UploadIconSize),
      )

      DesignSystemText(
        text = stringResource(id = R.string.ugc_upload_button_label),
        style = DesignSystemTypography.Style.Text3,
        color = DesignSystemTypography.Color.Primary,
      )
    }
  }

  /**
   * The preview is 184dp high, and its width comes from orientation.frameWidth, so the frame's
   * aspect ratio follows the chosen orientation.
   */
  @Composable
  fun ImagePreview(
    imageUri: Uri,
    orientation: UgcImageOrientation,
    isDeleteEnabled: Boolean,
    onDeleteTapped: () -> Unit,
  ) {
    Box(
      modifier = Modifier,
      contentAlignment = Alignment.Center,
    ) {
      val deleteCoreShadowColor = DesignSystemTheme.colors.palette.blackAlpha12

      // Modifier order matters: the shadow is cast from the rounded shape, the 4dp white border is
      // drawn over the image's outer edge, and clip crops the image itself to the same shape.
      SgImage(
        url = imageUri.toString(),
        contentDescription = stringResource(
          id = R.string.ugc_selected_image_content_description,
        ),
        modifier = Modifier
          .width(orientation.frameWidth)
          .height(184.dp)
          .shadow(
            elevation = 4.dp,
            shape = ImagePreviewShape,
            ambientColor = deleteCoreShadowColor,
          )
          .border(
            width = ImagePreviewBorderWidth,
            color = Color.White,
            shape = ImagePreviewShape,
          )
          .clip(ImagePreviewShape),
        contentScale = ContentScale.Crop,
      )

      // The circular delete button sits 10dp in from the preview's bottom-end corner. Its
      // clickable is disabled during an upload, so the image cannot be removed mid-upload.
      Box(
        modifier = Modifier
          .align(Alignment.BottomEnd)
          .padding(10.dp)
          .size(DeleteButtonSize)
          .shadow(
            elevation = 2.dp,
            shape = CircleShape,
            ambientColor = DesignSystemTheme.colors.palette.blackAlpha16,
            spotColor = DesignSystemTheme.colors.palette.blackAlpha08,
          )
          .background(DesignSystemTheme.colors.backgroundPrimary, CircleShape)
          .clickable(
            enabled = isDeleteEnabled,
            onClick = onDeleteTapped,
          ),
        contentAlignment = Alignment.Center,
      ) {
        Icon(
          painter = painterResource(id = R.drawable.ic_ugc_delete),
          contentDescription = stringResource(id = R.string.ugc_delete_button_content_description),
          modifier = Modifier.size(DeleteIconSize),
          tint = DesignSystemTheme.colors.iconPrimary,
        )
      }
    }
  }

  /**
   * Shows a static caption under the upload zone, with a tertiary info icon 12dp from the text.
   */
  @Composable
  fun InfoRow() {
    Row(
      modifier = Modifier.padding(horizontal = 8.dp),
      horizontalArrangement = Arrangement.spacedBy(InfoRowGap),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Icon(
        painter = DesignSystemTheme.iconography.infoIcon,
        contentDescription = null,
        modifier = Modifier.size(InfoIconSize),
        tint = DesignSystemTheme.colors.iconTertiary,
      )

      DesignSystemText(
        text = stringResource(id = R.string.ugc_info_text),
        style = DesignSystemTypography.Style.Text5,
        color = DesignSystemTypography.Color.Tertiary,
      )
    }
  }

  /**
   * Shows the linked terms text, then either the submit button or, while uploading, a spinner row
   * in its place.
   */
  @Composable
  fun Footer(
    isUploading: Boolean,
    isSubmitEnabled: Boolean,
    onSubmitTapped: () -> Unit,
    onUrlTapped: (String) -> Unit,
  ) {
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .background(DesignSystemTheme.colors.backgroundPrimary, RectangleShape)
        .padding(FooterPadding),
      verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingStandard),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      val linkColor = DesignSystemTheme.colors.palette.blue
      val footerTermsText = stringResource(id = R.string.ugc_terms_template)
      // The labels and URLs are matched by index: index 0 is used for the %1$s placeholder in the
      // template and index 1 for %2$s.
      val footerLinkLabels = listOf(
        stringResource(id = R.string.ugc_terms_link),
        stringResource(id = R.string.ugc_content_policy_link),
      )
      val footerLinkUrls = listOf(
        stringResource(id = R.string.ugc_terms_url),
        stringResource(id = R.string.ugc_content_policy_url),
      )
      // The annotated text is rebuilt on each composition of the footer; only the link actions
      // inside are remembered.
      val terms = buildDesignSystemAnnotatedText(DesignSystemTypography.Style.Text5) {
        footerTerms(
          template = footerTermsText,
          linkLabels = footerLinkLabels,
          linkUrls = footerLinkUrls,
          onUrlTapped = onUrlTapped,
          linkColor = linkColor,
        )
      }

      DesignSystemText(
        modifier = Modifier.fillMaxWidth(),
        text = terms,
        color = DesignSystemTypography.Color.Tertiary,
        textAlign = TextAlign.Center,
      )

      // The button and the spinner row are never shown together, so submit cannot be tapped again
      // during an upload.
      if (isUploading) {
        Row(
          modifier = Modifier
            .fillMaxWidth()
            .height(UploadingRowHeight),
          horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          DesignSystemCircularProgressIndicator(
            modifier = Modifier.size(UploadingSpinnerSize),
            strokeWidth = UploadingSpinnerStrokeWidth,
          )
          DesignSystemText(
            text = stringResource(id = R.string.ugc_uploading_button),
            style = DesignSystemTypography.Style.Text2Strong,
            color = DesignSystemTypography.Color.Primary,
          )
        }
      } else {
        // The enabled flag is passed through the design-system configuration, not through a direct
        // enabled parameter on the button.
        DesignSystemTextButton(
          text = stringResource(id = R.string.ugc_submit_button),
          onClick = onSubmitTapped,
          modifier = Modifier.fillMaxWidth(),
          configuration = DesignSystemControlConfiguration.rememberControlConfiguration(enabled = isSubmitEnabled),
        )
      }
    }
  }

  /**
   * The full-width Box with TopEnd alignment puts the button at the end edge of the row.
   */
  @Composable
  fun CloseButton(onClose: () -> Unit) {
    Box(
      modifier = Modifier.fillMaxWidth(),
      contentAlignment = Alignment.TopEnd,
    ) {
      DesignSystemNavButton(
        icon = DesignSystemNavButtonIcon.Close,
        onClick = onClose,
      )
    }
  }

  /**
   * Confirmation view: a close button at the top, then the rotated photo card and the texts,
   * centred between weighted spacers.
   */
  @Composable
  fun SubmittedContent(
    selectedImageUri: Uri?,
    selectedImageOrientation: UgcImageOrientation,
    onClose: () -> Unit,
  ) {
    Column(
      modifier = Modifier.fillMaxSize(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      Box(
        modifier = Modifier.padding(start = 20.dp, end = 20.dp, top = DesignSystemTheme.dimensions.contentVerticalSpacingStandard),
        contentAlignment = Alignment.TopStart,
      ) {
        CloseButton(onClose = onClose)
      }

      // The 1f and 2f weights split leftover height 1:2, which puts the content about a third of
      // the way down. With 300dp left over, 100dp go above it and 200dp below.
      Spacer(modifier = Modifier.weight(1f))

      Column(
        modifier = Modifier
          .fillMaxWidth()
          .padding(start = 20.dp, end = 20.dp),
        verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingStandard),
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        // The photo card is skipped when no Uri is present, and the texts are still shown.
        if (selectedImageUri != null) {
          SubmittedPhotoCard(
            selectedImageUri = selectedImageUri,
            selectedImageOrientation = selectedImageOrientation,
          )
        }

        Column(
          verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingGrouped),
          horizontalAlignment = Alignment.CenterHorizontally,
        ) {
          DesignSystemText(
            text = stringResource(id = R.string.ugc_submitted_title),
            style = DesignSystemTypography.Style.Heading2,
            color = DesignSystemTypography.Color.Primary,
            textAlign = TextAlign.Center,
          )
          DesignSystemText(
            text = stringResource(id = R.string.ugc_submitted_description),
            style = DesignSystemTypography.Style.Text2,
            color = DesignSystemTypography.Color.Tertiary,
            textAlign = TextAlign.Center,
          )
        }
      }

      Spacer(modifier = Modifier.weight(2f))
    }
  }

  /**
   * Shows the submitted image as a white-framed card tilted by 4 degrees, with a checkmark badge
   * in its bottom-end corner.
   */
  @Composable
  fun SubmittedPhotoCard(
    selectedImageUri: Uri,
    selectedImageOrientation: UgcImageOrientation,
  ) {
    val cardSoftShadowColor = DesignSystemTheme.colors.palette.blackAlpha08
    val cardTightShadowColor = DesignSystemTheme.colors.palette.blackAlpha12

    // rotate comes first, so the shadows, background and content all tilt together. The 4dp
    // padding leaves a strip of the white background around the image, which acts as the border.
    Box(
      modifier = Modifier
        .rotate(-4f)
        .shapeShadow(SubmittedCardShape, SubmittedCardSoftShadowOffsetY, cardSoftShadowColor, SubmittedCardSoftShadowBlur)
        .shapeShadow(SubmittedCardShape, SubmittedCardTightShadowOffsetY, cardTightShadowColor, SubmittedCardTightShadowBlur)
        .background(DesignSystemTheme.colors.backgroundPrimary, SubmittedCardShape)
        .padding(SubmittedCardBorderWidth),
      contentAlignment = Alignment.BottomEnd,
    ) {
      SgImage(
        url = selectedImageUri.toString(),
        contentDescription = stringResource(id = R.string.ugc_submitted_image_content_description),
        modifier = Modifier
          .width(selectedImageOrientation.frameWidth)
          .height(184.dp)
          .clip(SubmittedCardInnerShape),
        contentScale = ContentScale.Crop,
      )

      // The badge sits 10dp in from the card's bottom-end corner and stacks a 2dp soft shadow and
      // a 1dp tight shadow under its white circle.
      Box(
        modifier = Modifier
          .padding(SubmittedCheckmarkPadding)
          .size(SubmittedCheckmarkSize)
          .shadow(
            elevation = CheckmarkSoftShadowElevation,
            shape = CircleShape,
            ambientColor = cardSoftShadowColor,
            spotColor = cardSoftShadowColor,
          )
          .shadow(
            elevation = CheckmarkTightShadowElevation,
            shape = CircleShape,
            ambientColor = DesignSystemTheme.colors.palette.blackAlpha16,
            spotColor = DesignSystemTheme.colors.palette.blackAlpha16,
          )
          .background(DesignSystemTheme.colors.backgroundPrimary, CircleShape),
        contentAlignment = Alignment.Center,
      ) {
        Icon(
          painter = painterResource(id = R.drawable.ic_ugc_checkmark),
          contentDescription = null,
          modifier = Modifier.size(SubmittedCheckmarkIconSize),
          tint = DesignSystemTheme.colors.textPrimary,
        )
      }
    }
  }

  // Appends [template] split at its %1$s / %2$s placeholders: each text part as a normal span, and
  // each placeholder as a link showing linkLabels[n] that passes linkUrls[n] to [onUrlTapped]. An
  // index beyond either list falls back to an empty string.
  @Composable
  private fun DesignSystemSpan.Builder.footerTerms(
    template: String,
    linkLabels: List<String>,
    linkUrls: List<String>,
    onUrlTapped: (String) -> Unit,
    linkColor: Color,
  ) {
    // Matches only %1$s and %2$s and captures the digit. For "Agree to %1$s and %2$s." split gives
    // ["Agree to ", " and ", "."] and the indices are [0, 1]. The loop appends text, link 0, text,
    // link 1, then "." with no link.
    val placeholder = Regex("%([12])\\\$s")
    // Split gives one more part than there are matches; part i is followed by placeholder i.
    val parts = placeholder.split(template)
    // Converts the captured digit to a 0-based list index. A repeated placeholder such as two %2$s
    // maps both times to index 1 and reuses the same label and URL.
    val placeholderIndices = placeholder.findAll(template).map { it.groupValues[1].toInt() - 1 }.toList()
    parts.forEachIndexed { index, part ->
      normal { part }
      // The last part has no placeholder after it, so getOrNull returns null and no link follows.
      // A template without placeholders gives one plain part.
      val placeholderIndex = placeholderIndices.getOrNull(index)
      if (placeholderIndex != null) {
        val label = linkLabels.getOrElse(placeholderIndex) { "" }
        val url = linkUrls.getOrElse(placeholderIndex) { "" }
        // remember keyed on the URL and callback keeps the same action lambda across
        // recompositions while both stay the same.
        hyperlink(
          action = remember(url, onUrlTapped) { { onUrlTapped(url) } },
          color = linkColor,
        ) { label }
      }
    }
  }

  // Draws a blurred shadow of [shape] behind the content, shifted down by [offsetY].
  private fun Modifier.shapeShadow(shape: Shape, offsetY: Dp, color: Color, blur: Dp): Modifier =
    drawWithCache {
      // drawWithCache runs this block again only when the size or state read inside it changes, so
      // the outline and paint are built for the current size and layout direction, not on every
      // frame.
      val outline = shape.createOutline(size, layoutDirection, this)
      val shadowColor = color.toArgb()
      val blurPx = blur.toPx()
      val offsetYPx = offsetY.toPx()
      val paint = Paint()
      // The fill colour is transparent, so drawing the outline paints nothing but the shadow
      // layer: blurred by blurPx and shifted down by offsetYPx, with no horizontal shift.
      paint.asFrameworkPaint().apply {
        this.color = android.graphics.Color.TRANSPARENT
        setShadowLayer(blurPx, 0f, offsetYPx, shadowColor)
      }
      // onDrawBehind draws the shadow before the content, so the modifiers and content after it in
      // the chain are painted on top.
      onDrawBehind {
        drawIntoCanvas { canvas -> canvas.drawOutline(outline, paint) }
      }
    }
}
