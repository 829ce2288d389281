/*
 * Paints card faces onto an Android Canvas, one static method per face: the faces labelled A, 2 to
 * 10, J, Q and K. Each pip comes from a call to FrenchCards.drawFiori, and the card labelled 2 can
 * also show a drawPicche, drawQuadri or drawCuori icon. Each drawFiori_ method first derives its
 * layout from the width and height of targetFrame, then paints in a fixed order: a white rounded
 * body with a grey outline, the value label in a top-left box, a side pip beneath it, then the
 * pips or a figure image, then a small corner marker that is visible only when the boolean
 * argument is true. Pips sit in one side slot plus a three-column grid whose rows lie between
 * topRowY and bottomRowY. Each method takes its Paint, Path, RectF and text objects from its own
 * private static Cache class and resets them before use. Each sub-drawing is wrapped in canvas
 * save/restore, so its clip and translation do not reach the next step.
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
 * All drawing entry points are static and keep no state of their own beyond the Cache classes at
 * the end. Pips are delegated to the inherited FrenchCards.drawFiori, drawPicche, drawQuadri and
 * drawCuori. Worked numbers in these comments use a 140 by 200 targetFrame at (0,0): textSize 28,
 * side pip 40, pip 26.42, corner radius 8.57.
 */
public class FrenchCardsFiori extends FrenchCards {

    /**
     * Paints the card labelled A: body and outline, the "A" label, the side pip, then one large
     * pip centred in the middle column of the pip grid, and last the corner marker. The boolean
     * chooses the marker colour and nothing else.
     */
    public static void drawFiori_A(Canvas canvas, Context context, RectF targetFrame, boolean calataDalGiocatoreNelTurnoCorrente) {
        //// General Declarations
        Paint paint = CacheForFiori_A.paint;

        //// Colori
        int frameColor = Color.argb(255, 80, 96, 201);
        // Opaque mid grey, used only for the 0.5-wide outline stroke.
        int borderColor = Color.argb(255, 167, 167, 167);
        // Opaque white body fill.
        int esternoColor = Color.argb(255, 255, 255, 255);
        // Alpha is 0, so any fill in this colour leaves the canvas unchanged; the marker becomes
        // invisible while its red, green and blue parts have no effect.
        int clear = Color.argb(0, 255, 247, 0);

        //// Variabili
        PointF cardSize = new PointF(targetFrame.width(), targetFrame.height());
        // Gap between the side pip column and the pip grid, one fiftieth of the width: 140 gives
        // 2.8.
        float symbolGap = cardSize.x / 50.0F;
        // Scales with the aspect ratio rather than the absolute size: 200 / 140 * 6 gives 8.57,
        // and any 7:10 card gets the same radius. A zero width makes the float division yield
        // Infinity or NaN rather than throw.
        float cornerRadius = cardSize.y / cardSize.x * 6.0F;
        // frameColor when the flag is true, otherwise the fully transparent clear colour.
        int markerColor = !calataDalGiocatoreNelTurnoCorrente ? clear : frameColor;
        // Label text size is one fifth of the width, 28 for a 140-wide card.
        float textSize = cardSize.x / 5.0F;
        // The label box is a square of twice the text size, 56 here, so the glyph has room to
        // centre in both directions.
        float textValueSide = textSize * 2.0F;
        PointF textValueSize = new PointF(textValueSide, textValueSide);
        // Both sides are derived from the width, so the side pip stays square on tall cards: 140 /
        // 3.5 gives 40 by 40.
        PointF semeLateraleSize = new PointF(cardSize.x / 3.5F, cardSize.x / 3.5F);
        // Normal pip size: 140 / 5.3 gives about 26.42 square.
        PointF semeSize = new PointF(cardSize.x / 5.3F, cardSize.x / 5.3F);
        // First row centre sits half a pip plus 1/1.3 of a pip below the top: 13.21 + 20.32 =
        // 33.53.
        float topRowY = semeSize.y / 2.0F + semeSize.y / 1.3F;
        // Midpoint between topRowY and the last row centre (height minus one pip): 33.53 + (200 -
        // 26.42 - 33.53) / 2 = 103.56.
        float centerRowY = topRowY + (cardSize.y - semeSize.y / 2.0F - semeSize.y / 2.0F - topRowY) / 2.0F;
        // Vertical gap used above and below the side pip: 200 / 11 is about 18.18.
        float verticalSpacing = cardSize.y / 11.0F;
        // X is 0.6 of the side pip (4 + 20 = 24). Y stacks the label height, one gap and half the
        // pip: 28 + 18.18 + 20 = 66.18.
        PointF sideSemeCenter = new PointF(semeLateraleSize.x / 10.0F + semeLateraleSize.x / 2.0F,
                textSize + verticalSpacing + semeLateraleSize.y / 2.0F);
        // Subtracting half the pip and the gap from sideSemeCenter.y always leaves exactly
        // textSize, so the label centre is (24, 28), straight above the side pip.
        PointF valoreCenter = new PointF(sideSemeCenter.x, sideSemeCenter.y - semeLateraleSize.y / 2.0F - verticalSpacing);
        // A 56-unit square centred on (24, 28) spans -4 to 52 across and 0 to 56 down; the
        // negative left edge lies outside the card and is cut by the clip. Apart from the outer
        // body, frames are measured from (0,0), not from targetFrame.left and top.
        RectF valoreFrame = new RectF(valoreCenter.x - textValueSize.x / 2.0F, valoreCenter.y - textValueSize.y / 2.0F,
                valoreCenter.x - textValueSize.x / 2.0F + textValueSize.x,
                valoreCenter.y - textValueSize.y / 2.0F + textValueSize.y);
        // Side pip box centred on (24, 66.18): 4 to 44 across, 46.18 to 86.18 down.
        RectF sideSemeFrame = new RectF(sideSemeCenter.x - semeLateraleSize.x / 2.0F, sideSemeCenter.y - semeLateraleSize.y / 2.0F,
                sideSemeCenter.x - semeLateraleSize.x / 2.0F + semeLateraleSize.x,
                sideSemeCenter.y - semeLateraleSize.y / 2.0F + semeLateraleSize.y);
        // Pip grid begins after the side pip's right edge plus symbolGap: 24 + 20 + 2.8 = 46.8.
        float pipAreaLeft = sideSemeCenter.x + semeLateraleSize.x / 2.0F + symbolGap;
        // Remaining width, less a fixed 4-unit right margin, split into three columns: (140 - 46.8
        // - 4) / 3 is about 29.73.
        float columnWidth = (cardSize.x - pipAreaLeft - 4.0F) / 3.0F;
        // Middle of the second column: 46.8 + 29.73 + 14.87 = 91.4.
        float centerColumnX = pipAreaLeft + columnWidth + columnWidth / 2.0F;
        // A square 3.5 pips wide (about 92.45). Its left edge is half that width left of the
        // column centre (45.17), but its top is only one pip above centerRowY (77.14), so the box
        // reaches down to 169.59 and its right edge to 137.63.
        RectF semoneFrame = new RectF(centerColumnX - semeSize.x * 3.5F / 2.0F, centerRowY - semeSize.y * 2.0F / 2.0F,
                centerColumnX - semeSize.x * 3.5F / 2.0F + semeSize.x * 3.5F,
                centerRowY - semeSize.y * 2.0F / 2.0F + semeSize.y * 3.5F);

        //// Esterno Drawing
        RectF esternoRect = CacheForFiori_A.esternoRect;
        // Only the body rectangle copies targetFrame's own position, so the white card lands where
        // the caller asked.
        esternoRect.set(targetFrame.left, targetFrame.top, targetFrame.left + targetFrame.width(), targetFrame.top + targetFrame.height());
        Path esternoPath = CacheForFiori_A.esternoPath;
        // The cached Path still holds the previous call's contour; without reset, addRoundRect
        // would append a second shape to it.
        esternoPath.reset();
        esternoPath.addRoundRect(esternoRect, cornerRadius, cornerRadius, Path.Direction.CW);
        // The first reset clears whatever the marker pass of the previous call left, so the fill
        // starts from default paint settings.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(esternoColor);
        // The fill goes down before the outline so the white body cannot paint over the grey
        // border.
        canvas.drawPath(esternoPath, paint);
        // A second reset drops the fill colour and style before the stroke settings are applied.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // A 0.5 stroke centred on the path puts 0.25 outside targetFrame and 0.25 inside it.
        paint.setStrokeWidth(0.5f);
        paint.setStrokeMiter(10);
        canvas.save();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
        canvas.drawPath(esternoPath, paint);
        canvas.restore();

        //// Text Value Drawing
        RectF valoreRect = CacheForFiori_A.valoreRect;
        // Copies valoreFrame into the cached rectangle that the clip and the layout width are
        // taken from.
        valoreRect.set(valoreFrame.left, valoreFrame.top, valoreFrame.left + valoreFrame.width(), valoreFrame.top + valoreFrame.height());
        TextPaint valoreTextPaint = CacheForFiori_A.valoreTextPaint;
        // The cached TextPaint keeps its typeface and size between calls; resetting it first means
        // each label is built from the same known state.
        valoreTextPaint.reset();
        valoreTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        valoreTextPaint.setColor(Color.BLACK);
        // The typeface is set again on each call because reset clears it.
        valoreTextPaint.setTypeface(CardsFont.INSTANCE.getFont());
        // 28 for a 140-wide card, so the label scales with the card.
        valoreTextPaint.setTextSize(textSize);
        // The layout is requested for the box width truncated to an int (56.0 gives 56; 56.9 would
        // also give 56), with the text centred horizontally inside that width.
        StaticLayout valoreTextContent = CacheForFiori_A.valoreStaticLayout.get((int) valoreRect.width(), Layout.Alignment.ALIGN_CENTER, "A", valoreTextPaint);
        canvas.save();
        // The clip keeps the glyph inside the 56-unit box; here it also trims the part left of x =
        // 0.
        canvas.clipRect(valoreRect);
        // Centres the layout vertically: with a 40-high layout in the 56-high box the origin moves
        // 8 below the top. A layout taller than the box gives a negative offset, and the clip
        // trims it top and bottom.
        canvas.translate(valoreRect.left, valoreRect.top + (valoreRect.height() - valoreTextContent.getHeight()) / 2);
        valoreTextContent.draw(canvas);
        // Removes both the clip and the translation before the side pip is placed with its own
        // ones.
        canvas.restore();

        //// Seme Drawing
        RectF sideSemeRect = CacheForFiori_A.sideSemeRect;
        // The side pip goes into the 40-unit box under the label.
        sideSemeRect.set(sideSemeFrame.left, sideSemeFrame.top, sideSemeFrame.left + sideSemeFrame.width(), sideSemeFrame.top + sideSemeFrame.height());
        canvas.save();
        // Clipping first confines whatever drawFiori paints to the 40 by 40 box.
        canvas.clipRect(sideSemeRect);
        // After this translation the box's top-left corner is the origin for drawFiori.
        canvas.translate(sideSemeRect.left, sideSemeRect.top);
        RectF sideSemeTargetRect = CacheForFiori_A.sideSemeTargetRect;
        // The target starts at (0,0) because the canvas is already translated; passing
        // sideSemeRect itself would shift the pip a second time.
        sideSemeTargetRect.set(0, 0, sideSemeRect.width(), sideSemeRect.height());
        // The same pip drawing is reused at every size; Stretch is handed on to
        // FrenchCards.drawFiori.
        FrenchCards.drawFiori(canvas, sideSemeTargetRect, ResizingBehavior.Stretch);
        // Undoes this step's clip and translation before the large pip uses its own.
        canvas.restore();

        //// Semone Drawing
        RectF semoneRect = CacheForFiori_A.semoneRect;
        // The large pip box from semoneFrame, about 92.45 square, starting at (45.17, 77.14).
        semoneRect.set(semoneFrame.left, semoneFrame.top, semoneFrame.left + semoneFrame.width(), semoneFrame.top + semoneFrame.height());
        canvas.save();
        // The clip bounds the large pip to its box, which ends at 137.63, inside the 140-wide
        // card.
        canvas.clipRect(semoneRect);
        canvas.translate(semoneRect.left, semoneRect.top);
        RectF semoneTargetRect = CacheForFiori_A.semoneTargetRect;
        semoneTargetRect.set(0, 0, semoneRect.width(), semoneRect.height());
        // The same drawFiori as the side pip, only stretched to the larger target rectangle.
        FrenchCards.drawFiori(canvas, semoneTargetRect, ResizingBehavior.Stretch);
        canvas.restore();

        //// Rectangle Drawing
        RectF rectangleRect = CacheForFiori_A.rectangleRect;
        // The marker is a 5 by 5 square at fixed canvas coordinates (3,3) to (8,8), independent of
        // targetFrame and card size.
        rectangleRect.set(3, 3, 8, 8);
        Path rectanglePath = CacheForFiori_A.rectanglePath;
        // Cleared so the previous call's marker contour is not drawn a second time.
        rectanglePath.reset();
        rectanglePath.addRoundRect(rectangleRect, 5.12f, 5.12f, Path.Direction.CW);
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // The paint is reset first, so the marker is a plain fill; with clear as its colour
        // nothing shows.
        paint.setColor(markerColor);
        // Drawn after everything else on this card, so the marker sits on top of the body and the
        // label.
        canvas.drawPath(rectanglePath, paint);
    }

    /**
     * Paints the card labelled 2: body, label, side pip, two pips in the middle column at topRowY
     * and bottomRowY, the marker, and then, for each assigned flag that is true, a small seme icon
     * near the bottom-left corner. The four flags are not exclusive; every true flag draws into
     * the same frame, in the order fiori, picche, quadri, cuori, so the last true one ends up on
     * top.
     */
    public static void drawFiori_2(Canvas canvas, Context context, RectF targetFrame, boolean calataDalGiocatoreNelTurnoCorrente, boolean assignedSemeFiori, boolean assignedSemePicche, boolean assignedSemeCuori, boolean assignedSemeQuadri) {
        //// General Declarations
        Paint paint = CacheForFiori_2.paint;

        //// Colori
        int frameColor = Color.argb(255, 80, 96, 201);
        // Grey for the 0.5-wide outline.
        int borderColor = Color.argb(255, 167, 167, 167);
        // White body fill.
        int esternoColor = Color.argb(255, 255, 255, 255);
        // Fully transparent, so the marker disappears when the card was not marked.
        int clear = Color.argb(0, 255, 247, 0);

        //// Variabili
        PointF cardSize = new PointF(targetFrame.width(), targetFrame.height());
        // 140 / 50 gives 2.8 between the side pip and the pip grid.
        float symbolGap = cardSize.x / 50.0F;
        // 200 / 140 * 6 gives 8.57; the radius follows the aspect ratio only.
        float cornerRadius = cardSize.y / cardSize.x * 6.0F;
        // frameColor for a true flag, else clear.
        int markerColor = !calataDalGiocatoreNelTurnoCorrente ? clear : frameColor;

        //// Subframes
        RectF fiore_2 = new RectF(targetFrame.left + (cardSize.x - cardSize.x * 0.93F) / 2.0F,
                targetFrame.top + (cardSize.y - cardSize.y * 0.93F) / 2.0F,
                targetFrame.left + (cardSize.x - cardSize.x * 0.93F) / 2.0F + cardSize.x * 0.93F,
                targetFrame.top + (cardSize.y - cardSize.y * 0.93F) / 2.0F + cardSize.y * 0.93F);

        // Label text size 28 for a 140-wide card.
        float textSize = cardSize.x / 5.0F;
        // Label box side 56.
        float textValueSide = textSize * 2.0F;
        PointF textValueSize = new PointF(textValueSide, textValueSide);
        // Side pip 40 by 40, both sides taken from the width.
        PointF semeLateraleSize = new PointF(cardSize.x / 3.5F, cardSize.x / 3.5F);
        // Assigned seme icon is the side pip shrunk by 1.3: 40 / 1.3 gives about 30.77 square.
        PointF assignedSemeSize = new PointF(semeLateraleSize.x / 1.3F, semeLateraleSize.y / 1.3F);
        // Pip size about 26.42.
        PointF semeSize = new PointF(cardSize.x / 5.3F, cardSize.x / 5.3F);
        // Top pip centre at 13.21 + 20.32 = 33.53.
        float topRowY = semeSize.y / 2.0F + semeSize.y / 1.3F;
        // Bottom pip centre one pip height above the bottom: 200 - 26.42 = 173.58, leaving half a
        // pip of margin below the pip.
        float bottomRowY = cardSize.y - semeSize.y / 2.0F - semeSize.y / 2.0F;
        // 200 / 11 gives about 18.18.
        float verticalSpacing = cardSize.y / 11.0F;
        // Side pip centre (24, 66.18), same construction as on the other cards.
        PointF sideSemeCenter = new PointF(semeLateraleSize.x / 10.0F + semeLateraleSize.x / 2.0F,
                textSize + verticalSpacing + semeLateraleSize.y / 2.0F);
        // Works out to (24, textSize), that is (24, 28).
        PointF valoreCenter = new PointF(sideSemeCenter.x, sideSemeCenter.y - semeLateraleSize.y / 2.0F - verticalSpacing);
        // Label box -4 to 52 across, 0 to 56 down.
        RectF valoreFrame = new RectF(valoreCenter.x - textValueSize.x / 2.0F, valoreCenter.y - textValueSize.y / 2.0F,
                valoreCenter.x - textValueSize.x / 2.0F + textValueSize.x,
                valoreCenter.y - textValueSize.y / 2.0F + textValueSize.y);
        // Only its left edge and width are used to place the assigned seme
        RectF assignedSemeGuide = new RectF(sideSemeCenter.x - semeLateraleSize.x / 2.0F, sideSemeCenter.x - semeLateraleSize.y / 3.0F,
                sideSemeCenter.x - semeLateraleSize.x / 2.0F + semeLateraleSize.x,
                sideSemeCenter.x - semeLateraleSize.y / 3.0F + semeLateraleSize.y);
        // X centres the icon under the side pip column: 4 + 20 - 15.38 = 8.62 to 39.38. Y starts
        // 29 plus half the guide width above the bottom of the 93% box: 7 - 5 + 186 - 4 - 20 =
        // 164, ending at 194.77. Y follows targetFrame.top through fiore_2, while X does not
        // follow targetFrame.left.
        RectF assignedSemeFrame = new RectF(assignedSemeGuide.left + assignedSemeGuide.width() / 2.0F - assignedSemeSize.x / 2.0F,
                fiore_2.top + -5.0F + fiore_2.height() - 4.0F - assignedSemeGuide.width() / 2.0F,
                assignedSemeGuide.left + assignedSemeGuide.width() / 2.0F - assignedSemeSize.x / 2.0F + assignedSemeSize.x,
                fiore_2.top + -5.0F + fiore_2.height() - 4.0F - assignedSemeGuide.width() / 2.0F + assignedSemeSize.y);
        // Side pip box 4 to 44 across, 46.18 to 86.18 down.
        RectF sideSemeFrame = new RectF(sideSemeCenter.x - semeLateraleSize.x / 2.0F, sideSemeCenter.y - semeLateraleSize.y / 2.0F,
                sideSemeCenter.x - semeLateraleSize.x / 2.0F + semeLateraleSize.x,
                sideSemeCenter.y - semeLateraleSize.y / 2.0F + semeLateraleSize.y);
        // 24 + 20 + 2.8 = 46.8.
        float pipAreaLeft = sideSemeCenter.x + semeLateraleSize.x / 2.0F + symbolGap;
        // (140 - 46.8 - 4) / 3 is about 29.73 per column.
        float columnWidth = (cardSize.x - pipAreaLeft - 4.0F) / 3.0F;
        // Centre of the middle column, 91.4.
        float centerColumnX = pipAreaLeft + columnWidth + columnWidth / 2.0F;
        // Bottom pip box 78.19 to 104.61 across, 160.38 to 186.79 down.
        RectF bottomSemeFrame = new RectF(centerColumnX - semeSize.x / 2.0F, bottomRowY - semeSize.y / 2.0F,
                centerColumnX - semeSize.x / 2.0F + semeSize.x, bottomRowY - semeSize.y / 2.0F + semeSize.y);
        // Top pip box at the same X, 20.32 to 46.73 down.
        RectF topSemeFrame = new RectF(centerColumnX - semeSize.x / 2.0F, topRowY - semeSize.y / 2.0F,
                centerColumnX - semeSize.x / 2.0F + semeSize.x, topRowY - semeSize.y / 2.0F + semeSize.y);

        //// Esterno Drawing
        RectF esternoRect = CacheForFiori_2.esternoRect;
        // The body takes targetFrame's position and size directly.
        esternoRect.set(targetFrame.left, targetFrame.top, targetFrame.left + targetFrame.width(), targetFrame.top + targetFrame.height());
        Path esternoPath = CacheForFiori_2.esternoPath;
        // Cleared so the contour from the previous call is not kept.
        esternoPath.reset();
        esternoPath.addRoundRect(esternoRect, cornerRadius, cornerRadius, Path.Direction.CW);
        // Resets whatever state the previous marker pass left on the shared Paint.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(esternoColor);
        // Fill before outline, so the outline stays visible.
        canvas.drawPath(esternoPath, paint);
        // Clears the fill settings before configuring the stroke.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // The outline straddles the path edge, 0.25 on each side.
        paint.setStrokeWidth(0.5f);
        paint.setStrokeMiter(10);
        canvas.save();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
        canvas.drawPath(esternoPath, paint);
        canvas.restore();

        //// Text Value Drawing
        RectF valoreRect = CacheForFiori_2.valoreRect;
        // Cached copy of the label box, used for the clip, the layout width and the vertical
        // offset.
        valoreRect.set(valoreFrame.left, valoreFrame.top, valoreFrame.left + valoreFrame.width(), valoreFrame.top + valoreFrame.height());
        TextPaint valoreTextPaint = CacheForFiori_2.valoreTextPaint;
        // Reset so size and typeface start from defaults on each draw.
        valoreTextPaint.reset();
        valoreTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        valoreTextPaint.setColor(Color.BLACK);
        // Reapplied on each call because the reset clears it.
        valoreTextPaint.setTypeface(CardsFont.INSTANCE.getFont());
        valoreTextPaint.setTextSize(textSize);
        // "2", centred in a layout 56 wide (the box width truncated to an int).
        StaticLayout valoreTextContent = CacheForFiori_2.valoreStaticLayout.get((int) valoreRect.width(), Layout.Alignment.ALIGN_CENTER, "2", valoreTextPaint);
        canvas.save();
        // Keeps the label within its 56-unit box and trims the part left of x = 0.
        canvas.clipRect(valoreRect);
        // Moves the layout down by half the spare height, for example 8 for a 40-high layout in
        // the 56 box.
        canvas.translate(valoreRect.left, valoreRect.top + (valoreRect.height() - valoreTextContent.getHeight()) / 2);
        valoreTextContent.draw(canvas);
        // Drops the label's clip and translation before the side pip.
        canvas.restore();

        //// Seme Drawing
        RectF sideSemeRect = CacheForFiori_2.sideSemeRect;
        // Side pip box copied into its cached rectangle.
        sideSemeRect.set(sideSemeFrame.left, sideSemeFrame.top, sideSemeFrame.left + sideSemeFrame.width(), sideSemeFrame.top + sideSemeFrame.height());
        canvas.save();
        // Confines the side pip to its 40 by 40 box.
        canvas.clipRect(sideSemeRect);
        // The box's corner becomes the origin for drawFiori.
        canvas.translate(sideSemeRect.left, sideSemeRect.top);
        RectF sideSemeTargetRect = CacheForFiori_2.sideSemeTargetRect;
        // At the origin because the canvas is already translated.
        sideSemeTargetRect.set(0, 0, sideSemeRect.width(), sideSemeRect.height());
        FrenchCards.drawFiori(canvas, sideSemeTargetRect, ResizingBehavior.Stretch);
        // Restores the untranslated, unclipped canvas for the top pip.
        canvas.restore();

        //// Top Seme Drawing
        RectF topSemeRect = CacheForFiori_2.topSemeRect;
        // Top pip into the middle column at the first row.
        topSemeRect.set(topSemeFrame.left, topSemeFrame.top, topSemeFrame.left + topSemeFrame.width(), topSemeFrame.top + topSemeFrame.height());
        canvas.save();
        // Clip to the top pip's 26.42 square.
        canvas.clipRect(topSemeRect);
        canvas.translate(topSemeRect.left, topSemeRect.top);
        RectF topSemeTargetRect = CacheForFiori_2.topSemeTargetRect;
        // Target at (0,0) in the translated space, sized to the pip box.
        topSemeTargetRect.set(0, 0, topSemeRect.width(), topSemeRect.height());
        FrenchCards.drawFiori(canvas, topSemeTargetRect, ResizingBehavior.Stretch);
        // Restore, so the bottom pip starts from the card's own coordinates.
        canvas.restore();

        //// Bottom Seme Drawing
        RectF bottomSemeRect = CacheForFiori_2.bottomSemeRect;
        // Bottom pip, same column, last row.
        bottomSemeRect.set(bottomSemeFrame.left, bottomSemeFrame.top, bottomSemeFrame.left + bottomSemeFrame.width(), bottomSemeFrame.top + bottomSemeFrame.height());
        canvas.save();
        // Clip to the bottom pip box ending at 186.79.
        canvas.clipRect(bottomSemeRect);
        canvas.translate(bottomSemeRect.left, bottomSemeRect.top);
        RectF bottomSemeTargetRect = CacheForFiori_2.bottomSemeTargetRect;
        bottomSemeTargetRect.set(0, 0, bottomSemeRect.width(), bottomSemeRect.height());
        FrenchCards.drawFiori(canvas, bottomSemeTargetRect, ResizingBehavior.Stretch);
        // Restore before the marker, which is placed in untranslated canvas coordinates.
        canvas.restore();

        //// Rectangle Drawing
        RectF rectangleRect = CacheForFiori_2.rectangleRect;
        // Fixed 5 by 5 square at (3,3) on the canvas, whatever targetFrame is.
        rectangleRect.set(3, 3, 8, 8);
        Path rectanglePath = CacheForFiori_2.rectanglePath;
        // Cleared so earlier marker contours are not kept.
        rectanglePath.reset();
        rectanglePath.addRoundRect(rectangleRect, 5.12f, 5.12f, Path.Direction.CW);
        // Reset so the marker is a plain fill and not an outline left over from the stroke pass.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(markerColor);
        // Invisible when the colour is clear; the assigned icons that follow are drawn over
        // anything already here.
        canvas.drawPath(rectanglePath, paint);

        // The fiori icon goes into the shared bottom-left frame.
        if (assignedSemeFiori) {
            //// Assign seme Drawing
            RectF assignedSemeFRect = CacheForFiori_2.assignedSemeFRect;
            // Each flag block has its own cached rectangle, although all four receive the same
            // assignedSemeFrame values.
            assignedSemeFRect.set(assignedSemeFrame.left, assignedSemeFrame.top, assignedSemeFrame.left + assignedSemeFrame.width(), assignedSemeFrame.top + assignedSemeFrame.height());
            canvas.save();
            // The clip bounds the icon to its 30.77 square.
            canvas.clipRect(assignedSemeFRect);
            canvas.translate(assignedSemeFRect.left, assignedSemeFRect.top);
            RectF assignedSemeFTargetRect = CacheForFiori_2.assignedSemeFTargetRect;
            assignedSemeFTargetRect.set(0, 0, assignedSemeFRect.width(), assignedSemeFRect.height());
            // drawFiori stretched into the small icon box.
            FrenchCards.drawFiori(canvas, assignedSemeFTargetRect, ResizingBehavior.Stretch);
            // Restored so the next flag block starts untranslated.
            canvas.restore();
        }

        // The picche icon reuses the same frame; if the fiori flag was also true, picche is
        // painted over it.
        if (assignedSemePicche) {
            //// Assign seme Drawing 2
            RectF assignedSemePRect = CacheForFiori_2.assignedSemePRect;
            assignedSemePRect.set(assignedSemeFrame.left, assignedSemeFrame.top, assignedSemeFrame.left + assignedSemeFrame.width(), assignedSemeFrame.top + assignedSemeFrame.height());
            canvas.save();
            canvas.clipRect(assignedSemePRect);
            canvas.translate(assignedSemePRect.left, assignedSemePRect.top);
            RectF assignedSemePTargetRect = CacheForFiori_2.assignedSemePTargetRect;
            assignedSemePTargetRect.set(0, 0, assignedSemePRect.width(), assignedSemePRect.height());
            // drawPicche, stretched the same way.
            FrenchCards.drawPicche(canvas, assignedSemePTargetRect, ResizingBehavior.Stretch);
            canvas.restore();
        }

        // Quadri is handled before cuori even though cuori comes first in the parameter list, so
        // with both flags true cuori ends on top.
        if (assignedSemeQuadri) {
            //// Assign seme Drawing 3
            RectF assignedSemeQRect = CacheForFiori_2.assignedSemeQRect;
            assignedSemeQRect.set(assignedSemeFrame.left, assignedSemeFrame.top, assignedSemeFrame.left + assignedSemeFrame.width(), assignedSemeFrame.top + assignedSemeFrame.height());
            canvas.save();
            canvas.clipRect(assignedSemeQRect);
            canvas.translate(assignedSemeQRect.left, assignedSemeQRect.top);
            RectF assignedSemeQTargetRect = CacheForFiori_2.assignedSemeQTargetRect;
            assignedSemeQTargetRect.set(0, 0, assignedSemeQRect.width(), assignedSemeQRect.height());
            // drawQuadri into the same icon box.
            FrenchCards.drawQuadri(canvas, assignedSemeQTargetRect, ResizingBehavior.Stretch);
            canvas.restore();
        }

        // Last of the four blocks, so its icon covers any earlier one.
        if (assignedSemeCuori) {
            //// Assign seme Drawing 4
            RectF assignedSemeCRect = CacheForFiori_2.assignedSemeCRect;
            assignedSemeCRect.set(assignedSemeFrame.left, assignedSemeFrame.top, assignedSemeFrame.left + assignedSemeFrame.width(), assignedSemeFrame.top + assignedSemeFrame.height());
            canvas.save();
            canvas.clipRect(assignedSemeCRect);
            canvas.translate(assignedSemeCRect.left, assignedSemeCRect.top);
            RectF assignedSemeCTargetRect = CacheForFiori_2.assignedSemeCTargetRect;
            assignedSemeCTargetRect.set(0, 0, assignedSemeCRect.width(), assignedSemeCRect.height());
            // drawCuori into the same icon box.
            FrenchCards.drawCuori(canvas, assignedSemeCTargetRect, ResizingBehavior.Stretch);
            // Restored so the canvas leaves this method as it entered.
            canvas.restore();
        }
    }

