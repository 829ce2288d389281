/*
 * Draws the red and black joker card faces of a French-suited deck onto an Android Canvas, along
 * with the star-in-a-ring emblems they use. drawJoker_red and drawJoker_black build the face in
 * layers, each painted over the one before. First comes a white rounded card with a grey outline,
 * then the emblem near the top left via drawJollyRosso or drawJollyNero. After that they pick one
 * joker picture by a fixed flag priority, optionally write the word vertically, paint a small turn
 * marker, and overlay any assigned suit using the parent class's suit drawers. Picture bitmaps are
 * decoded into static maps keyed by card UID, which resetAtNewRendererCreation empties. The vector
 * drawings take shared Paint, Path and RectF objects from static holder classes and reset them
 * before each use.
 */
package com.telvezo.android.cards.gui.game.cardviews.paintcode;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.telvezo.android.cards.App;
import com.telvezo.android.cards.R;

import java.util.HashMap;

/**
 * Adds joker-specific drawings to FrenchCards, using its resizingBehaviorApply helper,
 * ResizingBehavior and the suit drawers drawFiori, drawPicche, drawQuadri and drawCuori; every
 * member except the empty constructor is static.
 */
public class FrenchCardsJokers extends com.telvezo.android.cards.gui.game.cardviews.paintcode.FrenchCards {

    public FrenchCardsJokers() {
    }

    /**
     * Picture caches keyed by cardUID. Each draw method looks up its own map and, on a miss,
     * decodes the resource and stores it, so every distinct UID holds its own decoded copy even
     * though all entries of one map come from the same resource. The maps keep the unscaled
     * decode, and any scaling happens at draw time.
     */
    private static HashMap<String, Bitmap> jkFaceBitmaps = new HashMap<>();
    private static HashMap<String, Bitmap> jkHalloweenBitmaps = new HashMap<>();
    private static HashMap<String, Bitmap> jkChristmasBitmaps = new HashMap<>();
    private static HashMap<String, Bitmap> jkEasterBitmaps = new HashMap<>();
    private static HashMap<String, Bitmap> jkSummerBitmaps = new HashMap<>();
    private static HashMap<String, Bitmap> jkFirstMayBitmaps = new HashMap<>();


    /**
     * Swaps each of the six maps for a new empty one, so the next draw for any cardUID decodes its
     * bitmap again; the old maps are dropped here, not recycled.
     */
    public static void resetAtNewRendererCreation(){
        jkChristmasBitmaps = new HashMap<>();
        jkFaceBitmaps = new HashMap<>();
        jkHalloweenBitmaps = new HashMap<>();
        jkEasterBitmaps = new HashMap<>();
        jkSummerBitmaps = new HashMap<>();
        jkFirstMayBitmaps = new HashMap<>();
    }


    //// JollyNero Drawing

    public static void drawJollyNero(Canvas canvas) {
        // Convenience overload that draws at the design size, a 34 by 34 frame at the origin, with
        // AspectFit.
        drawJollyNero(canvas, new RectF(0f, 0f, 34f, 34f), ResizingBehavior.AspectFit);
    }

    /**
     * Draws the black emblem, a five-pointed star inside a ring, filled with anti-aliased solid
     * black. It borrows its Paint, Path and frames from CacheForJollyNero and wraps all work in
     * save and restore, so the caller's canvas matrix and clip are unchanged afterwards.
     */
    public static void drawJollyNero(Canvas canvas, RectF targetFrame, ResizingBehavior resizing) {
        // Local Variable
        Paint paint = CacheForJollyNero.paint;

        // JollyNero Drawing
        canvas.save();

        // Resize to Target Frame
        RectF resizedFrame = CacheForJollyNero.resizedFrame;
        RectF resizingOriginalFrame = CacheForJollyNero.originalFrame;

        FrenchCards.resizingBehaviorApply(resizing, resizingOriginalFrame, targetFrame, resizedFrame);
        canvas.translate(resizedFrame.left, resizedFrame.top);
        // After resizingBehaviorApply fills resizedFrame, translating to its corner and scaling by
        // its size over 34 makes the 34-unit path fill it. For example, if resizedFrame comes back
        // as (10,10,78,78), the scale is 2 on both axes and the path point (17,17) lands at
        // (44,44).
        canvas.scale(resizedFrame.width() / 34f, resizedFrame.height() / 34f);


        // Oval 3 Drawing
        CacheForJollyNero.bezier3Rect.set(1f, 1f, 33f, 33f);

        Path bezier3Path = CacheForJollyNero.bezier3Path;
        // The shared Path keeps the previous call's geometry until reset; without this the star
        // and circles would be appended again on every draw.
        bezier3Path.reset();

        // Ten vertices alternate between inner corners and outer tips, tracing a five-pointed star
        // around (17,17).
        bezier3Path.moveTo(12.76f, 11.3f);
        bezier3Path.lineTo(17.17f, 2.74f);
        bezier3Path.lineTo(21.29f, 11.45f);
        bezier3Path.lineTo(30.79f, 13f);
        bezier3Path.lineTo(23.78f, 19.6f);
        bezier3Path.lineTo(25.24f, 29.13f);
        bezier3Path.lineTo(16.79f, 24.5f);
        bezier3Path.lineTo(8.19f, 28.83f);
        bezier3Path.lineTo(9.99f, 19.36f);
        bezier3Path.lineTo(3.2f, 12.52f);
        bezier3Path.lineTo(12.76f, 11.3f);
        bezier3Path.close();
        // Two circles centred at (17,17): this one has radius 15.16 and the next radius 16. They
        // run in opposite directions, so under the Path's default winding fill the band between
        // them fills as a ring. The space inside the inner circle stays empty, except for the
        // star, whose winding adds back and makes it fill.
        bezier3Path.moveTo(17f, 1.84f);
        bezier3Path.cubicTo(13.74f, 1.84f, 10.71f, 2.87f, 8.24f, 4.63f);
        bezier3Path.cubicTo(4.37f, 7.37f, 1.84f, 11.89f, 1.84f, 17f);
        bezier3Path.cubicTo(1.84f, 25.37f, 8.63f, 32.16f, 17f, 32.16f);
        bezier3Path.cubicTo(25.37f, 32.16f, 32.16f, 25.37f, 32.16f, 17f);
        bezier3Path.cubicTo(32.16f, 8.63f, 25.37f, 1.84f, 17f, 1.84f);
        bezier3Path.close();
        bezier3Path.moveTo(33f, 17f);
        bezier3Path.cubicTo(33f, 25.84f, 25.84f, 33f, 17f, 33f);
        bezier3Path.cubicTo(8.16f, 33f, 1f, 25.84f, 1f, 17f);
        bezier3Path.cubicTo(1f, 11.74f, 3.54f, 7.07f, 7.47f, 4.15f);
        bezier3Path.cubicTo(10.13f, 2.17f, 13.43f, 1f, 17f, 1f);
        bezier3Path.cubicTo(25.84f, 1f, 33f, 8.16f, 33f, 17f);
        bezier3Path.close();

        // Set Paint Color - JollyNero
        paint.reset();
        // reset clears whatever the shared Paint held from the previous call before the flags,
        // style and colour for this fill are set.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);

        canvas.drawPath(bezier3Path, paint);
        canvas.restore();
    }

    //// JollyRosso Drawing

