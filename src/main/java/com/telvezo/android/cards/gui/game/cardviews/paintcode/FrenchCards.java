/*
 * Draws playing-card backs and the four French suit symbols onto an Android Canvas. Backs come
 * from one of two sources. Vector drawables are stretched over the whole canvas. Bitmap resources
 * are decoded once per frame width, scaled, and kept in static maps until
 * resetAtNewRendererCreation replaces them. Each suit is a fixed closed path in a 34 by 34 design
 * box. resizingBehaviorApply fits that box into the caller's target frame, and the canvas is
 * translated and scaled to match before the path is filled. Scratch Paint, Path and RectF objects
 * live in per-suit static holders and are reset on every call.
 */
package com.telvezo.android.cards.gui.game.cardviews.paintcode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.telvezo.android.cards.R;

import java.util.HashMap;

public class FrenchCards {

    /**
     * Scaled red back bitmaps, keyed by the frame width converted to a string; the height is not
     * part of the key.
     */
    private static HashMap<String, Bitmap> dorsoRossoBitmapsByWidth;
    /**
     * Scaled blue back bitmaps, keyed the same way as the red map.
     */
    private static HashMap<String, Bitmap> dorsoBluBitmapsByWidth;

    static {
        dorsoRossoBitmapsByWidth = new HashMap<>();
        dorsoBluBitmapsByWidth = new HashMap<>();
    }

    /**
     * Swaps in empty maps so the next bitmap draw decodes and scales again instead of reusing
     * bitmaps built for an earlier renderer; it also passes the reset on to the jokers drawing
     * code.
     */
    public static void resetAtNewRendererCreation() {
        FrenchCardsJokers.resetAtNewRendererCreation();
        dorsoRossoBitmapsByWidth = new HashMap<>();
        dorsoBluBitmapsByWidth = new HashMap<>();
    }

    public static void drawDorsoRossoDrawable(Canvas canvas) {
        // Loads the red back drawable with no theme and hands it to drawDorsoDrawable, which makes
        // it cover the full canvas.
        Drawable drawable = com.telvezo.android.cards.App.Companion.getResources().getDrawable(R.drawable.dorsorossoshifteddots, null);
        drawDorsoDrawable(drawable, canvas);
    }

    public static void drawDorsoBluDrawable(Canvas canvas) {
        Drawable drawable = com.telvezo.android.cards.App.Companion.getResources().getDrawable(R.drawable.dorsoblushifteddots, null);
        drawDorsoDrawable(drawable, canvas);
    }

    /**
     * Bounds are set to the whole canvas on each call, so the drawable fills the canvas whatever
     * its intrinsic size, overwriting any bounds set earlier on the same drawable.
     */
    public static void drawDorsoDrawable(Drawable drawable, Canvas canvas) {
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
    }

    /**
     * Decodes the red back resource only on a cache miss for this width. If the decoded width
     * already equals the truncated frame width, the bitmap is stored unscaled even when its height
     * differs from the frame. Otherwise it is scaled to the truncated frame size, so a 120.7 by
     * 180.4 frame gives 120 by 180. A later call with the same width but another height reuses the
     * stored bitmap.
     */
    public static void drawDorsoRossoBitmap(Canvas canvas, RectF frame) {
        String key = String.valueOf(frame.width());
        if (!dorsoRossoBitmapsByWidth.containsKey(key)) {
            Bitmap bitmap = BitmapFactory.decodeResource(com.telvezo.android.cards.App.Companion.getResources(), R.drawable.retro_rosso_brillante);
            if (bitmap.getWidth() != (int) frame.width()) {
                bitmap = Bitmap.createScaledBitmap(bitmap, (int) frame.width(), (int) frame.height(), true);
            }
            dorsoRossoBitmapsByWidth.put(key, bitmap);
        }
        drawDorso(canvas, dorsoRossoBitmapsByWidth.get(key));
    }

