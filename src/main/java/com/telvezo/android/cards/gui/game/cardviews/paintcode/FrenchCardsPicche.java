/*
 * Paints every spade card of a French deck onto an Android Canvas, with one static method per
 * rank. Each method fills a rounded white card and outlines it in grey, writes the rank glyph near
 * the top-left corner and draws a spade below that glyph. It then draws a grid of spade pips or,
 * for J, Q and K, a resource drawable. Every size and position comes from the width and height of
 * the bounds passed in, so one set of ratios serves any card size. Each rank method reuses the
 * Paint, Path and RectF objects of its own private static cache class, resetting them on every
 * call instead of allocating new ones. Every rank method finishes by filling a tiny square near
 * the canvas origin, blue when the card was played in the current turn and fully transparent
 * otherwise.
 */
package com.telvezo.android.cards.gui.game.cardviews.paintcode;

import android.content.Context;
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

/**
 * Holds only static members, so no instance is ever needed; callers invoke the rank methods
 * directly. drawPicche, drawFiori, drawQuadri, drawCuori and ResizingBehavior are not declared in
 * this class and are reached through the FrenchCards superclass. Only the card outline, and in
 * drawPicche_2 the vertical position of the suit marker, are offset by bounds.left and bounds.top.
 * The glyph, the side spade and the pip grid are computed from width and height alone, so they are
 * placed relative to the canvas origin rather than to the bounds corner.
 */
public class FrenchCardsPicche extends FrenchCards {
    /**
     * Draws the ace: card body, outline, glyph "A", a small spade under the glyph, one large spade
     * in the middle column and the turn flag, in that order, so each later element paints over the
     * earlier ones. The worked numbers in this method use bounds of 100 wide by 150 tall at the
     * origin; the other rank methods share the same formulas and values.
     */
    public static void drawPicche_A(Canvas canvas, Context context, RectF bounds, boolean calataDalGiocatoreNelTurnoCorrente) {

        // The four colours are rebuilt on every call from literal ARGB components; blue marks a
        // card played this turn, grey is the outline, white is the card face.
        int colorLegendaBlu = Color.argb(255, 80, 96, 201);
        int colorLegendaGrigio = Color.argb(255, 167, 167, 167);
        int colorLegendaBianco = Color.argb(255, 255, 255, 255);
        // An alpha of 0 makes this colour fully transparent whatever its RGB parts are, so a card
        // not played this turn shows no visible flag square at all.
        int colorLegendaGiallo = Color.argb(0, 255, 247, 0);

        // Each new PointF(width, height) built in this method only repackages the bounds size, so
        // .x is the width and .y the height. Here the width is divided by 50: a 100-wide card
        // gives 2, used later as the spacing between the side spade and the pip columns.
        float sideLength1p = new PointF(bounds.width(), bounds.height()).x / 50F;

        // Corner radius of the card outline, height divided by width times 6: 150 / 100 * 6 = 9.
        // Because it is a ratio, a taller card gets rounder corners. A zero width gives float
        // infinity (or NaN if the height is also zero) rather than an exception.
        float speroMagnaRadius = (new PointF(bounds.width(), bounds.height()).y) / (new PointF(bounds.width(), bounds.height()).x) * 6.0F;

        int fillFlagColor;
        // The flag square drawn at the very end takes blue when the card was played by the player
        // in the current turn, and the transparent colour otherwise.
        if (calataDalGiocatoreNelTurnoCorrente) {
            fillFlagColor = colorLegendaBlu;
        } else {
            fillFlagColor = colorLegendaGiallo;
        }

        // Size guide for the glyph: a copy of width and height from which symbol1 takes fifths.
        PointF valorePicche_AGuide = new PointF(bounds.width(), bounds.height());

        // One fifth of each side, (20, 30) for a 100 by 150 card. Only the x value is read
        // afterwards: it is both the glyph font size and half the glyph box side.
        PointF symbol1 = new PointF(valorePicche_AGuide.x / 5, valorePicche_AGuide.y / 5);
        // The glyph box is a square of side twice symbol1.x, so 40 by 40 on a 100-wide card; its
        // height deliberately follows the width, not the height.
        PointF valorePicche_ASize = new PointF(symbol1.x * 2, symbol1.x * 2);
        // Square size of the small spade under the glyph, width / 3.5: about 28.571 for a 100-wide
        // card.
        PointF semeSidePicche_ASize = new PointF(new PointF(bounds.width(), bounds.height()).x / 3.5F, new PointF(bounds.width(), bounds.height()).x / 3.5F);
        // Base pip size, width / 5.3, about 18.868 on a 100-wide card. Here it only feeds the
        // vertical guides and the large ace pip.
        PointF seme1Size = new PointF(new PointF(bounds.width(), bounds.height()).x / 5.3F, new PointF(bounds.width(), bounds.height()).x / 5.3F);
        // Centre y of the top pip row, half a pip plus pip / 1.3: 9.434 + 14.514 = 23.948 on a
        // 100-wide card. The other rank methods use the same formula for their top row.
        float proportionGuide1_2_yMaxX = (seme1Size.y / 2.0F) + seme1Size.y / 1.3F;
        float seme2_y;
        // Midpoint between the top row (23.948) and the bottom row, which sits one full pip above
        // the bottom edge (150 - 18.868 = 131.132). The midpoint is 23.948 + (131.132 - 23.948) /
        // 2 = 77.540.
        seme2_y = proportionGuide1_2_yMaxX + ((new PointF(bounds.width(), bounds.height()).y) - (seme1Size.y / 2.0F) - (seme1Size.y / 2.0F) - proportionGuide1_2_yMaxX) / 2.0F;
        // Vertical gap equal to one eleventh of the height, 13.636 for a 150-tall card. It
        // separates the glyph box from the side spade.
        float fraction14_2 = (new PointF(bounds.width(), bounds.height()).y) / 11.0F;

        // Centre of the small side spade. x is a tenth of its size plus half its size (2.857 +
        // 14.286 = 17.143). y stacks the glyph half-height, the gap and half the spade (20 +
        // 13.636 + 14.286 = 47.922).
        PointF fraction13_1Guide3 = new PointF(semeSidePicche_ASize.x / 10.0F + semeSidePicche_ASize.x / 2.0F, symbol1.x + fraction14_2 + semeSidePicche_ASize.y / 2.0F);

        // The glyph centre shares x with the side spade. Subtracting half the spade and the gap
        // from the spade centre y leaves exactly symbol1.x, so on a 100-wide card the centre is
        // (17.143, 20).
        PointF valorePicche_ARiquadrato1Guide1 = new PointF(fraction13_1Guide3.x, fraction13_1Guide3.y - semeSidePicche_ASize.y / 2.0F - fraction14_2);

        // Glyph box built around its centre: (17.143 - 20, 20 - 20) to (37.143, 40), so its left
        // edge is at -2.857, slightly outside the card. The clip applied when the text is drawn
        // keeps the glyph inside this box.
        RectF valorePicche_ARiquadrato1 = new RectF(valorePicche_ARiquadrato1Guide1.x - valorePicche_ASize.x / 2.0F, valorePicche_ARiquadrato1Guide1.y - valorePicche_ASize.y / 2.0F,
                valorePicche_ARiquadrato1Guide1.x - valorePicche_ASize.x / 2.0F + valorePicche_ASize.x, valorePicche_ARiquadrato1Guide1.y - valorePicche_ASize.y / 2.0F + valorePicche_ASize.y);

        // Side spade rectangle, centred on fraction13_1Guide3: (2.857, 33.636) to (31.429, 62.208)
        // on a 100 by 150 card.
        RectF fraction13_1Guide3Riquadrato2 = new RectF(fraction13_1Guide3.x - semeSidePicche_ASize.x / 2.0F, fraction13_1Guide3.y - semeSidePicche_ASize.y / 2.0F,
                fraction13_1Guide3.x - semeSidePicche_ASize.x / 2.0F + semeSidePicche_ASize.x, fraction13_1Guide3.y - semeSidePicche_ASize.y / 2.0F + semeSidePicche_ASize.y);

        float seme21_x;
        float gapRealSemi;
        // First x to the right of the side spade: its centre, plus half its size, plus the
        // one-fiftieth spacing, giving 17.143 + 14.286 + 2 = 33.429.
        seme21_x = fraction13_1Guide3.x + semeSidePicche_ASize.x / 2.0F + sideLength1p;
        // The width left of the pip area, less a fixed 4 units of margin, split into three equal
        // columns: (100 - 33.429 - 4) / 3 = 20.857.
        gapRealSemi = (new PointF(bounds.width(), bounds.height()).x - seme21_x - 4.0F) / 3.0F;
        // Centre of the middle of the three columns, one and a half column widths past seme21_x:
        // 33.429 + 31.286 = 64.714.
        float seme11_x = seme21_x + gapRealSemi + gapRealSemi / 2.0F;

        // The ace pip is 3.5 times the base pip, about 66.038 square on a 100-wide card.
        PointF semiSize1 = new PointF(seme1Size.x * 3.5F, seme1Size.x * 3.5F);
        // The large pip is centred horizontally on the middle column. Its top sits one base pip
        // above seme2_y, not half the large pip, so for 100 by 150 it spans (31.695, 58.672) to
        // (97.733, 124.710).
        RectF seme11Rect = new RectF(seme11_x - semiSize1.x / 2.0F, seme2_y - seme1Size.y * 2.0F / 2.0F, seme11_x - semiSize1.x / 2.0F + semiSize1.x, seme2_y - seme1Size.y * 2.0F / 2.0F + semiSize1.y);

        // The shared path is reused, so reset must clear its contours before the rounded rectangle
        // is added. Without the reset, every call would append another copy.
        Path esterno1 = CacheForPicche_A.esternoPath;
        RectF esternoRect = CacheForPicche_A.esternoRect;
        // Copies the bounds into the cached rectangle. This outline is the only shape in the
        // method placed using bounds.left and bounds.top.
        esternoRect.set(bounds.left, bounds.top, bounds.left + bounds.width(), bounds.top + bounds.height());
        esterno1.reset();
        esterno1.addRoundRect(esternoRect, speroMagnaRadius, speroMagnaRadius, Path.Direction.CW);

        // The ace uses a single cached Paint for the fill, the outline and the flag. Resetting it
        // first clears whatever colour and style the previous call left behind.
        Paint esternoPaint = CacheForPicche_A.paint;
        esternoPaint.reset();
        esternoPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        esternoPaint.setStyle(Paint.Style.FILL);
        esternoPaint.setColor(colorLegendaBianco);

        // White face first, so that everything after it is painted on top.
        canvas.drawPath(esterno1, esternoPaint);

        // paintStrokeHelper is the same object as esternoPaint, not a second Paint. The stroke
        // width and miter set through it are therefore what the STROKE outline below uses, and the
        // reset here also clears the white fill colour just used.
        Paint paintStrokeHelper = CacheForPicche_A.paint;
        paintStrokeHelper.reset();
        paintStrokeHelper.setFlags(Paint.ANTI_ALIAS_FLAG);
        paintStrokeHelper.setStrokeWidth(0.5f);
        paintStrokeHelper.setStrokeMiter(10);

        canvas.save();
        // Switching the same Paint to STROKE with the grey colour turns the 0.5-wide stroke into a
        // hairline border around the white fill.
        esternoPaint.setStyle(Paint.Style.STROKE);
        esternoPaint.setColor(colorLegendaGrigio);

        canvas.drawPath(esterno1, esternoPaint);
        canvas.restore();

        // Copies the glyph box into the cached rectangle that is then used for the clip and the
        // translation.
        RectF numeroSiglaRectangle = CacheForPicche_A.valoreRect;
        numeroSiglaRectangle.set(valorePicche_ARiquadrato1.left, valorePicche_ARiquadrato1.top, valorePicche_ARiquadrato1.left + valorePicche_ARiquadrato1.width(), valorePicche_ARiquadrato1.top + valorePicche_ARiquadrato1.height());

        /*numbero*/
        TextPaint rectStringPaint = CacheForPicche_A.valoreTextPaint;
        // The cached TextPaint keeps settings between calls, so it is reset before black, the card
        // font and the size are applied again.
        rectStringPaint.reset();
        rectStringPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        rectStringPaint.setColor(Color.BLACK);
        // Every rank glyph in this class is drawn with this shared typeface.
        rectStringPaint.setTypeface(CardsFont.INSTANCE.getFont());

        // The font size equals one fifth of the card width, 20 pixels on a 100-wide card, and so
        // matches half the glyph box.
        float textSize = symbol1.x;
        rectStringPaint.setTextSize(textSize);

        PaintCodeStaticLayout stringStaticLayout = CacheForPicche_A.valoreStaticLayout;
        // The layout width is the box width truncated to an int, 40 for a 100-wide card; a width
        // of 39.9 would become 39. Centre alignment is then worked out inside that width.
        StaticLayout rectStringLayout = stringStaticLayout.get((int) numeroSiglaRectangle.width(), Layout.Alignment.ALIGN_CENTER, "A", rectStringPaint);

        canvas.save();

        // The clip stops the glyph from painting outside its box; restore below removes it before
        // the next element is drawn.
        canvas.clipRect(numeroSiglaRectangle);

        // Moves the origin to the box's left edge and centres the text vertically. For example, a
        // layout 24 tall in a box 40 tall starts 8 below the box top.
        canvas.translate(numeroSiglaRectangle.left, numeroSiglaRectangle.top + (numeroSiglaRectangle.height() - rectStringLayout.getHeight()) / 2.0F);

        rectStringLayout.draw(canvas);

        canvas.restore();

        //piccolo
        RectF rettangoloDeterminante2Rect = CacheForPicche_A.sideSemeRect;
        // Copies the side spade rectangle into its cached slot, which fixes where the small spade
        // under the glyph goes.
        rettangoloDeterminante2Rect.set(fraction13_1Guide3Riquadrato2.left, fraction13_1Guide3Riquadrato2.top, fraction13_1Guide3Riquadrato2.left + fraction13_1Guide3Riquadrato2.width(), fraction13_1Guide3Riquadrato2.top + fraction13_1Guide3Riquadrato2.height());

        canvas.save();
        canvas.clipRect(rettangoloDeterminante2Rect);
        // After this translation the spade is drawn in slot-local coordinates; the clip applied
        // just before keeps it inside the slot.
        canvas.translate(rettangoloDeterminante2Rect.left, rettangoloDeterminante2Rect.top);

        RectF picche_ADidegnoRect = CacheForPicche_A.sideSemeTargetRect;
        // The target rectangle starts at (0, 0) because the canvas origin already sits on the slot
        // corner; only the slot's width and height matter.
        picche_ADidegnoRect.set(0, 0, rettangoloDeterminante2Rect.width(), rettangoloDeterminante2Rect.height());
        // Uses the inherited drawPicche with Stretch to paint the spade into the local target.
        drawPicche(canvas, picche_ADidegnoRect, ResizingBehavior.Stretch);

        canvas.restore();

        RectF rettangoloDeterminante4Rect = CacheForPicche_A.semoneRect;
        // Cached slot for the large central spade, taken from seme11Rect.
        rettangoloDeterminante4Rect.set(seme11Rect.left, seme11Rect.top, seme11Rect.left + seme11Rect.width(), seme11Rect.top + seme11Rect.height());

        /*centrale*/
        canvas.save();
        canvas.clipRect(rettangoloDeterminante4Rect);
        canvas.translate(rettangoloDeterminante4Rect.left, rettangoloDeterminante4Rect.top);

        RectF picche_ADidegnoRect3 = CacheForPicche_A.semoneTargetRect;
        picche_ADidegnoRect3.set(0, 0, rettangoloDeterminante4Rect.width(), rettangoloDeterminante4Rect.height());
        // The same drawPicche call as for the small spade, now inside the 66-unit square, which
        // makes the ace pip much larger than the pips on the number cards.
        drawPicche(canvas, picche_ADidegnoRect3, ResizingBehavior.Stretch);

        canvas.restore();

        Path rectanglePath = CacheForPicche_A.rectanglePath;
        RectF numeroCasella = CacheForPicche_A.rectangleRect;
        // The flag square is fixed at (3, 3) to (8, 8) in canvas units. It does not scale with or
        // move with the bounds, so it stays 5 by 5 for any card size.
        numeroCasella.set(3.0F, 3.0F, 8.0F, 8.0F);

        rectanglePath.reset();
        // The 5.12 corner radius is a fixed value applied to the 5-unit square.
        rectanglePath.addRoundRect(numeroCasella, 5.12F, 5.12F, Path.Direction.CW);

        // The Paint still carries the STROKE style and grey colour from the outline, so it is
        // reset back to FILL before the flag is coloured.
        esternoPaint.reset();
        esternoPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        esternoPaint.setStyle(Paint.Style.FILL);
        esternoPaint.setColor(fillFlagColor);
        // The flag is painted last, above every other element, in either the blue or the
        // transparent colour.
        canvas.drawPath(rectanglePath, esternoPaint);
    }

    /**
     * Draws the two of spades. On top of the layout shared with the other number cards, it can
     * stamp a suit marker near the bottom left, with one boolean per suit. The four flags are
     * independent: none draws no marker, and several draw their symbols one over another in the
     * same rectangle.
     */
    public static void drawPicche_2(Canvas canvas, Context context, RectF bounds, boolean calataDalGiocatoreNelTurnoCorrente, boolean assignedFiori, boolean assignedPicche, boolean assignedCuori, boolean assignedQuadri) {
        int colorLegendaBlu = Color.argb(255, 80, 96, 201);
        int colorLegendaGrigio = Color.argb(255, 167, 167, 167);
        int colorLegendaBianco = Color.argb(255, 255, 255, 255);
        // Alpha 0 again: when calataDalGiocatoreNelTurnoCorrente is false, the closing flag square
        // paints nothing visible.
        int colorLegendaGiallo = Color.argb(0, 255, 247, 0);
        float sideLength1p = (new PointF(bounds.width(), bounds.height()).x) / 50F;
        // Card corner radius, height / width * 6, so 9 for a 100 by 150 card.
        float speroMagnaRadius = (new PointF(bounds.width(), bounds.height()).y) / (new PointF(bounds.width(), bounds.height()).x) * 6.0F;
        int fillFlagColor;
        if (calataDalGiocatoreNelTurnoCorrente) {
            fillFlagColor = colorLegendaBlu;
        } else {
            fillFlagColor = colorLegendaGiallo;
        }
        // Top-left corner of a copy of the card shrunk to 93 percent and centred in it. For 100 by
        // 150 at the origin this is (0 + 3.5, 0 + 5.25); unlike the pip layout, it includes
        // bounds.left and bounds.top.
        PointF centeringGuide1 = new PointF(bounds.left + (((new PointF(bounds.width(), bounds.height()).x) - (new PointF(bounds.width(), bounds.height()).x * 0.93F)) / 2.0F), bounds.top + (((new PointF(bounds.width(), bounds.height()).y) - (new PointF(bounds.width(), bounds.height()).y * 0.93F)) / 2.0F));
        // The inset card rectangle, (3.5, 5.25) to (96.5, 144.75) for 100 by 150. Only its top and
        // height are read later, to place the marker vertically.
        RectF bounds_VCUO = new RectF(centeringGuide1.x, centeringGuide1.y, centeringGuide1.x + (new PointF(bounds.width(), bounds.height()).x * 0.93F), centeringGuide1.y + (new PointF(bounds.width(), bounds.height()).y * 0.93F));
        PointF legendaPicche_2Guide = new PointF(bounds.width(), bounds.height());
        PointF symbol1 = new PointF(legendaPicche_2Guide.x / 5, legendaPicche_2Guide.y / 5);
        PointF legendaPicche_2Size = new PointF(symbol1.x * 2, symbol1.x * 2);
        PointF semeSidePicche_2Size = new PointF(new PointF(bounds.width(), bounds.height()).x / 3.5F, new PointF(bounds.width(), bounds.height()).x / 3.5F);
        // The marker size is the side spade shrunk by 1.3: 28.571 / 1.3 = 21.978 on a 100-wide
        // card.
        PointF semeTopPicche_2Size = new PointF(semeSidePicche_2Size.x / 1.3F, semeSidePicche_2Size.y / 1.3F);
        PointF seme1Size = new PointF(new PointF(bounds.width(), bounds.height()).x / 5.3F, new PointF(bounds.width(), bounds.height()).x / 5.3F);
        float seme1_y;
        float fraction17_8_y;
        // Centre y of the top pip: 9.434 + 14.514 = 23.948 for a 100-wide card.
        seme1_y = (seme1Size.y / 2.0F) + seme1Size.y / 1.3F;
        // Centre y of the bottom pip, one full base pip above the bottom edge: 150 - 18.868 =
        // 131.132.
        fraction17_8_y = (new PointF(bounds.width(), bounds.height()).y) - (seme1Size.y / 2.0F) - (seme1Size.y / 2.0F);
        float fraction14_2 = (new PointF(bounds.width(), bounds.height()).y) / 11.0F;
        // Centre of the side spade: x = 2.857 + 14.286 = 17.143, y = 20 + 13.636 + 14.286 = 47.922
        // on a 100 by 150 card.
        PointF fraction13_1Guide3 = new PointF(semeSidePicche_2Size.x / 10.0F + semeSidePicche_2Size.x / 2.0F, symbol1.x + fraction14_2 + semeSidePicche_2Size.y / 2.0F);
        PointF legendaPicche_2RiquadratoGuide1 = new PointF(fraction13_1Guide3.x, fraction13_1Guide3.y - semeSidePicche_2Size.y / 2.0F - fraction14_2);
        RectF legendaPicche_2Riquadrato = new RectF(legendaPicche_2RiquadratoGuide1.x - legendaPicche_2Size.x / 2.0F, legendaPicche_2RiquadratoGuide1.y - legendaPicche_2Size.y / 2.0F,
                legendaPicche_2RiquadratoGuide1.x - legendaPicche_2Size.x / 2.0F + legendaPicche_2Size.x, legendaPicche_2RiquadratoGuide1.y - legendaPicche_2Size.y / 2.0F + legendaPicche_2Size.y);
        // Only the left edge and width of this guide feed the marker rectangle that follows. The
        // marker is centred on the guide's middle and its top is placed from bounds_VCUO: for 100
        // by 150 it runs from (6.154, 121.464) to (28.132, 143.442). This puts it under the side
        // spade, a little above the card's bottom edge.
        RectF assignedSemeGuideRect = new RectF(fraction13_1Guide3.x - semeSidePicche_2Size.x / 2.0F, fraction13_1Guide3.x - semeSidePicche_2Size.y / 3.0F,
                fraction13_1Guide3.x - semeSidePicche_2Size.x / 2.0F + semeSidePicche_2Size.x, fraction13_1Guide3.x - semeSidePicche_2Size.y / 3.0F + semeSidePicche_2Size.y);
        // assigned suit marker, horizontally aligned with the side suit, near the bottom of the card
        RectF assignedSemeRiquadrato = new RectF(assignedSemeGuideRect.left + assignedSemeGuideRect.width() / 2.0F - semeTopPicche_2Size.x / 2.0F,
                bounds_VCUO.top + -5.0F + bounds_VCUO.height() - 4.0F - assignedSemeGuideRect.width() / 2.0F,
                assignedSemeGuideRect.left + assignedSemeGuideRect.width() / 2.0F - semeTopPicche_2Size.x / 2.0F + semeTopPicche_2Size.x,
                bounds_VCUO.top + -5.0F + bounds_VCUO.height() - 4.0F - assignedSemeGuideRect.width() / 2.0F + semeTopPicche_2Size.y);
        // Side spade slot: (2.857, 33.636) to (31.429, 62.208) for 100 by 150.
        RectF fraction13_1Guide3Riquadrato2 = new RectF(fraction13_1Guide3.x - semeSidePicche_2Size.x / 2.0F, fraction13_1Guide3.y - semeSidePicche_2Size.y / 2.0F,
                fraction13_1Guide3.x - semeSidePicche_2Size.x / 2.0F + semeSidePicche_2Size.x, fraction13_1Guide3.y - semeSidePicche_2Size.y / 2.0F + semeSidePicche_2Size.y);
        float seme21_x;
        float gapRealSemi;
        float seme11_x;
        seme21_x = fraction13_1Guide3.x + semeSidePicche_2Size.x / 2.0F + sideLength1p;
        // The remaining width, less a 4-unit margin, splits into three columns of 20.857 each.
        gapRealSemi = ((new PointF(bounds.width(), bounds.height()).x) - seme21_x - 4.0F) / 3.0F;
        // Both pips of the two share the middle column, x = 33.429 + 31.286 = 64.714.
        seme11_x = seme21_x + gapRealSemi + gapRealSemi / 2.0F;
        // The bottom pip is centred on (64.714, 131.132); with an 18.868 square it spans y 121.698
        // to 140.566.
        RectF seme11Rect = new RectF(seme11_x - seme1Size.x / 2.0F, fraction17_8_y - seme1Size.y / 2.0F, seme11_x - seme1Size.x / 2.0F + seme1Size.x, fraction17_8_y - seme1Size.y / 2.0F + seme1Size.y);
        // The top pip is centred on (64.714, 23.948) and spans y 14.514 to 33.382.
        RectF seme12Rect = new RectF(seme11_x - seme1Size.x / 2.0F, seme1_y - seme1Size.y / 2.0F, seme11_x - seme1Size.x / 2.0F + seme1Size.x, seme1_y - seme1Size.y / 2.0F + seme1Size.y);

        RectF esterno = CacheForPicche_2.esternoRect;
        esterno.set(bounds.left, bounds.top, bounds.left + bounds.width(), bounds.top + bounds.height());
        Path rectanglePath1 = CacheForPicche_2.esternoPath;
        rectanglePath1.reset();
        // Clears last call's outline contour before adding the rounded card shape.
        rectanglePath1.addRoundRect(esterno, speroMagnaRadius, speroMagnaRadius, Path.Direction.CW);
        // One Paint serves the fill, the outline and the flag. Each use resets it first, so state
        // from the previous use never leaks into the next.
        Paint paint_VCUO = CacheForPicche_2.paint;
        paint_VCUO.reset();
        paint_VCUO.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint_VCUO.setStyle(Paint.Style.FILL);
        paint_VCUO.setColor(colorLegendaBianco);
        canvas.drawPath(rectanglePath1, paint_VCUO);
        paint_VCUO.reset();
        paint_VCUO.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint_VCUO.setStrokeWidth(0.5f);
        paint_VCUO.setStrokeMiter(10);
        canvas.save();
        paint_VCUO.setStyle(Paint.Style.STROKE);
        // The STROKE style with the 0.5 width set just above draws the grey border over the edge
        // of the white face.
        paint_VCUO.setColor(colorLegendaGrigio);

        canvas.drawPath(rectanglePath1, paint_VCUO);
        canvas.restore();
        RectF numeroSiglaRectangle = CacheForPicche_2.valoreRect;
        numeroSiglaRectangle.set(legendaPicche_2Riquadrato.left, legendaPicche_2Riquadrato.top, legendaPicche_2Riquadrato.left + legendaPicche_2Riquadrato.width(), legendaPicche_2Riquadrato.top + legendaPicche_2Riquadrato.height());
        TextPaint rectStringPaint = CacheForPicche_2.valoreTextPaint;
        rectStringPaint.reset();
        rectStringPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        rectStringPaint.setColor(Color.BLACK);
        rectStringPaint.setTypeface(CardsFont.INSTANCE.getFont());
        rectStringPaint.setTextSize(symbol1.x);
        PaintCodeStaticLayout stringStaticLayout = CacheForPicche_2.valoreStaticLayout;
        // Builds the "2" layout for the 40-unit box, truncated to an int width, centred
        // horizontally.
        StaticLayout rectStringLayout = stringStaticLayout.get((int) numeroSiglaRectangle.width(), Layout.Alignment.ALIGN_CENTER, "2", rectStringPaint);
        canvas.save();
        canvas.clipRect(numeroSiglaRectangle);
        // Vertical centring inside the 40-tall box: the offset is half of the box height minus the
        // layout height.
        canvas.translate(numeroSiglaRectangle.left, numeroSiglaRectangle.top + (numeroSiglaRectangle.height() - rectStringLayout.getHeight()) / 2.0F);
        rectStringLayout.draw(canvas);
        canvas.restore();
        RectF rettangoloDeterminante2Rect = CacheForPicche_2.sideSemeRect;
        rettangoloDeterminante2Rect.set(fraction13_1Guide3Riquadrato2.left, fraction13_1Guide3Riquadrato2.top, fraction13_1Guide3Riquadrato2.left + fraction13_1Guide3Riquadrato2.width(), fraction13_1Guide3Riquadrato2.top + fraction13_1Guide3Riquadrato2.height());
        canvas.save();
        canvas.clipRect(rettangoloDeterminante2Rect);
        canvas.translate(rettangoloDeterminante2Rect.left, rettangoloDeterminante2Rect.top);
        RectF picche_2DidegnoRect = CacheForPicche_2.sideSemeTargetRect;
        picche_2DidegnoRect.set(0, 0, rettangoloDeterminante2Rect.width(), rettangoloDeterminante2Rect.height());
        // Paints the small spade in the slot's local coordinates after the clip and translation.
        drawPicche(canvas, picche_2DidegnoRect, ResizingBehavior.Stretch);
        canvas.restore();
        RectF rettangoloDeterminante3Rect = CacheForPicche_2.topSemeRect;
        // The top pip goes in the slot named topSemeRect, taken from seme12Rect.
        rettangoloDeterminante3Rect.set(seme12Rect.left, seme12Rect.top, seme12Rect.left + seme12Rect.width(), seme12Rect.top + seme12Rect.height());
        canvas.save();
        canvas.clipRect(rettangoloDeterminante3Rect);
        canvas.translate(rettangoloDeterminante3Rect.left, rettangoloDeterminante3Rect.top);

        RectF picche_2DidegnoRect3 = CacheForPicche_2.topSemeTargetRect;
        picche_2DidegnoRect3.set(0, 0, rettangoloDeterminante3Rect.width(), rettangoloDeterminante3Rect.height());
        drawPicche(canvas, picche_2DidegnoRect3, ResizingBehavior.Stretch);

        canvas.restore();
        RectF rettangoloDeterminante4Rect = CacheForPicche_2.bottomSemeRect;
        // The bottom pip goes in bottomSemeRect, taken from seme11Rect.
        rettangoloDeterminante4Rect.set(seme11Rect.left, seme11Rect.top, seme11Rect.left + seme11Rect.width(), seme11Rect.top + seme11Rect.height());
        canvas.save();
        canvas.clipRect(rettangoloDeterminante4Rect);
        canvas.translate(rettangoloDeterminante4Rect.left, rettangoloDeterminante4Rect.top);
        RectF picche_2DidegnoRect4 = CacheForPicche_2.bottomSemeTargetRect;
        picche_2DidegnoRect4.set(0, 0, rettangoloDeterminante4Rect.width(), rettangoloDeterminante4Rect.height());
        drawPicche(canvas, picche_2DidegnoRect4, ResizingBehavior.Stretch);
        canvas.restore();
        Path rectanglePath2 = CacheForPicche_2.rectanglePath;
        RectF numeroCasella = CacheForPicche_2.rectangleRect;
        // Fixed 5 by 5 flag square at (3, 3) to (8, 8), regardless of the card size.
        numeroCasella.set(3.0F, 3.0F, 8.0F, 8.0F);
        rectanglePath2.reset();
        rectanglePath2.addRoundRect(numeroCasella, 5.12F, 5.12F, Path.Direction.CW);
        paint_VCUO.reset();
        paint_VCUO.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint_VCUO.setStyle(Paint.Style.FILL);
        paint_VCUO.setColor(fillFlagColor);
        // The flag is drawn before the marker, but the two do not overlap for ordinary sizes: on a
        // 100 by 150 card the marker starts at y 121.464, far from the square near the origin.
        canvas.drawPath(rectanglePath2, paint_VCUO);

        // Each suit has its own cached rectangle pair, yet all four receive identical geometry
        // from assignedSemeRiquadrato. The suits are drawn in the order clubs, spades, diamonds,
        // hearts, which differs from the parameter order (Fiori, Picche, Cuori, Quadri).
        if (assignedFiori) {
            RectF fiori3Rect = CacheForPicche_2.assignedSemeFRect;
            fiori3Rect.set(assignedSemeRiquadrato.left, assignedSemeRiquadrato.top, assignedSemeRiquadrato.left + assignedSemeRiquadrato.width(), assignedSemeRiquadrato.top + assignedSemeRiquadrato.height());
            canvas.save();
            canvas.clipRect(fiori3Rect);
            canvas.translate(fiori3Rect.left, fiori3Rect.top);
            RectF fiori3DisegnoRect = CacheForPicche_2.assignedSemeFTargetRect;
            fiori3DisegnoRect.set(0, 0, fiori3Rect.width(), fiori3Rect.height());
            // The clubs symbol comes from the inherited drawFiori, stretched into the local marker
            // target.
            drawFiori(canvas, fiori3DisegnoRect, ResizingBehavior.Stretch);
            canvas.restore();
        }

        // When spades is also set, this second symbol lands exactly on top of the clubs symbol in
        // the same rectangle.
        if (assignedPicche) {
            RectF fiori7Rect = CacheForPicche_2.assignedSemePRect;
            fiori7Rect.set(assignedSemeRiquadrato.left, assignedSemeRiquadrato.top, assignedSemeRiquadrato.left + assignedSemeRiquadrato.width(), assignedSemeRiquadrato.top + assignedSemeRiquadrato.height());
            canvas.save();
            canvas.clipRect(fiori7Rect);
            canvas.translate(fiori7Rect.left, fiori7Rect.top);
            RectF fiori7TargetRect = CacheForPicche_2.assignedSemePTargetRect;
            fiori7TargetRect.set(0, 0, fiori7Rect.width(), fiori7Rect.height());
            drawPicche(canvas, fiori7TargetRect, ResizingBehavior.Stretch);
            canvas.restore();
        }

        // The diamonds branch is tested before the hearts branch, so if both are true the hearts
        // symbol ends up on top.
        if (assignedQuadri) {
            RectF fiori11Rect = CacheForPicche_2.assignedSemeQRect;
            fiori11Rect.set(assignedSemeRiquadrato.left, assignedSemeRiquadrato.top, assignedSemeRiquadrato.left + assignedSemeRiquadrato.width(), assignedSemeRiquadrato.top + assignedSemeRiquadrato.height());
            canvas.save();
            canvas.clipRect(fiori11Rect);
            canvas.translate(fiori11Rect.left, fiori11Rect.top);
            RectF fiori11TargetRect = CacheForPicche_2.assignedSemeQTargetRect;
            fiori11TargetRect.set(0, 0, fiori11Rect.width(), fiori11Rect.height());
            drawQuadri(canvas, fiori11TargetRect, ResizingBehavior.Stretch);
            canvas.restore();
        }

        // Checked last, so when set it paints over any marker already drawn.
        if (assignedCuori) {
            RectF fiori15Rect = CacheForPicche_2.assignedSemeCRect;
            fiori15Rect.set(assignedSemeRiquadrato.left, assignedSemeRiquadrato.top, assignedSemeRiquadrato.left + assignedSemeRiquadrato.width(), assignedSemeRiquadrato.top + assignedSemeRiquadrato.height());
            canvas.save();
            canvas.clipRect(fiori15Rect);
            canvas.translate(fiori15Rect.left, fiori15Rect.top);
            RectF fiori15TargetRect = CacheForPicche_2.assignedSemeCTargetRect;
            fiori15TargetRect.set(0, 0, fiori15Rect.width(), fiori15Rect.height());
            drawCuori(canvas, fiori15TargetRect, ResizingBehavior.Stretch);
            canvas.restore();
        }

    }