    public static void drawJollyRosso(Canvas canvas) {
        drawJollyRosso(canvas, new RectF(0f, 0f, 34f, 34f), ResizingBehavior.AspectFit);
    }

    /**
     * Same geometry as drawJollyNero, drawn in opaque red with its own CacheForJollyRosso objects,
     * so the red and black emblems never share a Path or Paint.
     */
    public static void drawJollyRosso(Canvas canvas, RectF targetFrame, ResizingBehavior resizing) {
        // Local Variable
        Paint paint = CacheForJollyRosso.paint;
        // Fully opaque pure red, the same value as Color.RED.
        int redColor = Color.argb(255, 255, 0, 0);

        // JollyRosso Drawing
        canvas.save();

        // Resize to Target Frame
        RectF resizedFrame = CacheForJollyRosso.resizedFrame;
        RectF resizingOriginalFrame = CacheForJollyRosso.originalFrame;

        FrenchCards.resizingBehaviorApply(resizing, resizingOriginalFrame, targetFrame, resizedFrame);
        canvas.translate(resizedFrame.left, resizedFrame.top);
        canvas.scale(resizedFrame.width() / 34f, resizedFrame.height() / 34f);


        // Oval 3 Drawing
        CacheForJollyRosso.bezier3Rect.set(1f, 1f, 33f, 33f);

        Path bezier3Path = CacheForJollyRosso.bezier3Path;
        bezier3Path.reset();

        bezier3Path.moveTo(12.76f, 11.3f);
        bezier3Path.lineTo(17.17f, 2.74f);
        bezier3Path.lineTo(21.29f, 11.45f);
        bezier3Path.lineTo(30.79f, 13f);
        bezier3Path.lineTo(23.78f, 19.6f);
        bezier3Path.lineTo(25.24f, 29.13f);
        bezier3Path.lineTo(16.79f, 24.5f);
        bezier3Path.lineTo(8.19f, 28.83f);
        bezier3Path.lineTo(9.99f, 19.36f);
        bezier3Path.lineTo(3.2f, 12.52f);
        bezier3Path.lineTo(12.76f, 11.3f);
        bezier3Path.close();
        bezier3Path.moveTo(17f, 1.84f);
        bezier3Path.cubicTo(13.74f, 1.84f, 10.71f, 2.87f, 8.24f, 4.63f);
        bezier3Path.cubicTo(4.37f, 7.37f, 1.84f, 11.89f, 1.84f, 17f);
        bezier3Path.cubicTo(1.84f, 25.37f, 8.63f, 32.16f, 17f, 32.16f);
        bezier3Path.cubicTo(25.37f, 32.16f, 32.16f, 25.37f, 32.16f, 17f);
        bezier3Path.cubicTo(32.16f, 8.63f, 25.37f, 1.84f, 17f, 1.84f);
        bezier3Path.close();
        bezier3Path.moveTo(33f, 17f);
        bezier3Path.cubicTo(33f, 25.84f, 25.84f, 33f, 17f, 33f);
        bezier3Path.cubicTo(8.16f, 33f, 1f, 25.84f, 1f, 17f);
        bezier3Path.cubicTo(1f, 11.74f, 3.54f, 7.07f, 7.47f, 4.15f);
        bezier3Path.cubicTo(10.13f, 2.17f, 13.43f, 1f, 17f, 1f);
        bezier3Path.cubicTo(25.84f, 1f, 33f, 8.16f, 33f, 17f);
        bezier3Path.close();

        // Set Paint Color - JollyRosso
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(redColor);

        canvas.drawPath(bezier3Path, paint);
        canvas.restore();
    }

    //// Joker_red Drawing