    /**
     * Same lookup, decode and scaling rules as drawDorsoRossoBitmap, but for the blue back
     * resource and its own map.
     */
    public static void drawDorsoBluBitmap(Canvas canvas, RectF frame) {
        String key = String.valueOf(frame.width());
        if (!dorsoBluBitmapsByWidth.containsKey(key)) {
            Bitmap bitmap = BitmapFactory.decodeResource(com.telvezo.android.cards.App.Companion.getResources(), R.drawable.retro_blu_brillante);
            if (bitmap.getWidth() != (int) frame.width()) {
                bitmap = Bitmap.createScaledBitmap(bitmap, (int) frame.width(), (int) frame.height(), true);
            }
            dorsoBluBitmapsByWidth.put(key, bitmap);
        }
        drawDorso(canvas, dorsoBluBitmapsByWidth.get(key));
    }

    /**
     * Draws at the canvas origin with default paint; the frame's left and top are never applied,
     * since the frame only sizes the cached bitmap.
     */
    private static void drawDorso(Canvas canvas, Bitmap bitmap) {
        canvas.drawBitmap(bitmap, 0, 0, null);
    }

    /**
     * Scratch objects for the heart suit, reused by every drawCuori call so drawing allocates
     * nothing; originalFrame is the 34 by 34 design box that the path coordinates are written in.
     */
    private static class CacheForCuori {
        private static Paint paint = new Paint();
        private static RectF originalFrame = new RectF(0, 0, 34, 34);
        private static RectF resizedFrame = new RectF();
        private static RectF cuoreRect = new RectF();
        private static Path cuorePath = new Path();
    }

    /**
     * Draws at native size: the target equals the design box, so resizingBehaviorApply returns it
     * unchanged and both scales are 1.
     */
    public static void drawCuori(Canvas canvas) {
        drawCuori(canvas, new RectF(0, 0, 34, 34), ResizingBehavior.AspectFit);
    }

    public static void drawCuori(Canvas canvas, RectF targetFrame, ResizingBehavior resizing) {

        Paint paint = CacheForCuori.paint;
        int color1 = Color.argb(255, 251, 0, 7);

        // Pairs with restore at the end so the translate and scale below do not leak into the
        // caller's canvas state.
        canvas.save();

        RectF cuoreRect = CacheForCuori.cuoreRect;
        resizingBehaviorApply(resizing, CacheForCuori.originalFrame, targetFrame, CacheForCuori.resizedFrame);
        RectF resizedFrame = CacheForCuori.resizedFrame;
        // Maps design units to the resized frame; a 68 by 68 frame gives 2 on both axes. Translate
        // runs before scale, so the offset is in canvas pixels rather than design units.
        float scaleX = resizedFrame.width() / 34f, scaleY = resizedFrame.height() / 34f;
        canvas.translate(resizedFrame.left, resizedFrame.top);
        canvas.scale(scaleX, scaleY);

        cuoreRect.set(1, 1, 33, 33);

        Path cuorePath = CacheForCuori.cuorePath;
        // The path is shared static state, so it is cleared before rebuilding; without reset the
        // new contour would be appended to the previous one.
        cuorePath.reset();
        cuorePath.moveTo(16.99f, 7.99f);
        cuorePath.cubicTo(12.85f, -3.1f, 1.08f, -0.51f, 1f, 12.36f);
        cuorePath.cubicTo(0.96f, 19.44f, 6.61f, 22.08f, 10.37f, 24.91f);
        cuorePath.cubicTo(14.01f, 27.65f, 16.61f, 31.4f, 17.02f, 33f);
        cuorePath.cubicTo(17.36f, 31.44f, 20.26f, 27.58f, 23.63f, 24.83f);
        cuorePath.cubicTo(27.32f, 21.83f, 33.04f, 19.36f, 33f, 12.29f);
        cuorePath.cubicTo(32.92f, -0.62f, 20.94f, -2.66f, 16.99f, 7.99f);
        cuorePath.close();

        // Clears whatever the shared Paint kept from the previous call before antialiasing, fill
        // style and opaque red are applied.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        cuorePath.setFillType(Path.FillType.EVEN_ODD);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color1);
        canvas.drawPath(cuorePath, paint);
        canvas.restore();
    }