    /**
     * Draws the four of spades: the common card frame, glyph "4" and side spade, then one pip at
     * each corner of a two-column grid. The cache slot names do not match positions:
     * "centralSemeRect", for instance, holds the bottom-left pip.
     */
    public static void drawPicche_4(Canvas canvas, Context context, RectF bounds, boolean calataDalGiocatoreNelTurnoCorrente) {

        int colorLegendaBlu = Color.argb(255, 80, 96, 201);
        int colorLegendaGrigio = Color.argb(255, 167, 167, 167);
        int colorLegendaBianco = Color.argb(255, 255, 255, 255);
        // Transparent when the card was not played this turn: alpha 0 hides the flag.
        int colorLegendaGiallo = Color.argb(0, 255, 247, 0);

        // Corner radius height / width * 6, 9 for 100 by 150.
        float speroMagnaRadius = (new PointF(bounds.width(), bounds.height()).y) / (new PointF(bounds.width(), bounds.height()).x) * 6.0F;
        float sideLength1p = (new PointF(bounds.width(), bounds.height()).x) / 50F;

        int fillFlagColor;
        if (calataDalGiocatoreNelTurnoCorrente) {
            fillFlagColor = colorLegendaBlu;
        } else {
            fillFlagColor = colorLegendaGiallo;
        }

        PointF legendaPicche_4Guide = new PointF(bounds.width(), bounds.height());

        PointF symbol1 = new PointF(legendaPicche_4Guide.x / 5, legendaPicche_4Guide.y / 5);
        PointF legendaPicche_4Size = new PointF(symbol1.x * 2, symbol1.x * 2);
        PointF semeSidePicche_4Size = new PointF(new PointF(bounds.width(), bounds.height()).x / 3.5F, new PointF(bounds.width(), bounds.height()).x / 3.5F);
        PointF seme1Size = new PointF(new PointF(bounds.width(), bounds.height()).x / 5.3F, new PointF(bounds.width(), bounds.height()).x / 5.3F);

        float seme1_y;
        float fraction17_8_y;
        // Top row centre y, 23.948 on a 100-wide card.
        seme1_y = (seme1Size.y / 2.0F) + seme1Size.y / 1.3F;
        // Bottom row centre y, height minus one base pip: 131.132 for 100 by 150.
        fraction17_8_y = (new PointF(bounds.width(), bounds.height()).y) - (seme1Size.y / 2.0F) - (seme1Size.y / 2.0F);

        float fraction14_2 = (new PointF(bounds.width(), bounds.height()).y) / 11.0F;
        PointF fraction13_1Guide3 = new PointF(semeSidePicche_4Size.x / 10.0F + semeSidePicche_4Size.x / 2.0F, symbol1.x + fraction14_2 + semeSidePicche_4Size.y / 2.0F);
        PointF legendaPicche_4RiquadratoGuide1 = new PointF(fraction13_1Guide3.x, fraction13_1Guide3.y - semeSidePicche_4Size.y / 2.0F - fraction14_2);
        RectF legendaPicche_4Riquadrato = new RectF(legendaPicche_4RiquadratoGuide1.x - legendaPicche_4Size.x / 2.0F, legendaPicche_4RiquadratoGuide1.y - legendaPicche_4Size.y / 2.0F,
                legendaPicche_4RiquadratoGuide1.x - legendaPicche_4Size.x / 2.0F + legendaPicche_4Size.x, legendaPicche_4RiquadratoGuide1.y - legendaPicche_4Size.y / 2.0F + legendaPicche_4Size.y);
        RectF fraction13_1Guide3Riquadrato2 = new RectF(fraction13_1Guide3.x - semeSidePicche_4Size.x / 2.0F, fraction13_1Guide3.y - semeSidePicche_4Size.y / 2.0F,
                fraction13_1Guide3.x - semeSidePicche_4Size.x / 2.0F + semeSidePicche_4Size.x, fraction13_1Guide3.y - semeSidePicche_4Size.y / 2.0F + semeSidePicche_4Size.y);
        float seme21_x;
        float gapRealSemi;
        float seme13_x;
        float seme11_x;
        seme21_x = fraction13_1Guide3.x + semeSidePicche_4Size.x / 2.0F + sideLength1p;
        // Column width (100 - 33.429 - 4) / 3 = 20.857. The four uses only the outer columns.
        gapRealSemi = ((new PointF(bounds.width(), bounds.height()).x) - seme21_x - 4.0F) / 3.0F;
        // Left column centre, half a column past seme21_x: 33.429 + 10.429 = 43.857.
        seme11_x = seme21_x + gapRealSemi / 2;
        // Right column centre, two and a half columns past seme21_x: 33.429 + 52.143 = 85.571.
        // With half a pip of 9.434, the right pip ends at 95.005, inside a 100-wide card.
        seme13_x = seme21_x + gapRealSemi * 2.0F + gapRealSemi / 2;

        // Bottom-left pip centre, (43.857, 131.132).
        PointF seme21_VDia = new PointF(seme11_x, fraction17_8_y);
        RectF seme21Rect = new RectF(seme21_VDia.x - seme1Size.x / 2.0F, seme21_VDia.y - seme1Size.y / 2.0F, seme21_VDia.x - seme1Size.x / 2.0F + seme1Size.x, seme21_VDia.y - seme1Size.y / 2.0F + seme1Size.y);
        // Top-left pip centre, (43.857, 23.948).
        PointF seme22_VDia = new PointF(seme11_x, seme1_y);
        RectF seme22Rect = new RectF(seme22_VDia.x - seme1Size.x / 2.0F, seme22_VDia.y - seme1Size.y / 2.0F, seme22_VDia.x - seme1Size.x / 2.0F + seme1Size.x, seme22_VDia.y - seme1Size.y / 2.0F + seme1Size.y);
        // Bottom-right pip centre, (85.571, 131.132).
        PointF seme13_VDia = new PointF(seme13_x, fraction17_8_y);
        RectF seme13Rect = new RectF(seme13_VDia.x - seme1Size.x / 2.0F, seme13_VDia.y - seme1Size.y / 2.0F, seme13_VDia.x - seme1Size.x / 2.0F + seme1Size.x, seme13_VDia.y - seme1Size.y / 2.0F + seme1Size.y);
        // Top-right pip centre, (85.571, 23.948).
        PointF seme23_VDia = new PointF(seme13_x, seme1_y);
        RectF seme23Rect = new RectF(seme23_VDia.x - seme1Size.x / 2.0F, seme23_VDia.y - seme1Size.y / 2.0F, seme23_VDia.x - seme1Size.x / 2.0F + seme1Size.x, seme23_VDia.y - seme1Size.y / 2.0F + seme1Size.y);
        RectF esterno1 = CacheForPicche_4.esternoRect;
        esterno1.set(bounds.left, bounds.top, bounds.left + bounds.width(), bounds.top + bounds.height());
        Path rectanglePath1 = CacheForPicche_4.esternoPath;
        rectanglePath1.reset();
        // The rounded outline follows the full bounds, 9 units of radius for 100 by 150.
        rectanglePath1.addRoundRect(esterno1, speroMagnaRadius, speroMagnaRadius, Path.Direction.CW);
        Paint paint_VCUO = CacheForPicche_4.paint;
        paint_VCUO.reset();
        paint_VCUO.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint_VCUO.setStyle(Paint.Style.FILL);
        paint_VCUO.setColor(colorLegendaBianco);

        canvas.drawPath(rectanglePath1, paint_VCUO);
        paint_VCUO.reset();
        paint_VCUO.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint_VCUO.setStrokeWidth(0.5f);
        paint_VCUO.setStrokeMiter(10);
        canvas.save();
        paint_VCUO.setStyle(Paint.Style.STROKE);
        paint_VCUO.setColor(colorLegendaGrigio);

        canvas.drawPath(rectanglePath1, paint_VCUO);
        canvas.restore();
        RectF numeroSiglaRectangle = CacheForPicche_4.valoreRect;
        numeroSiglaRectangle.set(legendaPicche_4Riquadrato.left, legendaPicche_4Riquadrato.top, legendaPicche_4Riquadrato.left + legendaPicche_4Riquadrato.width(), legendaPicche_4Riquadrato.top + legendaPicche_4Riquadrato.height());
        TextPaint rectStringPaint = CacheForPicche_4.valoreTextPaint;
        rectStringPaint.reset();
        rectStringPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        rectStringPaint.setColor(Color.BLACK);
        rectStringPaint.setTypeface(CardsFont.INSTANCE.getFont());
        rectStringPaint.setTextSize(symbol1.x);
        PaintCodeStaticLayout stringStaticLayout = CacheForPicche_4.valoreStaticLayout;
        // Layout for "4" in the glyph box. The box starts at x -2.857, and the clip below trims
        // what falls outside it.
        StaticLayout rectStringLayout = stringStaticLayout.get((int) numeroSiglaRectangle.width(), Layout.Alignment.ALIGN_CENTER, "4", rectStringPaint);
        canvas.save();
        canvas.clipRect(numeroSiglaRectangle);
        canvas.translate(numeroSiglaRectangle.left, numeroSiglaRectangle.top + (numeroSiglaRectangle.height() - rectStringLayout.getHeight()) / 2.0F);
        rectStringLayout.draw(canvas);
        canvas.restore();
        RectF rettangoloDeterminante2Rect = CacheForPicche_4.sideSemeRect;
        rettangoloDeterminante2Rect.set(fraction13_1Guide3Riquadrato2.left, fraction13_1Guide3Riquadrato2.top, fraction13_1Guide3Riquadrato2.left + fraction13_1Guide3Riquadrato2.width(), fraction13_1Guide3Riquadrato2.top + fraction13_1Guide3Riquadrato2.height());
        canvas.save();
        canvas.clipRect(rettangoloDeterminante2Rect);
        canvas.translate(rettangoloDeterminante2Rect.left, rettangoloDeterminante2Rect.top);
        RectF picche_4DidegnoRect = CacheForPicche_4.sideSemeTargetRect;
        picche_4DidegnoRect.set(0, 0, rettangoloDeterminante2Rect.width(), rettangoloDeterminante2Rect.height());
        drawPicche(canvas, picche_4DidegnoRect, ResizingBehavior.Stretch);
        canvas.restore();
        RectF rettangoloDeterminante3Rect = CacheForPicche_4.topSemeRect;
        // topSemeRect receives the top-left pip.
        rettangoloDeterminante3Rect.set(seme22Rect.left, seme22Rect.top, seme22Rect.left + seme22Rect.width(), seme22Rect.top + seme22Rect.height());
        canvas.save();
        canvas.clipRect(rettangoloDeterminante3Rect);
        canvas.translate(rettangoloDeterminante3Rect.left, rettangoloDeterminante3Rect.top);
        RectF picche_4DidegnoRect3 = CacheForPicche_4.topSemeTargetRect;
        picche_4DidegnoRect3.set(0, 0, rettangoloDeterminante3Rect.width(), rettangoloDeterminante3Rect.height());
        drawPicche(canvas, picche_4DidegnoRect3, ResizingBehavior.Stretch);
        canvas.restore();
        RectF rettangoloDeterminante4Rect = CacheForPicche_4.bottomSemeRect;
        // bottomSemeRect receives the top-right pip, despite its name.
        rettangoloDeterminante4Rect.set(seme23Rect.left, seme23Rect.top, seme23Rect.left + seme23Rect.width(), seme23Rect.top + seme23Rect.height());
        canvas.save();
        canvas.clipRect(rettangoloDeterminante4Rect);
        canvas.translate(rettangoloDeterminante4Rect.left, rettangoloDeterminante4Rect.top);
        RectF picche_4DidegnoRect4 = CacheForPicche_4.bottomSemeTargetRect;
        picche_4DidegnoRect4.set(0, 0, rettangoloDeterminante4Rect.width(), rettangoloDeterminante4Rect.height());
        drawPicche(canvas, picche_4DidegnoRect4, ResizingBehavior.Stretch);
        canvas.restore();
        RectF rettangoloDeterminante5Rect = CacheForPicche_4.centralSemeRect;
        // centralSemeRect receives the bottom-left pip.
        rettangoloDeterminante5Rect.set(seme21Rect.left, seme21Rect.top, seme21Rect.left + seme21Rect.width(), seme21Rect.top + seme21Rect.height());
        canvas.save();
        canvas.clipRect(rettangoloDeterminante5Rect);
        canvas.translate(rettangoloDeterminante5Rect.left, rettangoloDeterminante5Rect.top);
        RectF picche_4DidegnoRect5 = CacheForPicche_4.centralSemeTargetRect;
        picche_4DidegnoRect5.set(0, 0, rettangoloDeterminante5Rect.width(), rettangoloDeterminante5Rect.height());
        drawPicche(canvas, picche_4DidegnoRect5, ResizingBehavior.Stretch);
        canvas.restore();
        RectF rettangoloDeterminante6Rect = CacheForPicche_4.bottomSeme2Rect;
        // bottomSeme2Rect receives the bottom-right pip.
        rettangoloDeterminante6Rect.set(seme13Rect.left, seme13Rect.top, seme13Rect.left + seme13Rect.width(), seme13Rect.top + seme13Rect.height());
        canvas.save();
        canvas.clipRect(rettangoloDeterminante6Rect);
        canvas.translate(rettangoloDeterminante6Rect.left, rettangoloDeterminante6Rect.top);
        RectF picche_4DidegnoRect6 = CacheForPicche_4.bottomSeme2TargetRect;
        picche_4DidegnoRect6.set(0, 0, rettangoloDeterminante6Rect.width(), rettangoloDeterminante6Rect.height());
        drawPicche(canvas, picche_4DidegnoRect6, ResizingBehavior.Stretch);
        canvas.restore();
        Path rectanglePath2 = CacheForPicche_4.rectanglePath;
        RectF numeroCasella = CacheForPicche_4.rectangleRect;
        // Same fixed 5-unit flag square as every rank method.
        numeroCasella.set(3.0F, 3.0F, 8.0F, 8.0F);
        rectanglePath2.reset();
        rectanglePath2.addRoundRect(numeroCasella, 5.12F, 5.12F, Path.Direction.CW);
        paint_VCUO.reset();
        paint_VCUO.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint_VCUO.setStyle(Paint.Style.FILL);
        paint_VCUO.setColor(fillFlagColor);
        canvas.drawPath(rectanglePath2, paint_VCUO);
    }