    public static void drawJoker_red(String cardUID, Canvas canvas, Context context, RectF targetFrame,
                                     boolean calataDalGiocatoreNelTurnoCorrente, boolean assignedSemeFiori, boolean assignedSemePicche, boolean assignedSemeCuori, boolean assignedSemeQuadri,
                                     boolean jokerFaceIsVisible,
                                     boolean jokerHalloweenIsVisible, boolean jokerEasterIsVisible, boolean jokerChristmasIsVisible, boolean jokerSummerIsVisible, boolean jokerFirstMayIsVisible,
                                     boolean jokerTextIsVisible
    ) {
        // Local Variable
        Paint paint = CacheForJoker_red.paint;

        // Draws a whole red joker face into targetFrame. The layout values below derive from the
        // frame width and height, and the drawing order is significant because each layer paints
        // over the earlier ones. The order is card, emblem, picture, text, marker, assigned suit.
        int tavoloRettangoloActive_color = Color.argb(255, 80, 96, 201);
        int carteStroke_color = Color.argb(255, 167, 167, 167);
        int carteFill_color = Color.argb(255, 255, 255, 255);
        int tavoloRettangoloUnactive_color = Color.argb(0, 255, 247, 0);
        PointF frame_size = new PointF(targetFrame.width(), targetFrame.height());

        PointF dimensioniSimboloValore = new PointF(((frame_size.x * 4) / 6), ((frame_size.x * 4) / 4));
        // Base unit of one fifth of the frame width; its half sets the text size and the text
        // column width. For a 150-wide frame it is 30, and its half is 15.
        float landscapeFrontSymbol_size = (frame_size.x / 5);
        float landscapeFrontSymbol_size2 = (landscapeFrontSymbol_size / 2);
        // Inner frame at 93 percent of each side, centred, so it is inset by 3.5 percent on every
        // edge. For a 150 by 210 frame at (0,0) it spans (5.25,7.35) to (144.75,202.65); its top
        // and height place the suit symbol.
        RectF utenteAlleatorioFrame = new RectF((targetFrame.left + ((frame_size.x - (frame_size.x * 0.93f)) / 2)), (targetFrame.top + ((frame_size.y - (frame_size.y * 0.93f)) / 2)), ((targetFrame.left + ((frame_size.x - (frame_size.x * 0.93f)) / 2)) + (frame_size.x * 0.93f)), ((targetFrame.top + ((frame_size.y - (frame_size.y * 0.93f)) / 2)) + (frame_size.y * 0.93f)));
        // Turn-marker colour is opaque blue when calataDalGiocatoreNelTurnoCorrente is true,
        // otherwise a colour with alpha 0 that paints nothing visible.
        int tavoloRettangoloState_color = (calataDalGiocatoreNelTurnoCorrente ? tavoloRettangoloActive_color : tavoloRettangoloUnactive_color);
        float simbolo1_top_padding = (-0f);
        float simbolo1_bottom_padding = 0f;
        float simbolo1_left_padding = 0f;
        float simbolo1_right_padding = (-0f);
        // Corner radius grows with the height-to-width ratio: a 150 by 210 frame gives 210 / 150 *
        // 6 = 8.4. A zero width makes this float division produce infinity or NaN.
        float cornerRadius = ((frame_size.y / frame_size.x) * 6);
        // Emblem size is a square of width / 3.5, and simbolo1_sizeSmall divides it by 1.3 for the
        // suit symbol; with width 150 these are about 42.86 and 32.97.
        PointF simbolo1_size = new PointF((frame_size.x / 3.5f), (frame_size.x / 3.5f));
        PointF simbolo1_sizeSmall = new PointF((simbolo1_size.x / 1.3f), (simbolo1_size.y / 1.3f));
        // Vertical gap unit of one eleventh of the height, about 19.09 for height 210; half of it
        // separates the emblem from the text.
        float esternoSeme_distanzaValore = ((frame_size.y / 11));
        PointF simbolo1_position = new PointF(((simbolo1_size.x / 10) + (simbolo1_size.x / 2)), (((landscapeFrontSymbol_size + esternoSeme_distanzaValore) + (simbolo1_size.y / 2))));
        // Emblem box derived from the frame width alone, not from targetFrame.left or top. Its
        // left is size / 10 and its top is position.x minus size / 3. With width 150 the box runs
        // from (4.29,11.43) to (47.14,54.29) and is square.
        RectF symbolTargetFrame = new RectF((simbolo1_position.x + (simbolo1_size.x / (-2)) + simbolo1_left_padding), (simbolo1_position.x + (simbolo1_size.y / (-3)) + simbolo1_top_padding), ((simbolo1_position.x + (simbolo1_size.x / (-2)) + simbolo1_left_padding) + (simbolo1_size.x + simbolo1_right_padding)), ((simbolo1_position.x + (simbolo1_size.y / (-3)) + simbolo1_top_padding) + (simbolo1_size.y + simbolo1_bottom_padding)));
        PointF symbolTargetFrame_size = new PointF(symbolTargetFrame.width(), symbolTargetFrame.height());
        PointF utenteAlleatorioFrame_size = new PointF(utenteAlleatorioFrame.width(), utenteAlleatorioFrame.height());
        // Area of the assigned suit symbol, near the bottom of the card
        float rectangle_1Left = (symbolTargetFrame.left + (symbolTargetFrame_size.x / 2)) - (simbolo1_sizeSmall.x / 2);
        // Places the suit symbol against the bottom of the inner frame, raised by a fixed 9 pixels
        // and half the emblem width. For a 150 by 210 frame at (0,0), 7.35 - 5 + 195.3 - 4 - 21.43
        // ≈ 172.22, so the 32.97-square symbol ends near 205.2, inside the card. Horizontally it
        // is centred on the emblem, with left ≈ 25.71 - 16.48 = 9.23.
        float rectangle_1Top = utenteAlleatorioFrame.top - 5 + utenteAlleatorioFrame_size.y - 4 - (symbolTargetFrame_size.x / 2);
        RectF rectangle_1Frame = new RectF(rectangle_1Left, rectangle_1Top, rectangle_1Left + simbolo1_sizeSmall.x, rectangle_1Top + simbolo1_sizeSmall.y);
        // Vertical "joker" text below the symbol
        float textLeft = (symbolTargetFrame.left + (symbolTargetFrame_size.x / 2)) - landscapeFrontSymbol_size2;
        // The text column starts half a gap unit below the emblem and is two half-units wide and
        // seven tall, enough for five letters at the half-unit text size. For width 150 and height
        // 210 it starts at (10.71, 54.29 + 9.55 = 63.83) and is 30 by 105.
        float textTop = symbolTargetFrame.top + symbolTargetFrame_size.y + (esternoSeme_distanzaValore / 2);
        RectF textFrame = new RectF(textLeft, textTop, textLeft + (2 * landscapeFrontSymbol_size2), textTop + (7 * landscapeFrontSymbol_size2));

        //// Esterno Drawing
        RectF esternoRect = CacheForJoker_red.esternoRect;
        esternoRect.set((targetFrame.left + 0), (targetFrame.top + 0), ((targetFrame.left + 0) + frame_size.x), ((targetFrame.top + 0) + frame_size.y));

        Path esternoPath = CacheForJoker_red.esternoPath;
        esternoPath.reset();
        // The rounded card shape is built once and used twice, filled white first and then stroked
        // grey at 0.5 width, so the outline sits on top of the fill.
        esternoPath.addRoundRect(esternoRect, cornerRadius, cornerRadius, Path.Direction.CW);

        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(carteFill_color);

        canvas.drawPath(esternoPath, paint);

        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(0.5f);
        paint.setStrokeMiter(10f);

        canvas.save();

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(carteStroke_color);

        canvas.drawPath(esternoPath, paint);
        canvas.restore();


        //// Symbol (5) Drawing
        RectF symbol5Rect = CacheForJoker_red.symbolRect;
        // Copies the emblem box into the shared holder; the emblem is then drawn in a local system
        // whose origin is this box's corner.
        symbol5Rect.set(symbolTargetFrame.left, symbolTargetFrame.top, (symbolTargetFrame.left + symbolTargetFrame.width()), (symbolTargetFrame.top + symbolTargetFrame.height()));

        canvas.save();
        // Clipping before translating keeps the emblem inside its box in canvas coordinates. After
        // the translate, symbol5TargetRect starts at (0,0) with the box's size, which is the
        // target drawJollyRosso receives.
        canvas.clipRect(symbol5Rect);
        canvas.translate(symbol5Rect.left, symbol5Rect.top);

        RectF symbol5TargetRect = CacheForJoker_red.symbolTargetRect;
        symbol5TargetRect.set(0f, 0f, symbol5Rect.width(), symbol5Rect.height());

        // Stretch makes the 34-unit emblem fill the box on both axes; the box is square here,
        // since both sides are width / 3.5.
        com.telvezo.android.cards.gui.game.cardviews.paintcode.FrenchCardsJokers.drawJollyRosso(canvas, symbol5TargetRect, ResizingBehavior.Stretch);

        // restore removes both the clip and the translation before the picture is drawn, so the
        // picture works in full canvas coordinates.
        canvas.restore();


        //// JollyRossoImage Drawing

        if (jokerFaceIsVisible) {
            // Exactly one picture is drawn, chosen in this fixed order: classic face, Christmas,
            // Easter, summer, Halloween, First of May. When no flag is set, the classic face is
            // drawn as well, so jokerFaceIsVisible and the fallback look the same. The picture
            // helpers size themselves from the canvas width and height, not from targetFrame.
            drawJokerFaceClassicDrawable(canvas);
        } else if (jokerChristmasIsVisible) {
            drawJokerChristmasImage(cardUID, canvas);
        } else if (jokerEasterIsVisible) {
            drawJokerEasterImage(cardUID, canvas);
        } else if (jokerSummerIsVisible) {
            drawJokerSummerImage(cardUID, canvas);
        } else if (jokerHalloweenIsVisible) {
            drawJokerHalloweenImage(cardUID, canvas);
        } else if (jokerFirstMayIsVisible) {
            drawJokerFirstMayImage(cardUID, canvas);
        } else {
            //fallback!
            drawJokerFaceClassicDrawable(canvas);
        }


        //// Text Drawing
        if (jokerTextIsVisible) {
            RectF textRect = CacheForJoker_red.textRect;
            textRect.set(textFrame.left, textFrame.top, (textFrame.left + textFrame.width()), (textFrame.top + textFrame.height()));

            TextPaint textTextPaint = CacheForJoker_red.textTextPaint;
            // The shared TextPaint keeps colour, size and typeface from the last call, so it is
            // reset first. The typeface comes from CardsFont, and the size is half the base unit,
            // 15 for a 150-wide frame.
            textTextPaint.reset();
            textTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
            textTextPaint.setColor(Color.RED);
            textTextPaint.setTypeface(CardsFont.INSTANCE.getFont());
            textTextPaint.setTextSize(landscapeFrontSymbol_size2);

            // Newlines put each of the five letters on its own line, so the centred layout reads
            // top to bottom.
            String textDefaultValue = "j" + "\n" + "o" + "\n" + "k" + "\n" + "e" + "\n" + "r";
            // The layout width is truncated to an int, so 29.9 becomes 29; ALIGN_CENTER centres
            // each letter within that width.
            StaticLayout textStaticLayout = CacheForJoker_red.textStaticLayout.get((int) textRect.width(), Layout.Alignment.ALIGN_CENTER, textDefaultValue, textTextPaint);

            canvas.save();
            // StaticLayout draws from (0,0), so the translate moves its origin to the box corner.
            // The clip cuts off anything below the seven-half-unit box height.
            canvas.clipRect(textRect);
            canvas.translate(textRect.left, textRect.top);
            textStaticLayout.draw(canvas);
            canvas.restore();
        }

        //// Rectangle_1 Drawing
        RectF rectangle_1Rect = CacheForJoker_red.rectangleRect;
        // The marker uses fixed canvas coordinates (3,3) to (8,8), independent of targetFrame, so
        // it stays a 5-pixel square whatever the card size.
        rectangle_1Rect.set(3,
                3,
                8,
                8
        );
        Path rectangle_1Path = CacheForJoker_red.rectanglePath;
        rectangle_1Path.reset();
        // 512 / 100f evaluates to a corner radius of 5.12 on both axes.
        rectangle_1Path.addRoundRect(rectangle_1Rect, 512 / 100f, 512 / 100f, Path.Direction.CW);

        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(tavoloRettangoloState_color);

        // Drawn on every call; its colour alone decides whether anything shows.
        canvas.drawPath(rectangle_1Path, paint);

        // The four suit flags are tested independently and all use rectangle_1Frame. When several
        // are true they stack in the same spot, drawn as Fiori, Picche, Quadri, Cuori, with later
        // ones on top. Each block clips to the box, translates to its corner, hands the
        // FrenchCards drawer a (0,0)-based target of the same size with Stretch, then restores.
        if (assignedSemeFiori) {
            //// Assigned Seme Simbolo Drawing
            RectF assignedSemeFRect = CacheForJoker_red.assignedSemeFRect;
            assignedSemeFRect.set(rectangle_1Frame.left, rectangle_1Frame.top, (rectangle_1Frame.left + rectangle_1Frame.width()), (rectangle_1Frame.top + rectangle_1Frame.height()));

            canvas.save();
            canvas.clipRect(assignedSemeFRect);
            canvas.translate(assignedSemeFRect.left, assignedSemeFRect.top);

            RectF assignedSemeFTargetRect = CacheForJoker_red.assignedSemeFTargetRect;
            assignedSemeFTargetRect.set(0f, 0f, assignedSemeFRect.width(), assignedSemeFRect.height());

            FrenchCards.drawFiori(canvas, assignedSemeFTargetRect, ResizingBehavior.Stretch);
            canvas.restore();
        }

        // Picche uses the same box; if Fiori was also drawn, this paints over it.
        if (assignedSemePicche) {
            //// Assigned Seme Simbolo Drawing
            RectF assignedSemeRect = CacheForJoker_red.assignedSemePRect;
            assignedSemeRect.set(rectangle_1Frame.left, rectangle_1Frame.top, (rectangle_1Frame.left + rectangle_1Frame.width()), (rectangle_1Frame.top + rectangle_1Frame.height()));

            canvas.save();
            canvas.clipRect(assignedSemeRect);
            canvas.translate(assignedSemeRect.left, assignedSemeRect.top);

            RectF assignedSemeTargetRect = CacheForJoker_red.assignedSemePTargetRect;
            assignedSemeTargetRect.set(0f, 0f, assignedSemeRect.width(), assignedSemeRect.height());

            FrenchCards.drawPicche(canvas, assignedSemeTargetRect, ResizingBehavior.Stretch);
            canvas.restore();
        }

        // Quadri again uses the same box, above Fiori and Picche when those were also set.
        if (assignedSemeQuadri) {
            //// Assigned Seme Simbolo Drawing
            RectF assignedSemeQRect = CacheForJoker_red.assignedSemeQRect;
            assignedSemeQRect.set(rectangle_1Frame.left, rectangle_1Frame.top, (rectangle_1Frame.left + rectangle_1Frame.width()), (rectangle_1Frame.top + rectangle_1Frame.height()));

            canvas.save();
            canvas.clipRect(assignedSemeQRect);
            canvas.translate(assignedSemeQRect.left, assignedSemeQRect.top);

            RectF assignedSemeQTargetRect = CacheForJoker_red.assignedSemeQTargetRect;
            assignedSemeQTargetRect.set(0f, 0f, assignedSemeQRect.width(), assignedSemeQRect.height());

            FrenchCards.drawQuadri(canvas, assignedSemeQTargetRect, ResizingBehavior.Stretch);
            canvas.restore();
        }

        // Cuori comes last and so ends up on top of any other assigned suit.
        if (assignedSemeCuori) {
            //// Assigned Seme Simbolo Drawing
            RectF assignedSemeCRect = CacheForJoker_red.assignedSemeCRect;
            assignedSemeCRect.set(rectangle_1Frame.left, rectangle_1Frame.top, (rectangle_1Frame.left + rectangle_1Frame.width()), (rectangle_1Frame.top + rectangle_1Frame.height()));

            canvas.save();
            canvas.clipRect(assignedSemeCRect);
            canvas.translate(assignedSemeCRect.left, assignedSemeCRect.top);

            RectF assignedSemeCTargetRect = CacheForJoker_red.assignedSemeCTargetRect;
            assignedSemeCTargetRect.set(0f, 0f, assignedSemeCRect.width(), assignedSemeCRect.height());

            FrenchCards.drawCuori(canvas, assignedSemeCTargetRect, ResizingBehavior.Stretch);
            canvas.restore();
        }
    }