    /**
     * Scratch objects for the clubs suit, shared by all drawFiori calls in the same way as the
     * heart holder.
     */
    private static class CacheForFiori {
        private static Paint paint = new Paint();
        private static RectF originalFrame = new RectF(0, 0, 34, 34);
        private static RectF resizedFrame = new RectF();
        private static RectF fioreRect = new RectF();
        private static Path fiorePath = new Path();
    }

    public static void drawFiori(Canvas canvas) {
        drawFiori(canvas, new RectF(0, 0, 34, 34), ResizingBehavior.AspectFit);
    }

    /**
     * Uses the same fit, translate, scale and fill sequence as drawCuori, with a longer closed
     * contour and an opaque near-black color.
     */
    public static void drawFiori(Canvas canvas, RectF targetFrame, ResizingBehavior resizing) {
        Paint paint = CacheForFiori.paint;
        int color = Color.argb(255, 20, 18, 21);

        canvas.save();

        RectF fioreRect = CacheForFiori.fioreRect;
        resizingBehaviorApply(resizing, CacheForFiori.originalFrame, targetFrame, CacheForFiori.resizedFrame);
        RectF resizedFrame = CacheForFiori.resizedFrame;
        float scaleX = resizedFrame.width() / 34f, scaleY = resizedFrame.height() / 34f;
        canvas.translate(resizedFrame.left, resizedFrame.top);
        canvas.scale(scaleX, scaleY);

        fioreRect.set(1, 1, 33, 33);

        Path fiorePath = CacheForFiori.fiorePath;
        fiorePath.reset();
        fiorePath.moveTo(25.33f, 6.53f);
        fiorePath.cubicTo(25.33f, 9.35f, 24.14f, 11.34f, 22.85f, 13.28f);
        fiorePath.cubicTo(22.56f, 13.72f, 22.94f, 14.01f, 23.28f, 13.67f);
        fiorePath.cubicTo(24.14f, 12.8f, 25.34f, 11.68f, 28.02f, 11.68f);
        fiorePath.cubicTo(30.89f, 11.68f, 33f, 14.2f, 33f, 19.06f);
        fiorePath.cubicTo(33f, 24.3f, 29.84f, 28.18f, 26.29f, 28.18f);
        fiorePath.cubicTo(22.85f, 28.18f, 19.54f, 24.98f, 18.58f, 22.89f);
        fiorePath.cubicTo(18.25f, 22.16f, 17.96f, 21.68f, 17.62f, 21.68f);
        fiorePath.cubicTo(17.38f, 21.68f, 17.29f, 21.97f, 17.29f, 22.36f);
        fiorePath.cubicTo(17.29f, 26.73f, 19.11f, 30.82f, 21.21f, 31.98f);
        fiorePath.cubicTo(21.28f, 32.01f, 21.83f, 32.54f, 20.8f, 32.76f);
        fiorePath.cubicTo(19.95f, 32.95f, 14.36f, 33.39f, 12.53f, 32.23f);
        fiorePath.cubicTo(12.3f, 32.08f, 12.54f, 31.75f, 12.77f, 31.69f);
        fiorePath.cubicTo(15.68f, 30.97f, 16.28f, 24.4f, 16.28f, 21.87f);
        fiorePath.cubicTo(16.28f, 21.49f, 16.19f, 21.19f, 15.9f, 21.19f);
        fiorePath.cubicTo(15.56f, 21.19f, 15.37f, 21.53f, 15.18f, 21.92f);
        fiorePath.cubicTo(14.08f, 24.2f, 11.54f, 27.21f, 7.71f, 27.21f);
        fiorePath.cubicTo(3.88f, 27.21f, 1f, 22.75f, 1f, 18.47f);
        fiorePath.cubicTo(1f, 14.2f, 3.3f, 10.71f, 6.56f, 10.71f);
        fiorePath.cubicTo(8.47f, 10.71f, 10.49f, 11.97f, 11.73f, 12.75f);
        fiorePath.cubicTo(12.07f, 12.94f, 12.31f, 12.55f, 11.97f, 12.31f);
        fiorePath.cubicTo(9.91f, 10.81f, 9.24f, 9.06f, 9.24f, 6.44f);
        fiorePath.cubicTo(9.24f, 4.69f, 10.97f, 1f, 17.1f, 1f);
        fiorePath.cubicTo(23.23f, 1f, 25.33f, 3.43f, 25.33f, 6.53f);
        fiorePath.close();

        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        fiorePath.setFillType(Path.FillType.EVEN_ODD);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(fiorePath, paint);
        canvas.restore();
    }