    /**
     * Draws the three of spades: frame, glyph "3", side spade, then three pips stacked in the
     * middle column at the top, middle and bottom rows.
     */
    public static void drawPicche_3(Canvas canvas, Context context, RectF bounds, boolean calataDalGiocatoreNelTurnoCorrente) {
        int colorLegendaBlu = Color.argb(255, 80, 96, 201);
        int colorLegendaGrigio = Color.argb(255, 167, 167, 167);
        int colorLegendaBianco = Color.argb(255, 255, 255, 255);
        // Alpha 0 makes the flag invisible when the card was not played this turn.
        int colorLegendaGiallo = Color.argb(0, 255, 247, 0);
        float speroMagnaRadius = (new PointF(bounds.width(), bounds.height()).y) / (new PointF(bounds.width(), bounds.height()).x) * 6.0F;
        float sideLength1p = (new PointF(bounds.width(), bounds.height()).x) / 50F;

        int fillFlagColor;
        if (calataDalGiocatoreNelTurnoCorrente) {
            fillFlagColor = colorLegendaBlu;
        } else {
            fillFlagColor = colorLegendaGiallo;
        }

        PointF legendaPicche_3Guide = new PointF(bounds.width(), bounds.height());
        PointF symbol1 = new PointF(legendaPicche_3Guide.x / 5, legendaPicche_3Guide.y / 5);
        PointF valorePicche_3Size = new PointF(symbol1.x * 2, symbol1.x * 2);
        PointF semeSidePicche_3Size = new PointF(new PointF(bounds.width(), bounds.height()).x / 3.5F, new PointF(bounds.width(), bounds.height()).x / 3.5F);
        PointF seme1Size = new PointF(new PointF(bounds.width(), bounds.height()).x / 5.3F, new PointF(bounds.width(), bounds.height()).x / 5.3F);
        float seme1_y;
        float seme2_y;
        float seme3_y;
        // Top row y, 23.948 on a 100-wide card.
        seme1_y = (seme1Size.y / 2.0F) + seme1Size.y / 1.3F;
        // Bottom row y, 131.132 for 100 by 150.
        seme3_y = (new PointF(bounds.width(), bounds.height()).y) - (seme1Size.y / 2.0F) - (seme1Size.y / 2.0F);
        // Exact midpoint between the top and bottom rows: (131.132 - 23.948) / 2 + 23.948 =
        // 77.540.
        seme2_y = (seme3_y - seme1_y) / 2.0F + seme1_y;
        float fraction14_2 = (new PointF(bounds.width(), bounds.height()).y) / 11.0F;
        PointF fraction13_1Guide3 = new PointF(semeSidePicche_3Size.x / 10.0F + semeSidePicche_3Size.x / 2.0F, symbol1.x + fraction14_2 + semeSidePicche_3Size.y / 2.0F);
        PointF valorePicche_3RiquadratoGuide1 = new PointF(fraction13_1Guide3.x, fraction13_1Guide3.y - semeSidePicche_3Size.y / 2.0F - fraction14_2);
        RectF valorePicche_3Riquadrato = new RectF(valorePicche_3RiquadratoGuide1.x - valorePicche_3Size.x / 2.0F, valorePicche_3RiquadratoGuide1.y - valorePicche_3Size.y / 2.0F,
                valorePicche_3RiquadratoGuide1.x - valorePicche_3Size.x / 2.0F + valorePicche_3Size.x, valorePicche_3RiquadratoGuide1.y - valorePicche_3Size.y / 2.0F + valorePicche_3Size.y);
        RectF fraction13_1Guide3Riquadrato2 = new RectF(fraction13_1Guide3.x - semeSidePicche_3Size.x / 2.0F, fraction13_1Guide3.y - semeSidePicche_3Size.y / 2.0F,
                fraction13_1Guide3.x - semeSidePicche_3Size.x / 2.0F + semeSidePicche_3Size.x, fraction13_1Guide3.y - semeSidePicche_3Size.y / 2.0F + semeSidePicche_3Size.y);
        float seme21_x;
        float gapRealSemi;
        float seme13_x;
        seme21_x = fraction13_1Guide3.x + semeSidePicche_3Size.x / 2.0F + sideLength1p;
        gapRealSemi = ((new PointF(bounds.width(), bounds.height()).x) - seme21_x - 4.0F) / 3.0F;
        // Middle column x: 33.429 + 20.857 + 10.429 = 64.714. All three pips use it.
        seme13_x = seme21_x + gapRealSemi + gapRealSemi / 2.0F;

        // Bottom pip at (64.714, 131.132).
        PointF seme12_VDia = new PointF(seme13_x, seme3_y);
        RectF seme12Rect = new RectF(seme12_VDia.x - seme1Size.x / 2.0F, seme12_VDia.y - seme1Size.y / 2.0F, seme12_VDia.x - seme1Size.x / 2.0F + seme1Size.x, seme12_VDia.y - seme1Size.y / 2.0F + seme1Size.y);
        // Middle pip at (64.714, 77.540).
        PointF seme11_VDia = new PointF(seme13_x, seme2_y);
        RectF seme11Rect = new RectF(seme11_VDia.x - seme1Size.x / 2.0F, seme11_VDia.y - seme1Size.y / 2.0F, seme11_VDia.x - seme1Size.x / 2.0F + seme1Size.x, seme11_VDia.y - seme1Size.y / 2.0F + seme1Size.y);
        // Top pip at (64.714, 23.948).
        PointF seme13_VDia = new PointF(seme13_x, seme1_y);
        RectF seme13Rect = new RectF(seme13_VDia.x - seme1Size.x / 2.0F, seme13_VDia.y - seme1Size.y / 2.0F, seme13_VDia.x - seme1Size.x / 2.0F + seme1Size.x, seme13_VDia.y - seme1Size.y / 2.0F + seme1Size.y);
        RectF esterno1 = CacheForPicche_3.esternoRect;
        esterno1.set(bounds.left, bounds.top, bounds.left + bounds.width(), bounds.top + bounds.height());
        Path rectanglePath1 = CacheForPicche_3.esternoPath;
        rectanglePath1.reset();
        // Rounded card outline taken from the bounds copy; the path is reset first so contours do
        // not pile up across calls.
        rectanglePath1.addRoundRect(esterno1, speroMagnaRadius, speroMagnaRadius, Path.Direction.CW);
        Paint paint_VCUO = CacheForPicche_3.paint;
        paint_VCUO.reset();
        paint_VCUO.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint_VCUO.setStyle(Paint.Style.FILL);
        paint_VCUO.setColor(colorLegendaBianco);
        canvas.drawPath(rectanglePath1, paint_VCUO);
        paint_VCUO.reset();
        paint_VCUO.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint_VCUO.setStrokeWidth(0.5f);
        paint_VCUO.setStrokeMiter(10);
        canvas.save();
        paint_VCUO.setStyle(Paint.Style.STROKE);
        paint_VCUO.setColor(colorLegendaGrigio);
        canvas.drawPath(rectanglePath1, paint_VCUO);
        canvas.restore();
        RectF numeroSiglaRectangle = CacheForPicche_3.valoreRect;
        numeroSiglaRectangle.set(valorePicche_3Riquadrato.left, valorePicche_3Riquadrato.top, valorePicche_3Riquadrato.left + valorePicche_3Riquadrato.width(), valorePicche_3Riquadrato.top + valorePicche_3Riquadrato.height());
        // The suffix 3 is part of the name only; this is the cached TextPaint of the three's
        // cache.
        TextPaint rectStringPaint3 = CacheForPicche_3.valoreTextPaint;
        rectStringPaint3.reset();
        rectStringPaint3.setFlags(Paint.ANTI_ALIAS_FLAG);
        rectStringPaint3.setColor(Color.BLACK);
        rectStringPaint3.setTypeface(CardsFont.INSTANCE.getFont());
        rectStringPaint3.setTextSize(symbol1.x);
        PaintCodeStaticLayout stringStaticLayout3 = CacheForPicche_3.valoreStaticLayout;
        // Layout for "3", centred in the int-truncated glyph box width.
        StaticLayout rectStringLayout3 = stringStaticLayout3.get((int) numeroSiglaRectangle.width(), Layout.Alignment.ALIGN_CENTER, "3", rectStringPaint3);
        canvas.save();
        canvas.clipRect(numeroSiglaRectangle);
        // Centres the glyph vertically in the glyph box, using the layout's measured height.
        canvas.translate(numeroSiglaRectangle.left, numeroSiglaRectangle.top + (numeroSiglaRectangle.height() - rectStringLayout3.getHeight()) / 2.0F);
        rectStringLayout3.draw(canvas);
        canvas.restore();
        RectF rettangoloDeterminante2Rect = CacheForPicche_3.sideSemeRect;
        rettangoloDeterminante2Rect.set(fraction13_1Guide3Riquadrato2.left, fraction13_1Guide3Riquadrato2.top, fraction13_1Guide3Riquadrato2.left + fraction13_1Guide3Riquadrato2.width(), fraction13_1Guide3Riquadrato2.top + fraction13_1Guide3Riquadrato2.height());
        canvas.save();
        canvas.clipRect(rettangoloDeterminante2Rect);
        canvas.translate(rettangoloDeterminante2Rect.left, rettangoloDeterminante2Rect.top);
        RectF picche_3DidegnoRect = CacheForPicche_3.sideSemeTargetRect;
        picche_3DidegnoRect.set(0, 0, rettangoloDeterminante2Rect.width(), rettangoloDeterminante2Rect.height());
        drawPicche(canvas, picche_3DidegnoRect, ResizingBehavior.Stretch);
        canvas.restore();
        RectF rettangoloDeterminante3Rect = CacheForPicche_3.topSemeRect;
        // topSemeRect receives the top pip.
        rettangoloDeterminante3Rect.set(seme13Rect.left, seme13Rect.top, seme13Rect.left + seme13Rect.width(), seme13Rect.top + seme13Rect.height());
        canvas.save();
        canvas.clipRect(rettangoloDeterminante3Rect);
        canvas.translate(rettangoloDeterminante3Rect.left, rettangoloDeterminante3Rect.top);
        RectF picche_3DidegnoRect3 = CacheForPicche_3.topSemeTargetRect;
        picche_3DidegnoRect3.set(0, 0, rettangoloDeterminante3Rect.width(), rettangoloDeterminante3Rect.height());
        drawPicche(canvas, picche_3DidegnoRect3, ResizingBehavior.Stretch);
        canvas.restore();
        RectF rettangoloDeterminante4Rect = CacheForPicche_3.bottomSemeRect;
        // bottomSemeRect receives the bottom pip.
        rettangoloDeterminante4Rect.set(seme12Rect.left, seme12Rect.top, seme12Rect.left + seme12Rect.width(), seme12Rect.top + seme12Rect.height());
        canvas.save();
        canvas.clipRect(rettangoloDeterminante4Rect);
        canvas.translate(rettangoloDeterminante4Rect.left, rettangoloDeterminante4Rect.top);
        RectF picche_3DidegnoRect4 = CacheForPicche_3.bottomSemeTargetRect;
        picche_3DidegnoRect4.set(0, 0, rettangoloDeterminante4Rect.width(), rettangoloDeterminante4Rect.height());
        drawPicche(canvas, picche_3DidegnoRect4, ResizingBehavior.Stretch);
        canvas.restore();
        RectF rettangoloDeterminante5Rect = CacheForPicche_3.centralSemeRect;
        // centralSemeRect receives the middle pip, drawn last of the three.
        rettangoloDeterminante5Rect.set(seme11Rect.left, seme11Rect.top, seme11Rect.left + seme11Rect.width(), seme11Rect.top + seme11Rect.height());
        canvas.save();
        canvas.clipRect(rettangoloDeterminante5Rect);
        canvas.translate(rettangoloDeterminante5Rect.left, rettangoloDeterminante5Rect.top);
        RectF picche_3DidegnoRect5 = CacheForPicche_3.centralSemeTargetRect;
        picche_3DidegnoRect5.set(0, 0, rettangoloDeterminante5Rect.width(), rettangoloDeterminante5Rect.height());
        drawPicche(canvas, picche_3DidegnoRect5, ResizingBehavior.Stretch);
        canvas.restore();
        Path rectanglePath2 = CacheForPicche_3.rectanglePath;
        RectF numeroCasella = CacheForPicche_3.rectangleRect;
        numeroCasella.set(3.0F, 3.0F, 8.0F, 8.0F);
        rectanglePath2.reset();
        rectanglePath2.addRoundRect(numeroCasella, 5.12F, 5.12F, Path.Direction.CW);
        paint_VCUO.reset();
        paint_VCUO.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint_VCUO.setStyle(Paint.Style.FILL);
        paint_VCUO.setColor(fillFlagColor);
        // The turn flag is painted last, over everything else.
        canvas.drawPath(rectanglePath2, paint_VCUO);
    }

    /**
     * Draws the five of spades: frame, glyph "5", side spade, then pips in the four corners of the
     * grid plus one in the centre.
     */
    public static void drawPicche_5(Canvas canvas, Context context, RectF bounds, boolean calataDalGiocatoreNelTurnoCorrente) {
        int colorLegendaBlu = Color.argb(255, 80, 96, 201);
        int colorLegendaGrigio = Color.argb(255, 167, 167, 167);
        int colorLegendaBianco = Color.argb(255, 255, 255, 255);
        // Alpha 0: the flag disappears unless the card was played this turn.
        int colorLegendaGiallo = Color.argb(0, 255, 247, 0);
        float speroMagnaRadius = (new PointF(bounds.width(), bounds.height()).y) / (new PointF(bounds.width(), bounds.height()).x) * 6.0F;
        float sideLength1p = (new PointF(bounds.width(), bounds.height()).x) / 50F;

        int fillFlagColor;
        if (calataDalGiocatoreNelTurnoCorrente) {
            fillFlagColor = colorLegendaBlu;
        } else {
            fillFlagColor = colorLegendaGiallo;
        }

        PointF legendaPicche_5Guide = new PointF(bounds.width(), bounds.height());
        PointF symbol1 = new PointF(legendaPicche_5Guide.x / 5, legendaPicche_5Guide.y / 5);
        PointF valorePicche_5Size = new PointF(symbol1.x * 2, symbol1.x * 2);
        PointF semeSidePicche_5Size = new PointF(new PointF(bounds.width(), bounds.height()).x / 3.5F, new PointF(bounds.width(), bounds.height()).x / 3.5F);
        PointF seme1Size = new PointF(new PointF(bounds.width(), bounds.height()).x / 5.3F, new PointF(bounds.width(), bounds.height()).x / 5.3F);
        float seme1_y;
        float seme2_y;
        float seme3_y;
        seme1_y = (seme1Size.y / 2.0F) + seme1Size.y / 1.3F;
        seme3_y = (new PointF(bounds.width(), bounds.height()).y) - (seme1Size.y / 2.0F) - (seme1Size.y / 2.0F);
        // Middle row y, 77.540 for 100 by 150, where the fifth pip goes.
        seme2_y = (seme3_y - seme1_y) / 2.0F + seme1_y;
        float fraction14_2 = (new PointF(bounds.width(), bounds.height()).y) / 11.0F;
        PointF fraction13_1Guide3 = new PointF(semeSidePicche_5Size.x / 10.0F + semeSidePicche_5Size.x / 2.0F, symbol1.x + fraction14_2 + semeSidePicche_5Size.y / 2.0F);
        PointF valorePicche_5RiquadratoGuide1 = new PointF(fraction13_1Guide3.x, fraction13_1Guide3.y - semeSidePicche_5Size.y / 2.0F - fraction14_2);
        RectF valorePicche_5Riquadrato = new RectF(valorePicche_5RiquadratoGuide1.x - valorePicche_5Size.x / 2.0F, valorePicche_5RiquadratoGuide1.y - valorePicche_5Size.y / 2.0F,
                valorePicche_5RiquadratoGuide1.x - valorePicche_5Size.x / 2.0F + valorePicche_5Size.x, valorePicche_5RiquadratoGuide1.y - valorePicche_5Size.y / 2.0F + valorePicche_5Size.y);
        RectF fraction13_1Guide3Riquadrato2 = new RectF(fraction13_1Guide3.x - semeSidePicche_5Size.x / 2.0F, fraction13_1Guide3.y - semeSidePicche_5Size.y / 2.0F,
                fraction13_1Guide3.x - semeSidePicche_5Size.x / 2.0F + semeSidePicche_5Size.x, fraction13_1Guide3.y - semeSidePicche_5Size.y / 2.0F + semeSidePicche_5Size.y);
        float seme21_x;
        float gapRealSemi;
        float seme11_x;
        float seme13_x;
        float seme12_x;
        seme21_x = fraction13_1Guide3.x + semeSidePicche_5Size.x / 2.0F + sideLength1p;
        gapRealSemi = ((new PointF(bounds.width(), bounds.height()).x) - seme21_x - 4.0F) / 3.0F;
        // Left column x, 43.857 on a 100-wide card.
        seme11_x = seme21_x + gapRealSemi / 2.0F;
        // Middle column x, 64.714.
        seme12_x = seme21_x + gapRealSemi + gapRealSemi / 2.0F;
        // Right column x, 85.571.
        seme13_x = seme21_x + gapRealSemi * 2.0F + gapRealSemi / 2.0F;

        // Centre pip at (64.714, 77.540).
        PointF seme22_VDia = new PointF(seme12_x, seme2_y);
        RectF seme22Rect = new RectF(seme22_VDia.x - seme1Size.x / 2.0F, seme22_VDia.y - seme1Size.y / 2.0F, seme22_VDia.x - seme1Size.x / 2.0F + seme1Size.x, seme22_VDia.y - seme1Size.y / 2.0F + seme1Size.y);
        // Bottom-left pip at (43.857, 131.132).
        PointF seme12_VDia = new PointF(seme11_x, seme3_y);
        RectF seme12Rect = new RectF(seme12_VDia.x - seme1Size.x / 2.0F, seme12_VDia.y - seme1Size.y / 2.0F, seme12_VDia.x - seme1Size.x / 2.0F + seme1Size.x, seme12_VDia.y - seme1Size.y / 2.0F + seme1Size.y);
        // Top-left pip at (43.857, 23.948).
        PointF seme11_VDia = new PointF(seme11_x, seme1_y);
        RectF seme11Rect = new RectF(seme11_VDia.x - seme1Size.x / 2.0F, seme11_VDia.y - seme1Size.y / 2.0F, seme11_VDia.x - seme1Size.x / 2.0F + seme1Size.x, seme11_VDia.y - seme1Size.y / 2.0F + seme1Size.y);
        // Bottom-right pip at (85.571, 131.132).
        PointF seme23_VDia = new PointF(seme13_x, seme3_y);
        RectF seme23Rect = new RectF(seme23_VDia.x - seme1Size.x / 2.0F, seme23_VDia.y - seme1Size.y / 2.0F, seme23_VDia.x - seme1Size.x / 2.0F + seme1Size.x, seme23_VDia.y - seme1Size.y / 2.0F + seme1Size.y);
        // Top-right pip at (85.571, 23.948).
        PointF seme13_VDia = new PointF(seme13_x, seme1_y);
        RectF seme13Rect = new RectF(seme13_VDia.x - seme1Size.x / 2.0F, seme13_VDia.y - seme1Size.y / 2.0F, seme13_VDia.x - seme1Size.x / 2.0F + seme1Size.x, seme13_VDia.y - seme1Size.y / 2.0F + seme1Size.y);
        RectF esterno1 = CacheForPicche_5.esternoRect;
        esterno1.set(bounds.left, bounds.top, bounds.left + bounds.width(), bounds.top + bounds.height());
        Path rectanglePath1 = CacheForPicche_5.esternoPath;
        rectanglePath1.reset();
        rectanglePath1.addRoundRect(esterno1, speroMagnaRadius, speroMagnaRadius, Path.Direction.CW);
        Paint paint_VCUO = CacheForPicche_5.paint;
        paint_VCUO.reset();
        paint_VCUO.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint_VCUO.setStyle(Paint.Style.FILL);
        paint_VCUO.setColor(colorLegendaBianco);
        canvas.drawPath(rectanglePath1, paint_VCUO);
        paint_VCUO.reset();
        paint_VCUO.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint_VCUO.setStrokeWidth(0.5f);
        paint_VCUO.setStrokeMiter(10);
        canvas.save();
        paint_VCUO.setStyle(Paint.Style.STROKE);
        paint_VCUO.setColor(colorLegendaGrigio);
        canvas.drawPath(rectanglePath1, paint_VCUO);
        canvas.restore();
        RectF numeroSiglaRectangle = CacheForPicche_5.valoreRect;
        numeroSiglaRectangle.set(valorePicche_5Riquadrato.left, valorePicche_5Riquadrato.top, valorePicche_5Riquadrato.left + valorePicche_5Riquadrato.width(), valorePicche_5Riquadrato.top + valorePicche_5Riquadrato.height());
        TextPaint rectStringPaint3 = CacheForPicche_5.valoreTextPaint;
        rectStringPaint3.reset();
        rectStringPaint3.setFlags(Paint.ANTI_ALIAS_FLAG);
        rectStringPaint3.setColor(Color.BLACK);
        rectStringPaint3.setTypeface(CardsFont.INSTANCE.getFont());
        rectStringPaint3.setTextSize(symbol1.x);
        PaintCodeStaticLayout stringStaticLayout3 = CacheForPicche_5.valoreStaticLayout;
        // Layout for the "5" glyph, centred horizontally in the glyph box.
        StaticLayout rectStringLayout3 = stringStaticLayout3.get((int) numeroSiglaRectangle.width(), Layout.Alignment.ALIGN_CENTER, "5", rectStringPaint3);
        canvas.save();
        canvas.clipRect(numeroSiglaRectangle);
        canvas.translate(numeroSiglaRectangle.left, numeroSiglaRectangle.top + (numeroSiglaRectangle.height() - rectStringLayout3.getHeight()) / 2.0F);
        rectStringLayout3.draw(canvas);
        canvas.restore();
        RectF rettangoloDeterminante2Rect = CacheForPicche_5.sideSemeRect;
        rettangoloDeterminante2Rect.set(fraction13_1Guide3Riquadrato2.left, fraction13_1Guide3Riquadrato2.top, fraction13_1Guide3Riquadrato2.left + fraction13_1Guide3Riquadrato2.width(), fraction13_1Guide3Riquadrato2.top + fraction13_1Guide3Riquadrato2.height());
        canvas.save();
        canvas.clipRect(rettangoloDeterminante2Rect);
        canvas.translate(rettangoloDeterminante2Rect.left, rettangoloDeterminante2Rect.top);
        RectF picche_5DidegnoRect = CacheForPicche_5.sideSemeTargetRect;
        picche_5DidegnoRect.set(0, 0, rettangoloDeterminante2Rect.width(), rettangoloDeterminante2Rect.height());
        drawPicche(canvas, picche_5DidegnoRect, ResizingBehavior.Stretch);
        canvas.restore();
        RectF rettangoloDeterminante3Rect = CacheForPicche_5.topSemeRect;
        // topSemeRect is the top-left pip.
        rettangoloDeterminante3Rect.set(seme11Rect.left, seme11Rect.top, seme11Rect.left + seme11Rect.width(), seme11Rect.top + seme11Rect.height());
        canvas.save();
        canvas.clipRect(rettangoloDeterminante3Rect);
        canvas.translate(rettangoloDeterminante3Rect.left, rettangoloDeterminante3Rect.top);
        RectF picche_5DidegnoRect3 = CacheForPicche_5.topSemeTargetRect;
        picche_5DidegnoRect3.set(0, 0, rettangoloDeterminante3Rect.width(), rettangoloDeterminante3Rect.height());
        drawPicche(canvas, picche_5DidegnoRect3, ResizingBehavior.Stretch);
        canvas.restore();
        RectF rettangoloDeterminante4Rect = CacheForPicche_5.bottomSemeRect;
        // bottomSemeRect is the top-right pip.
        rettangoloDeterminante4Rect.set(seme13Rect.left, seme13Rect.top, seme13Rect.left + seme13Rect.width(), seme13Rect.top + seme13Rect.height());
        canvas.save();
        canvas.clipRect(rettangoloDeterminante4Rect);
        canvas.translate(rettangoloDeterminante4Rect.left, rettangoloDeterminante4Rect.top);
        RectF picche_5DidegnoRect4 = CacheForPicche_5.bottomSemeTargetRect;
        picche_5DidegnoRect4.set(0, 0, rettangoloDeterminante4Rect.width(), rettangoloDeterminante4Rect.height());
        drawPicche(canvas, picche_5DidegnoRect4, ResizingBehavior.Stretch);
        canvas.restore();
        RectF rettangoloDeterminante5Rect = CacheForPicche_5.centralSemeRect;
        // centralSemeRect is the bottom-left pip, not the centre one.
        rettangoloDeterminante5Rect.set(seme12Rect.left, seme12Rect.top, seme12Rect.left + seme12Rect.width(), seme12Rect.top + seme12Rect.height());
        canvas.save();
        canvas.clipRect(rettangoloDeterminante5Rect);
        canvas.translate(rettangoloDeterminante5Rect.left, rettangoloDeterminante5Rect.top);
        RectF picche_5DidegnoRect5 = CacheForPicche_5.centralSemeTargetRect;
        picche_5DidegnoRect5.set(0, 0, rettangoloDeterminante5Rect.width(), rettangoloDeterminante5Rect.height());
        drawPicche(canvas, picche_5DidegnoRect5, ResizingBehavior.Stretch);
        canvas.restore();
        RectF rettangoloDeterminante6Rect = CacheForPicche_5.bottomSeme2Rect;
        // bottomSeme2Rect is the bottom-right pip.
        rettangoloDeterminante6Rect.set(seme23Rect.left, seme23Rect.top, seme23Rect.left + seme23Rect.width(), seme23Rect.top + seme23Rect.height());
        canvas.save();
        canvas.clipRect(rettangoloDeterminante6Rect);
        canvas.translate(rettangoloDeterminante6Rect.left, rettangoloDeterminante6Rect.top);
        RectF picche_5DidegnoRect6 = CacheForPicche_5.bottomSeme2TargetRect;
        picche_5DidegnoRect6.set(0, 0, rettangoloDeterminante6Rect.width(), rettangoloDeterminante6Rect.height());
        drawPicche(canvas, picche_5DidegnoRect6, ResizingBehavior.Stretch);
        canvas.restore();
        RectF rettangoloDeterminante7Rect = CacheForPicche_5.bottomSeme3Rect;
        // bottomSeme3Rect carries the true centre pip.
        rettangoloDeterminante7Rect.set(seme22Rect.left, seme22Rect.top, seme22Rect.left + seme22Rect.width(), seme22Rect.top + seme22Rect.height());
        canvas.save();
        canvas.clipRect(rettangoloDeterminante7Rect);
        canvas.translate(rettangoloDeterminante7Rect.left, rettangoloDeterminante7Rect.top);
        RectF picche_5DidegnoRect7 = CacheForPicche_5.bottomSeme3TargetRect;
        picche_5DidegnoRect7.set(0, 0, rettangoloDeterminante7Rect.width(), rettangoloDeterminante7Rect.height());
        drawPicche(canvas, picche_5DidegnoRect7, ResizingBehavior.Stretch);
        canvas.restore();
        Path rectanglePath2 = CacheForPicche_5.rectanglePath;
        RectF numeroCasella = CacheForPicche_5.rectangleRect;
        numeroCasella.set(3.0F, 3.0F, 8.0F, 8.0F);
        rectanglePath2.reset();
        rectanglePath2.addRoundRect(numeroCasella, 5.12F, 5.12F, Path.Direction.CW);
        paint_VCUO.reset();
        paint_VCUO.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint_VCUO.setStyle(Paint.Style.FILL);
        paint_VCUO.setColor(fillFlagColor);
        canvas.drawPath(rectanglePath2, paint_VCUO);
    }