    //// Joker_black Drawing

    public static void drawJoker_black(String cardUID, Canvas canvas, Context context, RectF targetFrame,
                                       boolean calataDalGiocatoreNelTurnoCorrente, boolean assignedSemeFiori, boolean assignedSemePicche, boolean assignedSemeCuori, boolean assignedSemeQuadri,
                                       boolean jokerFaceIsVisible,
                                       boolean jokerHalloweenIsVisible, boolean jokerEasterIsVisible, boolean jokerChristmasIsVisible, boolean jokerSummerIsVisible, boolean jokerFirstMayIsVisible,
                                       boolean jokerTextIsVisible
    ) {
        // Local Variable
        Paint paint = CacheForJoker_black.paint;

        // Black counterpart of drawJoker_red, with the same layout values, picture choice and
        // layer order. It draws the black emblem from drawJollyNero and black text, and uses its
        // own CacheForJoker_black holders, so red and black faces never share Paint or Path state.
        int tavoloRettangoloActive_color = Color.argb(255, 80, 96, 201);
        int carteStroke_color = Color.argb(255, 167, 167, 167);
        int carteFill_color = Color.argb(255, 255, 255, 255);
        int tavoloRettangoloUnactive_color = Color.argb(0, 255, 247, 0);
        PointF frame_size = new PointF(targetFrame.width(), targetFrame.height());

        // Same layout math as the red face. With a 150 by 210 frame the base unit is 30, the
        // emblem box spans (4.29,11.43) to (47.14,54.29), and the text column is 30 by 105 from
        // (10.71,63.83).
        float landscapeFrontSymbol_size = (frame_size.x / 5);
        float landscapeFrontSymbol_size2 = (landscapeFrontSymbol_size / 2);
        RectF utenteAlleatorioFrame = new RectF((targetFrame.left + ((frame_size.x - (frame_size.x * 0.93f)) / 2)), (targetFrame.top + ((frame_size.y - (frame_size.y * 0.93f)) / 2)), ((targetFrame.left + ((frame_size.x - (frame_size.x * 0.93f)) / 2)) + (frame_size.x * 0.93f)), ((targetFrame.top + ((frame_size.y - (frame_size.y * 0.93f)) / 2)) + (frame_size.y * 0.93f)));
        // The marker is opaque blue only when the card was played this turn; the alternative
        // colour has alpha 0 and shows nothing.
        int tavoloRettangoloState_color = (calataDalGiocatoreNelTurnoCorrente ? tavoloRettangoloActive_color : tavoloRettangoloUnactive_color);
        float simbolo1_top_padding = (-0f);
        float simbolo1_bottom_padding = 0f;
        float simbolo1_left_padding = 0f;
        float simbolo1_right_padding = (-0f);
        float cornerRadius = ((frame_size.y / frame_size.x) * 6);
        PointF simbolo1_size = new PointF((frame_size.x / 3.5f), (frame_size.x / 3.5f));
        PointF simbolo1_sizeSmall = new PointF((simbolo1_size.x / 1.3f), (simbolo1_size.y / 1.3f));
        float esternoSeme_distanzaValore = ((frame_size.y / 11));
        PointF simbolo1_position = new PointF(((simbolo1_size.x / 10) + (simbolo1_size.x / 2)), (((landscapeFrontSymbol_size + esternoSeme_distanzaValore) + (simbolo1_size.y / 2))));
        RectF symbolTargetFrame = new RectF((simbolo1_position.x + (simbolo1_size.x / (-2)) + simbolo1_left_padding), (simbolo1_position.x + (simbolo1_size.y / (-3)) + simbolo1_top_padding), ((simbolo1_position.x + (simbolo1_size.x / (-2)) + simbolo1_left_padding) + (simbolo1_size.x + simbolo1_right_padding)), ((simbolo1_position.x + (simbolo1_size.y / (-3)) + simbolo1_top_padding) + (simbolo1_size.y + simbolo1_bottom_padding)));
        PointF symbolTargetFrame_size = new PointF(symbolTargetFrame.width(), symbolTargetFrame.height());
        PointF utenteAlleatorioFrame_size = new PointF(utenteAlleatorioFrame.width(), utenteAlleatorioFrame.height());
        // Area of the assigned suit symbol, near the bottom of the card
        float rectangle_1Left = (symbolTargetFrame.left + (symbolTargetFrame_size.x / 2)) - (simbolo1_sizeSmall.x / 2);
        // Suit symbol top is the inner-frame top minus 5, plus its height, minus 4, minus half the
        // emblem width, ≈ 172.22 for a 150 by 210 frame at the origin.
        float rectangle_1Top = utenteAlleatorioFrame.top - 5 + utenteAlleatorioFrame_size.y - 4 - (symbolTargetFrame_size.x / 2);
        RectF rectangle_1Frame = new RectF(rectangle_1Left, rectangle_1Top, rectangle_1Left + simbolo1_sizeSmall.x, rectangle_1Top + simbolo1_sizeSmall.y);
        // Vertical "joker" text below the symbol
        float textLeft = (symbolTargetFrame.left + (symbolTargetFrame_size.x / 2)) - landscapeFrontSymbol_size2;
        float textTop = symbolTargetFrame.top + symbolTargetFrame_size.y + (esternoSeme_distanzaValore / 2);
        RectF textFrame = new RectF(textLeft, textTop, textLeft + (2 * landscapeFrontSymbol_size2), textTop + (7 * landscapeFrontSymbol_size2));

        //// Esterno Drawing
        RectF esternoRect = CacheForJoker_black.esternoRect;
        esternoRect.set((targetFrame.left + 0), (targetFrame.top + 0), ((targetFrame.left + 0) + frame_size.x), ((targetFrame.top + 0) + frame_size.y));

        Path esternoPath = CacheForJoker_black.esternoPath;
        esternoPath.reset();
        // Rounded card shape, filled white and then stroked grey at 0.5 width, as on the red face.
        esternoPath.addRoundRect(esternoRect, cornerRadius, cornerRadius, Path.Direction.CW);

        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(carteFill_color);

        canvas.drawPath(esternoPath, paint);

        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(0.5f);
        paint.setStrokeMiter(10f);

        canvas.save();

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(carteStroke_color);

        canvas.drawPath(esternoPath, paint);
        canvas.restore();


        //// Symbol (2) Drawing
        RectF symbol2Rect = CacheForJoker_black.symbolRect;
        symbol2Rect.set(symbolTargetFrame.left, symbolTargetFrame.top, (symbolTargetFrame.left + symbolTargetFrame.width()), (symbolTargetFrame.top + symbolTargetFrame.height()));

        canvas.save();
        // Clip, then translate, so drawJollyNero draws into a (0,0)-based target and cannot spill
        // outside the emblem box.
        canvas.clipRect(symbol2Rect);
        canvas.translate(symbol2Rect.left, symbol2Rect.top);

        RectF symbol2TargetRect = CacheForJoker_black.symbolTargetRect;
        symbol2TargetRect.set(0f, 0f, symbol2Rect.width(), symbol2Rect.height());

        com.telvezo.android.cards.gui.game.cardviews.paintcode.FrenchCardsJokers.drawJollyNero(canvas, symbol2TargetRect, ResizingBehavior.Stretch);

        // Restoring here removes the clip and translation before the picture, whose helpers use
        // the full canvas size.
        canvas.restore();


        //// JollyNeroImage Drawing

        if (jokerFaceIsVisible) {
            // Same priority as the red face, ending with the classic face as fallback. Red and
            // black jokers use the same picture helpers and maps, so only the cardUID key
            // separates their cached bitmaps.
            drawJokerFaceClassicDrawable(canvas);
        } else if (jokerChristmasIsVisible) {
            drawJokerChristmasImage(cardUID, canvas);
        } else if (jokerEasterIsVisible) {
            drawJokerEasterImage(cardUID, canvas);
        } else if (jokerSummerIsVisible) {
            drawJokerSummerImage(cardUID, canvas);
        } else if (jokerHalloweenIsVisible) {
            drawJokerHalloweenImage(cardUID, canvas);
        } else if (jokerFirstMayIsVisible) {
            drawJokerFirstMayImage(cardUID, canvas);
        } else {
            //fallback!
            drawJokerFaceClassicDrawable(canvas);
        }


        //// Text Drawing
        if (jokerTextIsVisible) {
            RectF textRect = CacheForJoker_black.textRect;
            textRect.set(textFrame.left, textFrame.top, (textFrame.left + textFrame.width()), (textFrame.top + textFrame.height()));

            TextPaint textTextPaint = CacheForJoker_black.textTextPaint;
            // Reset clears the previous call's text settings before applying black, the card font
            // and a size of half the base unit.
            textTextPaint.reset();
            textTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
            textTextPaint.setColor(Color.BLACK);
            textTextPaint.setTypeface(CardsFont.INSTANCE.getFont());
            textTextPaint.setTextSize(landscapeFrontSymbol_size2);

            String textDefaultValue = "j" + "\n" + "o" + "\n" + "k" + "\n" + "e" + "\n" + "r";
            // The five newline-separated letters become five centred lines in a layout as wide as
            // the truncated text box width.
            StaticLayout textStaticLayout = CacheForJoker_black.textStaticLayout.get((int) textRect.width(), Layout.Alignment.ALIGN_CENTER, textDefaultValue, textTextPaint);

            canvas.save();
            canvas.clipRect(textRect);
            canvas.translate(textRect.left, textRect.top);
            textStaticLayout.draw(canvas);
            canvas.restore();
        }

        //// Rectangle_1 Drawing
        RectF rectangle_1Rect = CacheForJoker_black.rectangleRect;
        // Fixed 5-pixel marker square at (3,3) in canvas coordinates, independent of targetFrame.
        rectangle_1Rect.set(3,
                3,
                8,
                8
        );
        Path rectangle_1Path = CacheForJoker_black.rectanglePath;
        rectangle_1Path.reset();
        rectangle_1Path.addRoundRect(rectangle_1Rect, 512 / 100f, 512 / 100f, Path.Direction.CW);

        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(tavoloRettangoloState_color);

        canvas.drawPath(rectangle_1Path, paint);

        // Suit flags are independent and share rectangle_1Frame. Set flags stack in the order
        // Fiori, Picche, Quadri, Cuori, each clipped and translated so the FrenchCards drawer gets
        // a (0,0)-based target.
        if (assignedSemeFiori) {
            //// Assigned Seme Simbolo Drawing
            RectF assignedSemeRect = CacheForJoker_black.assignedSemeFRect;
            assignedSemeRect.set(rectangle_1Frame.left, rectangle_1Frame.top, (rectangle_1Frame.left + rectangle_1Frame.width()), (rectangle_1Frame.top + rectangle_1Frame.height()));

            canvas.save();
            canvas.clipRect(assignedSemeRect);
            canvas.translate(assignedSemeRect.left, assignedSemeRect.top);

            RectF assignedSemeTargetRect = CacheForJoker_black.assignedSemeFTargetRect;
            assignedSemeTargetRect.set(0f, 0f, assignedSemeRect.width(), assignedSemeRect.height());

            com.telvezo.android.cards.gui.game.cardviews.paintcode.FrenchCards.drawFiori(canvas, assignedSemeTargetRect, ResizingBehavior.Stretch);
            canvas.restore();
        }

        if (assignedSemePicche) {
            //// Assigned Seme Simbolo Drawing
            RectF assignedSemeRect = CacheForJoker_black.assignedSemePRect;
            assignedSemeRect.set(rectangle_1Frame.left, rectangle_1Frame.top, (rectangle_1Frame.left + rectangle_1Frame.width()), (rectangle_1Frame.top + rectangle_1Frame.height()));

            canvas.save();
            canvas.clipRect(assignedSemeRect);
            canvas.translate(assignedSemeRect.left, assignedSemeRect.top);

            RectF assignedSemeTargetRect = CacheForJoker_black.assignedSemePTargetRect;
            assignedSemeTargetRect.set(0f, 0f, assignedSemeRect.width(), assignedSemeRect.height());

            com.telvezo.android.cards.gui.game.cardviews.paintcode.FrenchCards.drawPicche(canvas, assignedSemeTargetRect, ResizingBehavior.Stretch);
            canvas.restore();
        }

        if (assignedSemeQuadri) {
            //// Assigned Seme Simbolo Drawing
            RectF assignedSemeRect = CacheForJoker_black.assignedSemeQRect;
            assignedSemeRect.set(rectangle_1Frame.left, rectangle_1Frame.top, (rectangle_1Frame.left + rectangle_1Frame.width()), (rectangle_1Frame.top + rectangle_1Frame.height()));

            canvas.save();
            canvas.clipRect(assignedSemeRect);
            canvas.translate(assignedSemeRect.left, assignedSemeRect.top);

            RectF assignedSemeTargetRect = CacheForJoker_black.assignedSemeQTargetRect;
            assignedSemeTargetRect.set(0f, 0f, assignedSemeRect.width(), assignedSemeRect.height());

            com.telvezo.android.cards.gui.game.cardviews.paintcode.FrenchCards.drawQuadri(canvas, assignedSemeTargetRect, ResizingBehavior.Stretch);
            canvas.restore();
        }

        // Cuori draws last, so it covers any other suit drawn into the same box.
        if (assignedSemeCuori) {
            //// Assigned Seme Simbolo Drawing
            RectF assignedSemeRect = CacheForJoker_black.assignedSemeCRect;
            assignedSemeRect.set(rectangle_1Frame.left, rectangle_1Frame.top, (rectangle_1Frame.left + rectangle_1Frame.width()), (rectangle_1Frame.top + rectangle_1Frame.height()));

            canvas.save();
            canvas.clipRect(assignedSemeRect);
            canvas.translate(assignedSemeRect.left, assignedSemeRect.top);

            RectF assignedSemeTargetRect = CacheForJoker_black.assignedSemeCTargetRect;
            assignedSemeTargetRect.set(0f, 0f, assignedSemeRect.width(), assignedSemeRect.height());

            com.telvezo.android.cards.gui.game.cardviews.paintcode.FrenchCards.drawCuori(canvas, assignedSemeTargetRect, ResizingBehavior.Stretch);
            canvas.restore();
        }
    }


