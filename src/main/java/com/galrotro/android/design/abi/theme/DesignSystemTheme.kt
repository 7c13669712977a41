package com.galrotro.android.design.abi.theme

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.compose.theme.GalroTroTheme

/**
 * Contains functions to access the current theme values provided at the call site's position in the hierarchy.
 *
 * @see MaterialTheme for usage and reponsibilities related to [MaterialTheme]
 */
interface DesignSystemTheme {
  /**
   * A theme implementation supplies these; [DesignSystemTheme] (the composable) provides them to
   * the hierarchy, where the companion getters below read them back.
   */
  @get:Composable
  val colors: DesignSystemColors

  @get:Composable
  val dimensions: DesignSystemDimensions

  @get:Composable
  val typography: DesignSystemTypography

  val gridFactory: DesignSystemGridFactory

  /**
   * Each getter reads a composition local with no default, so it throws unless an enclosing
   * composable provides that local.
   */
  companion object {
    /**
     * Retrieves the current [DesignSystemColors] at the call site's position in the hierarchy.
     */
    val colors: DesignSystemColors
      /**
       * Getters only read composition locals, which is what ReadOnlyComposable allows; writing
       * state or emitting UI here would break that contract.
       */
      @Composable
      @ReadOnlyComposable
      get() = LocalColors.current

    /**
     * Retrieves the current [DesignSystemTypography] at the call site's position in the hierarchy.
     */
    val typography: DesignSystemTypography
      @Composable
      @ReadOnlyComposable
      get() = LocalTypography.current

    /**
     * Retrieves the current [DesignSystemShapes] at the call site's position in the hierarchy.
     */
    val shapes: DesignSystemShapes
      @Composable
      @ReadOnlyComposable
      get() = LocalShapes.current

    /**
     * Retrieves the current [DesignSystemIconography] at the call site's position in the hierarchy.
     */
    val iconography: DesignSystemIconography
      @Composable
      @ReadOnlyComposable
      get() = LocalIconography.current

    /**
     * Retrieves the current [DesignSystemGrid] at the call site's position in the hierarchy.
     */
    val grid: DesignSystemGrid
      /**
       * This reads LocalGrid directly and is not built from gridFactory; the two are provided
       * separately.
       */
      @Composable
      @ReadOnlyComposable
      get() = LocalGrid.current

    /**
     * Retrieves the current [DesignSystemGridFactory] at the call site's position in the hierarchy.
     */
    val gridFactory: DesignSystemGridFactory
      @Composable
      @ReadOnlyComposable
      get() = LocalGridFactory.current

    /**
     * Retrieves the current [DesignSystemDimensions] at the call site's position in the hierarchy.
     */
    val dimensions: DesignSystemDimensions
      @Composable
      @ReadOnlyComposable
      get() = LocalDimensions.current
  }
}

@Composable
fun DesignSystemTheme(
    typography: DesignSystemTypography? = null,
    colors: DesignSystemColors? = null,
    shapes: DesignSystemShapes? = null,
    content: @Composable () -> Unit,
) {
    val context = LocalContext.current
    val displayMetrics = context.resources.displayMetrics
    // Width of the whole display in dp, not height; for example, 1080 px at density 2.75 gives
    // about 392.7 dp. The grid is configured from this value.
    val deviceSize = Dp(displayMetrics.widthPixels / displayMetrics.density)

    // Each null argument falls back to DesignSystemTheme's value on its own. Dimensions, grid and
    // iconography always come from DesignSystemTheme.
    CompositionLocalProvider(
        LocalColors provides (colors ?: DesignSystemTheme.colors),
        LocalDimensions provides DesignSystemTheme.dimensions,
        LocalGrid provides DesignSystemTheme.gridFactory.configureGrid(deviceSize),
        LocalGridFactory provides DesignSystemTheme.gridFactory,
        LocalIconography provides DesignSystemTheme.iconography,
        LocalShapes provides (shapes ?: DesignSystemTheme.shapes),
        LocalTypography provides (typography ?: DesignSystemTheme.typography),
        content = content,
    )
}

@Composable
fun DesignSystemTheme(
    sgTheme: DesignSystemTheme?,
    content: @Composable () -> Unit,
) {
    val context = LocalContext.current
    val displayMetrics = context.resources.displayMetrics
    // Same display-width-in-dp calculation as the other overload. It drives grid.configureGrid
    // below.
    val deviceSize = Dp(displayMetrics.widthPixels / displayMetrics.density)

    val colors = sgTheme?.colors ?: DesignSystemTheme.colors
    val dimensions = sgTheme?.dimensions ?: DesignSystemTheme.dimensions
    val grid = sgTheme?.gridFactory ?: DesignSystemTheme.gridFactory
    // A non-null sgTheme supplies colors, dimensions, grid and typography, but its iconography and
    // shapes are never read. The fixed set below is used instead.
    val iconography = if (sgTheme == null) {
        DesignSystemTheme.iconography
    } else {
        // One painter fills both close-style slots, so those two icons always match.
        val closeIcon = painterResource(id = R.drawable.sg_close_icon)
        DesignSystemIconography(
            painterResource(id = R.drawable.sg_checkmark_icon),
            painterResource(id = R.drawable.sg_info_icon),
            rememberVectorPainter(image = Icons.AutoMirrored.Filled.ArrowBack),
            painterResource(id = R.drawable.sg_ic_chevron_left),
            closeIcon,
            painterResource(id = R.drawable.sg_ic_share),
            closeIcon,
            painterResource(id = R.drawable.sg_critical_icon),
            painterResource(id = R.drawable.sg_positive_icon),
            rememberVectorPainter(image = Icons.Filled.KeyboardArrowDown),
        )
    }
    val shapes = if (sgTheme == null) {
        DesignSystemTheme.shapes
    } else {
        // Shared instances keep the slots that use them identical.
        val rounded8 = RoundedCornerShape(8.dp)
        val rounded6 = RoundedCornerShape(6.dp)
        DesignSystemShapes(
            rounded8,
            RoundedCornerShape(50),
            rounded6,
            rounded8,
            rounded8,
            CircleShape,
            RoundedCornerShape(12.dp),
            RoundedCornerShape(4.dp),
            RoundedCornerShape(11.dp),
            CircleShape,
            CircleShape,
            CircleShape,
            rounded6,
            RoundedCornerShape(16.dp),
            rounded8,
            RoundedCornerShape(16.dp),
            RoundedCornerShape(12.dp),
            RoundedCornerShape(24.dp),
        )
    }
    val typography = sgTheme?.typography ?: DesignSystemTheme.typography

    CompositionLocalProvider(
        LocalColors provides colors,
        LocalDimensions provides dimensions,
        LocalGrid provides grid.configureGrid(deviceSize),
        LocalGridFactory provides grid,
        LocalIconography provides iconography,
        LocalShapes provides shapes,
        LocalTypography provides typography,
    ) {
        // This is read inside the provider. With no sgTheme, the enclosing MaterialTheme values
        // pass through unchanged.
        val materialColor = if (sgTheme == null) MaterialTheme.colors else GalroTroTheme.materialColors
        val materialTypography = if (sgTheme == null) MaterialTheme.typography else GalroTroTheme.materialTypography
        val materialShapes = if (sgTheme == null) MaterialTheme.shapes else GalroTroTheme.materialShapes

        MaterialTheme(
            colors = materialColor,
            shapes = materialShapes,
            typography = materialTypography,
            content = content,
        )
    }
}