    /**
     * Draws the six of spades: frame, glyph "6", side spade, then two columns of three pips at the
     * top, middle and bottom rows.
     */
    public static void drawPicche_6(Canvas canvas, Context context, RectF bounds, boolean calataDalGiocatoreNelTurnoCorrente) {
        int colorLegendaBlu = Color.argb(255, 80, 96, 201);
        int colorLegendaGrigio = Color.argb(255, 167, 167, 167);
        int colorLegendaBianco = Color.argb(255, 255, 255, 255);
        // Alpha 0, so no visible flag for a card not played this turn.
        int colorLegendaGiallo = Color.argb(0, 255, 247, 0);
        float sideLength1p = (new PointF(bounds.width(), bounds.height()).x) / 50F;
        float speroMagnaRadius = (new PointF(bounds.width(), bounds.height()).y) / (new PointF(bounds.width(), bounds.height()).x) * 6.0F;
        int fillFlagColor;
        if (calataDalGiocatoreNelTurnoCorrente) {
            fillFlagColor = colorLegendaBlu;
        } else {
            fillFlagColor = colorLegendaGiallo;
        }
        PointF legendaPicche_6Guide = new PointF(bounds.width(), bounds.height());
        PointF symbol1 = new PointF(legendaPicche_6Guide.x / 5, legendaPicche_6Guide.y / 5);
        PointF valorePicche_6Size = new PointF(symbol1.x * 2, symbol1.x * 2);
        PointF semeSidePicche_6Size = new PointF(new PointF(bounds.width(), bounds.height()).x / 3.5F, new PointF(bounds.width(), bounds.height()).x / 3.5F);
        PointF seme1Size = new PointF(new PointF(bounds.width(), bounds.height()).x / 5.3F, new PointF(bounds.width(), bounds.height()).x / 5.3F);
        float seme1_y;
        float seme2_y;
        float seme3_y;
        seme1_y = (seme1Size.y / 2.0F) + seme1Size.y / 1.3F;
        seme3_y = (new PointF(bounds.width(), bounds.height()).y) - (seme1Size.y / 2.0F) - (seme1Size.y / 2.0F);
        // Middle row y, midway between 23.948 and 131.132, giving 77.540.
        seme2_y = (seme3_y - seme1_y) / 2.0F + seme1_y;
        float fraction14_2 = (new PointF(bounds.width(), bounds.height()).y) / 11.0F;
        PointF fraction13_1Guide3 = new PointF(semeSidePicche_6Size.x / 10.0F + semeSidePicche_6Size.x / 2.0F, symbol1.x + fraction14_2 + semeSidePicche_6Size.y / 2.0F);
        PointF valorePicche_6RiquadratoGuide1 = new PointF(fraction13_1Guide3.x, fraction13_1Guide3.y - semeSidePicche_6Size.y / 2.0F - fraction14_2);
        RectF valorePicche_6Riquadrato = new RectF(valorePicche_6RiquadratoGuide1.x - valorePicche_6Size.x / 2.0F, valorePicche_6RiquadratoGuide1.y - valorePicche_6Size.y / 2.0F,
                valorePicche_6RiquadratoGuide1.x - valorePicche_6Size.x / 2.0F + valorePicche_6Size.x, valorePicche_6RiquadratoGuide1.y - valorePicche_6Size.y / 2.0F + valorePicche_6Size.y);
        RectF fraction13_1Guide3Riquadrato2 = new RectF(fraction13_1Guide3.x - semeSidePicche_6Size.x / 2.0F, fraction13_1Guide3.y - semeSidePicche_6Size.y / 2.0F,
                fraction13_1Guide3.x - semeSidePicche_6Size.x / 2.0F + semeSidePicche_6Size.x, fraction13_1Guide3.y - semeSidePicche_6Size.y / 2.0F + semeSidePicche_6Size.y);
        float seme21_x;
        float gapRealSemi;
        float seme11_x;
        float seme13_x;
        seme21_x = fraction13_1Guide3.x + semeSidePicche_6Size.x / 2.0F + sideLength1p;
        gapRealSemi = ((new PointF(bounds.width(), bounds.height()).x) - seme21_x - 4.0F) / 3.0F;
        // Left column x, 43.857 for a 100-wide card.
        seme11_x = seme21_x + gapRealSemi / 2.0F;
        // Right column x, 85.571. The middle column is not computed because no pip uses it.
        seme13_x = seme21_x + gapRealSemi * 2.0F + gapRealSemi / 2.0F;

        // Left-middle pip at (43.857, 77.540).
        PointF seme22_VDia = new PointF(seme11_x, seme2_y);
        RectF seme22Rect = new RectF(seme22_VDia.x - seme1Size.x / 2.0F, seme22_VDia.y - seme1Size.y / 2.0F, seme22_VDia.x - seme1Size.x / 2.0F + seme1Size.x, seme22_VDia.y - seme1Size.y / 2.0F + seme1Size.y);
        // Left-bottom pip at (43.857, 131.132).
        PointF seme21_VDia = new PointF(seme11_x, seme3_y);
        RectF seme21Rect = new RectF(seme21_VDia.x - seme1Size.x / 2.0F, seme21_VDia.y - seme1Size.y / 2.0F, seme21_VDia.x - seme1Size.x / 2.0F + seme1Size.x, seme21_VDia.y - seme1Size.y / 2.0F + seme1Size.y);
        // Left-top pip at (43.857, 23.948).
        PointF seme12_VDia = new PointF(seme11_x, seme1_y);
        RectF seme12Rect = new RectF(seme12_VDia.x - seme1Size.x / 2.0F, seme12_VDia.y - seme1Size.y / 2.0F, seme12_VDia.x - seme1Size.x / 2.0F + seme1Size.x, seme12_VDia.y - seme1Size.y / 2.0F + seme1Size.y);
        // Right-middle pip, built directly as a RectF despite its _VDia name: centred on (85.571,
        // 77.540).
        RectF seme13_VDia = new RectF(seme13_x - seme1Size.x / 2.0F, seme2_y - seme1Size.y / 2.0F, seme13_x - seme1Size.x / 2.0F + seme1Size.x, seme2_y - seme1Size.y / 2.0F + seme1Size.y);
        // Right-bottom pip as a RectF, centred on (85.571, 131.132).
        RectF seme11_VDia = new RectF(seme13_x - seme1Size.x / 2.0F, seme3_y - seme1Size.y / 2.0F, seme13_x - seme1Size.x / 2.0F + seme1Size.x, seme3_y - seme1Size.y / 2.0F + seme1Size.y);
        // Right-top pip centre, (85.571, 23.948).
        PointF seme23_VDia = new PointF(seme13_x, seme1_y);
        RectF seme23Rect = new RectF(seme23_VDia.x - seme1Size.x / 2.0F, seme23_VDia.y - seme1Size.y / 2.0F, seme23_VDia.x - seme1Size.x / 2.0F + seme1Size.x, seme23_VDia.y - seme1Size.y / 2.0F + seme1Size.y);
        RectF esterno1 = CacheForPicche_6.esternoRect;
        esterno1.set(bounds.left, bounds.top, bounds.left + bounds.width(), bounds.top + bounds.height());
        Path rectanglePath1 = CacheForPicche_6.esternoPath;
        rectanglePath1.reset();
        rectanglePath1.addRoundRect(esterno1, speroMagnaRadius, speroMagnaRadius, Path.Direction.CW);
        Paint paint_VCUO = CacheForPicche_6.paint;
        paint_VCUO.reset();
        paint_VCUO.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint_VCUO.setStyle(Paint.Style.FILL);
        paint_VCUO.setColor(colorLegendaBianco);
        canvas.drawPath(rectanglePath1, paint_VCUO);
        paint_VCUO.reset();
        paint_VCUO.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint_VCUO.setStrokeWidth(0.5f);
        paint_VCUO.setStrokeMiter(10);
        canvas.save();
        paint_VCUO.setStyle(Paint.Style.STROKE);
        paint_VCUO.setColor(colorLegendaGrigio);
        canvas.drawPath(rectanglePath1, paint_VCUO);
        canvas.restore();
        RectF numeroSiglaRectangle = CacheForPicche_6.valoreRect;
        numeroSiglaRectangle.set(valorePicche_6Riquadrato.left, valorePicche_6Riquadrato.top, valorePicche_6Riquadrato.left + valorePicche_6Riquadrato.width(), valorePicche_6Riquadrato.top + valorePicche_6Riquadrato.height());
        TextPaint rectStringPaint3 = CacheForPicche_6.valoreTextPaint;
        rectStringPaint3.reset();
        rectStringPaint3.setFlags(Paint.ANTI_ALIAS_FLAG);
        rectStringPaint3.setColor(Color.BLACK);
        rectStringPaint3.setTypeface(CardsFont.INSTANCE.getFont());
        rectStringPaint3.setTextSize(symbol1.x);
        PaintCodeStaticLayout stringStaticLayout3 = CacheForPicche_6.valoreStaticLayout;
        // Layout for the "6" glyph in the glyph box.
        StaticLayout rectStringLayout3 = stringStaticLayout3.get((int) numeroSiglaRectangle.width(), Layout.Alignment.ALIGN_CENTER, "6", rectStringPaint3);
        canvas.save();
        canvas.clipRect(numeroSiglaRectangle);
        canvas.translate(numeroSiglaRectangle.left, numeroSiglaRectangle.top + (numeroSiglaRectangle.height() - rectStringLayout3.getHeight()) / 2.0F);
        rectStringLayout3.draw(canvas);
        canvas.restore();
        RectF rettangoloDeterminante2Rect = CacheForPicche_6.sideSemeRect;
        rettangoloDeterminante2Rect.set(fraction13_1Guide3Riquadrato2.left, fraction13_1Guide3Riquadrato2.top, fraction13_1Guide3Riquadrato2.left + fraction13_1Guide3Riquadrato2.width(), fraction13_1Guide3Riquadrato2.top + fraction13_1Guide3Riquadrato2.height());
        canvas.save();
        canvas.clipRect(rettangoloDeterminante2Rect);
        canvas.translate(rettangoloDeterminante2Rect.left, rettangoloDeterminante2Rect.top);
        RectF picche_6DidegnoRect = CacheForPicche_6.sideSemeTargetRect;
        picche_6DidegnoRect.set(0, 0, rettangoloDeterminante2Rect.width(), rettangoloDeterminante2Rect.height());
        drawPicche(canvas, picche_6DidegnoRect, ResizingBehavior.Stretch);
        canvas.restore();
        RectF rettangoloDeterminante3Rect = CacheForPicche_6.topSemeRect;
        // topSemeRect receives the left-top pip.
        rettangoloDeterminante3Rect.set(seme12Rect.left, seme12Rect.top, seme12Rect.left + seme12Rect.width(), seme12Rect.top + seme12Rect.height());
        canvas.save();
        canvas.clipRect(rettangoloDeterminante3Rect);
        canvas.translate(rettangoloDeterminante3Rect.left, rettangoloDeterminante3Rect.top);
        RectF picche_6DidegnoRect3 = CacheForPicche_6.topSemeTargetRect;
        picche_6DidegnoRect3.set(0, 0, rettangoloDeterminante3Rect.width(), rettangoloDeterminante3Rect.height());
        drawPicche(canvas, picche_6DidegnoRect3, ResizingBehavior.Stretch);
        canvas.restore();
        RectF rettangoloDeterminante4Rect = CacheForPicche_6.bottomSemeRect;
        // bottomSemeRect receives the right-top pip.
        rettangoloDeterminante4Rect.set(seme23Rect.left, seme23Rect.top, seme23Rect.left + seme23Rect.width(), seme23Rect.top + seme23Rect.height());
        canvas.save();
        canvas.clipRect(rettangoloDeterminante4Rect);
        canvas.translate(rettangoloDeterminante4Rect.left, rettangoloDeterminante4Rect.top);
        RectF picche_6DidegnoRect4 = CacheForPicche_6.bottomSemeTargetRect;
        picche_6DidegnoRect4.set(0, 0, rettangoloDeterminante4Rect.width(), rettangoloDeterminante4Rect.height());
        drawPicche(canvas, picche_6DidegnoRect4, ResizingBehavior.Stretch);
        canvas.restore();
        RectF rettangoloDeterminante5Rect = CacheForPicche_6.centralSemeRect;
        // centralSemeRect receives the left-bottom pip.
        rettangoloDeterminante5Rect.set(seme21Rect.left, seme21Rect.top, seme21Rect.left + seme21Rect.width(), seme21Rect.top + seme21Rect.height());
        canvas.save();
        canvas.clipRect(rettangoloDeterminante5Rect);
        canvas.translate(rettangoloDeterminante5Rect.left, rettangoloDeterminante5Rect.top);
        RectF picche_6DidegnoRect5 = CacheForPicche_6.centralSemeTargetRect;
        picche_6DidegnoRect5.set(0, 0, rettangoloDeterminante5Rect.width(), rettangoloDeterminante5Rect.height());
        drawPicche(canvas, picche_6DidegnoRect5, ResizingBehavior.Stretch);
        canvas.restore();
        RectF rettangoloDeterminante6Rect = CacheForPicche_6.bottomSeme2Rect;
        // bottomSeme2Rect receives the right-bottom pip.
        rettangoloDeterminante6Rect.set(seme11_VDia.left, seme11_VDia.top, seme11_VDia.left + seme11_VDia.width(), seme11_VDia.top + seme11_VDia.height());
        canvas.save();
        canvas.clipRect(rettangoloDeterminante6Rect);
        canvas.translate(rettangoloDeterminante6Rect.left, rettangoloDeterminante6Rect.top);
        RectF picche_6DidegnoRect6 = CacheForPicche_6.bottomSeme2TargetRect;
        picche_6DidegnoRect6.set(0, 0, rettangoloDeterminante6Rect.width(), rettangoloDeterminante6Rect.height());
        drawPicche(canvas, picche_6DidegnoRect6, ResizingBehavior.Stretch);
        canvas.restore();
        RectF rettangoloDeterminante7Rect = CacheForPicche_6.bottomSeme3Rect;
        // bottomSeme3Rect receives the left-middle pip.
        rettangoloDeterminante7Rect.set(seme22Rect.left, seme22Rect.top, seme22Rect.left + seme22Rect.width(), seme22Rect.top + seme22Rect.height());
        canvas.save();
        canvas.clipRect(rettangoloDeterminante7Rect);
        canvas.translate(rettangoloDeterminante7Rect.left, rettangoloDeterminante7Rect.top);
        RectF picche_6DidegnoRect7 = CacheForPicche_6.bottomSeme3TargetRect;
        picche_6DidegnoRect7.set(0, 0, rettangoloDeterminante7Rect.width(), rettangoloDeterminante7Rect.height());
        drawPicche(canvas, picche_6DidegnoRect7, ResizingBehavior.Stretch);
        canvas.restore();
        RectF rettangoloDeterminante8Rect = CacheForPicche_6.bottomSeme4Rect;
        // bottomSeme4Rect receives the right-middle pip.
        rettangoloDeterminante8Rect.set(seme13_VDia.left, seme13_VDia.top, seme13_VDia.left + seme13_VDia.width(), seme13_VDia.top + seme13_VDia.height());
        canvas.save();
        canvas.clipRect(rettangoloDeterminante8Rect);
        canvas.translate(rettangoloDeterminante8Rect.left, rettangoloDeterminante8Rect.top);
        RectF picche_6DidegnoRect8 = CacheForPicche_6.bottomSeme4TargetRect;
        picche_6DidegnoRect8.set(0, 0, rettangoloDeterminante8Rect.width(), rettangoloDeterminante8Rect.height());
        drawPicche(canvas, picche_6DidegnoRect8, ResizingBehavior.Stretch);
        canvas.restore();
        Path rectanglePath2 = CacheForPicche_6.rectanglePath;
        RectF numeroCasella = CacheForPicche_6.rectangleRect;
        // The same fixed 5-unit flag square, independent of the card size.
        numeroCasella.set(3.0F, 3.0F, 8.0F, 8.0F);
        rectanglePath2.reset();
        rectanglePath2.addRoundRect(numeroCasella, 5.12F, 5.12F, Path.Direction.CW);
        paint_VCUO.reset();
        paint_VCUO.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint_VCUO.setStyle(Paint.Style.FILL);
        paint_VCUO.setColor(fillFlagColor);
        canvas.drawPath(rectanglePath2, paint_VCUO);
    }

    /**
     * Draws the seven of spades: the six layout, plus one pip in the middle column between the top
     * and middle rows.
     */
    public static void drawPicche_7(Canvas canvas, Context context, RectF bounds, boolean calataDalGiocatoreNelTurnoCorrente) {

        int colorLegendaBlu = Color.argb(255, 80, 96, 201);
        int colorLegendaGrigio = Color.argb(255, 167, 167, 167);
        int colorLegendaBianco = Color.argb(255, 255, 255, 255);
        // Alpha 0 keeps the flag invisible unless the card was played this turn.
        int colorLegendaGiallo = Color.argb(0, 255, 247, 0);
        float sideLength1p = (new PointF(bounds.width(), bounds.height()).x) / 50F;
        float speroMagnaRadius = (new PointF(bounds.width(), bounds.height()).y) / (new PointF(bounds.width(), bounds.height()).x) * 6.0F;
        int fillFlagColor;
        if (calataDalGiocatoreNelTurnoCorrente) {
            fillFlagColor = colorLegendaBlu;
        } else {
            fillFlagColor = colorLegendaGiallo;
        }

        PointF legendaPicche_7Guide = new PointF(bounds.width(), bounds.height());

        PointF symbol1 = new PointF(legendaPicche_7Guide.x / 5, legendaPicche_7Guide.y / 5);
        PointF legendaPicche_7Size = new PointF(symbol1.x * 2, symbol1.x * 2);
        PointF semeSidePicche_7Size = new PointF(new PointF(bounds.width(), bounds.height()).x / 3.5F, new PointF(bounds.width(), bounds.height()).x / 3.5F);
        PointF seme1Size = new PointF(new PointF(bounds.width(), bounds.height()).x / 5.3F, new PointF(bounds.width(), bounds.height()).x / 5.3F);

        float seme1_y;
        float seme2_y;
        float seme3_y;
        float fraction5_6_y;
        seme1_y = (seme1Size.y / 2.0F) + seme1Size.y / 1.3F;
        seme3_y = (new PointF(bounds.width(), bounds.height()).y) - (seme1Size.y / 2.0F) - (seme1Size.y / 2.0F);
        // Middle row y, 77.540 for 100 by 150.
        seme2_y = (seme3_y - seme1_y) / 2.0F + seme1_y;
        // The seventh pip sits halfway between the top row and the middle row: 23.948 + (77.540 -
        // 23.948) / 2 = 50.744.
        fraction5_6_y = seme1_y + (seme2_y - seme1_y) / 2.0F;

        float fraction14_2 = (new PointF(bounds.width(), bounds.height()).y) / 11.0F;
        PointF fraction13_1Guide3 = new PointF(semeSidePicche_7Size.x / 10.0F + semeSidePicche_7Size.x / 2.0F, symbol1.x + fraction14_2 + semeSidePicche_7Size.y / 2.0F);
        PointF legendaPicche_7RiquadratoGuide1 = new PointF(fraction13_1Guide3.x, fraction13_1Guide3.y - semeSidePicche_7Size.y / 2.0F - fraction14_2);
        RectF legendaPicche_7Riquadrato = new RectF(legendaPicche_7RiquadratoGuide1.x - legendaPicche_7Size.x / 2.0F, legendaPicche_7RiquadratoGuide1.y - legendaPicche_7Size.y / 2.0F,
                legendaPicche_7RiquadratoGuide1.x - legendaPicche_7Size.x / 2.0F + legendaPicche_7Size.x, legendaPicche_7RiquadratoGuide1.y - legendaPicche_7Size.y / 2.0F + legendaPicche_7Size.y);
        RectF fraction13_1Guide3Riquadrato2 = new RectF(fraction13_1Guide3.x - semeSidePicche_7Size.x / 2.0F, fraction13_1Guide3.y - semeSidePicche_7Size.y / 2.0F,
                fraction13_1Guide3.x - semeSidePicche_7Size.x / 2.0F + semeSidePicche_7Size.x, fraction13_1Guide3.y - semeSidePicche_7Size.y / 2.0F + semeSidePicche_7Size.y);
        float seme21_x;
        float gapRealSemi;
        float seme11_x;
        float seme12_x;
        float seme13_x;
        seme21_x = fraction13_1Guide3.x + semeSidePicche_7Size.x / 2.0F + sideLength1p;
        gapRealSemi = ((new PointF(bounds.width(), bounds.height()).x) - seme21_x - 4.0F) / 3.0F;
        // Left column x, 43.857.
        seme11_x = seme21_x + gapRealSemi / 2.0F;
        // Middle column x, 64.714, used only by the seventh pip.
        seme12_x = seme21_x + gapRealSemi + gapRealSemi / 2.0F;
        // Right column x, 85.571.
        seme13_x = seme21_x + gapRealSemi * 2.0F + gapRealSemi / 2.0F;

        // Left-middle pip at (43.857, 77.540).
        PointF seme23_VDia = new PointF(seme11_x, seme2_y);
        RectF seme23Rect = new RectF(seme23_VDia.x - seme1Size.x / 2.0F, seme23_VDia.y - seme1Size.y / 2.0F, seme23_VDia.x - seme1Size.x / 2.0F + seme1Size.x, seme23_VDia.y - seme1Size.y / 2.0F + seme1Size.y);
        // Seventh pip at (64.714, 50.744).
        PointF seme22_VDia = new PointF(seme12_x, fraction5_6_y);
        RectF seme22Rect = new RectF(seme22_VDia.x - seme1Size.x / 2.0F, seme22_VDia.y - seme1Size.y / 2.0F, seme22_VDia.x - seme1Size.x / 2.0F + seme1Size.x, seme22_VDia.y - seme1Size.y / 2.0F + seme1Size.y);
        // Left-bottom pip at (43.857, 131.132).
        PointF seme21_VDia = new PointF(seme11_x, seme3_y);
        RectF seme21Rect = new RectF(seme21_VDia.x - seme1Size.x / 2.0F, seme21_VDia.y - seme1Size.y / 2.0F, seme21_VDia.x - seme1Size.x / 2.0F + seme1Size.x, seme21_VDia.y - seme1Size.y / 2.0F + seme1Size.y);
        // Left-top pip at (43.857, 23.948).
        PointF seme12_VDia = new PointF(seme11_x, seme1_y);
        RectF seme12Rect = new RectF(seme12_VDia.x - seme1Size.x / 2.0F, seme12_VDia.y - seme1Size.y / 2.0F, seme12_VDia.x - seme1Size.x / 2.0F + seme1Size.x, seme12_VDia.y - seme1Size.y / 2.0F + seme1Size.y);
        // Right-middle pip as a RectF, centred on (85.571, 77.540).
        RectF seme13_VDia = new RectF(seme13_x - seme1Size.x / 2.0F, seme2_y - seme1Size.y / 2.0F, seme13_x - seme1Size.x / 2.0F + seme1Size.x, seme2_y - seme1Size.y / 2.0F + seme1Size.y);
        // Right-bottom pip as a RectF, centred on (85.571, 131.132).
        RectF seme11_VDia = new RectF(seme13_x - seme1Size.x / 2.0F, seme3_y - seme1Size.y / 2.0F, seme13_x - seme1Size.x / 2.0F + seme1Size.x, seme3_y - seme1Size.y / 2.0F + seme1Size.y);
        // Right-top pip centre, (85.571, 23.948).
        PointF seme25_VDia = new PointF(seme13_x, seme1_y);
        RectF seme25Rect = new RectF(seme25_VDia.x - seme1Size.x / 2.0F, seme25_VDia.y - seme1Size.y / 2.0F, seme25_VDia.x - seme1Size.x / 2.0F + seme1Size.x, seme25_VDia.y - seme1Size.y / 2.0F + seme1Size.y);
        RectF esterno1 = CacheForPicche_7.esternoRect;
        esterno1.set(bounds.left, bounds.top, bounds.left + bounds.width(), bounds.top + bounds.height());
        Path rectanglePath1 = CacheForPicche_7.esternoPath;
        rectanglePath1.reset();
        rectanglePath1.addRoundRect(esterno1, speroMagnaRadius, speroMagnaRadius, Path.Direction.CW);
        Paint paint_VCUO = CacheForPicche_7.paint;
        paint_VCUO.reset();
        paint_VCUO.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint_VCUO.setStyle(Paint.Style.FILL);
        paint_VCUO.setColor(colorLegendaBianco);

        canvas.drawPath(rectanglePath1, paint_VCUO);
        paint_VCUO.reset();
        paint_VCUO.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint_VCUO.setStrokeWidth(0.5f);
        paint_VCUO.setStrokeMiter(10);
        canvas.save();
        paint_VCUO.setStyle(Paint.Style.STROKE);
        paint_VCUO.setColor(colorLegendaGrigio);

        canvas.drawPath(rectanglePath1, paint_VCUO);
        canvas.restore();
        RectF numeroSiglaRectangle = CacheForPicche_7.valoreRect;
        numeroSiglaRectangle.set(legendaPicche_7Riquadrato.left, legendaPicche_7Riquadrato.top, legendaPicche_7Riquadrato.left + legendaPicche_7Riquadrato.width(), legendaPicche_7Riquadrato.top + legendaPicche_7Riquadrato.height());
        TextPaint rectStringPaint = CacheForPicche_7.valoreTextPaint;
        rectStringPaint.reset();
        rectStringPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        rectStringPaint.setColor(Color.BLACK);
        rectStringPaint.setTypeface(CardsFont.INSTANCE.getFont());
        rectStringPaint.setTextSize(symbol1.x);
        PaintCodeStaticLayout stringStaticLayout = CacheForPicche_7.valoreStaticLayout;
        // Layout for "7" in the glyph box, width truncated to an int.
        StaticLayout rectStringLayout = stringStaticLayout.get((int) numeroSiglaRectangle.width(), Layout.Alignment.ALIGN_CENTER, "7", rectStringPaint);
        canvas.save();
        canvas.clipRect(numeroSiglaRectangle);
        canvas.translate(numeroSiglaRectangle.left, numeroSiglaRectangle.top + (numeroSiglaRectangle.height() - rectStringLayout.getHeight()) / 2.0F);
        rectStringLayout.draw(canvas);
        canvas.restore();
        RectF rettangoloDeterminante2Rect = CacheForPicche_7.sideSemeRect;
        rettangoloDeterminante2Rect.set(fraction13_1Guide3Riquadrato2.left, fraction13_1Guide3Riquadrato2.top, fraction13_1Guide3Riquadrato2.left + fraction13_1Guide3Riquadrato2.width(), fraction13_1Guide3Riquadrato2.top + fraction13_1Guide3Riquadrato2.height());
        canvas.save();
        canvas.clipRect(rettangoloDeterminante2Rect);
        canvas.translate(rettangoloDeterminante2Rect.left, rettangoloDeterminante2Rect.top);
        RectF picche_7DidegnoRect = CacheForPicche_7.sideSemeTargetRect;
        picche_7DidegnoRect.set(0, 0, rettangoloDeterminante2Rect.width(), rettangoloDeterminante2Rect.height());
        drawPicche(canvas, picche_7DidegnoRect, ResizingBehavior.Stretch);
        canvas.restore();
        RectF rettangoloDeterminante3Rect = CacheForPicche_7.topSemeRect;
        // topSemeRect is the left-top pip.
        rettangoloDeterminante3Rect.set(seme12Rect.left, seme12Rect.top, seme12Rect.left + seme12Rect.width(), seme12Rect.top + seme12Rect.height());
        canvas.save();
        canvas.clipRect(rettangoloDeterminante3Rect);
        canvas.translate(rettangoloDeterminante3Rect.left, rettangoloDeterminante3Rect.top);
        RectF picche_7DidegnoRect3 = CacheForPicche_7.topSemeTargetRect;
        picche_7DidegnoRect3.set(0, 0, rettangoloDeterminante3Rect.width(), rettangoloDeterminante3Rect.height());
        drawPicche(canvas, picche_7DidegnoRect3, ResizingBehavior.Stretch);
        canvas.restore();
        RectF rettangoloDeterminante4Rect = CacheForPicche_7.bottomSemeRect;
        // bottomSemeRect is the right-top pip.
        rettangoloDeterminante4Rect.set(seme25Rect.left, seme25Rect.top, seme25Rect.left + seme25Rect.width(), seme25Rect.top + seme25Rect.height());
        canvas.save();
        canvas.clipRect(rettangoloDeterminante4Rect);
        canvas.translate(rettangoloDeterminante4Rect.left, rettangoloDeterminante4Rect.top);
        RectF picche_7DidegnoRect4 = CacheForPicche_7.bottomSemeTargetRect;
        picche_7DidegnoRect4.set(0, 0, rettangoloDeterminante4Rect.width(), rettangoloDeterminante4Rect.height());
        drawPicche(canvas, picche_7DidegnoRect4, ResizingBehavior.Stretch);
        canvas.restore();
        RectF rettangoloDeterminante5Rect = CacheForPicche_7.centralSemeRect;
        // centralSemeRect is the left-bottom pip.
        rettangoloDeterminante5Rect.set(seme21Rect.left, seme21Rect.top, seme21Rect.left + seme21Rect.width(), seme21Rect.top + seme21Rect.height());
        canvas.save();
        canvas.clipRect(rettangoloDeterminante5Rect);
        canvas.translate(rettangoloDeterminante5Rect.left, rettangoloDeterminante5Rect.top);
        RectF picche_7DidegnoRect5 = CacheForPicche_7.centralSemeTargetRect;
        picche_7DidegnoRect5.set(0, 0, rettangoloDeterminante5Rect.width(), rettangoloDeterminante5Rect.height());
        drawPicche(canvas, picche_7DidegnoRect5, ResizingBehavior.Stretch);
        canvas.restore();
        RectF rettangoloDeterminante6Rect = CacheForPicche_7.bottomSeme2Rect;
        // bottomSeme2Rect is the right-bottom pip.
        rettangoloDeterminante6Rect.set(seme11_VDia.left, seme11_VDia.top, seme11_VDia.left + seme11_VDia.width(), seme11_VDia.top + seme11_VDia.height());
        canvas.save();
        canvas.clipRect(rettangoloDeterminante6Rect);
        canvas.translate(rettangoloDeterminante6Rect.left, rettangoloDeterminante6Rect.top);
        RectF picche_7DidegnoRect6 = CacheForPicche_7.bottomSeme2TargetRect;
        picche_7DidegnoRect6.set(0, 0, rettangoloDeterminante6Rect.width(), rettangoloDeterminante6Rect.height());
        drawPicche(canvas, picche_7DidegnoRect6, ResizingBehavior.Stretch);
        canvas.restore();
        RectF rettangoloDeterminante7Rect = CacheForPicche_7.bottomSeme3Rect;
        // bottomSeme3Rect is the left-middle pip.
        rettangoloDeterminante7Rect.set(seme23Rect.left, seme23Rect.top, seme23Rect.left + seme23Rect.width(), seme23Rect.top + seme23Rect.height());
        canvas.save();
        canvas.clipRect(rettangoloDeterminante7Rect);
        canvas.translate(rettangoloDeterminante7Rect.left, rettangoloDeterminante7Rect.top);
        RectF picche_7DidegnoRect7 = CacheForPicche_7.bottomSeme3TargetRect;
        picche_7DidegnoRect7.set(0, 0, rettangoloDeterminante7Rect.width(), rettangoloDeterminante7Rect.height());
        drawPicche(canvas, picche_7DidegnoRect7, ResizingBehavior.Stretch);
        canvas.restore();
        RectF rettangoloDeterminante8Rect = CacheForPicche_7.bottomSeme4Rect;
        // bottomSeme4Rect is the right-middle pip.
        rettangoloDeterminante8Rect.set(seme13_VDia.left, seme13_VDia.top, seme13_VDia.left + seme13_VDia.width(), seme13_VDia.top + seme13_VDia.height());
        canvas.save();
        canvas.clipRect(rettangoloDeterminante8Rect);
        canvas.translate(rettangoloDeterminante8Rect.left, rettangoloDeterminante8Rect.top);
        RectF picche_7DidegnoRect8 = CacheForPicche_7.bottomSeme4TargetRect;
        picche_7DidegnoRect8.set(0, 0, rettangoloDeterminante8Rect.width(), rettangoloDeterminante8Rect.height());
        drawPicche(canvas, picche_7DidegnoRect8, ResizingBehavior.Stretch);
        canvas.restore();
        RectF rettangoloDeterminante9Rect = CacheForPicche_7.bottomSeme5Rect;
        // bottomSeme5Rect is the centre-column pip at 50.744, drawn last before the flag.
        rettangoloDeterminante9Rect.set(seme22Rect.left, seme22Rect.top, seme22Rect.left + seme22Rect.width(), seme22Rect.top + seme22Rect.height());
        canvas.save();
        canvas.clipRect(rettangoloDeterminante9Rect);
        canvas.translate(rettangoloDeterminante9Rect.left, rettangoloDeterminante9Rect.top);
        RectF picche_7DidegnoRect9 = CacheForPicche_7.bottomSeme5TargetRect;
        picche_7DidegnoRect9.set(0, 0, rettangoloDeterminante9Rect.width(), rettangoloDeterminante9Rect.height());
        drawPicche(canvas, picche_7DidegnoRect9, ResizingBehavior.Stretch);
        canvas.restore();
        Path rectanglePath2 = CacheForPicche_7.rectanglePath;
        RectF numeroCasella = CacheForPicche_7.rectangleRect;
        numeroCasella.set(3.0F, 3.0F, 8.0F, 8.0F);
        rectanglePath2.reset();
        rectanglePath2.addRoundRect(numeroCasella, 5.12F, 5.12F, Path.Direction.CW);
        paint_VCUO.reset();
        paint_VCUO.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint_VCUO.setStyle(Paint.Style.FILL);
        paint_VCUO.setColor(fillFlagColor);
        canvas.drawPath(rectanglePath2, paint_VCUO);
    }