    /**
     * Draws the face-only picture at 70 percent of the canvas width, near the right edge. The
     * decoded bitmap is cached per cardUID. When its natural width differs from the canvas width,
     * a copy scaled to 70 percent of the canvas width with the aspect ratio kept is made for this
     * draw only.
     */
    public static void drawJokerFaceImage(String cardUID, Canvas canvas) {
        Resources r = App.Companion.getResources();

        Bitmap jkFaceBitmap = jkFaceBitmaps.get(cardUID);

        if (jkFaceBitmap == null) {
            jkFaceBitmap = BitmapFactory.decodeResource(r, R.drawable.joker_faceonly);
            jkFaceBitmaps.put(cardUID, jkFaceBitmap);
        }

        // Sizes come from the whole canvas, not from a card frame, so placement is relative to the
        // canvas being drawn into.
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        int jkFaceSize = (int) (width * 0.7f);
        // Example: a 200 by 300 canvas gives jkFaceSize 140 and left 200 - 140 - 8 = 52.
        float left = (width - jkFaceSize) - 8;

        int bitmapHeight = jkFaceBitmap.getHeight();
        if (jkFaceBitmap.getWidth() != width) {
            // Height keeps the aspect ratio in integer arithmetic: a 400 by 600 bitmap scaled to
            // 140 wide gives 600 * 140 / 400 = 210. A bitmap already as wide as the canvas is
            // drawn at its own size.
            bitmapHeight = (int)((jkFaceBitmap.getHeight() * jkFaceSize) / jkFaceBitmap.getWidth());
            jkFaceBitmap = Bitmap.createScaledBitmap(jkFaceBitmap, jkFaceSize , bitmapHeight, true);
        }

        // Top is the canvas middle minus a quarter of the bitmap height; with the example above,
        // 150 - 210 / 4 = 97.5.
        canvas.drawBitmap(jkFaceBitmap, left, ((height / 2f) - (bitmapHeight / 4f)) , null);
    }