    /**
     * Paints the card labelled 3: body, label, side pip, then three pips stacked in the middle
     * column at topRowY, centerRowY and bottomRowY, then the marker.
     */
    public static void drawFiori_3(Canvas canvas, Context context, RectF targetFrame, boolean calataDalGiocatoreNelTurnoCorrente) {
        //// General Declarations
        Paint paint = CacheForFiori_3.paint;

        //// Colori
        int frameColor = Color.argb(255, 80, 96, 201);
        // Outline grey.
        int borderColor = Color.argb(255, 167, 167, 167);
        // White body.
        int esternoColor = Color.argb(255, 255, 255, 255);
        // Transparent marker colour.
        int clear = Color.argb(0, 255, 247, 0);

        //// Variabili
        PointF cardSize = new PointF(targetFrame.width(), targetFrame.height());
        // 8.57 for 140 by 200, the same for any card with that aspect ratio.
        float cornerRadius = cardSize.y / cardSize.x * 6.0F;
        // 2.8 for a 140-wide card.
        float symbolGap = cardSize.x / 50.0F;
        // Marker coloured only when the flag is true.
        int markerColor = !calataDalGiocatoreNelTurnoCorrente ? clear : frameColor;
        // 28.
        float textSize = cardSize.x / 5.0F;
        // 56.
        float textValueSide = textSize * 2.0F;
        PointF textValueSize = new PointF(textValueSide, textValueSide);
        // 40 square.
        PointF semeLateraleSize = new PointF(cardSize.x / 3.5F, cardSize.x / 3.5F);
        // About 26.42 square.
        PointF semeSize = new PointF(cardSize.x / 5.3F, cardSize.x / 5.3F);
        // 33.53.
        float topRowY = semeSize.y / 2.0F + semeSize.y / 1.3F;
        // 173.58.
        float bottomRowY = cardSize.y - semeSize.y / 2.0F - semeSize.y / 2.0F;
        // Halfway between the outer rows: (173.58 - 33.53) / 2 + 33.53 = 103.56.
        float centerRowY = (bottomRowY - topRowY) / 2.0F + topRowY;
        // About 18.18.
        float verticalSpacing = cardSize.y / 11.0F;
        // (24, 66.18).
        PointF sideSemeCenter = new PointF(semeLateraleSize.x / 10.0F + semeLateraleSize.x / 2.0F,
                textSize + verticalSpacing + semeLateraleSize.y / 2.0F);
        // (24, 28); the Y always equals textSize.
        PointF valoreCenter = new PointF(sideSemeCenter.x, sideSemeCenter.y - semeLateraleSize.y / 2.0F - verticalSpacing);
        // -4 to 52 across, 0 to 56 down.
        RectF valoreFrame = new RectF(valoreCenter.x - textValueSize.x / 2.0F, valoreCenter.y - textValueSize.y / 2.0F,
                valoreCenter.x - textValueSize.x / 2.0F + textValueSize.x,
                valoreCenter.y - textValueSize.y / 2.0F + textValueSize.y);
        // 4 to 44 across, 46.18 to 86.18 down.
        RectF sideSemeFrame = new RectF(sideSemeCenter.x - semeLateraleSize.x / 2.0F, sideSemeCenter.y - semeLateraleSize.y / 2.0F,
                sideSemeCenter.x - semeLateraleSize.x / 2.0F + semeLateraleSize.x,
                sideSemeCenter.y - semeLateraleSize.y / 2.0F + semeLateraleSize.y);
        // 46.8.
        float pipAreaLeft = sideSemeCenter.x + semeLateraleSize.x / 2.0F + symbolGap;
        // About 29.73 per column after the 4-unit right margin.
        float columnWidth = (cardSize.x - pipAreaLeft - 4.0F) / 3.0F;
        // 91.4, the centre of the middle column.
        float centerColumnX = pipAreaLeft + columnWidth + columnWidth / 2.0F;
        // 78.19 to 104.61 across, 160.38 to 186.79 down.
        RectF bottomSemeFrame = new RectF(centerColumnX - semeSize.x / 2.0F, bottomRowY - semeSize.y / 2.0F,
                centerColumnX - semeSize.x / 2.0F + semeSize.x, bottomRowY - semeSize.y / 2.0F + semeSize.y);
        // 20.32 to 46.73 down.
        RectF topSemeFrame = new RectF(centerColumnX - semeSize.x / 2.0F, topRowY - semeSize.y / 2.0F,
                centerColumnX - semeSize.x / 2.0F + semeSize.x, topRowY - semeSize.y / 2.0F + semeSize.y);
        // The middle pip centred on (91.4, 103.56): 90.35 to 116.76 down.
        RectF centralSemeFrame = new RectF(centerColumnX - semeSize.x / 2.0F, centerRowY - semeSize.y / 2.0F,
                centerColumnX - semeSize.x / 2.0F + semeSize.x, centerRowY - semeSize.y / 2.0F + semeSize.y);

        //// Esterno Drawing
        RectF esternoRect = CacheForFiori_3.esternoRect;
        // The body takes targetFrame's own position.
        esternoRect.set(targetFrame.left, targetFrame.top, targetFrame.left + targetFrame.width(), targetFrame.top + targetFrame.height());
        Path esternoPath = CacheForFiori_3.esternoPath;
        // Clear the previous call's contour.
        esternoPath.reset();
        esternoPath.addRoundRect(esternoRect, cornerRadius, cornerRadius, Path.Direction.CW);
        // Start the fill from default paint state.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(esternoColor);
        // Body fill before outline.
        canvas.drawPath(esternoPath, paint);
        // Clear fill state before the stroke.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // Half of the 0.5 stroke falls outside targetFrame.
        paint.setStrokeWidth(0.5f);
        paint.setStrokeMiter(10);
        canvas.save();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
        canvas.drawPath(esternoPath, paint);
        canvas.restore();

        //// Text Value Drawing
        RectF valoreRect = CacheForFiori_3.valoreRect;
        // Label box into its cached rectangle.
        valoreRect.set(valoreFrame.left, valoreFrame.top, valoreFrame.left + valoreFrame.width(), valoreFrame.top + valoreFrame.height());
        TextPaint valoreTextPaint = CacheForFiori_3.valoreTextPaint;
        // Text paint reset so no earlier size or typeface remains.
        valoreTextPaint.reset();
        valoreTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        valoreTextPaint.setColor(Color.BLACK);
        // Typeface reapplied after the reset.
        valoreTextPaint.setTypeface(CardsFont.INSTANCE.getFont());
        valoreTextPaint.setTextSize(textSize);
        // "3" laid out at the truncated box width, centred.
        StaticLayout valoreTextContent = CacheForFiori_3.valoreStaticLayout.get((int) valoreRect.width(), Layout.Alignment.ALIGN_CENTER, "3", valoreTextPaint);
        canvas.save();
        // Clip the label to its box.
        canvas.clipRect(valoreRect);
        // Offset by half the spare height, for example 8 for a 40-high layout.
        canvas.translate(valoreRect.left, valoreRect.top + (valoreRect.height() - valoreTextContent.getHeight()) / 2);
        valoreTextContent.draw(canvas);
        // Clear the label's clip and translation.
        canvas.restore();

        //// Seme Drawing
        RectF sideSemeRect = CacheForFiori_3.sideSemeRect;
        // Side pip box.
        sideSemeRect.set(sideSemeFrame.left, sideSemeFrame.top, sideSemeFrame.left + sideSemeFrame.width(), sideSemeFrame.top + sideSemeFrame.height());
        canvas.save();
        // Clip to 40 by 40.
        canvas.clipRect(sideSemeRect);
        // Move the origin to the box corner.
        canvas.translate(sideSemeRect.left, sideSemeRect.top);
        RectF sideSemeTargetRect = CacheForFiori_3.sideSemeTargetRect;
        // Target at (0,0) in the translated space.
        sideSemeTargetRect.set(0, 0, sideSemeRect.width(), sideSemeRect.height());
        FrenchCards.drawFiori(canvas, sideSemeTargetRect, ResizingBehavior.Stretch);
        // Restore before the pip grid.
        canvas.restore();

        //// Top Seme Drawing
        RectF topSemeRect = CacheForFiori_3.topSemeRect;
        // Top pip box.
        topSemeRect.set(topSemeFrame.left, topSemeFrame.top, topSemeFrame.left + topSemeFrame.width(), topSemeFrame.top + topSemeFrame.height());
        canvas.save();
        // Clip to the top pip.
        canvas.clipRect(topSemeRect);
        canvas.translate(topSemeRect.left, topSemeRect.top);
        RectF topSemeTargetRect = CacheForFiori_3.topSemeTargetRect;
        // Pip-sized target at the origin.
        topSemeTargetRect.set(0, 0, topSemeRect.width(), topSemeRect.height());
        FrenchCards.drawFiori(canvas, topSemeTargetRect, ResizingBehavior.Stretch);
        // Restore.
        canvas.restore();

        //// Bottom Seme Drawing
        RectF bottomSemeRect = CacheForFiori_3.bottomSemeRect;
        // Bottom pip box.
        bottomSemeRect.set(bottomSemeFrame.left, bottomSemeFrame.top, bottomSemeFrame.left + bottomSemeFrame.width(), bottomSemeFrame.top + bottomSemeFrame.height());
        canvas.save();
        // Clip to the bottom pip.
        canvas.clipRect(bottomSemeRect);
        canvas.translate(bottomSemeRect.left, bottomSemeRect.top);
        RectF bottomSemeTargetRect = CacheForFiori_3.bottomSemeTargetRect;
        bottomSemeTargetRect.set(0, 0, bottomSemeRect.width(), bottomSemeRect.height());
        FrenchCards.drawFiori(canvas, bottomSemeTargetRect, ResizingBehavior.Stretch);
        // Restore before the central pip.
        canvas.restore();

        //// Central Seme Drawing
        RectF centralSemeRect = CacheForFiori_3.centralSemeRect;
        // Central pip box.
        centralSemeRect.set(centralSemeFrame.left, centralSemeFrame.top, centralSemeFrame.left + centralSemeFrame.width(), centralSemeFrame.top + centralSemeFrame.height());
        canvas.save();
        // Clip to the central pip.
        canvas.clipRect(centralSemeRect);
        canvas.translate(centralSemeRect.left, centralSemeRect.top);
        RectF centralSemeTargetRect = CacheForFiori_3.centralSemeTargetRect;
        // Pip-sized target at the origin.
        centralSemeTargetRect.set(0, 0, centralSemeRect.width(), centralSemeRect.height());
        FrenchCards.drawFiori(canvas, centralSemeTargetRect, ResizingBehavior.Stretch);
        // Restore, so the marker is placed in canvas coordinates.
        canvas.restore();

        //// Rectangle Drawing
        RectF rectangleRect = CacheForFiori_3.rectangleRect;
        // Fixed 5 by 5 marker square at (3,3).
        rectangleRect.set(3, 3, 8, 8);
        Path rectanglePath = CacheForFiori_3.rectanglePath;
        // Clear the earlier marker contour.
        rectanglePath.reset();
        rectanglePath.addRoundRect(rectangleRect, 5.12f, 5.12f, Path.Direction.CW);
        // Reset the stroke settings so the marker is filled.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(markerColor);
        // Painted last on this card.
        canvas.drawPath(rectanglePath, paint);
    }