    /**
     * Draws the eight of spades: two columns of three pips plus two pips in the middle column, one
     * above and one below the middle row. Unlike the lower ranks, it computes the rows and columns
     * before the glyph box and the corner radius; the values are the same.
     */
    public static void drawPicche_8(Canvas canvas, Context context, RectF bounds, boolean calataDalGiocatoreNelTurnoCorrente) {
        int colorLegendaBlu = Color.argb(255, 80, 96, 201);
        int colorLegendaGrigio = Color.argb(255, 167, 167, 167);
        int colorLegendaBianco = Color.argb(255, 255, 255, 255);
        // Alpha 0 hides the flag unless the card was played this turn.
        int colorLegendaGiallo = Color.argb(0, 255, 247, 0);
        PointF valorePicche_8Guide = new PointF(bounds.width(), bounds.height());
        PointF symbol1 = new PointF(valorePicche_8Guide.x / 5, valorePicche_8Guide.y / 5);
        PointF valorePicche_8Size = new PointF(symbol1.x * 2, symbol1.x * 2);
        PointF seme1Size = new PointF(new PointF(bounds.width(), bounds.height()).x / 5.3F, new PointF(bounds.width(), bounds.height()).x / 5.3F);
        float fraction14_2 = (new PointF(bounds.width(), bounds.height()).y) / 11.0F;
        float seme1_y;
        float seme2_y;
        float seme3_y;
        float seme4_y;
        float seme16_y;
        seme1_y = (seme1Size.y / 2.0F) + seme1Size.y / 1.3F;
        // Bottom row y, height minus one base pip: 131.132 for 100 by 150.
        seme16_y = (new PointF(bounds.width(), bounds.height()).y) - (seme1Size.y / 2.0F) - (seme1Size.y / 2.0F);
        // Middle row y, midway between 23.948 and 131.132, giving 77.540.
        seme2_y = (seme16_y - seme1_y) / 2.0F + seme1_y;
        // Three-quarter row, midway between the middle and bottom rows: (131.132 - 77.540) / 2 +
        // 77.540 = 104.336.
        seme3_y = (seme16_y - seme2_y) / 2.0F + seme2_y;
        // Quarter row, midway between the top and middle rows: 50.744.
        seme4_y = (seme2_y - seme1_y) / 2.0F + seme1_y;
        float sideLength1p = (new PointF(bounds.width(), bounds.height()).x) / 50F;
        int fillFlagColor;
        if (calataDalGiocatoreNelTurnoCorrente) {
            fillFlagColor = colorLegendaBlu;
        } else {
            fillFlagColor = colorLegendaGiallo;
        }

        PointF semeSidePicche_8Size = new PointF(new PointF(bounds.width(), bounds.height()).x / 3.5F, new PointF(bounds.width(), bounds.height()).x / 3.5F);
        PointF fraction13_1Guide3 = new PointF(semeSidePicche_8Size.x / 10.0F + semeSidePicche_8Size.x / 2.0F, symbol1.x + fraction14_2 + semeSidePicche_8Size.y / 2.0F);
        RectF fraction13_1Guide3Riquadrato2 = new RectF(fraction13_1Guide3.x - semeSidePicche_8Size.x / 2.0F, fraction13_1Guide3.y - semeSidePicche_8Size.y / 2.0F,
                fraction13_1Guide3.x - semeSidePicche_8Size.x / 2.0F + semeSidePicche_8Size.x, fraction13_1Guide3.y - semeSidePicche_8Size.y / 2.0F + semeSidePicche_8Size.y);
        float seme21_x;
        float gapRealSemi;
        float seme11_x;
        float seme15_x;
        float seme14_x;
        seme21_x = fraction13_1Guide3.x + semeSidePicche_8Size.x / 2.0F + sideLength1p;
        gapRealSemi = ((new PointF(bounds.width(), bounds.height()).x) - seme21_x - 4.0F) / 3.0F;
        // Left column x, 43.857.
        seme11_x = seme21_x + gapRealSemi / 2.0F;
        // Right column x: 2 × 20.857 + 33.429 + 10.429 = 85.571.
        seme15_x = gapRealSemi * 2.0F + seme21_x + gapRealSemi / 2.0F;
        // Middle column x, 64.714.
        seme14_x = seme21_x + gapRealSemi + gapRealSemi / 2.0F;

        // Upper centre pip at (64.714, 50.744).
        PointF seme26_VDia = new PointF(seme14_x, seme4_y);
        RectF seme26Rect = new RectF(seme26_VDia.x - seme1Size.x / 2.0F, seme26_VDia.y - seme1Size.y / 2.0F, seme26_VDia.x - seme1Size.x / 2.0F + seme1Size.x, seme26_VDia.y - seme1Size.y / 2.0F + seme1Size.y);
        // Left-middle pip at (43.857, 77.540).
        PointF seme23_VDia = new PointF(seme11_x, seme2_y);
        RectF seme23Rect = new RectF(seme23_VDia.x - seme1Size.x / 2.0F, seme23_VDia.y - seme1Size.y / 2.0F, seme23_VDia.x - seme1Size.x / 2.0F + seme1Size.x, seme23_VDia.y - seme1Size.y / 2.0F + seme1Size.y);
        // Lower centre pip at (64.714, 104.336).
        PointF seme27_VDia = new PointF(seme14_x, seme3_y);
        RectF seme27Rect = new RectF(seme27_VDia.x - seme1Size.x / 2.0F, seme27_VDia.y - seme1Size.y / 2.0F, seme27_VDia.x - seme1Size.x / 2.0F + seme1Size.x, seme27_VDia.y - seme1Size.y / 2.0F + seme1Size.y);
        // Right-top pip as a RectF, centred on (85.571, 23.948).
        RectF seme13_VDia = new RectF(seme15_x - seme1Size.x / 2.0F, seme1_y - seme1Size.y / 2.0F, seme15_x - seme1Size.x / 2.0F + seme1Size.x, seme1_y - seme1Size.y / 2.0F + seme1Size.y);
        // Right-middle pip as a RectF, centred on (85.571, 77.540).
        RectF seme11_VDia = new RectF(seme15_x - seme1Size.x / 2.0F, seme2_y - seme1Size.y / 2.0F, seme15_x - seme1Size.x / 2.0F + seme1Size.x, seme2_y - seme1Size.y / 2.0F + seme1Size.y);
        // Left-bottom pip centre, (43.857, 131.132).
        PointF seme5_VDia = new PointF(seme11_x, seme16_y);
        RectF seme5Rect = new RectF(seme5_VDia.x - seme1Size.x / 2.0F, seme5_VDia.y - seme1Size.y / 2.0F, seme5_VDia.x - seme1Size.x / 2.0F + seme1Size.x, seme5_VDia.y - seme1Size.y / 2.0F + seme1Size.y);
        // Right-bottom pip centre, (85.571, 131.132).
        PointF seme3_VDia = new PointF(seme15_x, seme16_y);
        RectF seme3Rect = new RectF(seme3_VDia.x - seme1Size.x / 2.0F, seme3_VDia.y - seme1Size.y / 2.0F, seme3_VDia.x - seme1Size.x / 2.0F + seme1Size.x, seme3_VDia.y - seme1Size.y / 2.0F + seme1Size.y);
        // Left-top pip centre, (43.857, 23.948).
        PointF seme1_VDia = new PointF(seme11_x, seme1_y);
        RectF seme1Rect = new RectF(seme1_VDia.x - seme1Size.x / 2.0F, seme1_VDia.y - seme1Size.y / 2.0F, seme1_VDia.x - seme1Size.x / 2.0F + seme1Size.x, seme1_VDia.y - seme1Size.y / 2.0F + seme1Size.y);
        PointF valorePicche_8RiquadratoGuide1 = new PointF(fraction13_1Guide3.x, fraction13_1Guide3.y - semeSidePicche_8Size.y / 2.0F - fraction14_2);
        // Glyph box from (-2.857, 0) to (37.143, 40) on a 100 by 150 card, the same as the other
        // ranks.
        RectF valorePicche_8Riquadrato = new RectF(valorePicche_8RiquadratoGuide1.x - valorePicche_8Size.x / 2.0F, valorePicche_8RiquadratoGuide1.y - valorePicche_8Size.y / 2.0F,
                valorePicche_8RiquadratoGuide1.x - valorePicche_8Size.x / 2.0F + valorePicche_8Size.x, valorePicche_8RiquadratoGuide1.y - valorePicche_8Size.y / 2.0F + valorePicche_8Size.y);
        // Corner radius height / width * 6, computed here after the pip layout: 9 for 100 by 150.
        float speroMagnaRadius = (new PointF(bounds.width(), bounds.height()).y) / (new PointF(bounds.width(), bounds.height()).x) * 6.0F;
        RectF esterno = CacheForPicche_8.esternoRect;
        esterno.set(bounds.left, bounds.top, bounds.left + bounds.width(), bounds.top + bounds.height());
        Path esterno1 = CacheForPicche_8.esternoPath;
        esterno1.reset();
        esterno1.addRoundRect(esterno, speroMagnaRadius, speroMagnaRadius, Path.Direction.CW);

        Paint paint_VCUO = CacheForPicche_8.paint;
        paint_VCUO.reset();
        paint_VCUO.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint_VCUO.setStyle(Paint.Style.FILL);
        paint_VCUO.setColor(colorLegendaBianco);

        canvas.drawPath(esterno1, paint_VCUO);

        paint_VCUO.reset();
        paint_VCUO.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint_VCUO.setStrokeWidth(0.5f);
        paint_VCUO.setStrokeMiter(10);

        canvas.save();
        paint_VCUO.setStyle(Paint.Style.STROKE);
        paint_VCUO.setColor(colorLegendaGrigio);

        canvas.drawPath(esterno1, paint_VCUO);
        canvas.restore();
        RectF numeroSiglaRectangle = CacheForPicche_8.valoreRect;
        numeroSiglaRectangle.set(valorePicche_8Riquadrato.left, valorePicche_8Riquadrato.top, valorePicche_8Riquadrato.left + valorePicche_8Riquadrato.width(), valorePicche_8Riquadrato.top + valorePicche_8Riquadrato.height());
        TextPaint rectStringPaint = CacheForPicche_8.valoreTextPaint;
        rectStringPaint.reset();
        rectStringPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        rectStringPaint.setColor(Color.BLACK);
        rectStringPaint.setTypeface(CardsFont.INSTANCE.getFont());
        rectStringPaint.setTextSize(symbol1.x);
        PaintCodeStaticLayout stringStaticLayout = CacheForPicche_8.valoreStaticLayout;
        // Layout for the "8" glyph.
        StaticLayout rectStringLayout = stringStaticLayout.get((int) numeroSiglaRectangle.width(), Layout.Alignment.ALIGN_CENTER, "8", rectStringPaint);
        canvas.save();
        canvas.clipRect(numeroSiglaRectangle);
        canvas.translate(numeroSiglaRectangle.left, numeroSiglaRectangle.top + (numeroSiglaRectangle.height() - rectStringLayout.getHeight()) / 2.0F);
        rectStringLayout.draw(canvas);
        canvas.restore();
        RectF rettangoloDeterminante2Rect = CacheForPicche_8.sideSemeRect;
        rettangoloDeterminante2Rect.set(fraction13_1Guide3Riquadrato2.left, fraction13_1Guide3Riquadrato2.top, fraction13_1Guide3Riquadrato2.left + fraction13_1Guide3Riquadrato2.width(), fraction13_1Guide3Riquadrato2.top + fraction13_1Guide3Riquadrato2.height());
        canvas.save();
        canvas.clipRect(rettangoloDeterminante2Rect);
        canvas.translate(rettangoloDeterminante2Rect.left, rettangoloDeterminante2Rect.top);
        RectF picche_8DidegnoRect = CacheForPicche_8.sideSemeTargetRect;
        picche_8DidegnoRect.set(0, 0, rettangoloDeterminante2Rect.width(), rettangoloDeterminante2Rect.height());
        drawPicche(canvas, picche_8DidegnoRect, ResizingBehavior.Stretch);
        canvas.restore();
        RectF rettangoloDeterminante3Rect = CacheForPicche_8.topSemeRect;
        // topSemeRect receives the left-top pip.
        rettangoloDeterminante3Rect.set(seme1Rect.left, seme1Rect.top, seme1Rect.left + seme1Rect.width(), seme1Rect.top + seme1Rect.height());
        canvas.save();
        canvas.clipRect(rettangoloDeterminante3Rect);
        canvas.translate(rettangoloDeterminante3Rect.left, rettangoloDeterminante3Rect.top);
        RectF picche_8DidegnoRect3 = CacheForPicche_8.topSemeTargetRect;
        picche_8DidegnoRect3.set(0, 0, rettangoloDeterminante3Rect.width(), rettangoloDeterminante3Rect.height());
        drawPicche(canvas, picche_8DidegnoRect3, ResizingBehavior.Stretch);
        canvas.restore();
        RectF rettangoloDeterminante4Rect = CacheForPicche_8.bottomSemeRect;
        // bottomSemeRect receives the right-top pip.
        rettangoloDeterminante4Rect.set(seme13_VDia.left, seme13_VDia.top, seme13_VDia.left + seme13_VDia.width(), seme13_VDia.top + seme13_VDia.height());
        canvas.save();
        canvas.clipRect(rettangoloDeterminante4Rect);
        canvas.translate(rettangoloDeterminante4Rect.left, rettangoloDeterminante4Rect.top);
        RectF picche_8DidegnoRect4 = CacheForPicche_8.bottomSemeTargetRect;
        picche_8DidegnoRect4.set(0, 0, rettangoloDeterminante4Rect.width(), rettangoloDeterminante4Rect.height());
        drawPicche(canvas, picche_8DidegnoRect4, ResizingBehavior.Stretch);
        canvas.restore();
        RectF rettangoloDeterminante5Rect = CacheForPicche_8.centralSemeRect;
        // centralSemeRect receives the left-bottom pip.
        rettangoloDeterminante5Rect.set(seme5Rect.left, seme5Rect.top, seme5Rect.left + seme5Rect.width(), seme5Rect.top + seme5Rect.height());
        canvas.save();
        canvas.clipRect(rettangoloDeterminante5Rect);
        canvas.translate(rettangoloDeterminante5Rect.left, rettangoloDeterminante5Rect.top);
        RectF picche_8DidegnoRect5 = CacheForPicche_8.centralSemeTargetRect;
        picche_8DidegnoRect5.set(0, 0, rettangoloDeterminante5Rect.width(), rettangoloDeterminante5Rect.height());
        drawPicche(canvas, picche_8DidegnoRect5, ResizingBehavior.Stretch);
        canvas.restore();
        RectF rettangoloDeterminante6Rect = CacheForPicche_8.bottomSeme2Rect;
        // bottomSeme2Rect receives the right-bottom pip.
        rettangoloDeterminante6Rect.set(seme3Rect.left, seme3Rect.top, seme3Rect.left + seme3Rect.width(), seme3Rect.top + seme3Rect.height());
        canvas.save();
        canvas.clipRect(rettangoloDeterminante6Rect);
        canvas.translate(rettangoloDeterminante6Rect.left, rettangoloDeterminante6Rect.top);
        RectF picche_8DidegnoRect6 = CacheForPicche_8.bottomSeme2TargetRect;
        picche_8DidegnoRect6.set(0, 0, rettangoloDeterminante6Rect.width(), rettangoloDeterminante6Rect.height());
        drawPicche(canvas, picche_8DidegnoRect6, ResizingBehavior.Stretch);
        canvas.restore();
        RectF rettangoloDeterminante7Rect = CacheForPicche_8.bottomSeme3Rect;
        // bottomSeme3Rect receives the left-middle pip.
        rettangoloDeterminante7Rect.set(seme23Rect.left, seme23Rect.top, seme23Rect.left + seme23Rect.width(), seme23Rect.top + seme23Rect.height());
        canvas.save();
        canvas.clipRect(rettangoloDeterminante7Rect);
        canvas.translate(rettangoloDeterminante7Rect.left, rettangoloDeterminante7Rect.top);
        RectF picche_8DidegnoRect7 = CacheForPicche_8.bottomSeme3TargetRect;
        picche_8DidegnoRect7.set(0, 0, rettangoloDeterminante7Rect.width(), rettangoloDeterminante7Rect.height());
        drawPicche(canvas, picche_8DidegnoRect7, ResizingBehavior.Stretch);
        canvas.restore();
        RectF rettangoloDeterminante8Rect = CacheForPicche_8.bottomSeme4Rect;
        // bottomSeme4Rect receives the right-middle pip.
        rettangoloDeterminante8Rect.set(seme11_VDia.left, seme11_VDia.top, seme11_VDia.left + seme11_VDia.width(), seme11_VDia.top + seme11_VDia.height());
        canvas.save();
        canvas.clipRect(rettangoloDeterminante8Rect);
        canvas.translate(rettangoloDeterminante8Rect.left, rettangoloDeterminante8Rect.top);
        RectF picche_8DidegnoRect8 = CacheForPicche_8.bottomSeme4TargetRect;
        picche_8DidegnoRect8.set(0, 0, rettangoloDeterminante8Rect.width(), rettangoloDeterminante8Rect.height());
        drawPicche(canvas, picche_8DidegnoRect8, ResizingBehavior.Stretch);
        canvas.restore();
        RectF rettangoloDeterminante9Rect = CacheForPicche_8.bottomSeme5Rect;
        // bottomSeme5Rect receives the upper centre pip at 50.744.
        rettangoloDeterminante9Rect.set(seme26Rect.left, seme26Rect.top, seme26Rect.left + seme26Rect.width(), seme26Rect.top + seme26Rect.height());
        canvas.save();
        canvas.clipRect(rettangoloDeterminante9Rect);
        canvas.translate(rettangoloDeterminante9Rect.left, rettangoloDeterminante9Rect.top);
        RectF picche_8DidegnoRect9 = CacheForPicche_8.bottomSeme5TargetRect;
        picche_8DidegnoRect9.set(0, 0, rettangoloDeterminante9Rect.width(), rettangoloDeterminante9Rect.height());
        drawPicche(canvas, picche_8DidegnoRect9, ResizingBehavior.Stretch);
        canvas.restore();
        RectF rettangoloDeterminante10Rect = CacheForPicche_8.bottomSeme6Rect;
        // bottomSeme6Rect receives the lower centre pip at 104.336.
        rettangoloDeterminante10Rect.set(seme27Rect.left, seme27Rect.top, seme27Rect.left + seme27Rect.width(), seme27Rect.top + seme27Rect.height());
        canvas.save();
        canvas.clipRect(rettangoloDeterminante10Rect);
        canvas.translate(rettangoloDeterminante10Rect.left, rettangoloDeterminante10Rect.top);
        RectF picche_8DidegnoRect10 = CacheForPicche_8.bottomSeme6TargetRect;
        picche_8DidegnoRect10.set(0, 0, rettangoloDeterminante10Rect.width(), rettangoloDeterminante10Rect.height());
        drawPicche(canvas, picche_8DidegnoRect10, ResizingBehavior.Stretch);
        canvas.restore();
        Path rectanglePath2 = CacheForPicche_8.rectanglePath;
        RectF numeroCasella = CacheForPicche_8.rectangleRect;
        numeroCasella.set(3.0F, 3.0F, 8.0F, 8.0F);
        rectanglePath2.reset();
        rectanglePath2.addRoundRect(numeroCasella, 5.12F, 5.12F, Path.Direction.CW);
        paint_VCUO.reset();
        paint_VCUO.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint_VCUO.setStyle(Paint.Style.FILL);
        paint_VCUO.setColor(fillFlagColor);
        canvas.drawPath(rectanglePath2, paint_VCUO);
    }