    /**
     * Draws the joker_face drawable as a square 70 percent of the canvas width, 5 pixels in from
     * the right edge, with its top a third of its size above the vertical centre. The drawable is
     * requested from Resources on each call, with nothing kept in a map.
     */
    public static void drawJokerFaceDrawable(Canvas canvas) {
        Resources r = App.Companion.getResources();

        Drawable jkFaceDrawable = r.getDrawable(R.drawable.joker_face, null);

        int width = canvas.getWidth();
        int height = canvas.getHeight();

        int jkFaceSize = (int) (width * 0.7f);
        int left = (width - jkFaceSize) - 5;
        // For a 200 by 300 canvas: size 140, left 55, and top (int)(150 - 46.67) = 103, giving
        // bounds (55,103,195,243).
        int top = (int) (height / 2f - (jkFaceSize / 3f));

        jkFaceDrawable.setBounds(left, top, left + jkFaceSize, top + jkFaceSize);

        jkFaceDrawable.draw(canvas);
    }

    /**
     * Same placement as drawJokerFaceDrawable but with the joker_face_classic drawable. Both joker
     * faces use this picture for jokerFaceIsVisible and when no picture flag is set.
     */
    public static void drawJokerFaceClassicDrawable(Canvas canvas) {
        Resources r = App.Companion.getResources();

        Drawable jkFaceDrawable = r.getDrawable(R.drawable.joker_face_classic, null);

        int width = canvas.getWidth();
        int height = canvas.getHeight();

        int jkFaceSize = (int) (width * 0.7f);
        int left = (width - jkFaceSize) - 5;
        int top = (int) (height / 2f - (jkFaceSize / 3f));

        jkFaceDrawable.setBounds(left, top, left + jkFaceSize, top + jkFaceSize);

        jkFaceDrawable.draw(canvas);
    }