    /**
     * Scratch objects for the spades suit, shared by all drawPicche calls.
     */
    private static class CacheForPicche {
        private static Paint paint = new Paint();
        private static RectF originalFrame = new RectF(0, 0, 34, 34);
        private static RectF resizedFrame = new RectF();
        private static RectF piccaRect = new RectF();
        private static Path piccaPath = new Path();
    }

    public static void drawPicche(Canvas canvas) {
        drawPicche(canvas, new RectF(0, 0, 34, 34), ResizingBehavior.AspectFit);
    }

    /**
     * Same drawing sequence as the other suits; the contour is written in the 34 unit box and
     * filled near-black.
     */
    public static void drawPicche(Canvas canvas, RectF targetFrame, ResizingBehavior resizing) {
        Paint paint = CacheForPicche.paint;
        int color = Color.argb(255, 20, 18, 21);

        canvas.save();

        RectF piccaRect = CacheForPicche.piccaRect;
        resizingBehaviorApply(resizing, CacheForPicche.originalFrame, targetFrame, CacheForPicche.resizedFrame);
        RectF resizedFrame = CacheForPicche.resizedFrame;
        float scaleX = resizedFrame.width() / 34f, scaleY = resizedFrame.height() / 34f;
        canvas.translate(resizedFrame.left, resizedFrame.top);
        canvas.scale(scaleX, scaleY);

        piccaRect.set(1, 1, 33, 33);

        Path piccaPath = CacheForPicche.piccaPath;
        piccaPath.reset();
        piccaPath.moveTo(23.63f, 7.95f);
        piccaPath.cubicTo(20.26f, 5.62f, 17.36f, 2.33f, 17.02f, 1f);
        piccaPath.cubicTo(16.61f, 2.36f, 14.01f, 5.55f, 10.37f, 7.89f);
        piccaPath.cubicTo(6.61f, 10.29f, 0.96f, 12.55f, 1f, 18.57f);
        piccaPath.cubicTo(1.08f, 29.15f, 12.05f, 31.57f, 16.53f, 23.23f);
        piccaPath.cubicTo(16.41f, 26f, 15.67f, 31.13f, 13.08f, 31.75f);
        piccaPath.cubicTo(12.85f, 31.81f, 12.61f, 32.12f, 12.84f, 32.26f);
        piccaPath.cubicTo(14.65f, 33.37f, 20.19f, 32.95f, 21.03f, 32.77f);
        piccaPath.cubicTo(22.05f, 32.56f, 21.49f, 32.06f, 21.43f, 32.02f);
        piccaPath.cubicTo(19.45f, 30.97f, 17.72f, 27.37f, 17.56f, 23.42f);
        piccaPath.cubicTo(21.98f, 31.18f, 32.93f, 29.13f, 33f, 18.63f);
        piccaPath.cubicTo(33.04f, 12.61f, 27.32f, 10.51f, 23.63f, 7.95f);
        piccaPath.close();

        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        piccaPath.setFillType(Path.FillType.EVEN_ODD);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(piccaPath, paint);
        canvas.restore();
    }

    /**
     * Scratch objects for the diamonds suit, shared by all drawQuadri calls.
     */
    private static class CacheForQuadri {
        private static Paint paint = new Paint();
        private static RectF originalFrame = new RectF(0, 0, 34, 34);
        private static RectF resizedFrame = new RectF();
        private static RectF quadroRect = new RectF();
        private static Path quadroPath = new Path();
    }

