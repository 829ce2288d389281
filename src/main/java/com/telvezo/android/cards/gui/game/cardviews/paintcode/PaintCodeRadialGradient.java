/*
 * Memoizes one RadialGradient together with the arguments that produced it. The shader is rebuilt
 * through PaintCodeGradient.radialGradient only when a coordinate, a radius or the gradient
 * content changes.
 */
package com.telvezo.android.cards.gui.game.cardviews.paintcode;

import android.graphics.RadialGradient;

class PaintCodeRadialGradient {

    private float x0, y0, radius0;
    private float x1, y1, radius1;
    private PaintCodeGradient paintCodeGradient;
    private RadialGradient shader;

    RadialGradient get(PaintCodeGradient newPaintCodeGradient,
                       float newX0, float newY0, float newRadius0,
                       float newX1, float newY1, float newRadius1) {

        // shader is tested first, so the first call never reaches equals on the still-null stored
        // gradient. Floats are compared exactly, so any tiny change forces a rebuild.
        if (shader == null ||
                this.x0 != newX0 ||
                this.y0 != newY0 ||
                this.radius0 != newRadius0 ||
                this.x1 != newX1 ||
                this.y1 != newY1 ||
                this.radius1 != newRadius1 ||
                !this.paintCodeGradient.equals(newPaintCodeGradient)) {

            this.x0 = newX0;
            this.y0 = newY0;
            this.radius0 = newRadius0;
            this.x1 = newX1;
            this.y1 = newY1;
            this.radius1 = newRadius1;
            this.paintCodeGradient = newPaintCodeGradient;

            this.shader = newPaintCodeGradient.radialGradient(
                    newX0, newY0, newRadius0,
                    newX1, newY1, newRadius1
            );
        }
        return shader;
    }
}