    /**
     * Draws the nine of spades: two columns of four pips spaced in thirds from the top row to the
     * bottom row, plus one centre pip halfway between the top row and the first third.
     */
    public static void drawPicche_9(Canvas canvas, Context context, RectF bounds, boolean calataDalGiocatoreNelTurnoCorrente) {
        int colorLegendaBlu = Color.argb(255, 80, 96, 201);
        int colorLegendaGrigio = Color.argb(255, 167, 167, 167);
        int colorLegendaBianco = Color.argb(255, 255, 255, 255);
        // Alpha 0 makes the flag invisible unless the card was played this turn.
        int colorLegendaGiallo = Color.argb(0, 255, 247, 0);
        PointF valorePicche_9Guide = new PointF(bounds.width(), bounds.height());
        PointF symbol1 = new PointF(valorePicche_9Guide.x / 5, valorePicche_9Guide.y / 5);
        PointF valorePicche_9Size = new PointF(symbol1.x * 2, symbol1.x * 2);
        PointF seme1Size = new PointF(new PointF(bounds.width(), bounds.height()).x / 5.3F, new PointF(bounds.width(), bounds.height()).x / 5.3F);
        float fraction14_2 = (new PointF(bounds.width(), bounds.height()).y) / 11.0F;
        float seme1_y;
        float seme2_y;
        float seme3_y;
        float seme4_y;
        float seme16_y;
        seme1_y = (seme1Size.y / 2.0F) + seme1Size.y / 1.3F;
        // Bottom row y: 150 - 18.868 = 131.132.
        seme16_y = (new PointF(bounds.width(), bounds.height()).y) - (seme1Size.y / 2.0F) - (seme1Size.y / 2.0F);
        // The nine uses thirds instead of halves. The span 131.132 - 23.948 = 107.184 splits into
        // steps of 35.728, so the second row is at 59.676.
        seme2_y = (seme16_y - seme1_y) / 3.0F + seme1_y;
        // Third row, one more step down: 95.404.
        seme3_y = seme2_y + (seme16_y - seme1_y) / 3.0F;
        // The centre pip sits halfway between the top row and the second row: 23.948 + 17.864 =
        // 41.812.
        seme4_y = seme1_y + (seme2_y - seme1_y) / 2.0F;
        float sideLength1p = (new PointF(bounds.width(), bounds.height()).x) / 50F;
        int fillFlagColor;
        if (calataDalGiocatoreNelTurnoCorrente) {
            fillFlagColor = colorLegendaBlu;
        } else {
            fillFlagColor = colorLegendaGiallo;
        }
        PointF semeSidePicche_9Size = new PointF(new PointF(bounds.width(), bounds.height()).x / 3.5F, new PointF(bounds.width(), bounds.height()).x / 3.5F);
        PointF fraction13_1Guide3 = new PointF(semeSidePicche_9Size.x / 10.0F + semeSidePicche_9Size.x / 2.0F, symbol1.x + fraction14_2 + semeSidePicche_9Size.y / 2.0F);
        RectF fraction13_1Guide3Riquadrato2 = new RectF(fraction13_1Guide3.x - semeSidePicche_9Size.x / 2.0F, fraction13_1Guide3.y - semeSidePicche_9Size.y / 2.0F,
                fraction13_1Guide3.x - semeSidePicche_9Size.x / 2.0F + semeSidePicche_9Size.x, fraction13_1Guide3.y - semeSidePicche_9Size.y / 2.0F + semeSidePicche_9Size.y);
        float seme21_x;
        float gapRealSemi;
        float seme11_x;
        float seme15_x;
        float seme14_x;
        seme21_x = fraction13_1Guide3.x + semeSidePicche_9Size.x / 2.0F + sideLength1p;
        gapRealSemi = ((new PointF(bounds.width(), bounds.height()).x) - seme21_x - 4.0F) / 3.0F;
        // Left column x, 43.857 for a 100-wide card.
        seme11_x = seme21_x + gapRealSemi / 2.0F;
        // Right column x, 85.571.
        seme15_x = gapRealSemi * 2.0F + seme21_x + gapRealSemi / 2.0F;
        // Middle column x, 64.714, used only by the single centre pip.
        seme14_x = seme21_x + gapRealSemi + gapRealSemi / 2.0F;

        // Left pip on the second row, (43.857, 59.676).
        PointF seme31_VDia = new PointF(seme11_x, seme2_y);
        RectF seme31Rect = new RectF(seme31_VDia.x - seme1Size.x / 2.0F, seme31_VDia.y - seme1Size.y / 2.0F, seme31_VDia.x - seme1Size.x / 2.0F + seme1Size.x, seme31_VDia.y - seme1Size.y / 2.0F + seme1Size.y);
        // Left-top pip, (43.857, 23.948).
        PointF seme26_VDia = new PointF(seme11_x, seme1_y);
        RectF seme26Rect = new RectF(seme26_VDia.x - seme1Size.x / 2.0F, seme26_VDia.y - seme1Size.y / 2.0F, seme26_VDia.x - seme1Size.x / 2.0F + seme1Size.x, seme26_VDia.y - seme1Size.y / 2.0F + seme1Size.y);
        // Left pip on the third row, (43.857, 95.404).
        PointF seme25_VDia = new PointF(seme11_x, seme3_y);
        RectF seme25Rect = new RectF(seme25_VDia.x - seme1Size.x / 2.0F, seme25_VDia.y - seme1Size.y / 2.0F, seme25_VDia.x - seme1Size.x / 2.0F + seme1Size.x, seme25_VDia.y - seme1Size.y / 2.0F + seme1Size.y);
        // Right-bottom pip, (85.571, 131.132).
        PointF seme22_VDia = new PointF(seme15_x, seme16_y);
        RectF seme22Rect = new RectF(seme22_VDia.x - seme1Size.x / 2.0F, seme22_VDia.y - seme1Size.y / 2.0F, seme22_VDia.x - seme1Size.x / 2.0F + seme1Size.x, seme22_VDia.y - seme1Size.y / 2.0F + seme1Size.y);
        // Left-bottom pip, (43.857, 131.132).
        PointF seme21_VDia = new PointF(seme11_x, seme16_y);
        RectF seme21Rect = new RectF(seme21_VDia.x - seme1Size.x / 2.0F, seme21_VDia.y - seme1Size.y / 2.0F, seme21_VDia.x - seme1Size.x / 2.0F + seme1Size.x, seme21_VDia.y - seme1Size.y / 2.0F + seme1Size.y);
        // Right pip on the third row, (85.571, 95.404).
        PointF seme24_VDia = new PointF(seme15_x, seme3_y);
        RectF seme24Rect = new RectF(seme24_VDia.x - seme1Size.x / 2.0F, seme24_VDia.y - seme1Size.y / 2.0F, seme24_VDia.x - seme1Size.x / 2.0F + seme1Size.x, seme24_VDia.y - seme1Size.y / 2.0F + seme1Size.y);
        // Centre pip, (64.714, 41.812).
        PointF seme23_VDia = new PointF(seme14_x, seme4_y);
        RectF seme23Rect = new RectF(seme23_VDia.x - seme1Size.x / 2.0F, seme23_VDia.y - seme1Size.y / 2.0F, seme23_VDia.x - seme1Size.x / 2.0F + seme1Size.x, seme23_VDia.y - seme1Size.y / 2.0F + seme1Size.y);
        // Right-top pip, (85.571, 23.948).
        PointF seme34_VDia = new PointF(seme15_x, seme1_y);
        RectF seme34Rect = new RectF(seme34_VDia.x - seme1Size.x / 2.0F, seme34_VDia.y - seme1Size.y / 2.0F, seme34_VDia.x - seme1Size.x / 2.0F + seme1Size.x, seme34_VDia.y - seme1Size.y / 2.0F + seme1Size.y);
        // Right pip on the second row, (85.571, 59.676).
        PointF seme33_VDia = new PointF(seme15_x, seme2_y);
        RectF seme33Rect = new RectF(seme33_VDia.x - seme1Size.x / 2.0F, seme33_VDia.y - seme1Size.y / 2.0F, seme33_VDia.x - seme1Size.x / 2.0F + seme1Size.x, seme33_VDia.y - seme1Size.y / 2.0F + seme1Size.y);
        PointF valorePicche_9RiquadratoGuide1 = new PointF(fraction13_1Guide3.x, fraction13_1Guide3.y - semeSidePicche_9Size.y / 2.0F - fraction14_2);
        RectF valorePicche_9Riquadrato = new RectF(valorePicche_9RiquadratoGuide1.x - valorePicche_9Size.x / 2.0F, valorePicche_9RiquadratoGuide1.y - valorePicche_9Size.y / 2.0F,
                valorePicche_9RiquadratoGuide1.x - valorePicche_9Size.x / 2.0F + valorePicche_9Size.x, valorePicche_9RiquadratoGuide1.y - valorePicche_9Size.y / 2.0F + valorePicche_9Size.y);
        float speroMagnaRadius = (new PointF(bounds.width(), bounds.height()).y) / (new PointF(bounds.width(), bounds.height()).x) * 6.0F;
        RectF esterno = CacheForPicche_9.esternoRect;
        esterno.set(bounds.left, bounds.top, bounds.left + bounds.width(), bounds.top + bounds.height());
        Path esterno1 = CacheForPicche_9.esternoPath;
        esterno1.reset();
        esterno1.addRoundRect(esterno, speroMagnaRadius, speroMagnaRadius, Path.Direction.CW);

        Paint paint_VCUO = CacheForPicche_9.paint;
        paint_VCUO.reset();
        paint_VCUO.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint_VCUO.setStyle(Paint.Style.FILL);
        paint_VCUO.setColor(colorLegendaBianco);

        canvas.drawPath(esterno1, paint_VCUO);

        paint_VCUO.reset();
        paint_VCUO.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint_VCUO.setStrokeWidth(0.5f);
        paint_VCUO.setStrokeMiter(10);

        canvas.save();
        paint_VCUO.setStyle(Paint.Style.STROKE);
        paint_VCUO.setColor(colorLegendaGrigio);

        canvas.drawPath(esterno1, paint_VCUO);
        canvas.restore();

        RectF numeroSiglaRectangle = CacheForPicche_9.valoreRect;
        numeroSiglaRectangle.set(valorePicche_9Riquadrato.left, valorePicche_9Riquadrato.top, valorePicche_9Riquadrato.left + valorePicche_9Riquadrato.width(), valorePicche_9Riquadrato.top + valorePicche_9Riquadrato.height());
        TextPaint rectStringPaint = CacheForPicche_9.valoreTextPaint;
        rectStringPaint.reset();
        rectStringPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        rectStringPaint.setColor(Color.BLACK);
        rectStringPaint.setTypeface(CardsFont.INSTANCE.getFont());
        rectStringPaint.setTextSize(symbol1.x);
        PaintCodeStaticLayout stringStaticLayout = CacheForPicche_9.valoreStaticLayout;
        // Layout for "9", centred in the truncated glyph box width.
        StaticLayout rectStringLayout = stringStaticLayout.get((int) numeroSiglaRectangle.width(), Layout.Alignment.ALIGN_CENTER, "9", rectStringPaint);

        canvas.save();
        canvas.clipRect(numeroSiglaRectangle);
        canvas.translate(numeroSiglaRectangle.left, numeroSiglaRectangle.top + (numeroSiglaRectangle.height() - rectStringLayout.getHeight()) / 2.0F);
        rectStringLayout.draw(canvas);
        canvas.restore();

        RectF rettangoloDeterminante2Rect = CacheForPicche_9.sideSemeRect;
        rettangoloDeterminante2Rect.set(fraction13_1Guide3Riquadrato2.left, fraction13_1Guide3Riquadrato2.top, fraction13_1Guide3Riquadrato2.left + fraction13_1Guide3Riquadrato2.width(), fraction13_1Guide3Riquadrato2.top + fraction13_1Guide3Riquadrato2.height());
        canvas.save();
        canvas.clipRect(rettangoloDeterminante2Rect);
        canvas.translate(rettangoloDeterminante2Rect.left, rettangoloDeterminante2Rect.top);
        RectF picche_9DidegnoRect = CacheForPicche_9.sideSemeTargetRect;
        picche_9DidegnoRect.set(0, 0, rettangoloDeterminante2Rect.width(), rettangoloDeterminante2Rect.height());
        drawPicche(canvas, picche_9DidegnoRect, ResizingBehavior.Stretch);
        canvas.restore();
        RectF rettangoloDeterminante3Rect = CacheForPicche_9.topSemeRect;
        // topSemeRect is the left-top pip.
        rettangoloDeterminante3Rect.set(seme26Rect.left, seme26Rect.top, seme26Rect.left + seme26Rect.width(), seme26Rect.top + seme26Rect.height());
        canvas.save();
        canvas.clipRect(rettangoloDeterminante3Rect);
        canvas.translate(rettangoloDeterminante3Rect.left, rettangoloDeterminante3Rect.top);
        RectF picche_9DidegnoRect3 = CacheForPicche_9.topSemeTargetRect;
        picche_9DidegnoRect3.set(0, 0, rettangoloDeterminante3Rect.width(), rettangoloDeterminante3Rect.height());
        drawPicche(canvas, picche_9DidegnoRect3, ResizingBehavior.Stretch);
        canvas.restore();
        RectF rettangoloDeterminante4Rect = CacheForPicche_9.bottomSemeRect;
        // bottomSemeRect is the right-top pip.
        rettangoloDeterminante4Rect.set(seme34Rect.left, seme34Rect.top, seme34Rect.left + seme34Rect.width(), seme34Rect.top + seme34Rect.height());
        canvas.save();
        canvas.clipRect(rettangoloDeterminante4Rect);
        canvas.translate(rettangoloDeterminante4Rect.left, rettangoloDeterminante4Rect.top);
        RectF picche_9DidegnoRect4 = CacheForPicche_9.bottomSemeTargetRect;
        picche_9DidegnoRect4.set(0, 0, rettangoloDeterminante4Rect.width(), rettangoloDeterminante4Rect.height());
        drawPicche(canvas, picche_9DidegnoRect4, ResizingBehavior.Stretch);
        canvas.restore();
        RectF rettangoloDeterminante5Rect = CacheForPicche_9.centralSemeRect;
        // centralSemeRect is the left-bottom pip.
        rettangoloDeterminante5Rect.set(seme21Rect.left, seme21Rect.top, seme21Rect.left + seme21Rect.width(), seme21Rect.top + seme21Rect.height());
        canvas.save();
        canvas.clipRect(rettangoloDeterminante5Rect);
        canvas.translate(rettangoloDeterminante5Rect.left, rettangoloDeterminante5Rect.top);
        RectF picche_9DidegnoRect5 = CacheForPicche_9.centralSemeTargetRect;
        picche_9DidegnoRect5.set(0, 0, rettangoloDeterminante5Rect.width(), rettangoloDeterminante5Rect.height());
        drawPicche(canvas, picche_9DidegnoRect5, ResizingBehavior.Stretch);
        canvas.restore();
        RectF rettangoloDeterminante6Rect = CacheForPicche_9.bottomSeme2Rect;
        // bottomSeme2Rect is the right-bottom pip.
        rettangoloDeterminante6Rect.set(seme22Rect.left, seme22Rect.top, seme22Rect.left + seme22Rect.width(), seme22Rect.top + seme22Rect.height());
        canvas.save();
        canvas.clipRect(rettangoloDeterminante6Rect);
        canvas.translate(rettangoloDeterminante6Rect.left, rettangoloDeterminante6Rect.top);
        RectF picche_9DidegnoRect6 = CacheForPicche_9.bottomSeme2TargetRect;
        picche_9DidegnoRect6.set(0, 0, rettangoloDeterminante6Rect.width(), rettangoloDeterminante6Rect.height());
        drawPicche(canvas, picche_9DidegnoRect6, ResizingBehavior.Stretch);
        canvas.restore();
        RectF rettangoloDeterminante7Rect = CacheForPicche_9.bottomSeme3Rect;
        // bottomSeme3Rect is the left pip on the second row.
        rettangoloDeterminante7Rect.set(seme31Rect.left, seme31Rect.top, seme31Rect.left + seme31Rect.width(), seme31Rect.top + seme31Rect.height());
        canvas.save();
        canvas.clipRect(rettangoloDeterminante7Rect);
        canvas.translate(rettangoloDeterminante7Rect.left, rettangoloDeterminante7Rect.top);
        RectF picche_9DidegnoRect7 = CacheForPicche_9.bottomSeme3TargetRect;
        picche_9DidegnoRect7.set(0, 0, rettangoloDeterminante7Rect.width(), rettangoloDeterminante7Rect.height());
        drawPicche(canvas, picche_9DidegnoRect7, ResizingBehavior.Stretch);
        canvas.restore();
        RectF rettangoloDeterminante8Rect = CacheForPicche_9.bottomSeme4Rect;
        // bottomSeme4Rect is the right pip on the second row.
        rettangoloDeterminante8Rect.set(seme33Rect.left, seme33Rect.top, seme33Rect.left + seme33Rect.width(), seme33Rect.top + seme33Rect.height());
        canvas.save();
        canvas.clipRect(rettangoloDeterminante8Rect);
        canvas.translate(rettangoloDeterminante8Rect.left, rettangoloDeterminante8Rect.top);
        RectF picche_9DidegnoRect8 = CacheForPicche_9.bottomSeme4TargetRect;
        picche_9DidegnoRect8.set(0, 0, rettangoloDeterminante8Rect.width(), rettangoloDeterminante8Rect.height());
        drawPicche(canvas, picche_9DidegnoRect8, ResizingBehavior.Stretch);
        canvas.restore();
        RectF rettangoloDeterminante9Rect = CacheForPicche_9.bottomSeme5Rect;
        // bottomSeme5Rect is the centre pip at 41.812.
        rettangoloDeterminante9Rect.set(seme23Rect.left, seme23Rect.top, seme23Rect.left + seme23Rect.width(), seme23Rect.top + seme23Rect.height());
        canvas.save();
        canvas.clipRect(rettangoloDeterminante9Rect);
        canvas.translate(rettangoloDeterminante9Rect.left, rettangoloDeterminante9Rect.top);
        RectF picche_9DidegnoRect9 = CacheForPicche_9.bottomSeme5TargetRect;
        picche_9DidegnoRect9.set(0, 0, rettangoloDeterminante9Rect.width(), rettangoloDeterminante9Rect.height());
        drawPicche(canvas, picche_9DidegnoRect9, ResizingBehavior.Stretch);
        canvas.restore();
        RectF rettangoloDeterminante10Rect = CacheForPicche_9.bottomSeme6Rect;
        // bottomSeme6Rect is the left pip on the third row.
        rettangoloDeterminante10Rect.set(seme25Rect.left, seme25Rect.top, seme25Rect.left + seme25Rect.width(), seme25Rect.top + seme25Rect.height());
        canvas.save();
        canvas.clipRect(rettangoloDeterminante10Rect);
        canvas.translate(rettangoloDeterminante10Rect.left, rettangoloDeterminante10Rect.top);
        RectF picche_9DidegnoRect10 = CacheForPicche_9.bottomSeme6TargetRect;
        picche_9DidegnoRect10.set(0, 0, rettangoloDeterminante10Rect.width(), rettangoloDeterminante10Rect.height());
        drawPicche(canvas, picche_9DidegnoRect10, ResizingBehavior.Stretch);
        canvas.restore();
        RectF rettangoloDeterminante11Rect = CacheForPicche_9.bottomSeme7Rect;
        // bottomSeme7Rect is the right pip on the third row.
        rettangoloDeterminante11Rect.set(seme24Rect.left, seme24Rect.top, seme24Rect.left + seme24Rect.width(), seme24Rect.top + seme24Rect.height());
        canvas.save();
        canvas.clipRect(rettangoloDeterminante11Rect);
        canvas.translate(rettangoloDeterminante11Rect.left, rettangoloDeterminante11Rect.top);
        RectF picche_9DidegnoRect11 = CacheForPicche_9.bottomSeme7TargetRect;
        picche_9DidegnoRect11.set(0, 0, rettangoloDeterminante11Rect.width(), rettangoloDeterminante11Rect.height());
        drawPicche(canvas, picche_9DidegnoRect11, ResizingBehavior.Stretch);
        canvas.restore();
        Path rectanglePath2 = CacheForPicche_9.rectanglePath;
        RectF numeroCasella = CacheForPicche_9.rectangleRect;
        numeroCasella.set(3.0F, 3.0F, 8.0F, 8.0F);
        rectanglePath2.reset();
        rectanglePath2.addRoundRect(numeroCasella, 5.12F, 5.12F, Path.Direction.CW);
        paint_VCUO.reset();
        paint_VCUO.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint_VCUO.setStyle(Paint.Style.FILL);
        paint_VCUO.setColor(fillFlagColor);
        canvas.drawPath(rectanglePath2, paint_VCUO);
    }