    /**
     * Paints the card labelled 4: body, label, side pip, then one pip at the top and bottom of the
     * left and right grid columns, leaving the middle column empty, then the marker. The cached
     * rectangle names do not follow the positions: topSemeRect takes the left top pip,
     * bottomSemeRect the right top, centralSemeRect the left bottom and bottomSeme2Rect the right
     * bottom.
     */
    public static void drawFiori_4(Canvas canvas, Context context, RectF targetFrame, boolean calataDalGiocatoreNelTurnoCorrente) {
        //// General Declarations
        Paint paint = CacheForFiori_4.paint;

        //// Colori
        int frameColor = Color.argb(255, 80, 96, 201);
        // Outline grey.
        int borderColor = Color.argb(255, 167, 167, 167);
        // White body.
        int esternoColor = Color.argb(255, 255, 255, 255);
        // Transparent marker colour.
        int clear = Color.argb(0, 255, 247, 0);

        //// Variabili
        PointF cardSize = new PointF(targetFrame.width(), targetFrame.height());
        // 8.57 at 140 by 200.
        float cornerRadius = cardSize.y / cardSize.x * 6.0F;
        // 2.8.
        float symbolGap = cardSize.x / 50.0F;
        // Marker colour chosen by the flag.
        int markerColor = !calataDalGiocatoreNelTurnoCorrente ? clear : frameColor;
        // 28.
        float textSize = cardSize.x / 5.0F;
        // 56.
        float textValueSide = textSize * 2.0F;
        PointF textValueSize = new PointF(textValueSide, textValueSide);
        // 40 square.
        PointF semeLateraleSize = new PointF(cardSize.x / 3.5F, cardSize.x / 3.5F);
        // About 26.42.
        PointF semeSize = new PointF(cardSize.x / 5.3F, cardSize.x / 5.3F);
        // 33.53.
        float topRowY = semeSize.y / 2.0F + semeSize.y / 1.3F;
        // 173.58.
        float bottomRowY = cardSize.y - semeSize.y / 2.0F - semeSize.y / 2.0F;
        // About 18.18.
        float verticalSpacing = cardSize.y / 11.0F;
        // (24, 66.18).
        PointF sideSemeCenter = new PointF(semeLateraleSize.x / 10.0F + semeLateraleSize.x / 2.0F,
                textSize + verticalSpacing + semeLateraleSize.y / 2.0F);
        // (24, 28).
        PointF valoreCenter = new PointF(sideSemeCenter.x, sideSemeCenter.y - semeLateraleSize.y / 2.0F - verticalSpacing);
        // -4 to 52, 0 to 56.
        RectF valoreFrame = new RectF(valoreCenter.x - textValueSize.x / 2.0F, valoreCenter.y - textValueSize.y / 2.0F,
                valoreCenter.x - textValueSize.x / 2.0F + textValueSize.x,
                valoreCenter.y - textValueSize.y / 2.0F + textValueSize.y);
        // 4 to 44, 46.18 to 86.18.
        RectF sideSemeFrame = new RectF(sideSemeCenter.x - semeLateraleSize.x / 2.0F, sideSemeCenter.y - semeLateraleSize.y / 2.0F,
                sideSemeCenter.x - semeLateraleSize.x / 2.0F + semeLateraleSize.x,
                sideSemeCenter.y - semeLateraleSize.y / 2.0F + semeLateraleSize.y);
        // 46.8.
        float pipAreaLeft = sideSemeCenter.x + semeLateraleSize.x / 2.0F + symbolGap;
        // About 29.73.
        float columnWidth = (cardSize.x - pipAreaLeft - 4.0F) / 3.0F;
        // About 14.87, used to centre a pip within a column.
        float halfColumn = columnWidth / 2.0F;
        // Centre of the first column: 46.8 + 14.87 = 61.67.
        float leftColumnX = pipAreaLeft + halfColumn;
        // 48.46 to 74.87 across, 160.38 to 186.79 down.
        RectF leftBottomFrame = new RectF(leftColumnX - semeSize.x / 2.0F, bottomRowY - semeSize.y / 2.0F,
                leftColumnX - semeSize.x / 2.0F + semeSize.x, bottomRowY - semeSize.y / 2.0F + semeSize.y);
        // Same X, 20.32 to 46.73 down.
        RectF leftTopFrame = new RectF(leftColumnX - semeSize.x / 2.0F, topRowY - semeSize.y / 2.0F,
                leftColumnX - semeSize.x / 2.0F + semeSize.x, topRowY - semeSize.y / 2.0F + semeSize.y);
        // Centre of the third column: 46.8 + 59.47 + 14.87 = 121.13, so the right pips end at
        // 134.34, inside the 140-wide card.
        float rightColumnX = pipAreaLeft + columnWidth * 2.0F + halfColumn;
        // 107.93 to 134.34 across, bottom row.
        RectF rightBottomFrame = new RectF(rightColumnX - semeSize.x / 2.0F, bottomRowY - semeSize.y / 2.0F,
                rightColumnX - semeSize.x / 2.0F + semeSize.x, bottomRowY - semeSize.y / 2.0F + semeSize.y);
        // Same X, top row.
        RectF rightTopFrame = new RectF(rightColumnX - semeSize.x / 2.0F, topRowY - semeSize.y / 2.0F,
                rightColumnX - semeSize.x / 2.0F + semeSize.x, topRowY - semeSize.y / 2.0F + semeSize.y);

        //// Esterno Drawing
        RectF esternoRect = CacheForFiori_4.esternoRect;
        // Body at targetFrame's own position.
        esternoRect.set(targetFrame.left, targetFrame.top, targetFrame.left + targetFrame.width(), targetFrame.top + targetFrame.height());
        Path esternoPath = CacheForFiori_4.esternoPath;
        // Clear the old contour.
        esternoPath.reset();
        esternoPath.addRoundRect(esternoRect, cornerRadius, cornerRadius, Path.Direction.CW);
        // Default paint for the fill.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(esternoColor);
        // Fill first.
        canvas.drawPath(esternoPath, paint);
        // Drop the fill settings.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // 0.5 stroke, half inside the path and half outside.
        paint.setStrokeWidth(0.5f);
        paint.setStrokeMiter(10);
        canvas.save();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
        canvas.drawPath(esternoPath, paint);
        canvas.restore();

        //// Text Value Drawing
        RectF valoreRect = CacheForFiori_4.valoreRect;
        // Cached label box.
        valoreRect.set(valoreFrame.left, valoreFrame.top, valoreFrame.left + valoreFrame.width(), valoreFrame.top + valoreFrame.height());
        TextPaint valoreTextPaint = CacheForFiori_4.valoreTextPaint;
        // Fresh text paint state.
        valoreTextPaint.reset();
        valoreTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        valoreTextPaint.setColor(Color.BLACK);
        // Typeface reapplied after the reset.
        valoreTextPaint.setTypeface(CardsFont.INSTANCE.getFont());
        valoreTextPaint.setTextSize(textSize);
        // "4", centred across the truncated width.
        StaticLayout valoreTextContent = CacheForFiori_4.valoreStaticLayout.get((int) valoreRect.width(), Layout.Alignment.ALIGN_CENTER, "4", valoreTextPaint);
        canvas.save();
        // Clip to the label box.
        canvas.clipRect(valoreRect);
        // Vertical centring: half the spare height.
        canvas.translate(valoreRect.left, valoreRect.top + (valoreRect.height() - valoreTextContent.getHeight()) / 2);
        valoreTextContent.draw(canvas);
        // Clear the clip and translation.
        canvas.restore();

        //// Seme Drawing
        RectF sideSemeRect = CacheForFiori_4.sideSemeRect;
        // Side pip box.
        sideSemeRect.set(sideSemeFrame.left, sideSemeFrame.top, sideSemeFrame.left + sideSemeFrame.width(), sideSemeFrame.top + sideSemeFrame.height());
        canvas.save();
        // Clip to 40 by 40.
        canvas.clipRect(sideSemeRect);
        // Origin at the box corner.
        canvas.translate(sideSemeRect.left, sideSemeRect.top);
        RectF sideSemeTargetRect = CacheForFiori_4.sideSemeTargetRect;
        // Target at (0,0).
        sideSemeTargetRect.set(0, 0, sideSemeRect.width(), sideSemeRect.height());
        FrenchCards.drawFiori(canvas, sideSemeTargetRect, ResizingBehavior.Stretch);
        // Restore before the grid pips.
        canvas.restore();

        //// Top Seme Drawing
        RectF topSemeRect = CacheForFiori_4.topSemeRect;
        // This rectangle receives the left top pip.
        topSemeRect.set(leftTopFrame.left, leftTopFrame.top, leftTopFrame.left + leftTopFrame.width(), leftTopFrame.top + leftTopFrame.height());
        canvas.save();
        // Clip to that pip.
        canvas.clipRect(topSemeRect);
        canvas.translate(topSemeRect.left, topSemeRect.top);
        RectF topSemeTargetRect = CacheForFiori_4.topSemeTargetRect;
        // Pip-sized target at the origin.
        topSemeTargetRect.set(0, 0, topSemeRect.width(), topSemeRect.height());
        FrenchCards.drawFiori(canvas, topSemeTargetRect, ResizingBehavior.Stretch);
        // Restore.
        canvas.restore();

        //// Bottom Seme Drawing
        RectF bottomSemeRect = CacheForFiori_4.bottomSemeRect;
        // Despite its name, this rectangle receives the right top pip.
        bottomSemeRect.set(rightTopFrame.left, rightTopFrame.top, rightTopFrame.left + rightTopFrame.width(), rightTopFrame.top + rightTopFrame.height());
        canvas.save();
        // Clip to the right top pip.
        canvas.clipRect(bottomSemeRect);
        canvas.translate(bottomSemeRect.left, bottomSemeRect.top);
        RectF bottomSemeTargetRect = CacheForFiori_4.bottomSemeTargetRect;
        bottomSemeTargetRect.set(0, 0, bottomSemeRect.width(), bottomSemeRect.height());
        FrenchCards.drawFiori(canvas, bottomSemeTargetRect, ResizingBehavior.Stretch);
        // Restore.
        canvas.restore();

        //// Central Seme Drawing
        RectF centralSemeRect = CacheForFiori_4.centralSemeRect;
        // This rectangle receives the left bottom pip.
        centralSemeRect.set(leftBottomFrame.left, leftBottomFrame.top, leftBottomFrame.left + leftBottomFrame.width(), leftBottomFrame.top + leftBottomFrame.height());
        canvas.save();
        // Clip to the left bottom pip.
        canvas.clipRect(centralSemeRect);
        canvas.translate(centralSemeRect.left, centralSemeRect.top);
        RectF centralSemeTargetRect = CacheForFiori_4.centralSemeTargetRect;
        centralSemeTargetRect.set(0, 0, centralSemeRect.width(), centralSemeRect.height());
        FrenchCards.drawFiori(canvas, centralSemeTargetRect, ResizingBehavior.Stretch);
        // Restore.
        canvas.restore();

        //// Bottom Seme Drawing 2
        RectF bottomSeme2Rect = CacheForFiori_4.bottomSeme2Rect;
        // The right bottom pip completes the four corners.
        bottomSeme2Rect.set(rightBottomFrame.left, rightBottomFrame.top, rightBottomFrame.left + rightBottomFrame.width(), rightBottomFrame.top + rightBottomFrame.height());
        canvas.save();
        // Clip to the right bottom pip.
        canvas.clipRect(bottomSeme2Rect);
        canvas.translate(bottomSeme2Rect.left, bottomSeme2Rect.top);
        RectF bottomSeme2TargetRect = CacheForFiori_4.bottomSeme2TargetRect;
        bottomSeme2TargetRect.set(0, 0, bottomSeme2Rect.width(), bottomSeme2Rect.height());
        FrenchCards.drawFiori(canvas, bottomSeme2TargetRect, ResizingBehavior.Stretch);
        // Restore, so the marker is in canvas coordinates.
        canvas.restore();

        //// Rectangle Drawing
        RectF rectangleRect = CacheForFiori_4.rectangleRect;
        // 5 by 5 marker at (3,3).
        rectangleRect.set(3, 3, 8, 8);
        Path rectanglePath = CacheForFiori_4.rectanglePath;
        // Clear the old marker contour.
        rectanglePath.reset();
        rectanglePath.addRoundRect(rectangleRect, 5.12f, 5.12f, Path.Direction.CW);
        // Reset so the marker is a fill, not a stroke.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(markerColor);
        // Painted last.
        canvas.drawPath(rectanglePath, paint);
    }

    /**
     * Paints the card labelled 5: body, label, side pip, the four corner pips of the left and
     * right columns, one pip in the middle column at centerRowY, then the marker. The corner pips
     * use the same rectangle mapping as the card labelled 4, and bottomSeme3Rect carries the
     * centre pip.
     */
    public static void drawFiori_5(Canvas canvas, Context context, RectF targetFrame, boolean calataDalGiocatoreNelTurnoCorrente) {
        //// General Declarations
        Paint paint = CacheForFiori_5.paint;

        //// Colori
        int frameColor = Color.argb(255, 80, 96, 201);
        // Outline grey.
        int borderColor = Color.argb(255, 167, 167, 167);
        // White body.
        int esternoColor = Color.argb(255, 255, 255, 255);
        // Transparent marker colour.
        int clear = Color.argb(0, 255, 247, 0);

        //// Variabili
        PointF cardSize = new PointF(targetFrame.width(), targetFrame.height());
        // 8.57 at 140 by 200.
        float cornerRadius = cardSize.y / cardSize.x * 6.0F;
        // 2.8.
        float symbolGap = cardSize.x / 50.0F;
        // Marker colour chosen by the flag.
        int markerColor = !calataDalGiocatoreNelTurnoCorrente ? clear : frameColor;
        // 28.
        float textSize = cardSize.x / 5.0F;
        // 56.
        float textValueSide = textSize * 2.0F;
        PointF textValueSize = new PointF(textValueSide, textValueSide);
        // 40 square.
        PointF semeLateraleSize = new PointF(cardSize.x / 3.5F, cardSize.x / 3.5F);
        // About 26.42.
        PointF semeSize = new PointF(cardSize.x / 5.3F, cardSize.x / 5.3F);
        // 33.53.
        float topRowY = semeSize.y / 2.0F + semeSize.y / 1.3F;
        // 173.58.
        float bottomRowY = cardSize.y - semeSize.y / 2.0F - semeSize.y / 2.0F;
        // 103.56, halfway between the outer rows.
        float centerRowY = (bottomRowY - topRowY) / 2.0F + topRowY;
        // About 18.18.
        float verticalSpacing = cardSize.y / 11.0F;
        // (24, 66.18).
        PointF sideSemeCenter = new PointF(semeLateraleSize.x / 10.0F + semeLateraleSize.x / 2.0F,
                textSize + verticalSpacing + semeLateraleSize.y / 2.0F);
        // (24, 28).
        PointF valoreCenter = new PointF(sideSemeCenter.x, sideSemeCenter.y - semeLateraleSize.y / 2.0F - verticalSpacing);
        // -4 to 52, 0 to 56.
        RectF valoreFrame = new RectF(valoreCenter.x - textValueSize.x / 2.0F, valoreCenter.y - textValueSize.y / 2.0F,
                valoreCenter.x - textValueSize.x / 2.0F + textValueSize.x,
                valoreCenter.y - textValueSize.y / 2.0F + textValueSize.y);
        // 4 to 44, 46.18 to 86.18.
        RectF sideSemeFrame = new RectF(sideSemeCenter.x - semeLateraleSize.x / 2.0F, sideSemeCenter.y - semeLateraleSize.y / 2.0F,
                sideSemeCenter.x - semeLateraleSize.x / 2.0F + semeLateraleSize.x,
                sideSemeCenter.y - semeLateraleSize.y / 2.0F + semeLateraleSize.y);
        // 46.8.
        float pipAreaLeft = sideSemeCenter.x + semeLateraleSize.x / 2.0F + symbolGap;
        // About 29.73.
        float columnWidth = (cardSize.x - pipAreaLeft - 4.0F) / 3.0F;
        // About 14.87.
        float halfColumn = columnWidth / 2.0F;
        // 91.4.
        float centerColumnX = pipAreaLeft + columnWidth + halfColumn;
        // Centre pip 78.19 to 104.61 across, 90.35 to 116.76 down.
        RectF centerMiddleFrame = new RectF(centerColumnX - semeSize.x / 2.0F, centerRowY - semeSize.y / 2.0F,
                centerColumnX - semeSize.x / 2.0F + semeSize.x, centerRowY - semeSize.y / 2.0F + semeSize.y);
        // 61.67.
        float leftColumnX = pipAreaLeft + halfColumn;
        // Left bottom, 160.38 to 186.79 down.
        RectF leftBottomFrame = new RectF(leftColumnX - semeSize.x / 2.0F, bottomRowY - semeSize.y / 2.0F,
                leftColumnX - semeSize.x / 2.0F + semeSize.x, bottomRowY - semeSize.y / 2.0F + semeSize.y);
        // Left top, 20.32 to 46.73 down.
        RectF leftTopFrame = new RectF(leftColumnX - semeSize.x / 2.0F, topRowY - semeSize.y / 2.0F,
                leftColumnX - semeSize.x / 2.0F + semeSize.x, topRowY - semeSize.y / 2.0F + semeSize.y);
        // 121.13.
        float rightColumnX = pipAreaLeft + columnWidth * 2.0F + halfColumn;
        // Right bottom.
        RectF rightBottomFrame = new RectF(rightColumnX - semeSize.x / 2.0F, bottomRowY - semeSize.y / 2.0F,
                rightColumnX - semeSize.x / 2.0F + semeSize.x, bottomRowY - semeSize.y / 2.0F + semeSize.y);
        // Right top.
        RectF rightTopFrame = new RectF(rightColumnX - semeSize.x / 2.0F, topRowY - semeSize.y / 2.0F,
                rightColumnX - semeSize.x / 2.0F + semeSize.x, topRowY - semeSize.y / 2.0F + semeSize.y);

        //// Esterno Drawing
        RectF esternoRect = CacheForFiori_5.esternoRect;
        // Body at targetFrame's own position.
        esternoRect.set(targetFrame.left, targetFrame.top, targetFrame.left + targetFrame.width(), targetFrame.top + targetFrame.height());
        Path esternoPath = CacheForFiori_5.esternoPath;
        // Clear the old contour.
        esternoPath.reset();
        esternoPath.addRoundRect(esternoRect, cornerRadius, cornerRadius, Path.Direction.CW);
        // Default paint for the fill.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(esternoColor);
        // Fill first.
        canvas.drawPath(esternoPath, paint);
        // Drop the fill settings.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // 0.5 stroke.
        paint.setStrokeWidth(0.5f);
        paint.setStrokeMiter(10);
        canvas.save();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
        canvas.drawPath(esternoPath, paint);
        canvas.restore();

        //// Text Value Drawing
        RectF valoreRect = CacheForFiori_5.valoreRect;
        // Cached label box.
        valoreRect.set(valoreFrame.left, valoreFrame.top, valoreFrame.left + valoreFrame.width(), valoreFrame.top + valoreFrame.height());
        TextPaint valoreTextPaint = CacheForFiori_5.valoreTextPaint;
        // Fresh text paint state.
        valoreTextPaint.reset();
        valoreTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        valoreTextPaint.setColor(Color.BLACK);
        // Typeface reapplied.
        valoreTextPaint.setTypeface(CardsFont.INSTANCE.getFont());
        valoreTextPaint.setTextSize(textSize);
        // "5", centred across the truncated width.
        StaticLayout valoreTextContent = CacheForFiori_5.valoreStaticLayout.get((int) valoreRect.width(), Layout.Alignment.ALIGN_CENTER, "5", valoreTextPaint);
        canvas.save();
        // Clip to the label box.
        canvas.clipRect(valoreRect);
        // Half the spare height downward.
        canvas.translate(valoreRect.left, valoreRect.top + (valoreRect.height() - valoreTextContent.getHeight()) / 2);
        valoreTextContent.draw(canvas);
        // Clear the clip and translation.
        canvas.restore();

        //// Seme Drawing
        RectF sideSemeRect = CacheForFiori_5.sideSemeRect;
        // Side pip box.
        sideSemeRect.set(sideSemeFrame.left, sideSemeFrame.top, sideSemeFrame.left + sideSemeFrame.width(), sideSemeFrame.top + sideSemeFrame.height());
        canvas.save();
        // Clip to 40 by 40.
        canvas.clipRect(sideSemeRect);
        // Origin at the box corner.
        canvas.translate(sideSemeRect.left, sideSemeRect.top);
        RectF sideSemeTargetRect = CacheForFiori_5.sideSemeTargetRect;
        // Target at (0,0).
        sideSemeTargetRect.set(0, 0, sideSemeRect.width(), sideSemeRect.height());
        FrenchCards.drawFiori(canvas, sideSemeTargetRect, ResizingBehavior.Stretch);
        // Restore.
        canvas.restore();

        //// Top Seme Drawing
        RectF topSemeRect = CacheForFiori_5.topSemeRect;
        // Left top pip.
        topSemeRect.set(leftTopFrame.left, leftTopFrame.top, leftTopFrame.left + leftTopFrame.width(), leftTopFrame.top + leftTopFrame.height());
        canvas.save();
        // Clip.
        canvas.clipRect(topSemeRect);
        canvas.translate(topSemeRect.left, topSemeRect.top);
        RectF topSemeTargetRect = CacheForFiori_5.topSemeTargetRect;
        // Pip-sized target.
        topSemeTargetRect.set(0, 0, topSemeRect.width(), topSemeRect.height());
        FrenchCards.drawFiori(canvas, topSemeTargetRect, ResizingBehavior.Stretch);
        // Restore.
        canvas.restore();

        //// Bottom Seme Drawing
        RectF bottomSemeRect = CacheForFiori_5.bottomSemeRect;
        // Right top pip, held in bottomSemeRect.
        bottomSemeRect.set(rightTopFrame.left, rightTopFrame.top, rightTopFrame.left + rightTopFrame.width(), rightTopFrame.top + rightTopFrame.height());
        canvas.save();
        // Clip.
        canvas.clipRect(bottomSemeRect);
        canvas.translate(bottomSemeRect.left, bottomSemeRect.top);
        RectF bottomSemeTargetRect = CacheForFiori_5.bottomSemeTargetRect;
        bottomSemeTargetRect.set(0, 0, bottomSemeRect.width(), bottomSemeRect.height());
        FrenchCards.drawFiori(canvas, bottomSemeTargetRect, ResizingBehavior.Stretch);
        // Restore.
        canvas.restore();

        //// Central Seme Drawing
        RectF centralSemeRect = CacheForFiori_5.centralSemeRect;
        // Left bottom pip, held in centralSemeRect.
        centralSemeRect.set(leftBottomFrame.left, leftBottomFrame.top, leftBottomFrame.left + leftBottomFrame.width(), leftBottomFrame.top + leftBottomFrame.height());
        canvas.save();
        // Clip.
        canvas.clipRect(centralSemeRect);
        canvas.translate(centralSemeRect.left, centralSemeRect.top);
        RectF centralSemeTargetRect = CacheForFiori_5.centralSemeTargetRect;
        centralSemeTargetRect.set(0, 0, centralSemeRect.width(), centralSemeRect.height());
        FrenchCards.drawFiori(canvas, centralSemeTargetRect, ResizingBehavior.Stretch);
        // Restore.
        canvas.restore();

        //// Bottom Seme Drawing 2
        RectF bottomSeme2Rect = CacheForFiori_5.bottomSeme2Rect;
        // Right bottom pip.
        bottomSeme2Rect.set(rightBottomFrame.left, rightBottomFrame.top, rightBottomFrame.left + rightBottomFrame.width(), rightBottomFrame.top + rightBottomFrame.height());
        canvas.save();
        // Clip.
        canvas.clipRect(bottomSeme2Rect);
        canvas.translate(bottomSeme2Rect.left, bottomSeme2Rect.top);
        RectF bottomSeme2TargetRect = CacheForFiori_5.bottomSeme2TargetRect;
        bottomSeme2TargetRect.set(0, 0, bottomSeme2Rect.width(), bottomSeme2Rect.height());
        FrenchCards.drawFiori(canvas, bottomSeme2TargetRect, ResizingBehavior.Stretch);
        // Restore.
        canvas.restore();

        //// Bottom Seme Drawing 3
        RectF bottomSeme3Rect = CacheForFiori_5.bottomSeme3Rect;
        // The centre pip from centerMiddleFrame.
        bottomSeme3Rect.set(centerMiddleFrame.left, centerMiddleFrame.top, centerMiddleFrame.left + centerMiddleFrame.width(), centerMiddleFrame.top + centerMiddleFrame.height());
        canvas.save();
        // Clip to the centre pip.
        canvas.clipRect(bottomSeme3Rect);
        canvas.translate(bottomSeme3Rect.left, bottomSeme3Rect.top);
        RectF bottomSeme3TargetRect = CacheForFiori_5.bottomSeme3TargetRect;
        // Pip-sized target at the origin.
        bottomSeme3TargetRect.set(0, 0, bottomSeme3Rect.width(), bottomSeme3Rect.height());
        FrenchCards.drawFiori(canvas, bottomSeme3TargetRect, ResizingBehavior.Stretch);
        // Restore before the marker.
        canvas.restore();

        //// Rectangle Drawing
        RectF rectangleRect = CacheForFiori_5.rectangleRect;
        // 5 by 5 marker at (3,3).
        rectangleRect.set(3, 3, 8, 8);
        Path rectanglePath = CacheForFiori_5.rectanglePath;
        // Clear the old marker contour.
        rectanglePath.reset();
        rectanglePath.addRoundRect(rectangleRect, 5.12f, 5.12f, Path.Direction.CW);
        // Reset to a plain fill.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(markerColor);
        // Painted last.
        canvas.drawPath(rectanglePath, paint);
    }