    /**
     * Draws the Halloween picture at the canvas width minus 16, 12 pixels from the left, with its
     * bottom 8 pixels above the canvas bottom. The decode is cached per cardUID; scaling is redone
     * on each call when the natural width differs from the canvas width.
     */
    public static void drawJokerHalloweenImage(String cardUID, Canvas canvas) {
        Resources r = App.Companion.getResources();

        Bitmap jkHalloweenBitmap = jkHalloweenBitmaps.get(cardUID);

        if (jkHalloweenBitmap == null) {
            jkHalloweenBitmap = BitmapFactory.decodeResource(r, R.drawable.joker_halloween_wtrono);
            jkHalloweenBitmaps.put(cardUID, jkHalloweenBitmap);
        }

        int width = canvas.getWidth();
        int height = canvas.getHeight();

        int jkHalloweenBitmapWidth = width - 16;
        // 8 + 8 / 2f gives a left offset of 12.0.
        float left = 8 + (8/2f);

        int bitmapHeight = jkHalloweenBitmap.getHeight();
        if (jkHalloweenBitmap.getWidth() != width) {
            // Integer arithmetic keeps the aspect ratio: on a 200-wide canvas the target width is
            // 184, and a 500 by 400 bitmap becomes 184 by 400 * 184 / 500 = 147 after truncation.
            bitmapHeight = (int)((jkHalloweenBitmap.getHeight() * jkHalloweenBitmapWidth) / jkHalloweenBitmap.getWidth());
            jkHalloweenBitmap = Bitmap.createScaledBitmap(jkHalloweenBitmap, jkHalloweenBitmapWidth , bitmapHeight, true);
        }

        // Bottom-aligned: top = height - (bitmapHeight + 8), e.g. 300 - 155 = 145.
        canvas.drawBitmap(jkHalloweenBitmap, left, height - (bitmapHeight + 8), null);
    }

    /**
     * Like the Halloween picture, with the joker_christmas_wtrono resource and its own map, but
     * lifted 4 more pixels so its bottom sits 12 pixels above the canvas bottom.
     */
    public static void drawJokerChristmasImage(String cardUID, Canvas canvas) {
        Resources r = App.Companion.getResources();

        Bitmap jkChristmasBitmap = jkChristmasBitmaps.get(cardUID);

        if (jkChristmasBitmap == null) {
            jkChristmasBitmap = BitmapFactory.decodeResource(r, R.drawable.joker_christmas_wtrono);
            jkChristmasBitmaps.put(cardUID, jkChristmasBitmap);
        }

        int width = canvas.getWidth();
        int height = canvas.getHeight();

        int jkChristmasBitmapWidth = width - 16;
        float left = 8 + (8/2f);

        int bitmapHeight = jkChristmasBitmap.getHeight();
        if (jkChristmasBitmap.getWidth() != width) {
            bitmapHeight = (int)((jkChristmasBitmap.getHeight() * jkChristmasBitmapWidth) / jkChristmasBitmap.getWidth());
            jkChristmasBitmap = Bitmap.createScaledBitmap(jkChristmasBitmap, jkChristmasBitmapWidth , bitmapHeight, true);
        }

        // height - (bitmapHeight + 8 + 4.0): a 147-high scaled bitmap on a 300-high canvas gets a
        // top of 141.
        canvas.drawBitmap(jkChristmasBitmap, left, height - (bitmapHeight + 8 + (8/2f)), null);
    }

    /**
     * Easter picture, placed exactly as the Halloween one: canvas width minus 16 wide, 12 from the
     * left, bottom 8 above the canvas bottom, decoded on a miss into jkEasterBitmaps.
     */
    public static void drawJokerEasterImage(String cardUID, Canvas canvas) {
        Resources r = App.Companion.getResources();

        Bitmap jkEasterBitmap = jkEasterBitmaps.get(cardUID);

        if (jkEasterBitmap == null) {
            jkEasterBitmap = BitmapFactory.decodeResource(r, R.drawable.joker_easter_wtrono);
            jkEasterBitmaps.put(cardUID, jkEasterBitmap);
        }

        int width = canvas.getWidth();
        int height = canvas.getHeight();

        int jkEasterBitmapWidth = width - 16;
        float left = 8 + (8/2f);

        int bitmapHeight = jkEasterBitmap.getHeight();
        if (jkEasterBitmap.getWidth() != width) {
            bitmapHeight = (int)((jkEasterBitmap.getHeight() * jkEasterBitmapWidth) / jkEasterBitmap.getWidth());
            jkEasterBitmap = Bitmap.createScaledBitmap(jkEasterBitmap, jkEasterBitmapWidth , bitmapHeight, true);
        }

        canvas.drawBitmap(jkEasterBitmap, left, height - (bitmapHeight + 8), null);
    }