    /**
     * Draws the ten of spades: the nine's two columns of four pips, plus two middle-column pips,
     * one in the upper gap and one in the lower gap between rows.
     */
    public static void drawPicche_10(Canvas canvas, Context context, RectF bounds, boolean calataDalGiocatoreNelTurnoCorrente) {
        int colorLegendaBlu = Color.argb(255, 80, 96, 201);
        int colorLegendaGrigio = Color.argb(255, 167, 167, 167);
        int colorLegendaBianco = Color.argb(255, 255, 255, 255);
        // Alpha 0 means no visible flag unless the card was played this turn.
        int colorLegendaGiallo = Color.argb(0, 255, 247, 0);
        PointF valorePicche_10Guide = new PointF(bounds.width(), bounds.height());
        PointF symbol1 = new PointF(valorePicche_10Guide.x / 5, valorePicche_10Guide.y / 5);
        PointF valorePicche_10Size = new PointF(symbol1.x * 2, symbol1.x * 2);
        PointF seme1Size = new PointF(new PointF(bounds.width(), bounds.height()).x / 5.3F, new PointF(bounds.width(), bounds.height()).x / 5.3F);
        float fraction14_2 = (new PointF(bounds.width(), bounds.height()).y) / 11.0F;
        float seme1_y;
        float seme2_y;
        float seme3_y;
        float seme4_y;
        float seme5_y;
        float seme16_y;
        seme1_y = (seme1Size.y / 2.0F) + seme1Size.y / 1.3F;
        seme16_y = (new PointF(bounds.width(), bounds.height()).y) - (seme1Size.y / 2.0F) - (seme1Size.y / 2.0F);
        // Second row y, one third down the span: 59.676 for 100 by 150.
        seme2_y = (seme16_y - seme1_y) / 3.0F + seme1_y;
        // Third row y, 95.404.
        seme3_y = seme2_y + (seme16_y - seme1_y) / 3.0F;
        // Upper centre pip y, halfway between the top and second rows: 41.812.
        seme4_y = seme1_y + (seme2_y - seme1_y) / 2.0F;
        // Lower centre pip y, halfway between the third row and the bottom row: 131.132 - (131.132
        // - 95.404) / 2 = 113.268. This mirrors the upper centre pip.
        seme5_y = seme16_y - (seme16_y - seme3_y) / 2.0F;
        float sideLength1p = (new PointF(bounds.width(), bounds.height()).x) / 50F;
        int fillFlagColor;
        if (calataDalGiocatoreNelTurnoCorrente) {
            fillFlagColor = colorLegendaBlu;
        } else {
            fillFlagColor = colorLegendaGiallo;
        }
        PointF semeSidePicche_10Size = new PointF(new PointF(bounds.width(), bounds.height()).x / 3.5F, new PointF(bounds.width(), bounds.height()).x / 3.5F);
        PointF fraction13_1Guide3 = new PointF(semeSidePicche_10Size.x / 10.0F + semeSidePicche_10Size.x / 2.0F, symbol1.x + fraction14_2 + semeSidePicche_10Size.y / 2.0F);
        RectF fraction13_1Guide3Riquadrato2 = new RectF(fraction13_1Guide3.x - semeSidePicche_10Size.x / 2.0F, fraction13_1Guide3.y - semeSidePicche_10Size.y / 2.0F,
                fraction13_1Guide3.x - semeSidePicche_10Size.x / 2.0F + semeSidePicche_10Size.x, fraction13_1Guide3.y - semeSidePicche_10Size.y / 2.0F + semeSidePicche_10Size.y);
        float seme21_x;
        float gapRealSemi;
        float seme11_x;
        float seme15_x;
        float seme14_x;
        seme21_x = fraction13_1Guide3.x + semeSidePicche_10Size.x / 2.0F + sideLength1p;
        gapRealSemi = ((new PointF(bounds.width(), bounds.height()).x) - seme21_x - 4.0F) / 3.0F;
        seme11_x = seme21_x + gapRealSemi / 2.0F;
        seme15_x = gapRealSemi * 2.0F + seme21_x + gapRealSemi / 2.0F;
        seme14_x = seme21_x + gapRealSemi + gapRealSemi / 2.0F;

        // Left-top pip, (43.857, 23.948).
        PointF seme35_VDia = new PointF(seme11_x, seme1_y);
        RectF seme35Rect = new RectF(seme35_VDia.x - seme1Size.x / 2.0F, seme35_VDia.y - seme1Size.y / 2.0F, seme35_VDia.x - seme1Size.x / 2.0F + seme1Size.x, seme35_VDia.y - seme1Size.y / 2.0F + seme1Size.y);
        // Right-top pip, (85.571, 23.948).
        PointF seme36_VDia = new PointF(seme15_x, seme1_y);
        RectF seme36Rect = new RectF(seme36_VDia.x - seme1Size.x / 2.0F, seme36_VDia.y - seme1Size.y / 2.0F, seme36_VDia.x - seme1Size.x / 2.0F + seme1Size.x, seme36_VDia.y - seme1Size.y / 2.0F + seme1Size.y);
        // Left-bottom pip, (43.857, 131.132).
        PointF seme32_VDia = new PointF(seme11_x, seme16_y);
        RectF seme32Rect = new RectF(seme32_VDia.x - seme1Size.x / 2.0F, seme32_VDia.y - seme1Size.y / 2.0F, seme32_VDia.x - seme1Size.x / 2.0F + seme1Size.x, seme32_VDia.y - seme1Size.y / 2.0F + seme1Size.y);
        // Right-bottom pip, (85.571, 131.132).
        PointF seme31_VDia = new PointF(seme15_x, seme16_y);
        RectF seme31Rect = new RectF(seme31_VDia.x - seme1Size.x / 2.0F, seme31_VDia.y - seme1Size.y / 2.0F, seme31_VDia.x - seme1Size.x / 2.0F + seme1Size.x, seme31_VDia.y - seme1Size.y / 2.0F + seme1Size.y);
        // Left pip on the second row, (43.857, 59.676).
        PointF seme26_VDia = new PointF(seme11_x, seme2_y);
        RectF seme26Rect = new RectF(seme26_VDia.x - seme1Size.x / 2.0F, seme26_VDia.y - seme1Size.y / 2.0F, seme26_VDia.x - seme1Size.x / 2.0F + seme1Size.x, seme26_VDia.y - seme1Size.y / 2.0F + seme1Size.y);
        // Right pip on the second row, (85.571, 59.676).
        PointF seme27_VDia = new PointF(seme15_x, seme2_y);
        RectF seme27Rect = new RectF(seme27_VDia.x - seme1Size.x / 2.0F, seme27_VDia.y - seme1Size.y / 2.0F, seme27_VDia.x - seme1Size.x / 2.0F + seme1Size.x, seme27_VDia.y - seme1Size.y / 2.0F + seme1Size.y);
        // Upper centre pip, (64.714, 41.812).
        PointF seme28_VDia = new PointF(seme14_x, seme4_y);
        RectF seme28Rect = new RectF(seme28_VDia.x - seme1Size.x / 2.0F, seme28_VDia.y - seme1Size.y / 2.0F, seme28_VDia.x - seme1Size.x / 2.0F + seme1Size.x, seme28_VDia.y - seme1Size.y / 2.0F + seme1Size.y);
        // Left pip on the third row, (43.857, 95.404).
        PointF seme33_VDia = new PointF(seme11_x, seme3_y);
        RectF seme33Rect = new RectF(seme33_VDia.x - seme1Size.x / 2.0F, seme33_VDia.y - seme1Size.y / 2.0F, seme33_VDia.x - seme1Size.x / 2.0F + seme1Size.x, seme33_VDia.y - seme1Size.y / 2.0F + seme1Size.y);
        // Right pip on the third row, (85.571, 95.404).
        PointF seme34_VDia = new PointF(seme15_x, seme3_y);
        RectF seme34Rect = new RectF(seme34_VDia.x - seme1Size.x / 2.0F, seme34_VDia.y - seme1Size.y / 2.0F, seme34_VDia.x - seme1Size.x / 2.0F + seme1Size.x, seme34_VDia.y - seme1Size.y / 2.0F + seme1Size.y);
        // Lower centre pip, (64.714, 113.268).
        PointF seme29_VDia = new PointF(seme14_x, seme5_y);
        RectF seme29Rect = new RectF(seme29_VDia.x - seme1Size.x / 2.0F, seme29_VDia.y - seme1Size.y / 2.0F, seme29_VDia.x - seme1Size.x / 2.0F + seme1Size.x, seme29_VDia.y - seme1Size.y / 2.0F + seme1Size.y);
        PointF valorePicche_10RiquadratoGuide1 = new PointF(fraction13_1Guide3.x, fraction13_1Guide3.y - semeSidePicche_10Size.y / 2.0F - fraction14_2);
        RectF valorePicche_10Riquadrato = new RectF(valorePicche_10RiquadratoGuide1.x - valorePicche_10Size.x / 2.0F, valorePicche_10RiquadratoGuide1.y - valorePicche_10Size.y / 2.0F,
                valorePicche_10RiquadratoGuide1.x - valorePicche_10Size.x / 2.0F + valorePicche_10Size.x, valorePicche_10RiquadratoGuide1.y - valorePicche_10Size.y / 2.0F + valorePicche_10Size.y);
        float speroMagnaRadius = (new PointF(bounds.width(), bounds.height()).y) / (new PointF(bounds.width(), bounds.height()).x) * 6.0F;
        RectF esterno = CacheForPicche_10.esternoRect;
        esterno.set(bounds.left, bounds.top, bounds.left + bounds.width(), bounds.top + bounds.height());
        Path esterno1 = CacheForPicche_10.esternoPath;
        esterno1.reset();
        esterno1.addRoundRect(esterno, speroMagnaRadius, speroMagnaRadius, Path.Direction.CW);

        Paint paint_VCUO = CacheForPicche_10.paint;
        paint_VCUO.reset();
        paint_VCUO.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint_VCUO.setStyle(Paint.Style.FILL);
        paint_VCUO.setColor(colorLegendaBianco);

        canvas.drawPath(esterno1, paint_VCUO);

        paint_VCUO.reset();
        paint_VCUO.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint_VCUO.setStrokeWidth(0.5f);
        paint_VCUO.setStrokeMiter(10);

        canvas.save();
        paint_VCUO.setStyle(Paint.Style.STROKE);
        paint_VCUO.setColor(colorLegendaGrigio);

        canvas.drawPath(esterno1, paint_VCUO);
        canvas.restore();

        RectF numeroSiglaRectangle = CacheForPicche_10.valoreRect;
        numeroSiglaRectangle.set(valorePicche_10Riquadrato.left, valorePicche_10Riquadrato.top, valorePicche_10Riquadrato.left + valorePicche_10Riquadrato.width(), valorePicche_10Riquadrato.top + valorePicche_10Riquadrato.height());

        TextPaint rectStringPaint = CacheForPicche_10.valoreTextPaint;
        rectStringPaint.reset();
        rectStringPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        rectStringPaint.setColor(Color.BLACK);
        rectStringPaint.setTypeface(CardsFont.INSTANCE.getFont());

        float textSize = symbol1.x;
        rectStringPaint.setTextSize(textSize);

        PaintCodeStaticLayout stringStaticLayout = CacheForPicche_10.valoreStaticLayout;
        // The glyph is the two-character "10", laid out centred in the same 40-unit box used for
        // one-character glyphs.
        StaticLayout rectStringLayout = stringStaticLayout.get((int) numeroSiglaRectangle.width(), Layout.Alignment.ALIGN_CENTER, "10", rectStringPaint);

        canvas.save();
        canvas.clipRect(numeroSiglaRectangle);

        canvas.translate(numeroSiglaRectangle.left, numeroSiglaRectangle.top + (numeroSiglaRectangle.height() - rectStringLayout.getHeight()) / 2.0F);

        rectStringLayout.draw(canvas);

        canvas.restore();

        RectF rettangoloDeterminante2Rect = CacheForPicche_10.sideSemeRect;
        rettangoloDeterminante2Rect.set(fraction13_1Guide3Riquadrato2.left, fraction13_1Guide3Riquadrato2.top, fraction13_1Guide3Riquadrato2.left + fraction13_1Guide3Riquadrato2.width(), fraction13_1Guide3Riquadrato2.top + fraction13_1Guide3Riquadrato2.height());

        canvas.save();
        canvas.clipRect(rettangoloDeterminante2Rect);
        canvas.translate(rettangoloDeterminante2Rect.left, rettangoloDeterminante2Rect.top);

        RectF picche_10DidegnoRect = CacheForPicche_10.sideSemeTargetRect;
        picche_10DidegnoRect.set(0, 0, rettangoloDeterminante2Rect.width(), rettangoloDeterminante2Rect.height());
        drawPicche(canvas, picche_10DidegnoRect, ResizingBehavior.Stretch);
        canvas.restore();

        RectF rettangoloDeterminante3Rect = CacheForPicche_10.topSemeRect;
        // topSemeRect is the left-top pip.
        rettangoloDeterminante3Rect.set(seme35Rect.left, seme35Rect.top, seme35Rect.left + seme35Rect.width(), seme35Rect.top + seme35Rect.height());

        canvas.save();
        canvas.clipRect(rettangoloDeterminante3Rect);
        canvas.translate(rettangoloDeterminante3Rect.left, rettangoloDeterminante3Rect.top);

        RectF picche_10DidegnoRect2 = CacheForPicche_10.topSemeTargetRect;
        picche_10DidegnoRect2.set(0, 0, rettangoloDeterminante3Rect.width(), rettangoloDeterminante3Rect.height());
        drawPicche(canvas, picche_10DidegnoRect2, ResizingBehavior.Stretch);

        canvas.restore();
        RectF rettangoloDeterminante4Rect = CacheForPicche_10.bottomSemeRect;
        // bottomSemeRect is the right-top pip.
        rettangoloDeterminante4Rect.set(seme36Rect.left, seme36Rect.top, seme36Rect.left + seme36Rect.width(), seme36Rect.top + seme36Rect.height());

        canvas.save();
        canvas.clipRect(rettangoloDeterminante4Rect);
        canvas.translate(rettangoloDeterminante4Rect.left, rettangoloDeterminante4Rect.top);
        RectF picche_10DidegnoRect3 = CacheForPicche_10.bottomSemeTargetRect;
        picche_10DidegnoRect3.set(0, 0, rettangoloDeterminante4Rect.width(), rettangoloDeterminante4Rect.height());
        drawPicche(canvas, picche_10DidegnoRect3, ResizingBehavior.Stretch);
        canvas.restore();

        RectF rettangoloDeterminante5Rect = CacheForPicche_10.centralSemeRect;
        // centralSemeRect is the left-bottom pip.
        rettangoloDeterminante5Rect.set(seme32Rect.left, seme32Rect.top, seme32Rect.left + seme32Rect.width(), seme32Rect.top + seme32Rect.height());

        canvas.save();
        canvas.clipRect(rettangoloDeterminante5Rect);
        canvas.translate(rettangoloDeterminante5Rect.left, rettangoloDeterminante5Rect.top);
        RectF picche_10DidegnoRect4 = CacheForPicche_10.centralSemeTargetRect;
        picche_10DidegnoRect4.set(0, 0, rettangoloDeterminante5Rect.width(), rettangoloDeterminante5Rect.height());
        drawPicche(canvas, picche_10DidegnoRect4, ResizingBehavior.Stretch);
        canvas.restore();

        RectF rettangoloDeterminante6Rect = CacheForPicche_10.bottomSeme2Rect;
        // bottomSeme2Rect is the right-bottom pip.
        rettangoloDeterminante6Rect.set(seme31Rect.left, seme31Rect.top, seme31Rect.left + seme31Rect.width(), seme31Rect.top + seme31Rect.height());

        canvas.save();
        canvas.clipRect(rettangoloDeterminante6Rect);
        canvas.translate(rettangoloDeterminante6Rect.left, rettangoloDeterminante6Rect.top);
        RectF picche_10DidegnoRect5 = CacheForPicche_10.bottomSeme2TargetRect;
        picche_10DidegnoRect5.set(0, 0, rettangoloDeterminante6Rect.width(), rettangoloDeterminante6Rect.height());
        drawPicche(canvas, picche_10DidegnoRect5, ResizingBehavior.Stretch);
        canvas.restore();

        RectF rettangoloDeterminante7Rect = CacheForPicche_10.bottomSeme3Rect;
        // bottomSeme3Rect is the left pip on the second row.
        rettangoloDeterminante7Rect.set(seme26Rect.left, seme26Rect.top, seme26Rect.left + seme26Rect.width(), seme26Rect.top + seme26Rect.height());

        canvas.save();
        canvas.clipRect(rettangoloDeterminante7Rect);
        canvas.translate(rettangoloDeterminante7Rect.left, rettangoloDeterminante7Rect.top);
        RectF picche_10DidegnoRect6 = CacheForPicche_10.bottomSeme3TargetRect;
        picche_10DidegnoRect6.set(0, 0, rettangoloDeterminante7Rect.width(), rettangoloDeterminante7Rect.height());
        drawPicche(canvas, picche_10DidegnoRect6, ResizingBehavior.Stretch);
        canvas.restore();

        RectF rettangoloDeterminante8Rect = CacheForPicche_10.bottomSeme4Rect;
        // bottomSeme4Rect is the right pip on the second row.
        rettangoloDeterminante8Rect.set(seme27Rect.left, seme27Rect.top, seme27Rect.left + seme27Rect.width(), seme27Rect.top + seme27Rect.height());

        canvas.save();
        canvas.clipRect(rettangoloDeterminante8Rect);
        canvas.translate(rettangoloDeterminante8Rect.left, rettangoloDeterminante8Rect.top);
        RectF picche_10DidegnoRect7 = CacheForPicche_10.bottomSeme4TargetRect;
        picche_10DidegnoRect7.set(0, 0, rettangoloDeterminante8Rect.width(), rettangoloDeterminante8Rect.height());
        drawPicche(canvas, picche_10DidegnoRect7, ResizingBehavior.Stretch);
        canvas.restore();

        RectF rettangoloDeterminante9Rect = CacheForPicche_10.bottomSeme5Rect;
        // bottomSeme5Rect is the upper centre pip.
        rettangoloDeterminante9Rect.set(seme28Rect.left, seme28Rect.top, seme28Rect.left + seme28Rect.width(), seme28Rect.top + seme28Rect.height());

        canvas.save();
        canvas.clipRect(rettangoloDeterminante9Rect);
        canvas.translate(rettangoloDeterminante9Rect.left, rettangoloDeterminante9Rect.top);
        RectF picche_10DidegnoRect8 = CacheForPicche_10.bottomSeme5TargetRect;
        picche_10DidegnoRect8.set(0, 0, rettangoloDeterminante9Rect.width(), rettangoloDeterminante9Rect.height());
        drawPicche(canvas, picche_10DidegnoRect8, ResizingBehavior.Stretch);
        canvas.restore();

        RectF rettangoloDeterminante10Rect = CacheForPicche_10.bottomSeme6Rect;
        // bottomSeme6Rect is the left pip on the third row.
        rettangoloDeterminante10Rect.set(seme33Rect.left, seme33Rect.top, seme33Rect.left + seme33Rect.width(), seme33Rect.top + seme33Rect.height());

        canvas.save();
        canvas.clipRect(rettangoloDeterminante10Rect);
        canvas.translate(rettangoloDeterminante10Rect.left, rettangoloDeterminante10Rect.top);
        RectF picche_10DidegnoRect9 = CacheForPicche_10.bottomSeme6TargetRect;
        picche_10DidegnoRect9.set(0, 0, rettangoloDeterminante10Rect.width(), rettangoloDeterminante10Rect.height());
        drawPicche(canvas, picche_10DidegnoRect9, ResizingBehavior.Stretch);
        canvas.restore();

        RectF rettangoloDeterminante11Rect = CacheForPicche_10.bottomSeme7Rect;
        // bottomSeme7Rect is the right pip on the third row.
        rettangoloDeterminante11Rect.set(seme34Rect.left, seme34Rect.top, seme34Rect.left + seme34Rect.width(), seme34Rect.top + seme34Rect.height());

        canvas.save();
        canvas.clipRect(rettangoloDeterminante11Rect);
        canvas.translate(rettangoloDeterminante11Rect.left, rettangoloDeterminante11Rect.top);
        RectF picche_10DidegnoRect10 = CacheForPicche_10.bottomSeme7TargetRect;
        picche_10DidegnoRect10.set(0, 0, rettangoloDeterminante11Rect.width(), rettangoloDeterminante11Rect.height());
        drawPicche(canvas, picche_10DidegnoRect10, ResizingBehavior.Stretch);
        canvas.restore();

        RectF rettangoloDeterminante12Rect = CacheForPicche_10.bottomSeme8Rect;
        // bottomSeme8Rect is the lower centre pip, the last pip drawn.
        rettangoloDeterminante12Rect.set(seme29Rect.left, seme29Rect.top, seme29Rect.left + seme29Rect.width(), seme29Rect.top + seme29Rect.height());

        canvas.save();
        canvas.clipRect(rettangoloDeterminante12Rect);
        canvas.translate(rettangoloDeterminante12Rect.left, rettangoloDeterminante12Rect.top);
        RectF picche_10DidegnoRect11 = CacheForPicche_10.bottomSeme8TargetRect;
        picche_10DidegnoRect11.set(0, 0, rettangoloDeterminante12Rect.width(), rettangoloDeterminante12Rect.height());
        drawPicche(canvas, picche_10DidegnoRect11, ResizingBehavior.Stretch);
        canvas.restore();

        Path rectanglePath2 = CacheForPicche_10.rectanglePath;
        RectF numeroCasella = CacheForPicche_10.rectangleRect;
        numeroCasella.set(3.0F, 3.0F, 8.0F, 8.0F);

        rectanglePath2.reset();
        rectanglePath2.addRoundRect(numeroCasella, 5.12F, 5.12F, Path.Direction.CW);

        paint_VCUO.reset();
        paint_VCUO.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint_VCUO.setStyle(Paint.Style.FILL);
        paint_VCUO.setColor(fillFlagColor);
        canvas.drawPath(rectanglePath2, paint_VCUO);
    }

    /**
     * Draws the jack of spades: frame, glyph "J", side spade and the jack drawable, then the turn
     * flag. No pip grid is computed, so only the glyph and side spade guides are kept.
     */
    public static void drawPicche_fante(Canvas canvas, Context context, RectF bounds, boolean calataDalGiocatoreNelTurnoCorrente) {
        int colorLegendaBlu = Color.argb(255, 80, 96, 201);
        int colorLegendaGrigio = Color.argb(255, 167, 167, 167);
        int colorLegendaBianco = Color.argb(255, 255, 255, 255);
        // Alpha 0 hides the flag when the card was not played this turn.
        int colorLegendaGiallo = Color.argb(0, 255, 247, 0);
        PointF semeSidePicche_fanteSize = new PointF(new PointF(bounds.width(), bounds.height()).x / 3.5F, new PointF(bounds.width(), bounds.height()).x / 3.5F);
        int fillFlagColor;
        if (calataDalGiocatoreNelTurnoCorrente) {
            fillFlagColor = colorLegendaBlu;
        } else {
            fillFlagColor = colorLegendaGiallo;
        }
        float fraction14_2 = (new PointF(bounds.width(), bounds.height()).y) / 11.0F;
        PointF valorePicche_fanteGuide1 = new PointF(bounds.width(), bounds.height());
        // Fifths of width and height, (20, 30) for 100 by 150; its x is both the font size and
        // half the glyph box side.
        PointF valorePicche_fanteSize = new PointF(valorePicche_fanteGuide1.x / 5, valorePicche_fanteGuide1.y / 5);
        // Side spade centre: x = 17.143, y = 20 + 13.636 + 14.286 = 47.922 on a 100 by 150 card.
        PointF fraction13_1Guide3 = new PointF(semeSidePicche_fanteSize.x / 10.0F + semeSidePicche_fanteSize.x / 2.0F, valorePicche_fanteSize.x + fraction14_2 + semeSidePicche_fanteSize.y / 2.0F);
        RectF fraction13_1Guide3Riquadrato2 = new RectF(fraction13_1Guide3.x - semeSidePicche_fanteSize.x / 2.0F, fraction13_1Guide3.y - semeSidePicche_fanteSize.y / 2.0F,
                fraction13_1Guide3.x - semeSidePicche_fanteSize.x / 2.0F + semeSidePicche_fanteSize.x, fraction13_1Guide3.y - semeSidePicche_fanteSize.y / 2.0F + semeSidePicche_fanteSize.y);
        PointF valorePicche_fanteRiquadratoGuide1 = new PointF(fraction13_1Guide3.x, fraction13_1Guide3.y - semeSidePicche_fanteSize.y / 2.0F - fraction14_2);
        // Glyph box side, twice a fifth of the width: 40.
        PointF valorePicche_fanteSize1 = new PointF(valorePicche_fanteSize.x * 2, valorePicche_fanteSize.x * 2);
        // Glyph box centred on (17.143, 20), spanning (-2.857, 0) to (37.143, 40).
        RectF valorePicche_fanteRiquadrato = new RectF(valorePicche_fanteRiquadratoGuide1.x - valorePicche_fanteSize1.x / 2.0F, valorePicche_fanteRiquadratoGuide1.y - valorePicche_fanteSize1.y / 2.0F,
                valorePicche_fanteRiquadratoGuide1.x - valorePicche_fanteSize1.x / 2.0F + valorePicche_fanteSize1.x, valorePicche_fanteRiquadratoGuide1.y - valorePicche_fanteSize1.y / 2.0F + valorePicche_fanteSize1.y);
        // Corner radius 9 for a 100 by 150 card.
        float speroMagnaRadius = (new PointF(bounds.width(), bounds.height()).y) / (new PointF(bounds.width(), bounds.height()).x) * 6.0F;
        RectF esterno = CacheForPicche_fante.esternoRect;
        esterno.set(bounds.left, bounds.top, bounds.left + bounds.width(), bounds.top + bounds.height());
        Path esterno1 = CacheForPicche_fante.esternoPath;
        esterno1.reset();
        esterno1.addRoundRect(esterno, speroMagnaRadius, speroMagnaRadius, Path.Direction.CW);

        Paint paint_VCUO = CacheForPicche_fante.paint;
        paint_VCUO.reset();
        paint_VCUO.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint_VCUO.setStyle(Paint.Style.FILL);
        paint_VCUO.setColor(colorLegendaBianco);

        canvas.drawPath(esterno1, paint_VCUO);

        paint_VCUO.reset();
        paint_VCUO.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint_VCUO.setStrokeWidth(0.5f);
        paint_VCUO.setStrokeMiter(10);

        canvas.save();
        paint_VCUO.setStyle(Paint.Style.STROKE);
        paint_VCUO.setColor(colorLegendaGrigio);

        canvas.drawPath(esterno1, paint_VCUO);
        canvas.restore();

        RectF numeroSiglaRectangle = CacheForPicche_fante.valoreRect;
        numeroSiglaRectangle.set(valorePicche_fanteRiquadrato.left, valorePicche_fanteRiquadrato.top, valorePicche_fanteRiquadrato.left + valorePicche_fanteRiquadrato.width(), valorePicche_fanteRiquadrato.top + valorePicche_fanteRiquadrato.height());

        TextPaint rectStringPaint = CacheForPicche_fante.valoreTextPaint;
        rectStringPaint.reset();
        rectStringPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        rectStringPaint.setColor(Color.BLACK);
        rectStringPaint.setTypeface(CardsFont.INSTANCE.getFont());

        float textSize = valorePicche_fanteSize.x;
        rectStringPaint.setTextSize(textSize);

        PaintCodeStaticLayout stringStaticLayout = CacheForPicche_fante.valoreStaticLayout;
        // Layout for "J" in the 40-unit glyph box.
        StaticLayout rectStringLayout = stringStaticLayout.get((int) numeroSiglaRectangle.width(), Layout.Alignment.ALIGN_CENTER, "J", rectStringPaint);

        canvas.save();
        canvas.clipRect(numeroSiglaRectangle);
        canvas.translate(numeroSiglaRectangle.left, numeroSiglaRectangle.top + (numeroSiglaRectangle.height() - rectStringLayout.getHeight()) / 2.0F);
        rectStringLayout.draw(canvas);
        canvas.restore();

        RectF rettangoloDeterminante2Rect = CacheForPicche_fante.sideSemeRect;
        rettangoloDeterminante2Rect.set(fraction13_1Guide3Riquadrato2.left, fraction13_1Guide3Riquadrato2.top, fraction13_1Guide3Riquadrato2.left + fraction13_1Guide3Riquadrato2.width(), fraction13_1Guide3Riquadrato2.top + fraction13_1Guide3Riquadrato2.height());

        /*piche*/
        canvas.save();
        canvas.clipRect(rettangoloDeterminante2Rect);
        canvas.translate(rettangoloDeterminante2Rect.left, rettangoloDeterminante2Rect.top);
        RectF fanteDisegnoRect = CacheForPicche_fante.sideSemeTargetRect;
        fanteDisegnoRect.set(0, 0, rettangoloDeterminante2Rect.width(), rettangoloDeterminante2Rect.height());

        // The side spade under the glyph, stretched into the translated local target.
        drawPicche(canvas, fanteDisegnoRect, ResizingBehavior.Stretch);
        canvas.restore();

        // The jack drawable is placed from the full canvas size, not from bounds, and is drawn
        // after the side spade, so it covers anything of that spade it overlaps.
        drawFanteDrawable(canvas);

        Path rectanglePath2 = CacheForPicche_fante.rectanglePath;
        RectF numeroCasella = CacheForPicche_fante.rectangleRect;
        // The fixed 5-unit flag square, drawn after the drawable so that the drawable never hides
        // it.
        numeroCasella.set(3.0F, 3.0F, 8.0F, 8.0F);

        rectanglePath2.reset();
        rectanglePath2.addRoundRect(numeroCasella, 5.12F, 5.12F, Path.Direction.CW);

        paint_VCUO.reset();
        paint_VCUO.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint_VCUO.setStyle(Paint.Style.FILL);
        paint_VCUO.setColor(fillFlagColor);
        canvas.drawPath(rectanglePath2, paint_VCUO);
    }

    /**
     * Draws the queen of spades: frame, glyph "Q", side spade, queen drawable and turn flag, in
     * the same order and with the same geometry as the jack.
     */
    public static void drawPicche_donna(Canvas canvas, Context context, RectF bounds, boolean calataDalGiocatoreNelTurnoCorrente) {
        int colorLegendaBlu = Color.argb(255, 80, 96, 201);
        int colorLegendaGrigio = Color.argb(255, 167, 167, 167);
        int colorLegendaBianco = Color.argb(255, 255, 255, 255);
        // Alpha 0 again: invisible flag unless the card was played this turn.
        int colorLegendaGiallo = Color.argb(0, 255, 247, 0);
        PointF semeSidePicche_donnaSize = new PointF(new PointF(bounds.width(), bounds.height()).x / 3.5F, new PointF(bounds.width(), bounds.height()).x / 3.5F);
        int fillFlagColor;
        if (calataDalGiocatoreNelTurnoCorrente) {
            fillFlagColor = colorLegendaBlu;
        } else {
            fillFlagColor = colorLegendaGiallo;
        }

        float fraction14_2 = (new PointF(bounds.width(), bounds.height()).y) / 11.0F;

        PointF valorePicche_donnaGuide1 = new PointF(bounds.width(), bounds.height());
        PointF valorePicche_donnaSize = new PointF(valorePicche_donnaGuide1.x / 5, valorePicche_donnaGuide1.y / 5);

        // Side spade centre (17.143, 47.922) for 100 by 150, stacking glyph half-height, gap and
        // half spade.
        PointF fraction13_1Guide3 = new PointF(semeSidePicche_donnaSize.x / 10.0F + semeSidePicche_donnaSize.x / 2.0F, valorePicche_donnaSize.x + fraction14_2 + semeSidePicche_donnaSize.y / 2.0F);
        RectF fraction13_1Guide3Riquadrato2 = new RectF(fraction13_1Guide3.x - semeSidePicche_donnaSize.x / 2.0F, fraction13_1Guide3.y - semeSidePicche_donnaSize.y / 2.0F,
                fraction13_1Guide3.x - semeSidePicche_donnaSize.x / 2.0F + semeSidePicche_donnaSize.x, fraction13_1Guide3.y - semeSidePicche_donnaSize.y / 2.0F + semeSidePicche_donnaSize.y);

        PointF valorePicche_donnaRiquadratoGuide1 = new PointF(fraction13_1Guide3.x, fraction13_1Guide3.y - semeSidePicche_donnaSize.y / 2.0F - fraction14_2);
        PointF valorePicche_donnaSize1 = new PointF(valorePicche_donnaSize.x * 2, valorePicche_donnaSize.x * 2);
        // Glyph box (-2.857, 0) to (37.143, 40) on a 100 by 150 card.
        RectF valorePicche_donnaRiquadrato = new RectF(valorePicche_donnaRiquadratoGuide1.x - valorePicche_donnaSize1.x / 2.0F, valorePicche_donnaRiquadratoGuide1.y - valorePicche_donnaSize1.y / 2.0F,
                valorePicche_donnaRiquadratoGuide1.x - valorePicche_donnaSize1.x / 2.0F + valorePicche_donnaSize1.x, valorePicche_donnaRiquadratoGuide1.y - valorePicche_donnaSize1.y / 2.0F + valorePicche_donnaSize1.y);

        float speroMagnaRadius = (new PointF(bounds.width(), bounds.height()).y) / (new PointF(bounds.width(), bounds.height()).x) * 6.0F;
        RectF esterno = CacheForPicche_donna.esternoRect;
        esterno.set(bounds.left, bounds.top, bounds.left + bounds.width(), bounds.top + bounds.height());
        Path esterno1 = CacheForPicche_donna.esternoPath;
        esterno1.reset();
        esterno1.addRoundRect(esterno, speroMagnaRadius, speroMagnaRadius, Path.Direction.CW);

        Paint paint_VCUO = CacheForPicche_donna.paint;
        paint_VCUO.reset();
        paint_VCUO.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint_VCUO.setStyle(Paint.Style.FILL);
        paint_VCUO.setColor(colorLegendaBianco);

        canvas.drawPath(esterno1, paint_VCUO);

        paint_VCUO.reset();
        paint_VCUO.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint_VCUO.setStrokeWidth(0.5f);
        paint_VCUO.setStrokeMiter(10);

        canvas.save();
        paint_VCUO.setStyle(Paint.Style.STROKE);
        paint_VCUO.setColor(colorLegendaGrigio);

        canvas.drawPath(esterno1, paint_VCUO);
        canvas.restore();

        RectF numeroSiglaRectangle = CacheForPicche_donna.valoreRect;
        numeroSiglaRectangle.set(valorePicche_donnaRiquadrato.left, valorePicche_donnaRiquadrato.top, valorePicche_donnaRiquadrato.left + valorePicche_donnaRiquadrato.width(), valorePicche_donnaRiquadrato.top + valorePicche_donnaRiquadrato.height());
        TextPaint rectStringPaint = CacheForPicche_donna.valoreTextPaint;
        rectStringPaint.reset();
        rectStringPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        rectStringPaint.setColor(Color.BLACK);
        rectStringPaint.setTypeface(CardsFont.INSTANCE.getFont());

        float textSize = valorePicche_donnaSize.x;
        rectStringPaint.setTextSize(textSize);

        PaintCodeStaticLayout stringStaticLayout = CacheForPicche_donna.valoreStaticLayout;
        // Layout for "Q" centred in the glyph box.
        StaticLayout rectStringLayout = stringStaticLayout.get((int) numeroSiglaRectangle.width(), Layout.Alignment.ALIGN_CENTER, "Q", rectStringPaint);

        canvas.save();
        canvas.clipRect(numeroSiglaRectangle);
        canvas.translate(numeroSiglaRectangle.left, numeroSiglaRectangle.top + (numeroSiglaRectangle.height() - rectStringLayout.getHeight()) / 2.0F);
        rectStringLayout.draw(canvas);
        canvas.restore();

        RectF picche_pDidegnoRect = CacheForPicche_donna.sideSemeRect;
        picche_pDidegnoRect.set(fraction13_1Guide3Riquadrato2.left, fraction13_1Guide3Riquadrato2.top, fraction13_1Guide3Riquadrato2.left + fraction13_1Guide3Riquadrato2.width(), fraction13_1Guide3Riquadrato2.top + fraction13_1Guide3Riquadrato2.height());

        /*piche*/
        canvas.save();
        // Here the cached slot picche_pDidegnoRect holds the side spade's absolute position, and
        // picche_pDidegnoRect2 holds its local target.
        canvas.clipRect(picche_pDidegnoRect);
        canvas.translate(picche_pDidegnoRect.left, picche_pDidegnoRect.top);
        RectF picche_pDidegnoRect2 = CacheForPicche_donna.sideSemeTargetRect;
        picche_pDidegnoRect2.set(0, 0, picche_pDidegnoRect.width(), picche_pDidegnoRect.height());
        drawPicche(canvas, picche_pDidegnoRect2, ResizingBehavior.Stretch);
        canvas.restore();

        // The queen drawable, sized from the canvas dimensions; see drawDonnaDrawable.
        drawDonnaDrawable(canvas);

        Path rectanglePath2 = CacheForPicche_donna.rectanglePath;
        RectF numeroCasella = CacheForPicche_donna.rectangleRect;
        numeroCasella.set(3.0F, 3.0F, 8.0F, 8.0F);

        rectanglePath2.reset();
        rectanglePath2.addRoundRect(numeroCasella, 5.12F, 5.12F, Path.Direction.CW);
        paint_VCUO.reset();
        paint_VCUO.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint_VCUO.setStyle(Paint.Style.FILL);
        paint_VCUO.setColor(fillFlagColor);
        // The flag is painted last, above the queen drawable.
        canvas.drawPath(rectanglePath2, paint_VCUO);
    }

