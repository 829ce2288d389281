/*
 * Holds colors with stop positions and builds Android linear or radial shaders from them, clamping
 * beyond the ends. For radial shaders, which have one center and radius, the stops are squeezed
 * into the ring between the smaller and larger radius. Colors are reversed when the start radius
 * is the larger one. Equality compares colors and positions by content.
 */
package com.telvezo.android.cards.gui.game.cardviews.paintcode;

import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import java.util.Arrays;

class PaintCodeGradient {

    private float[] positions;
    private int[] colors;

    public PaintCodeGradient(int[] colors, float[] positions) {
        if (positions == null) {
            int colorsCount = colors.length;
            positions = new float[colorsCount];
            for (int i = 0; i < colorsCount; i++) {
                // Spreads stops evenly, so three colors give 0, 0.5 and 1.
                positions[i] = (float) i / (float) (colorsCount - 1);
            }
        }
        this.colors = colors;
        this.positions = positions;
    }

    public LinearGradient linearGradient(float x0, float y0, float x1, float y1) {
        return new LinearGradient(x0, y0, x1, y1, colors, positions, Shader.TileMode.CLAMP);
    }

    public RadialGradient radialGradient(float x0, float y0, float r0, float x1, float y1, float r1) {

        int colorsCount = colors.length;
        float[] newPositions = new float[colorsCount];

        if (r0 > r1) {

            // With r0 40 and r1 10 the ratio is 0.25; stops 0 and 1 become colors[1] at 0.25 and
            // colors[0] at 1, centered on x1, y1 with radius 40.
            float newR0OverR1 = r1 / r0;
            int[] newColors = new int[colorsCount];
            for (int i = 0; i < colorsCount; i++) {
                final int inverse = colorsCount - i - 1;
                newColors[i] = colors[inverse];
                newPositions[i] = newR0OverR1 + (1 - newR0OverR1) * (1 - positions[inverse]);
            }
            return new RadialGradient(x1, y1, r0, newColors, newPositions, Shader.TileMode.CLAMP);

        } else {

            // With r0 10 and r1 40 the ratio is 0.25, so stops 0 and 1 map to 0.25 and 1; x1 and
            // y1 are not used in this branch.
            float r1OverR0 = r0 / r1;
            for (int i = 0; i < colorsCount; i++) {
                newPositions[i] = r1OverR0 + (1 - r1OverR0) * positions[i];
            }
            return new RadialGradient(x0, y0, r1, colors, newPositions, Shader.TileMode.CLAMP);
        }

    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PaintCodeGradient)) {
            return false;
        }
        PaintCodeGradient other = (PaintCodeGradient) o;
        return Arrays.equals(colors, other.colors) && Arrays.equals(positions, other.positions);
    }
}
