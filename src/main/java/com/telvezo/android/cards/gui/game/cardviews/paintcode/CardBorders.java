package com.telvezo.android.cards.gui.game.cardviews.paintcode;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Draws the card outline above the face or rear: the plain gray border, plus a red border for a
 * card of a wrong meld and a blue one for a card evidenced while a drag is in progress.
 */
public class CardBorders {

    private static class CacheForBorder {
        private static Paint paint = new Paint();
        private static RectF borderRect = new RectF();
        private static Path borderPath = new Path();
    }

    public static void drawBorder(Canvas canvas, RectF targetFrame, final boolean wrongMeld, final boolean extraBorder) {
        final Paint paint = CacheForBorder.paint;
        final int gray = Color.argb(255, 167, 167, 167);
        final int red = Color.argb(255, 251, 0, 7);
        final int myColor = Color.argb(255, 80, 96, 201);
        // Same corner radius as the card faces: 9 for a 100x150 card.
        final float newProportion = (targetFrame.height() / targetFrame.width()) * 6;
        // The highlight is a twentieth of the card width (5 on a 100-wide card).
        final float highlightWidth = targetFrame.width() / 20;

        drawOutline(canvas, targetFrame, newProportion, 0.5f, gray, paint);
        if (wrongMeld) {
            drawOutline(canvas, targetFrame, newProportion, highlightWidth, red, paint);
        }
        if (extraBorder) {
            drawOutline(canvas, targetFrame, newProportion, highlightWidth, myColor, paint);
        }
    }

    private static void drawOutline(Canvas canvas, RectF targetFrame, float radius, float strokeWidth, int color, Paint paint) {
        // Inset by half the stroke, so the whole border falls inside the frame.
        final RectF borderRect = CacheForBorder.borderRect;
        borderRect.set(targetFrame.left + strokeWidth / 2, targetFrame.top + strokeWidth / 2, targetFrame.right - strokeWidth / 2, targetFrame.bottom - strokeWidth / 2);
        final Path borderPath = CacheForBorder.borderPath;
        borderPath.reset();
        borderPath.addRoundRect(borderRect, radius, radius, Path.Direction.CW);
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(color);
        canvas.drawPath(borderPath, paint);
    }
}
