package com.galrotro.android.design.abi.theme

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.galrotro.android.R
import com.galrotro.android.compose.theme.GalroTroTheme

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