    /**
     * Paints the card labelled 6: body, label, side pip, then three pips in each of the left and
     * right columns at topRowY, centerRowY and bottomRowY, then the marker. bottomSeme3Rect and
     * bottomSeme4Rect carry the left and right middle pips.
     */
    public static void drawFiori_6(Canvas canvas, Context context, RectF targetFrame, boolean calataDalGiocatoreNelTurnoCorrente) {
        //// General Declarations
        Paint paint = CacheForFiori_6.paint;

        //// Colori
        int frameColor = Color.argb(255, 80, 96, 201);
        // Outline grey.
        int borderColor = Color.argb(255, 167, 167, 167);
        // White body.
        int esternoColor = Color.argb(255, 255, 255, 255);
        // Transparent marker colour.
        int clear = Color.argb(0, 255, 247, 0);

        //// Variabili
        PointF cardSize = new PointF(targetFrame.width(), targetFrame.height());
        // 2.8.
        float symbolGap = cardSize.x / 50.0F;
        // 8.57.
        float cornerRadius = cardSize.y / cardSize.x * 6.0F;
        // Marker colour chosen by the flag.
        int markerColor = !calataDalGiocatoreNelTurnoCorrente ? clear : frameColor;
        // 28.
        float textSize = cardSize.x / 5.0F;
        // 56.
        float textValueSide = textSize * 2.0F;
        PointF textValueSize = new PointF(textValueSide, textValueSide);
        // 40 square.
        PointF semeLateraleSize = new PointF(cardSize.x / 3.5F, cardSize.x / 3.5F);
        // About 26.42.
        PointF semeSize = new PointF(cardSize.x / 5.3F, cardSize.x / 5.3F);
        // 33.53.
        float topRowY = semeSize.y / 2.0F + semeSize.y / 1.3F;
        // 173.58.
        float bottomRowY = cardSize.y - semeSize.y / 2.0F - semeSize.y / 2.0F;
        // 103.56.
        float centerRowY = (bottomRowY - topRowY) / 2.0F + topRowY;
        // About 18.18.
        float verticalSpacing = cardSize.y / 11.0F;
        // (24, 66.18).
        PointF sideSemeCenter = new PointF(semeLateraleSize.x / 10.0F + semeLateraleSize.x / 2.0F,
                textSize + verticalSpacing + semeLateraleSize.y / 2.0F);
        // (24, 28).
        PointF valoreCenter = new PointF(sideSemeCenter.x, sideSemeCenter.y - semeLateraleSize.y / 2.0F - verticalSpacing);
        // -4 to 52, 0 to 56.
        RectF valoreFrame = new RectF(valoreCenter.x - textValueSize.x / 2.0F, valoreCenter.y - textValueSize.y / 2.0F,
                valoreCenter.x - textValueSize.x / 2.0F + textValueSize.x,
                valoreCenter.y - textValueSize.y / 2.0F + textValueSize.y);
        // 4 to 44, 46.18 to 86.18.
        RectF sideSemeFrame = new RectF(sideSemeCenter.x - semeLateraleSize.x / 2.0F, sideSemeCenter.y - semeLateraleSize.y / 2.0F,
                sideSemeCenter.x - semeLateraleSize.x / 2.0F + semeLateraleSize.x,
                sideSemeCenter.y - semeLateraleSize.y / 2.0F + semeLateraleSize.y);
        // 46.8.
        float pipAreaLeft = sideSemeCenter.x + semeLateraleSize.x / 2.0F + symbolGap;
        // About 29.73.
        float columnWidth = (cardSize.x - pipAreaLeft - 4.0F) / 3.0F;
        // About 14.87.
        float halfColumn = columnWidth / 2.0F;
        // 61.67.
        float leftColumnX = pipAreaLeft + halfColumn;
        // Left middle, 90.35 to 116.76 down.
        RectF leftMiddleFrame = new RectF(leftColumnX - semeSize.x / 2.0F, centerRowY - semeSize.y / 2.0F,
                leftColumnX - semeSize.x / 2.0F + semeSize.x, centerRowY - semeSize.y / 2.0F + semeSize.y);
        // Left bottom.
        RectF leftBottomFrame = new RectF(leftColumnX - semeSize.x / 2.0F, bottomRowY - semeSize.y / 2.0F,
                leftColumnX - semeSize.x / 2.0F + semeSize.x, bottomRowY - semeSize.y / 2.0F + semeSize.y);
        // Left top.
        RectF leftTopFrame = new RectF(leftColumnX - semeSize.x / 2.0F, topRowY - semeSize.y / 2.0F,
                leftColumnX - semeSize.x / 2.0F + semeSize.x, topRowY - semeSize.y / 2.0F + semeSize.y);
        // 121.13.
        float rightColumnX = pipAreaLeft + columnWidth * 2.0F + halfColumn;
        // Right bottom.
        RectF rightBottomFrame = new RectF(rightColumnX - semeSize.x / 2.0F, bottomRowY - semeSize.y / 2.0F,
                rightColumnX - semeSize.x / 2.0F + semeSize.x, bottomRowY - semeSize.y / 2.0F + semeSize.y);
        // Right top.
        RectF rightTopFrame = new RectF(rightColumnX - semeSize.x / 2.0F, topRowY - semeSize.y / 2.0F,
                rightColumnX - semeSize.x / 2.0F + semeSize.x, topRowY - semeSize.y / 2.0F + semeSize.y);
        // Right middle, same rows as the left middle pip.
        RectF rightMiddleFrame = new RectF(rightColumnX - semeSize.x / 2.0F, centerRowY - semeSize.y / 2.0F,
                rightColumnX - semeSize.x / 2.0F + semeSize.x, centerRowY - semeSize.y / 2.0F + semeSize.y);

        //// Esterno Drawing
        RectF esternoRect = CacheForFiori_6.esternoRect;
        // Body at targetFrame's own position.
        esternoRect.set(targetFrame.left, targetFrame.top, targetFrame.left + targetFrame.width(), targetFrame.top + targetFrame.height());
        Path esternoPath = CacheForFiori_6.esternoPath;
        // Clear the old contour.
        esternoPath.reset();
        esternoPath.addRoundRect(esternoRect, cornerRadius, cornerRadius, Path.Direction.CW);
        // Default paint for the fill.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(esternoColor);
        // Fill first.
        canvas.drawPath(esternoPath, paint);
        // Drop the fill settings.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // 0.5 stroke.
        paint.setStrokeWidth(0.5f);
        paint.setStrokeMiter(10);
        canvas.save();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
        canvas.drawPath(esternoPath, paint);
        canvas.restore();

        //// Text Value Drawing
        RectF valoreRect = CacheForFiori_6.valoreRect;
        // Cached label box.
        valoreRect.set(valoreFrame.left, valoreFrame.top, valoreFrame.left + valoreFrame.width(), valoreFrame.top + valoreFrame.height());
        TextPaint valoreTextPaint = CacheForFiori_6.valoreTextPaint;
        // Fresh text paint state.
        valoreTextPaint.reset();
        valoreTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        valoreTextPaint.setColor(Color.BLACK);
        // Typeface reapplied.
        valoreTextPaint.setTypeface(CardsFont.INSTANCE.getFont());
        valoreTextPaint.setTextSize(textSize);
        // "6", centred across the truncated width.
        StaticLayout valoreTextContent = CacheForFiori_6.valoreStaticLayout.get((int) valoreRect.width(), Layout.Alignment.ALIGN_CENTER, "6", valoreTextPaint);
        canvas.save();
        // Clip to the label box.
        canvas.clipRect(valoreRect);
        // Half the spare height downward.
        canvas.translate(valoreRect.left, valoreRect.top + (valoreRect.height() - valoreTextContent.getHeight()) / 2);
        valoreTextContent.draw(canvas);
        // Clear the clip and translation.
        canvas.restore();

        //// Seme Drawing
        RectF sideSemeRect = CacheForFiori_6.sideSemeRect;
        // Side pip box.
        sideSemeRect.set(sideSemeFrame.left, sideSemeFrame.top, sideSemeFrame.left + sideSemeFrame.width(), sideSemeFrame.top + sideSemeFrame.height());
        canvas.save();
        // Clip.
        canvas.clipRect(sideSemeRect);
        // Origin at the box corner.
        canvas.translate(sideSemeRect.left, sideSemeRect.top);
        RectF sideSemeTargetRect = CacheForFiori_6.sideSemeTargetRect;
        // Target at (0,0).
        sideSemeTargetRect.set(0, 0, sideSemeRect.width(), sideSemeRect.height());
        FrenchCards.drawFiori(canvas, sideSemeTargetRect, ResizingBehavior.Stretch);
        // Restore.
        canvas.restore();

        //// Top Seme Drawing
        RectF topSemeRect = CacheForFiori_6.topSemeRect;
        // Left top pip.
        topSemeRect.set(leftTopFrame.left, leftTopFrame.top, leftTopFrame.left + leftTopFrame.width(), leftTopFrame.top + leftTopFrame.height());
        canvas.save();
        // Clip.
        canvas.clipRect(topSemeRect);
        canvas.translate(topSemeRect.left, topSemeRect.top);
        RectF topSemeTargetRect = CacheForFiori_6.topSemeTargetRect;
        // Pip-sized target.
        topSemeTargetRect.set(0, 0, topSemeRect.width(), topSemeRect.height());
        FrenchCards.drawFiori(canvas, topSemeTargetRect, ResizingBehavior.Stretch);
        // Restore.
        canvas.restore();

        //// Bottom Seme Drawing
        RectF bottomSemeRect = CacheForFiori_6.bottomSemeRect;
        // Right top pip.
        bottomSemeRect.set(rightTopFrame.left, rightTopFrame.top, rightTopFrame.left + rightTopFrame.width(), rightTopFrame.top + rightTopFrame.height());
        canvas.save();
        // Clip.
        canvas.clipRect(bottomSemeRect);
        canvas.translate(bottomSemeRect.left, bottomSemeRect.top);
        RectF bottomSemeTargetRect = CacheForFiori_6.bottomSemeTargetRect;
        bottomSemeTargetRect.set(0, 0, bottomSemeRect.width(), bottomSemeRect.height());
        FrenchCards.drawFiori(canvas, bottomSemeTargetRect, ResizingBehavior.Stretch);
        // Restore.
        canvas.restore();

        //// Central Seme Drawing
        RectF centralSemeRect = CacheForFiori_6.centralSemeRect;
        // Left bottom pip.
        centralSemeRect.set(leftBottomFrame.left, leftBottomFrame.top, leftBottomFrame.left + leftBottomFrame.width(), leftBottomFrame.top + leftBottomFrame.height());
        canvas.save();
        // Clip.
        canvas.clipRect(centralSemeRect);
        canvas.translate(centralSemeRect.left, centralSemeRect.top);
        RectF centralSemeTargetRect = CacheForFiori_6.centralSemeTargetRect;
        centralSemeTargetRect.set(0, 0, centralSemeRect.width(), centralSemeRect.height());
        FrenchCards.drawFiori(canvas, centralSemeTargetRect, ResizingBehavior.Stretch);
        // Restore.
        canvas.restore();

        //// Bottom Seme Drawing 2
        RectF bottomSeme2Rect = CacheForFiori_6.bottomSeme2Rect;
        // Right bottom pip.
        bottomSeme2Rect.set(rightBottomFrame.left, rightBottomFrame.top, rightBottomFrame.left + rightBottomFrame.width(), rightBottomFrame.top + rightBottomFrame.height());
        canvas.save();
        // Clip.
        canvas.clipRect(bottomSeme2Rect);
        canvas.translate(bottomSeme2Rect.left, bottomSeme2Rect.top);
        RectF bottomSeme2TargetRect = CacheForFiori_6.bottomSeme2TargetRect;
        bottomSeme2TargetRect.set(0, 0, bottomSeme2Rect.width(), bottomSeme2Rect.height());
        FrenchCards.drawFiori(canvas, bottomSeme2TargetRect, ResizingBehavior.Stretch);
        // Restore.
        canvas.restore();

        //// Bottom Seme Drawing 3
        RectF bottomSeme3Rect = CacheForFiori_6.bottomSeme3Rect;
        // Left middle pip.
        bottomSeme3Rect.set(leftMiddleFrame.left, leftMiddleFrame.top, leftMiddleFrame.left + leftMiddleFrame.width(), leftMiddleFrame.top + leftMiddleFrame.height());
        canvas.save();
        // Clip.
        canvas.clipRect(bottomSeme3Rect);
        canvas.translate(bottomSeme3Rect.left, bottomSeme3Rect.top);
        RectF bottomSeme3TargetRect = CacheForFiori_6.bottomSeme3TargetRect;
        bottomSeme3TargetRect.set(0, 0, bottomSeme3Rect.width(), bottomSeme3Rect.height());
        FrenchCards.drawFiori(canvas, bottomSeme3TargetRect, ResizingBehavior.Stretch);
        // Restore.
        canvas.restore();

        //// Bottom Seme Drawing 4
        RectF bottomSeme4Rect = CacheForFiori_6.bottomSeme4Rect;
        // Right middle pip.
        bottomSeme4Rect.set(rightMiddleFrame.left, rightMiddleFrame.top, rightMiddleFrame.left + rightMiddleFrame.width(), rightMiddleFrame.top + rightMiddleFrame.height());
        canvas.save();
        // Clip.
        canvas.clipRect(bottomSeme4Rect);
        canvas.translate(bottomSeme4Rect.left, bottomSeme4Rect.top);
        RectF bottomSeme4TargetRect = CacheForFiori_6.bottomSeme4TargetRect;
        bottomSeme4TargetRect.set(0, 0, bottomSeme4Rect.width(), bottomSeme4Rect.height());
        FrenchCards.drawFiori(canvas, bottomSeme4TargetRect, ResizingBehavior.Stretch);
        // Restore before the marker.
        canvas.restore();

        //// Rectangle Drawing
        RectF rectangleRect = CacheForFiori_6.rectangleRect;
        // 5 by 5 marker at (3,3).
        rectangleRect.set(3, 3, 8, 8);
        Path rectanglePath = CacheForFiori_6.rectanglePath;
        // Clear the old marker contour.
        rectanglePath.reset();
        rectanglePath.addRoundRect(rectangleRect, 5.12f, 5.12f, Path.Direction.CW);
        // Reset to a plain fill.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(markerColor);
        // Painted last.
        canvas.drawPath(rectanglePath, paint);
    }

    /**
     * Paints the card labelled 7: the six side-column pips of the card labelled 6 plus one
     * middle-column pip at upperMiddleRowY, then the marker. bottomSeme5Rect carries that extra
     * pip.
     */
    public static void drawFiori_7(Canvas canvas, Context context, RectF targetFrame, boolean calataDalGiocatoreNelTurnoCorrente) {
        //// General Declarations
        Paint paint = CacheForFiori_7.paint;

        //// Colori
        int frameColor = Color.argb(255, 80, 96, 201);
        // Outline grey.
        int borderColor = Color.argb(255, 167, 167, 167);
        // White body.
        int esternoColor = Color.argb(255, 255, 255, 255);
        // Transparent marker colour.
        int clear = Color.argb(0, 255, 247, 0);

        //// Variabili
        PointF cardSize = new PointF(targetFrame.width(), targetFrame.height());
        // 2.8.
        float symbolGap = cardSize.x / 50.0F;
        // 8.57.
        float cornerRadius = cardSize.y / cardSize.x * 6.0F;
        // Marker colour chosen by the flag.
        int markerColor = !calataDalGiocatoreNelTurnoCorrente ? clear : frameColor;
        // 28.
        float textSize = cardSize.x / 5.0F;
        // 56.
        float textValueSide = textSize * 2.0F;
        PointF textValueSize = new PointF(textValueSide, textValueSide);
        // 40 square.
        PointF semeLateraleSize = new PointF(cardSize.x / 3.5F, cardSize.x / 3.5F);
        // About 26.42.
        PointF semeSize = new PointF(cardSize.x / 5.3F, cardSize.x / 5.3F);
        // 33.53.
        float topRowY = semeSize.y / 2.0F + semeSize.y / 1.3F;
        // 173.58.
        float bottomRowY = cardSize.y - semeSize.y / 2.0F - semeSize.y / 2.0F;
        // 103.56.
        float centerRowY = (bottomRowY - topRowY) / 2.0F + topRowY;
        // Halfway between the top and centre rows: 33.53 + 35.01 = 68.54.
        float upperMiddleRowY = topRowY + (centerRowY - topRowY) / 2.0F;
        // About 18.18.
        float verticalSpacing = cardSize.y / 11.0F;
        // (24, 66.18).
        PointF sideSemeCenter = new PointF(semeLateraleSize.x / 10.0F + semeLateraleSize.x / 2.0F,
                textSize + verticalSpacing + semeLateraleSize.y / 2.0F);
        // (24, 28).
        PointF valoreCenter = new PointF(sideSemeCenter.x, sideSemeCenter.y - semeLateraleSize.y / 2.0F - verticalSpacing);
        // -4 to 52, 0 to 56.
        RectF valoreFrame = new RectF(valoreCenter.x - textValueSize.x / 2.0F, valoreCenter.y - textValueSize.y / 2.0F,
                valoreCenter.x - textValueSize.x / 2.0F + textValueSize.x,
                valoreCenter.y - textValueSize.y / 2.0F + textValueSize.y);
        // 4 to 44, 46.18 to 86.18.
        RectF sideSemeFrame = new RectF(sideSemeCenter.x - semeLateraleSize.x / 2.0F, sideSemeCenter.y - semeLateraleSize.y / 2.0F,
                sideSemeCenter.x - semeLateraleSize.x / 2.0F + semeLateraleSize.x,
                sideSemeCenter.y - semeLateraleSize.y / 2.0F + semeLateraleSize.y);
        // 46.8.
        float pipAreaLeft = sideSemeCenter.x + semeLateraleSize.x / 2.0F + symbolGap;
        // About 29.73.
        float columnWidth = (cardSize.x - pipAreaLeft - 4.0F) / 3.0F;
        // About 14.87.
        float halfColumn = columnWidth / 2.0F;
        // 91.4.
        float centerColumnX = pipAreaLeft + columnWidth + halfColumn;
        // Upper middle pip 78.19 to 104.61 across, 55.33 to 81.75 down.
        RectF centerUpperFrame = new RectF(centerColumnX - semeSize.x / 2.0F, upperMiddleRowY - semeSize.y / 2.0F,
                centerColumnX - semeSize.x / 2.0F + semeSize.x, upperMiddleRowY - semeSize.y / 2.0F + semeSize.y);
        // 61.67.
        float leftColumnX = pipAreaLeft + halfColumn;
        // Left middle.
        RectF leftMiddleFrame = new RectF(leftColumnX - semeSize.x / 2.0F, centerRowY - semeSize.y / 2.0F,
                leftColumnX - semeSize.x / 2.0F + semeSize.x, centerRowY - semeSize.y / 2.0F + semeSize.y);
        // Left bottom.
        RectF leftBottomFrame = new RectF(leftColumnX - semeSize.x / 2.0F, bottomRowY - semeSize.y / 2.0F,
                leftColumnX - semeSize.x / 2.0F + semeSize.x, bottomRowY - semeSize.y / 2.0F + semeSize.y);
        // Left top.
        RectF leftTopFrame = new RectF(leftColumnX - semeSize.x / 2.0F, topRowY - semeSize.y / 2.0F,
                leftColumnX - semeSize.x / 2.0F + semeSize.x, topRowY - semeSize.y / 2.0F + semeSize.y);
        // 121.13.
        float rightColumnX = pipAreaLeft + columnWidth * 2.0F + halfColumn;
        // Right bottom.
        RectF rightBottomFrame = new RectF(rightColumnX - semeSize.x / 2.0F, bottomRowY - semeSize.y / 2.0F,
                rightColumnX - semeSize.x / 2.0F + semeSize.x, bottomRowY - semeSize.y / 2.0F + semeSize.y);
        // Right top.
        RectF rightTopFrame = new RectF(rightColumnX - semeSize.x / 2.0F, topRowY - semeSize.y / 2.0F,
                rightColumnX - semeSize.x / 2.0F + semeSize.x, topRowY - semeSize.y / 2.0F + semeSize.y);
        // Right middle.
        RectF rightMiddleFrame = new RectF(rightColumnX - semeSize.x / 2.0F, centerRowY - semeSize.y / 2.0F,
                rightColumnX - semeSize.x / 2.0F + semeSize.x, centerRowY - semeSize.y / 2.0F + semeSize.y);

        //// Esterno Drawing
        RectF esternoRect = CacheForFiori_7.esternoRect;
        // Body at targetFrame's own position.
        esternoRect.set(targetFrame.left, targetFrame.top, targetFrame.left + targetFrame.width(), targetFrame.top + targetFrame.height());
        Path esternoPath = CacheForFiori_7.esternoPath;
        // Clear the old contour.
        esternoPath.reset();
        esternoPath.addRoundRect(esternoRect, cornerRadius, cornerRadius, Path.Direction.CW);
        // Default paint for the fill.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(esternoColor);
        // Fill first.
        canvas.drawPath(esternoPath, paint);
        // Drop the fill settings.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // 0.5 stroke.
        paint.setStrokeWidth(0.5f);
        paint.setStrokeMiter(10);
        canvas.save();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
        canvas.drawPath(esternoPath, paint);
        canvas.restore();

        //// Text Value Drawing
        RectF valoreRect = CacheForFiori_7.valoreRect;
        // Cached label box.
        valoreRect.set(valoreFrame.left, valoreFrame.top, valoreFrame.left + valoreFrame.width(), valoreFrame.top + valoreFrame.height());
        TextPaint valoreTextPaint = CacheForFiori_7.valoreTextPaint;
        // Fresh text paint state.
        valoreTextPaint.reset();
        valoreTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        valoreTextPaint.setColor(Color.BLACK);
        // Typeface reapplied.
        valoreTextPaint.setTypeface(CardsFont.INSTANCE.getFont());
        valoreTextPaint.setTextSize(textSize);
        // "7", centred across the truncated width.
        StaticLayout valoreTextContent = CacheForFiori_7.valoreStaticLayout.get((int) valoreRect.width(), Layout.Alignment.ALIGN_CENTER, "7", valoreTextPaint);
        canvas.save();
        // Clip to the label box.
        canvas.clipRect(valoreRect);
        // Half the spare height downward.
        canvas.translate(valoreRect.left, valoreRect.top + (valoreRect.height() - valoreTextContent.getHeight()) / 2);
        valoreTextContent.draw(canvas);
        // Clear the clip and translation.
        canvas.restore();

        //// Seme Drawing
        RectF sideSemeRect = CacheForFiori_7.sideSemeRect;
        // Side pip box.
        sideSemeRect.set(sideSemeFrame.left, sideSemeFrame.top, sideSemeFrame.left + sideSemeFrame.width(), sideSemeFrame.top + sideSemeFrame.height());
        canvas.save();
        // Clip.
        canvas.clipRect(sideSemeRect);
        // Origin at the box corner.
        canvas.translate(sideSemeRect.left, sideSemeRect.top);
        RectF sideSemeTargetRect = CacheForFiori_7.sideSemeTargetRect;
        // Target at (0,0).
        sideSemeTargetRect.set(0, 0, sideSemeRect.width(), sideSemeRect.height());
        FrenchCards.drawFiori(canvas, sideSemeTargetRect, ResizingBehavior.Stretch);
        // Restore.
        canvas.restore();

        //// Top Seme Drawing
        RectF topSemeRect = CacheForFiori_7.topSemeRect;
        // Left top pip.
        topSemeRect.set(leftTopFrame.left, leftTopFrame.top, leftTopFrame.left + leftTopFrame.width(), leftTopFrame.top + leftTopFrame.height());
        canvas.save();
        // Clip.
        canvas.clipRect(topSemeRect);
        canvas.translate(topSemeRect.left, topSemeRect.top);
        RectF topSemeTargetRect = CacheForFiori_7.topSemeTargetRect;
        // Pip-sized target.
        topSemeTargetRect.set(0, 0, topSemeRect.width(), topSemeRect.height());
        FrenchCards.drawFiori(canvas, topSemeTargetRect, ResizingBehavior.Stretch);
        // Restore.
        canvas.restore();

        //// Bottom Seme Drawing
        RectF bottomSemeRect = CacheForFiori_7.bottomSemeRect;
        // Right top pip.
        bottomSemeRect.set(rightTopFrame.left, rightTopFrame.top, rightTopFrame.left + rightTopFrame.width(), rightTopFrame.top + rightTopFrame.height());
        canvas.save();
        // Clip.
        canvas.clipRect(bottomSemeRect);
        canvas.translate(bottomSemeRect.left, bottomSemeRect.top);
        RectF bottomSemeTargetRect = CacheForFiori_7.bottomSemeTargetRect;
        bottomSemeTargetRect.set(0, 0, bottomSemeRect.width(), bottomSemeRect.height());
        FrenchCards.drawFiori(canvas, bottomSemeTargetRect, ResizingBehavior.Stretch);
        // Restore.
        canvas.restore();

        //// Central Seme Drawing
        RectF centralSemeRect = CacheForFiori_7.centralSemeRect;
        // Left bottom pip.
        centralSemeRect.set(leftBottomFrame.left, leftBottomFrame.top, leftBottomFrame.left + leftBottomFrame.width(), leftBottomFrame.top + leftBottomFrame.height());
        canvas.save();
        // Clip.
        canvas.clipRect(centralSemeRect);
        canvas.translate(centralSemeRect.left, centralSemeRect.top);
        RectF centralSemeTargetRect = CacheForFiori_7.centralSemeTargetRect;
        centralSemeTargetRect.set(0, 0, centralSemeRect.width(), centralSemeRect.height());
        FrenchCards.drawFiori(canvas, centralSemeTargetRect, ResizingBehavior.Stretch);
        // Restore.
        canvas.restore();

        //// Bottom Seme Drawing 2
        RectF bottomSeme2Rect = CacheForFiori_7.bottomSeme2Rect;
        // Right bottom pip.
        bottomSeme2Rect.set(rightBottomFrame.left, rightBottomFrame.top, rightBottomFrame.left + rightBottomFrame.width(), rightBottomFrame.top + rightBottomFrame.height());
        canvas.save();
        // Clip.
        canvas.clipRect(bottomSeme2Rect);
        canvas.translate(bottomSeme2Rect.left, bottomSeme2Rect.top);
        RectF bottomSeme2TargetRect = CacheForFiori_7.bottomSeme2TargetRect;
        bottomSeme2TargetRect.set(0, 0, bottomSeme2Rect.width(), bottomSeme2Rect.height());
        FrenchCards.drawFiori(canvas, bottomSeme2TargetRect, ResizingBehavior.Stretch);
        // Restore.
        canvas.restore();

        //// Bottom Seme Drawing 3
        RectF bottomSeme3Rect = CacheForFiori_7.bottomSeme3Rect;
        // Left middle pip.
        bottomSeme3Rect.set(leftMiddleFrame.left, leftMiddleFrame.top, leftMiddleFrame.left + leftMiddleFrame.width(), leftMiddleFrame.top + leftMiddleFrame.height());
        canvas.save();
        // Clip.
        canvas.clipRect(bottomSeme3Rect);
        canvas.translate(bottomSeme3Rect.left, bottomSeme3Rect.top);
        RectF bottomSeme3TargetRect = CacheForFiori_7.bottomSeme3TargetRect;
        bottomSeme3TargetRect.set(0, 0, bottomSeme3Rect.width(), bottomSeme3Rect.height());
        FrenchCards.drawFiori(canvas, bottomSeme3TargetRect, ResizingBehavior.Stretch);
        // Restore.
        canvas.restore();

        //// Bottom Seme Drawing 4
        RectF bottomSeme4Rect = CacheForFiori_7.bottomSeme4Rect;
        // Right middle pip.
        bottomSeme4Rect.set(rightMiddleFrame.left, rightMiddleFrame.top, rightMiddleFrame.left + rightMiddleFrame.width(), rightMiddleFrame.top + rightMiddleFrame.height());
        canvas.save();
        // Clip.
        canvas.clipRect(bottomSeme4Rect);
        canvas.translate(bottomSeme4Rect.left, bottomSeme4Rect.top);
        RectF bottomSeme4TargetRect = CacheForFiori_7.bottomSeme4TargetRect;
        bottomSeme4TargetRect.set(0, 0, bottomSeme4Rect.width(), bottomSeme4Rect.height());
        FrenchCards.drawFiori(canvas, bottomSeme4TargetRect, ResizingBehavior.Stretch);
        // Restore.
        canvas.restore();

        //// Bottom Seme Drawing 5
        RectF bottomSeme5Rect = CacheForFiori_7.bottomSeme5Rect;
        // Upper middle pip in the middle column.
        bottomSeme5Rect.set(centerUpperFrame.left, centerUpperFrame.top, centerUpperFrame.left + centerUpperFrame.width(), centerUpperFrame.top + centerUpperFrame.height());
        canvas.save();
        // Clip.
        canvas.clipRect(bottomSeme5Rect);
        canvas.translate(bottomSeme5Rect.left, bottomSeme5Rect.top);
        RectF bottomSeme5TargetRect = CacheForFiori_7.bottomSeme5TargetRect;
        // Pip-sized target.
        bottomSeme5TargetRect.set(0, 0, bottomSeme5Rect.width(), bottomSeme5Rect.height());
        FrenchCards.drawFiori(canvas, bottomSeme5TargetRect, ResizingBehavior.Stretch);
        // Restore before the marker.
        canvas.restore();

        //// Rectangle Drawing
        RectF rectangleRect = CacheForFiori_7.rectangleRect;
        // 5 by 5 marker at (3,3).
        rectangleRect.set(3, 3, 8, 8);
        Path rectanglePath = CacheForFiori_7.rectanglePath;
        // Clear the old marker contour.
        rectanglePath.reset();
        rectanglePath.addRoundRect(rectangleRect, 5.12f, 5.12f, Path.Direction.CW);
        // Reset to a plain fill.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(markerColor);
        // Painted last.
        canvas.drawPath(rectanglePath, paint);
    }