    public static void drawQuadri(Canvas canvas) {
        drawQuadri(canvas, new RectF(0, 0, 34, 34), ResizingBehavior.AspectFit);
    }

    /**
     * Same drawing sequence as the other suits, filled with the same opaque red as hearts.
     */
    public static void drawQuadri(Canvas canvas, RectF targetFrame, ResizingBehavior resizing) {
        Paint paint = CacheForQuadri.paint;
        int color2 = Color.argb(255, 251, 0, 7);

        canvas.save();

        RectF quadroRect = CacheForQuadri.quadroRect;
        resizingBehaviorApply(resizing, CacheForQuadri.originalFrame, targetFrame, CacheForQuadri.resizedFrame);
        RectF resizedFrame = CacheForQuadri.resizedFrame;
        float scaleX = resizedFrame.width() / 34f, scaleY = resizedFrame.height() / 34f;
        canvas.translate(resizedFrame.left, resizedFrame.top);
        canvas.scale(scaleX, scaleY);

        quadroRect.set(1, 1, 33, 33);

        Path quadroPath = CacheForQuadri.quadroPath;
        quadroPath.reset();
        // Four straight edges joined by short cubic curves that round each corner, all inside the
        // 34 unit box.
        quadroPath.moveTo(32.51f, 15.81f);
        quadroPath.cubicTo(33.16f, 16.47f, 33.16f, 17.53f, 32.51f, 18.19f);
        quadroPath.lineTo(18.19f, 32.51f);
        quadroPath.cubicTo(17.53f, 33.16f, 16.47f, 33.16f, 15.81f, 32.51f);
        quadroPath.lineTo(1.49f, 18.19f);
        quadroPath.cubicTo(0.84f, 17.53f, 0.84f, 16.47f, 1.49f, 15.81f);
        quadroPath.lineTo(15.81f, 1.49f);
        quadroPath.cubicTo(16.47f, 0.84f, 17.54f, 0.84f, 18.19f, 1.49f);
        quadroPath.lineTo(32.51f, 15.81f);
        quadroPath.close();

        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        quadroPath.setFillType(Path.FillType.EVEN_ODD);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color2);
        canvas.drawPath(quadroPath, paint);
        canvas.restore();
    }

    /**
     * Writes into result the rectangle that rect occupies when placed in target under behavior. An
     * equal or null target yields rect itself, and Stretch yields target. In every other case rect
     * is scaled by a ratio and centered on target's center. For rect 0,0,34,34 and target
     * 0,0,68,102 the ratios are 2 and 3: AspectFit uses 2 and gives 0,17,68,85; AspectFill uses 3
     * and gives -17,0,85,102; Center uses 1 and gives 17,34,51,68.
     */
    public static void resizingBehaviorApply(ResizingBehavior behavior, RectF rect, RectF target, RectF result) {
        if (rect.equals(target) || target == null) {
            result.set(rect);
            return;
        }

        if (behavior == ResizingBehavior.Stretch) {
            result.set(target);
            return;
        }

        // Math.abs keeps the ratios positive when a rectangle has left greater than right or top
        // greater than bottom, because RectF width and height are then negative.
        float resizedWidthRatio = Math.abs(target.width() / rect.width());
        float resizedHeightRatio = Math.abs(target.height() / rect.height());

        float ratio = 0f;
        switch (behavior) {
            case AspectFit:
                ratio = Math.min(resizedWidthRatio, resizedHeightRatio);
                break;
            case AspectFill:
                ratio = Math.max(resizedWidthRatio, resizedHeightRatio);
                break;
            // Not reached, since Stretch already returned above.
            case Stretch:
                break;
            case Center:
                ratio = 1f;
                break;
        }

        float newWidth = Math.abs(rect.width() * ratio);
        float newHeight = Math.abs(rect.height() * ratio);

        result.set(
                target.centerX() - newWidth / 2,
                target.centerY() - newHeight / 2,
                target.centerX() + newWidth / 2,
                target.centerY() + newHeight / 2
        );
    }

}
