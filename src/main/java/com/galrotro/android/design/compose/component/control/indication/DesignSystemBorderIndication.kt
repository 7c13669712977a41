/*
 * Draws a shape-based background, an interior border over the content and an optional exterior
 * ring set apart by a gap, as a Compose indication. The factory gives its State of Data and its
 * shape to each ModifierNode it creates. The node reads that state on every draw pass, so the look
 * can change without new nodes. Spec holds one StateDescriptor per control state, and each
 * descriptor turns dp sizes and colors into pixel-based Data through a Density.
 */
package com.galrotro.android.design.compose.component.control.indication

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * This creates specific settings for displaying 1 or multiple borders which can then be applied to any shape by the
 * generated [Indication] instance.
 *
 * Result will vary by which shape is chosen.
 */
data class DesignSystemBorderIndication(
    val data: State<ModifierNode.Data>,
    val shape: CornerBasedShape,
) : IndicationNodeFactory {
    class ModifierNode(
        val data: State<Data>,
        val shape: CornerBasedShape
    ) : Modifier.Node(), DrawModifierNode {
        /**
         * Fully resolved drawing values: gap and widths are pixels, because the descriptors
         * convert them before building this. Only showExternalBorder decides whether the exterior
         * ring is drawn; a non-zero exteriorBorderWidth draws nothing while it is false.
         */
        data class Data(
            val backgroundColor: Color,
            val interiorBorderColor: Color,
            val exteriorBorderColor: Color,
            val borderGap: Float,
            val interiorBorderWidth: Float,
            val exteriorBorderWidth: Float,
            val showExternalBorder: Boolean,
        )

        override fun ContentDrawScope.draw() {
            /**
             * Reading the state inside draw lets a change to it trigger a redraw of this node
             * without recreating it.
             */
            val data = data.value
            val density = Density(density = density, fontScale = fontScale)

            if (data.showExternalBorder) {
                // Strokes are centered on their outline, so this total leaves exactly borderGap
                // visible between the two rings. With gap 2, exterior 2 and interior 1 px,
                // totalGap is 7 and the enlarged outline sits 3.5 px outside each edge. The
                // exterior stroke's inner edge then lies at 2.5 px and the interior stroke's outer
                // edge at 0.5 px, a 2 px gap.
                val totalGap = data.borderGap * 2 + data.exteriorBorderWidth + data.interiorBorderWidth
                val totalHalfGap = totalGap / 2f
                val translateBy = Offset(-totalHalfGap, -totalHalfGap)

                // Shifting the origin up and left by half the added size centers the enlarged
                // outline on the node, so the ring extends past the node's bounds on every side.
                drawContext.transform.translate(translateBy.x, translateBy.y)

                try {
                    // Only the top-start corner is measured; the density scale derived from it
                    // applies to every corner the shape resolves with density.
                    val topStartCornerRadius = with(shape.topStart) { this.toPx(shapeSize = size, density = density) }

                    /**
                     * When you increase the size of a composable, that has corner sizes set, the corner radius will not
                     * be increased by default. We need to calculate the new corner radius based on the increased size,
                     * so that it naturally fits the edge.
                     *
                     * The density is scaled by (radius + half of the added size) / radius, so that the top start corner
                     * radius grows by half of the added size. A shape without a top start radius keeps its density.
                     */
                    val adjustedDensity = if (topStartCornerRadius == 0f) {
                        density
                    } else {
                        with(density) {
                            // Example: a top-start radius of 8 px at density 2 with totalHalfGap
                            // 3.5 gives (8 + 3.5) * 2 / 8 = 2.875, so a 4 dp corner resolves to
                            // 11.5 px instead of 8 px.
                            Density(
                                density = topStartCornerRadius.plus(totalHalfGap).times(this.density)
                                    .div(topStartCornerRadius),
                                fontScale = fontScale
                            )
                        }
                    }

                    drawOutline(
                        color = data.exteriorBorderColor,
                        outline = shape.createOutline(
                            size = Size(
                                width = size.width + totalGap,
                                height = size.height + totalGap,
                            ),
                            layoutDirection = layoutDirection,
                            density = adjustedDensity
                        ),
                        style = Stroke(width = data.exteriorBorderWidth)
                    )
                } finally {
                    // In finally so the shift is undone even if drawing throws, keeping it out of
                    // the background, content and interior border drawn next.
                    drawContext.transform.translate(-translateBy.x, -translateBy.y)
                }
            }

            /**
             * Built at the node's own size and unscaled density, then reused for both the
             * background fill and the interior stroke.
             */
            val interiorOutline = shape.createOutline(
                size = size,
                layoutDirection = layoutDirection,
                density = density
            )

            drawOutline(
                color = data.backgroundColor,
                outline = interiorOutline,
                style = Fill,
            )

            /**
             * Content sits between the fill and the interior stroke, so the fill stays behind it
             * and the border is painted over it.
             */
            drawContent()

            drawOutline(
                color = data.interiorBorderColor,
                outline = interiorOutline,
                style = Stroke(width = data.interiorBorderWidth),
            )
        }
    }

    /**
     * The interactionSource is not read. As a data class, the factory compares equal while the
     * same State instance and shape are passed.
     */
    override fun create(interactionSource: InteractionSource): DelegatableNode = ModifierNode(
        data = data,
        shape = shape,
    )

    data class Spec(
        val active: StateDescriptor,
        val disabled: StateDescriptor,
        val focused: StateDescriptor,
        val inactive: StateDescriptor,
        val pressed: StateDescriptor,
        /**
         * Same descriptor for loading as the disabled state by default.
         */
        val loading: StateDescriptor = disabled,
    ) {
        sealed interface StateDescriptor {
            /**
             * A non-null indirectContentColor replaces both border colors in the line descriptors;
             * Borderless ignores both arguments.
             */
            fun toModifierData(density: Density, indirectContentColor: Color?): ModifierNode.Data

            data class Borderless(
                val background: Color,
            ) : StateDescriptor {
                override fun toModifierData(
                    density: Density,
                    indirectContentColor: Color?,
                ): ModifierNode.Data = ModifierNode.Data(
                    backgroundColor = background,
                    interiorBorderColor = Color.Transparent,
                    exteriorBorderColor = Color.Transparent,
                    borderGap = 0f,
                    interiorBorderWidth = 0f,
                    exteriorBorderWidth = 0f,
                    showExternalBorder = false,
                )
            }

            data class SingleLine(
                val background: Color,
                val color: Color,
                val width: Dp,
            ) : StateDescriptor {
                /**
                 * The exterior color is set too but stays invisible, since its width is zero and
                 * showExternalBorder is false.
                 */
                override fun toModifierData(
                    density: Density,
                    indirectContentColor: Color?
                ): ModifierNode.Data = ModifierNode.Data(
                    backgroundColor = background,
                    interiorBorderColor = indirectContentColor ?: color,
                    exteriorBorderColor = indirectContentColor ?: color,
                    borderGap = 0f,
                    interiorBorderWidth = with(density) { width.toPx() },
                    exteriorBorderWidth = 0f,
                    showExternalBorder = false,
                )
            }

            /**
             * The only descriptor that turns the exterior ring on.
             */
            data class DoubleLine(
                val exteriorWidth: Dp,
                val background: Color,
                val interiorBorderColor: Color,
                val exteriorBorderColor: Color,
                val interiorWidth: Dp = 1.dp,
                val gap: Dp = 2.dp,
            ) : StateDescriptor {
                override fun toModifierData(
                    density: Density,
                    indirectContentColor: Color?,
                ): ModifierNode.Data = ModifierNode.Data(
                    backgroundColor = background,
                    interiorBorderColor = indirectContentColor ?: interiorBorderColor,
                    exteriorBorderColor = indirectContentColor ?: exteriorBorderColor,
                    borderGap = with(density) { gap.toPx() },
                    interiorBorderWidth = with(density) { interiorWidth.toPx() },
                    exteriorBorderWidth = with(density) { exteriorWidth.toPx() },
                    showExternalBorder = true,
                )
            }
        }
    }
}