    /**
     * Summer picture with the same sizing and placement as Easter and Halloween, cached in
     * jkSummerBitmaps.
     */
    public static void drawJokerSummerImage(String cardUID, Canvas canvas) {
        Resources r = App.Companion.getResources();

        Bitmap jkSummerBitmap = jkSummerBitmaps.get(cardUID);

        if (jkSummerBitmap == null) {
            jkSummerBitmap = BitmapFactory.decodeResource(r, R.drawable.joker_summer_wtrono);
            jkSummerBitmaps.put(cardUID, jkSummerBitmap);
        }

        int width = canvas.getWidth();
        int height = canvas.getHeight();

        int jkSummerBitmapWidth = width - 16;
        float left = 8 + (8/2f);

        int bitmapHeight = jkSummerBitmap.getHeight();
        // Scaling to width minus 16 happens only when the natural width differs from the canvas
        // width; a bitmap exactly as wide as the canvas is drawn at its own size.
        if (jkSummerBitmap.getWidth() != width) {
            bitmapHeight = (int)((jkSummerBitmap.getHeight() * jkSummerBitmapWidth) / jkSummerBitmap.getWidth());
            jkSummerBitmap = Bitmap.createScaledBitmap(jkSummerBitmap, jkSummerBitmapWidth , bitmapHeight, true);
        }

        canvas.drawBitmap(jkSummerBitmap, left, height - (bitmapHeight + 8), null);
    }

    /**
     * Draws the First of May picture scaled by height rather than width, right-aligned, with an
     * 8-pixel margin below it. The decode is cached per cardUID in jkFirstMayBitmaps.
     */
    public static void drawJokerFirstMayImage(String cardUID, Canvas canvas) {
        Resources r = App.Companion.getResources();

        Bitmap jkFirstMayBitmap = jkFirstMayBitmaps.get(cardUID);

        if (jkFirstMayBitmap == null) {
            jkFirstMayBitmap = BitmapFactory.decodeResource(r, R.drawable.joker_firstmay);
            jkFirstMayBitmaps.put(cardUID, jkFirstMayBitmap);
        }

        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // Target height is the canvas height over 1.4, truncated: 300 gives 214, and top = 300 -
        // 214 - 8 = 78.
        int jkFirstMayBitmapHeight = (int)(height/1.4);
        float top = height - jkFirstMayBitmapHeight - 8;

        int bitmapWidth = jkFirstMayBitmap.getWidth();
        if (jkFirstMayBitmap.getHeight() != height) {
            // Width follows the aspect ratio: a 300 by 500 bitmap becomes 300 * 214 / 500 = 128
            // wide.
            bitmapWidth = (int)((jkFirstMayBitmap.getWidth() * jkFirstMayBitmapHeight) / jkFirstMayBitmap.getHeight());
            jkFirstMayBitmap = Bitmap.createScaledBitmap(jkFirstMayBitmap, bitmapWidth , jkFirstMayBitmapHeight, true);
        }

        // x = width - bitmapWidth + 8 puts the right edge 8 pixels past the canvas width; on a
        // 200-wide canvas a 128-wide bitmap starts at 80.
        canvas.drawBitmap(jkFirstMayBitmap, width - bitmapWidth + 8, top, null);
    }

    /**
     * Holder for drawJollyRosso's reusable objects. originalFrame is the fixed 34 by 34 design
     * space the path coordinates are written in, and resizedFrame receives resizingBehaviorApply's
     * output on each call; the private constructor prevents instantiation.
     */
    private static class CacheForJollyRosso {
        private static Paint paint = new Paint();
        private static RectF originalFrame = new RectF(0f, 0f, 34f, 34f);
        private static RectF resizedFrame = new RectF();
        private static RectF bezier3Rect = new RectF();
        private static Path bezier3Path = new Path();

        private CacheForJollyRosso() {
        }
    }

    /**
     * Same holder layout for drawJollyNero, kept separate so the black emblem's Path and Paint are
     * never the ones being rebuilt for the red emblem.
     */
    private static class CacheForJollyNero {
        private static Paint paint = new Paint();
        private static RectF originalFrame = new RectF(0f, 0f, 34f, 34f);
        private static RectF resizedFrame = new RectF();
        private static RectF bezier3Rect = new RectF();
        private static Path bezier3Path = new Path();

        private CacheForJollyNero() {
        }
    }

    /**
     * Reusable objects for drawJoker_red: the card shape, the emblem box with its (0,0)-based
     * copy, the vertical text's paint and layout source, the marker, and one box pair per assigned
     * suit letter.
     */
    private static class CacheForJoker_red {
        private static Paint paint = new Paint();
        private static RectF esternoRect = new RectF();
        private static Path esternoPath = new Path();
        private static RectF symbolRect = new RectF();
        private static RectF symbolTargetRect = new RectF();
        private static RectF textRect = new RectF();
        private static TextPaint textTextPaint = new TextPaint();
        private static PaintCodeStaticLayout textStaticLayout = new PaintCodeStaticLayout();

        private static RectF rectangleRect = new RectF();
        private static Path rectanglePath = new Path();
        private static RectF assignedSemeFRect = new RectF();
        private static RectF assignedSemeFTargetRect = new RectF();
        private static RectF assignedSemePRect = new RectF();
        private static RectF assignedSemePTargetRect = new RectF();
        private static RectF assignedSemeQRect = new RectF();
        private static RectF assignedSemeQTargetRect = new RectF();
        private static RectF assignedSemeCRect = new RectF();
        private static RectF assignedSemeCTargetRect = new RectF();

        private static RectF symbol5Rect = new RectF();
        private static RectF symbol5TargetRect = new RectF();
        private static RectF symbol4Rect = new RectF();
        private static RectF symbol4TargetRect = new RectF();
        private static RectF symbol3Rect = new RectF();
        private static RectF symbol3TargetRect = new RectF();
        private static RectF symbol2Rect = new RectF();
        private static RectF symbol2TargetRect = new RectF();
        private static RectF symbol6Rect = new RectF();
        private static RectF symbol6TargetRect = new RectF();
        private static RectF symbol7Rect = new RectF();
        private static RectF symbol7TargetRect = new RectF();


        private CacheForJoker_red() {
        }
    }

    /**
     * Mirror of CacheForJoker_red for drawJoker_black, with matching field names so the two face
     * methods read alike while owning separate objects.
     */
    private static class CacheForJoker_black {
        private static Paint paint = new Paint();
        private static RectF esternoRect = new RectF();
        private static Path esternoPath = new Path();
        private static RectF symbolRect = new RectF();
        private static RectF symbolTargetRect = new RectF();
        private static RectF textRect = new RectF();
        private static TextPaint textTextPaint = new TextPaint();
        private static PaintCodeStaticLayout textStaticLayout = new PaintCodeStaticLayout();

        private static RectF rectangleRect = new RectF();
        private static Path rectanglePath = new Path();
        private static RectF assignedSemeFRect = new RectF();
        private static RectF assignedSemeFTargetRect = new RectF();
        private static RectF assignedSemePRect = new RectF();
        private static RectF assignedSemePTargetRect = new RectF();
        private static RectF assignedSemeQRect = new RectF();
        private static RectF assignedSemeQTargetRect = new RectF();
        private static RectF assignedSemeCRect = new RectF();
        private static RectF assignedSemeCTargetRect = new RectF();

        private static RectF symbol2Rect = new RectF();
        private static RectF symbol2TargetRect = new RectF();
        private static RectF symbol3Rect = new RectF();
        private static RectF symbol3TargetRect = new RectF();
        private static RectF symbol4Rect = new RectF();
        private static RectF symbol4TargetRect = new RectF();
        private static RectF symbol5Rect = new RectF();
        private static RectF symbol5TargetRect = new RectF();
        private static RectF symbol6Rect = new RectF();
        private static RectF symbol6TargetRect = new RectF();
        private static RectF symbol7Rect = new RectF();
        private static RectF symbol7TargetRect = new RectF();


        private CacheForJoker_black() {
        }
    }
}