    /**
     * Paints the card labelled 8: the six side-column pips plus two middle-column pips at
     * upperMiddleRowY and lowerMiddleRowY, then the marker. bottomSeme5Rect and bottomSeme6Rect
     * carry the two middle pips.
     */
    public static void drawFiori_8(Canvas canvas, Context context, RectF targetFrame, boolean calataDalGiocatoreNelTurnoCorrente) {
        //// General Declarations
        Paint paint = CacheForFiori_8.paint;

        //// Colori
        int frameColor = Color.argb(255, 80, 96, 201);
        // Outline grey.
        int borderColor = Color.argb(255, 167, 167, 167);
        // White body.
        int esternoColor = Color.argb(255, 255, 255, 255);
        // Transparent marker colour.
        int clear = Color.argb(0, 255, 247, 0);

        //// Variabili
        PointF cardSize = new PointF(targetFrame.width(), targetFrame.height());
        // 28.
        float textSize = cardSize.x / 5.0F;
        // 56.
        float textValueSide = textSize * 2.0F;
        PointF textValueSize = new PointF(textValueSide, textValueSide);
        // About 26.42.
        PointF semeSize = new PointF(cardSize.x / 5.3F, cardSize.x / 5.3F);
        // 33.53.
        float topRowY = semeSize.y / 2.0F + semeSize.y / 1.3F;
        // 173.58.
        float bottomRowY = cardSize.y - semeSize.y / 2.0F - semeSize.y / 2.0F;
        // 103.56.
        float centerRowY = (bottomRowY - topRowY) / 2.0F + topRowY;
        // Halfway between the centre and bottom rows: 103.56 + 35.01 = 138.57.
        float lowerMiddleRowY = (bottomRowY - centerRowY) / 2.0F + centerRowY;
        // Halfway between the top and centre rows: 68.54, mirroring lowerMiddleRowY about
        // centerRowY.
        float upperMiddleRowY = (centerRowY - topRowY) / 2.0F + topRowY;
        // About 18.18.
        float verticalSpacing = cardSize.y / 11.0F;
        // 2.8.
        float symbolGap = cardSize.x / 50.0F;
        // Same choice as the other cards, with the condition written the other way round.
        int markerColor = calataDalGiocatoreNelTurnoCorrente ? frameColor : clear;
        // 40 square.
        PointF semeLateraleSize = new PointF(cardSize.x / 3.5F, cardSize.x / 3.5F);
        // (24, 66.18).
        PointF sideSemeCenter = new PointF(semeLateraleSize.x / 10.0F + semeLateraleSize.x / 2.0F,
                textSize + verticalSpacing + semeLateraleSize.y / 2.0F);
        // 4 to 44, 46.18 to 86.18.
        RectF sideSemeFrame = new RectF(sideSemeCenter.x - semeLateraleSize.x / 2.0F, sideSemeCenter.y - semeLateraleSize.y / 2.0F,
                sideSemeCenter.x - semeLateraleSize.x / 2.0F + semeLateraleSize.x,
                sideSemeCenter.y - semeLateraleSize.y / 2.0F + semeLateraleSize.y);
        // 46.8.
        float pipAreaLeft = sideSemeCenter.x + semeLateraleSize.x / 2.0F + symbolGap;
        // About 29.73.
        float columnWidth = (cardSize.x - pipAreaLeft - 4.0F) / 3.0F;
        // About 14.87.
        float halfColumn = columnWidth / 2.0F;
        // 121.13.
        float rightColumnX = columnWidth * 2.0F + pipAreaLeft + halfColumn;
        // Right top.
        RectF rightTopFrame = new RectF(rightColumnX - semeSize.x / 2.0F, topRowY - semeSize.y / 2.0F,
                rightColumnX - semeSize.x / 2.0F + semeSize.x, topRowY - semeSize.y / 2.0F + semeSize.y);
        // Right middle.
        RectF rightMiddleFrame = new RectF(rightColumnX - semeSize.x / 2.0F, centerRowY - semeSize.y / 2.0F,
                rightColumnX - semeSize.x / 2.0F + semeSize.x, centerRowY - semeSize.y / 2.0F + semeSize.y);
        // Right bottom.
        RectF rightBottomFrame = new RectF(rightColumnX - semeSize.x / 2.0F, bottomRowY - semeSize.y / 2.0F,
                rightColumnX - semeSize.x / 2.0F + semeSize.x, bottomRowY - semeSize.y / 2.0F + semeSize.y);
        // 61.67.
        float leftColumnX = pipAreaLeft + halfColumn;
        // Left bottom.
        RectF leftBottomFrame = new RectF(leftColumnX - semeSize.x / 2.0F, bottomRowY - semeSize.y / 2.0F,
                leftColumnX - semeSize.x / 2.0F + semeSize.x, bottomRowY - semeSize.y / 2.0F + semeSize.y);
        // Left top.
        RectF leftTopFrame = new RectF(leftColumnX - semeSize.x / 2.0F, topRowY - semeSize.y / 2.0F,
                leftColumnX - semeSize.x / 2.0F + semeSize.x, topRowY - semeSize.y / 2.0F + semeSize.y);
        // Left middle.
        RectF leftMiddleFrame = new RectF(leftColumnX - semeSize.x / 2.0F, centerRowY - semeSize.y / 2.0F,
                leftColumnX - semeSize.x / 2.0F + semeSize.x, centerRowY - semeSize.y / 2.0F + semeSize.y);
        // 91.4.
        float centerColumnX = pipAreaLeft + columnWidth + halfColumn;
        // Upper middle, 55.33 to 81.75 down.
        RectF centerUpperFrame = new RectF(centerColumnX - semeSize.x / 2.0F, upperMiddleRowY - semeSize.y / 2.0F,
                centerColumnX - semeSize.x / 2.0F + semeSize.x, upperMiddleRowY - semeSize.y / 2.0F + semeSize.y);
        // Lower middle, 125.36 to 151.78 down.
        RectF centerLowerFrame = new RectF(centerColumnX - semeSize.x / 2.0F, lowerMiddleRowY - semeSize.y / 2.0F,
                centerColumnX - semeSize.x / 2.0F + semeSize.x, lowerMiddleRowY - semeSize.y / 2.0F + semeSize.y);
        // (24, 28).
        PointF valoreCenter = new PointF(sideSemeCenter.x, sideSemeCenter.y - semeLateraleSize.y / 2.0F - verticalSpacing);
        // -4 to 52, 0 to 56.
        RectF valoreFrame = new RectF(valoreCenter.x - textValueSize.x / 2.0F, valoreCenter.y - textValueSize.y / 2.0F,
                valoreCenter.x - textValueSize.x / 2.0F + textValueSize.x,
                valoreCenter.y - textValueSize.y / 2.0F + textValueSize.y);
        // 8.57; computed here, after the layout, because only the body uses it.
        float cornerRadius = cardSize.y / cardSize.x * 6.0F;

        //// Esterno Drawing
        RectF esternoRect = CacheForFiori_8.esternoRect;
        // Body at targetFrame's own position.
        esternoRect.set(targetFrame.left, targetFrame.top, targetFrame.left + targetFrame.width(), targetFrame.top + targetFrame.height());
        Path esternoPath = CacheForFiori_8.esternoPath;
        // Clear the old contour.
        esternoPath.reset();
        esternoPath.addRoundRect(esternoRect, cornerRadius, cornerRadius, Path.Direction.CW);
        // Default paint for the fill.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(esternoColor);
        // Fill first.
        canvas.drawPath(esternoPath, paint);
        // Drop the fill settings.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // 0.5 stroke.
        paint.setStrokeWidth(0.5f);
        paint.setStrokeMiter(10);
        canvas.save();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
        canvas.drawPath(esternoPath, paint);
        canvas.restore();

        //// Text Value Drawing
        RectF valoreRect = CacheForFiori_8.valoreRect;
        // Cached label box.
        valoreRect.set(valoreFrame.left, valoreFrame.top, valoreFrame.left + valoreFrame.width(), valoreFrame.top + valoreFrame.height());
        TextPaint valoreTextPaint = CacheForFiori_8.valoreTextPaint;
        // Fresh text paint state.
        valoreTextPaint.reset();
        valoreTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        valoreTextPaint.setColor(Color.BLACK);
        // Typeface reapplied.
        valoreTextPaint.setTypeface(CardsFont.INSTANCE.getFont());
        valoreTextPaint.setTextSize(textSize);
        // "8", centred across the truncated width.
        StaticLayout valoreTextContent = CacheForFiori_8.valoreStaticLayout.get((int) valoreRect.width(), Layout.Alignment.ALIGN_CENTER, "8", valoreTextPaint);
        canvas.save();
        // Clip to the label box.
        canvas.clipRect(valoreRect);
        // Half the spare height downward.
        canvas.translate(valoreRect.left, valoreRect.top + (valoreRect.height() - valoreTextContent.getHeight()) / 2);
        valoreTextContent.draw(canvas);
        // Clear the clip and translation.
        canvas.restore();

        //// Seme Drawing
        RectF sideSemeRect = CacheForFiori_8.sideSemeRect;
        // Side pip box.
        sideSemeRect.set(sideSemeFrame.left, sideSemeFrame.top, sideSemeFrame.left + sideSemeFrame.width(), sideSemeFrame.top + sideSemeFrame.height());
        canvas.save();
        // Clip.
        canvas.clipRect(sideSemeRect);
        // Origin at the box corner.
        canvas.translate(sideSemeRect.left, sideSemeRect.top);
        RectF sideSemeTargetRect = CacheForFiori_8.sideSemeTargetRect;
        // Target at (0,0).
        sideSemeTargetRect.set(0, 0, sideSemeRect.width(), sideSemeRect.height());
        FrenchCards.drawFiori(canvas, sideSemeTargetRect, ResizingBehavior.Stretch);
        // Restore.
        canvas.restore();

        //// Top Seme Drawing
        RectF topSemeRect = CacheForFiori_8.topSemeRect;
        // Left top pip.
        topSemeRect.set(leftTopFrame.left, leftTopFrame.top, leftTopFrame.left + leftTopFrame.width(), leftTopFrame.top + leftTopFrame.height());
        canvas.save();
        // Clip.
        canvas.clipRect(topSemeRect);
        canvas.translate(topSemeRect.left, topSemeRect.top);
        RectF topSemeTargetRect = CacheForFiori_8.topSemeTargetRect;
        // Pip-sized target.
        topSemeTargetRect.set(0, 0, topSemeRect.width(), topSemeRect.height());
        FrenchCards.drawFiori(canvas, topSemeTargetRect, ResizingBehavior.Stretch);
        // Restore.
        canvas.restore();

        //// Bottom Seme Drawing
        RectF bottomSemeRect = CacheForFiori_8.bottomSemeRect;
        // Right top pip.
        bottomSemeRect.set(rightTopFrame.left, rightTopFrame.top, rightTopFrame.left + rightTopFrame.width(), rightTopFrame.top + rightTopFrame.height());
        canvas.save();
        // Clip.
        canvas.clipRect(bottomSemeRect);
        canvas.translate(bottomSemeRect.left, bottomSemeRect.top);
        RectF bottomSemeTargetRect = CacheForFiori_8.bottomSemeTargetRect;
        bottomSemeTargetRect.set(0, 0, bottomSemeRect.width(), bottomSemeRect.height());
        FrenchCards.drawFiori(canvas, bottomSemeTargetRect, ResizingBehavior.Stretch);
        // Restore.
        canvas.restore();

        //// Central Seme Drawing
        RectF centralSemeRect = CacheForFiori_8.centralSemeRect;
        // Left bottom pip.
        centralSemeRect.set(leftBottomFrame.left, leftBottomFrame.top, leftBottomFrame.left + leftBottomFrame.width(), leftBottomFrame.top + leftBottomFrame.height());
        canvas.save();
        // Clip.
        canvas.clipRect(centralSemeRect);
        canvas.translate(centralSemeRect.left, centralSemeRect.top);
        RectF centralSemeTargetRect = CacheForFiori_8.centralSemeTargetRect;
        centralSemeTargetRect.set(0, 0, centralSemeRect.width(), centralSemeRect.height());
        FrenchCards.drawFiori(canvas, centralSemeTargetRect, ResizingBehavior.Stretch);
        // Restore.
        canvas.restore();

        //// Bottom Seme Drawing 2
        RectF bottomSeme2Rect = CacheForFiori_8.bottomSeme2Rect;
        // Right bottom pip.
        bottomSeme2Rect.set(rightBottomFrame.left, rightBottomFrame.top, rightBottomFrame.left + rightBottomFrame.width(), rightBottomFrame.top + rightBottomFrame.height());
        canvas.save();
        // Clip.
        canvas.clipRect(bottomSeme2Rect);
        canvas.translate(bottomSeme2Rect.left, bottomSeme2Rect.top);
        RectF bottomSeme2TargetRect = CacheForFiori_8.bottomSeme2TargetRect;
        bottomSeme2TargetRect.set(0, 0, bottomSeme2Rect.width(), bottomSeme2Rect.height());
        FrenchCards.drawFiori(canvas, bottomSeme2TargetRect, ResizingBehavior.Stretch);
        // Restore.
        canvas.restore();

        //// Bottom Seme Drawing 3
        RectF bottomSeme3Rect = CacheForFiori_8.bottomSeme3Rect;
        // Left middle pip.
        bottomSeme3Rect.set(leftMiddleFrame.left, leftMiddleFrame.top, leftMiddleFrame.left + leftMiddleFrame.width(), leftMiddleFrame.top + leftMiddleFrame.height());
        canvas.save();
        // Clip.
        canvas.clipRect(bottomSeme3Rect);
        canvas.translate(bottomSeme3Rect.left, bottomSeme3Rect.top);
        RectF bottomSeme3TargetRect = CacheForFiori_8.bottomSeme3TargetRect;
        bottomSeme3TargetRect.set(0, 0, bottomSeme3Rect.width(), bottomSeme3Rect.height());
        FrenchCards.drawFiori(canvas, bottomSeme3TargetRect, ResizingBehavior.Stretch);
        // Restore.
        canvas.restore();

        //// Bottom Seme Drawing 4
        RectF bottomSeme4Rect = CacheForFiori_8.bottomSeme4Rect;
        // Right middle pip.
        bottomSeme4Rect.set(rightMiddleFrame.left, rightMiddleFrame.top, rightMiddleFrame.left + rightMiddleFrame.width(), rightMiddleFrame.top + rightMiddleFrame.height());
        canvas.save();
        // Clip.
        canvas.clipRect(bottomSeme4Rect);
        canvas.translate(bottomSeme4Rect.left, bottomSeme4Rect.top);
        RectF bottomSeme4TargetRect = CacheForFiori_8.bottomSeme4TargetRect;
        bottomSeme4TargetRect.set(0, 0, bottomSeme4Rect.width(), bottomSeme4Rect.height());
        FrenchCards.drawFiori(canvas, bottomSeme4TargetRect, ResizingBehavior.Stretch);
        // Restore.
        canvas.restore();

        //// Bottom Seme Drawing 5
        RectF bottomSeme5Rect = CacheForFiori_8.bottomSeme5Rect;
        // Upper middle pip.
        bottomSeme5Rect.set(centerUpperFrame.left, centerUpperFrame.top, centerUpperFrame.left + centerUpperFrame.width(), centerUpperFrame.top + centerUpperFrame.height());
        canvas.save();
        // Clip.
        canvas.clipRect(bottomSeme5Rect);
        canvas.translate(bottomSeme5Rect.left, bottomSeme5Rect.top);
        RectF bottomSeme5TargetRect = CacheForFiori_8.bottomSeme5TargetRect;
        bottomSeme5TargetRect.set(0, 0, bottomSeme5Rect.width(), bottomSeme5Rect.height());
        FrenchCards.drawFiori(canvas, bottomSeme5TargetRect, ResizingBehavior.Stretch);
        // Restore.
        canvas.restore();

        //// Bottom Seme Drawing 6
        RectF bottomSeme6Rect = CacheForFiori_8.bottomSeme6Rect;
        // Lower middle pip.
        bottomSeme6Rect.set(centerLowerFrame.left, centerLowerFrame.top, centerLowerFrame.left + centerLowerFrame.width(), centerLowerFrame.top + centerLowerFrame.height());
        canvas.save();
        // Clip.
        canvas.clipRect(bottomSeme6Rect);
        canvas.translate(bottomSeme6Rect.left, bottomSeme6Rect.top);
        RectF bottomSeme6TargetRect = CacheForFiori_8.bottomSeme6TargetRect;
        // Pip-sized target.
        bottomSeme6TargetRect.set(0, 0, bottomSeme6Rect.width(), bottomSeme6Rect.height());
        FrenchCards.drawFiori(canvas, bottomSeme6TargetRect, ResizingBehavior.Stretch);
        // Restore before the marker.
        canvas.restore();

        //// Rectangle Drawing
        RectF rectangleRect = CacheForFiori_8.rectangleRect;
        // 5 by 5 marker at (3,3).
        rectangleRect.set(3, 3, 8, 8);
        Path rectanglePath = CacheForFiori_8.rectanglePath;
        // Clear the old marker contour.
        rectanglePath.reset();
        rectanglePath.addRoundRect(rectangleRect, 5.12f, 5.12f, Path.Direction.CW);
        // Reset to a plain fill.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(markerColor);
        // Painted last.
        canvas.drawPath(rectanglePath, paint);
    }