    /**
     * Draws the king of spades: frame, glyph "K", side spade, king drawable, turn flag. The layout
     * is identical to the jack's and queen's.
     */
    public static void drawPicche_re(Canvas canvas, Context context, RectF bounds, boolean calataDalGiocatoreNelTurnoCorrente) {
        int colorLegendaBianco = Color.argb(255, 255, 255, 255);
        // Fully transparent flag colour, since its alpha is 0.
        int colorLegendaGiallo = Color.argb(0, 255, 247, 0);
        int colorLegendaBlu = Color.argb(255, 80, 96, 201);
        int colorLegendaGrigio = Color.argb(255, 167, 167, 167);
        int fillFlagColor;
        if (calataDalGiocatoreNelTurnoCorrente) {
            fillFlagColor = colorLegendaBlu;
        } else {
            fillFlagColor = colorLegendaGiallo;
        }

        // Corner radius, computed first here: 9 for 100 by 150.
        float speroMagnaRadius = (new PointF(bounds.width(), bounds.height()).y) / (new PointF(bounds.width(), bounds.height()).x) * 6.0F;
        PointF semeSidePicche_reSize = new PointF(new PointF(bounds.width(), bounds.height()).x / 3.5F, new PointF(bounds.width(), bounds.height()).x / 3.5F);
        float fraction14_2 = (new PointF(bounds.width(), bounds.height()).y) / 11.0F;

        PointF valorePicche_reGuide1 = new PointF(bounds.width(), bounds.height());

        PointF valorePicche_reSize = new PointF(valorePicche_reGuide1.x / 5, valorePicche_reGuide1.y / 5);

        // Side spade centre, (17.143, 47.922) on a 100 by 150 card.
        PointF fraction13_1Guide3 = new PointF(semeSidePicche_reSize.x / 10.0F + semeSidePicche_reSize.x / 2.0F, valorePicche_reSize.x + fraction14_2 + semeSidePicche_reSize.y / 2.0F);
        RectF fraction13_1Guide3Riquadrato2 = new RectF(fraction13_1Guide3.x - semeSidePicche_reSize.x / 2.0F, fraction13_1Guide3.y - semeSidePicche_reSize.y / 2.0F,
                fraction13_1Guide3.x - semeSidePicche_reSize.x / 2.0F + semeSidePicche_reSize.x, fraction13_1Guide3.y - semeSidePicche_reSize.y / 2.0F + semeSidePicche_reSize.y);
        PointF valorePicche_reRiquadratoGuide1 = new PointF(fraction13_1Guide3.x, fraction13_1Guide3.y - semeSidePicche_reSize.y / 2.0F - fraction14_2);
        PointF valorePicche_reSize1 = new PointF(valorePicche_reSize.x * 2, valorePicche_reSize.x * 2);
        // Glyph box of side 40, centred on (17.143, 20).
        RectF valorePicche_reRiquadrato = new RectF(valorePicche_reRiquadratoGuide1.x - valorePicche_reSize1.x / 2.0F, valorePicche_reRiquadratoGuide1.y - valorePicche_reSize1.y / 2.0F,
                valorePicche_reRiquadratoGuide1.x - valorePicche_reSize1.x / 2.0F + valorePicche_reSize1.x, valorePicche_reRiquadratoGuide1.y - valorePicche_reSize1.y / 2.0F + valorePicche_reSize1.y);
        RectF esterno = CacheForPicche_re.esternoRect;
        esterno.set(bounds.left, bounds.top, bounds.left + bounds.width(), bounds.top + bounds.height());
        Path esterno1 = CacheForPicche_re.esternoPath;
        esterno1.reset();
        esterno1.addRoundRect(esterno, speroMagnaRadius, speroMagnaRadius, Path.Direction.CW);

        Paint paint_VCUO = CacheForPicche_re.paint;
        paint_VCUO.reset();
        paint_VCUO.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint_VCUO.setStyle(Paint.Style.FILL);
        paint_VCUO.setColor(colorLegendaBianco);

        canvas.drawPath(esterno1, paint_VCUO);

        paint_VCUO.reset();
        paint_VCUO.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint_VCUO.setStrokeWidth(0.5f);
        paint_VCUO.setStrokeMiter(10);

        canvas.save();
        paint_VCUO.setStyle(Paint.Style.STROKE);
        paint_VCUO.setColor(colorLegendaGrigio);

        canvas.drawPath(esterno1, paint_VCUO);
        canvas.restore();

        RectF numeroSiglaRectangle = CacheForPicche_re.valoreRect;
        numeroSiglaRectangle.set(valorePicche_reRiquadrato.left, valorePicche_reRiquadrato.top, valorePicche_reRiquadrato.left + valorePicche_reRiquadrato.width(), valorePicche_reRiquadrato.top + valorePicche_reRiquadrato.height());

        TextPaint rectStringPaint = CacheForPicche_re.valoreTextPaint;
        rectStringPaint.reset();
        rectStringPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        rectStringPaint.setColor(Color.BLACK);
        rectStringPaint.setTypeface(CardsFont.INSTANCE.getFont());

        float textSize = valorePicche_reSize.x;
        rectStringPaint.setTextSize(textSize);

        PaintCodeStaticLayout stringStaticLayout = CacheForPicche_re.valoreStaticLayout;
        // Layout for "K" inside the glyph box.
        StaticLayout rectStringLayout = stringStaticLayout.get((int) numeroSiglaRectangle.width(), Layout.Alignment.ALIGN_CENTER, "K", rectStringPaint);

        canvas.save();
        canvas.clipRect(numeroSiglaRectangle);
        canvas.translate(numeroSiglaRectangle.left, numeroSiglaRectangle.top + (numeroSiglaRectangle.height() - rectStringLayout.getHeight()) / 2.0F);
        rectStringLayout.draw(canvas);
        canvas.restore();

        RectF rettangoloDeterminante2Rect = CacheForPicche_re.sideSemeRect;
        rettangoloDeterminante2Rect.set(fraction13_1Guide3Riquadrato2.left, fraction13_1Guide3Riquadrato2.top, fraction13_1Guide3Riquadrato2.left + fraction13_1Guide3Riquadrato2.width(), fraction13_1Guide3Riquadrato2.top + fraction13_1Guide3Riquadrato2.height());

        /*icone*/
        canvas.save();
        canvas.clipRect(rettangoloDeterminante2Rect);
        canvas.translate(rettangoloDeterminante2Rect.left, rettangoloDeterminante2Rect.top);
        RectF picche_reDidegnoRect = CacheForPicche_re.sideSemeTargetRect;
        picche_reDidegnoRect.set(0, 0, rettangoloDeterminante2Rect.width(), rettangoloDeterminante2Rect.height());

        // Qualified with FrenchCards, but this class declares no drawPicche of its own, so it
        // reaches the same inherited method as the unqualified calls elsewhere.
        FrenchCards.drawPicche(canvas, picche_reDidegnoRect, ResizingBehavior.Stretch);
        canvas.restore();

        // The king drawable is drawn after the side spade and before the flag.
        drawReDrawable(canvas);

        Path rectanglePath2 = CacheForPicche_re.rectanglePath;
        RectF numeroCasella = CacheForPicche_re.rectangleRect;
        numeroCasella.set(3.0F, 3.0F, 8.0F, 8.0F);

        rectanglePath2.reset();
        rectanglePath2.addRoundRect(numeroCasella, 5.12F, 5.12F, Path.Direction.CW);

        paint_VCUO.reset();
        paint_VCUO.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint_VCUO.setStyle(Paint.Style.FILL);
        paint_VCUO.setColor(fillFlagColor);
        // Last step: the turn flag square at (3, 3) to (8, 8).
        canvas.drawPath(rectanglePath2, paint_VCUO);
    }

    /**
     * Loads the jack drawable through the application's resources on every call, with no theme,
     * and fits it to the bottom of the whole canvas. Because it reads canvas.getWidth and
     * getHeight, the rectangle depends on the canvas's full size, not on the card bounds or any
     * translation or clip.
     */
    public static void drawFanteDrawable(Canvas canvas) {
        Drawable fanteDrawable = App.Companion.getResources().getDrawable(R.drawable.picche_fante, null);
        int canvasWidth = canvas.getWidth();
        int canvasHeight = canvas.getHeight();
        // The drawable's height is the canvas width minus 6. For a 100 by 150 canvas that is 94.
        int drawableSide = canvasWidth - 6;
        // The top edge is the canvas height minus that height, so the drawable's bottom touches
        // the canvas bottom: 150 - 94 = 56.
        int pointTop = canvasHeight - drawableSide;
        // Insets 8 on each side: for 100 by 150 the rectangle is (8, 56, 92, 150), 84 wide and 94
        // tall, so the drawable is fitted to a box that is not square.
        fanteDrawable.setBounds(8, pointTop, canvasWidth - 8, drawableSide + pointTop);
        fanteDrawable.draw(canvas);
    }

    /**
     * Same placement rules as drawFanteDrawable, but with the queen resource: height canvas width
     * minus 6, bottom on the canvas bottom, 8 inset left and right.
     */
    public static void drawDonnaDrawable(Canvas canvas) {
        Drawable donnaDrawable = App.Companion.getResources().getDrawable(R.drawable.picche_donna, null);
        int canvasWidth = canvas.getWidth();
        int canvasHeight = canvas.getHeight();
        int drawableSide = canvasWidth - 6;
        // For a 100 by 150 canvas the top is 150 - 94 = 56, giving bounds (8, 56, 92, 150).
        int pointTop = canvasHeight - drawableSide;
        donnaDrawable.setBounds(8, pointTop, canvasWidth - 8, drawableSide + pointTop);
        donnaDrawable.draw(canvas);
    }

    /**
     * Same placement rules as the jack and queen, for the king resource, loaded again on every
     * call.
     */
    public static void drawReDrawable(Canvas canvas) {
        Drawable reDrawable = App.Companion.getResources().getDrawable(R.drawable.picche_re, null);
        int canvasWidth = canvas.getWidth();
        int canvasHeight = canvas.getHeight();
        int drawableSide = canvasWidth - 6;
        int pointTop = canvasHeight - drawableSide;
        // The rectangle ends at drawableSide + pointTop, which always equals the canvas height, so
        // the image sits flush with the canvas bottom.
        reDrawable.setBounds(8, pointTop, canvasWidth - 8, drawableSide + pointTop);
        reDrawable.draw(canvas);
    }


    /**
     * Reusable drawing objects for drawPicche_re only. Being static, they are shared by every call
     * of that method and overwritten each time, so values from one call hold only until the next
     * call.
     */
    private static class CacheForPicche_re {

        /**
         * Single Paint reused, after a reset each time, for the white fill, the grey outline and
         * the flag.
         */
        private static Paint paint = new Paint();
        private static RectF esternoRect = new RectF();

        private static Path esternoPath = new Path();

        private static RectF valoreRect = new RectF();
        private static TextPaint valoreTextPaint = new TextPaint();
        /**
         * Helper that supplies the StaticLayout for the "K" glyph from the box width, alignment,
         * text and TextPaint.
         */
        private static PaintCodeStaticLayout valoreStaticLayout = new PaintCodeStaticLayout();

        private static RectF sideSemeRect = new RectF();
        private static RectF sideSemeTargetRect = new RectF();

        private static RectF rectangleRect = new RectF();

        private static Path rectanglePath = new Path();
    }


    /**
     * Reusable drawing objects for drawPicche_fante: card frame, glyph, side spade and flag. The
     * drawable needs no cached object because drawFanteDrawable loads it on each call.
     */
    private static class CacheForPicche_fante {

        private static Paint paint = new Paint();
        private static RectF esternoRect = new RectF();

        private static Path esternoPath = new Path();

        private static RectF valoreRect = new RectF();
        private static TextPaint valoreTextPaint = new TextPaint();
        private static PaintCodeStaticLayout valoreStaticLayout = new PaintCodeStaticLayout();

        private static RectF sideSemeRect = new RectF();
        private static RectF sideSemeTargetRect = new RectF();

        private static RectF rectangleRect = new RectF();

        private static Path rectanglePath = new Path();
    }


    /**
     * Reusable drawing objects for drawPicche_donna. The side spade slot and its local target are
     * sideSemeRect and sideSemeTargetRect.
     */
    private static class CacheForPicche_donna {

        private static Paint paint = new Paint();
        private static RectF esternoRect = new RectF();

        private static Path esternoPath = new Path();

        private static RectF valoreRect = new RectF();
        private static TextPaint valoreTextPaint = new TextPaint();
        private static PaintCodeStaticLayout valoreStaticLayout = new PaintCodeStaticLayout();

        private static RectF sideSemeRect = new RectF();
        private static RectF sideSemeTargetRect = new RectF();

        private static RectF rectangleRect = new RectF();

        private static Path rectanglePath = new Path();
    }


    /**
     * Reusable drawing objects for drawPicche_A. Besides the common frame, glyph, side spade and
     * flag fields, it holds the rectangle pair for the single large central spade.
     */
    private static class CacheForPicche_A {

        private static Paint paint = new Paint();
        private static RectF esternoRect = new RectF();

        private static Path esternoPath = new Path();

        private static RectF valoreRect = new RectF();
        private static TextPaint valoreTextPaint = new TextPaint();
        private static PaintCodeStaticLayout valoreStaticLayout = new PaintCodeStaticLayout();

        private static RectF sideSemeRect = new RectF();
        private static RectF sideSemeTargetRect = new RectF();

        /**
         * Absolute rectangle of the large ace spade, about 66 by 66 on a 100-wide card.
         */
        private static RectF semoneRect = new RectF();
        /**
         * Local target for the large ace spade: same size as semoneRect, anchored at (0, 0) after
         * the canvas is translated.
         */
        private static RectF semoneTargetRect = new RectF();

        private static RectF rectangleRect = new RectF();

        private static Path rectanglePath = new Path();
    }

    /**
     * Reusable drawing objects for drawPicche_9. Besides the side spade, it has nine pip rectangle
     * pairs; each Rect field holds an absolute slot and its TargetRect holds the same size at the
     * local origin.
     */
    private static class CacheForPicche_9 {

        private static Paint paint = new Paint();
        private static RectF esternoRect = new RectF();

        private static Path esternoPath = new Path();

        private static RectF valoreRect = new RectF();
        private static TextPaint valoreTextPaint = new TextPaint();
        private static PaintCodeStaticLayout valoreStaticLayout = new PaintCodeStaticLayout();

        private static RectF sideSemeRect = new RectF();

        private static RectF sideSemeTargetRect = new RectF();

        private static RectF topSemeRect = new RectF();

        private static RectF topSemeTargetRect = new RectF();

        private static RectF bottomSemeRect = new RectF();

        private static RectF bottomSemeTargetRect = new RectF();

        private static RectF centralSemeRect = new RectF();

        private static RectF centralSemeTargetRect = new RectF();

        private static RectF bottomSeme2Rect = new RectF();

        private static RectF bottomSeme2TargetRect = new RectF();

        private static RectF bottomSeme3Rect = new RectF();

        private static RectF bottomSeme3TargetRect = new RectF();

        private static RectF bottomSeme4Rect = new RectF();

        private static RectF bottomSeme4TargetRect = new RectF();

        private static RectF bottomSeme5Rect = new RectF();

        private static RectF bottomSeme5TargetRect = new RectF();

        private static RectF bottomSeme6Rect = new RectF();

        private static RectF bottomSeme6TargetRect = new RectF();
        /**
         * bottomSeme7 in the nine holds the right pip on the third row.
         */
        private static RectF bottomSeme7Rect = new RectF();

        private static RectF bottomSeme7TargetRect = new RectF();

        private static RectF rectangleRect = new RectF();

        private static Path rectanglePath = new Path();
    }

    /**
     * Reusable drawing objects for drawPicche_8: frame, glyph, side spade, flag and eight pip
     * rectangle pairs whose names do not follow pip positions.
     */
    private static class CacheForPicche_8 {

        private static Paint paint = new Paint();
        private static RectF esternoRect = new RectF();

        private static Path esternoPath = new Path();

        private static RectF valoreRect = new RectF();
        private static TextPaint valoreTextPaint = new TextPaint();


        private static PaintCodeStaticLayout valoreStaticLayout = new PaintCodeStaticLayout();

        private static RectF sideSemeRect = new RectF();
        private static RectF sideSemeTargetRect = new RectF();

        private static RectF topSemeRect = new RectF();

        private static RectF topSemeTargetRect = new RectF();

        private static RectF bottomSemeRect = new RectF();

        private static RectF bottomSemeTargetRect = new RectF();
        private static RectF centralSemeRect = new RectF();

        private static RectF centralSemeTargetRect = new RectF();

        private static RectF bottomSeme2Rect = new RectF();

        private static RectF bottomSeme2TargetRect = new RectF();

        private static RectF bottomSeme3Rect = new RectF();

        private static RectF bottomSeme3TargetRect = new RectF();

        private static RectF bottomSeme4Rect = new RectF();

        private static RectF bottomSeme4TargetRect = new RectF();
        private static RectF bottomSeme5Rect = new RectF();

        private static RectF bottomSeme5TargetRect = new RectF();

        private static RectF bottomSeme6Rect = new RectF();

        private static RectF bottomSeme6TargetRect = new RectF();

        private static RectF rectangleRect = new RectF();

        private static Path rectanglePath = new Path();
    }

    /**
     * Reusable drawing objects for drawPicche_7: seven pip rectangle pairs, of which bottomSeme5
     * holds the single middle-column pip.
     */
    private static class CacheForPicche_7 {

        private static Paint paint = new Paint();
        private static RectF esternoRect = new RectF();

        private static Path esternoPath = new Path();

        private static RectF valoreRect = new RectF();
        private static TextPaint valoreTextPaint = new TextPaint();


        private static PaintCodeStaticLayout valoreStaticLayout = new PaintCodeStaticLayout();

        private static RectF sideSemeRect = new RectF();

        private static RectF sideSemeTargetRect = new RectF();

        private static RectF topSemeRect = new RectF();

        private static RectF topSemeTargetRect = new RectF();

        private static RectF bottomSemeRect = new RectF();

        private static RectF bottomSemeTargetRect = new RectF();

        private static RectF centralSemeRect = new RectF();

        private static RectF centralSemeTargetRect = new RectF();

        private static RectF bottomSeme2Rect = new RectF();

        private static RectF bottomSeme2TargetRect = new RectF();

        private static RectF bottomSeme3Rect = new RectF();

        private static RectF bottomSeme3TargetRect = new RectF();

        private static RectF bottomSeme4Rect = new RectF();

        private static RectF bottomSeme4TargetRect = new RectF();

        private static RectF bottomSeme5Rect = new RectF();

        private static RectF bottomSeme5TargetRect = new RectF();

        private static RectF rectangleRect = new RectF();

        private static Path rectanglePath = new Path();
    }

    /**
     * Reusable drawing objects for drawPicche_6: six pip rectangle pairs, three per outer column.
     */
    private static class CacheForPicche_6 {

        private static Paint paint = new Paint();
        private static RectF esternoRect = new RectF();

        private static Path esternoPath = new Path();

        private static RectF valoreRect = new RectF();
        private static TextPaint valoreTextPaint = new TextPaint();
        private static PaintCodeStaticLayout valoreStaticLayout = new PaintCodeStaticLayout();

        private static RectF sideSemeRect = new RectF();

        private static RectF sideSemeTargetRect = new RectF();

        private static RectF topSemeRect = new RectF();

        private static RectF topSemeTargetRect = new RectF();

        private static RectF bottomSemeRect = new RectF();

        private static RectF bottomSemeTargetRect = new RectF();

        private static RectF centralSemeRect = new RectF();
        private static RectF centralSemeTargetRect = new RectF();

        private static RectF bottomSeme2Rect = new RectF();

        private static RectF bottomSeme2TargetRect = new RectF();

        private static RectF bottomSeme3Rect = new RectF();

        private static RectF bottomSeme3TargetRect = new RectF();

        private static RectF bottomSeme4Rect = new RectF();

        private static RectF bottomSeme4TargetRect = new RectF();

        private static RectF rectangleRect = new RectF();

        private static Path rectanglePath = new Path();
    }

    /**
     * Reusable drawing objects for drawPicche_5: five pip rectangle pairs, with bottomSeme3
     * holding the centre pip.
     */
    private static class CacheForPicche_5 {

        private static Paint paint = new Paint();
        private static RectF esternoRect = new RectF();
        private static Path esternoPath = new Path();
        private static RectF valoreRect = new RectF();
        private static TextPaint valoreTextPaint = new TextPaint();
        private static PaintCodeStaticLayout valoreStaticLayout = new PaintCodeStaticLayout();


        private static RectF sideSemeRect = new RectF();
        private static RectF sideSemeTargetRect = new RectF();

        private static RectF topSemeRect = new RectF();
        private static RectF topSemeTargetRect = new RectF();
        private static RectF bottomSemeRect = new RectF();
        private static RectF bottomSemeTargetRect = new RectF();
        private static RectF centralSemeRect = new RectF();
        private static RectF centralSemeTargetRect = new RectF();

        private static RectF bottomSeme2Rect = new RectF();
        private static RectF bottomSeme2TargetRect = new RectF();
        private static RectF bottomSeme3Rect = new RectF();
        private static RectF bottomSeme3TargetRect = new RectF();
        private static RectF rectangleRect = new RectF();
        private static Path rectanglePath = new Path();
    }

    /**
     * Reusable drawing objects for drawPicche_4: four corner pip rectangle pairs.
     */
    private static class CacheForPicche_4 {

        private static Paint paint = new Paint();
        private static RectF esternoRect = new RectF();
        private static Path esternoPath = new Path();
        private static RectF valoreRect = new RectF();
        private static TextPaint valoreTextPaint = new TextPaint();

        private static PaintCodeStaticLayout valoreStaticLayout = new PaintCodeStaticLayout();

        private static RectF sideSemeRect = new RectF();
        private static RectF sideSemeTargetRect = new RectF();

        private static RectF topSemeRect = new RectF();
        private static RectF topSemeTargetRect = new RectF();

        private static RectF bottomSemeRect = new RectF();
        private static RectF bottomSemeTargetRect = new RectF();

        private static RectF centralSemeRect = new RectF();
        private static RectF centralSemeTargetRect = new RectF();

        private static RectF bottomSeme2Rect = new RectF();
        private static RectF bottomSeme2TargetRect = new RectF();

        private static RectF rectangleRect = new RectF();
        private static Path rectanglePath = new Path();
    }

    /**
     * Reusable drawing objects for drawPicche_3: top, bottom and central pip rectangle pairs, all
     * in the middle column.
     */
    private static class CacheForPicche_3 {

        private static Paint paint = new Paint();
        private static RectF esternoRect = new RectF();
        private static Path esternoPath = new Path();

        private static RectF valoreRect = new RectF();
        private static TextPaint valoreTextPaint = new TextPaint();

        private static PaintCodeStaticLayout valoreStaticLayout = new PaintCodeStaticLayout();

        private static RectF sideSemeRect = new RectF();
        private static RectF sideSemeTargetRect = new RectF();

        private static RectF topSemeRect = new RectF();
        private static RectF topSemeTargetRect = new RectF();

        private static RectF bottomSemeRect = new RectF();
        private static RectF bottomSemeTargetRect = new RectF();

        private static RectF centralSemeRect = new RectF();
        private static RectF centralSemeTargetRect = new RectF();

        private static RectF rectangleRect = new RectF();
        private static Path rectanglePath = new Path();
    }

    /**
     * Reusable drawing objects for drawPicche_2: two pip pairs plus one rectangle pair per suit
     * marker. Every marker pair receives the same geometry on each call.
     */
    private static class CacheForPicche_2 {
        private static Paint paint = new Paint();
        private static RectF esternoRect = new RectF();
        private static Path esternoPath = new Path();

        private static RectF valoreRect = new RectF();
        private static TextPaint valoreTextPaint = new TextPaint();

        private static PaintCodeStaticLayout valoreStaticLayout = new PaintCodeStaticLayout();

        private static RectF sideSemeRect = new RectF();
        private static RectF sideSemeTargetRect = new RectF();

        private static RectF topSemeRect = new RectF();
        private static RectF topSemeTargetRect = new RectF();

        private static RectF bottomSemeRect = new RectF();
        private static RectF bottomSemeTargetRect = new RectF();


        private static RectF rectangleRect = new RectF();
        private static Path rectanglePath = new Path();

        /**
         * F, P, Q and C pairs serve the clubs, spades, diamonds and hearts markers respectively,
         * matching the drawFiori, drawPicche, drawQuadri and drawCuori calls that use them.
         */
        private static RectF assignedSemeFRect = new RectF();
        private static RectF assignedSemeFTargetRect = new RectF();
        private static RectF assignedSemePRect = new RectF();
        private static RectF assignedSemePTargetRect = new RectF();
        private static RectF assignedSemeQRect = new RectF();
        private static RectF assignedSemeQTargetRect = new RectF();
        private static RectF assignedSemeCRect = new RectF();
        private static RectF assignedSemeCTargetRect = new RectF();
    }

    /**
     * Reusable drawing objects for drawPicche_10: ten pip rectangle pairs, with bottomSeme5 and
     * bottomSeme8 holding the two middle-column pips.
     */
    private static class CacheForPicche_10 {
        private static Paint paint = new Paint();
        private static RectF esternoRect = new RectF();
        private static Path esternoPath = new Path();
        private static RectF valoreRect = new RectF();
        private static TextPaint valoreTextPaint = new TextPaint();

        private static PaintCodeStaticLayout valoreStaticLayout = new PaintCodeStaticLayout();

        private static RectF sideSemeRect = new RectF();
        private static RectF sideSemeTargetRect = new RectF();

        private static RectF topSemeRect = new RectF();
        private static RectF topSemeTargetRect = new RectF();

        private static RectF bottomSemeRect = new RectF();
        private static RectF bottomSemeTargetRect = new RectF();


        private static RectF centralSemeRect = new RectF();
        private static RectF centralSemeTargetRect = new RectF();

        private static RectF bottomSeme2Rect = new RectF();
        private static RectF bottomSeme2TargetRect = new RectF();
        private static RectF bottomSeme3Rect = new RectF();
        private static RectF bottomSeme3TargetRect = new RectF();

        private static RectF bottomSeme4Rect = new RectF();
        private static RectF bottomSeme4TargetRect = new RectF();


        private static RectF bottomSeme5Rect = new RectF();
        private static RectF bottomSeme5TargetRect = new RectF();

        private static RectF bottomSeme6Rect = new RectF();
        private static RectF bottomSeme6TargetRect = new RectF();

        private static RectF bottomSeme7Rect = new RectF();
        private static RectF bottomSeme7TargetRect = new RectF();

        /**
         * bottomSeme8 holds the lower centre pip, the last pip the ten draws.
         */
        private static RectF bottomSeme8Rect = new RectF();
        private static RectF bottomSeme8TargetRect = new RectF();

        private static RectF rectangleRect = new RectF();
        private static Path rectanglePath = new Path();
    }
}
