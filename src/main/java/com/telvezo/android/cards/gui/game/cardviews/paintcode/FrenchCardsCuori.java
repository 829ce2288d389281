/*
 * Draws the cards of the Cuori suit onto an Android Canvas, one static method per card (index
 * texts A, 2 to 10, J, Q, K). Each method is paired with a private holder of static Paint, Path,
 * RectF and layout objects that it resets and refills on every call. Every method derives its
 * sizes from targetFrame's width and height and paints in a fixed order: white rounded face, gray
 * border, red index text, a suit symbol below it, the card's pips or picture, and finally a small
 * corner marker. Suit shapes come from FrenchCards helpers drawn into clipped, translated slots.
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
 * Inherits from FrenchCards. Every suit shape on these cards comes from FrenchCards.drawCuori,
 * drawFiori, drawPicche or drawQuadri, and those calls receive only a canvas, a target rectangle
 * and a resizing mode, so all placement and sizing is worked out in the methods below.
 */
public class FrenchCardsCuori extends FrenchCards {

    /**
     * Static objects reused by every drawCuori_2 call, so drawing allocates none of them. Each
     * field is set or reset before it is read, so nothing from one call leaks into the next. A
     * call must finish before another drawCuori_2 call starts, since both would write these same
     * objects.
     */
    private static class CacheForCuori_2 {
        /**
         * Single Paint reused for the card fill, the border stroke and the marker; each of those
         * uses begins with reset().
         */
        private static Paint paint = new Paint();
        /**
         * Card bounds, refreshed from targetFrame on each call before the outline path is built
         * from them.
         */
        private static RectF esternoRect = new RectF();
        /**
         * Rounded outline of the card, cleared with reset() and rebuilt on each call.
         */
        private static Path esternoPath = new Path();
        /**
         * Index box, used both as the clip for the text and as the point the canvas is translated
         * to.
         */
        private static RectF valoreRect = new RectF();
        /**
         * Text paint for the index, reset and reconfigured from scratch before each use.
         */
        private static TextPaint valoreTextPaint = new TextPaint();
        /**
         * Its get() supplies the StaticLayout that renders "2" at the index box width.
         */
        private static PaintCodeStaticLayout valoreStaticLayout = new PaintCodeStaticLayout();
        /**
         * Side symbol slot in card coordinates; the next field is the same size placed at the
         * origin, for use after the canvas is translated.
         */
        private static RectF sideSemeRect = new RectF();
        private static RectF sideSemeTargetRect = new RectF();
        /**
         * Top pip slot and its origin-based twin.
         */
        private static RectF topSemeRect = new RectF();
        private static RectF topSemeTargetRect = new RectF();
        /**
         * Bottom pip slot and its origin-based twin.
         */
        private static RectF bottomSemeRect = new RectF();
        private static RectF bottomSemeTargetRect = new RectF();
        /**
         * Marker bounds, reset to the fixed 3 to 8 square on every call.
         */
        private static RectF rectangleRect = new RectF();
        /**
         * Marker outline, cleared before the round rect is added.
         */
        private static Path rectanglePath = new Path();
        /**
         * Fiori assigned-symbol slot pair. The Picche, Quadri and Cuori pairs below are set to the
         * very same rectangle when their flags are true; only the field that holds it differs.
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
     * Draws the 2 card into targetFrame: index "2" and a suit symbol at top left, two pips in the
     * centre column of the pip area, the corner marker, then one symbol per true assigned-suit
     * flag in a shared slot near the bottom left. All sizes scale with targetFrame's width and
     * height, so a frame twice as wide doubles every pip and the index text.
     */
    public static void drawCuori_2(Canvas canvas, final Context context, RectF targetFrame, final boolean calataDalGiocatoreNelTurnoCorrente,
                                      final boolean assignedSemeFiori, final boolean assignedSemePicche, final boolean assignedSemeCuori, final boolean assignedSemeQuadri) {
        // Shared Paint from the holder; whatever state the previous call left is discarded, since
        // each of its three uses below begins with reset().
        final Paint paint = CacheForCuori_2.paint;
        // Opaque marker colour (alpha 255), chosen only when calataDalGiocatoreNelTurnoCorrente is
        // true.
        final int myColor = Color.argb(255, 80, 96, 201);
        // Colour of the stroke that outlines the card.
        final int gray = Color.argb(255, 167, 167, 167);
        // Face colour used by the first fill of the outline.
        final int white = Color.argb(255, 255, 255, 255);
        // Alpha 0: filling with this colour under the default blending leaves the pixels
        // underneath unchanged, whatever its RGB part holds.
        final int trasparentColor = Color.argb(0, 255, 247, 0);
        // One fiftieth of the width, 2 for a 100-wide frame; it becomes the gap between the side
        // symbol's box and the start of the pip columns.
        final float newDimension = new PointF(targetFrame.width(), targetFrame.height()).x / 50;
        // Corner radius of the card outline, height divided by width times 6: a 100 by 150 frame
        // gives 150 / 100 * 6 = 9. A zero width makes this float division yield infinity or NaN
        // rather than throw.
        final float newProportion = (new PointF(targetFrame.width(), targetFrame.height()).y / new PointF(targetFrame.width(), targetFrame.height()).x) * 6;
        // Marker fill: myColor when the flag is true, otherwise the alpha-0 colour. The marker is
        // drawn on every call either way; only whether it shows changes.
        final int rectangleFillColor = calataDalGiocatoreNelTurnoCorrente ? myColor : trasparentColor;
        // Area interna della carta al 93%
        final RectF rettangoloGiocatoreCorrenteFrame = new RectF(targetFrame.left + (new PointF(targetFrame.width(), targetFrame.height()).x - new PointF(targetFrame.width(), targetFrame.height()).x * 0.93f) / 2, targetFrame.top + (new PointF(targetFrame.width(), targetFrame.height()).y - new PointF(targetFrame.width(), targetFrame.height()).y * 0.93f) / 2, targetFrame.left + (new PointF(targetFrame.width(), targetFrame.height()).x - new PointF(targetFrame.width(), targetFrame.height()).x * 0.93f) / 2 + new PointF(targetFrame.width(), targetFrame.height()).x * 0.93f, targetFrame.top + (new PointF(targetFrame.width(), targetFrame.height()).y - new PointF(targetFrame.width(), targetFrame.height()).y * 0.93f) / 2 + new PointF(targetFrame.width(), targetFrame.height()).y * 0.93f);
        // Index text size, a fifth of the width: 20 at width 100. The same value also pushes the
        // side symbol down, so text and symbol stay in proportion.
        final float valoreTextSize = new PointF(targetFrame.width(), targetFrame.height()).x / 5;
        // Index box is twice the text size in both directions, 40 by 40 at width 100, leaving room
        // for the text to be centred vertically later.
        final PointF valoreFrameSize = new PointF(valoreTextSize * 2, valoreTextSize * 2);
        // Side symbol box edge, width / 3.5, about 28.57 at width 100. Both x and y come from the
        // width, so the box stays square however tall the frame is.
        final PointF simboloCentraleFrame = new PointF(new PointF(targetFrame.width(), targetFrame.height()).x / 3.5f, new PointF(targetFrame.width(), targetFrame.height()).x / 3.5f);  // Dimensioni simbolo centrale
        // Assigned-suit symbol edge, the side symbol shrunk by a factor of 1.3: 28.57 / 1.3 ≈
        // 21.98 at width 100.
        final PointF simboloSemeAssegnato = new PointF(simboloCentraleFrame.x / 1.3f, simboloCentraleFrame.y / 1.3f);
        // Size Frame Semi
        final PointF simboliAngoliSuperioriFrame = new PointF(new PointF(targetFrame.width(), targetFrame.height()).x / 5.3f, new PointF(targetFrame.width(), targetFrame.height()).x / 5.3f);
        // Pip boxes from the line above are squares of width / 5.3, about 18.87 at width 100. The
        // top row's centre is half a pip plus a pip divided by 1.3: 9.43 + 14.51 = 23.95, which
        // depends on width only.
        final float offsetYSuperiore = simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y / 1.3f;
        // Bottom row centre sits one full pip edge above the bottom: 150 - 9.43 - 9.43 = 131.13
        // for a 100 by 150 frame, so the bottom pip box ends at y = 140.57.
        final float offsetYInferiore = new PointF(targetFrame.width(), targetFrame.height()).y - simboliAngoliSuperioriFrame.y / 2 - simboliAngoliSuperioriFrame.y / 2;
        // Vertical gap of one eleventh of the height, 150 / 11 ≈ 13.64, placed between the index
        // text and the side symbol.
        final float offsetYSymbolContainer = new PointF(targetFrame.width(), targetFrame.height()).y / 11.0f;
        // Side symbol centre. x is a tenth of the box plus half of it, 2.86 + 14.29 = 17.14; y
        // stacks text size, gap and half the box, 20 + 13.64 + 14.29 = 47.92, all at 100 by 150.
        final PointF posizioneCentroSimbolo = new PointF(simboloCentraleFrame.x / 10.0f + simboloCentraleFrame.x / 2, valoreTextSize + offsetYSymbolContainer + simboloCentraleFrame.y / 2);
        // Index centre shares the symbol's x. Subtracting half the symbol box and the gap from the
        // symbol's y leaves exactly valoreTextSize: 47.92 - 14.29 - 13.64 = 20.
        final PointF posizioneCentroValore = new PointF(posizioneCentroSimbolo.x, posizioneCentroSimbolo.y - simboloCentraleFrame.y / 2 - offsetYSymbolContainer);
        // Index box centred on (17.14, 20) with edge 40: left -2.86, top 0, right 37.14, bottom
        // 40, so the box begins just left of x = 0.
        final RectF valoreFrame = new RectF(posizioneCentroValore.x - valoreFrameSize.x / 2, posizioneCentroValore.y - valoreFrameSize.y / 2, posizioneCentroValore.x - valoreFrameSize.x / 2 + valoreFrameSize.x, posizioneCentroValore.y - valoreFrameSize.y / 2 + valoreFrameSize.y);
        // Only this box's left edge (2.86) and width (28.57) are read, together with the 93% frame
        // above (3.5, 5.25 to 96.5, 144.75 at 100 by 150). The assigned-suit slot built next is
        // centred on this box's middle, 17.14, spanning x 6.15 to 28.13. Its top is the 93%
        // frame's bottom minus 5, minus 4, minus half this width: 144.75 - 9 - 14.29 = 121.46, and
        // it reaches down to 143.44.
        final RectF cuori_2_dx_Frame = new RectF(posizioneCentroSimbolo.x - simboloCentraleFrame.x / 2, posizioneCentroSimbolo.x - simboloCentraleFrame.y / 3, posizioneCentroSimbolo.x - simboloCentraleFrame.x / 2 + simboloCentraleFrame.x, posizioneCentroSimbolo.x - simboloCentraleFrame.y / 3 + simboloCentraleFrame.y);
        // Posizione del seme assegnato, in basso a sinistra
        final RectF posizioneSemeDaAssegnare_2 = new RectF(cuori_2_dx_Frame.left + new PointF(cuori_2_dx_Frame.width(), cuori_2_dx_Frame.height()).x / 2 - simboloSemeAssegnato.x / 2, rettangoloGiocatoreCorrenteFrame.top + -5.0f + new PointF(rettangoloGiocatoreCorrenteFrame.width(), rettangoloGiocatoreCorrenteFrame.height()).y - 4 - new PointF(cuori_2_dx_Frame.width(), cuori_2_dx_Frame.height()).x / 2, cuori_2_dx_Frame.left + new PointF(cuori_2_dx_Frame.width(), cuori_2_dx_Frame.height()).x / 2 - simboloSemeAssegnato.x / 2 + simboloSemeAssegnato.x, rettangoloGiocatoreCorrenteFrame.top + -5.0f + new PointF(rettangoloGiocatoreCorrenteFrame.width(), rettangoloGiocatoreCorrenteFrame.height()).y - 4 - new PointF(cuori_2_dx_Frame.width(), cuori_2_dx_Frame.height()).x / 2 + simboloSemeAssegnato.y);
        // Posizione SIMBOLO CENTRALE
        final RectF simboloCentraleFrame_2 = new RectF(posizioneCentroSimbolo.x - simboloCentraleFrame.x / 2, posizioneCentroSimbolo.y - simboloCentraleFrame.y / 2, posizioneCentroSimbolo.x - simboloCentraleFrame.x / 2 + simboloCentraleFrame.x, posizioneCentroSimbolo.y - simboloCentraleFrame.y / 2 + simboloCentraleFrame.y);
        // Pip area starts at the right edge of the side symbol box computed above (2.86, 33.64 to
        // 31.43, 62.21) plus newDimension: 17.14 + 14.29 + 2 = 33.43. Everything to the right of
        // this x belongs to the pip columns.
        final float offsetX = posizioneCentroSimbolo.x + simboloCentraleFrame.x / 2 + newDimension;
        // Splits the band from offsetX to 4 units short of the right edge into three equal
        // columns: (100 - 33.43 - 4) / 3 = 20.86. offsetX is about a third of the width, so a
        // width below about 6 makes this negative.
        final float larghezzaColonna = (new PointF(targetFrame.width(), targetFrame.height()).x - offsetX - 4) / 3;
        // Centre column midpoint, offsetX plus one and a half columns: 33.43 + 31.29 = 64.71. The
        // 2 card places both its pips in this column.
        final float colonnaCentraleX = offsetX + larghezzaColonna + larghezzaColonna / 2;
        // Bottom pip box centred at (64.71, 131.13): 55.28, 121.70 to 74.15, 140.57.
        final RectF semeBassoFrame = new RectF(colonnaCentraleX - simboliAngoliSuperioriFrame.x / 2, offsetYInferiore - simboliAngoliSuperioriFrame.y / 2, colonnaCentraleX - simboliAngoliSuperioriFrame.x / 2 + simboliAngoliSuperioriFrame.x, offsetYInferiore - simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y);
        // Top pip box centred at (64.71, 23.95): 55.28, 14.51 to 74.15, 33.38; the two pips share
        // x and differ only in y.
        final RectF semeAltoFrame = new RectF(colonnaCentraleX - simboliAngoliSuperioriFrame.x / 2, offsetYSuperiore - simboliAngoliSuperioriFrame.y / 2, colonnaCentraleX - simboliAngoliSuperioriFrame.x / 2 + simboliAngoliSuperioriFrame.x, offsetYSuperiore - simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y);
        // ---------------------------------------------------------------
        // Disegno Carte Esterne
        // ---------------------------------------------------------------
        final RectF esternoCartaRect = CacheForCuori_2.esternoRect;
        // Copies targetFrame's edges into the cached rect; left plus width gives right, so the
        // result equals targetFrame itself.
        esternoCartaRect.set(targetFrame.left, targetFrame.top, targetFrame.left + targetFrame.width(), targetFrame.top + targetFrame.height());
        // Outline path kept across calls by the holder.
        final Path esternoCartaPath = CacheForCuori_2.esternoPath;
        // Clears the contour from the previous call; without it each call would append another
        // rounded rect and the fill and border would keep drawing earlier outlines too.
        esternoCartaPath.reset();
        // Adds the rounded outline with equal x and y radius newProportion, 9 at 100 by 150, wound
        // clockwise.
        esternoCartaPath.addRoundRect(esternoCartaRect, newProportion, newProportion, Path.Direction.CW);
        // ---------------------------------------------------------------
        paint.reset();
        // setFlags replaces the whole flag set, leaving only antialiasing on, which smooths the
        // rounded corners of the fill.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(white);
        // Fill goes first so the border drawn next lies on top of its edge.
        canvas.drawPath(esternoCartaPath, paint); // Riempie la carta
        // Second reset drops the FILL style and face colour before the border settings are
        // applied.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // A 0.5 stroke is centred on the path, so the border reaches 0.25 inside and 0.25 outside
        // the outline.
        paint.setStrokeWidth(0.5f);
        paint.setStrokeMiter(10);
        // This save/restore pair brackets no transform or clip, so the canvas leaves the border
        // step exactly as it entered.
        canvas.save();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(gray);
        canvas.drawPath(esternoCartaPath, paint); // Disegna il bordo della carta
        canvas.restore();
        // ---------------------------------------------------------------
        // Disegno Valore Superiore
        // ---------------------------------------------------------------
        final RectF valoreSuperioreRect = CacheForCuori_2.valoreRect;
        // The index box computed earlier is copied into the cached rect that serves as clip and as
        // text origin.
        valoreSuperioreRect.set(valoreFrame.left, valoreFrame.top, valoreFrame.left + valoreFrame.width(), valoreFrame.top + valoreFrame.height());
        // TextPaint from the holder, shared across calls like the Paint.
        final TextPaint valoreSuperioreTextPaint = CacheForCuori_2.valoreTextPaint;
        // Reset first so size, typeface and colour from an earlier call never mix with this call's
        // settings.
        valoreSuperioreTextPaint.reset();
        valoreSuperioreTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // Index text uses the platform Color.RED constant rather than one of the local colours.
        valoreSuperioreTextPaint.setColor(Color.RED);
        // Typeface is whatever CardsFont.INSTANCE.getFont() returns at the time of this call.
        valoreSuperioreTextPaint.setTypeface(CardsFont.INSTANCE.getFont());
        // Text size 20 for a 100-wide frame, half the 40-unit box edge.
        valoreSuperioreTextPaint.setTextSize(valoreTextSize);
        final String textToDraw = "2";
        // Layout width is the box width cast to int, which truncates: 40.0 gives 40, 39.9 would
        // give 39. ALIGN_CENTER centres "2" inside that width.
        final StaticLayout staticLayout = CacheForCuori_2.valoreStaticLayout.get((int) valoreSuperioreRect.width(), Layout.Alignment.ALIGN_CENTER, textToDraw, valoreSuperioreTextPaint);
        // State saved so the clip and translation applied for the text can be undone afterwards.
        canvas.save();
        // Clips to the index box so glyphs larger than the box cannot paint outside it.
        canvas.clipRect(valoreSuperioreRect);
        // StaticLayout draws from the canvas origin, so the origin moves to the box's left edge
        // and down by half the unused height: a 40-high box with a 24-high layout drops the text
        // by 8.
        canvas.translate(valoreSuperioreRect.left, valoreSuperioreRect.top + (valoreSuperioreRect.height() - staticLayout.getHeight()) / 2);
        staticLayout.draw(canvas);
        // Restore brings back the untranslated, unclipped canvas that the next slot's coordinates
        // assume.
        canvas.restore();
        // ---------------------------------------------------------------
        // Cuori Disegno seme laterale sotto il valore
        // ---------------------------------------------------------------
        final RectF cuoriSxContainerRect = CacheForCuori_2.sideSemeRect;
        // Side symbol slot, copied from the square computed under the index (2.86, 33.64 to 31.43,
        // 62.21 at 100 by 150).
        cuoriSxContainerRect.set(simboloCentraleFrame_2.left, simboloCentraleFrame_2.top, simboloCentraleFrame_2.left + simboloCentraleFrame_2.width(), simboloCentraleFrame_2.top + simboloCentraleFrame_2.height());
        // Save before clipping, so this slot's clip and translation affect only the draw below.
        canvas.save();
        // Clip in card coordinates comes before the translate; in the reverse order the clip would
        // have to be given relative to the slot's corner.
        canvas.clipRect(cuoriSxContainerRect);
        // After this the slot's top-left corner is (0, 0) for the drawing call.
        canvas.translate(cuoriSxContainerRect.left, cuoriSxContainerRect.top);
        final RectF cuoriSxDrawRectangle = CacheForCuori_2.sideSemeTargetRect;
        // Target rect at the origin with the slot's size, matching the translated canvas.
        cuoriSxDrawRectangle.set(0, 0, cuoriSxContainerRect.width(), cuoriSxContainerRect.height());
        // drawCuori gets only the canvas, this rect and ResizingBehavior.Stretch; the clip above
        // keeps its output within the slot.
        FrenchCards.drawCuori(canvas, cuoriSxDrawRectangle, ResizingBehavior.Stretch);
        // Restore ends this slot; every following slot repeats the same save, clip, translate,
        // draw, restore sequence.
        canvas.restore();
        // ---------------------------------------------------------------
        // Cuori Disegno seme in alto
        // ---------------------------------------------------------------
        final RectF cuoriContainerRect_2 = CacheForCuori_2.topSemeRect;
        // Top pip slot from semeAltoFrame: 55.28, 14.51 to 74.15, 33.38 at 100 by 150.
        cuoriContainerRect_2.set(semeAltoFrame.left, semeAltoFrame.top, semeAltoFrame.left + semeAltoFrame.width(), semeAltoFrame.top + semeAltoFrame.height());
        canvas.save();
        // Clip before translate, exactly as for the side symbol.
        canvas.clipRect(cuoriContainerRect_2);
        canvas.translate(cuoriContainerRect_2.left, cuoriContainerRect_2.top);
        final RectF cuoriDrawRectangle_2 = CacheForCuori_2.topSemeTargetRect;
        // Origin-based rect, 18.87 by 18.87 at width 100.
        cuoriDrawRectangle_2.set(0, 0, cuoriContainerRect_2.width(), cuoriContainerRect_2.height());
        FrenchCards.drawCuori(canvas, cuoriDrawRectangle_2, ResizingBehavior.Stretch);
        // Restore before the next slot so its absolute coordinates are read against the plain
        // canvas.
        canvas.restore();
        // ---------------------------------------------------------------
        // Cuori Disegno seme in basso
        // ---------------------------------------------------------------
        final RectF cuori_2_containerRect = CacheForCuori_2.bottomSemeRect;
        // Bottom pip slot from semeBassoFrame: 55.28, 121.70 to 74.15, 140.57.
        cuori_2_containerRect.set(semeBassoFrame.left, semeBassoFrame.top, semeBassoFrame.left + semeBassoFrame.width(), semeBassoFrame.top + semeBassoFrame.height());
        canvas.save();
        canvas.clipRect(cuori_2_containerRect);
        canvas.translate(cuori_2_containerRect.left, cuori_2_containerRect.top);
        final RectF cuori_2_DrawRectangle = CacheForCuori_2.bottomSemeTargetRect;
        cuori_2_DrawRectangle.set(0, 0, cuori_2_containerRect.width(), cuori_2_containerRect.height());
        // Bottom pip uses the same call and size as the top pip; only the slot's y differs.
        FrenchCards.drawCuori(canvas, cuori_2_DrawRectangle, ResizingBehavior.Stretch);
        // Canvas back in card coordinates before the marker.
        canvas.restore();
        // ---------------------------------------------------------------
        // Disegno rettangolo giocatore corrente (indicatore carta calata nel turno)
        // ---------------------------------------------------------------
        final RectF rectangleRect = CacheForCuori_2.rectangleRect;
        // Marker box fixed at 3 to 8 on both axes, in canvas units that do not scale with
        // targetFrame, so it is 5 by 5 on any card size.
        rectangleRect.set(3, 3, 8, 8);
        final Path rectanglePath = CacheForCuori_2.rectanglePath;
        // Clears the previous call's marker contour before the new one is added.
        rectanglePath.reset();
        rectanglePath.addRoundRect(rectangleRect, 5.12f, 5.12f, Path.Direction.CW);
        // Reset discards the border's STROKE style and width so the marker is filled.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // Either myColor or the alpha-0 colour, as chosen near the top of the method. The marker
        // comes after the pips so none of them covers it.
        paint.setColor(rectangleFillColor);
        canvas.drawPath(rectanglePath, paint); // Disegna il rettangolo
        // ---------------------------------------------------------------
        // Disegna i simboli assegnati al giocatore
        if (assignedSemeFiori) {
            // All four flags share one slot; each true flag draws into it in turn (Fiori, Picche,
            // Quadri, Cuori), so when several are true later symbols paint over earlier ones.
            // These draws follow the marker, making them the last thing on the card.
            final RectF assignedSemeFContainerRect = CacheForCuori_2.assignedSemeFRect;
            // Container copied from posizioneSemeDaAssegnare_2: 6.15, 121.46 to 28.13, 143.44 at
            // 100 by 150.
            assignedSemeFContainerRect.set(posizioneSemeDaAssegnare_2.left, posizioneSemeDaAssegnare_2.top, posizioneSemeDaAssegnare_2.left + posizioneSemeDaAssegnare_2.width(), posizioneSemeDaAssegnare_2.top + posizioneSemeDaAssegnare_2.height());
            canvas.save();
            // Clip keeps the symbol inside its 21.98-unit square.
            canvas.clipRect(assignedSemeFContainerRect);
            canvas.translate(assignedSemeFContainerRect.left, assignedSemeFContainerRect.top);
            final RectF assignedSemeFDrawRectangle = CacheForCuori_2.assignedSemeFTargetRect;
            // Origin-based twin of the slot, for the translated canvas.
            assignedSemeFDrawRectangle.set(0, 0, assignedSemeFContainerRect.width(), assignedSemeFContainerRect.height());
            // drawFiori is given the same kind of target rect and resizing mode as the pips.
            FrenchCards.drawFiori(canvas, assignedSemeFDrawRectangle, ResizingBehavior.Stretch);
            // Restore before the next flag is checked, so the next symbol starts from the plain
            // canvas.
            canvas.restore();
        }
        // Picche flag; drawn after Fiori, so it covers it when both are true.
        if (assignedSemePicche) {
            final RectF assignedSemePContainerRect = CacheForCuori_2.assignedSemePRect;
            // Same rectangle as the Fiori container, held in its own cached field.
            assignedSemePContainerRect.set(posizioneSemeDaAssegnare_2.left, posizioneSemeDaAssegnare_2.top, posizioneSemeDaAssegnare_2.left + posizioneSemeDaAssegnare_2.width(), posizioneSemeDaAssegnare_2.top + posizioneSemeDaAssegnare_2.height());
            canvas.save();
            canvas.clipRect(assignedSemePContainerRect);
            canvas.translate(assignedSemePContainerRect.left, assignedSemePContainerRect.top);
            final RectF assignedSemePDrawRectangle = CacheForCuori_2.assignedSemePTargetRect;
            assignedSemePDrawRectangle.set(0, 0, assignedSemePContainerRect.width(), assignedSemePContainerRect.height());
            // Picche shape with the same target rect size and resizing mode as the other flags.
            FrenchCards.drawPicche(canvas, assignedSemePDrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // Quadri is checked before Cuori, although Cuori precedes Quadri in the parameter list.
        if (assignedSemeQuadri) {
            final RectF assignedSemeQContainerRect = CacheForCuori_2.assignedSemeQRect;
            assignedSemeQContainerRect.set(posizioneSemeDaAssegnare_2.left, posizioneSemeDaAssegnare_2.top, posizioneSemeDaAssegnare_2.left + posizioneSemeDaAssegnare_2.width(), posizioneSemeDaAssegnare_2.top + posizioneSemeDaAssegnare_2.height());
            canvas.save();
            canvas.clipRect(assignedSemeQContainerRect);
            canvas.translate(assignedSemeQContainerRect.left, assignedSemeQContainerRect.top);
            final RectF assignedSemeQDrawRectangle = CacheForCuori_2.assignedSemeQTargetRect;
            assignedSemeQDrawRectangle.set(0, 0, assignedSemeQContainerRect.width(), assignedSemeQContainerRect.height());
            // Quadri shape drawn into the shared slot.
            FrenchCards.drawQuadri(canvas, assignedSemeQDrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // Cuori flag, checked last, so its symbol ends on top of any others drawn into the slot.
        if (assignedSemeCuori) {
            final RectF assignedSemeCContainerRect = CacheForCuori_2.assignedSemeCRect;
            assignedSemeCContainerRect.set(posizioneSemeDaAssegnare_2.left, posizioneSemeDaAssegnare_2.top, posizioneSemeDaAssegnare_2.left + posizioneSemeDaAssegnare_2.width(), posizioneSemeDaAssegnare_2.top + posizioneSemeDaAssegnare_2.height());
            canvas.save();
            canvas.clipRect(assignedSemeCContainerRect);
            canvas.translate(assignedSemeCContainerRect.left, assignedSemeCContainerRect.top);
            final RectF assignedSemeCDrawRectangle = CacheForCuori_2.assignedSemeCTargetRect;
            assignedSemeCDrawRectangle.set(0, 0, assignedSemeCContainerRect.width(), assignedSemeCContainerRect.height());
            // Same drawCuori call the pips use, here at the smaller assigned-symbol size.
            FrenchCards.drawCuori(canvas, assignedSemeCDrawRectangle, ResizingBehavior.Stretch);
            // Final restore returns the canvas to the state the caller passed in.
            canvas.restore();
        }
    }

    /**
     * Reused objects for drawCuori_3: the CacheForCuori_2 set without the assigned-symbol pairs,
     * plus centralSemeRect and its twin for the middle pip. Every field is reset or set before it
     * is read within a call, and calls must not overlap.
     */
    private static class CacheForCuori_3 {
        private static Paint paint = new Paint();
        private static RectF esternoRect = new RectF();
        private static Path esternoPath = new Path();
        private static RectF valoreRect = new RectF();
        private static TextPaint valoreTextPaint = new TextPaint();
        /**
         * Its get() supplies the StaticLayout that renders "3".
         */
        private static PaintCodeStaticLayout valoreStaticLayout = new PaintCodeStaticLayout();
        private static RectF sideSemeRect = new RectF();
        private static RectF sideSemeTargetRect = new RectF();
        private static RectF topSemeRect = new RectF();
        private static RectF topSemeTargetRect = new RectF();
        private static RectF bottomSemeRect = new RectF();
        private static RectF bottomSemeTargetRect = new RectF();
        /**
         * Middle pip slot in card coordinates and its origin-based twin.
         */
        private static RectF centralSemeRect = new RectF();
        private static RectF centralSemeTargetRect = new RectF();
        private static RectF rectangleRect = new RectF();
        private static Path rectanglePath = new Path();
    }

    /**
     * Draws the 3 card: index "3", the suit symbol under it, three pips down the centre column at
     * the top, middle and bottom rows, and the corner marker, all sized from targetFrame's width
     * and height.
     */
    public static void drawCuori_3(Canvas canvas, final Context context, RectF targetFrame, final boolean calataDalGiocatoreNelTurnoCorrente) {
        final Paint paint = CacheForCuori_3.paint;
        final int myColor = Color.argb(255, 80, 96, 201);
        final int gray = Color.argb(255, 167, 167, 167);
        final int white = Color.argb(255, 255, 255, 255);
        final int trasparentColor = Color.argb(0, 255, 247, 0);
        // Outline corner radius, height / width * 6: 9 for a 100 by 150 frame.
        final float newProportion = (new PointF(targetFrame.width(), targetFrame.height()).y / new PointF(targetFrame.width(), targetFrame.height()).x) * 6;
        // Gap between the side symbol box and the pip area, width / 50: 2 at width 100.
        final float newDimension = new PointF(targetFrame.width(), targetFrame.height()).x / 50;
        // Marker fill decided here and applied only at the very end.
        final int rectangleFillColor = calataDalGiocatoreNelTurnoCorrente ? myColor : trasparentColor;
        // Text size width / 5, also used to push the side symbol below the index.
        final float valoreTextSize = new PointF(targetFrame.width(), targetFrame.height()).x / 5;
        final PointF valoreFrameSize = new PointF(valoreTextSize * 2, valoreTextSize * 2);
        // At width 100 the side symbol square is about 28.57 on each side.
        final PointF simboloCentraleFrame = new PointF(new PointF(targetFrame.width(), targetFrame.height()).x / 3.5f, new PointF(targetFrame.width(), targetFrame.height()).x / 3.5f); // Dimensioni simbolo centrale
        // Size Frame Semi
        final PointF simboliAngoliSuperioriFrame = new PointF(new PointF(targetFrame.width(), targetFrame.height()).x / 5.3f, new PointF(targetFrame.width(), targetFrame.height()).x / 5.3f);
        // Top row centre from the width / 5.3 pip boxes just above: 9.43 + 14.51 = 23.95 at width
        // 100.
        final float offsetYSuperiore = simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y / 1.3f;
        // Bottom row centre one pip edge above the bottom, 131.13 at height 150.
        final float offsetYInferiore = new PointF(targetFrame.width(), targetFrame.height()).y - simboliAngoliSuperioriFrame.y / 2 - simboliAngoliSuperioriFrame.y / 2;
        // Middle row exactly halfway between top and bottom rows: (131.13 - 23.95) / 2 + 23.95 =
        // 77.54.
        final float offsetYCentrale = (offsetYInferiore - offsetYSuperiore) / 2 + offsetYSuperiore;
        // One eleventh of the height, 13.64 at 150, separating index and side symbol.
        final float offsetYSymbolContainer = new PointF(targetFrame.width(), targetFrame.height()).y / 11.0f;
        // Side symbol centre (17.14, 47.92) at 100 by 150: a tenth plus half of the symbol edge
        // across, text size plus gap plus half edge down.
        final PointF posizioneCentroSimbolo = new PointF(simboloCentraleFrame.x / 10.0f + simboloCentraleFrame.x / 2, valoreTextSize + offsetYSymbolContainer + simboloCentraleFrame.y / 2);
        // Index centre lands at y = valoreTextSize, 20, because the subtraction undoes the
        // symbol's offset.
        final PointF posizioneCentroValore = new PointF(posizioneCentroSimbolo.x, posizioneCentroSimbolo.y - simboloCentraleFrame.y / 2 - offsetYSymbolContainer);
        // Index box, 40 by 40, centred on (17.14, 20).
        final RectF valoreFrame = new RectF(posizioneCentroValore.x - valoreFrameSize.x / 2, posizioneCentroValore.y - valoreFrameSize.y / 2, posizioneCentroValore.x - valoreFrameSize.x / 2 + valoreFrameSize.x, posizioneCentroValore.y - valoreFrameSize.y / 2 + valoreFrameSize.y);
        // Posizione SIMBOLO CENTRALE
        final RectF simboloCentraleFrame_2 = new RectF(posizioneCentroSimbolo.x - simboloCentraleFrame.x / 2, posizioneCentroSimbolo.y - simboloCentraleFrame.y / 2, posizioneCentroSimbolo.x - simboloCentraleFrame.x / 2 + simboloCentraleFrame.x, posizioneCentroSimbolo.y - simboloCentraleFrame.y / 2 + simboloCentraleFrame.y);
        // Pip area's left edge: right edge of the side symbol box plus newDimension, 33.43 at
        // width 100.
        final float offsetX = posizioneCentroSimbolo.x + simboloCentraleFrame.x / 2 + newDimension;
        // Three equal columns between offsetX and 4 units short of the right edge, 20.86 each at
        // width 100.
        final float larghezzaColonna = (new PointF(targetFrame.width(), targetFrame.height()).x - offsetX - 4) / 3;
        // Middle of the centre column, 64.71; all three pips of this card share it.
        final float colonnaCentraleX = offsetX + larghezzaColonna + larghezzaColonna / 2;
        // Bottom pip box: 55.28, 121.70 to 74.15, 140.57.
        final RectF semeBassoFrame = new RectF(colonnaCentraleX - simboliAngoliSuperioriFrame.x / 2, offsetYInferiore - simboliAngoliSuperioriFrame.y / 2, colonnaCentraleX - simboliAngoliSuperioriFrame.x / 2 + simboliAngoliSuperioriFrame.x, offsetYInferiore - simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y);
        // Top pip box: 55.28, 14.51 to 74.15, 33.38.
        final RectF semeAltoFrame = new RectF(colonnaCentraleX - simboliAngoliSuperioriFrame.x / 2, offsetYSuperiore - simboliAngoliSuperioriFrame.y / 2, colonnaCentraleX - simboliAngoliSuperioriFrame.x / 2 + simboliAngoliSuperioriFrame.x, offsetYSuperiore - simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y);
        // Middle pip box centred at (64.71, 77.54): 55.28, 68.11 to 74.15, 86.97.
        final RectF semeCentroFrame = new RectF(colonnaCentraleX - simboliAngoliSuperioriFrame.x / 2, offsetYCentrale - simboliAngoliSuperioriFrame.y / 2, colonnaCentraleX - simboliAngoliSuperioriFrame.x / 2 + simboliAngoliSuperioriFrame.x, offsetYCentrale - simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y);
        // ---------------------------------------------------------------
        // Disegno Carte Esterne
        // ---------------------------------------------------------------
        final RectF esternoCartaRect = CacheForCuori_3.esternoRect;
        // Outline bounds equal targetFrame.
        esternoCartaRect.set(targetFrame.left, targetFrame.top, targetFrame.left + targetFrame.width(), targetFrame.top + targetFrame.height());
        final Path esternoCartaPath = CacheForCuori_3.esternoPath;
        // Path cleared so this call's outline is its only contour.
        esternoCartaPath.reset();
        esternoCartaPath.addRoundRect(esternoCartaRect, newProportion, newProportion, Path.Direction.CW);
        // ---------------------------------------------------------------
        paint.reset();
        // Only antialiasing is on for the face fill.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(white);
        canvas.drawPath(esternoCartaPath, paint); // Riempie la carta
        // Reset before the border so the face's FILL style and colour do not carry into the
        // stroke.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // Half-unit stroke, centred on the outline.
        paint.setStrokeWidth(0.5f);
        paint.setStrokeMiter(10);
        canvas.save();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(gray);
        canvas.drawPath(esternoCartaPath, paint); // Disegna il bordo della carta
        canvas.restore();
        // ---------------------------------------------------------------
        // Disegno Valore Superiore
        // ---------------------------------------------------------------
        final RectF valoreSuperioreRect = CacheForCuori_3.valoreRect;
        // Index box copied into the holder's rect for clipping and translation.
        valoreSuperioreRect.set(valoreFrame.left, valoreFrame.top, valoreFrame.left + valoreFrame.width(), valoreFrame.top + valoreFrame.height());
        final TextPaint valoreTextPaint = CacheForCuori_3.valoreTextPaint;
        // Text paint reset, then given flags, colour, typeface and size from scratch.
        valoreTextPaint.reset();
        valoreTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        valoreTextPaint.setColor(Color.RED);
        valoreTextPaint.setTypeface(CardsFont.INSTANCE.getFont());
        valoreTextPaint.setTextSize(valoreTextSize);
        final String textToDraw = "3";
        // Centred layout for "3" at the int-truncated box width.
        final StaticLayout staticLayout = CacheForCuori_3.valoreStaticLayout.get((int) valoreSuperioreRect.width(), Layout.Alignment.ALIGN_CENTER, textToDraw, valoreTextPaint);
        canvas.save();
        // Clip confines the text to the 40-unit box.
        canvas.clipRect(valoreSuperioreRect);
        // Moves the origin to the box's left edge and down by half of box height minus layout
        // height, centring the text vertically.
        canvas.translate(valoreSuperioreRect.left, valoreSuperioreRect.top + (valoreSuperioreRect.height() - staticLayout.getHeight()) / 2);
        staticLayout.draw(canvas);
        // Restore before the symbol slots, which set their own clips.
        canvas.restore();
        // ---------------------------------------------------------------
        // Cuori Disegno seme laterale sotto il valore
        // ---------------------------------------------------------------
        {
            // Side symbol slot, the same square as on the other number cards.
            final RectF cuoriSxContainerRect = CacheForCuori_3.sideSemeRect;
            cuoriSxContainerRect.set(simboloCentraleFrame_2.left, simboloCentraleFrame_2.top, simboloCentraleFrame_2.left + simboloCentraleFrame_2.width(), simboloCentraleFrame_2.top + simboloCentraleFrame_2.height());
            canvas.save();
            // Clip set in card coordinates before the translate.
            canvas.clipRect(cuoriSxContainerRect);
            canvas.translate(cuoriSxContainerRect.left, cuoriSxContainerRect.top);
            final RectF cuoriSxDrawRectangle = CacheForCuori_3.sideSemeTargetRect;
            // Target at (0, 0) with the slot's size.
            cuoriSxDrawRectangle.set(0, 0, cuoriSxContainerRect.width(), cuoriSxContainerRect.height());
            // Stretch mode hands the whole slot to drawCuori.
            FrenchCards.drawCuori(canvas, cuoriSxDrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // ---------------------------------------------------------------
        // Cuori Disegno seme in alto
        // ---------------------------------------------------------------
        {
            // Top pip slot: 55.28, 14.51 to 74.15, 33.38 at 100 by 150.
            final RectF cuoriContainerRect = CacheForCuori_3.topSemeRect;
            cuoriContainerRect.set(semeAltoFrame.left, semeAltoFrame.top, semeAltoFrame.left + semeAltoFrame.width(), semeAltoFrame.top + semeAltoFrame.height());
            canvas.save();
            canvas.clipRect(cuoriContainerRect);
            canvas.translate(cuoriContainerRect.left, cuoriContainerRect.top);
            final RectF cuoriDrawRectangle = CacheForCuori_3.topSemeTargetRect;
            cuoriDrawRectangle.set(0, 0, cuoriContainerRect.width(), cuoriContainerRect.height());
            FrenchCards.drawCuori(canvas, cuoriDrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // ---------------------------------------------------------------
        // Cuori Disegno seme in basso
        // ---------------------------------------------------------------
        {
            // Bottom pip slot: 55.28, 121.70 to 74.15, 140.57.
            final RectF cuoriContainerRect_3 = CacheForCuori_3.bottomSemeRect;
            cuoriContainerRect_3.set(semeBassoFrame.left, semeBassoFrame.top, semeBassoFrame.left + semeBassoFrame.width(), semeBassoFrame.top + semeBassoFrame.height());
            canvas.save();
            canvas.clipRect(cuoriContainerRect_3);
            canvas.translate(cuoriContainerRect_3.left, cuoriContainerRect_3.top);
            final RectF cuori_3_DrawRectangle = CacheForCuori_3.bottomSemeTargetRect;
            cuori_3_DrawRectangle.set(0, 0, cuoriContainerRect_3.width(), cuoriContainerRect_3.height());
            FrenchCards.drawCuori(canvas, cuori_3_DrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // ---------------------------------------------------------------
        // Cuori Disegno seme centrale
        // ---------------------------------------------------------------
        {
            // Middle pip slot: 55.28, 68.11 to 74.15, 86.97; this is the pip the 2 card does not
            // have.
            final RectF cuori_2_centrale_1_containerRect = CacheForCuori_3.centralSemeRect;
            cuori_2_centrale_1_containerRect.set(semeCentroFrame.left, semeCentroFrame.top, semeCentroFrame.left + semeCentroFrame.width(), semeCentroFrame.top + semeCentroFrame.height());
            canvas.save();
            canvas.clipRect(cuori_2_centrale_1_containerRect);
            canvas.translate(cuori_2_centrale_1_containerRect.left, cuori_2_centrale_1_containerRect.top);
            final RectF cuori_2_centrale_1_DrawRectangle = CacheForCuori_3.centralSemeTargetRect;
            cuori_2_centrale_1_DrawRectangle.set(0, 0, cuori_2_centrale_1_containerRect.width(), cuori_2_centrale_1_containerRect.height());
            // Drawn last among the pips, just before the marker.
            FrenchCards.drawCuori(canvas, cuori_2_centrale_1_DrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // ---------------------------------------------------------------
        // Disegno rettangolo giocatore corrente (indicatore carta calata nel turno)
        // ---------------------------------------------------------------
        final RectF rectangleRect = CacheForCuori_3.rectangleRect;
        // Marker fixed at 3 to 8 in canvas units, independent of card size.
        rectangleRect.set(3, 3, 8, 8);
        final Path rectanglePath = CacheForCuori_3.rectanglePath;
        rectanglePath.reset();
        rectanglePath.addRoundRect(rectangleRect, 5.12f, 5.12f, Path.Direction.CW);
        // Reset drops the border's STROKE style so the marker is filled.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // myColor or the alpha-0 colour chosen at the start.
        paint.setColor(rectangleFillColor);
        canvas.drawPath(rectanglePath, paint); // Disegna il rettangolo
    }

    /**
     * Reused objects for drawCuori_4. Field names do not match positions: topSemeRect holds the
     * top-left pip, bottomSemeRect the top-right, centralSemeRect the bottom-left and
     * bottomSeme2Rect the bottom-right, each with its origin-based twin.
     */
    private static class CacheForCuori_4 {
        private static Paint paint = new Paint();
        private static RectF esternoRect = new RectF();
        private static Path esternoPath = new Path();
        private static RectF valoreRect = new RectF();
        private static TextPaint valoreTextPaint = new TextPaint();
        /**
         * Its get() supplies the StaticLayout that renders "4".
         */
        private static PaintCodeStaticLayout valoreStaticLayout = new PaintCodeStaticLayout();
        private static RectF sideSemeRect = new RectF();
        private static RectF sideSemeTargetRect = new RectF();
        private static RectF topSemeRect = new RectF();
        private static RectF topSemeTargetRect = new RectF();
        private static RectF bottomSemeRect = new RectF();
        private static RectF bottomSemeTargetRect = new RectF();
        private static RectF centralSemeRect = new RectF();
        private static RectF centralSemeTargetRect = new RectF();
        /**
         * Bottom-right pip slot pair.
         */
        private static RectF bottomSeme2Rect = new RectF();
        private static RectF bottomSeme2TargetRect = new RectF();
        private static RectF rectangleRect = new RectF();
        private static Path rectanglePath = new Path();
    }

    /**
     * Draws the 4 card: index "4", the side symbol, four pips at the corners of the pip area in
     * the left and right columns, and the marker; the centre column stays empty.
     */
    public static void drawCuori_4(Canvas canvas, final Context context, RectF targetFrame, final boolean calataDalGiocatoreNelTurnoCorrente) {
        final Paint paint = CacheForCuori_4.paint;
        final int myColor = Color.argb(255, 80, 96, 201);
        final int gray = Color.argb(255, 167, 167, 167);
        final int white = Color.argb(255, 255, 255, 255);
        final int trasparentColor = Color.argb(0, 255, 247, 0);
        // Corner radius: 150 / 100 * 6 = 9 for a 100 by 150 frame.
        final float newProportion = (new PointF(targetFrame.width(), targetFrame.height()).y / new PointF(targetFrame.width(), targetFrame.height()).x) * 6;
        // Gap width / 50, 2 at width 100.
        final float newDimension = new PointF(targetFrame.width(), targetFrame.height()).x / 50;
        // Marker colour chosen up front from the flag.
        final int rectangleFillColor = calataDalGiocatoreNelTurnoCorrente ? myColor : trasparentColor;
        // Index text size, 20 at width 100.
        final float valoreTextSize = new PointF(targetFrame.width(), targetFrame.height()).x / 5;
        final PointF valoreFrameSize = new PointF(valoreTextSize * 2, valoreTextSize * 2);
        // Side symbol square, 28.57 at width 100.
        final PointF simboloCentraleFrame = new PointF(new PointF(targetFrame.width(), targetFrame.height()).x / 3.5f, new PointF(targetFrame.width(), targetFrame.height()).x / 3.5f); // Dimensioni simbolo centrale
        // Size Frame Semi
        final PointF simboliAngoliSuperioriFrame = new PointF(new PointF(targetFrame.width(), targetFrame.height()).x / 5.3f, new PointF(targetFrame.width(), targetFrame.height()).x / 5.3f);
        // Top row centre 23.95 at width 100, from the width / 5.3 pip boxes above.
        final float offsetYSuperiore = simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y / 1.3f;
        // Bottom row centre 131.13 at height 150.
        final float offsetYInferiore = new PointF(targetFrame.width(), targetFrame.height()).y - simboliAngoliSuperioriFrame.y / 2 - simboliAngoliSuperioriFrame.y / 2;
        // Height / 11 gap, 13.64 at height 150.
        final float offsetYSymbolContainer = new PointF(targetFrame.width(), targetFrame.height()).y / 11.0f;
        // Side symbol centre (17.14, 47.92) at 100 by 150.
        final PointF posizioneCentroSimbolo = new PointF(simboloCentraleFrame.x / 10.0f + simboloCentraleFrame.x / 2, valoreTextSize + offsetYSymbolContainer + simboloCentraleFrame.y / 2);
        // Index centre (17.14, 20).
        final PointF posizioneCentroValore = new PointF(posizioneCentroSimbolo.x, posizioneCentroSimbolo.y - simboloCentraleFrame.y / 2 - offsetYSymbolContainer);
        // Index box -2.86, 0 to 37.14, 40.
        final RectF valoreFrame = new RectF(posizioneCentroValore.x - valoreFrameSize.x / 2, posizioneCentroValore.y - valoreFrameSize.y / 2, posizioneCentroValore.x - valoreFrameSize.x / 2 + valoreFrameSize.x, posizioneCentroValore.y - valoreFrameSize.y / 2 + valoreFrameSize.y);
        // Posizione SIMBOLO CENTRALE
        final RectF simboloCentraleFrame_2 = new RectF(posizioneCentroSimbolo.x - simboloCentraleFrame.x / 2, posizioneCentroSimbolo.y - simboloCentraleFrame.y / 2, posizioneCentroSimbolo.x - simboloCentraleFrame.x / 2 + simboloCentraleFrame.x, posizioneCentroSimbolo.y - simboloCentraleFrame.y / 2 + simboloCentraleFrame.y);
        // Pip area starts at x = 33.43 for width 100.
        final float offsetX = posizioneCentroSimbolo.x + simboloCentraleFrame.x / 2 + newDimension;
        // Column width 20.86 at width 100.
        final float larghezzaColonna = (new PointF(targetFrame.width(), targetFrame.height()).x - offsetX - 4) / 3;
        // Half a column, 10.43, used to find each column's midpoint.
        final float metaColonna = larghezzaColonna / 2;
        // Left column midpoint: offsetX plus half a column, 33.43 + 10.43 = 43.86.
        final float colonnaSinistraX = offsetX + metaColonna;
        // Bottom-left pip box: 34.42, 121.70 to 53.29, 140.57.
        final RectF semeSinistraBassoFrame = new RectF(colonnaSinistraX - simboliAngoliSuperioriFrame.x / 2, offsetYInferiore - simboliAngoliSuperioriFrame.y / 2, colonnaSinistraX - simboliAngoliSuperioriFrame.x / 2 + simboliAngoliSuperioriFrame.x, offsetYInferiore - simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y);
        // Top-left pip box: 34.42, 14.51 to 53.29, 33.38.
        final RectF semeSinistraAltoFrame = new RectF(colonnaSinistraX - simboliAngoliSuperioriFrame.x / 2, offsetYSuperiore - simboliAngoliSuperioriFrame.y / 2, colonnaSinistraX - simboliAngoliSuperioriFrame.x / 2 + simboliAngoliSuperioriFrame.x, offsetYSuperiore - simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y);
        // Right column midpoint, offsetX plus two and a half columns: 33.43 + 41.71 + 10.43 =
        // 85.57.
        final float colonnaDestraX = offsetX + larghezzaColonna * 2 + metaColonna;
        // Bottom-right pip box: 76.14, 121.70 to 95.01, 140.57; its right edge stays about 5 units
        // inside a 100-wide card.
        final RectF semeDestraBassoFrame = new RectF(colonnaDestraX - simboliAngoliSuperioriFrame.x / 2, offsetYInferiore - simboliAngoliSuperioriFrame.y / 2, colonnaDestraX - simboliAngoliSuperioriFrame.x / 2 + simboliAngoliSuperioriFrame.x, offsetYInferiore - simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y);
        // Top-right pip box: 76.14, 14.51 to 95.01, 33.38.
        final RectF semeDestraAltoFrame = new RectF(colonnaDestraX - simboliAngoliSuperioriFrame.x / 2, offsetYSuperiore - simboliAngoliSuperioriFrame.y / 2, colonnaDestraX - simboliAngoliSuperioriFrame.x / 2 + simboliAngoliSuperioriFrame.x, offsetYSuperiore - simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y);
        // ---------------------------------------------------------------
        // Disegno Carte Esterne
        // ---------------------------------------------------------------
        final RectF esternoCartaRect = CacheForCuori_4.esternoRect;
        // Outline bounds equal targetFrame.
        esternoCartaRect.set(targetFrame.left, targetFrame.top, targetFrame.left + targetFrame.width(), targetFrame.top + targetFrame.height());
        final Path esternoCartaPath = CacheForCuori_4.esternoPath;
        // Path reset keeps a single outline contour.
        esternoCartaPath.reset();
        esternoCartaPath.addRoundRect(esternoCartaRect, newProportion, newProportion, Path.Direction.CW);
        // ---------------------------------------------------------------
        paint.reset();
        // Antialiased face fill.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(white);
        canvas.drawPath(esternoCartaPath, paint); // Riempie la carta
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // 0.5 stroke width for the border, centred on the outline.
        paint.setStrokeWidth(0.5f);
        paint.setStrokeMiter(10);
        canvas.save();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(gray);
        canvas.drawPath(esternoCartaPath, paint); // Disegna il bordo della carta
        canvas.restore();
        // ---------------------------------------------------------------
        // Disegno Valore Superiore
        // ---------------------------------------------------------------
        final RectF valoreSuperioreRect = CacheForCuori_4.valoreRect;
        // Index box copied into the cached rect.
        valoreSuperioreRect.set(valoreFrame.left, valoreFrame.top, valoreFrame.left + valoreFrame.width(), valoreFrame.top + valoreFrame.height());
        final TextPaint valoreTextPaint = CacheForCuori_4.valoreTextPaint;
        // Text paint starts from defaults on every call.
        valoreTextPaint.reset();
        valoreTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        valoreTextPaint.setColor(Color.RED);
        valoreTextPaint.setTypeface(CardsFont.INSTANCE.getFont());
        valoreTextPaint.setTextSize(valoreTextSize);
        final String textToDraw = "4";
        // Layout for "4", centred horizontally within the truncated box width.
        final StaticLayout staticLayout = CacheForCuori_4.valoreStaticLayout.get((int) valoreSuperioreRect.width(), Layout.Alignment.ALIGN_CENTER, textToDraw, valoreTextPaint);
        canvas.save();
        canvas.clipRect(valoreSuperioreRect);
        // Vertical centring: the origin moves down by half the spare height inside the box.
        canvas.translate(valoreSuperioreRect.left, valoreSuperioreRect.top + (valoreSuperioreRect.height() - staticLayout.getHeight()) / 2);
        staticLayout.draw(canvas);
        // Restore undoes both clip and translate.
        canvas.restore();
        // ---------------------------------------------------------------
        // Cuori Disegno seme laterale sotto il valore
        // ---------------------------------------------------------------
        {
            // Side symbol slot, from simboloCentraleFrame_2.
            final RectF cuoriSxContainerRect = CacheForCuori_4.sideSemeRect;
            cuoriSxContainerRect.set(simboloCentraleFrame_2.left, simboloCentraleFrame_2.top, simboloCentraleFrame_2.left + simboloCentraleFrame_2.width(), simboloCentraleFrame_2.top + simboloCentraleFrame_2.height());
            canvas.save();
            canvas.clipRect(cuoriSxContainerRect);
            canvas.translate(cuoriSxContainerRect.left, cuoriSxContainerRect.top);
            final RectF cuoriSxDrawRectangle = CacheForCuori_4.sideSemeTargetRect;
            cuoriSxDrawRectangle.set(0, 0, cuoriSxContainerRect.width(), cuoriSxContainerRect.height());
            // Side symbol drawn into its 28.57 square with Stretch.
            FrenchCards.drawCuori(canvas, cuoriSxDrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // ---------------------------------------------------------------
        // Cuori Disegno seme in alto a sinistra
        // ---------------------------------------------------------------
        {
            // Top-left pip, held in the holder's topSemeRect.
            final RectF cuoriContainerRect = CacheForCuori_4.topSemeRect;
            cuoriContainerRect.set(semeSinistraAltoFrame.left, semeSinistraAltoFrame.top, semeSinistraAltoFrame.left + semeSinistraAltoFrame.width(), semeSinistraAltoFrame.top + semeSinistraAltoFrame.height());
            canvas.save();
            canvas.clipRect(cuoriContainerRect);
            canvas.translate(cuoriContainerRect.left, cuoriContainerRect.top);
            final RectF cuoriDrawRectangle = CacheForCuori_4.topSemeTargetRect;
            cuoriDrawRectangle.set(0, 0, cuoriContainerRect.width(), cuoriContainerRect.height());
            FrenchCards.drawCuori(canvas, cuoriDrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // ---------------------------------------------------------------
        // Cuori Disegno seme in alto a destra
        // ---------------------------------------------------------------
        {
            // Top-right pip; the holder field used is named bottomSemeRect.
            final RectF cuoriContainerRect_3 = CacheForCuori_4.bottomSemeRect;
            cuoriContainerRect_3.set(semeDestraAltoFrame.left, semeDestraAltoFrame.top, semeDestraAltoFrame.left + semeDestraAltoFrame.width(), semeDestraAltoFrame.top + semeDestraAltoFrame.height());
            canvas.save();
            canvas.clipRect(cuoriContainerRect_3);
            canvas.translate(cuoriContainerRect_3.left, cuoriContainerRect_3.top);
            final RectF cuori_3_DrawRectangle = CacheForCuori_4.bottomSemeTargetRect;
            cuori_3_DrawRectangle.set(0, 0, cuoriContainerRect_3.width(), cuoriContainerRect_3.height());
            FrenchCards.drawCuori(canvas, cuori_3_DrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // ---------------------------------------------------------------
        // Cuori Disegno seme in basso a sinistra
        // ---------------------------------------------------------------
        {
            // Bottom-left pip, stored in centralSemeRect.
            final RectF cuori_2_centrale_1_containerRect = CacheForCuori_4.centralSemeRect;
            cuori_2_centrale_1_containerRect.set(semeSinistraBassoFrame.left, semeSinistraBassoFrame.top, semeSinistraBassoFrame.left + semeSinistraBassoFrame.width(), semeSinistraBassoFrame.top + semeSinistraBassoFrame.height());
            canvas.save();
            canvas.clipRect(cuori_2_centrale_1_containerRect);
            canvas.translate(cuori_2_centrale_1_containerRect.left, cuori_2_centrale_1_containerRect.top);
            final RectF cuori_2_centrale_1_DrawRectangle = CacheForCuori_4.centralSemeTargetRect;
            cuori_2_centrale_1_DrawRectangle.set(0, 0, cuori_2_centrale_1_containerRect.width(), cuori_2_centrale_1_containerRect.height());
            FrenchCards.drawCuori(canvas, cuori_2_centrale_1_DrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // ---------------------------------------------------------------
        // Cuori Disegno seme in basso a destra
        // ---------------------------------------------------------------
        {
            // Bottom-right pip, stored in bottomSeme2Rect.
            final RectF cuori_2_centrale_2_containerRect = CacheForCuori_4.bottomSeme2Rect;
            cuori_2_centrale_2_containerRect.set(semeDestraBassoFrame.left, semeDestraBassoFrame.top, semeDestraBassoFrame.left + semeDestraBassoFrame.width(), semeDestraBassoFrame.top + semeDestraBassoFrame.height());
            canvas.save();
            canvas.clipRect(cuori_2_centrale_2_containerRect);
            canvas.translate(cuori_2_centrale_2_containerRect.left, cuori_2_centrale_2_containerRect.top);
            final RectF cuori_2_centrale_2_DrawRectangle = CacheForCuori_4.bottomSeme2TargetRect;
            cuori_2_centrale_2_DrawRectangle.set(0, 0, cuori_2_centrale_2_containerRect.width(), cuori_2_centrale_2_containerRect.height());
            // Fourth and last pip; the marker follows.
            FrenchCards.drawCuori(canvas, cuori_2_centrale_2_DrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // ---------------------------------------------------------------
        // Disegno rettangolo giocatore corrente (indicatore carta calata nel turno)
        // ---------------------------------------------------------------
        final RectF rectangleRect = CacheForCuori_4.rectangleRect;
        // Marker 5 by 5 at 3 to 8, whatever the card size.
        rectangleRect.set(3, 3, 8, 8);
        final Path rectanglePath = CacheForCuori_4.rectanglePath;
        rectanglePath.reset();
        rectanglePath.addRoundRect(rectangleRect, 5.12f, 5.12f, Path.Direction.CW);
        // Reset so the marker is filled, not stroked.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // Marker colour chosen at the top of the method.
        paint.setColor(rectangleFillColor);
        canvas.drawPath(rectanglePath, paint); // Disegna il rettangolo
    }

    /**
     * Reused objects for drawCuori_5: the four corner pip pairs laid out as in CacheForCuori_4,
     * plus bottomSeme3Rect and its twin, which hold the centre pip.
     */
    private static class CacheForCuori_5 {
        private static Paint paint = new Paint();
        private static RectF esternoRect = new RectF();
        private static Path esternoPath = new Path();
        private static RectF valoreRect = new RectF();
        private static TextPaint valoreTextPaint = new TextPaint();
        /**
         * Its get() supplies the StaticLayout that renders "5".
         */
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
        /**
         * Centre pip slot pair.
         */
        private static RectF bottomSeme3Rect = new RectF();
        private static RectF bottomSeme3TargetRect = new RectF();
        private static RectF rectangleRect = new RectF();
        private static Path rectanglePath = new Path();
    }

    /**
     * Draws the 5 card: the four corner pips of the 4 card plus one pip at the centre of the
     * middle column, with index "5", side symbol and marker.
     */
    public static void drawCuori_5(Canvas canvas, final Context context, RectF targetFrame, final boolean calataDalGiocatoreNelTurnoCorrente) {
        final Paint paint = CacheForCuori_5.paint;
        final int myColor = Color.argb(255, 80, 96, 201);
        final int gray = Color.argb(255, 167, 167, 167);
        final int white = Color.argb(255, 255, 255, 255);
        final int trasparentColor = Color.argb(0, 255, 247, 0);
        // Corner radius, 9 for a 100 by 150 frame.
        final float newProportion = (new PointF(targetFrame.width(), targetFrame.height()).y / new PointF(targetFrame.width(), targetFrame.height()).x) * 6;
        // Gap of 2 at width 100 between side symbol and pip area.
        final float newDimension = new PointF(targetFrame.width(), targetFrame.height()).x / 50;
        // Marker colour picked once from the flag.
        final int rectangleFillColor = calataDalGiocatoreNelTurnoCorrente ? myColor : trasparentColor;
        // Text size 20 at width 100.
        final float valoreTextSize = new PointF(targetFrame.width(), targetFrame.height()).x / 5;
        final PointF valoreFrameSize = new PointF(valoreTextSize * 2, valoreTextSize * 2);
        // Side symbol square of 28.57 at width 100.
        final PointF simboloCentraleFrame = new PointF(new PointF(targetFrame.width(), targetFrame.height()).x / 3.5f, new PointF(targetFrame.width(), targetFrame.height()).x / 3.5f); // Dimensioni simbolo centrale
        // Size Frame Semi
        final PointF simboliAngoliSuperioriFrame = new PointF(new PointF(targetFrame.width(), targetFrame.height()).x / 5.3f, new PointF(targetFrame.width(), targetFrame.height()).x / 5.3f);
        // Top row centre 23.95 at width 100.
        final float offsetYSuperiore = simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y / 1.3f;
        // Bottom row centre 131.13 at height 150.
        final float offsetYInferiore = new PointF(targetFrame.width(), targetFrame.height()).y - simboliAngoliSuperioriFrame.y / 2 - simboliAngoliSuperioriFrame.y / 2;
        // Middle row halfway between top and bottom rows, 77.54 at 100 by 150.
        final float offsetYCentrale = (offsetYInferiore - offsetYSuperiore) / 2 + offsetYSuperiore;
        // Gap of 13.64 at height 150.
        final float offsetYSymbolContainer = new PointF(targetFrame.width(), targetFrame.height()).y / 11.0f;
        // Side symbol centre (17.14, 47.92).
        final PointF posizioneCentroSimbolo = new PointF(simboloCentraleFrame.x / 10.0f + simboloCentraleFrame.x / 2, valoreTextSize + offsetYSymbolContainer + simboloCentraleFrame.y / 2);
        // Index centre (17.14, 20).
        final PointF posizioneCentroValore = new PointF(posizioneCentroSimbolo.x, posizioneCentroSimbolo.y - simboloCentraleFrame.y / 2 - offsetYSymbolContainer);
        // Index box -2.86, 0 to 37.14, 40.
        final RectF valoreFrame = new RectF(posizioneCentroValore.x - valoreFrameSize.x / 2, posizioneCentroValore.y - valoreFrameSize.y / 2, posizioneCentroValore.x - valoreFrameSize.x / 2 + valoreFrameSize.x, posizioneCentroValore.y - valoreFrameSize.y / 2 + valoreFrameSize.y);
        // Posizione SIMBOLO CENTRALE
        final RectF simboloCentraleFrame_2 = new RectF(posizioneCentroSimbolo.x - simboloCentraleFrame.x / 2, posizioneCentroSimbolo.y - simboloCentraleFrame.y / 2, posizioneCentroSimbolo.x - simboloCentraleFrame.x / 2 + simboloCentraleFrame.x, posizioneCentroSimbolo.y - simboloCentraleFrame.y / 2 + simboloCentraleFrame.y);
        // Pip area starts at x = 33.43.
        final float offsetX = posizioneCentroSimbolo.x + simboloCentraleFrame.x / 2 + newDimension;
        // Three columns of 20.86 each at width 100.
        final float larghezzaColonna = (new PointF(targetFrame.width(), targetFrame.height()).x - offsetX - 4) / 3;
        // Half a column, 10.43.
        final float metaColonna = larghezzaColonna / 2;
        // Centre column midpoint, 33.43 + 20.86 + 10.43 = 64.71.
        final float colonnaCentraleX = offsetX + larghezzaColonna + metaColonna;
        // Centre pip box: 55.28, 68.11 to 74.15, 86.97.
        final RectF semeCentroFrame = new RectF(colonnaCentraleX - simboliAngoliSuperioriFrame.x / 2, offsetYCentrale - simboliAngoliSuperioriFrame.y / 2, colonnaCentraleX - simboliAngoliSuperioriFrame.x / 2 + simboliAngoliSuperioriFrame.x, offsetYCentrale - simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y);
        // Left column midpoint, 43.86.
        final float colonnaSinistraX = offsetX + metaColonna;
        // Bottom-left box: 34.42, 121.70 to 53.29, 140.57.
        final RectF semeSinistraBassoFrame = new RectF(colonnaSinistraX - simboliAngoliSuperioriFrame.x / 2, offsetYInferiore - simboliAngoliSuperioriFrame.y / 2, colonnaSinistraX - simboliAngoliSuperioriFrame.x / 2 + simboliAngoliSuperioriFrame.x, offsetYInferiore - simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y);
        // Top-left box: 34.42, 14.51 to 53.29, 33.38.
        final RectF semeSinistraAltoFrame = new RectF(colonnaSinistraX - simboliAngoliSuperioriFrame.x / 2, offsetYSuperiore - simboliAngoliSuperioriFrame.y / 2, colonnaSinistraX - simboliAngoliSuperioriFrame.x / 2 + simboliAngoliSuperioriFrame.x, offsetYSuperiore - simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y);
        // Right column midpoint, 85.57.
        final float colonnaDestraX = offsetX + larghezzaColonna * 2 + metaColonna;
        // Bottom-right box: 76.14, 121.70 to 95.01, 140.57.
        final RectF semeDestraBassoFrame = new RectF(colonnaDestraX - simboliAngoliSuperioriFrame.x / 2, offsetYInferiore - simboliAngoliSuperioriFrame.y / 2, colonnaDestraX - simboliAngoliSuperioriFrame.x / 2 + simboliAngoliSuperioriFrame.x, offsetYInferiore - simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y);
        // Top-right box: 76.14, 14.51 to 95.01, 33.38.
        final RectF semeDestraAltoFrame = new RectF(colonnaDestraX - simboliAngoliSuperioriFrame.x / 2, offsetYSuperiore - simboliAngoliSuperioriFrame.y / 2, colonnaDestraX - simboliAngoliSuperioriFrame.x / 2 + simboliAngoliSuperioriFrame.x, offsetYSuperiore - simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y);
        // ---------------------------------------------------------------
        // Disegno Carte Esterne
        // ---------------------------------------------------------------
        final RectF esternoCartaRect = CacheForCuori_5.esternoRect;
        // Outline bounds equal targetFrame.
        esternoCartaRect.set(targetFrame.left, targetFrame.top, targetFrame.left + targetFrame.width(), targetFrame.top + targetFrame.height());
        final Path esternoCartaPath = CacheForCuori_5.esternoPath;
        // Path reset before the outline is added.
        esternoCartaPath.reset();
        esternoCartaPath.addRoundRect(esternoCartaRect, newProportion, newProportion, Path.Direction.CW);
        // ---------------------------------------------------------------
        paint.reset();
        // Antialiased face fill.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(white);
        canvas.drawPath(esternoCartaPath, paint); // Riempie la carta
        // Reset between fill and border so the FILL style does not reach the stroke.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(0.5f);
        paint.setStrokeMiter(10);
        canvas.save();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(gray);
        canvas.drawPath(esternoCartaPath, paint); // Disegna il bordo della carta
        canvas.restore();
        // ---------------------------------------------------------------
        // Disegno Valore Superiore
        // ---------------------------------------------------------------
        final RectF valoreSuperioreRect = CacheForCuori_5.valoreRect;
        // Index box into the cached rect.
        valoreSuperioreRect.set(valoreFrame.left, valoreFrame.top, valoreFrame.left + valoreFrame.width(), valoreFrame.top + valoreFrame.height());
        final TextPaint valoreTextPaint = CacheForCuori_5.valoreTextPaint;
        // Text paint reset before configuration.
        valoreTextPaint.reset();
        valoreTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        valoreTextPaint.setColor(Color.RED);
        valoreTextPaint.setTypeface(CardsFont.INSTANCE.getFont());
        valoreTextPaint.setTextSize(valoreTextSize);
        final String textToDraw = "5";
        // Layout for "5" at the truncated box width.
        final StaticLayout staticLayout = CacheForCuori_5.valoreStaticLayout.get((int) valoreSuperioreRect.width(), Layout.Alignment.ALIGN_CENTER, textToDraw, valoreTextPaint);
        canvas.save();
        // Text clipped to the index box.
        canvas.clipRect(valoreSuperioreRect);
        // Vertical centring by half the spare height.
        canvas.translate(valoreSuperioreRect.left, valoreSuperioreRect.top + (valoreSuperioreRect.height() - staticLayout.getHeight()) / 2);
        staticLayout.draw(canvas);
        canvas.restore();
        // ---------------------------------------------------------------
        // Cuori Disegno seme laterale sotto il valore
        // ---------------------------------------------------------------
        {
            // Side symbol slot.
            final RectF cuoriSxContainerRect = CacheForCuori_5.sideSemeRect;
            cuoriSxContainerRect.set(simboloCentraleFrame_2.left, simboloCentraleFrame_2.top, simboloCentraleFrame_2.left + simboloCentraleFrame_2.width(), simboloCentraleFrame_2.top + simboloCentraleFrame_2.height());
            canvas.save();
            // Clip in card coordinates before translation.
            canvas.clipRect(cuoriSxContainerRect);
            canvas.translate(cuoriSxContainerRect.left, cuoriSxContainerRect.top);
            final RectF cuoriSxDrawRectangle = CacheForCuori_5.sideSemeTargetRect;
            cuoriSxDrawRectangle.set(0, 0, cuoriSxContainerRect.width(), cuoriSxContainerRect.height());
            // drawCuori fills the origin-based rect.
            FrenchCards.drawCuori(canvas, cuoriSxDrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // ---------------------------------------------------------------
        // Cuori Disegno seme in alto a sinistra
        // ---------------------------------------------------------------
        {
            // Top-left pip in topSemeRect.
            final RectF cuoriContainerRect = CacheForCuori_5.topSemeRect;
            cuoriContainerRect.set(semeSinistraAltoFrame.left, semeSinistraAltoFrame.top, semeSinistraAltoFrame.left + semeSinistraAltoFrame.width(), semeSinistraAltoFrame.top + semeSinistraAltoFrame.height());
            canvas.save();
            canvas.clipRect(cuoriContainerRect);
            canvas.translate(cuoriContainerRect.left, cuoriContainerRect.top);
            final RectF cuoriDrawRectangle = CacheForCuori_5.topSemeTargetRect;
            cuoriDrawRectangle.set(0, 0, cuoriContainerRect.width(), cuoriContainerRect.height());
            FrenchCards.drawCuori(canvas, cuoriDrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // ---------------------------------------------------------------
        // Cuori Disegno seme in alto a destra
        // ---------------------------------------------------------------
        {
            // Top-right pip in the field named bottomSemeRect.
            final RectF cuoriContainerRect_3 = CacheForCuori_5.bottomSemeRect;
            cuoriContainerRect_3.set(semeDestraAltoFrame.left, semeDestraAltoFrame.top, semeDestraAltoFrame.left + semeDestraAltoFrame.width(), semeDestraAltoFrame.top + semeDestraAltoFrame.height());
            canvas.save();
            canvas.clipRect(cuoriContainerRect_3);
            canvas.translate(cuoriContainerRect_3.left, cuoriContainerRect_3.top);
            final RectF cuori_3_DrawRectangle = CacheForCuori_5.bottomSemeTargetRect;
            cuori_3_DrawRectangle.set(0, 0, cuoriContainerRect_3.width(), cuoriContainerRect_3.height());
            FrenchCards.drawCuori(canvas, cuori_3_DrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // ---------------------------------------------------------------
        // Cuori Disegno seme in basso a sinistra
        // ---------------------------------------------------------------
        {
            // Bottom-left pip in centralSemeRect.
            final RectF cuori_2_centrale_1_containerRect = CacheForCuori_5.centralSemeRect;
            cuori_2_centrale_1_containerRect.set(semeSinistraBassoFrame.left, semeSinistraBassoFrame.top, semeSinistraBassoFrame.left + semeSinistraBassoFrame.width(), semeSinistraBassoFrame.top + semeSinistraBassoFrame.height());
            canvas.save();
            canvas.clipRect(cuori_2_centrale_1_containerRect);
            canvas.translate(cuori_2_centrale_1_containerRect.left, cuori_2_centrale_1_containerRect.top);
            final RectF cuori_2_centrale_1_DrawRectangle = CacheForCuori_5.centralSemeTargetRect;
            cuori_2_centrale_1_DrawRectangle.set(0, 0, cuori_2_centrale_1_containerRect.width(), cuori_2_centrale_1_containerRect.height());
            FrenchCards.drawCuori(canvas, cuori_2_centrale_1_DrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // ---------------------------------------------------------------
        // Cuori Disegno seme in basso a destra
        // ---------------------------------------------------------------
        {
            // Bottom-right pip in bottomSeme2Rect.
            final RectF cuori_2_centrale_2_containerRect = CacheForCuori_5.bottomSeme2Rect;
            cuori_2_centrale_2_containerRect.set(semeDestraBassoFrame.left, semeDestraBassoFrame.top, semeDestraBassoFrame.left + semeDestraBassoFrame.width(), semeDestraBassoFrame.top + semeDestraBassoFrame.height());
            canvas.save();
            canvas.clipRect(cuori_2_centrale_2_containerRect);
            canvas.translate(cuori_2_centrale_2_containerRect.left, cuori_2_centrale_2_containerRect.top);
            final RectF cuori_2_centrale_2_DrawRectangle = CacheForCuori_5.bottomSeme2TargetRect;
            cuori_2_centrale_2_DrawRectangle.set(0, 0, cuori_2_centrale_2_containerRect.width(), cuori_2_centrale_2_containerRect.height());
            FrenchCards.drawCuori(canvas, cuori_2_centrale_2_DrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // ---------------------------------------------------------------
        // Cuori Disegno seme centrale
        // ---------------------------------------------------------------
        {
            // Centre pip, the fifth, in bottomSeme3Rect.
            final RectF cuori_2_centrale_3_containerRect = CacheForCuori_5.bottomSeme3Rect;
            cuori_2_centrale_3_containerRect.set(semeCentroFrame.left, semeCentroFrame.top, semeCentroFrame.left + semeCentroFrame.width(), semeCentroFrame.top + semeCentroFrame.height());
            canvas.save();
            canvas.clipRect(cuori_2_centrale_3_containerRect);
            canvas.translate(cuori_2_centrale_3_containerRect.left, cuori_2_centrale_3_containerRect.top);
            final RectF cuori_2_centrale_3_DrawRectangle = CacheForCuori_5.bottomSeme3TargetRect;
            cuori_2_centrale_3_DrawRectangle.set(0, 0, cuori_2_centrale_3_containerRect.width(), cuori_2_centrale_3_containerRect.height());
            // Drawn after the four corners; the boxes do not overlap, so order among pips does not
            // change the result.
            FrenchCards.drawCuori(canvas, cuori_2_centrale_3_DrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // ---------------------------------------------------------------
        // Disegno rettangolo giocatore corrente (indicatore carta calata nel turno)
        // ---------------------------------------------------------------
        final RectF rectangleRect = CacheForCuori_5.rectangleRect;
        // Marker 3 to 8, fixed size.
        rectangleRect.set(3, 3, 8, 8);
        final Path rectanglePath = CacheForCuori_5.rectanglePath;
        rectanglePath.reset();
        rectanglePath.addRoundRect(rectangleRect, 5.12f, 5.12f, Path.Direction.CW);
        // Reset so the marker is filled.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // myColor or the alpha-0 colour.
        paint.setColor(rectangleFillColor);
        canvas.drawPath(rectanglePath, paint); // Disegna il rettangolo
    }

    /**
     * Reused objects for drawCuori_6: corner pip pairs as in CacheForCuori_4, plus bottomSeme3Rect
     * for the middle-left pip and bottomSeme4Rect for the middle-right pip, each with its
     * origin-based twin.
     */
    private static class CacheForCuori_6 {
        private static Paint paint = new Paint();
        private static RectF esternoRect = new RectF();
        private static Path esternoPath = new Path();
        private static RectF valoreRect = new RectF();
        private static TextPaint valoreTextPaint = new TextPaint();
        /**
         * Its get() supplies the StaticLayout that renders "6".
         */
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
        /**
         * Middle-right pip slot pair.
         */
        private static RectF bottomSeme4Rect = new RectF();
        private static RectF bottomSeme4TargetRect = new RectF();
        private static RectF rectangleRect = new RectF();
        private static Path rectanglePath = new Path();
    }

    /**
     * Draws the 6 card: left and right columns of three pips each at the top, middle and bottom
     * rows, with nothing in the centre column, plus index "6", side symbol and marker.
     */
    public static void drawCuori_6(Canvas canvas, final Context context, RectF targetFrame, final boolean calataDalGiocatoreNelTurnoCorrente) {
        final Paint paint = CacheForCuori_6.paint;
        final int myColor = Color.argb(255, 80, 96, 201);
        final int gray = Color.argb(255, 167, 167, 167);
        final int white = Color.argb(255, 255, 255, 255);
        final int trasparentColor = Color.argb(0, 255, 247, 0);
        // Gap of 2 at width 100.
        final float newDimension = new PointF(targetFrame.width(), targetFrame.height()).x / 50;
        // Corner radius, 9 for a 100 by 150 frame.
        final float newProportion = (new PointF(targetFrame.width(), targetFrame.height()).y / new PointF(targetFrame.width(), targetFrame.height()).x) * 6;
        // Marker colour from the flag.
        final int rectangleFillColor = calataDalGiocatoreNelTurnoCorrente ? myColor : trasparentColor;
        // Text size 20 at width 100.
        final float valoreTextSize = new PointF(targetFrame.width(), targetFrame.height()).x / 5;
        final PointF valoreFrameSize = new PointF(valoreTextSize * 2, valoreTextSize * 2);
        // Side symbol square of 28.57 at width 100.
        final PointF simboloCentraleFrame = new PointF(new PointF(targetFrame.width(), targetFrame.height()).x / 3.5f, new PointF(targetFrame.width(), targetFrame.height()).x / 3.5f); // Dimensioni simbolo centrale
        // Size Frame Semi
        final PointF simboliAngoliSuperioriFrame = new PointF(new PointF(targetFrame.width(), targetFrame.height()).x / 5.3f, new PointF(targetFrame.width(), targetFrame.height()).x / 5.3f);
        // Top row centre 23.95.
        final float offsetYSuperiore = simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y / 1.3f;
        // Bottom row centre 131.13 at height 150.
        final float offsetYInferiore = new PointF(targetFrame.width(), targetFrame.height()).y - simboliAngoliSuperioriFrame.y / 2 - simboliAngoliSuperioriFrame.y / 2;
        // Middle row halfway: 77.54 at 100 by 150, shared by both middle pips.
        final float offsetYCentrale = (offsetYInferiore - offsetYSuperiore) / 2 + offsetYSuperiore;
        // Gap 13.64 at height 150.
        final float offsetYSymbolContainer = new PointF(targetFrame.width(), targetFrame.height()).y / 11.0f;
        // Side symbol centre (17.14, 47.92).
        final PointF posizioneCentroSimbolo = new PointF(simboloCentraleFrame.x / 10.0f + simboloCentraleFrame.x / 2, valoreTextSize + offsetYSymbolContainer + simboloCentraleFrame.y / 2);
        // Index centre (17.14, 20).
        final PointF posizioneCentroValore = new PointF(posizioneCentroSimbolo.x, posizioneCentroSimbolo.y - simboloCentraleFrame.y / 2 - offsetYSymbolContainer);
        // Index box -2.86, 0 to 37.14, 40.
        final RectF valoreFrame = new RectF(posizioneCentroValore.x - valoreFrameSize.x / 2, posizioneCentroValore.y - valoreFrameSize.y / 2, posizioneCentroValore.x - valoreFrameSize.x / 2 + valoreFrameSize.x, posizioneCentroValore.y - valoreFrameSize.y / 2 + valoreFrameSize.y);
        // Posizione SIMBOLO CENTRALE
        final RectF simboloCentraleFrame_2 = new RectF(posizioneCentroSimbolo.x - simboloCentraleFrame.x / 2, posizioneCentroSimbolo.y - simboloCentraleFrame.y / 2, posizioneCentroSimbolo.x - simboloCentraleFrame.x / 2 + simboloCentraleFrame.x, posizioneCentroSimbolo.y - simboloCentraleFrame.y / 2 + simboloCentraleFrame.y);
        // Pip area from x = 33.43.
        final float offsetX = posizioneCentroSimbolo.x + simboloCentraleFrame.x / 2 + newDimension;
        // Columns of 20.86.
        final float larghezzaColonna = (new PointF(targetFrame.width(), targetFrame.height()).x - offsetX - 4) / 3;
        // Half column 10.43.
        final float metaColonna = larghezzaColonna / 2;
        // Left column midpoint 43.86.
        final float colonnaSinistraX = offsetX + metaColonna;
        // Middle-left pip box: 34.42, 68.11 to 53.29, 86.97.
        final RectF semeSinistraCentroFrame = new RectF(colonnaSinistraX - simboliAngoliSuperioriFrame.x / 2, offsetYCentrale - simboliAngoliSuperioriFrame.y / 2, colonnaSinistraX - simboliAngoliSuperioriFrame.x / 2 + simboliAngoliSuperioriFrame.x, offsetYCentrale - simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y);
        // Bottom-left box: 34.42, 121.70 to 53.29, 140.57.
        final RectF semeSinistraBassoFrame = new RectF(colonnaSinistraX - simboliAngoliSuperioriFrame.x / 2, offsetYInferiore - simboliAngoliSuperioriFrame.y / 2, colonnaSinistraX - simboliAngoliSuperioriFrame.x / 2 + simboliAngoliSuperioriFrame.x, offsetYInferiore - simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y);
        // Top-left box: 34.42, 14.51 to 53.29, 33.38.
        final RectF semeSinistraAltoFrame = new RectF(colonnaSinistraX - simboliAngoliSuperioriFrame.x / 2, offsetYSuperiore - simboliAngoliSuperioriFrame.y / 2, colonnaSinistraX - simboliAngoliSuperioriFrame.x / 2 + simboliAngoliSuperioriFrame.x, offsetYSuperiore - simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y);
        // Right column midpoint 85.57.
        final float colonnaDestraX = offsetX + larghezzaColonna * 2 + metaColonna;
        // Bottom-right box: 76.14, 121.70 to 95.01, 140.57.
        final RectF semeDestraBassoFrame = new RectF(colonnaDestraX - simboliAngoliSuperioriFrame.x / 2, offsetYInferiore - simboliAngoliSuperioriFrame.y / 2, colonnaDestraX - simboliAngoliSuperioriFrame.x / 2 + simboliAngoliSuperioriFrame.x, offsetYInferiore - simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y);
        // Top-right box: 76.14, 14.51 to 95.01, 33.38.
        final RectF semeDestraAltoFrame = new RectF(colonnaDestraX - simboliAngoliSuperioriFrame.x / 2, offsetYSuperiore - simboliAngoliSuperioriFrame.y / 2, colonnaDestraX - simboliAngoliSuperioriFrame.x / 2 + simboliAngoliSuperioriFrame.x, offsetYSuperiore - simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y);
        // Middle-right box: 76.14, 68.11 to 95.01, 86.97.
        final RectF semeDestraCentroFrame = new RectF(colonnaDestraX - simboliAngoliSuperioriFrame.x / 2, offsetYCentrale - simboliAngoliSuperioriFrame.y / 2, colonnaDestraX - simboliAngoliSuperioriFrame.x / 2 + simboliAngoliSuperioriFrame.x, offsetYCentrale - simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y);
        // ---------------------------------------------------------------
        // Disegno Carte Esterne
        // ---------------------------------------------------------------
        final RectF esternoCartaRect = CacheForCuori_6.esternoRect;
        // Outline bounds equal targetFrame.
        esternoCartaRect.set(targetFrame.left, targetFrame.top, targetFrame.left + targetFrame.width(), targetFrame.top + targetFrame.height());
        final Path esternoCartaPath = CacheForCuori_6.esternoPath;
        // Path cleared before reuse.
        esternoCartaPath.reset();
        esternoCartaPath.addRoundRect(esternoCartaRect, newProportion, newProportion, Path.Direction.CW);
        // ---------------------------------------------------------------
        paint.reset();
        // Antialiased face fill.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(white);
        canvas.drawPath(esternoCartaPath, paint); // Riempie la carta
        // Reset before the border settings.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(0.5f);
        paint.setStrokeMiter(10);
        canvas.save();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(gray);
        canvas.drawPath(esternoCartaPath, paint); // Disegna il bordo della carta
        canvas.restore();
        // ---------------------------------------------------------------
        // Disegno Valore Superiore
        // ---------------------------------------------------------------
        final RectF valoreSuperioreRect = CacheForCuori_6.valoreRect;
        // Index box into the cached rect.
        valoreSuperioreRect.set(valoreFrame.left, valoreFrame.top, valoreFrame.left + valoreFrame.width(), valoreFrame.top + valoreFrame.height());
        final TextPaint valoreTextPaint = CacheForCuori_6.valoreTextPaint;
        // Text paint reset before use.
        valoreTextPaint.reset();
        valoreTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        valoreTextPaint.setColor(Color.RED);
        valoreTextPaint.setTypeface(CardsFont.INSTANCE.getFont());
        valoreTextPaint.setTextSize(valoreTextSize);
        final String textToDraw = "6";
        // Layout for "6".
        final StaticLayout staticLayout = CacheForCuori_6.valoreStaticLayout.get((int) valoreSuperioreRect.width(), Layout.Alignment.ALIGN_CENTER, textToDraw, valoreTextPaint);
        canvas.save();
        canvas.clipRect(valoreSuperioreRect);
        // Origin moved to the box and centred vertically.
        canvas.translate(valoreSuperioreRect.left, valoreSuperioreRect.top + (valoreSuperioreRect.height() - staticLayout.getHeight()) / 2);
        staticLayout.draw(canvas);
        canvas.restore();
        // ---------------------------------------------------------------
        // Cuori Disegno seme laterale sotto il valore
        // ---------------------------------------------------------------
        {
            // Side symbol slot.
            final RectF cuoriSxContainerRect = CacheForCuori_6.sideSemeRect;
            cuoriSxContainerRect.set(simboloCentraleFrame_2.left, simboloCentraleFrame_2.top, simboloCentraleFrame_2.left + simboloCentraleFrame_2.width(), simboloCentraleFrame_2.top + simboloCentraleFrame_2.height());
            canvas.save();
            canvas.clipRect(cuoriSxContainerRect);
            canvas.translate(cuoriSxContainerRect.left, cuoriSxContainerRect.top);
            final RectF cuoriSxDrawRectangle = CacheForCuori_6.sideSemeTargetRect;
            cuoriSxDrawRectangle.set(0, 0, cuoriSxContainerRect.width(), cuoriSxContainerRect.height());
            FrenchCards.drawCuori(canvas, cuoriSxDrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // ---------------------------------------------------------------
        // Cuori Disegno seme in alto a sinistra
        // ---------------------------------------------------------------
        {
            // Top-left pip in topSemeRect.
            final RectF cuoriContainerRect = CacheForCuori_6.topSemeRect;
            cuoriContainerRect.set(semeSinistraAltoFrame.left, semeSinistraAltoFrame.top, semeSinistraAltoFrame.left + semeSinistraAltoFrame.width(), semeSinistraAltoFrame.top + semeSinistraAltoFrame.height());
            canvas.save();
            canvas.clipRect(cuoriContainerRect);
            canvas.translate(cuoriContainerRect.left, cuoriContainerRect.top);
            final RectF cuoriDrawRectangle = CacheForCuori_6.topSemeTargetRect;
            cuoriDrawRectangle.set(0, 0, cuoriContainerRect.width(), cuoriContainerRect.height());
            FrenchCards.drawCuori(canvas, cuoriDrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // ---------------------------------------------------------------
        // Cuori Disegno seme in alto a destra
        // ---------------------------------------------------------------
        {
            // Top-right pip in the field named bottomSemeRect.
            final RectF cuoriContainerRect_3 = CacheForCuori_6.bottomSemeRect;
            cuoriContainerRect_3.set(semeDestraAltoFrame.left, semeDestraAltoFrame.top, semeDestraAltoFrame.left + semeDestraAltoFrame.width(), semeDestraAltoFrame.top + semeDestraAltoFrame.height());
            canvas.save();
            canvas.clipRect(cuoriContainerRect_3);
            canvas.translate(cuoriContainerRect_3.left, cuoriContainerRect_3.top);
            final RectF cuori_3_DrawRectangle = CacheForCuori_6.bottomSemeTargetRect;
            cuori_3_DrawRectangle.set(0, 0, cuoriContainerRect_3.width(), cuoriContainerRect_3.height());
            FrenchCards.drawCuori(canvas, cuori_3_DrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // ---------------------------------------------------------------
        // Cuori Disegno seme in basso a sinistra
        // ---------------------------------------------------------------
        {
            // Bottom-left pip in centralSemeRect.
            final RectF cuori_2_centrale_1_containerRect = CacheForCuori_6.centralSemeRect;
            cuori_2_centrale_1_containerRect.set(semeSinistraBassoFrame.left, semeSinistraBassoFrame.top, semeSinistraBassoFrame.left + semeSinistraBassoFrame.width(), semeSinistraBassoFrame.top + semeSinistraBassoFrame.height());
            canvas.save();
            canvas.clipRect(cuori_2_centrale_1_containerRect);
            canvas.translate(cuori_2_centrale_1_containerRect.left, cuori_2_centrale_1_containerRect.top);
            final RectF cuori_2_centrale_1_DrawRectangle = CacheForCuori_6.centralSemeTargetRect;
            cuori_2_centrale_1_DrawRectangle.set(0, 0, cuori_2_centrale_1_containerRect.width(), cuori_2_centrale_1_containerRect.height());
            FrenchCards.drawCuori(canvas, cuori_2_centrale_1_DrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // ---------------------------------------------------------------
        // Cuori Disegno seme in basso a destra
        // ---------------------------------------------------------------
        {
            // Bottom-right pip in bottomSeme2Rect.
            final RectF cuori_2_centrale_2_containerRect = CacheForCuori_6.bottomSeme2Rect;
            cuori_2_centrale_2_containerRect.set(semeDestraBassoFrame.left, semeDestraBassoFrame.top, semeDestraBassoFrame.left + semeDestraBassoFrame.width(), semeDestraBassoFrame.top + semeDestraBassoFrame.height());
            canvas.save();
            canvas.clipRect(cuori_2_centrale_2_containerRect);
            canvas.translate(cuori_2_centrale_2_containerRect.left, cuori_2_centrale_2_containerRect.top);
            final RectF cuori_2_centrale_2_DrawRectangle = CacheForCuori_6.bottomSeme2TargetRect;
            cuori_2_centrale_2_DrawRectangle.set(0, 0, cuori_2_centrale_2_containerRect.width(), cuori_2_centrale_2_containerRect.height());
            FrenchCards.drawCuori(canvas, cuori_2_centrale_2_DrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // ---------------------------------------------------------------
        // Cuori Disegno seme al centro a sinistra
        // ---------------------------------------------------------------
        {
            // Middle-left pip in bottomSeme3Rect.
            final RectF cuori_2_centrale_3_containerRect = CacheForCuori_6.bottomSeme3Rect;
            cuori_2_centrale_3_containerRect.set(semeSinistraCentroFrame.left, semeSinistraCentroFrame.top, semeSinistraCentroFrame.left + semeSinistraCentroFrame.width(), semeSinistraCentroFrame.top + semeSinistraCentroFrame.height());
            canvas.save();
            canvas.clipRect(cuori_2_centrale_3_containerRect);
            canvas.translate(cuori_2_centrale_3_containerRect.left, cuori_2_centrale_3_containerRect.top);
            final RectF cuori_2_centrale_3_DrawRectangle = CacheForCuori_6.bottomSeme3TargetRect;
            cuori_2_centrale_3_DrawRectangle.set(0, 0, cuori_2_centrale_3_containerRect.width(), cuori_2_centrale_3_containerRect.height());
            FrenchCards.drawCuori(canvas, cuori_2_centrale_3_DrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // ---------------------------------------------------------------
        // Cuori Disegno seme al centro a destra
        // ---------------------------------------------------------------
        {
            // Middle-right pip in bottomSeme4Rect.
            final RectF cuori_2_centrale_4_containerRect = CacheForCuori_6.bottomSeme4Rect;
            cuori_2_centrale_4_containerRect.set(semeDestraCentroFrame.left, semeDestraCentroFrame.top, semeDestraCentroFrame.left + semeDestraCentroFrame.width(), semeDestraCentroFrame.top + semeDestraCentroFrame.height());
            canvas.save();
            canvas.clipRect(cuori_2_centrale_4_containerRect);
            canvas.translate(cuori_2_centrale_4_containerRect.left, cuori_2_centrale_4_containerRect.top);
            final RectF cuori_2_centrale_4_DrawRectangle = CacheForCuori_6.bottomSeme4TargetRect;
            cuori_2_centrale_4_DrawRectangle.set(0, 0, cuori_2_centrale_4_containerRect.width(), cuori_2_centrale_4_containerRect.height());
            // Sixth pip drawn; the marker follows.
            FrenchCards.drawCuori(canvas, cuori_2_centrale_4_DrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // ---------------------------------------------------------------
        // Disegno rettangolo giocatore corrente (indicatore carta calata nel turno)
        // ---------------------------------------------------------------
        final RectF rectangleRect = CacheForCuori_6.rectangleRect;
        // Marker 3 to 8.
        rectangleRect.set(3, 3, 8, 8);
        final Path rectanglePath = CacheForCuori_6.rectanglePath;
        rectanglePath.reset();
        rectanglePath.addRoundRect(rectangleRect, 5.12f, 5.12f, Path.Direction.CW);
        // Reset so the marker is filled.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // Marker colour.
        paint.setColor(rectangleFillColor);
        canvas.drawPath(rectanglePath, paint); // Disegna il rettangolo
    }

    /**
     * Reused objects for drawCuori_A: besides index, side symbol and marker it has only semoneRect
     * and semoneTargetRect, the slot of the large single pip.
     */
    private static class CacheForCuori_A {
        private static Paint paint = new Paint();
        private static RectF esternoRect = new RectF();
        private static Path esternoPath = new Path();
        private static RectF valoreRect = new RectF();
        private static TextPaint valoreTextPaint = new TextPaint();
        /**
         * Its get() supplies the StaticLayout that renders "A".
         */
        private static PaintCodeStaticLayout valoreStaticLayout = new PaintCodeStaticLayout();
        private static RectF sideSemeRect = new RectF();
        private static RectF sideSemeTargetRect = new RectF();
        /**
         * Large pip slot and its origin-based twin.
         */
        private static RectF semoneRect = new RectF();
        private static RectF semoneTargetRect = new RectF();
        private static RectF rectangleRect = new RectF();
        private static Path rectanglePath = new Path();
    }

    /**
     * Draws the A card: index "A", the side symbol, one large pip 3.5 pip edges wide in the pip
     * area, and the marker.
     */
    public static void drawCuori_A(Canvas canvas, final Context context, RectF targetFrame, final boolean calataDalGiocatoreNelTurnoCorrente) {
        final Paint paint = CacheForCuori_A.paint;
        final int myColor = Color.argb(255, 80, 96, 201);
        final int gray = Color.argb(255, 167, 167, 167);
        final int white = Color.argb(255, 255, 255, 255);
        final int trasparentColor = Color.argb(0, 255, 247, 0);
        // Gap of 2 at width 100.
        final float newDimension = new PointF(targetFrame.width(), targetFrame.height()).x / 50;
        // Corner radius, 9 for a 100 by 150 frame.
        final float newProportion = (new PointF(targetFrame.width(), targetFrame.height()).y / new PointF(targetFrame.width(), targetFrame.height()).x) * 6;
        // Marker colour from the flag.
        final int rectangleFillColor = calataDalGiocatoreNelTurnoCorrente ? myColor : trasparentColor;
        // Text size 20 at width 100.
        final float valoreTextSize = new PointF(targetFrame.width(), targetFrame.height()).x / 5;
        final PointF valoreFrameSize = new PointF(valoreTextSize * 2, valoreTextSize * 2);
        // Side symbol square of 28.57.
        final PointF simboloCentraleFrame = new PointF(new PointF(targetFrame.width(), targetFrame.height()).x / 3.5f, new PointF(targetFrame.width(), targetFrame.height()).x / 3.5f); // Dimensioni simbolo centrale
        // Size Frame Semi
        final PointF simboliAngoliSuperioriFrame = new PointF(new PointF(targetFrame.width(), targetFrame.height()).x / 5.3f, new PointF(targetFrame.width(), targetFrame.height()).x / 5.3f);
        // Top row centre 23.95 at width 100; it is only an anchor here, since no pip sits on it.
        final float offsetYSuperiore = simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y / 1.3f;
        // Middle computed inline: top row plus half the distance to the bottom row, 23.95 + (150 -
        // 18.87 - 23.95) / 2 = 77.54 at 100 by 150, the same value the numbered cards call
        // offsetYCentrale.
        final float offsetYCentrale = offsetYSuperiore + (new PointF(targetFrame.width(), targetFrame.height()).y - simboliAngoliSuperioriFrame.y / 2 - simboliAngoliSuperioriFrame.y / 2 - offsetYSuperiore) / 2;
        // Gap 13.64 at height 150.
        final float offsetYSymbolContainer = new PointF(targetFrame.width(), targetFrame.height()).y / 11.0f;
        // Side symbol centre (17.14, 47.92).
        final PointF posizioneCentroSimbolo = new PointF(simboloCentraleFrame.x / 10.0f + simboloCentraleFrame.x / 2, valoreTextSize + offsetYSymbolContainer + simboloCentraleFrame.y / 2);
        // Index centre (17.14, 20).
        final PointF posizioneCentroValore = new PointF(posizioneCentroSimbolo.x, posizioneCentroSimbolo.y - simboloCentraleFrame.y / 2 - offsetYSymbolContainer);
        // Index box -2.86, 0 to 37.14, 40.
        final RectF valoreFrame = new RectF(posizioneCentroValore.x - valoreFrameSize.x / 2, posizioneCentroValore.y - valoreFrameSize.y / 2, posizioneCentroValore.x - valoreFrameSize.x / 2 + valoreFrameSize.x, posizioneCentroValore.y - valoreFrameSize.y / 2 + valoreFrameSize.y);
        // Posizione SIMBOLO CENTRALE
        final RectF simboloCentraleFrame_2 = new RectF(posizioneCentroSimbolo.x - simboloCentraleFrame.x / 2, posizioneCentroSimbolo.y - simboloCentraleFrame.y / 2, posizioneCentroSimbolo.x - simboloCentraleFrame.x / 2 + simboloCentraleFrame.x, posizioneCentroSimbolo.y - simboloCentraleFrame.y / 2 + simboloCentraleFrame.y);
        // Pip area from x = 33.43.
        final float offsetX = posizioneCentroSimbolo.x + simboloCentraleFrame.x / 2 + newDimension;
        // Columns of 20.86 at width 100.
        final float larghezzaColonna = (new PointF(targetFrame.width(), targetFrame.height()).x - offsetX - 4) / 3;
        // Centre column midpoint 64.71. The large pip box built next is 3.5 pip edges wide and
        // tall, 66.04 at width 100, centred on this x (31.70 to 97.73); its top is one pip edge
        // above the middle row, 58.67, and its bottom 124.71.
        final float colonnaCentraleX = offsetX + larghezzaColonna + larghezzaColonna / 2;
        // Seme grande centrale
        final RectF semoneFrame = new RectF(colonnaCentraleX - simboliAngoliSuperioriFrame.x * 3.5f / 2, offsetYCentrale - simboliAngoliSuperioriFrame.y * 2 / 2, colonnaCentraleX - simboliAngoliSuperioriFrame.x * 3.5f / 2 + simboliAngoliSuperioriFrame.x * 3.5f, offsetYCentrale - simboliAngoliSuperioriFrame.y * 2 / 2 + simboliAngoliSuperioriFrame.y * 3.5f);
        // ---------------------------------------------------------------
        // Disegno Carte Esterne
        // ---------------------------------------------------------------
        final RectF esternoCartaRect = CacheForCuori_A.esternoRect;
        // Outline bounds equal targetFrame.
        esternoCartaRect.set(targetFrame.left, targetFrame.top, targetFrame.left + targetFrame.width(), targetFrame.top + targetFrame.height());
        final Path esternoCartaPath = CacheForCuori_A.esternoPath;
        // Path cleared before reuse.
        esternoCartaPath.reset();
        esternoCartaPath.addRoundRect(esternoCartaRect, newProportion, newProportion, Path.Direction.CW);
        // ---------------------------------------------------------------
        paint.reset();
        // Antialiased face fill.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(white);
        canvas.drawPath(esternoCartaPath, paint); // Riempie la carta
        // Reset before the border.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(0.5f);
        paint.setStrokeMiter(10);
        canvas.save();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(gray);
        canvas.drawPath(esternoCartaPath, paint); // Disegna il bordo della carta
        canvas.restore();
        // ---------------------------------------------------------------
        // Disegno Valore Superiore
        // ---------------------------------------------------------------
        final RectF valoreSuperioreRect = CacheForCuori_A.valoreRect;
        // Index box into the cached rect.
        valoreSuperioreRect.set(valoreFrame.left, valoreFrame.top, valoreFrame.left + valoreFrame.width(), valoreFrame.top + valoreFrame.height());
        final TextPaint valoreTextPaint = CacheForCuori_A.valoreTextPaint;
        // Text paint reset before use.
        valoreTextPaint.reset();
        valoreTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        valoreTextPaint.setColor(Color.RED);
        valoreTextPaint.setTypeface(CardsFont.INSTANCE.getFont());
        valoreTextPaint.setTextSize(valoreTextSize);
        final String textToDraw = "A";
        // Layout for "A".
        final StaticLayout staticLayout = CacheForCuori_A.valoreStaticLayout.get((int) valoreSuperioreRect.width(), Layout.Alignment.ALIGN_CENTER, textToDraw, valoreTextPaint);
        canvas.save();
        canvas.clipRect(valoreSuperioreRect);
        // Origin at the box, centred vertically.
        canvas.translate(valoreSuperioreRect.left, valoreSuperioreRect.top + (valoreSuperioreRect.height() - staticLayout.getHeight()) / 2);
        staticLayout.draw(canvas);
        canvas.restore();
        // ---------------------------------------------------------------
        // Cuori Disegno seme laterale sotto il valore
        // ---------------------------------------------------------------
        {
            // Side symbol slot.
            final RectF cuoriSxContainerRect = CacheForCuori_A.sideSemeRect;
            cuoriSxContainerRect.set(simboloCentraleFrame_2.left, simboloCentraleFrame_2.top, simboloCentraleFrame_2.left + simboloCentraleFrame_2.width(), simboloCentraleFrame_2.top + simboloCentraleFrame_2.height());
            canvas.save();
            canvas.clipRect(cuoriSxContainerRect);
            canvas.translate(cuoriSxContainerRect.left, cuoriSxContainerRect.top);
            final RectF cuoriSxDrawRectangle = CacheForCuori_A.sideSemeTargetRect;
            cuoriSxDrawRectangle.set(0, 0, cuoriSxContainerRect.width(), cuoriSxContainerRect.height());
            // Side symbol drawn at 28.57.
            FrenchCards.drawCuori(canvas, cuoriSxDrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // ---------------------------------------------------------------
        // Cuori Disegno seme grande centrale
        // ---------------------------------------------------------------
        {
            // Large pip slot from semoneFrame: 31.70, 58.67 to 97.73, 124.71 at 100 by 150.
            final RectF semoneContainerRect = CacheForCuori_A.semoneRect;
            semoneContainerRect.set(semoneFrame.left, semoneFrame.top, semoneFrame.left + semoneFrame.width(), semoneFrame.top + semoneFrame.height());
            canvas.save();
            // Clip keeps the large pip within its 66-unit square.
            canvas.clipRect(semoneContainerRect);
            canvas.translate(semoneContainerRect.left, semoneContainerRect.top);
            final RectF semoneDrawRectangle = CacheForCuori_A.semoneTargetRect;
            // Origin-based target of the same size.
            semoneDrawRectangle.set(0, 0, semoneContainerRect.width(), semoneContainerRect.height());
            // Same drawCuori call as the small pips, only with a larger rect.
            FrenchCards.drawCuori(canvas, semoneDrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // ---------------------------------------------------------------
        // Disegno rettangolo giocatore corrente (indicatore carta calata nel turno)
        // ---------------------------------------------------------------
        final RectF rectangleRect = CacheForCuori_A.rectangleRect;
        // Marker 3 to 8.
        rectangleRect.set(3, 3, 8, 8);
        final Path rectanglePath = CacheForCuori_A.rectanglePath;
        rectanglePath.reset();
        rectanglePath.addRoundRect(rectangleRect, 5.12f, 5.12f, Path.Direction.CW);
        // Reset so the marker is filled.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // Marker colour.
        paint.setColor(rectangleFillColor);
        canvas.drawPath(rectanglePath, paint); // Disegna il rettangolo
    }

    /**
     * Reused objects for drawCuori_7: the six pip pairs laid out as in CacheForCuori_6, plus
     * bottomSeme5Rect for the pip in the centre column above the middle row.
     */
    private static class CacheForCuori_7 {
        private static Paint paint = new Paint();
        private static RectF esternoRect = new RectF();
        private static Path esternoPath = new Path();
        private static RectF valoreRect = new RectF();
        private static TextPaint valoreTextPaint = new TextPaint();
        /**
         * Its get() supplies the StaticLayout that renders "7".
         */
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
        /**
         * Upper centre pip slot pair.
         */
        private static RectF bottomSeme5Rect = new RectF();
        private static RectF bottomSeme5TargetRect = new RectF();
        private static RectF rectangleRect = new RectF();
        private static Path rectanglePath = new Path();
    }

    /**
     * Draws the 7 card: the six pips of the 6 card plus one in the centre column halfway between
     * the top and middle rows, with index "7", side symbol and marker.
     */
    public static void drawCuori_7(Canvas canvas, final Context context, RectF targetFrame, final boolean calataDalGiocatoreNelTurnoCorrente) {
        final Paint paint = CacheForCuori_7.paint;
        final int myColor = Color.argb(255, 80, 96, 201);
        final int gray = Color.argb(255, 167, 167, 167);
        final int white = Color.argb(255, 255, 255, 255);
        final int trasparentColor = Color.argb(0, 255, 247, 0);
        // Gap of 2 at width 100.
        final float newDimension = new PointF(targetFrame.width(), targetFrame.height()).x / 50;
        // Corner radius, 9 for a 100 by 150 frame.
        final float newProportion = (new PointF(targetFrame.width(), targetFrame.height()).y / new PointF(targetFrame.width(), targetFrame.height()).x) * 6;
        final int rectangleFillColor = calataDalGiocatoreNelTurnoCorrente ? myColor : trasparentColor;
        // Text size 20 at width 100.
        final float valoreTextSize = new PointF(targetFrame.width(), targetFrame.height()).x / 5;
        final PointF valoreFrameSize = new PointF(valoreTextSize * 2, valoreTextSize * 2);
        // Side symbol square of 28.57.
        final PointF simboloCentraleFrame = new PointF(new PointF(targetFrame.width(), targetFrame.height()).x / 3.5f, new PointF(targetFrame.width(), targetFrame.height()).x / 3.5f); // Dimensioni simbolo centrale
        // Size Frame Semi
        final PointF simboliAngoliSuperioriFrame = new PointF(new PointF(targetFrame.width(), targetFrame.height()).x / 5.3f, new PointF(targetFrame.width(), targetFrame.height()).x / 5.3f);
        // Top row centre 23.95.
        final float offsetYSuperiore = simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y / 1.3f;
        // Bottom row centre 131.13 at height 150.
        final float offsetYInferiore = new PointF(targetFrame.width(), targetFrame.height()).y - simboliAngoliSuperioriFrame.y / 2 - simboliAngoliSuperioriFrame.y / 2;
        // Middle row 77.54.
        final float offsetYCentrale = (offsetYInferiore - offsetYSuperiore) / 2 + offsetYSuperiore;
        // Upper centre row halfway between top and middle rows: 23.95 + (77.54 - 23.95) / 2 =
        // 50.74.
        final float offsetYCentraleSuperiore = offsetYSuperiore + (offsetYCentrale - offsetYSuperiore) / 2;
        // Gap 13.64 at height 150.
        final float offsetYSymbolContainer = new PointF(targetFrame.width(), targetFrame.height()).y / 11.0f;
        // Side symbol centre (17.14, 47.92).
        final PointF posizioneCentroSimbolo = new PointF(simboloCentraleFrame.x / 10.0f + simboloCentraleFrame.x / 2, valoreTextSize + offsetYSymbolContainer + simboloCentraleFrame.y / 2);
        final PointF posizioneCentroValore = new PointF(posizioneCentroSimbolo.x, posizioneCentroSimbolo.y - simboloCentraleFrame.y / 2 - offsetYSymbolContainer);
        // Index box -2.86, 0 to 37.14, 40.
        final RectF valoreFrame = new RectF(posizioneCentroValore.x - valoreFrameSize.x / 2, posizioneCentroValore.y - valoreFrameSize.y / 2, posizioneCentroValore.x - valoreFrameSize.x / 2 + valoreFrameSize.x, posizioneCentroValore.y - valoreFrameSize.y / 2 + valoreFrameSize.y);
        // Posizione SIMBOLO CENTRALE
        final RectF simboloCentraleFrame_2 = new RectF(posizioneCentroSimbolo.x - simboloCentraleFrame.x / 2, posizioneCentroSimbolo.y - simboloCentraleFrame.y / 2, posizioneCentroSimbolo.x - simboloCentraleFrame.x / 2 + simboloCentraleFrame.x, posizioneCentroSimbolo.y - simboloCentraleFrame.y / 2 + simboloCentraleFrame.y);
        // Pip area from x = 33.43.
        final float offsetX = posizioneCentroSimbolo.x + simboloCentraleFrame.x / 2 + newDimension;
        // Columns of 20.86.
        final float larghezzaColonna = (new PointF(targetFrame.width(), targetFrame.height()).x - offsetX - 4) / 3;
        // Half column 10.43.
        final float metaColonna = larghezzaColonna / 2;
        // Centre column midpoint 64.71.
        final float colonnaCentraleX = offsetX + larghezzaColonna + metaColonna;
        // Upper centre pip box centred at (64.71, 50.74): 55.28, 41.31 to 74.15, 60.18.
        final RectF semeCentroAltoFrame = new RectF(colonnaCentraleX - simboliAngoliSuperioriFrame.x / 2, offsetYCentraleSuperiore - simboliAngoliSuperioriFrame.y / 2, colonnaCentraleX - simboliAngoliSuperioriFrame.x / 2 + simboliAngoliSuperioriFrame.x, offsetYCentraleSuperiore - simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y);
        // Left column midpoint 43.86.
        final float colonnaSinistraX = offsetX + metaColonna;
        // Middle-left box: 34.42, 68.11 to 53.29, 86.97.
        final RectF semeSinistraCentroFrame = new RectF(colonnaSinistraX - simboliAngoliSuperioriFrame.x / 2, offsetYCentrale - simboliAngoliSuperioriFrame.y / 2, colonnaSinistraX - simboliAngoliSuperioriFrame.x / 2 + simboliAngoliSuperioriFrame.x, offsetYCentrale - simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y);
        final RectF semeSinistraBassoFrame = new RectF(colonnaSinistraX - simboliAngoliSuperioriFrame.x / 2, offsetYInferiore - simboliAngoliSuperioriFrame.y / 2, colonnaSinistraX - simboliAngoliSuperioriFrame.x / 2 + simboliAngoliSuperioriFrame.x, offsetYInferiore - simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y);
        final RectF semeSinistraAltoFrame = new RectF(colonnaSinistraX - simboliAngoliSuperioriFrame.x / 2, offsetYSuperiore - simboliAngoliSuperioriFrame.y / 2, colonnaSinistraX - simboliAngoliSuperioriFrame.x / 2 + simboliAngoliSuperioriFrame.x, offsetYSuperiore - simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y);
        // Right column midpoint 85.57.
        final float colonnaDestraX = offsetX + larghezzaColonna * 2 + metaColonna;
        final RectF semeDestraBassoFrame = new RectF(colonnaDestraX - simboliAngoliSuperioriFrame.x / 2, offsetYInferiore - simboliAngoliSuperioriFrame.y / 2, colonnaDestraX - simboliAngoliSuperioriFrame.x / 2 + simboliAngoliSuperioriFrame.x, offsetYInferiore - simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y);
        final RectF semeDestraAltoFrame = new RectF(colonnaDestraX - simboliAngoliSuperioriFrame.x / 2, offsetYSuperiore - simboliAngoliSuperioriFrame.y / 2, colonnaDestraX - simboliAngoliSuperioriFrame.x / 2 + simboliAngoliSuperioriFrame.x, offsetYSuperiore - simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y);
        // Middle-right box: 76.14, 68.11 to 95.01, 86.97.
        final RectF semeDestraCentroFrame = new RectF(colonnaDestraX - simboliAngoliSuperioriFrame.x / 2, offsetYCentrale - simboliAngoliSuperioriFrame.y / 2, colonnaDestraX - simboliAngoliSuperioriFrame.x / 2 + simboliAngoliSuperioriFrame.x, offsetYCentrale - simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y);
        // ---------------------------------------------------------------
        // Disegno Carte Esterne
        // ---------------------------------------------------------------
        final RectF esternoCartaRect = CacheForCuori_7.esternoRect;
        // Outline bounds equal targetFrame.
        esternoCartaRect.set(targetFrame.left, targetFrame.top, targetFrame.left + targetFrame.width(), targetFrame.top + targetFrame.height());
        final Path esternoCartaPath = CacheForCuori_7.esternoPath;
        // Path cleared before reuse.
        esternoCartaPath.reset();
        esternoCartaPath.addRoundRect(esternoCartaRect, newProportion, newProportion, Path.Direction.CW);
        // ---------------------------------------------------------------
        paint.reset();
        // Antialiased face fill.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(white);
        canvas.drawPath(esternoCartaPath, paint); // Riempie la carta
        // Reset before the border.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(0.5f);
        paint.setStrokeMiter(10);
        canvas.save();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(gray);
        canvas.drawPath(esternoCartaPath, paint); // Disegna il bordo della carta
        canvas.restore();
        // ---------------------------------------------------------------
        // Disegno Valore Superiore
        // ---------------------------------------------------------------
        final RectF valoreSuperioreRect = CacheForCuori_7.valoreRect;
        // Index box into the cached rect.
        valoreSuperioreRect.set(valoreFrame.left, valoreFrame.top, valoreFrame.left + valoreFrame.width(), valoreFrame.top + valoreFrame.height());
        final TextPaint valoreTextPaint = CacheForCuori_7.valoreTextPaint;
        // Text paint reset before use.
        valoreTextPaint.reset();
        valoreTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        valoreTextPaint.setColor(Color.RED);
        valoreTextPaint.setTypeface(CardsFont.INSTANCE.getFont());
        valoreTextPaint.setTextSize(valoreTextSize);
        final String textToDraw = "7";
        // Layout for "7".
        final StaticLayout staticLayout = CacheForCuori_7.valoreStaticLayout.get((int) valoreSuperioreRect.width(), Layout.Alignment.ALIGN_CENTER, textToDraw, valoreTextPaint);
        canvas.save();
        canvas.clipRect(valoreSuperioreRect);
        // Origin at the box, centred vertically.
        canvas.translate(valoreSuperioreRect.left, valoreSuperioreRect.top + (valoreSuperioreRect.height() - staticLayout.getHeight()) / 2);
        staticLayout.draw(canvas);
        canvas.restore();
        // ---------------------------------------------------------------
        // Cuori Disegno seme laterale sotto il valore
        // ---------------------------------------------------------------
        {
            // Side symbol slot.
            final RectF cuoriSxContainerRect = CacheForCuori_7.sideSemeRect;
            cuoriSxContainerRect.set(simboloCentraleFrame_2.left, simboloCentraleFrame_2.top, simboloCentraleFrame_2.left + simboloCentraleFrame_2.width(), simboloCentraleFrame_2.top + simboloCentraleFrame_2.height());
            canvas.save();
            canvas.clipRect(cuoriSxContainerRect);
            canvas.translate(cuoriSxContainerRect.left, cuoriSxContainerRect.top);
            final RectF cuoriSxDrawRectangle = CacheForCuori_7.sideSemeTargetRect;
            cuoriSxDrawRectangle.set(0, 0, cuoriSxContainerRect.width(), cuoriSxContainerRect.height());
            FrenchCards.drawCuori(canvas, cuoriSxDrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // ---------------------------------------------------------------
        // Cuori Disegno seme in alto a sinistra
        // ---------------------------------------------------------------
        {
            // Top-left pip in topSemeRect.
            final RectF cuoriContainerRect = CacheForCuori_7.topSemeRect;
            cuoriContainerRect.set(semeSinistraAltoFrame.left, semeSinistraAltoFrame.top, semeSinistraAltoFrame.left + semeSinistraAltoFrame.width(), semeSinistraAltoFrame.top + semeSinistraAltoFrame.height());
            canvas.save();
            canvas.clipRect(cuoriContainerRect);
            canvas.translate(cuoriContainerRect.left, cuoriContainerRect.top);
            final RectF cuoriDrawRectangle = CacheForCuori_7.topSemeTargetRect;
            cuoriDrawRectangle.set(0, 0, cuoriContainerRect.width(), cuoriContainerRect.height());
            FrenchCards.drawCuori(canvas, cuoriDrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // ---------------------------------------------------------------
        // Cuori Disegno seme in alto a destra
        // ---------------------------------------------------------------
        {
            // Top-right pip in the field named bottomSemeRect.
            final RectF cuoriContainerRect_3 = CacheForCuori_7.bottomSemeRect;
            cuoriContainerRect_3.set(semeDestraAltoFrame.left, semeDestraAltoFrame.top, semeDestraAltoFrame.left + semeDestraAltoFrame.width(), semeDestraAltoFrame.top + semeDestraAltoFrame.height());
            canvas.save();
            canvas.clipRect(cuoriContainerRect_3);
            canvas.translate(cuoriContainerRect_3.left, cuoriContainerRect_3.top);
            final RectF cuori_3_DrawRectangle = CacheForCuori_7.bottomSemeTargetRect;
            cuori_3_DrawRectangle.set(0, 0, cuoriContainerRect_3.width(), cuoriContainerRect_3.height());
            FrenchCards.drawCuori(canvas, cuori_3_DrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // ---------------------------------------------------------------
        // Cuori Disegno seme in basso a sinistra
        // ---------------------------------------------------------------
        {
            // Bottom-left pip in centralSemeRect.
            final RectF cuori_2_centrale_1_containerRect = CacheForCuori_7.centralSemeRect;
            cuori_2_centrale_1_containerRect.set(semeSinistraBassoFrame.left, semeSinistraBassoFrame.top, semeSinistraBassoFrame.left + semeSinistraBassoFrame.width(), semeSinistraBassoFrame.top + semeSinistraBassoFrame.height());
            canvas.save();
            canvas.clipRect(cuori_2_centrale_1_containerRect);
            canvas.translate(cuori_2_centrale_1_containerRect.left, cuori_2_centrale_1_containerRect.top);
            final RectF cuori_2_centrale_1_DrawRectangle = CacheForCuori_7.centralSemeTargetRect;
            cuori_2_centrale_1_DrawRectangle.set(0, 0, cuori_2_centrale_1_containerRect.width(), cuori_2_centrale_1_containerRect.height());
            FrenchCards.drawCuori(canvas, cuori_2_centrale_1_DrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // ---------------------------------------------------------------
        // Cuori Disegno seme in basso a destra
        // ---------------------------------------------------------------
        {
            // Bottom-right pip in bottomSeme2Rect.
            final RectF cuori_2_centrale_2_containerRect = CacheForCuori_7.bottomSeme2Rect;
            cuori_2_centrale_2_containerRect.set(semeDestraBassoFrame.left, semeDestraBassoFrame.top, semeDestraBassoFrame.left + semeDestraBassoFrame.width(), semeDestraBassoFrame.top + semeDestraBassoFrame.height());
            canvas.save();
            canvas.clipRect(cuori_2_centrale_2_containerRect);
            canvas.translate(cuori_2_centrale_2_containerRect.left, cuori_2_centrale_2_containerRect.top);
            final RectF cuori_2_centrale_2_DrawRectangle = CacheForCuori_7.bottomSeme2TargetRect;
            cuori_2_centrale_2_DrawRectangle.set(0, 0, cuori_2_centrale_2_containerRect.width(), cuori_2_centrale_2_containerRect.height());
            FrenchCards.drawCuori(canvas, cuori_2_centrale_2_DrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // ---------------------------------------------------------------
        // Cuori Disegno seme al centro a sinistra
        // ---------------------------------------------------------------
        {
            // Middle-left pip in bottomSeme3Rect.
            final RectF cuori_2_centrale_3_containerRect = CacheForCuori_7.bottomSeme3Rect;
            cuori_2_centrale_3_containerRect.set(semeSinistraCentroFrame.left, semeSinistraCentroFrame.top, semeSinistraCentroFrame.left + semeSinistraCentroFrame.width(), semeSinistraCentroFrame.top + semeSinistraCentroFrame.height());
            canvas.save();
            canvas.clipRect(cuori_2_centrale_3_containerRect);
            canvas.translate(cuori_2_centrale_3_containerRect.left, cuori_2_centrale_3_containerRect.top);
            final RectF cuori_2_centrale_3_DrawRectangle = CacheForCuori_7.bottomSeme3TargetRect;
            cuori_2_centrale_3_DrawRectangle.set(0, 0, cuori_2_centrale_3_containerRect.width(), cuori_2_centrale_3_containerRect.height());
            FrenchCards.drawCuori(canvas, cuori_2_centrale_3_DrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // ---------------------------------------------------------------
        // Cuori Disegno seme al centro a destra
        // ---------------------------------------------------------------
        {
            // Middle-right pip in bottomSeme4Rect.
            final RectF cuori_2_centrale_4_containerRect = CacheForCuori_7.bottomSeme4Rect;
            cuori_2_centrale_4_containerRect.set(semeDestraCentroFrame.left, semeDestraCentroFrame.top, semeDestraCentroFrame.left + semeDestraCentroFrame.width(), semeDestraCentroFrame.top + semeDestraCentroFrame.height());
            canvas.save();
            canvas.clipRect(cuori_2_centrale_4_containerRect);
            canvas.translate(cuori_2_centrale_4_containerRect.left, cuori_2_centrale_4_containerRect.top);
            final RectF cuori_2_centrale_4_DrawRectangle = CacheForCuori_7.bottomSeme4TargetRect;
            cuori_2_centrale_4_DrawRectangle.set(0, 0, cuori_2_centrale_4_containerRect.width(), cuori_2_centrale_4_containerRect.height());
            FrenchCards.drawCuori(canvas, cuori_2_centrale_4_DrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // ---------------------------------------------------------------
        // Cuori Disegno seme centrale superiore
        // ---------------------------------------------------------------
        {
            // Upper centre pip in bottomSeme5Rect.
            final RectF cuori_2_centrale_5_containerRect = CacheForCuori_7.bottomSeme5Rect;
            cuori_2_centrale_5_containerRect.set(semeCentroAltoFrame.left, semeCentroAltoFrame.top, semeCentroAltoFrame.left + semeCentroAltoFrame.width(), semeCentroAltoFrame.top + semeCentroAltoFrame.height());
            canvas.save();
            canvas.clipRect(cuori_2_centrale_5_containerRect);
            canvas.translate(cuori_2_centrale_5_containerRect.left, cuori_2_centrale_5_containerRect.top);
            final RectF cuori_2_centrale_5_DrawRectangle = CacheForCuori_7.bottomSeme5TargetRect;
            cuori_2_centrale_5_DrawRectangle.set(0, 0, cuori_2_centrale_5_containerRect.width(), cuori_2_centrale_5_containerRect.height());
            // Seventh pip drawn; the marker follows.
            FrenchCards.drawCuori(canvas, cuori_2_centrale_5_DrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // ---------------------------------------------------------------
        // Disegno rettangolo giocatore corrente (indicatore carta calata nel turno)
        // ---------------------------------------------------------------
        final RectF rectangleRect = CacheForCuori_7.rectangleRect;
        // Marker 3 to 8.
        rectangleRect.set(3, 3, 8, 8);
        final Path rectanglePath = CacheForCuori_7.rectanglePath;
        rectanglePath.reset();
        rectanglePath.addRoundRect(rectangleRect, 5.12f, 5.12f, Path.Direction.CW);
        // Reset so the marker is filled.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // Marker colour.
        paint.setColor(rectangleFillColor);
        canvas.drawPath(rectanglePath, paint); // Disegna il rettangolo
    }

    /**
     * Reused objects for drawCuori_8: the seven pip pairs of CacheForCuori_7, plus bottomSeme6Rect
     * for the lower centre pip.
     */
    private static class CacheForCuori_8 {
        private static Paint paint = new Paint();
        private static RectF esternoRect = new RectF();
        private static Path esternoPath = new Path();
        private static RectF valoreRect = new RectF();
        private static TextPaint valoreTextPaint = new TextPaint();
        /**
         * Its get() supplies the StaticLayout that renders "8".
         */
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
        /**
         * Lower centre pip slot pair.
         */
        private static RectF bottomSeme6Rect = new RectF();
        private static RectF bottomSeme6TargetRect = new RectF();
        private static RectF rectangleRect = new RectF();
        private static Path rectanglePath = new Path();
    }

    /**
     * Draws the 8 card: the seven pips of the 7 card plus a lower centre pip placed between the
     * middle and bottom rows, mirroring the upper one. Locals are computed in another order than
     * on the lower cards and the corner radius is named angle, but the formulas are the same.
     */
    public static void drawCuori_8(Canvas canvas, final Context context, RectF targetFrame, final boolean calataDalGiocatoreNelTurnoCorrente) {
        final Paint paint = CacheForCuori_8.paint;
        final int myColor = Color.argb(255, 80, 96, 201);
        final int gray = Color.argb(255, 167, 167, 167);
        final int white = Color.argb(255, 255, 255, 255);
        final int trasparentColor = Color.argb(0, 255, 247, 0);
        // Text size 20 at width 100.
        final float valoreTextSize = new PointF(targetFrame.width(), targetFrame.height()).x / 5;
        final PointF valoreFrameSize = new PointF(valoreTextSize * 2, valoreTextSize * 2);
        // Size Frame Semi
        final PointF simboliAngoliSuperioriFrame = new PointF(new PointF(targetFrame.width(), targetFrame.height()).x / 5.3f, new PointF(targetFrame.width(), targetFrame.height()).x / 5.3f);
        // Top row centre 23.95, from the width / 5.3 pip boxes above.
        final float offsetYSuperiore = simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y / 1.3f;
        // Bottom row centre 131.13 at height 150.
        final float offsetYInferiore = new PointF(targetFrame.width(), targetFrame.height()).y - simboliAngoliSuperioriFrame.y / 2 - simboliAngoliSuperioriFrame.y / 2;
        // Middle row 77.54.
        final float offsetYCentrale = (offsetYInferiore - offsetYSuperiore) / 2 + offsetYSuperiore;
        // Lower centre row halfway between middle and bottom rows: (131.13 - 77.54) / 2 + 77.54 =
        // 104.34.
        final float offsetYCentraleInferiore = (offsetYInferiore - offsetYCentrale) / 2 + offsetYCentrale;
        // Upper centre row halfway between top and middle rows: 50.74.
        final float offsetYCentraleSuperiore = (offsetYCentrale - offsetYSuperiore) / 2 + offsetYSuperiore;
        // Gap 13.64 at height 150.
        final float offsetYSymbolContainer = new PointF(targetFrame.width(), targetFrame.height()).y / 11.0f;
        // Gap of 2 at width 100.
        final float newDimension = new PointF(targetFrame.width(), targetFrame.height()).x / 50;
        // Marker colour from the flag.
        final int rectangleFillColor = calataDalGiocatoreNelTurnoCorrente ? myColor : trasparentColor;
        // Size Frame Centrale
        final PointF simboloCentraleFrame = new PointF(new PointF(targetFrame.width(), targetFrame.height()).x / 3.5f, new PointF(targetFrame.width(), targetFrame.height()).x / 3.5f); // Dimensioni simbolo centrale
        // Side symbol centre (17.14, 47.92) at 100 by 150.
        final PointF posizioneCentroSimbolo = new PointF(simboloCentraleFrame.x / 10.0f + simboloCentraleFrame.x / 2, valoreTextSize + offsetYSymbolContainer + simboloCentraleFrame.y / 2);
        // Posizione SIMBOLO CENTRALE
        final RectF simboloCentraleFrame_2 = new RectF(posizioneCentroSimbolo.x - simboloCentraleFrame.x / 2, posizioneCentroSimbolo.y - simboloCentraleFrame.y / 2, posizioneCentroSimbolo.x - simboloCentraleFrame.x / 2 + simboloCentraleFrame.x, posizioneCentroSimbolo.y - simboloCentraleFrame.y / 2 + simboloCentraleFrame.y);
        // Offset
        final float offsetX = posizioneCentroSimbolo.x + simboloCentraleFrame.x / 2 + newDimension;
        // Pip area from offsetX = 33.43 split into columns of 20.86.
        final float larghezzaColonna = (new PointF(targetFrame.width(), targetFrame.height()).x - offsetX - 4) / 3;
        // Half column 10.43.
        final float metaColonna = larghezzaColonna / 2;
        // Right column midpoint, the same sum as on other cards written in another order: 41.71 +
        // 33.43 + 10.43 = 85.57.
        final float colonnaDestraX = larghezzaColonna * 2 + offsetX + metaColonna;
        // Top-right box: 76.14, 14.51 to 95.01, 33.38.
        final RectF semeDestraAltoFrame = new RectF(colonnaDestraX - simboliAngoliSuperioriFrame.x / 2, offsetYSuperiore - simboliAngoliSuperioriFrame.y / 2, colonnaDestraX - simboliAngoliSuperioriFrame.x / 2 + simboliAngoliSuperioriFrame.x, offsetYSuperiore - simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y);
        // Middle-right box: 76.14, 68.11 to 95.01, 86.97.
        final RectF semeDestraCentroFrame = new RectF(colonnaDestraX - simboliAngoliSuperioriFrame.x / 2, offsetYCentrale - simboliAngoliSuperioriFrame.y / 2, colonnaDestraX - simboliAngoliSuperioriFrame.x / 2 + simboliAngoliSuperioriFrame.x, offsetYCentrale - simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y);
        // Bottom-right box: 76.14, 121.70 to 95.01, 140.57.
        final RectF semeDestraBassoFrame = new RectF(colonnaDestraX - simboliAngoliSuperioriFrame.x / 2, offsetYInferiore - simboliAngoliSuperioriFrame.y / 2, colonnaDestraX - simboliAngoliSuperioriFrame.x / 2 + simboliAngoliSuperioriFrame.x, offsetYInferiore - simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y);
        // Left column midpoint 43.86.
        final float colonnaSinistraX = offsetX + metaColonna;
        final RectF semeSinistraBassoFrame = new RectF(colonnaSinistraX - simboliAngoliSuperioriFrame.x / 2, offsetYInferiore - simboliAngoliSuperioriFrame.y / 2, colonnaSinistraX - simboliAngoliSuperioriFrame.x / 2 + simboliAngoliSuperioriFrame.x, offsetYInferiore - simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y);
        final RectF semeSinistraAltoFrame = new RectF(colonnaSinistraX - simboliAngoliSuperioriFrame.x / 2, offsetYSuperiore - simboliAngoliSuperioriFrame.y / 2, colonnaSinistraX - simboliAngoliSuperioriFrame.x / 2 + simboliAngoliSuperioriFrame.x, offsetYSuperiore - simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y);
        // Middle-left box: 34.42, 68.11 to 53.29, 86.97.
        final RectF semeSinistraCentroFrame = new RectF(colonnaSinistraX - simboliAngoliSuperioriFrame.x / 2, offsetYCentrale - simboliAngoliSuperioriFrame.y / 2, colonnaSinistraX - simboliAngoliSuperioriFrame.x / 2 + simboliAngoliSuperioriFrame.x, offsetYCentrale - simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y);
        // Centre column midpoint 64.71.
        final float colonnaCentraleX = offsetX + larghezzaColonna + metaColonna;
        // Upper centre box: 55.28, 41.31 to 74.15, 60.18.
        final RectF semeCentroAltoFrame = new RectF(colonnaCentraleX - simboliAngoliSuperioriFrame.x / 2, offsetYCentraleSuperiore - simboliAngoliSuperioriFrame.y / 2, colonnaCentraleX - simboliAngoliSuperioriFrame.x / 2 + simboliAngoliSuperioriFrame.x, offsetYCentraleSuperiore - simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y);
        // Lower centre box: 55.28, 94.90 to 74.15, 113.77.
        final RectF semeCentroBassoFrame = new RectF(colonnaCentraleX - simboliAngoliSuperioriFrame.x / 2, offsetYCentraleInferiore - simboliAngoliSuperioriFrame.y / 2, colonnaCentraleX - simboliAngoliSuperioriFrame.x / 2 + simboliAngoliSuperioriFrame.x, offsetYCentraleInferiore - simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y);
        // Index centre (17.14, 20), computed after the pips on this card.
        final PointF posizioneCentroValore = new PointF(posizioneCentroSimbolo.x, posizioneCentroSimbolo.y - simboloCentraleFrame.y / 2 - offsetYSymbolContainer);
        // Index box -2.86, 0 to 37.14, 40.
        final RectF valoreFrame = new RectF(posizioneCentroValore.x - valoreFrameSize.x / 2, posizioneCentroValore.y - valoreFrameSize.y / 2, posizioneCentroValore.x - valoreFrameSize.x / 2 + valoreFrameSize.x, posizioneCentroValore.y - valoreFrameSize.y / 2 + valoreFrameSize.y);
        // Corner radius, height / width * 6: 9 at 100 by 150.
        final float angle = new PointF(targetFrame.width(), targetFrame.height()).y / new PointF(targetFrame.width(), targetFrame.height()).x * 6;
        // ---------------------------------------------------------------
        // Disegno Carte Esterne
        // ---------------------------------------------------------------
        final RectF esternoCartaRect = CacheForCuori_8.esternoRect;
        // Outline bounds equal targetFrame.
        esternoCartaRect.set(targetFrame.left, targetFrame.top, targetFrame.left + targetFrame.width(), targetFrame.top + targetFrame.height());
        final Path esternoCartaPath = CacheForCuori_8.esternoPath;
        esternoCartaPath.reset();
        // Outline uses angle as both radii.
        esternoCartaPath.addRoundRect(esternoCartaRect, angle, angle, Path.Direction.CW);
        // ---------------------------------------------------------------
        paint.reset();
        // Antialiased face fill.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(white);
        canvas.drawPath(esternoCartaPath, paint); // Riempie la carta
        // Reset before the border.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(0.5f);
        paint.setStrokeMiter(10);
        canvas.save();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(gray);
        canvas.drawPath(esternoCartaPath, paint); // Disegna il bordo della carta
        canvas.restore();
        // ---------------------------------------------------------------
        // Disegno Valore Superiore
        // ---------------------------------------------------------------
        final RectF valoreSuperioreRect = CacheForCuori_8.valoreRect;
        // Index box into the cached rect.
        valoreSuperioreRect.set(valoreFrame.left, valoreFrame.top, valoreFrame.left + valoreFrame.width(), valoreFrame.top + valoreFrame.height());
        final TextPaint valoreTextPaint = CacheForCuori_8.valoreTextPaint;
        valoreTextPaint.reset();
        valoreTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        valoreTextPaint.setColor(Color.RED);
        valoreTextPaint.setTypeface(CardsFont.INSTANCE.getFont());
        valoreTextPaint.setTextSize(valoreTextSize);
        final String textToDraw = "8";
        // Layout for "8".
        final StaticLayout staticLayout = CacheForCuori_8.valoreStaticLayout.get((int) valoreSuperioreRect.width(), Layout.Alignment.ALIGN_CENTER, textToDraw, valoreTextPaint);
        canvas.save();
        canvas.clipRect(valoreSuperioreRect);
        // Origin at the box, centred vertically.
        canvas.translate(valoreSuperioreRect.left, valoreSuperioreRect.top + (valoreSuperioreRect.height() - staticLayout.getHeight()) / 2);
        staticLayout.draw(canvas);
        canvas.restore();
        // ---------------------------------------------------------------
        // Cuori Disegno seme laterale sotto il valore
        // ---------------------------------------------------------------
        {
            // Side symbol slot.
            final RectF cuoriSxContainerRect = CacheForCuori_8.sideSemeRect;
            cuoriSxContainerRect.set(simboloCentraleFrame_2.left, simboloCentraleFrame_2.top, simboloCentraleFrame_2.left + simboloCentraleFrame_2.width(), simboloCentraleFrame_2.top + simboloCentraleFrame_2.height());
            canvas.save();
            canvas.clipRect(cuoriSxContainerRect);
            canvas.translate(cuoriSxContainerRect.left, cuoriSxContainerRect.top);
            final RectF cuoriSxDrawRectangle = CacheForCuori_8.sideSemeTargetRect;
            cuoriSxDrawRectangle.set(0, 0, cuoriSxContainerRect.width(), cuoriSxContainerRect.height());
            FrenchCards.drawCuori(canvas, cuoriSxDrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // ---------------------------------------------------------------
        // Cuori Disegno seme in alto a sinistra
        // ---------------------------------------------------------------
        {
            // Top-left pip in topSemeRect.
            final RectF cuoriContainerRect = CacheForCuori_8.topSemeRect;
            cuoriContainerRect.set(semeSinistraAltoFrame.left, semeSinistraAltoFrame.top, semeSinistraAltoFrame.left + semeSinistraAltoFrame.width(), semeSinistraAltoFrame.top + semeSinistraAltoFrame.height());
            canvas.save();
            canvas.clipRect(cuoriContainerRect);
            canvas.translate(cuoriContainerRect.left, cuoriContainerRect.top);
            final RectF cuoriDrawRectangle = CacheForCuori_8.topSemeTargetRect;
            cuoriDrawRectangle.set(0, 0, cuoriContainerRect.width(), cuoriContainerRect.height());
            FrenchCards.drawCuori(canvas, cuoriDrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // ---------------------------------------------------------------
        // Cuori Disegno seme in alto a destra
        // ---------------------------------------------------------------
        {
            // Top-right pip in the field named bottomSemeRect.
            final RectF cuoriContainerRect_3 = CacheForCuori_8.bottomSemeRect;
            cuoriContainerRect_3.set(semeDestraAltoFrame.left, semeDestraAltoFrame.top, semeDestraAltoFrame.left + semeDestraAltoFrame.width(), semeDestraAltoFrame.top + semeDestraAltoFrame.height());
            canvas.save();
            canvas.clipRect(cuoriContainerRect_3);
            canvas.translate(cuoriContainerRect_3.left, cuoriContainerRect_3.top);
            final RectF cuori_3_DrawRectangle = CacheForCuori_8.bottomSemeTargetRect;
            cuori_3_DrawRectangle.set(0, 0, cuoriContainerRect_3.width(), cuoriContainerRect_3.height());
            FrenchCards.drawCuori(canvas, cuori_3_DrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // ---------------------------------------------------------------
        // Cuori Disegno seme in basso a sinistra
        // ---------------------------------------------------------------
        {
            // Bottom-left pip in centralSemeRect.
            final RectF cuori_2_centrale_1_containerRect = CacheForCuori_8.centralSemeRect;
            cuori_2_centrale_1_containerRect.set(semeSinistraBassoFrame.left, semeSinistraBassoFrame.top, semeSinistraBassoFrame.left + semeSinistraBassoFrame.width(), semeSinistraBassoFrame.top + semeSinistraBassoFrame.height());
            canvas.save();
            canvas.clipRect(cuori_2_centrale_1_containerRect);
            canvas.translate(cuori_2_centrale_1_containerRect.left, cuori_2_centrale_1_containerRect.top);
            final RectF cuori_2_centrale_1_DrawRectangle = CacheForCuori_8.centralSemeTargetRect;
            cuori_2_centrale_1_DrawRectangle.set(0, 0, cuori_2_centrale_1_containerRect.width(), cuori_2_centrale_1_containerRect.height());
            FrenchCards.drawCuori(canvas, cuori_2_centrale_1_DrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // ---------------------------------------------------------------
        // Cuori Disegno seme in basso a destra
        // ---------------------------------------------------------------
        {
            // Bottom-right pip in bottomSeme2Rect.
            final RectF cuori_2_centrale_2_containerRect = CacheForCuori_8.bottomSeme2Rect;
            cuori_2_centrale_2_containerRect.set(semeDestraBassoFrame.left, semeDestraBassoFrame.top, semeDestraBassoFrame.left + semeDestraBassoFrame.width(), semeDestraBassoFrame.top + semeDestraBassoFrame.height());
            canvas.save();
            canvas.clipRect(cuori_2_centrale_2_containerRect);
            canvas.translate(cuori_2_centrale_2_containerRect.left, cuori_2_centrale_2_containerRect.top);
            final RectF cuori_2_centrale_2_DrawRectangle = CacheForCuori_8.bottomSeme2TargetRect;
            cuori_2_centrale_2_DrawRectangle.set(0, 0, cuori_2_centrale_2_containerRect.width(), cuori_2_centrale_2_containerRect.height());
            FrenchCards.drawCuori(canvas, cuori_2_centrale_2_DrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // ---------------------------------------------------------------
        // Cuori Disegno seme al centro a sinistra
        // ---------------------------------------------------------------
        {
            // Middle-left pip in bottomSeme3Rect.
            final RectF cuori_2_centrale_3_containerRect = CacheForCuori_8.bottomSeme3Rect;
            cuori_2_centrale_3_containerRect.set(semeSinistraCentroFrame.left, semeSinistraCentroFrame.top, semeSinistraCentroFrame.left + semeSinistraCentroFrame.width(), semeSinistraCentroFrame.top + semeSinistraCentroFrame.height());
            canvas.save();
            canvas.clipRect(cuori_2_centrale_3_containerRect);
            canvas.translate(cuori_2_centrale_3_containerRect.left, cuori_2_centrale_3_containerRect.top);
            final RectF cuori_2_centrale_3_DrawRectangle = CacheForCuori_8.bottomSeme3TargetRect;
            cuori_2_centrale_3_DrawRectangle.set(0, 0, cuori_2_centrale_3_containerRect.width(), cuori_2_centrale_3_containerRect.height());
            FrenchCards.drawCuori(canvas, cuori_2_centrale_3_DrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // ---------------------------------------------------------------
        // Cuori Disegno seme al centro a destra
        // ---------------------------------------------------------------
        {
            // Middle-right pip in bottomSeme4Rect.
            final RectF cuori_2_centrale_4_containerRect = CacheForCuori_8.bottomSeme4Rect;
            cuori_2_centrale_4_containerRect.set(semeDestraCentroFrame.left, semeDestraCentroFrame.top, semeDestraCentroFrame.left + semeDestraCentroFrame.width(), semeDestraCentroFrame.top + semeDestraCentroFrame.height());
            canvas.save();
            canvas.clipRect(cuori_2_centrale_4_containerRect);
            canvas.translate(cuori_2_centrale_4_containerRect.left, cuori_2_centrale_4_containerRect.top);
            final RectF cuori_2_centrale_4_DrawRectangle = CacheForCuori_8.bottomSeme4TargetRect;
            cuori_2_centrale_4_DrawRectangle.set(0, 0, cuori_2_centrale_4_containerRect.width(), cuori_2_centrale_4_containerRect.height());
            FrenchCards.drawCuori(canvas, cuori_2_centrale_4_DrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // ---------------------------------------------------------------
        // Cuori Disegno seme centrale superiore
        // ---------------------------------------------------------------
        {
            // Upper centre pip in bottomSeme5Rect.
            final RectF cuori_2_centrale_5_containerRect = CacheForCuori_8.bottomSeme5Rect;
            cuori_2_centrale_5_containerRect.set(semeCentroAltoFrame.left, semeCentroAltoFrame.top, semeCentroAltoFrame.left + semeCentroAltoFrame.width(), semeCentroAltoFrame.top + semeCentroAltoFrame.height());
            canvas.save();
            canvas.clipRect(cuori_2_centrale_5_containerRect);
            canvas.translate(cuori_2_centrale_5_containerRect.left, cuori_2_centrale_5_containerRect.top);
            final RectF cuori_2_centrale_5_DrawRectangle = CacheForCuori_8.bottomSeme5TargetRect;
            cuori_2_centrale_5_DrawRectangle.set(0, 0, cuori_2_centrale_5_containerRect.width(), cuori_2_centrale_5_containerRect.height());
            FrenchCards.drawCuori(canvas, cuori_2_centrale_5_DrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // ---------------------------------------------------------------
        // Cuori Disegno seme centrale inferiore
        // ---------------------------------------------------------------
        {
            // Lower centre pip in bottomSeme6Rect.
            final RectF cuori_2_centrale_6_containerRect = CacheForCuori_8.bottomSeme6Rect;
            cuori_2_centrale_6_containerRect.set(semeCentroBassoFrame.left, semeCentroBassoFrame.top, semeCentroBassoFrame.left + semeCentroBassoFrame.width(), semeCentroBassoFrame.top + semeCentroBassoFrame.height());
            canvas.save();
            canvas.clipRect(cuori_2_centrale_6_containerRect);
            canvas.translate(cuori_2_centrale_6_containerRect.left, cuori_2_centrale_6_containerRect.top);
            final RectF cuori_2_centrale_6_DrawRectangle = CacheForCuori_8.bottomSeme6TargetRect;
            cuori_2_centrale_6_DrawRectangle.set(0, 0, cuori_2_centrale_6_containerRect.width(), cuori_2_centrale_6_containerRect.height());
            // Eighth pip drawn; the marker follows.
            FrenchCards.drawCuori(canvas, cuori_2_centrale_6_DrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // ---------------------------------------------------------------
        // Disegno rettangolo giocatore corrente (indicatore carta calata nel turno)
        // ---------------------------------------------------------------
        final RectF rectangleRect = CacheForCuori_8.rectangleRect;
        // Marker 3 to 8.
        rectangleRect.set(3, 3, 8, 8);
        final Path rectanglePath = CacheForCuori_8.rectanglePath;
        rectanglePath.reset();
        rectanglePath.addRoundRect(rectangleRect, 5.12f, 5.12f, Path.Direction.CW);
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // Marker colour.
        paint.setColor(rectangleFillColor);
        canvas.drawPath(rectanglePath, paint); // Disegna il rettangolo
    }

    /**
     * Reused objects for drawCuori_9. bottomSeme3Rect and bottomSeme4Rect hold the second-row left
     * and right pips, bottomSeme5Rect the upper centre pip, bottomSeme6Rect and bottomSeme7Rect
     * the third-row left and right pips; the corner pairs follow CacheForCuori_4.
     */
    private static class CacheForCuori_9 {
        private static Paint paint = new Paint();
        private static RectF esternoRect = new RectF();
        private static Path esternoPath = new Path();
        private static RectF valoreRect = new RectF();
        private static TextPaint valoreTextPaint = new TextPaint();
        /**
         * Its get() supplies the StaticLayout that renders "9".
         */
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
         * Third-row right pip slot pair.
         */
        private static RectF bottomSeme7Rect = new RectF();
        private static RectF bottomSeme7TargetRect = new RectF();
        private static RectF rectangleRect = new RectF();
        private static Path rectanglePath = new Path();
    }

    /**
     * Draws the 9 card: left and right columns of four evenly spaced pips plus one centre pip
     * between the first two rows, with index "9", side symbol and marker.
     */
    public static void drawCuori_9(Canvas canvas, final Context context, RectF targetFrame, final boolean calataDalGiocatoreNelTurnoCorrente) {
        final Paint paint = CacheForCuori_9.paint;
        final int myColor = Color.argb(255, 80, 96, 201);
        final int gray = Color.argb(255, 167, 167, 167);
        final int white = Color.argb(255, 255, 255, 255);
        final int trasparentColor = Color.argb(0, 255, 247, 0);
        // Text size 20 at width 100.
        final float valoreTextSize = new PointF(targetFrame.width(), targetFrame.height()).x / 5;
        final PointF valoreFrameSize = new PointF(valoreTextSize * 2, valoreTextSize * 2);
        // Size Frame Semi
        final PointF simboliAngoliSuperioriFrame = new PointF(new PointF(targetFrame.width(), targetFrame.height()).x / 5.3f, new PointF(targetFrame.width(), targetFrame.height()).x / 5.3f);
        // Top row centre 23.95 at width 100.
        final float offsetYSuperiore = simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y / 1.3f;
        // Bottom row centre 131.13 at height 150.
        final float offsetYInferiore = new PointF(targetFrame.width(), targetFrame.height()).y - simboliAngoliSuperioriFrame.y / 2 - simboliAngoliSuperioriFrame.y / 2;
        // Quattro righe equidistanti tra alto e basso
        final float passoY = (offsetYInferiore - offsetYSuperiore) / 3;
        // Rows are spaced by a third of the top-to-bottom distance, (131.13 - 23.95) / 3 = 35.73,
        // so row 2 sits at 59.68.
        final float offsetYRiga2 = offsetYSuperiore + passoY;
        // Row 3 one more step down, at 95.40.
        final float offsetYRiga3 = passoY + offsetYRiga2;
        // Centre pip halfway between the top row and row 2: 23.95 + 17.86 = 41.81.
        final float offsetYCentraleSuperiore = offsetYSuperiore + (offsetYRiga2 - offsetYSuperiore) / 2;
        // Gap 13.64 at height 150.
        final float offsetYSymbolContainer = new PointF(targetFrame.width(), targetFrame.height()).y / 11.0f;
        // Gap of 2 at width 100.
        final float newDimension = new PointF(targetFrame.width(), targetFrame.height()).x / 50;
        final int rectangleFillColor = calataDalGiocatoreNelTurnoCorrente ? myColor : trasparentColor;
        // Size Frame Centrale
        final PointF simboloCentraleFrame = new PointF(new PointF(targetFrame.width(), targetFrame.height()).x / 3.5f, new PointF(targetFrame.width(), targetFrame.height()).x / 3.5f); // Dimensioni simbolo centrale
        // Side symbol centre (17.14, 47.92) at 100 by 150.
        final PointF posizioneCentroSimbolo = new PointF(simboloCentraleFrame.x / 10.0f + simboloCentraleFrame.x / 2, valoreTextSize + offsetYSymbolContainer + simboloCentraleFrame.y / 2);
        // Posizione SIMBOLO CENTRALE
        final RectF simboloCentraleFrame_2 = new RectF(posizioneCentroSimbolo.x - simboloCentraleFrame.x / 2, posizioneCentroSimbolo.y - simboloCentraleFrame.y / 2, posizioneCentroSimbolo.x - simboloCentraleFrame.x / 2 + simboloCentraleFrame.x, posizioneCentroSimbolo.y - simboloCentraleFrame.y / 2 + simboloCentraleFrame.y);
        // Offset
        final float offsetX = posizioneCentroSimbolo.x + simboloCentraleFrame.x / 2 + newDimension;
        // Columns of 20.86 between offsetX = 33.43 and 4 units short of the right edge.
        final float larghezzaColonna = (new PointF(targetFrame.width(), targetFrame.height()).x - offsetX - 4) / 3;
        // Half column 10.43.
        final float metaColonna = larghezzaColonna / 2;
        // Right column midpoint 85.57.
        final float colonnaDestraX = larghezzaColonna * 2 + offsetX + metaColonna;
        // Row 3 right box: 76.14, 85.97 to 95.01, 104.84.
        final RectF semeDestraRiga3Frame = new RectF(colonnaDestraX - simboliAngoliSuperioriFrame.x / 2, offsetYRiga3 - simboliAngoliSuperioriFrame.y / 2, colonnaDestraX - simboliAngoliSuperioriFrame.x / 2 + simboliAngoliSuperioriFrame.x, offsetYRiga3 - simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y);
        // Top-right box: 76.14, 14.51 to 95.01, 33.38.
        final RectF semeDestraAltoFrame = new RectF(colonnaDestraX - simboliAngoliSuperioriFrame.x / 2, offsetYSuperiore - simboliAngoliSuperioriFrame.y / 2, colonnaDestraX - simboliAngoliSuperioriFrame.x / 2 + simboliAngoliSuperioriFrame.x, offsetYSuperiore - simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y);
        // Row 2 right box: 76.14, 50.24 to 95.01, 69.11.
        final RectF semeDestraRiga2Frame = new RectF(colonnaDestraX - simboliAngoliSuperioriFrame.x / 2, offsetYRiga2 - simboliAngoliSuperioriFrame.y / 2, colonnaDestraX - simboliAngoliSuperioriFrame.x / 2 + simboliAngoliSuperioriFrame.x, offsetYRiga2 - simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y);
        // Bottom-right box: 76.14, 121.70 to 95.01, 140.57.
        final RectF semeDestraBassoFrame = new RectF(colonnaDestraX - simboliAngoliSuperioriFrame.x / 2, offsetYInferiore - simboliAngoliSuperioriFrame.y / 2, colonnaDestraX - simboliAngoliSuperioriFrame.x / 2 + simboliAngoliSuperioriFrame.x, offsetYInferiore - simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y);
        // Left column midpoint 43.86.
        final float colonnaSinistraX = offsetX + metaColonna;
        final RectF semeSinistraBassoFrame = new RectF(colonnaSinistraX - simboliAngoliSuperioriFrame.x / 2, offsetYInferiore - simboliAngoliSuperioriFrame.y / 2, colonnaSinistraX - simboliAngoliSuperioriFrame.x / 2 + simboliAngoliSuperioriFrame.x, offsetYInferiore - simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y);
        // Row 2 left box: 34.42, 50.24 to 53.29, 69.11.
        final RectF semeSinistraRiga2Frame = new RectF(colonnaSinistraX - simboliAngoliSuperioriFrame.x / 2, offsetYRiga2 - simboliAngoliSuperioriFrame.y / 2, colonnaSinistraX - simboliAngoliSuperioriFrame.x / 2 + simboliAngoliSuperioriFrame.x, offsetYRiga2 - simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y);
        final RectF semeSinistraAltoFrame = new RectF(colonnaSinistraX - simboliAngoliSuperioriFrame.x / 2, offsetYSuperiore - simboliAngoliSuperioriFrame.y / 2, colonnaSinistraX - simboliAngoliSuperioriFrame.x / 2 + simboliAngoliSuperioriFrame.x, offsetYSuperiore - simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y);
        // Row 3 left box: 34.42, 85.97 to 53.29, 104.84.
        final RectF semeSinistraRiga3Frame = new RectF(colonnaSinistraX - simboliAngoliSuperioriFrame.x / 2, offsetYRiga3 - simboliAngoliSuperioriFrame.y / 2, colonnaSinistraX - simboliAngoliSuperioriFrame.x / 2 + simboliAngoliSuperioriFrame.x, offsetYRiga3 - simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y);
        // Centre column midpoint 64.71.
        final float colonnaCentraleX = offsetX + larghezzaColonna + metaColonna;
        // Upper centre box: 55.28, 32.38 to 74.15, 51.25.
        final RectF semeCentroAltoFrame = new RectF(colonnaCentraleX - simboliAngoliSuperioriFrame.x / 2, offsetYCentraleSuperiore - simboliAngoliSuperioriFrame.y / 2, colonnaCentraleX - simboliAngoliSuperioriFrame.x / 2 + simboliAngoliSuperioriFrame.x, offsetYCentraleSuperiore - simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y);
        // Index centre (17.14, 20).
        final PointF posizioneCentroValore = new PointF(posizioneCentroSimbolo.x, posizioneCentroSimbolo.y - simboloCentraleFrame.y / 2 - offsetYSymbolContainer);
        // Index box -2.86, 0 to 37.14, 40.
        final RectF valoreFrame = new RectF(posizioneCentroValore.x - valoreFrameSize.x / 2, posizioneCentroValore.y - valoreFrameSize.y / 2, posizioneCentroValore.x - valoreFrameSize.x / 2 + valoreFrameSize.x, posizioneCentroValore.y - valoreFrameSize.y / 2 + valoreFrameSize.y);
        // Corner radius, 9 at 100 by 150.
        final float angle = new PointF(targetFrame.width(), targetFrame.height()).y / new PointF(targetFrame.width(), targetFrame.height()).x * 6;
        // ---------------------------------------------------------------
        // Disegno Carte Esterne
        // ---------------------------------------------------------------
        final RectF esternoCartaRect = CacheForCuori_9.esternoRect;
        // Outline bounds equal targetFrame.
        esternoCartaRect.set(targetFrame.left, targetFrame.top, targetFrame.left + targetFrame.width(), targetFrame.top + targetFrame.height());
        final Path esternoCartaPath = CacheForCuori_9.esternoPath;
        esternoCartaPath.reset();
        // Outline with angle as both radii.
        esternoCartaPath.addRoundRect(esternoCartaRect, angle, angle, Path.Direction.CW);
        // ---------------------------------------------------------------
        paint.reset();
        // Antialiased face fill.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(white);
        canvas.drawPath(esternoCartaPath, paint); // Riempie la carta
        // Reset before the border.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(0.5f);
        paint.setStrokeMiter(10);
        canvas.save();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(gray);
        canvas.drawPath(esternoCartaPath, paint); // Disegna il bordo della carta
        canvas.restore();
        // ---------------------------------------------------------------
        // Disegno Valore Superiore
        // ---------------------------------------------------------------
        final RectF valoreSuperioreRect = CacheForCuori_9.valoreRect;
        // Index box into the cached rect.
        valoreSuperioreRect.set(valoreFrame.left, valoreFrame.top, valoreFrame.left + valoreFrame.width(), valoreFrame.top + valoreFrame.height());
        final TextPaint valoreTextPaint = CacheForCuori_9.valoreTextPaint;
        valoreTextPaint.reset();
        valoreTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        valoreTextPaint.setColor(Color.RED);
        valoreTextPaint.setTypeface(CardsFont.INSTANCE.getFont());
        valoreTextPaint.setTextSize(valoreTextSize);
        final String textToDraw = "9";
        // Layout for "9".
        final StaticLayout staticLayout = CacheForCuori_9.valoreStaticLayout.get((int) valoreSuperioreRect.width(), Layout.Alignment.ALIGN_CENTER, textToDraw, valoreTextPaint);
        canvas.save();
        canvas.clipRect(valoreSuperioreRect);
        // Origin at the box, centred vertically.
        canvas.translate(valoreSuperioreRect.left, valoreSuperioreRect.top + (valoreSuperioreRect.height() - staticLayout.getHeight()) / 2);
        staticLayout.draw(canvas);
        canvas.restore();
        // ---------------------------------------------------------------
        // Cuori Disegno seme laterale sotto il valore
        // ---------------------------------------------------------------
        {
            // Side symbol slot.
            final RectF cuoriSxContainerRect = CacheForCuori_9.sideSemeRect;
            cuoriSxContainerRect.set(simboloCentraleFrame_2.left, simboloCentraleFrame_2.top, simboloCentraleFrame_2.left + simboloCentraleFrame_2.width(), simboloCentraleFrame_2.top + simboloCentraleFrame_2.height());
            canvas.save();
            canvas.clipRect(cuoriSxContainerRect);
            canvas.translate(cuoriSxContainerRect.left, cuoriSxContainerRect.top);
            final RectF cuoriSxDrawRectangle = CacheForCuori_9.sideSemeTargetRect;
            cuoriSxDrawRectangle.set(0, 0, cuoriSxContainerRect.width(), cuoriSxContainerRect.height());
            FrenchCards.drawCuori(canvas, cuoriSxDrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // ---------------------------------------------------------------
        // Cuori Disegno seme in alto a sinistra
        // ---------------------------------------------------------------
        {
            // Top-left pip in topSemeRect.
            final RectF cuoriContainerRect = CacheForCuori_9.topSemeRect;
            cuoriContainerRect.set(semeSinistraAltoFrame.left, semeSinistraAltoFrame.top, semeSinistraAltoFrame.left + semeSinistraAltoFrame.width(), semeSinistraAltoFrame.top + semeSinistraAltoFrame.height());
            canvas.save();
            canvas.clipRect(cuoriContainerRect);
            canvas.translate(cuoriContainerRect.left, cuoriContainerRect.top);
            final RectF cuoriDrawRectangle = CacheForCuori_9.topSemeTargetRect;
            cuoriDrawRectangle.set(0, 0, cuoriContainerRect.width(), cuoriContainerRect.height());
            FrenchCards.drawCuori(canvas, cuoriDrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // ---------------------------------------------------------------
        // Cuori Disegno seme in alto a destra
        // ---------------------------------------------------------------
        {
            // Top-right pip in the field named bottomSemeRect.
            final RectF cuoriContainerRect_3 = CacheForCuori_9.bottomSemeRect;
            cuoriContainerRect_3.set(semeDestraAltoFrame.left, semeDestraAltoFrame.top, semeDestraAltoFrame.left + semeDestraAltoFrame.width(), semeDestraAltoFrame.top + semeDestraAltoFrame.height());
            canvas.save();
            canvas.clipRect(cuoriContainerRect_3);
            canvas.translate(cuoriContainerRect_3.left, cuoriContainerRect_3.top);
            final RectF cuori_3_DrawRectangle = CacheForCuori_9.bottomSemeTargetRect;
            cuori_3_DrawRectangle.set(0, 0, cuoriContainerRect_3.width(), cuoriContainerRect_3.height());
            FrenchCards.drawCuori(canvas, cuori_3_DrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // ---------------------------------------------------------------
        // Cuori Disegno seme in basso a sinistra
        // ---------------------------------------------------------------
        {
            // Bottom-left pip in centralSemeRect.
            final RectF cuori_2_centrale_1_containerRect = CacheForCuori_9.centralSemeRect;
            cuori_2_centrale_1_containerRect.set(semeSinistraBassoFrame.left, semeSinistraBassoFrame.top, semeSinistraBassoFrame.left + semeSinistraBassoFrame.width(), semeSinistraBassoFrame.top + semeSinistraBassoFrame.height());
            canvas.save();
            canvas.clipRect(cuori_2_centrale_1_containerRect);
            canvas.translate(cuori_2_centrale_1_containerRect.left, cuori_2_centrale_1_containerRect.top);
            final RectF cuori_2_centrale_1_DrawRectangle = CacheForCuori_9.centralSemeTargetRect;
            cuori_2_centrale_1_DrawRectangle.set(0, 0, cuori_2_centrale_1_containerRect.width(), cuori_2_centrale_1_containerRect.height());
            FrenchCards.drawCuori(canvas, cuori_2_centrale_1_DrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // ---------------------------------------------------------------
        // Cuori Disegno seme in basso a destra
        // ---------------------------------------------------------------
        {
            // Bottom-right pip in bottomSeme2Rect.
            final RectF cuori_2_centrale_2_containerRect = CacheForCuori_9.bottomSeme2Rect;
            cuori_2_centrale_2_containerRect.set(semeDestraBassoFrame.left, semeDestraBassoFrame.top, semeDestraBassoFrame.left + semeDestraBassoFrame.width(), semeDestraBassoFrame.top + semeDestraBassoFrame.height());
            canvas.save();
            canvas.clipRect(cuori_2_centrale_2_containerRect);
            canvas.translate(cuori_2_centrale_2_containerRect.left, cuori_2_centrale_2_containerRect.top);
            final RectF cuori_2_centrale_2_DrawRectangle = CacheForCuori_9.bottomSeme2TargetRect;
            cuori_2_centrale_2_DrawRectangle.set(0, 0, cuori_2_centrale_2_containerRect.width(), cuori_2_centrale_2_containerRect.height());
            FrenchCards.drawCuori(canvas, cuori_2_centrale_2_DrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // ---------------------------------------------------------------
        // Cuori Disegno seme a sinistra, seconda riga
        // ---------------------------------------------------------------
        {
            // Row 2 left pip in bottomSeme3Rect.
            final RectF cuori_2_centrale_3_containerRect = CacheForCuori_9.bottomSeme3Rect;
            cuori_2_centrale_3_containerRect.set(semeSinistraRiga2Frame.left, semeSinistraRiga2Frame.top, semeSinistraRiga2Frame.left + semeSinistraRiga2Frame.width(), semeSinistraRiga2Frame.top + semeSinistraRiga2Frame.height());
            canvas.save();
            canvas.clipRect(cuori_2_centrale_3_containerRect);
            canvas.translate(cuori_2_centrale_3_containerRect.left, cuori_2_centrale_3_containerRect.top);
            final RectF cuori_2_centrale_3_DrawRectangle = CacheForCuori_9.bottomSeme3TargetRect;
            cuori_2_centrale_3_DrawRectangle.set(0, 0, cuori_2_centrale_3_containerRect.width(), cuori_2_centrale_3_containerRect.height());
            FrenchCards.drawCuori(canvas, cuori_2_centrale_3_DrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // ---------------------------------------------------------------
        // Cuori Disegno seme a destra, seconda riga
        // ---------------------------------------------------------------
        {
            // Row 2 right pip in bottomSeme4Rect.
            final RectF cuori_2_centrale_4_containerRect = CacheForCuori_9.bottomSeme4Rect;
            cuori_2_centrale_4_containerRect.set(semeDestraRiga2Frame.left, semeDestraRiga2Frame.top, semeDestraRiga2Frame.left + semeDestraRiga2Frame.width(), semeDestraRiga2Frame.top + semeDestraRiga2Frame.height());
            canvas.save();
            canvas.clipRect(cuori_2_centrale_4_containerRect);
            canvas.translate(cuori_2_centrale_4_containerRect.left, cuori_2_centrale_4_containerRect.top);
            final RectF cuori_2_centrale_4_DrawRectangle = CacheForCuori_9.bottomSeme4TargetRect;
            cuori_2_centrale_4_DrawRectangle.set(0, 0, cuori_2_centrale_4_containerRect.width(), cuori_2_centrale_4_containerRect.height());
            FrenchCards.drawCuori(canvas, cuori_2_centrale_4_DrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // ---------------------------------------------------------------
        // Cuori Disegno seme centrale superiore
        // ---------------------------------------------------------------
        {
            // Upper centre pip in bottomSeme5Rect.
            final RectF cuori_2_centrale_5_containerRect = CacheForCuori_9.bottomSeme5Rect;
            cuori_2_centrale_5_containerRect.set(semeCentroAltoFrame.left, semeCentroAltoFrame.top, semeCentroAltoFrame.left + semeCentroAltoFrame.width(), semeCentroAltoFrame.top + semeCentroAltoFrame.height());
            canvas.save();
            canvas.clipRect(cuori_2_centrale_5_containerRect);
            canvas.translate(cuori_2_centrale_5_containerRect.left, cuori_2_centrale_5_containerRect.top);
            final RectF cuori_2_centrale_5_DrawRectangle = CacheForCuori_9.bottomSeme5TargetRect;
            cuori_2_centrale_5_DrawRectangle.set(0, 0, cuori_2_centrale_5_containerRect.width(), cuori_2_centrale_5_containerRect.height());
            FrenchCards.drawCuori(canvas, cuori_2_centrale_5_DrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // ---------------------------------------------------------------
        // Cuori Disegno seme a sinistra, terza riga
        // ---------------------------------------------------------------
        {
            // Row 3 left pip in bottomSeme6Rect.
            final RectF cuori_2_centrale_6_containerRect = CacheForCuori_9.bottomSeme6Rect;
            cuori_2_centrale_6_containerRect.set(semeSinistraRiga3Frame.left, semeSinistraRiga3Frame.top, semeSinistraRiga3Frame.left + semeSinistraRiga3Frame.width(), semeSinistraRiga3Frame.top + semeSinistraRiga3Frame.height());
            canvas.save();
            canvas.clipRect(cuori_2_centrale_6_containerRect);
            canvas.translate(cuori_2_centrale_6_containerRect.left, cuori_2_centrale_6_containerRect.top);
            final RectF cuori_2_centrale_6_DrawRectangle = CacheForCuori_9.bottomSeme6TargetRect;
            cuori_2_centrale_6_DrawRectangle.set(0, 0, cuori_2_centrale_6_containerRect.width(), cuori_2_centrale_6_containerRect.height());
            FrenchCards.drawCuori(canvas, cuori_2_centrale_6_DrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // ---------------------------------------------------------------
        // Cuori Disegno seme a destra, terza riga
        // ---------------------------------------------------------------
        {
            // Row 3 right pip in bottomSeme7Rect.
            final RectF cuori_2_centrale_7_containerRect = CacheForCuori_9.bottomSeme7Rect;
            cuori_2_centrale_7_containerRect.set(semeDestraRiga3Frame.left, semeDestraRiga3Frame.top, semeDestraRiga3Frame.left + semeDestraRiga3Frame.width(), semeDestraRiga3Frame.top + semeDestraRiga3Frame.height());
            canvas.save();
            canvas.clipRect(cuori_2_centrale_7_containerRect);
            canvas.translate(cuori_2_centrale_7_containerRect.left, cuori_2_centrale_7_containerRect.top);
            final RectF cuori_2_centrale_7_DrawRectangle = CacheForCuori_9.bottomSeme7TargetRect;
            cuori_2_centrale_7_DrawRectangle.set(0, 0, cuori_2_centrale_7_containerRect.width(), cuori_2_centrale_7_containerRect.height());
            // Ninth pip drawn; the marker follows.
            FrenchCards.drawCuori(canvas, cuori_2_centrale_7_DrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // ---------------------------------------------------------------
        // Disegno rettangolo giocatore corrente (indicatore carta calata nel turno)
        // ---------------------------------------------------------------
        final RectF rectangleRect = CacheForCuori_9.rectangleRect;
        // Marker 3 to 8.
        rectangleRect.set(3, 3, 8, 8);
        final Path rectanglePath = CacheForCuori_9.rectanglePath;
        rectanglePath.reset();
        rectanglePath.addRoundRect(rectangleRect, 5.12f, 5.12f, Path.Direction.CW);
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // Marker colour.
        paint.setColor(rectangleFillColor);
        canvas.drawPath(rectanglePath, paint); // Disegna il rettangolo
    }

    /**
     * Reused objects for drawCuori_10: the pip pairs of CacheForCuori_9 plus bottomSeme8Rect for
     * the lower centre pip.
     */
    private static class CacheForCuori_10 {
        private static Paint paint = new Paint();
        private static RectF esternoRect = new RectF();
        private static Path esternoPath = new Path();
        private static RectF valoreRect = new RectF();
        private static TextPaint valoreTextPaint = new TextPaint();
        /**
         * Its get() supplies the StaticLayout that renders "10".
         */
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
         * Lower centre pip slot pair.
         */
        private static RectF bottomSeme8Rect = new RectF();
        private static RectF bottomSeme8TargetRect = new RectF();
        private static RectF rectangleRect = new RectF();
        private static Path rectanglePath = new Path();
    }

    /**
     * Draws the 10 card: the nine pips of the 9 card plus a lower centre pip between row 3 and the
     * bottom row, with index "10", side symbol and marker.
     */
    public static void drawCuori_10(Canvas canvas, final Context context, RectF targetFrame, final boolean calataDalGiocatoreNelTurnoCorrente) {
        final Paint paint = CacheForCuori_10.paint;
        final int myColor = Color.argb(255, 80, 96, 201);
        final int gray = Color.argb(255, 167, 167, 167);
        final int white = Color.argb(255, 255, 255, 255);
        final int trasparentColor = Color.argb(0, 255, 247, 0);
        // Text size 20 at width 100; the two-character "10" shares the 40-unit box used by
        // single-character indexes.
        final float valoreTextSize = new PointF(targetFrame.width(), targetFrame.height()).x / 5;
        final PointF valoreFrameSize = new PointF(valoreTextSize * 2, valoreTextSize * 2);
        // Size Frame Semi
        final PointF simboliAngoliSuperioriFrame = new PointF(new PointF(targetFrame.width(), targetFrame.height()).x / 5.3f, new PointF(targetFrame.width(), targetFrame.height()).x / 5.3f);
        // Top row centre 23.95.
        final float offsetYSuperiore = simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y / 1.3f;
        // Bottom row centre 131.13 at height 150.
        final float offsetYInferiore = new PointF(targetFrame.width(), targetFrame.height()).y - simboliAngoliSuperioriFrame.y / 2 - simboliAngoliSuperioriFrame.y / 2;
        // Quattro righe equidistanti tra alto e basso
        final float passoY = (offsetYInferiore - offsetYSuperiore) / 3;
        // Row 2 at 23.95 + 35.73 = 59.68.
        final float offsetYRiga2 = offsetYSuperiore + passoY;
        // Row 3 at 95.40.
        final float offsetYRiga3 = passoY + offsetYRiga2;
        // Lower centre row halfway between row 3 and bottom: 131.13 - (131.13 - 95.40) / 2 =
        // 113.27, mirroring the upper centre row.
        final float offsetYCentraleInferiore = offsetYInferiore - (offsetYInferiore - offsetYRiga3) / 2;
        // Upper centre row at 41.81.
        final float offsetYCentraleSuperiore = offsetYSuperiore + (offsetYRiga2 - offsetYSuperiore) / 2;
        // Gap 13.64 at height 150.
        final float offsetYSymbolContainer = new PointF(targetFrame.width(), targetFrame.height()).y / 11.0f;
        // Gap of 2 at width 100.
        final float newDimension = new PointF(targetFrame.width(), targetFrame.height()).x / 50;
        final int rectangleFillColor = calataDalGiocatoreNelTurnoCorrente ? myColor : trasparentColor;
        // Size Frame Centrale
        final PointF simboloCentraleFrame = new PointF(new PointF(targetFrame.width(), targetFrame.height()).x / 3.5f, new PointF(targetFrame.width(), targetFrame.height()).x / 3.5f); // Dimensioni simbolo centrale
        // Side symbol centre (17.14, 47.92).
        final PointF posizioneCentroSimbolo = new PointF(simboloCentraleFrame.x / 10.0f + simboloCentraleFrame.x / 2, valoreTextSize + offsetYSymbolContainer + simboloCentraleFrame.y / 2);
        // Posizione SIMBOLO CENTRALE
        final RectF simboloCentraleFrame_2 = new RectF(posizioneCentroSimbolo.x - simboloCentraleFrame.x / 2, posizioneCentroSimbolo.y - simboloCentraleFrame.y / 2, posizioneCentroSimbolo.x - simboloCentraleFrame.x / 2 + simboloCentraleFrame.x, posizioneCentroSimbolo.y - simboloCentraleFrame.y / 2 + simboloCentraleFrame.y);
        // Offset
        final float offsetX = posizioneCentroSimbolo.x + simboloCentraleFrame.x / 2 + newDimension;
        // Columns of 20.86 at width 100.
        final float larghezzaColonna = (new PointF(targetFrame.width(), targetFrame.height()).x - offsetX - 4) / 3;
        final float metaColonna = larghezzaColonna / 2;
        // Right column midpoint 85.57.
        final float colonnaDestraX = larghezzaColonna * 2 + offsetX + metaColonna;
        // Row 3 right box: 76.14, 85.97 to 95.01, 104.84.
        final RectF semeDestraRiga3Frame = new RectF(colonnaDestraX - simboliAngoliSuperioriFrame.x / 2, offsetYRiga3 - simboliAngoliSuperioriFrame.y / 2, colonnaDestraX - simboliAngoliSuperioriFrame.x / 2 + simboliAngoliSuperioriFrame.x, offsetYRiga3 - simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y);
        final RectF semeDestraAltoFrame = new RectF(colonnaDestraX - simboliAngoliSuperioriFrame.x / 2, offsetYSuperiore - simboliAngoliSuperioriFrame.y / 2, colonnaDestraX - simboliAngoliSuperioriFrame.x / 2 + simboliAngoliSuperioriFrame.x, offsetYSuperiore - simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y);
        // Row 2 right box: 76.14, 50.24 to 95.01, 69.11.
        final RectF semeDestraRiga2Frame = new RectF(colonnaDestraX - simboliAngoliSuperioriFrame.x / 2, offsetYRiga2 - simboliAngoliSuperioriFrame.y / 2, colonnaDestraX - simboliAngoliSuperioriFrame.x / 2 + simboliAngoliSuperioriFrame.x, offsetYRiga2 - simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y);
        final RectF semeDestraBassoFrame = new RectF(colonnaDestraX - simboliAngoliSuperioriFrame.x / 2, offsetYInferiore - simboliAngoliSuperioriFrame.y / 2, colonnaDestraX - simboliAngoliSuperioriFrame.x / 2 + simboliAngoliSuperioriFrame.x, offsetYInferiore - simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y);
        // Left column midpoint 43.86.
        final float colonnaSinistraX = offsetX + metaColonna;
        final RectF semeSinistraBassoFrame = new RectF(colonnaSinistraX - simboliAngoliSuperioriFrame.x / 2, offsetYInferiore - simboliAngoliSuperioriFrame.y / 2, colonnaSinistraX - simboliAngoliSuperioriFrame.x / 2 + simboliAngoliSuperioriFrame.x, offsetYInferiore - simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y);
        // Row 2 left box: 34.42, 50.24 to 53.29, 69.11.
        final RectF semeSinistraRiga2Frame = new RectF(colonnaSinistraX - simboliAngoliSuperioriFrame.x / 2, offsetYRiga2 - simboliAngoliSuperioriFrame.y / 2, colonnaSinistraX - simboliAngoliSuperioriFrame.x / 2 + simboliAngoliSuperioriFrame.x, offsetYRiga2 - simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y);
        final RectF semeSinistraAltoFrame = new RectF(colonnaSinistraX - simboliAngoliSuperioriFrame.x / 2, offsetYSuperiore - simboliAngoliSuperioriFrame.y / 2, colonnaSinistraX - simboliAngoliSuperioriFrame.x / 2 + simboliAngoliSuperioriFrame.x, offsetYSuperiore - simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y);
        // Row 3 left box: 34.42, 85.97 to 53.29, 104.84.
        final RectF semeSinistraRiga3Frame = new RectF(colonnaSinistraX - simboliAngoliSuperioriFrame.x / 2, offsetYRiga3 - simboliAngoliSuperioriFrame.y / 2, colonnaSinistraX - simboliAngoliSuperioriFrame.x / 2 + simboliAngoliSuperioriFrame.x, offsetYRiga3 - simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y);
        // Centre column midpoint 64.71.
        final float colonnaCentraleX = offsetX + larghezzaColonna + metaColonna;
        // Upper centre box: 55.28, 32.38 to 74.15, 51.25.
        final RectF semeCentroAltoFrame = new RectF(colonnaCentraleX - simboliAngoliSuperioriFrame.x / 2, offsetYCentraleSuperiore - simboliAngoliSuperioriFrame.y / 2, colonnaCentraleX - simboliAngoliSuperioriFrame.x / 2 + simboliAngoliSuperioriFrame.x, offsetYCentraleSuperiore - simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y);
        // Lower centre box: 55.28, 103.83 to 74.15, 122.70.
        final RectF semeCentroBassoFrame = new RectF(colonnaCentraleX - simboliAngoliSuperioriFrame.x / 2, offsetYCentraleInferiore - simboliAngoliSuperioriFrame.y / 2, colonnaCentraleX - simboliAngoliSuperioriFrame.x / 2 + simboliAngoliSuperioriFrame.x, offsetYCentraleInferiore - simboliAngoliSuperioriFrame.y / 2 + simboliAngoliSuperioriFrame.y);
        final PointF posizioneCentroValore = new PointF(posizioneCentroSimbolo.x, posizioneCentroSimbolo.y - simboloCentraleFrame.y / 2 - offsetYSymbolContainer);
        // Index box -2.86, 0 to 37.14, 40.
        final RectF valoreFrame = new RectF(posizioneCentroValore.x - valoreFrameSize.x / 2, posizioneCentroValore.y - valoreFrameSize.y / 2, posizioneCentroValore.x - valoreFrameSize.x / 2 + valoreFrameSize.x, posizioneCentroValore.y - valoreFrameSize.y / 2 + valoreFrameSize.y);
        // Corner radius, 9 at 100 by 150.
        final float angle = new PointF(targetFrame.width(), targetFrame.height()).y / new PointF(targetFrame.width(), targetFrame.height()).x * 6;
        // ---------------------------------------------------------------
        // Disegno Carte Esterne
        // ---------------------------------------------------------------
        final RectF esternoCartaRect = CacheForCuori_10.esternoRect;
        // Outline bounds equal targetFrame.
        esternoCartaRect.set(targetFrame.left, targetFrame.top, targetFrame.left + targetFrame.width(), targetFrame.top + targetFrame.height());
        final Path esternoCartaPath = CacheForCuori_10.esternoPath;
        esternoCartaPath.reset();
        // Outline with angle as both radii.
        esternoCartaPath.addRoundRect(esternoCartaRect, angle, angle, Path.Direction.CW);
        // ---------------------------------------------------------------
        paint.reset();
        // Antialiased face fill.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(white);
        canvas.drawPath(esternoCartaPath, paint); // Riempie la carta
        // Reset before the border.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(0.5f);
        paint.setStrokeMiter(10);
        canvas.save();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(gray);
        canvas.drawPath(esternoCartaPath, paint); // Disegna il bordo della carta
        canvas.restore();
        // ---------------------------------------------------------------
        // Disegno Valore Superiore
        // ---------------------------------------------------------------
        final RectF valoreSuperioreRect = CacheForCuori_10.valoreRect;
        // Index box into the cached rect.
        valoreSuperioreRect.set(valoreFrame.left, valoreFrame.top, valoreFrame.left + valoreFrame.width(), valoreFrame.top + valoreFrame.height());
        final TextPaint valoreTextPaint = CacheForCuori_10.valoreTextPaint;
        valoreTextPaint.reset();
        valoreTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        valoreTextPaint.setColor(Color.RED);
        valoreTextPaint.setTypeface(CardsFont.INSTANCE.getFont());
        valoreTextPaint.setTextSize(valoreTextSize);
        // Only the text differs from the other number cards; size and box stay the same.
        final String textToDraw = "10";
        // Layout for "10", centred in the truncated box width.
        final StaticLayout staticLayout = CacheForCuori_10.valoreStaticLayout.get((int) valoreSuperioreRect.width(), Layout.Alignment.ALIGN_CENTER, textToDraw, valoreTextPaint);
        canvas.save();
        canvas.clipRect(valoreSuperioreRect);
        // Origin at the box, centred vertically.
        canvas.translate(valoreSuperioreRect.left, valoreSuperioreRect.top + (valoreSuperioreRect.height() - staticLayout.getHeight()) / 2);
        staticLayout.draw(canvas);
        canvas.restore();
        // ---------------------------------------------------------------
        // Cuori Disegno seme laterale sotto il valore
        // ---------------------------------------------------------------
        {
            // Side symbol slot.
            final RectF cuoriSxContainerRect = CacheForCuori_10.sideSemeRect;
            cuoriSxContainerRect.set(simboloCentraleFrame_2.left, simboloCentraleFrame_2.top, simboloCentraleFrame_2.left + simboloCentraleFrame_2.width(), simboloCentraleFrame_2.top + simboloCentraleFrame_2.height());
            canvas.save();
            canvas.clipRect(cuoriSxContainerRect);
            canvas.translate(cuoriSxContainerRect.left, cuoriSxContainerRect.top);
            final RectF cuoriSxDrawRectangle = CacheForCuori_10.sideSemeTargetRect;
            cuoriSxDrawRectangle.set(0, 0, cuoriSxContainerRect.width(), cuoriSxContainerRect.height());
            FrenchCards.drawCuori(canvas, cuoriSxDrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // ---------------------------------------------------------------
        // Cuori Disegno seme in alto a sinistra
        // ---------------------------------------------------------------
        {
            // Top-left pip in topSemeRect.
            final RectF cuoriContainerRect = CacheForCuori_10.topSemeRect;
            cuoriContainerRect.set(semeSinistraAltoFrame.left, semeSinistraAltoFrame.top, semeSinistraAltoFrame.left + semeSinistraAltoFrame.width(), semeSinistraAltoFrame.top + semeSinistraAltoFrame.height());
            canvas.save();
            canvas.clipRect(cuoriContainerRect);
            canvas.translate(cuoriContainerRect.left, cuoriContainerRect.top);
            final RectF cuoriDrawRectangle = CacheForCuori_10.topSemeTargetRect;
            cuoriDrawRectangle.set(0, 0, cuoriContainerRect.width(), cuoriContainerRect.height());
            FrenchCards.drawCuori(canvas, cuoriDrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // ---------------------------------------------------------------
        // Cuori Disegno seme in alto a destra
        // ---------------------------------------------------------------
        {
            // Top-right pip in the field named bottomSemeRect.
            final RectF cuoriContainerRect_3 = CacheForCuori_10.bottomSemeRect;
            cuoriContainerRect_3.set(semeDestraAltoFrame.left, semeDestraAltoFrame.top, semeDestraAltoFrame.left + semeDestraAltoFrame.width(), semeDestraAltoFrame.top + semeDestraAltoFrame.height());
            canvas.save();
            canvas.clipRect(cuoriContainerRect_3);
            canvas.translate(cuoriContainerRect_3.left, cuoriContainerRect_3.top);
            final RectF cuori_3_DrawRectangle = CacheForCuori_10.bottomSemeTargetRect;
            cuori_3_DrawRectangle.set(0, 0, cuoriContainerRect_3.width(), cuoriContainerRect_3.height());
            FrenchCards.drawCuori(canvas, cuori_3_DrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // ---------------------------------------------------------------
        // Cuori Disegno seme in basso a sinistra
        // ---------------------------------------------------------------
        {
            // Bottom-left pip in centralSemeRect.
            final RectF cuori_2_centrale_1_containerRect = CacheForCuori_10.centralSemeRect;
            cuori_2_centrale_1_containerRect.set(semeSinistraBassoFrame.left, semeSinistraBassoFrame.top, semeSinistraBassoFrame.left + semeSinistraBassoFrame.width(), semeSinistraBassoFrame.top + semeSinistraBassoFrame.height());
            canvas.save();
            canvas.clipRect(cuori_2_centrale_1_containerRect);
            canvas.translate(cuori_2_centrale_1_containerRect.left, cuori_2_centrale_1_containerRect.top);
            final RectF cuori_2_centrale_1_DrawRectangle = CacheForCuori_10.centralSemeTargetRect;
            cuori_2_centrale_1_DrawRectangle.set(0, 0, cuori_2_centrale_1_containerRect.width(), cuori_2_centrale_1_containerRect.height());
            FrenchCards.drawCuori(canvas, cuori_2_centrale_1_DrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // ---------------------------------------------------------------
        // Cuori Disegno seme in basso a destra
        // ---------------------------------------------------------------
        {
            // Bottom-right pip in bottomSeme2Rect.
            final RectF cuori_2_centrale_2_containerRect = CacheForCuori_10.bottomSeme2Rect;
            cuori_2_centrale_2_containerRect.set(semeDestraBassoFrame.left, semeDestraBassoFrame.top, semeDestraBassoFrame.left + semeDestraBassoFrame.width(), semeDestraBassoFrame.top + semeDestraBassoFrame.height());
            canvas.save();
            canvas.clipRect(cuori_2_centrale_2_containerRect);
            canvas.translate(cuori_2_centrale_2_containerRect.left, cuori_2_centrale_2_containerRect.top);
            final RectF cuori_2_centrale_2_DrawRectangle = CacheForCuori_10.bottomSeme2TargetRect;
            cuori_2_centrale_2_DrawRectangle.set(0, 0, cuori_2_centrale_2_containerRect.width(), cuori_2_centrale_2_containerRect.height());
            FrenchCards.drawCuori(canvas, cuori_2_centrale_2_DrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // ---------------------------------------------------------------
        // Cuori Disegno seme a sinistra, seconda riga
        // ---------------------------------------------------------------
        {
            // Row 2 left pip in bottomSeme3Rect.
            final RectF cuori_2_centrale_3_containerRect = CacheForCuori_10.bottomSeme3Rect;
            cuori_2_centrale_3_containerRect.set(semeSinistraRiga2Frame.left, semeSinistraRiga2Frame.top, semeSinistraRiga2Frame.left + semeSinistraRiga2Frame.width(), semeSinistraRiga2Frame.top + semeSinistraRiga2Frame.height());
            canvas.save();
            canvas.clipRect(cuori_2_centrale_3_containerRect);
            canvas.translate(cuori_2_centrale_3_containerRect.left, cuori_2_centrale_3_containerRect.top);
            final RectF cuori_2_centrale_3_DrawRectangle = CacheForCuori_10.bottomSeme3TargetRect;
            cuori_2_centrale_3_DrawRectangle.set(0, 0, cuori_2_centrale_3_containerRect.width(), cuori_2_centrale_3_containerRect.height());
            FrenchCards.drawCuori(canvas, cuori_2_centrale_3_DrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // ---------------------------------------------------------------
        // Cuori Disegno seme a destra, seconda riga
        // ---------------------------------------------------------------
        {
            // Row 2 right pip in bottomSeme4Rect.
            final RectF cuori_2_centrale_4_containerRect = CacheForCuori_10.bottomSeme4Rect;
            cuori_2_centrale_4_containerRect.set(semeDestraRiga2Frame.left, semeDestraRiga2Frame.top, semeDestraRiga2Frame.left + semeDestraRiga2Frame.width(), semeDestraRiga2Frame.top + semeDestraRiga2Frame.height());
            canvas.save();
            canvas.clipRect(cuori_2_centrale_4_containerRect);
            canvas.translate(cuori_2_centrale_4_containerRect.left, cuori_2_centrale_4_containerRect.top);
            final RectF cuori_2_centrale_4_DrawRectangle = CacheForCuori_10.bottomSeme4TargetRect;
            cuori_2_centrale_4_DrawRectangle.set(0, 0, cuori_2_centrale_4_containerRect.width(), cuori_2_centrale_4_containerRect.height());
            FrenchCards.drawCuori(canvas, cuori_2_centrale_4_DrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // ---------------------------------------------------------------
        // Cuori Disegno seme centrale superiore
        // ---------------------------------------------------------------
        {
            // Upper centre pip in bottomSeme5Rect.
            final RectF cuori_2_centrale_5_containerRect = CacheForCuori_10.bottomSeme5Rect;
            cuori_2_centrale_5_containerRect.set(semeCentroAltoFrame.left, semeCentroAltoFrame.top, semeCentroAltoFrame.left + semeCentroAltoFrame.width(), semeCentroAltoFrame.top + semeCentroAltoFrame.height());
            canvas.save();
            canvas.clipRect(cuori_2_centrale_5_containerRect);
            canvas.translate(cuori_2_centrale_5_containerRect.left, cuori_2_centrale_5_containerRect.top);
            final RectF cuori_2_centrale_5_DrawRectangle = CacheForCuori_10.bottomSeme5TargetRect;
            cuori_2_centrale_5_DrawRectangle.set(0, 0, cuori_2_centrale_5_containerRect.width(), cuori_2_centrale_5_containerRect.height());
            FrenchCards.drawCuori(canvas, cuori_2_centrale_5_DrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // ---------------------------------------------------------------
        // Cuori Disegno seme a sinistra, terza riga
        // ---------------------------------------------------------------
        {
            // Row 3 left pip in bottomSeme6Rect.
            final RectF cuori_2_centrale_6_containerRect = CacheForCuori_10.bottomSeme6Rect;
            cuori_2_centrale_6_containerRect.set(semeSinistraRiga3Frame.left, semeSinistraRiga3Frame.top, semeSinistraRiga3Frame.left + semeSinistraRiga3Frame.width(), semeSinistraRiga3Frame.top + semeSinistraRiga3Frame.height());
            canvas.save();
            canvas.clipRect(cuori_2_centrale_6_containerRect);
            canvas.translate(cuori_2_centrale_6_containerRect.left, cuori_2_centrale_6_containerRect.top);
            final RectF cuori_2_centrale_6_DrawRectangle = CacheForCuori_10.bottomSeme6TargetRect;
            cuori_2_centrale_6_DrawRectangle.set(0, 0, cuori_2_centrale_6_containerRect.width(), cuori_2_centrale_6_containerRect.height());
            FrenchCards.drawCuori(canvas, cuori_2_centrale_6_DrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // ---------------------------------------------------------------
        // Cuori Disegno seme a destra, terza riga
        // ---------------------------------------------------------------
        {
            // Row 3 right pip in bottomSeme7Rect.
            final RectF cuori_2_centrale_7_containerRect = CacheForCuori_10.bottomSeme7Rect;
            cuori_2_centrale_7_containerRect.set(semeDestraRiga3Frame.left, semeDestraRiga3Frame.top, semeDestraRiga3Frame.left + semeDestraRiga3Frame.width(), semeDestraRiga3Frame.top + semeDestraRiga3Frame.height());
            canvas.save();
            canvas.clipRect(cuori_2_centrale_7_containerRect);
            canvas.translate(cuori_2_centrale_7_containerRect.left, cuori_2_centrale_7_containerRect.top);
            final RectF cuori_2_centrale_7_DrawRectangle = CacheForCuori_10.bottomSeme7TargetRect;
            cuori_2_centrale_7_DrawRectangle.set(0, 0, cuori_2_centrale_7_containerRect.width(), cuori_2_centrale_7_containerRect.height());
            FrenchCards.drawCuori(canvas, cuori_2_centrale_7_DrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // ---------------------------------------------------------------
        // Cuori Disegno seme centrale inferiore
        // ---------------------------------------------------------------
        {
            // Lower centre pip in bottomSeme8Rect.
            final RectF cuori_2_centrale_8_containerRect = CacheForCuori_10.bottomSeme8Rect;
            cuori_2_centrale_8_containerRect.set(semeCentroBassoFrame.left, semeCentroBassoFrame.top, semeCentroBassoFrame.left + semeCentroBassoFrame.width(), semeCentroBassoFrame.top + semeCentroBassoFrame.height());
            canvas.save();
            canvas.clipRect(cuori_2_centrale_8_containerRect);
            canvas.translate(cuori_2_centrale_8_containerRect.left, cuori_2_centrale_8_containerRect.top);
            final RectF cuori_2_centrale_8_DrawRectangle = CacheForCuori_10.bottomSeme8TargetRect;
            cuori_2_centrale_8_DrawRectangle.set(0, 0, cuori_2_centrale_8_containerRect.width(), cuori_2_centrale_8_containerRect.height());
            // Tenth pip drawn; the marker follows.
            FrenchCards.drawCuori(canvas, cuori_2_centrale_8_DrawRectangle, ResizingBehavior.Stretch);
            canvas.restore();
        }
        // ---------------------------------------------------------------
        // Disegno rettangolo giocatore corrente (indicatore carta calata nel turno)
        // ---------------------------------------------------------------
        final RectF rectangleRect = CacheForCuori_10.rectangleRect;
        // Marker 3 to 8.
        rectangleRect.set(3, 3, 8, 8);
        final Path rectanglePath = CacheForCuori_10.rectanglePath;
        rectanglePath.reset();
        rectanglePath.addRoundRect(rectangleRect, 5.12f, 5.12f, Path.Direction.CW);
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // Marker colour.
        paint.setColor(rectangleFillColor);
        canvas.drawPath(rectanglePath, paint); // Disegna il rettangolo
    }

    /**
     * Reused objects for drawCuori_fante: only the face, index, side symbol and marker; the
     * picture has no cached state.
     */
    private static class CacheForCuori_fante {
        private static Paint paint = new Paint();
        private static RectF esternoRect = new RectF();
        private static Path esternoPath = new Path();
        private static RectF valoreRect = new RectF();
        private static TextPaint valoreTextPaint = new TextPaint();
        /**
         * Its get() supplies the StaticLayout that renders "J".
         */
        private static PaintCodeStaticLayout valoreStaticLayout = new PaintCodeStaticLayout();
        /**
         * Side symbol slot and its origin-based twin.
         */
        private static RectF sideSemeRect = new RectF();
        private static RectF sideSemeTargetRect = new RectF();
        /**
         * Marker bounds and outline.
         */
        private static RectF rectangleRect = new RectF();
        private static Path rectanglePath = new Path();
    }

    /**
     * Draws the J card: face, index "J" and side symbol, then a resource image through
     * drawFanteDrawable, then the marker. There is no pip layout; local names differ from the
     * number cards, but the index and symbol geometry uses the same formulas.
     */
    public static void drawCuori_fante(Canvas canvas, final Context context, RectF targetFrame, final boolean calataDalGiocatoreNelTurnoCorrente) {
        // Shared Paint, reset before each of its uses.
        final Paint paint = CacheForCuori_fante.paint;
        final int myColor = Color.argb(255, 80, 96, 201);
        final int gray = Color.argb(255, 167, 167, 167);
        final int white = Color.argb(255, 255, 255, 255);
        // Alpha-0 colour for the marker when the flag is false.
        final int trasparentColor = Color.argb(0, 255, 247, 0);
        // Side symbol square, width / 3.5: 28.57 at width 100.
        final PointF simboloCentraleFrame = new PointF(new PointF(targetFrame.width(), targetFrame.height()).x / 3.5f, new PointF(targetFrame.width(), targetFrame.height()).x / 3.5f);
        // Marker colour picked from the flag.
        final int rectangleFillColor = calataDalGiocatoreNelTurnoCorrente ? myColor : trasparentColor;
        // Height / 11 gap, 13.64 at height 150.
        final float floatOffsetY = new PointF(targetFrame.width(), targetFrame.height()).y / 11.0f;
        // Width / 5, playing the part of valoreTextSize: the text size and half the index box
        // edge.
        final float simboloSemeFloatPropDim = new PointF(targetFrame.width(), targetFrame.height()).x / 5;
        // Index box 40 by 40 at width 100.
        final PointF valoreFrameSize = new PointF(simboloSemeFloatPropDim * 2, simboloSemeFloatPropDim * 2);
        // Side symbol centre (17.14, 47.92) at 100 by 150.
        final PointF posizioneCentroSimbolo = new PointF(simboloCentraleFrame.x / 10.0f + simboloCentraleFrame.x / 2, simboloSemeFloatPropDim + floatOffsetY + simboloCentraleFrame.y / 2);
        // systemFrame is the side symbol box: 2.86, 33.64 to 31.43, 62.21.
        final RectF systemFrame = new RectF(posizioneCentroSimbolo.x - simboloCentraleFrame.x / 2, posizioneCentroSimbolo.y - simboloCentraleFrame.y / 2, posizioneCentroSimbolo.x - simboloCentraleFrame.x / 2 + simboloCentraleFrame.x, posizioneCentroSimbolo.y - simboloCentraleFrame.y / 2 + simboloCentraleFrame.y);
        // Index centre (17.14, 20).
        final PointF posizioneCentroValore = new PointF(posizioneCentroSimbolo.x, posizioneCentroSimbolo.y - simboloCentraleFrame.y / 2 - floatOffsetY);
        // frameValore is the index box: -2.86, 0 to 37.14, 40.
        final RectF frameValore = new RectF(posizioneCentroValore.x - valoreFrameSize.x / 2, posizioneCentroValore.y - valoreFrameSize.y / 2, posizioneCentroValore.x - valoreFrameSize.x / 2 + valoreFrameSize.x, posizioneCentroValore.y - valoreFrameSize.y / 2 + valoreFrameSize.y);
        // Corner radius, 9 at 100 by 150.
        final float angle = new PointF(targetFrame.width(), targetFrame.height()).y / new PointF(targetFrame.width(), targetFrame.height()).x * 6;
        final RectF esternoCartaRect = CacheForCuori_fante.esternoRect;
        // Outline bounds are targetFrame moved 0.25 to the right and 0.25 up; the other cards use
        // targetFrame unchanged.
        esternoCartaRect.set(targetFrame.left + 0.25f, targetFrame.top - 0.25f, targetFrame.left + 0.25f + targetFrame.width(), targetFrame.top - 0.25f + targetFrame.height());
        final Path esternoCartaPath = CacheForCuori_fante.esternoPath;
        // Path cleared before reuse.
        esternoCartaPath.reset();
        esternoCartaPath.addRoundRect(esternoCartaRect, angle, angle, Path.Direction.CW);
        paint.reset();
        // Antialiased face fill.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(white);
        canvas.drawPath(esternoCartaPath, paint); // Riempie la carta
        // Reset before the border.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(0.5f);
        paint.setStrokeMiter(10);
        canvas.save();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(gray);
        canvas.drawPath(esternoCartaPath, paint); // Disegna il bordo della carta
        canvas.restore();
        // ---------------------------------------------------------------
        // Disegno Valore Superiore
        // ---------------------------------------------------------------
        final RectF valoreSuperioreRect = CacheForCuori_fante.valoreRect;
        // Index box moved 0.14 to the right of frameValore, keeping its width and height.
        valoreSuperioreRect.set(frameValore.left + 0.14f, frameValore.top, frameValore.left + 0.14f + frameValore.width(), frameValore.top + frameValore.height());
        final TextPaint valoreTextPaint = CacheForCuori_fante.valoreTextPaint;
        // Text paint reset before use.
        valoreTextPaint.reset();
        valoreTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        valoreTextPaint.setColor(Color.RED);
        valoreTextPaint.setTypeface(CardsFont.INSTANCE.getFont());
        valoreTextPaint.setTextSize(simboloSemeFloatPropDim);
        final String textToDraw = "J";
        // Layout for "J".
        final StaticLayout staticLayout = CacheForCuori_fante.valoreStaticLayout.get((int) valoreSuperioreRect.width(), Layout.Alignment.ALIGN_CENTER, textToDraw, valoreTextPaint);
        canvas.save();
        canvas.clipRect(valoreSuperioreRect);
        // Origin at the box, centred vertically.
        canvas.translate(valoreSuperioreRect.left, valoreSuperioreRect.top + (valoreSuperioreRect.height() - staticLayout.getHeight()) / 2);
        staticLayout.draw(canvas);
        canvas.restore();
        // ---------------------------------------------------------------
        // Cuori Disegno seme laterale sotto il valore
        // ---------------------------------------------------------------
        final RectF cuoriSxContainerRect = CacheForCuori_fante.sideSemeRect;
        // Side symbol slot from systemFrame.
        cuoriSxContainerRect.set(systemFrame.left, systemFrame.top, systemFrame.left + systemFrame.width(), systemFrame.top + systemFrame.height());
        canvas.save();
        canvas.clipRect(cuoriSxContainerRect);
        canvas.translate(cuoriSxContainerRect.left, cuoriSxContainerRect.top);
        final RectF cuoriDrawRectangle = CacheForCuori_fante.sideSemeTargetRect;
        // Origin-based target for drawCuori.
        cuoriDrawRectangle.set(0, 0, cuoriSxContainerRect.width(), cuoriSxContainerRect.height());
        FrenchCards.drawCuori(canvas, cuoriDrawRectangle, ResizingBehavior.Stretch);
        // After this restore, drawFanteDrawable paints the resource image with the caller's canvas
        // state, over everything so far and under the marker that follows.
        canvas.restore();
        // ---------------------------------------------------------------
        drawFanteDrawable(canvas);
        // ---------------------------------------------------------------
        // Disegno rettangolo giocatore corrente (indicatore carta calata nel turno)
        // ---------------------------------------------------------------
        final RectF rectangleRect = CacheForCuori_fante.rectangleRect;
        // Marker comes after the image, so the image cannot cover it.
        rectangleRect.set(3, 3, 8, 8);
        final Path rectanglePath = CacheForCuori_fante.rectanglePath;
        rectanglePath.reset();
        rectanglePath.addRoundRect(rectangleRect, 5.12f, 5.12f, Path.Direction.CW);
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // Marker colour.
        paint.setColor(rectangleFillColor);
        canvas.drawPath(rectanglePath, paint); // Disegna il rettangolo
    }

    /**
     * Reused objects for drawCuori_donna, the same set as CacheForCuori_fante.
     */
    private static class CacheForCuori_donna {
        private static Paint paint = new Paint();
        private static RectF esternoRect = new RectF();
        private static Path esternoPath = new Path();
        private static RectF valoreRect = new RectF();
        private static TextPaint valoreTextPaint = new TextPaint();
        /**
         * Its get() supplies the StaticLayout that renders "Q".
         */
        private static PaintCodeStaticLayout valoreStaticLayout = new PaintCodeStaticLayout();
        private static RectF sideSemeRect = new RectF();
        private static RectF sideSemeTargetRect = new RectF();
        private static RectF rectangleRect = new RectF();
        private static Path rectanglePath = new Path();
    }

    /**
     * Draws the Q card like the J card: face, index "Q", side symbol, the image from
     * drawDonnaDrawable, then the marker. Unlike the J card its outline and index box are not
     * shifted.
     */
    public static void drawCuori_donna(Canvas canvas, final Context context, RectF targetFrame, final boolean calataDalGiocatoreNelTurnoCorrente) {
        final Paint paint = CacheForCuori_donna.paint;
        final int myColor = Color.argb(255, 80, 96, 201);
        final int gray = Color.argb(255, 167, 167, 167);
        final int white = Color.argb(255, 255, 255, 255);
        final int trasparentColor = Color.argb(0, 255, 247, 0);
        // Side symbol square, 28.57 at width 100.
        final PointF simboloCentraleFrame = new PointF(new PointF(targetFrame.width(), targetFrame.height()).x / 3.5f, new PointF(targetFrame.width(), targetFrame.height()).x / 3.5f);
        final int rectangleFillColor = calataDalGiocatoreNelTurnoCorrente ? myColor : trasparentColor;
        final float floatOffsetY = new PointF(targetFrame.width(), targetFrame.height()).y / 11.0f;
        // Text size and half index box edge, 20 at width 100.
        final float simboloSemeFloatPropDim = new PointF(targetFrame.width(), targetFrame.height()).x / 5;
        final PointF valoreFrameSize = new PointF(simboloSemeFloatPropDim * 2, simboloSemeFloatPropDim * 2);
        // Side symbol centre (17.14, 47.92).
        final PointF posizioneCentroSimbolo = new PointF(simboloCentraleFrame.x / 10.0f + simboloCentraleFrame.x / 2, simboloSemeFloatPropDim + floatOffsetY + simboloCentraleFrame.y / 2);
        // Side symbol box 2.86, 33.64 to 31.43, 62.21.
        final RectF systemFrame = new RectF(posizioneCentroSimbolo.x - simboloCentraleFrame.x / 2, posizioneCentroSimbolo.y - simboloCentraleFrame.y / 2, posizioneCentroSimbolo.x - simboloCentraleFrame.x / 2 + simboloCentraleFrame.x, posizioneCentroSimbolo.y - simboloCentraleFrame.y / 2 + simboloCentraleFrame.y);
        final PointF posizioneCentroValore = new PointF(posizioneCentroSimbolo.x, posizioneCentroSimbolo.y - simboloCentraleFrame.y / 2 - floatOffsetY);
        // Index box -2.86, 0 to 37.14, 40.
        final RectF frameValore = new RectF(posizioneCentroValore.x - valoreFrameSize.x / 2, posizioneCentroValore.y - valoreFrameSize.y / 2, posizioneCentroValore.x - valoreFrameSize.x / 2 + valoreFrameSize.x, posizioneCentroValore.y - valoreFrameSize.y / 2 + valoreFrameSize.y);
        // Corner radius, 9 at 100 by 150.
        final float angle = new PointF(targetFrame.width(), targetFrame.height()).y / new PointF(targetFrame.width(), targetFrame.height()).x * 6;
        final RectF esternoCartaRect = CacheForCuori_donna.esternoRect;
        // Outline bounds equal targetFrame.
        esternoCartaRect.set(targetFrame.left, targetFrame.top, targetFrame.left + targetFrame.width(), targetFrame.top + targetFrame.height());
        final Path esternoCartaPath = CacheForCuori_donna.esternoPath;
        // Path cleared before reuse.
        esternoCartaPath.reset();
        esternoCartaPath.addRoundRect(esternoCartaRect, angle, angle, Path.Direction.CW);
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(white);
        canvas.drawPath(esternoCartaPath, paint); // Riempie la carta
        // Reset before the border.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(0.5f);
        paint.setStrokeMiter(10);
        canvas.save();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(gray);
        canvas.drawPath(esternoCartaPath, paint); // Disegna il bordo della carta
        canvas.restore();
        // ---------------------------------------------------------------
        // Disegno Valore Superiore
        // ---------------------------------------------------------------
        final RectF valoreSuperioreRect = CacheForCuori_donna.valoreRect;
        // Index box copied unchanged from frameValore.
        valoreSuperioreRect.set(frameValore.left, frameValore.top, frameValore.left + frameValore.width(), frameValore.top + frameValore.height());
        final TextPaint valoreTextPaint = CacheForCuori_donna.valoreTextPaint;
        // Text paint reset before use.
        valoreTextPaint.reset();
        valoreTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        valoreTextPaint.setColor(Color.RED);
        valoreTextPaint.setTypeface(CardsFont.INSTANCE.getFont());
        valoreTextPaint.setTextSize(simboloSemeFloatPropDim);
        final String textToDraw = "Q";
        // Layout for "Q".
        final StaticLayout staticLayout = CacheForCuori_donna.valoreStaticLayout.get((int) valoreSuperioreRect.width(), Layout.Alignment.ALIGN_CENTER, textToDraw, valoreTextPaint);
        canvas.save();
        canvas.clipRect(valoreSuperioreRect);
        // Origin at the box, centred vertically.
        canvas.translate(valoreSuperioreRect.left, valoreSuperioreRect.top + (valoreSuperioreRect.height() - staticLayout.getHeight()) / 2);
        staticLayout.draw(canvas);
        canvas.restore();
        // ---------------------------------------------------------------
        // Cuori Disegno seme laterale sotto il valore
        // ---------------------------------------------------------------
        final RectF cuoriSxContainerRect = CacheForCuori_donna.sideSemeRect;
        // Side symbol slot from systemFrame.
        cuoriSxContainerRect.set(systemFrame.left, systemFrame.top, systemFrame.left + systemFrame.width(), systemFrame.top + systemFrame.height());
        canvas.save();
        canvas.clipRect(cuoriSxContainerRect);
        canvas.translate(cuoriSxContainerRect.left, cuoriSxContainerRect.top);
        final RectF cuoriDrawRectangle = CacheForCuori_donna.sideSemeTargetRect;
        cuoriDrawRectangle.set(0, 0, cuoriSxContainerRect.width(), cuoriSxContainerRect.height());
        // Side symbol drawn with Stretch.
        FrenchCards.drawCuori(canvas, cuoriDrawRectangle, ResizingBehavior.Stretch);
        // Restore before drawDonnaDrawable, so the image is drawn without the slot's clip or
        // translation.
        canvas.restore();
        // ---------------------------------------------------------------
        drawDonnaDrawable(canvas);
        // ---------------------------------------------------------------
        // Disegno rettangolo giocatore corrente (indicatore carta calata nel turno)
        // ---------------------------------------------------------------
        final RectF rectangleRect = CacheForCuori_donna.rectangleRect;
        // Marker 3 to 8, drawn after the image.
        rectangleRect.set(3, 3, 8, 8);
        final Path rectanglePath = CacheForCuori_donna.rectanglePath;
        rectanglePath.reset();
        rectanglePath.addRoundRect(rectangleRect, 5.12f, 5.12f, Path.Direction.CW);
        // Reset so the marker is filled.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // Marker colour.
        paint.setColor(rectangleFillColor);
        canvas.drawPath(rectanglePath, paint); // Disegna il rettangolo
    }

    /**
     * Reused objects for drawCuori_re, the same set as CacheForCuori_fante.
     */
    private static class CacheForCuori_re {
        private static Paint paint = new Paint();
        private static RectF esternoRect = new RectF();
        private static Path esternoPath = new Path();
        private static RectF valoreRect = new RectF();
        private static TextPaint valoreTextPaint = new TextPaint();
        /**
         * Its get() supplies the StaticLayout that renders "K".
         */
        private static PaintCodeStaticLayout valoreStaticLayout = new PaintCodeStaticLayout();
        private static RectF sideSemeRect = new RectF();
        private static RectF sideSemeTargetRect = new RectF();
        private static RectF rectangleRect = new RectF();
        private static Path rectanglePath = new Path();
    }

    /**
     * Draws the K card like the Q card: face, index "K", side symbol, the image from
     * drawReDrawable, then the marker.
     */
    public static void drawCuori_re(Canvas canvas, final Context context, RectF targetFrame, final boolean calataDalGiocatoreNelTurnoCorrente) {
        final Paint paint = CacheForCuori_re.paint;
        // Alpha-0 colour for the marker when the flag is false.
        final int trasparentColor = Color.argb(0, 255, 247, 0);
        final int myColor = Color.argb(255, 80, 96, 201);
        final int gray = Color.argb(255, 167, 167, 167);
        final int white = Color.argb(255, 255, 255, 255);
        // Side symbol square, 28.57 at width 100.
        final PointF simboloCentraleFrame = new PointF(new PointF(targetFrame.width(), targetFrame.height()).x / 3.5f, new PointF(targetFrame.width(), targetFrame.height()).x / 3.5f);
        final int rectangleFillColor = calataDalGiocatoreNelTurnoCorrente ? myColor : trasparentColor;
        // Text size and half index box edge, 20 at width 100.
        final float simboloSemeFloatPropDim = new PointF(targetFrame.width(), targetFrame.height()).x / 5;
        final PointF valoreFrameSize = new PointF(simboloSemeFloatPropDim * 2, simboloSemeFloatPropDim * 2);
        // Gap 13.64 at height 150.
        final float floatOffsetY = new PointF(targetFrame.width(), targetFrame.height()).y / 11.0f;
        final PointF posizioneCentroSimbolo = new PointF(simboloCentraleFrame.x / 10.0f + simboloCentraleFrame.x / 2, simboloSemeFloatPropDim + floatOffsetY + simboloCentraleFrame.y / 2);
        // Side symbol box 2.86, 33.64 to 31.43, 62.21.
        final RectF systemFrame = new RectF(posizioneCentroSimbolo.x - simboloCentraleFrame.x / 2, posizioneCentroSimbolo.y - simboloCentraleFrame.y / 2, posizioneCentroSimbolo.x - simboloCentraleFrame.x / 2 + simboloCentraleFrame.x, posizioneCentroSimbolo.y - simboloCentraleFrame.y / 2 + simboloCentraleFrame.y);
        final PointF posizioneCentroValore = new PointF(posizioneCentroSimbolo.x, posizioneCentroSimbolo.y - simboloCentraleFrame.y / 2 - floatOffsetY);
        // Index box -2.86, 0 to 37.14, 40.
        final RectF frameValore = new RectF(posizioneCentroValore.x - valoreFrameSize.x / 2, posizioneCentroValore.y - valoreFrameSize.y / 2, posizioneCentroValore.x - valoreFrameSize.x / 2 + valoreFrameSize.x, posizioneCentroValore.y - valoreFrameSize.y / 2 + valoreFrameSize.y);
        // Corner radius, 9 at 100 by 150.
        final float angle = new PointF(targetFrame.width(), targetFrame.height()).y / new PointF(targetFrame.width(), targetFrame.height()).x * 6;
        final RectF esternoCartaRect = CacheForCuori_re.esternoRect;
        // Outline bounds equal targetFrame.
        esternoCartaRect.set(targetFrame.left, targetFrame.top, targetFrame.left + targetFrame.width(), targetFrame.top + targetFrame.height());
        final Path esternoCartaPath = CacheForCuori_re.esternoPath;
        esternoCartaPath.reset();
        esternoCartaPath.addRoundRect(esternoCartaRect, angle, angle, Path.Direction.CW);
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(white);
        canvas.drawPath(esternoCartaPath, paint); // Riempie la carta
        // Reset before the border.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(0.5f);
        paint.setStrokeMiter(10);
        canvas.save();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(gray);
        canvas.drawPath(esternoCartaPath, paint); // Disegna il bordo della carta
        canvas.restore();
        // ---------------------------------------------------------------
        // Disegno Valore Superiore
        // ---------------------------------------------------------------
        final RectF valoreSuperioreRect = CacheForCuori_re.valoreRect;
        // Index box copied unchanged from frameValore.
        valoreSuperioreRect.set(frameValore.left, frameValore.top, frameValore.left + frameValore.width(), frameValore.top + frameValore.height());
        final TextPaint valoreTextPaint = CacheForCuori_re.valoreTextPaint;
        valoreTextPaint.reset();
        valoreTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        valoreTextPaint.setColor(Color.RED);
        valoreTextPaint.setTypeface(CardsFont.INSTANCE.getFont());
        valoreTextPaint.setTextSize(simboloSemeFloatPropDim);
        final String textToDraw = "K";
        // Layout for "K".
        final StaticLayout staticLayout = CacheForCuori_re.valoreStaticLayout.get((int) valoreSuperioreRect.width(), Layout.Alignment.ALIGN_CENTER, textToDraw, valoreTextPaint);
        canvas.save();
        canvas.clipRect(valoreSuperioreRect);
        // Origin at the box, centred vertically.
        canvas.translate(valoreSuperioreRect.left, valoreSuperioreRect.top + (valoreSuperioreRect.height() - staticLayout.getHeight()) / 2);
        staticLayout.draw(canvas);
        canvas.restore();
        // ---------------------------------------------------------------
        // Cuori Disegno seme laterale sotto il valore
        // ---------------------------------------------------------------
        final RectF cuoriSxContainerRect = CacheForCuori_re.sideSemeRect;
        // Side symbol slot from systemFrame.
        cuoriSxContainerRect.set(systemFrame.left, systemFrame.top, systemFrame.left + systemFrame.width(), systemFrame.top + systemFrame.height());
        canvas.save();
        canvas.clipRect(cuoriSxContainerRect);
        canvas.translate(cuoriSxContainerRect.left, cuoriSxContainerRect.top);
        final RectF cuoriDrawRectangle = CacheForCuori_re.sideSemeTargetRect;
        cuoriDrawRectangle.set(0, 0, cuoriSxContainerRect.width(), cuoriSxContainerRect.height());
        FrenchCards.drawCuori(canvas, cuoriDrawRectangle, ResizingBehavior.Stretch);
        // Restore before drawReDrawable, so the image is drawn with the caller's canvas state.
        canvas.restore();
        // ---------------------------------------------------------------
        drawReDrawable(canvas);
        // ---------------------------------------------------------------
        // Disegno rettangolo giocatore corrente (indicatore carta calata nel turno)
        // ---------------------------------------------------------------
        final RectF rectangleRect = CacheForCuori_re.rectangleRect;
        // Marker 3 to 8, drawn after the image.
        rectangleRect.set(3, 3, 8, 8);
        final Path rectanglePath = CacheForCuori_re.rectanglePath;
        rectanglePath.reset();
        rectanglePath.addRoundRect(rectangleRect, 5.12f, 5.12f, Path.Direction.CW);
        // Reset so the marker is filled.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // Marker colour.
        paint.setColor(rectangleFillColor);
        canvas.drawPath(rectanglePath, paint); // Disegna il rettangolo
    }

    // Disegna la figura quadrata allineata al fondo del canvas
    public static void drawFanteDrawable(Canvas canvas) {
        // Looks up the cuori_fante drawable through App's resources with a null theme each time
        // the method runs; its bounds come from the canvas size, not from any card frame.
        final Drawable fanteDrawable = App.Companion.getResources().getDrawable(R.drawable.cuori_fante, null);
        // canvas.getWidth() and getHeight() report the canvas's own size; translations applied
        // earlier do not change them.
        int anchoImmagine = canvas.getWidth();
        int altezzaImmagine = canvas.getHeight();
        // Image height is the canvas width minus 6: 94 on a 100-wide canvas.
        int latoImmagine = anchoImmagine - 6;
        // Horizontal inset of 8 on each side: on a 100 by 150 canvas the image spans x 8 to 92, 84
        // wide.
        int newLeft = 8;
        int newRight = anchoImmagine - 8;
        // Top chosen so the image ends at the canvas bottom: 150 - 94 = 56.
        int newTop = altezzaImmagine - latoImmagine;
        // newBottom is lato plus (height minus lato), which always equals the canvas height, 150
        // here.
        int newBottom = latoImmagine + newTop;
        // Bounds 84 wide and 94 tall in that example; the drawable draws within them.
        fanteDrawable.setBounds(newLeft, newTop, newRight, newBottom);
        // Drawn with whatever clip and matrix the canvas has; drawCuori_fante calls this after
        // restoring, so no slot clip applies.
        fanteDrawable.draw(canvas);
    }

    /**
     * Same bounds rule as drawFanteDrawable with the cuori_donna drawable: x from 8 to width minus
     * 8, bottom at the canvas height, height equal to width minus 6.
     */
    public static void drawDonnaDrawable(Canvas canvas) {
        // Resource looked up on every call, with a null theme.
        final Drawable donnaDrawable = App.Companion.getResources().getDrawable(R.drawable.cuori_donna, null);
        int anchoImmagine = canvas.getWidth();
        int altezzaImmagine = canvas.getHeight();
        // Height 94 on a 100-wide canvas.
        int latoImmagine = anchoImmagine - 6;
        int newLeft = 8;
        int newRight = anchoImmagine - 8;
        // Top at 56 on a 100 by 150 canvas, so the bottom lands at 150.
        int newTop = altezzaImmagine - latoImmagine;
        int newBottom = latoImmagine + newTop;
        // Bounds 8, 56 to 92, 150 in that example.
        donnaDrawable.setBounds(newLeft, newTop, newRight, newBottom);
        // Drawn under the current canvas state; drawCuori_donna calls it with no slot clip active.
        donnaDrawable.draw(canvas);
    }

    /**
     * Same bounds rule as the other two drawable helpers, with the cuori_re drawable.
     */
    public static void drawReDrawable(Canvas canvas) {
        // Resource looked up on every call, with a null theme.
        final Drawable reDrawable = App.Companion.getResources().getDrawable(R.drawable.cuori_re, null);
        int anchoImmagine = canvas.getWidth();
        int altezzaImmagine = canvas.getHeight();
        // Height is width minus 6, 94 on a 100-wide canvas.
        int latoImmagine = anchoImmagine - 6;
        int newLeft = 8;
        int newRight = anchoImmagine - 8;
        // Top is canvas height minus that height, 56 on a 150-high canvas.
        int newTop = altezzaImmagine - latoImmagine;
        int newBottom = latoImmagine + newTop;
        // Bounds 8, 56 to 92, 150 in that example, bottom-aligned with the canvas.
        reDrawable.setBounds(newLeft, newTop, newRight, newBottom);
        // Drawn before the marker in drawCuori_re, which therefore stays visible over the image.
        reDrawable.draw(canvas);
    }
}