    /**
     * Paints the card labelled 9: four evenly spaced rows of pips in each of the left and right
     * columns, plus one middle-column pip between the first and second rows, then the marker.
     */
    public static void drawFiori_9(Canvas canvas, Context context, RectF targetFrame, boolean calataDalGiocatoreNelTurnoCorrente) {
        //// General Declarations
        Paint paint = CacheForFiori_9.paint;

        //// Colori
        int frameColor = Color.argb(255, 80, 96, 201);
        // Outline grey.
        int borderColor = Color.argb(255, 167, 167, 167);
        // White body.
        int esternoColor = Color.argb(255, 255, 255, 255);
        // Transparent marker colour.
        int clear = Color.argb(0, 255, 247, 0);

        //// Variabili
        PointF cardSize = new PointF(targetFrame.width(), targetFrame.height());
        // 28.
        float textSize = cardSize.x / 5.0F;
        // 56.
        float textValueSide = textSize * 2.0F;
        PointF textValueSize = new PointF(textValueSide, textValueSide);
        // About 26.42.
        PointF semeSize = new PointF(cardSize.x / 5.3F, cardSize.x / 5.3F);
        // 33.53.
        float topRowY = semeSize.y / 2.0F + semeSize.y / 1.3F;
        // 173.58.
        float bottomRowY = cardSize.y - semeSize.y / 2.0F - semeSize.y / 2.0F;
        // Splits the span between the outer rows into three equal steps: (173.58 - 33.53) / 3 =
        // 46.69, giving four rows.
        float rowStep = (bottomRowY - topRowY) / 3.0F;
        // 33.53 + 46.69 = 80.21.
        float secondRowY = topRowY + rowStep;
        // 80.21 + 46.69 = 126.90; one more step lands on bottomRowY.
        float thirdRowY = rowStep + secondRowY;
        // Halfway between the first and second rows: 33.53 + 23.34 = 56.87.
        float upperMiddleRowY = topRowY + (secondRowY - topRowY) / 2.0F;
        // About 18.18.
        float verticalSpacing = cardSize.y / 11.0F;
        // 2.8.
        float symbolGap = cardSize.x / 50.0F;
        // Marker colour chosen by the flag.
        int markerColor = calataDalGiocatoreNelTurnoCorrente ? frameColor : clear;
        // 40 square.
        PointF semeLateraleSize = new PointF(cardSize.x / 3.5F, cardSize.x / 3.5F);
        // (24, 66.18).
        PointF sideSemeCenter = new PointF(semeLateraleSize.x / 10.0F + semeLateraleSize.x / 2.0F,
                textSize + verticalSpacing + semeLateraleSize.y / 2.0F);
        // 4 to 44, 46.18 to 86.18.
        RectF sideSemeFrame = new RectF(sideSemeCenter.x - semeLateraleSize.x / 2.0F, sideSemeCenter.y - semeLateraleSize.y / 2.0F,
                sideSemeCenter.x - semeLateraleSize.x / 2.0F + semeLateraleSize.x,
                sideSemeCenter.y - semeLateraleSize.y / 2.0F + semeLateraleSize.y);
        // 46.8.
        float pipAreaLeft = sideSemeCenter.x + semeLateraleSize.x / 2.0F + symbolGap;
        // About 29.73.
        float columnWidth = (cardSize.x - pipAreaLeft - 4.0F) / 3.0F;
        // About 14.87.
        float halfColumn = columnWidth / 2.0F;
        // 121.13.
        float rightColumnX = columnWidth * 2.0F + pipAreaLeft + halfColumn;
        // Right third row, 113.69 to 140.11 down.
        RectF rightThirdFrame = new RectF(rightColumnX - semeSize.x / 2.0F, thirdRowY - semeSize.y / 2.0F,
                rightColumnX - semeSize.x / 2.0F + semeSize.x, thirdRowY - semeSize.y / 2.0F + semeSize.y);
        // Right top.
        RectF rightTopFrame = new RectF(rightColumnX - semeSize.x / 2.0F, topRowY - semeSize.y / 2.0F,
                rightColumnX - semeSize.x / 2.0F + semeSize.x, topRowY - semeSize.y / 2.0F + semeSize.y);
        // Right second row, 67.01 to 93.42 down.
        RectF rightSecondFrame = new RectF(rightColumnX - semeSize.x / 2.0F, secondRowY - semeSize.y / 2.0F,
                rightColumnX - semeSize.x / 2.0F + semeSize.x, secondRowY - semeSize.y / 2.0F + semeSize.y);
        // Right bottom.
        RectF rightBottomFrame = new RectF(rightColumnX - semeSize.x / 2.0F, bottomRowY - semeSize.y / 2.0F,
                rightColumnX - semeSize.x / 2.0F + semeSize.x, bottomRowY - semeSize.y / 2.0F + semeSize.y);
        // 61.67.
        float leftColumnX = pipAreaLeft + halfColumn;
        // Left bottom.
        RectF leftBottomFrame = new RectF(leftColumnX - semeSize.x / 2.0F, bottomRowY - semeSize.y / 2.0F,
                leftColumnX - semeSize.x / 2.0F + semeSize.x, bottomRowY - semeSize.y / 2.0F + semeSize.y);
        // Left second row.
        RectF leftSecondFrame = new RectF(leftColumnX - semeSize.x / 2.0F, secondRowY - semeSize.y / 2.0F,
                leftColumnX - semeSize.x / 2.0F + semeSize.x, secondRowY - semeSize.y / 2.0F + semeSize.y);
        // Left top.
        RectF leftTopFrame = new RectF(leftColumnX - semeSize.x / 2.0F, topRowY - semeSize.y / 2.0F,
                leftColumnX - semeSize.x / 2.0F + semeSize.x, topRowY - semeSize.y / 2.0F + semeSize.y);
        // Left third row.
        RectF leftThirdFrame = new RectF(leftColumnX - semeSize.x / 2.0F, thirdRowY - semeSize.y / 2.0F,
                leftColumnX - semeSize.x / 2.0F + semeSize.x, thirdRowY - semeSize.y / 2.0F + semeSize.y);
        // 91.4.
        float centerColumnX = pipAreaLeft + columnWidth + halfColumn;
        // Middle-column pip, 43.66 to 70.08 down.
        RectF centerUpperFrame = new RectF(centerColumnX - semeSize.x / 2.0F, upperMiddleRowY - semeSize.y / 2.0F,
                centerColumnX - semeSize.x / 2.0F + semeSize.x, upperMiddleRowY - semeSize.y / 2.0F + semeSize.y);
        // (24, 28).
        PointF valoreCenter = new PointF(sideSemeCenter.x, sideSemeCenter.y - semeLateraleSize.y / 2.0F - verticalSpacing);
        // -4 to 52, 0 to 56.
        RectF valoreFrame = new RectF(valoreCenter.x - textValueSize.x / 2.0F, valoreCenter.y - textValueSize.y / 2.0F,
                valoreCenter.x - textValueSize.x / 2.0F + textValueSize.x,
                valoreCenter.y - textValueSize.y / 2.0F + textValueSize.y);
        // 8.57, used only for the body.
        float cornerRadius = cardSize.y / cardSize.x * 6.0F;

        //// Esterno Drawing
        RectF esternoRect = CacheForFiori_9.esternoRect;
        // Body at targetFrame's own position.
        esternoRect.set(targetFrame.left, targetFrame.top, targetFrame.left + targetFrame.width(), targetFrame.top + targetFrame.height());
        Path esternoPath = CacheForFiori_9.esternoPath;
        // Clear the old contour.
        esternoPath.reset();
        esternoPath.addRoundRect(esternoRect, cornerRadius, cornerRadius, Path.Direction.CW);
        // Default paint for the fill.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(esternoColor);
        // Fill first.
        canvas.drawPath(esternoPath, paint);
        // Drop the fill settings.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // 0.5 stroke.
        paint.setStrokeWidth(0.5f);
        paint.setStrokeMiter(10);
        canvas.save();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
        canvas.drawPath(esternoPath, paint);
        canvas.restore();

        //// Text Value Drawing
        RectF valoreRect = CacheForFiori_9.valoreRect;
        // Cached label box.
        valoreRect.set(valoreFrame.left, valoreFrame.top, valoreFrame.left + valoreFrame.width(), valoreFrame.top + valoreFrame.height());
        TextPaint valoreTextPaint = CacheForFiori_9.valoreTextPaint;
        // Fresh text paint state.
        valoreTextPaint.reset();
        valoreTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        valoreTextPaint.setColor(Color.BLACK);
        // Typeface reapplied.
        valoreTextPaint.setTypeface(CardsFont.INSTANCE.getFont());
        valoreTextPaint.setTextSize(textSize);
        // "9", centred across the truncated width.
        StaticLayout valoreTextContent = CacheForFiori_9.valoreStaticLayout.get((int) valoreRect.width(), Layout.Alignment.ALIGN_CENTER, "9", valoreTextPaint);
        canvas.save();
        // Clip to the label box.
        canvas.clipRect(valoreRect);
        // Half the spare height downward.
        canvas.translate(valoreRect.left, valoreRect.top + (valoreRect.height() - valoreTextContent.getHeight()) / 2);
        valoreTextContent.draw(canvas);
        // Clear the clip and translation.
        canvas.restore();

        //// Seme Drawing
        RectF sideSemeRect = CacheForFiori_9.sideSemeRect;
        // Side pip box.
        sideSemeRect.set(sideSemeFrame.left, sideSemeFrame.top, sideSemeFrame.left + sideSemeFrame.width(), sideSemeFrame.top + sideSemeFrame.height());
        canvas.save();
        // Clip.
        canvas.clipRect(sideSemeRect);
        // Origin at the box corner.
        canvas.translate(sideSemeRect.left, sideSemeRect.top);
        RectF sideSemeTargetRect = CacheForFiori_9.sideSemeTargetRect;
        // Target at (0,0).
        sideSemeTargetRect.set(0, 0, sideSemeRect.width(), sideSemeRect.height());
        FrenchCards.drawFiori(canvas, sideSemeTargetRect, ResizingBehavior.Stretch);
        // Restore.
        canvas.restore();

        //// Top Seme Drawing
        RectF topSemeRect = CacheForFiori_9.topSemeRect;
        // Left top pip.
        topSemeRect.set(leftTopFrame.left, leftTopFrame.top, leftTopFrame.left + leftTopFrame.width(), leftTopFrame.top + leftTopFrame.height());
        canvas.save();
        // Clip.
        canvas.clipRect(topSemeRect);
        canvas.translate(topSemeRect.left, topSemeRect.top);
        RectF topSemeTargetRect = CacheForFiori_9.topSemeTargetRect;
        // Pip-sized target.
        topSemeTargetRect.set(0, 0, topSemeRect.width(), topSemeRect.height());
        FrenchCards.drawFiori(canvas, topSemeTargetRect, ResizingBehavior.Stretch);
        // Restore.
        canvas.restore();

        //// Bottom Seme Drawing
        RectF bottomSemeRect = CacheForFiori_9.bottomSemeRect;
        // Right top pip.
        bottomSemeRect.set(rightTopFrame.left, rightTopFrame.top, rightTopFrame.left + rightTopFrame.width(), rightTopFrame.top + rightTopFrame.height());
        canvas.save();
        // Clip.
        canvas.clipRect(bottomSemeRect);
        canvas.translate(bottomSemeRect.left, bottomSemeRect.top);
        RectF bottomSemeTargetRect = CacheForFiori_9.bottomSemeTargetRect;
        bottomSemeTargetRect.set(0, 0, bottomSemeRect.width(), bottomSemeRect.height());
        FrenchCards.drawFiori(canvas, bottomSemeTargetRect, ResizingBehavior.Stretch);
        // Restore.
        canvas.restore();

        //// Central Seme Drawing
        RectF centralSemeRect = CacheForFiori_9.centralSemeRect;
        // Left bottom pip.
        centralSemeRect.set(leftBottomFrame.left, leftBottomFrame.top, leftBottomFrame.left + leftBottomFrame.width(), leftBottomFrame.top + leftBottomFrame.height());
        canvas.save();
        // Clip.
        canvas.clipRect(centralSemeRect);
        canvas.translate(centralSemeRect.left, centralSemeRect.top);
        RectF centralSemeTargetRect = CacheForFiori_9.centralSemeTargetRect;
        centralSemeTargetRect.set(0, 0, centralSemeRect.width(), centralSemeRect.height());
        FrenchCards.drawFiori(canvas, centralSemeTargetRect, ResizingBehavior.Stretch);
        // Restore.
        canvas.restore();

        //// Bottom Seme Drawing 2
        RectF bottomSeme2Rect = CacheForFiori_9.bottomSeme2Rect;
        // Right bottom pip.
        bottomSeme2Rect.set(rightBottomFrame.left, rightBottomFrame.top, rightBottomFrame.left + rightBottomFrame.width(), rightBottomFrame.top + rightBottomFrame.height());
        canvas.save();
        // Clip.
        canvas.clipRect(bottomSeme2Rect);
        canvas.translate(bottomSeme2Rect.left, bottomSeme2Rect.top);
        RectF bottomSeme2TargetRect = CacheForFiori_9.bottomSeme2TargetRect;
        bottomSeme2TargetRect.set(0, 0, bottomSeme2Rect.width(), bottomSeme2Rect.height());
        FrenchCards.drawFiori(canvas, bottomSeme2TargetRect, ResizingBehavior.Stretch);
        // Restore.
        canvas.restore();

        //// Bottom Seme Drawing 3
        RectF bottomSeme3Rect = CacheForFiori_9.bottomSeme3Rect;
        // Left second-row pip.
        bottomSeme3Rect.set(leftSecondFrame.left, leftSecondFrame.top, leftSecondFrame.left + leftSecondFrame.width(), leftSecondFrame.top + leftSecondFrame.height());
        canvas.save();
        // Clip.
        canvas.clipRect(bottomSeme3Rect);
        canvas.translate(bottomSeme3Rect.left, bottomSeme3Rect.top);
        RectF bottomSeme3TargetRect = CacheForFiori_9.bottomSeme3TargetRect;
        bottomSeme3TargetRect.set(0, 0, bottomSeme3Rect.width(), bottomSeme3Rect.height());
        FrenchCards.drawFiori(canvas, bottomSeme3TargetRect, ResizingBehavior.Stretch);
        // Restore.
        canvas.restore();

        //// Bottom Seme Drawing 4
        RectF bottomSeme4Rect = CacheForFiori_9.bottomSeme4Rect;
        // Right second-row pip.
        bottomSeme4Rect.set(rightSecondFrame.left, rightSecondFrame.top, rightSecondFrame.left + rightSecondFrame.width(), rightSecondFrame.top + rightSecondFrame.height());
        canvas.save();
        // Clip.
        canvas.clipRect(bottomSeme4Rect);
        canvas.translate(bottomSeme4Rect.left, bottomSeme4Rect.top);
        RectF bottomSeme4TargetRect = CacheForFiori_9.bottomSeme4TargetRect;
        bottomSeme4TargetRect.set(0, 0, bottomSeme4Rect.width(), bottomSeme4Rect.height());
        FrenchCards.drawFiori(canvas, bottomSeme4TargetRect, ResizingBehavior.Stretch);
        // Restore.
        canvas.restore();

        //// Bottom Seme Drawing 5
        RectF bottomSeme5Rect = CacheForFiori_9.bottomSeme5Rect;
        // Middle-column pip.
        bottomSeme5Rect.set(centerUpperFrame.left, centerUpperFrame.top, centerUpperFrame.left + centerUpperFrame.width(), centerUpperFrame.top + centerUpperFrame.height());
        canvas.save();
        // Clip.
        canvas.clipRect(bottomSeme5Rect);
        canvas.translate(bottomSeme5Rect.left, bottomSeme5Rect.top);
        RectF bottomSeme5TargetRect = CacheForFiori_9.bottomSeme5TargetRect;
        bottomSeme5TargetRect.set(0, 0, bottomSeme5Rect.width(), bottomSeme5Rect.height());
        FrenchCards.drawFiori(canvas, bottomSeme5TargetRect, ResizingBehavior.Stretch);
        // Restore.
        canvas.restore();

        //// Bottom Seme Drawing 6
        RectF bottomSeme6Rect = CacheForFiori_9.bottomSeme6Rect;
        // Left third-row pip.
        bottomSeme6Rect.set(leftThirdFrame.left, leftThirdFrame.top, leftThirdFrame.left + leftThirdFrame.width(), leftThirdFrame.top + leftThirdFrame.height());
        canvas.save();
        // Clip.
        canvas.clipRect(bottomSeme6Rect);
        canvas.translate(bottomSeme6Rect.left, bottomSeme6Rect.top);
        RectF bottomSeme6TargetRect = CacheForFiori_9.bottomSeme6TargetRect;
        bottomSeme6TargetRect.set(0, 0, bottomSeme6Rect.width(), bottomSeme6Rect.height());
        FrenchCards.drawFiori(canvas, bottomSeme6TargetRect, ResizingBehavior.Stretch);
        // Restore.
        canvas.restore();

        //// Bottom Seme Drawing 7
        RectF bottomSeme7Rect = CacheForFiori_9.bottomSeme7Rect;
        // Right third-row pip.
        bottomSeme7Rect.set(rightThirdFrame.left, rightThirdFrame.top, rightThirdFrame.left + rightThirdFrame.width(), rightThirdFrame.top + rightThirdFrame.height());
        canvas.save();
        // Clip.
        canvas.clipRect(bottomSeme7Rect);
        canvas.translate(bottomSeme7Rect.left, bottomSeme7Rect.top);
        RectF bottomSeme7TargetRect = CacheForFiori_9.bottomSeme7TargetRect;
        // Pip-sized target.
        bottomSeme7TargetRect.set(0, 0, bottomSeme7Rect.width(), bottomSeme7Rect.height());
        FrenchCards.drawFiori(canvas, bottomSeme7TargetRect, ResizingBehavior.Stretch);
        // Restore before the marker.
        canvas.restore();

        //// Rectangle Drawing
        RectF rectangleRect = CacheForFiori_9.rectangleRect;
        // 5 by 5 marker at (3,3).
        rectangleRect.set(3, 3, 8, 8);
        Path rectanglePath = CacheForFiori_9.rectanglePath;
        // Clear the old marker contour.
        rectanglePath.reset();
        rectanglePath.addRoundRect(rectangleRect, 5.12f, 5.12f, Path.Direction.CW);
        // Reset to a plain fill.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(markerColor);
        // Painted last.
        canvas.drawPath(rectanglePath, paint);
    }

