package com.telvezo.android.cards.gui.game.cardviews.paintcode;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * Keeps the last text layout and rebuilds it only when the width, the alignment, the text or the
 * paint's text size changes.
 */
class PaintCodeStaticLayout {

    private StaticLayout layout;
    private int width;
    private Layout.Alignment alignment;
    private CharSequence source;
    private float textSize;

    StaticLayout get(int newWidth, Layout.Alignment newAlignment, CharSequence newSource, TextPaint paint) {

        if (layout == null ||
                this.width != newWidth ||
                this.alignment != newAlignment ||
                this.textSize != paint.getTextSize() ||
                !this.source.equals(newSource)) {

            this.width = newWidth;
            this.alignment = newAlignment;
            this.source = newSource;
            this.textSize = paint.getTextSize();

            this.layout = StaticLayout.Builder.obtain(newSource, 0, newSource.length(), paint, newWidth)
                    .setAlignment(newAlignment)
                    .build();
        }
        return layout;
    }
}