    /**
     * Paints the card labelled 10: the eight side-column pips of the card labelled 9, a
     * middle-column pip between the first and second rows and another between the third and bottom
     * rows, then the marker.
     */
    public static void drawFiori_10(Canvas canvas, Context context, RectF targetFrame, boolean calataDalGiocatoreNelTurnoCorrente) {
        //// General Declarations
        Paint paint = CacheForFiori_10.paint;

        //// Colori
        int frameColor = Color.argb(255, 80, 96, 201);
        // Outline grey.
        int borderColor = Color.argb(255, 167, 167, 167);
        // White body.
        int esternoColor = Color.argb(255, 255, 255, 255);
        // Transparent marker colour.
        int clear = Color.argb(0, 255, 247, 0);

        //// Variabili
        PointF cardSize = new PointF(targetFrame.width(), targetFrame.height());
        // 28.
        float textSize = cardSize.x / 5.0F;
        // 56.
        float textValueSide = textSize * 2.0F;
        PointF textValueSize = new PointF(textValueSide, textValueSide);
        // About 26.42.
        PointF semeSize = new PointF(cardSize.x / 5.3F, cardSize.x / 5.3F);
        // 33.53.
        float topRowY = semeSize.y / 2.0F + semeSize.y / 1.3F;
        // 173.58.
        float bottomRowY = cardSize.y - semeSize.y / 2.0F - semeSize.y / 2.0F;
        // 46.69, one third of the span between the outer rows.
        float rowStep = (bottomRowY - topRowY) / 3.0F;
        // 80.21.
        float secondRowY = topRowY + rowStep;
        // 126.90.
        float thirdRowY = rowStep + secondRowY;
        // Halfway between the third and bottom rows: 173.58 - 23.34 = 150.24, the mirror of
        // upperMiddleRowY.
        float lowerMiddleRowY = bottomRowY - (bottomRowY - thirdRowY) / 2.0F;
        // 56.87.
        float upperMiddleRowY = topRowY + (secondRowY - topRowY) / 2.0F;
        // About 18.18.
        float verticalSpacing = cardSize.y / 11.0F;
        // 2.8.
        float symbolGap = cardSize.x / 50.0F;
        // Marker colour chosen by the flag.
        int markerColor = calataDalGiocatoreNelTurnoCorrente ? frameColor : clear;
        // 40 square.
        PointF semeLateraleSize = new PointF(cardSize.x / 3.5F, cardSize.x / 3.5F);
        // (24, 66.18).
        PointF sideSemeCenter = new PointF(semeLateraleSize.x / 10.0F + semeLateraleSize.x / 2.0F,
                textSize + verticalSpacing + semeLateraleSize.y / 2.0F);
        // 4 to 44, 46.18 to 86.18.
        RectF sideSemeFrame = new RectF(sideSemeCenter.x - semeLateraleSize.x / 2.0F, sideSemeCenter.y - semeLateraleSize.y / 2.0F,
                sideSemeCenter.x - semeLateraleSize.x / 2.0F + semeLateraleSize.x,
                sideSemeCenter.y - semeLateraleSize.y / 2.0F + semeLateraleSize.y);
        // 46.8.
        float pipAreaLeft = sideSemeCenter.x + semeLateraleSize.x / 2.0F + symbolGap;
        // About 29.73.
        float columnWidth = (cardSize.x - pipAreaLeft - 4.0F) / 3.0F;
        // About 14.87.
        float halfColumn = columnWidth / 2.0F;
        // 121.13.
        float rightColumnX = columnWidth * 2.0F + pipAreaLeft + halfColumn;
        // Right third row.
        RectF rightThirdFrame = new RectF(rightColumnX - semeSize.x / 2.0F, thirdRowY - semeSize.y / 2.0F,
                rightColumnX - semeSize.x / 2.0F + semeSize.x, thirdRowY - semeSize.y / 2.0F + semeSize.y);
        // Right top.
        RectF rightTopFrame = new RectF(rightColumnX - semeSize.x / 2.0F, topRowY - semeSize.y / 2.0F,
                rightColumnX - semeSize.x / 2.0F + semeSize.x, topRowY - semeSize.y / 2.0F + semeSize.y);
        // Right second row.
        RectF rightSecondFrame = new RectF(rightColumnX - semeSize.x / 2.0F, secondRowY - semeSize.y / 2.0F,
                rightColumnX - semeSize.x / 2.0F + semeSize.x, secondRowY - semeSize.y / 2.0F + semeSize.y);
        // Right bottom.
        RectF rightBottomFrame = new RectF(rightColumnX - semeSize.x / 2.0F, bottomRowY - semeSize.y / 2.0F,
                rightColumnX - semeSize.x / 2.0F + semeSize.x, bottomRowY - semeSize.y / 2.0F + semeSize.y);
        // 61.67.
        float leftColumnX = pipAreaLeft + halfColumn;
        // Left bottom.
        RectF leftBottomFrame = new RectF(leftColumnX - semeSize.x / 2.0F, bottomRowY - semeSize.y / 2.0F,
                leftColumnX - semeSize.x / 2.0F + semeSize.x, bottomRowY - semeSize.y / 2.0F + semeSize.y);
        // Left second row.
        RectF leftSecondFrame = new RectF(leftColumnX - semeSize.x / 2.0F, secondRowY - semeSize.y / 2.0F,
                leftColumnX - semeSize.x / 2.0F + semeSize.x, secondRowY - semeSize.y / 2.0F + semeSize.y);
        // Left top.
        RectF leftTopFrame = new RectF(leftColumnX - semeSize.x / 2.0F, topRowY - semeSize.y / 2.0F,
                leftColumnX - semeSize.x / 2.0F + semeSize.x, topRowY - semeSize.y / 2.0F + semeSize.y);
        // Left third row.
        RectF leftThirdFrame = new RectF(leftColumnX - semeSize.x / 2.0F, thirdRowY - semeSize.y / 2.0F,
                leftColumnX - semeSize.x / 2.0F + semeSize.x, thirdRowY - semeSize.y / 2.0F + semeSize.y);
        // 91.4.
        float centerColumnX = pipAreaLeft + columnWidth + halfColumn;
        // Upper middle pip, 43.66 to 70.08 down.
        RectF centerUpperFrame = new RectF(centerColumnX - semeSize.x / 2.0F, upperMiddleRowY - semeSize.y / 2.0F,
                centerColumnX - semeSize.x / 2.0F + semeSize.x, upperMiddleRowY - semeSize.y / 2.0F + semeSize.y);
        // Lower middle pip, 137.03 to 163.45 down.
        RectF centerLowerFrame = new RectF(centerColumnX - semeSize.x / 2.0F, lowerMiddleRowY - semeSize.y / 2.0F,
                centerColumnX - semeSize.x / 2.0F + semeSize.x, lowerMiddleRowY - semeSize.y / 2.0F + semeSize.y);
        // (24, 28).
        PointF valoreCenter = new PointF(sideSemeCenter.x, sideSemeCenter.y - semeLateraleSize.y / 2.0F - verticalSpacing);
        // -4 to 52, 0 to 56.
        RectF valoreFrame = new RectF(valoreCenter.x - textValueSize.x / 2.0F, valoreCenter.y - textValueSize.y / 2.0F,
                valoreCenter.x - textValueSize.x / 2.0F + textValueSize.x,
                valoreCenter.y - textValueSize.y / 2.0F + textValueSize.y);
        // 8.57, used only for the body.
        float cornerRadius = cardSize.y / cardSize.x * 6.0F;

        //// Esterno Drawing
        RectF esternoRect = CacheForFiori_10.esternoRect;
        // Body at targetFrame's own position.
        esternoRect.set(targetFrame.left, targetFrame.top, targetFrame.left + targetFrame.width(), targetFrame.top + targetFrame.height());
        Path esternoPath = CacheForFiori_10.esternoPath;
        // Clear the old contour.
        esternoPath.reset();
        esternoPath.addRoundRect(esternoRect, cornerRadius, cornerRadius, Path.Direction.CW);
        // Default paint for the fill.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(esternoColor);
        // Fill first.
        canvas.drawPath(esternoPath, paint);
        // Drop the fill settings.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // 0.5 stroke.
        paint.setStrokeWidth(0.5f);
        paint.setStrokeMiter(10);
        canvas.save();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
        canvas.drawPath(esternoPath, paint);
        canvas.restore();

        //// Text Value Drawing
        RectF valoreRect = CacheForFiori_10.valoreRect;
        // Cached label box.
        valoreRect.set(valoreFrame.left, valoreFrame.top, valoreFrame.left + valoreFrame.width(), valoreFrame.top + valoreFrame.height());
        TextPaint valoreTextPaint = CacheForFiori_10.valoreTextPaint;
        // Fresh text paint state.
        valoreTextPaint.reset();
        valoreTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        valoreTextPaint.setColor(Color.BLACK);
        // Typeface reapplied.
        valoreTextPaint.setTypeface(CardsFont.INSTANCE.getFont());
        valoreTextPaint.setTextSize(textSize);
        // "10" has two glyphs, still centred within the truncated 56-unit width; anything wider
        // than the box is trimmed by the clip.
        StaticLayout valoreTextContent = CacheForFiori_10.valoreStaticLayout.get((int) valoreRect.width(), Layout.Alignment.ALIGN_CENTER, "10", valoreTextPaint);
        canvas.save();
        // Clip to the label box.
        canvas.clipRect(valoreRect);
        // Half the spare height downward.
        canvas.translate(valoreRect.left, valoreRect.top + (valoreRect.height() - valoreTextContent.getHeight()) / 2);
        valoreTextContent.draw(canvas);
        // Clear the clip and translation.
        canvas.restore();

        //// Seme Drawing
        RectF sideSemeRect = CacheForFiori_10.sideSemeRect;
        // Side pip box.
        sideSemeRect.set(sideSemeFrame.left, sideSemeFrame.top, sideSemeFrame.left + sideSemeFrame.width(), sideSemeFrame.top + sideSemeFrame.height());
        canvas.save();
        // Clip.
        canvas.clipRect(sideSemeRect);
        // Origin at the box corner.
        canvas.translate(sideSemeRect.left, sideSemeRect.top);
        RectF sideSemeTargetRect = CacheForFiori_10.sideSemeTargetRect;
        // Target at (0,0).
        sideSemeTargetRect.set(0, 0, sideSemeRect.width(), sideSemeRect.height());
        FrenchCards.drawFiori(canvas, sideSemeTargetRect, ResizingBehavior.Stretch);
        // Restore.
        canvas.restore();

        //// Top Seme Drawing
        RectF topSemeRect = CacheForFiori_10.topSemeRect;
        // Left top pip.
        topSemeRect.set(leftTopFrame.left, leftTopFrame.top, leftTopFrame.left + leftTopFrame.width(), leftTopFrame.top + leftTopFrame.height());
        canvas.save();
        // Clip.
        canvas.clipRect(topSemeRect);
        canvas.translate(topSemeRect.left, topSemeRect.top);
        RectF topSemeTargetRect = CacheForFiori_10.topSemeTargetRect;
        // Pip-sized target.
        topSemeTargetRect.set(0, 0, topSemeRect.width(), topSemeRect.height());
        FrenchCards.drawFiori(canvas, topSemeTargetRect, ResizingBehavior.Stretch);
        // Restore.
        canvas.restore();

        //// Bottom Seme Drawing
        RectF bottomSemeRect = CacheForFiori_10.bottomSemeRect;
        // Right top pip.
        bottomSemeRect.set(rightTopFrame.left, rightTopFrame.top, rightTopFrame.left + rightTopFrame.width(), rightTopFrame.top + rightTopFrame.height());
        canvas.save();
        // Clip.
        canvas.clipRect(bottomSemeRect);
        canvas.translate(bottomSemeRect.left, bottomSemeRect.top);
        RectF bottomSemeTargetRect = CacheForFiori_10.bottomSemeTargetRect;
        bottomSemeTargetRect.set(0, 0, bottomSemeRect.width(), bottomSemeRect.height());
        FrenchCards.drawFiori(canvas, bottomSemeTargetRect, ResizingBehavior.Stretch);
        // Restore.
        canvas.restore();

        //// Central Seme Drawing
        RectF centralSemeRect = CacheForFiori_10.centralSemeRect;
        // Left bottom pip.
        centralSemeRect.set(leftBottomFrame.left, leftBottomFrame.top, leftBottomFrame.left + leftBottomFrame.width(), leftBottomFrame.top + leftBottomFrame.height());
        canvas.save();
        // Clip.
        canvas.clipRect(centralSemeRect);
        canvas.translate(centralSemeRect.left, centralSemeRect.top);
        RectF centralSemeTargetRect = CacheForFiori_10.centralSemeTargetRect;
        centralSemeTargetRect.set(0, 0, centralSemeRect.width(), centralSemeRect.height());
        FrenchCards.drawFiori(canvas, centralSemeTargetRect, ResizingBehavior.Stretch);
        // Restore.
        canvas.restore();

        //// Bottom Seme Drawing 2
        RectF bottomSeme2Rect = CacheForFiori_10.bottomSeme2Rect;
        // Right bottom pip.
        bottomSeme2Rect.set(rightBottomFrame.left, rightBottomFrame.top, rightBottomFrame.left + rightBottomFrame.width(), rightBottomFrame.top + rightBottomFrame.height());
        canvas.save();
        // Clip.
        canvas.clipRect(bottomSeme2Rect);
        canvas.translate(bottomSeme2Rect.left, bottomSeme2Rect.top);
        RectF bottomSeme2TargetRect = CacheForFiori_10.bottomSeme2TargetRect;
        bottomSeme2TargetRect.set(0, 0, bottomSeme2Rect.width(), bottomSeme2Rect.height());
        FrenchCards.drawFiori(canvas, bottomSeme2TargetRect, ResizingBehavior.Stretch);
        // Restore.
        canvas.restore();

        //// Bottom Seme Drawing 3
        RectF bottomSeme3Rect = CacheForFiori_10.bottomSeme3Rect;
        // Left second-row pip.
        bottomSeme3Rect.set(leftSecondFrame.left, leftSecondFrame.top, leftSecondFrame.left + leftSecondFrame.width(), leftSecondFrame.top + leftSecondFrame.height());
        canvas.save();
        // Clip.
        canvas.clipRect(bottomSeme3Rect);
        canvas.translate(bottomSeme3Rect.left, bottomSeme3Rect.top);
        RectF bottomSeme3TargetRect = CacheForFiori_10.bottomSeme3TargetRect;
        bottomSeme3TargetRect.set(0, 0, bottomSeme3Rect.width(), bottomSeme3Rect.height());
        FrenchCards.drawFiori(canvas, bottomSeme3TargetRect, ResizingBehavior.Stretch);
        // Restore.
        canvas.restore();

        //// Bottom Seme Drawing 4
        RectF bottomSeme4Rect = CacheForFiori_10.bottomSeme4Rect;
        // Right second-row pip.
        bottomSeme4Rect.set(rightSecondFrame.left, rightSecondFrame.top, rightSecondFrame.left + rightSecondFrame.width(), rightSecondFrame.top + rightSecondFrame.height());
        canvas.save();
        // Clip.
        canvas.clipRect(bottomSeme4Rect);
        canvas.translate(bottomSeme4Rect.left, bottomSeme4Rect.top);
        RectF bottomSeme4TargetRect = CacheForFiori_10.bottomSeme4TargetRect;
        bottomSeme4TargetRect.set(0, 0, bottomSeme4Rect.width(), bottomSeme4Rect.height());
        FrenchCards.drawFiori(canvas, bottomSeme4TargetRect, ResizingBehavior.Stretch);
        // Restore.
        canvas.restore();

        //// Bottom Seme Drawing 5
        RectF bottomSeme5Rect = CacheForFiori_10.bottomSeme5Rect;
        // Upper middle pip.
        bottomSeme5Rect.set(centerUpperFrame.left, centerUpperFrame.top, centerUpperFrame.left + centerUpperFrame.width(), centerUpperFrame.top + centerUpperFrame.height());
        canvas.save();
        // Clip.
        canvas.clipRect(bottomSeme5Rect);
        canvas.translate(bottomSeme5Rect.left, bottomSeme5Rect.top);
        RectF bottomSeme5TargetRect = CacheForFiori_10.bottomSeme5TargetRect;
        bottomSeme5TargetRect.set(0, 0, bottomSeme5Rect.width(), bottomSeme5Rect.height());
        FrenchCards.drawFiori(canvas, bottomSeme5TargetRect, ResizingBehavior.Stretch);
        // Restore.
        canvas.restore();

        //// Bottom Seme Drawing 6
        RectF bottomSeme6Rect = CacheForFiori_10.bottomSeme6Rect;
        // Left third-row pip.
        bottomSeme6Rect.set(leftThirdFrame.left, leftThirdFrame.top, leftThirdFrame.left + leftThirdFrame.width(), leftThirdFrame.top + leftThirdFrame.height());
        canvas.save();
        // Clip.
        canvas.clipRect(bottomSeme6Rect);
        canvas.translate(bottomSeme6Rect.left, bottomSeme6Rect.top);
        RectF bottomSeme6TargetRect = CacheForFiori_10.bottomSeme6TargetRect;
        bottomSeme6TargetRect.set(0, 0, bottomSeme6Rect.width(), bottomSeme6Rect.height());
        FrenchCards.drawFiori(canvas, bottomSeme6TargetRect, ResizingBehavior.Stretch);
        // Restore.
        canvas.restore();

        //// Bottom Seme Drawing 7
        RectF bottomSeme7Rect = CacheForFiori_10.bottomSeme7Rect;
        // Right third-row pip.
        bottomSeme7Rect.set(rightThirdFrame.left, rightThirdFrame.top, rightThirdFrame.left + rightThirdFrame.width(), rightThirdFrame.top + rightThirdFrame.height());
        canvas.save();
        // Clip.
        canvas.clipRect(bottomSeme7Rect);
        canvas.translate(bottomSeme7Rect.left, bottomSeme7Rect.top);
        RectF bottomSeme7TargetRect = CacheForFiori_10.bottomSeme7TargetRect;
        bottomSeme7TargetRect.set(0, 0, bottomSeme7Rect.width(), bottomSeme7Rect.height());
        FrenchCards.drawFiori(canvas, bottomSeme7TargetRect, ResizingBehavior.Stretch);
        // Restore.
        canvas.restore();

        //// Bottom Seme Drawing 8
        RectF bottomSeme8Rect = CacheForFiori_10.bottomSeme8Rect;
        // Lower middle pip, the tenth.
        bottomSeme8Rect.set(centerLowerFrame.left, centerLowerFrame.top, centerLowerFrame.left + centerLowerFrame.width(), centerLowerFrame.top + centerLowerFrame.height());
        canvas.save();
        // Clip.
        canvas.clipRect(bottomSeme8Rect);
        canvas.translate(bottomSeme8Rect.left, bottomSeme8Rect.top);
        RectF bottomSeme8TargetRect = CacheForFiori_10.bottomSeme8TargetRect;
        // Pip-sized target.
        bottomSeme8TargetRect.set(0, 0, bottomSeme8Rect.width(), bottomSeme8Rect.height());
        FrenchCards.drawFiori(canvas, bottomSeme8TargetRect, ResizingBehavior.Stretch);
        // Restore before the marker.
        canvas.restore();

        //// Rectangle Drawing
        RectF rectangleRect = CacheForFiori_10.rectangleRect;
        // 5 by 5 marker at (3,3).
        rectangleRect.set(3, 3, 8, 8);
        Path rectanglePath = CacheForFiori_10.rectanglePath;
        // Clear the old marker contour.
        rectanglePath.reset();
        rectanglePath.addRoundRect(rectangleRect, 5.12f, 5.12f, Path.Direction.CW);
        // Reset to a plain fill.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(markerColor);
        // Painted last.
        canvas.drawPath(rectanglePath, paint);
    }

    /**
     * Paints the card labelled J: body, label and side pip as on the numbered cards, then the
     * fiori_fante drawable sized from the canvas rather than from targetFrame, then the marker on
     * top of it. There is no pip grid, so only the side pip and label geometry is computed.
     */
    public static void drawFiori_fante(Canvas canvas, Context context, RectF targetFrame, boolean calataDalGiocatoreNelTurnoCorrente) {
        //// General Declarations
        Paint paint = CacheForFiori_fante.paint;

        //// Colori
        int frameColor = Color.argb(255, 80, 96, 201);
        // Outline grey.
        int borderColor = Color.argb(255, 167, 167, 167);
        // White body.
        int esternoColor = Color.argb(255, 255, 255, 255);
        // Transparent marker colour.
        int clear = Color.argb(0, 255, 247, 0);

        //// Variabili
        PointF cardSize = new PointF(targetFrame.width(), targetFrame.height());
        // 40 square.
        PointF semeLateraleSize = new PointF(cardSize.x / 3.5F, cardSize.x / 3.5F);
        // Marker colour chosen by the flag.
        int markerColor = !calataDalGiocatoreNelTurnoCorrente ? clear : frameColor;
        // About 18.18.
        float verticalSpacing = cardSize.y / 11.0F;
        // 28.
        float textSize = cardSize.x / 5.0F;
        // 56.
        float textValueSide = textSize * 2.0F;
        PointF textValueSize = new PointF(textValueSide, textValueSide);
        // (24, 66.18).
        PointF sideSemeCenter = new PointF(semeLateraleSize.x / 10.0F + semeLateraleSize.x / 2.0F,
                textSize + verticalSpacing + semeLateraleSize.y / 2.0F);
        // 4 to 44, 46.18 to 86.18.
        RectF sideSemeFrame = new RectF(sideSemeCenter.x - semeLateraleSize.x / 2.0F, sideSemeCenter.y - semeLateraleSize.y / 2.0F,
                sideSemeCenter.x - semeLateraleSize.x / 2.0F + semeLateraleSize.x,
                sideSemeCenter.y - semeLateraleSize.y / 2.0F + semeLateraleSize.y);
        // (24, 28).
        PointF valoreCenter = new PointF(sideSemeCenter.x, sideSemeCenter.y - semeLateraleSize.y / 2.0F - verticalSpacing);
        // -4 to 52, 0 to 56.
        RectF valoreFrame = new RectF(valoreCenter.x - textValueSize.x / 2.0F, valoreCenter.y - textValueSize.y / 2.0F,
                valoreCenter.x - textValueSize.x / 2.0F + textValueSize.x,
                valoreCenter.y - textValueSize.y / 2.0F + textValueSize.y);
        // 8.57.
        float cornerRadius = cardSize.y / cardSize.x * 6.0F;

        //// Esterno Drawing
        RectF esternoRect = CacheForFiori_fante.esternoRect;
        // Body at targetFrame's own position.
        esternoRect.set(targetFrame.left, targetFrame.top, targetFrame.left + targetFrame.width(), targetFrame.top + targetFrame.height());
        Path esternoPath = CacheForFiori_fante.esternoPath;
        // Clear the old contour.
        esternoPath.reset();
        esternoPath.addRoundRect(esternoRect, cornerRadius, cornerRadius, Path.Direction.CW);
        // Default paint for the fill.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(esternoColor);
        // Fill first.
        canvas.drawPath(esternoPath, paint);
        // Drop the fill settings.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // 0.5 stroke.
        paint.setStrokeWidth(0.5f);
        paint.setStrokeMiter(10);
        canvas.save();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
        canvas.drawPath(esternoPath, paint);
        canvas.restore();

        //// Text Value Drawing
        RectF valoreRect = CacheForFiori_fante.valoreRect;
        // Cached label box.
        valoreRect.set(valoreFrame.left, valoreFrame.top, valoreFrame.left + valoreFrame.width(), valoreFrame.top + valoreFrame.height());
        TextPaint valoreTextPaint = CacheForFiori_fante.valoreTextPaint;
        // Fresh text paint state.
        valoreTextPaint.reset();
        valoreTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        valoreTextPaint.setColor(Color.BLACK);
        // Typeface reapplied.
        valoreTextPaint.setTypeface(CardsFont.INSTANCE.getFont());
        valoreTextPaint.setTextSize(textSize);
        // "J", centred across the truncated width.
        StaticLayout valoreTextContent = CacheForFiori_fante.valoreStaticLayout.get((int) valoreRect.width(), Layout.Alignment.ALIGN_CENTER, "J", valoreTextPaint);
        canvas.save();
        // Clip to the label box.
        canvas.clipRect(valoreRect);
        // Half the spare height downward.
        canvas.translate(valoreRect.left, valoreRect.top + (valoreRect.height() - valoreTextContent.getHeight()) / 2);
        valoreTextContent.draw(canvas);
        // Clear the clip and translation.
        canvas.restore();

        //// Seme Drawing
        RectF sideSemeRect = CacheForFiori_fante.sideSemeRect;
        // Side pip box.
        sideSemeRect.set(sideSemeFrame.left, sideSemeFrame.top, sideSemeFrame.left + sideSemeFrame.width(), sideSemeFrame.top + sideSemeFrame.height());
        canvas.save();
        // Clip.
        canvas.clipRect(sideSemeRect);
        // Origin at the box corner.
        canvas.translate(sideSemeRect.left, sideSemeRect.top);
        RectF sideSemeTargetRect = CacheForFiori_fante.sideSemeTargetRect;
        // Target at (0,0).
        sideSemeTargetRect.set(0, 0, sideSemeRect.width(), sideSemeRect.height());
        FrenchCards.drawFiori(canvas, sideSemeTargetRect, ResizingBehavior.Stretch);
        // This restore must come before the figure: otherwise the side pip's 40-unit clip and
        // translation would still apply and hide or shift the figure image.
        canvas.restore();

        //// Figura Drawing
        drawFanteDrawable(canvas);

        //// Rectangle Drawing
        RectF rectangleRect = CacheForFiori_fante.rectangleRect;
        // 5 by 5 marker at (3,3), painted over the figure when the flag is true.
        rectangleRect.set(3, 3, 8, 8);
        Path rectanglePath = CacheForFiori_fante.rectanglePath;
        // Clear the old marker contour.
        rectanglePath.reset();
        rectanglePath.addRoundRect(rectangleRect, 5.12f, 5.12f, Path.Direction.CW);
        // Reset to a plain fill.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(markerColor);
        // Painted last, above the figure.
        canvas.drawPath(rectanglePath, paint);
    }

    /**
     * Paints the card labelled Q in the same order as the card labelled J, with the fiori_donna
     * drawable as the figure.
     */
    public static void drawFiori_donna(Canvas canvas, Context context, RectF targetFrame, boolean calataDalGiocatoreNelTurnoCorrente) {
        //// General Declarations
        Paint paint = CacheForFiori_donna.paint;

        //// Colori
        int frameColor = Color.argb(255, 80, 96, 201);
        // Outline grey.
        int borderColor = Color.argb(255, 167, 167, 167);
        // White body.
        int esternoColor = Color.argb(255, 255, 255, 255);
        // Transparent marker colour.
        int clear = Color.argb(0, 255, 247, 0);

        //// Variabili
        PointF cardSize = new PointF(targetFrame.width(), targetFrame.height());
        // 40 square.
        PointF semeLateraleSize = new PointF(cardSize.x / 3.5F, cardSize.x / 3.5F);
        // Marker colour chosen by the flag.
        int markerColor = !calataDalGiocatoreNelTurnoCorrente ? clear : frameColor;
        // About 18.18.
        float verticalSpacing = cardSize.y / 11.0F;
        // 28.
        float textSize = cardSize.x / 5.0F;
        // 56.
        float textValueSide = textSize * 2.0F;
        PointF textValueSize = new PointF(textValueSide, textValueSide);
        // (24, 66.18).
        PointF sideSemeCenter = new PointF(semeLateraleSize.x / 10.0F + semeLateraleSize.x / 2.0F,
                textSize + verticalSpacing + semeLateraleSize.y / 2.0F);
        // 4 to 44, 46.18 to 86.18.
        RectF sideSemeFrame = new RectF(sideSemeCenter.x - semeLateraleSize.x / 2.0F, sideSemeCenter.y - semeLateraleSize.y / 2.0F,
                sideSemeCenter.x - semeLateraleSize.x / 2.0F + semeLateraleSize.x,
                sideSemeCenter.y - semeLateraleSize.y / 2.0F + semeLateraleSize.y);
        // (24, 28).
        PointF valoreCenter = new PointF(sideSemeCenter.x, sideSemeCenter.y - semeLateraleSize.y / 2.0F - verticalSpacing);
        // -4 to 52, 0 to 56.
        RectF valoreFrame = new RectF(valoreCenter.x - textValueSize.x / 2.0F, valoreCenter.y - textValueSize.y / 2.0F,
                valoreCenter.x - textValueSize.x / 2.0F + textValueSize.x,
                valoreCenter.y - textValueSize.y / 2.0F + textValueSize.y);
        // 8.57.
        float cornerRadius = cardSize.y / cardSize.x * 6.0F;

        //// Esterno Drawing
        RectF esternoRect = CacheForFiori_donna.esternoRect;
        // Body at targetFrame's own position.
        esternoRect.set(targetFrame.left, targetFrame.top, targetFrame.left + targetFrame.width(), targetFrame.top + targetFrame.height());
        Path esternoPath = CacheForFiori_donna.esternoPath;
        // Clear the old contour.
        esternoPath.reset();
        esternoPath.addRoundRect(esternoRect, cornerRadius, cornerRadius, Path.Direction.CW);
        // Default paint for the fill.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(esternoColor);
        // Fill first.
        canvas.drawPath(esternoPath, paint);
        // Drop the fill settings.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // 0.5 stroke.
        paint.setStrokeWidth(0.5f);
        paint.setStrokeMiter(10);
        canvas.save();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
        canvas.drawPath(esternoPath, paint);
        canvas.restore();

        //// Text Value Drawing
        RectF valoreRect = CacheForFiori_donna.valoreRect;
        // Cached label box.
        valoreRect.set(valoreFrame.left, valoreFrame.top, valoreFrame.left + valoreFrame.width(), valoreFrame.top + valoreFrame.height());
        TextPaint valoreTextPaint = CacheForFiori_donna.valoreTextPaint;
        // Fresh text paint state.
        valoreTextPaint.reset();
        valoreTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        valoreTextPaint.setColor(Color.BLACK);
        // Typeface reapplied.
        valoreTextPaint.setTypeface(CardsFont.INSTANCE.getFont());
        valoreTextPaint.setTextSize(textSize);
        // "Q", centred across the truncated width.
        StaticLayout valoreTextContent = CacheForFiori_donna.valoreStaticLayout.get((int) valoreRect.width(), Layout.Alignment.ALIGN_CENTER, "Q", valoreTextPaint);
        canvas.save();
        // Clip to the label box.
        canvas.clipRect(valoreRect);
        // Half the spare height downward.
        canvas.translate(valoreRect.left, valoreRect.top + (valoreRect.height() - valoreTextContent.getHeight()) / 2);
        valoreTextContent.draw(canvas);
        // Clear the clip and translation.
        canvas.restore();

        //// Seme Drawing
        RectF sideSemeRect = CacheForFiori_donna.sideSemeRect;
        // Side pip box.
        sideSemeRect.set(sideSemeFrame.left, sideSemeFrame.top, sideSemeFrame.left + sideSemeFrame.width(), sideSemeFrame.top + sideSemeFrame.height());
        canvas.save();
        // Clip.
        canvas.clipRect(sideSemeRect);
        // Origin at the box corner.
        canvas.translate(sideSemeRect.left, sideSemeRect.top);
        RectF sideSemeTargetRect = CacheForFiori_donna.sideSemeTargetRect;
        // Target at (0,0).
        sideSemeTargetRect.set(0, 0, sideSemeRect.width(), sideSemeRect.height());
        FrenchCards.drawFiori(canvas, sideSemeTargetRect, ResizingBehavior.Stretch);
        // Restore before the figure, so the side pip's clip does not cut the figure image.
        canvas.restore();

        //// Figura Drawing
        drawDonnaDrawable(canvas);

        //// Rectangle Drawing
        RectF rectangleRect = CacheForFiori_donna.rectangleRect;
        // 5 by 5 marker at (3,3), over the figure.
        rectangleRect.set(3, 3, 8, 8);
        Path rectanglePath = CacheForFiori_donna.rectanglePath;
        // Clear the old marker contour.
        rectanglePath.reset();
        rectanglePath.addRoundRect(rectangleRect, 5.12f, 5.12f, Path.Direction.CW);
        // Reset to a plain fill.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(markerColor);
        // Painted last.
        canvas.drawPath(rectanglePath, paint);
    }

    /**
     * Paints the card labelled K in the same order as the card labelled J, with the fiori_re
     * drawable as the figure.
     */
    public static void drawFiori_re(Canvas canvas, Context context, RectF targetFrame, boolean calataDalGiocatoreNelTurnoCorrente) {
        //// General Declarations
        Paint paint = CacheForFiori_re.paint;

        //// Colori
        int esternoColor = Color.argb(255, 255, 255, 255);
        // Transparent marker colour.
        int clear = Color.argb(0, 255, 247, 0);
        // Marker colour when the flag is true.
        int frameColor = Color.argb(255, 80, 96, 201);
        // Outline grey.
        int borderColor = Color.argb(255, 167, 167, 167);

        //// Variabili
        PointF cardSize = new PointF(targetFrame.width(), targetFrame.height());
        // 28.
        float textSize = cardSize.x / 5.0F;
        // 56.
        float textValueSide = textSize * 2.0F;
        PointF textValueSize = new PointF(textValueSide, textValueSide);
        // Marker colour chosen by the flag.
        int markerColor = calataDalGiocatoreNelTurnoCorrente ? frameColor : clear;
        // 40 square.
        PointF semeLateraleSize = new PointF(cardSize.x / 3.5F, cardSize.x / 3.5F);
        // 8.57.
        float cornerRadius = cardSize.y / cardSize.x * 6.0F;
        // About 18.18.
        float verticalSpacing = cardSize.y / 11.0F;
        // (24, 66.18).
        PointF sideSemeCenter = new PointF(semeLateraleSize.x / 10.0F + semeLateraleSize.x / 2.0F,
                textSize + verticalSpacing + semeLateraleSize.y / 2.0F);
        // 4 to 44, 46.18 to 86.18.
        RectF sideSemeFrame = new RectF(sideSemeCenter.x - semeLateraleSize.x / 2.0F, sideSemeCenter.y - semeLateraleSize.y / 2.0F,
                sideSemeCenter.x - semeLateraleSize.x / 2.0F + semeLateraleSize.x,
                sideSemeCenter.y - semeLateraleSize.y / 2.0F + semeLateraleSize.y);
        // (24, 28).
        PointF valoreCenter = new PointF(sideSemeCenter.x, sideSemeCenter.y - semeLateraleSize.y / 2.0F - verticalSpacing);
        // -4 to 52, 0 to 56.
        RectF valoreFrame = new RectF(valoreCenter.x - textValueSize.x / 2.0F, valoreCenter.y - textValueSize.y / 2.0F,
                valoreCenter.x - textValueSize.x / 2.0F + textValueSize.x,
                valoreCenter.y - textValueSize.y / 2.0F + textValueSize.y);

        //// Esterno Drawing
        RectF esternoRect = CacheForFiori_re.esternoRect;
        // Body at targetFrame's own position.
        esternoRect.set(targetFrame.left, targetFrame.top, targetFrame.left + targetFrame.width(), targetFrame.top + targetFrame.height());
        Path esternoPath = CacheForFiori_re.esternoPath;
        // Clear the old contour.
        esternoPath.reset();
        esternoPath.addRoundRect(esternoRect, cornerRadius, cornerRadius, Path.Direction.CW);
        // Default paint for the fill.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(esternoColor);
        // Fill first.
        canvas.drawPath(esternoPath, paint);
        // Drop the fill settings.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // 0.5 stroke.
        paint.setStrokeWidth(0.5f);
        paint.setStrokeMiter(10);
        canvas.save();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
        canvas.drawPath(esternoPath, paint);
        canvas.restore();

        //// Text Value Drawing
        RectF valoreRect = CacheForFiori_re.valoreRect;
        // Cached label box.
        valoreRect.set(valoreFrame.left, valoreFrame.top, valoreFrame.left + valoreFrame.width(), valoreFrame.top + valoreFrame.height());
        TextPaint valoreTextPaint = CacheForFiori_re.valoreTextPaint;
        // Fresh text paint state.
        valoreTextPaint.reset();
        valoreTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        valoreTextPaint.setColor(Color.BLACK);
        // Typeface reapplied.
        valoreTextPaint.setTypeface(CardsFont.INSTANCE.getFont());
        valoreTextPaint.setTextSize(textSize);
        // "K", centred across the truncated width.
        StaticLayout valoreTextContent = CacheForFiori_re.valoreStaticLayout.get((int) valoreRect.width(), Layout.Alignment.ALIGN_CENTER, "K", valoreTextPaint);
        canvas.save();
        // Clip to the label box.
        canvas.clipRect(valoreRect);
        // Half the spare height downward.
        canvas.translate(valoreRect.left, valoreRect.top + (valoreRect.height() - valoreTextContent.getHeight()) / 2);
        valoreTextContent.draw(canvas);
        // Clear the clip and translation.
        canvas.restore();

        //// Seme Drawing
        RectF sideSemeRect = CacheForFiori_re.sideSemeRect;
        // Side pip box.
        sideSemeRect.set(sideSemeFrame.left, sideSemeFrame.top, sideSemeFrame.left + sideSemeFrame.width(), sideSemeFrame.top + sideSemeFrame.height());
        canvas.save();
        // Clip.
        canvas.clipRect(sideSemeRect);
        // Origin at the box corner.
        canvas.translate(sideSemeRect.left, sideSemeRect.top);
        RectF sideSemeTargetRect = CacheForFiori_re.sideSemeTargetRect;
        // Target at (0,0).
        sideSemeTargetRect.set(0, 0, sideSemeRect.width(), sideSemeRect.height());
        FrenchCards.drawFiori(canvas, sideSemeTargetRect, ResizingBehavior.Stretch);
        // Restore before the figure image.
        canvas.restore();

        //// Figura Drawing
        drawReDrawable(canvas);

        //// Rectangle Drawing
        RectF rectangleRect = CacheForFiori_re.rectangleRect;
        // 5 by 5 marker at (3,3), over the figure.
        rectangleRect.set(3, 3, 8, 8);
        Path rectanglePath = CacheForFiori_re.rectanglePath;
        // Clear the old marker contour.
        rectanglePath.reset();
        rectanglePath.addRoundRect(rectangleRect, 5.12f, 5.12f, Path.Direction.CW);
        // Reset to a plain fill.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(markerColor);
        // Painted last.
        canvas.drawPath(rectanglePath, paint);
    }

    // The figure is drawn (width - 6) high and anchored to the bottom of the canvas
    public static void drawFanteDrawable(Canvas canvas) {
        // The drawable is fetched from the application's Resources on each call, with a null theme
        // passed to getDrawable.
        Drawable drawable = App.Companion.getResources().getDrawable(R.drawable.fiori_fante, null);
        // Sizes come from the canvas itself, not from any targetFrame, so the figure fills the
        // canvas width whatever frame the card was given.
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        // For a 140-wide canvas the figure is 134 high; a canvas narrower than 6 gives a negative
        // height.
        int drawHeight = width - 6;
        // A 200-high canvas gives top 66. A canvas shorter than drawHeight gives a negative top,
        // for example 140 by 120 gives -14, and the image then starts above the canvas edge.
        int top = height - drawHeight;
        // Leaves 8 on each side, so 140 gives bounds (8, 66) to (132, 200); the bottom always
        // equals the canvas height.
        drawable.setBounds(8, top, width - 8, drawHeight + top);
        // Draws into those bounds on the canvas as the caller left it; the card methods restore
        // the canvas before calling here.
        drawable.draw(canvas);
    }

    /**
     * Same sizing as drawFanteDrawable, with the fiori_donna image: a 140 by 200 canvas gives
     * bounds (8, 66) to (132, 200).
     */
    public static void drawDonnaDrawable(Canvas canvas) {
        // Fetched from the application's Resources on each call.
        Drawable drawable = App.Companion.getResources().getDrawable(R.drawable.fiori_donna, null);
        // Canvas width, not the card frame.
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        // Width minus 6.
        int drawHeight = width - 6;
        // Anchors the image to the canvas bottom; negative when the canvas is shorter than
        // drawHeight.
        int top = height - drawHeight;
        // 8 inset on the left and right.
        drawable.setBounds(8, top, width - 8, drawHeight + top);
        drawable.draw(canvas);
    }

    /**
     * Same sizing as drawFanteDrawable, with the fiori_re image.
     */
    public static void drawReDrawable(Canvas canvas) {
        // Fetched from the application's Resources on each call.
        Drawable drawable = App.Companion.getResources().getDrawable(R.drawable.fiori_re, null);
        // Canvas width, not the card frame.
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        // Width minus 6.
        int drawHeight = width - 6;
        // Bottom-anchored top edge.
        int top = height - drawHeight;
        // 8 inset on the left and right.
        drawable.setBounds(8, top, width - 8, drawHeight + top);
        drawable.draw(canvas);
    }

    /**
     * Reusable drawing objects for drawFiori_re, created once when this nested class is first
     * used. Each call overwrites or resets them before reading them, so nothing carries over from
     * one draw to the next.
     */
    private static class CacheForFiori_re {
        /**
         * One Paint for the fill, the outline and the marker, reset between passes.
         */
        private static Paint paint = new Paint();
        private static RectF esternoRect = new RectF();
        /**
         * Body contour, cleared with reset on each draw.
         */
        private static Path esternoPath = new Path();
        private static RectF valoreRect = new RectF();
        private static TextPaint valoreTextPaint = new TextPaint();
        /**
         * The label layout is requested from this holder on each draw with the width, alignment,
         * text and paint.
         */
        private static PaintCodeStaticLayout valoreStaticLayout = new PaintCodeStaticLayout();
        private static RectF sideSemeRect = new RectF();
        private static RectF sideSemeTargetRect = new RectF();
        private static RectF rectangleRect = new RectF();
        /**
         * Marker contour, cleared with reset on each draw.
         */
        private static Path rectanglePath = new Path();
    }

    /**
     * Reusable drawing objects for drawFiori_fante; same layout of fields as for the card labelled
     * K, since only the label text and the figure image differ.
     */
    private static class CacheForFiori_fante {
        /**
         * Shared between the three paint passes and reset before each.
         */
        private static Paint paint = new Paint();
        private static RectF esternoRect = new RectF();
        private static Path esternoPath = new Path();
        private static RectF valoreRect = new RectF();
        private static TextPaint valoreTextPaint = new TextPaint();
        /**
         * Layout holder for the "J" label.
         */
        private static PaintCodeStaticLayout valoreStaticLayout = new PaintCodeStaticLayout();
        private static RectF sideSemeRect = new RectF();
        private static RectF sideSemeTargetRect = new RectF();
        private static RectF rectangleRect = new RectF();
        private static Path rectanglePath = new Path();
    }

    /**
     * Reusable drawing objects for drawFiori_donna, matching the other figure cards field for
     * field.
     */
    private static class CacheForFiori_donna {
        /**
         * Shared between the three paint passes and reset before each.
         */
        private static Paint paint = new Paint();
        private static RectF esternoRect = new RectF();
        private static Path esternoPath = new Path();
        private static RectF valoreRect = new RectF();
        private static TextPaint valoreTextPaint = new TextPaint();
        /**
         * Layout holder for the "Q" label.
         */
        private static PaintCodeStaticLayout valoreStaticLayout = new PaintCodeStaticLayout();
        private static RectF sideSemeRect = new RectF();
        private static RectF sideSemeTargetRect = new RectF();
        private static RectF rectangleRect = new RectF();
        private static Path rectanglePath = new Path();
    }

    /**
     * Reusable drawing objects for drawFiori_A: the common body, label and side pip fields plus a
     * rectangle pair for the large pip.
     */
    private static class CacheForFiori_A {
        /**
         * Shared between the fill, the stroke and the marker passes.
         */
        private static Paint paint = new Paint();
        private static RectF esternoRect = new RectF();
        private static Path esternoPath = new Path();
        private static RectF valoreRect = new RectF();
        private static TextPaint valoreTextPaint = new TextPaint();
        /**
         * Layout holder for the "A" label.
         */
        private static PaintCodeStaticLayout valoreStaticLayout = new PaintCodeStaticLayout();
        private static RectF sideSemeRect = new RectF();
        private static RectF sideSemeTargetRect = new RectF();
        /**
         * Large pip box in card coordinates.
         */
        private static RectF semoneRect = new RectF();
        /**
         * The same box moved to the origin for drawing inside the translated canvas.
         */
        private static RectF semoneTargetRect = new RectF();
        private static RectF rectangleRect = new RectF();
        private static Path rectanglePath = new Path();
    }

    /**
     * Reusable drawing objects for drawFiori_9: one rectangle pair per pip, the side pip included,
     * plus the shared body, label and marker objects.
     */
    private static class CacheForFiori_9 {
        /**
         * Shared between the three paint passes.
         */
        private static Paint paint = new Paint();
        private static RectF esternoRect = new RectF();
        private static Path esternoPath = new Path();
        private static RectF valoreRect = new RectF();
        private static TextPaint valoreTextPaint = new TextPaint();
        /**
         * Layout holder for the "9" label.
         */
        private static PaintCodeStaticLayout valoreStaticLayout = new PaintCodeStaticLayout();
        private static RectF sideSemeRect = new RectF();
        private static RectF sideSemeTargetRect = new RectF();
        /**
         * Each pip has a card-space rectangle for the clip and translation, and a matching
         * TargetRect at the origin for drawFiori.
         */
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
        /**
         * Last of the nine grid pips: the right third-row one.
         */
        private static RectF bottomSeme7TargetRect = new RectF();
        private static RectF rectangleRect = new RectF();
        private static Path rectanglePath = new Path();
    }

    /**
     * Reusable drawing objects for drawFiori_8: one rectangle pair per pip plus the common fields.
     */
    private static class CacheForFiori_8 {
        /**
         * Shared between the three paint passes.
         */
        private static Paint paint = new Paint();
        private static RectF esternoRect = new RectF();
        private static Path esternoPath = new Path();
        private static RectF valoreRect = new RectF();
        private static TextPaint valoreTextPaint = new TextPaint();
        /**
         * Layout holder for the "8" label.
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
         * Holds the lower middle pip.
         */
        private static RectF bottomSeme6Rect = new RectF();
        private static RectF bottomSeme6TargetRect = new RectF();
        private static RectF rectangleRect = new RectF();
        private static Path rectanglePath = new Path();
    }

    /**
     * Reusable drawing objects for drawFiori_7.
     */
    private static class CacheForFiori_7 {
        /**
         * Shared between the three paint passes.
         */
        private static Paint paint = new Paint();
        private static RectF esternoRect = new RectF();
        private static Path esternoPath = new Path();
        private static RectF valoreRect = new RectF();
        private static TextPaint valoreTextPaint = new TextPaint();
        /**
         * Layout holder for the "7" label.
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
         * Holds the upper middle pip.
         */
        private static RectF bottomSeme5Rect = new RectF();
        private static RectF bottomSeme5TargetRect = new RectF();
        private static RectF rectangleRect = new RectF();
        private static Path rectanglePath = new Path();
    }

    /**
     * Reusable drawing objects for drawFiori_6.
     */
    private static class CacheForFiori_6 {
        /**
         * Shared between the three paint passes.
         */
        private static Paint paint = new Paint();
        private static RectF esternoRect = new RectF();
        private static Path esternoPath = new Path();
        private static RectF valoreRect = new RectF();
        private static TextPaint valoreTextPaint = new TextPaint();
        /**
         * Layout holder for the "6" label.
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
         * Holds the right middle pip.
         */
        private static RectF bottomSeme4Rect = new RectF();
        private static RectF bottomSeme4TargetRect = new RectF();
        private static RectF rectangleRect = new RectF();
        private static Path rectanglePath = new Path();
    }

    /**
     * Reusable drawing objects for drawFiori_5.
     */
    private static class CacheForFiori_5 {
        /**
         * Shared between the three paint passes.
         */
        private static Paint paint = new Paint();
        private static RectF esternoRect = new RectF();
        private static Path esternoPath = new Path();
        private static RectF valoreRect = new RectF();
        private static TextPaint valoreTextPaint = new TextPaint();
        /**
         * Layout holder for the "5" label.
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
         * Holds the centre pip.
         */
        private static RectF bottomSeme3Rect = new RectF();
        private static RectF bottomSeme3TargetRect = new RectF();
        private static RectF rectangleRect = new RectF();
        private static Path rectanglePath = new Path();
    }

    /**
     * Reusable drawing objects for drawFiori_4; the four grid pairs hold the corner pips under the
     * names listed at that method.
     */
    private static class CacheForFiori_4 {
        /**
         * Shared between the three paint passes.
         */
        private static Paint paint = new Paint();
        private static RectF esternoRect = new RectF();
        private static Path esternoPath = new Path();
        private static RectF valoreRect = new RectF();
        private static TextPaint valoreTextPaint = new TextPaint();
        /**
         * Layout holder for the "4" label.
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
        private static RectF rectangleRect = new RectF();
        private static Path rectanglePath = new Path();
    }

    /**
     * Reusable drawing objects for drawFiori_3.
     */
    private static class CacheForFiori_3 {
        /**
         * Shared between the three paint passes.
         */
        private static Paint paint = new Paint();
        private static RectF esternoRect = new RectF();
        private static Path esternoPath = new Path();
        private static RectF valoreRect = new RectF();
        private static TextPaint valoreTextPaint = new TextPaint();
        /**
         * Layout holder for the "3" label.
         */
        private static PaintCodeStaticLayout valoreStaticLayout = new PaintCodeStaticLayout();
        private static RectF sideSemeRect = new RectF();
        private static RectF sideSemeTargetRect = new RectF();
        private static RectF topSemeRect = new RectF();
        private static RectF topSemeTargetRect = new RectF();
        private static RectF bottomSemeRect = new RectF();
        private static RectF bottomSemeTargetRect = new RectF();
        /**
         * Holds the central pip.
         */
        private static RectF centralSemeRect = new RectF();
        private static RectF centralSemeTargetRect = new RectF();
        private static RectF rectangleRect = new RectF();
        private static Path rectanglePath = new Path();
    }

    /**
     * Reusable drawing objects for drawFiori_2, including one rectangle pair per assigned seme
     * flag; all four pairs receive the same frame whenever their flag is true.
     */
    private static class CacheForFiori_2 {
        /**
         * Shared between the fill, the stroke and the marker passes.
         */
        private static Paint paint = new Paint();
        private static RectF esternoRect = new RectF();
        private static Path esternoPath = new Path();
        private static RectF valoreRect = new RectF();
        private static TextPaint valoreTextPaint = new TextPaint();
        /**
         * Layout holder for the "2" label.
         */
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
         * Written and read only when assignedSemeFiori is true.
         */
        private static RectF assignedSemeFRect = new RectF();
        private static RectF assignedSemeFTargetRect = new RectF();
        /**
         * Written and read only when assignedSemePicche is true.
         */
        private static RectF assignedSemePRect = new RectF();
        private static RectF assignedSemePTargetRect = new RectF();
        /**
         * Written and read only when assignedSemeQuadri is true.
         */
        private static RectF assignedSemeQRect = new RectF();
        private static RectF assignedSemeQTargetRect = new RectF();
        /**
         * Written and read only when assignedSemeCuori is true.
         */
        private static RectF assignedSemeCRect = new RectF();
        private static RectF assignedSemeCTargetRect = new RectF();
    }

    /**
     * Reusable drawing objects for drawFiori_10: ten grid pip pairs plus the side pip, body, label
     * and marker objects.
     */
    private static class CacheForFiori_10 {
        /**
         * Shared between the three paint passes.
         */
        private static Paint paint = new Paint();
        private static RectF esternoRect = new RectF();
        private static Path esternoPath = new Path();
        private static RectF valoreRect = new RectF();
        private static TextPaint valoreTextPaint = new TextPaint();
        /**
         * Layout holder for the "10" label.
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
         * Holds the lower middle pip, the one this card adds to the layout of the card labelled 9.
         */
        private static RectF bottomSeme8Rect = new RectF();
        private static RectF bottomSeme8TargetRect = new RectF();
        private static RectF rectangleRect = new RectF();
        private static Path rectanglePath = new Path();
    }

}
