/*
 * Draws each card of one French suit onto an Android Canvas, sizing every element from a target
 * rectangle's width and height. Each card method fills and outlines a rounded body, writes the
 * rank in red, places a suit symbol under it, adds pips, one large symbol or a court image, and
 * ends with a small corner marker coloured by its boolean flag. Pips are drawn by clipping and
 * translating the canvas to each pip box, then passing drawQuadri a same-sized rect at the origin.
 * Scratch objects live in one static cache class per method, so concurrent calls on different
 * threads would overwrite each other's state.
 */
package com.telvezo.android.cards.gui.game.cardviews.paintcode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.telvezo.android.cards.App;
import com.telvezo.android.cards.R;

/**
 * Holds one static draw method per card of this suit plus three helpers that paint the court
 * images. No field or method depends on an instance, so callers invoke everything through the
 * class name and never construct it.
 */
public class FrenchCardsQuadri extends FrenchCards {

	/**
	 * Scratch objects owned by drawQuadri_re alone. Every field is static, so each call overwrites
	 * what the previous call left behind instead of allocating new objects; two threads drawing
	 * this card at the same moment would mutate the same Paint, Path and rectangles. Fields are
	 * grouped by the block that uses them: esterno for the card body, valore for the rank label,
	 * sideSeme for the symbol under it, rectangle for the corner marker.
	 */
	private static class CacheForQuadri_re {
		// Cached drawing objects
		private static Paint paint = new Paint();
		/**
		 * Receives targetFrame's bounds on each call and is then turned into esternoPath, the
		 * rounded card body.
		 */
		private static RectF esternoRect = new RectF();
		/**
		 * Cleared before every use: addRoundRect appends a contour, so without the reset each draw
		 * would add one more outline to the same path and the fill and stroke would cover every
		 * earlier card body too.
		 */
		private static Path esternoPath = new Path();
		private static RectF valoreRect = new RectF();
		/**
		 * Reset and reconfigured on each call with the antialias flag, red colour, cards typeface
		 * and a size of one fifth of the frame width before the label layout is requested.
		 */
		private static TextPaint valoreTextPaint = new TextPaint();
		/**
		 * Source of the StaticLayout for the rank letter; the drawing code asks it for a layout by
		 * width, alignment, text and paint on every call.
		 */
		private static PaintCodeStaticLayout valoreStaticLayout = new PaintCodeStaticLayout();
		/**
		 * Holds the suit symbol's box in canvas coordinates and serves both as the clip and as the
		 * translation offset.
		 */
		private static RectF sideSemeRect = new RectF();
		/**
		 * Same width and height as sideSemeRect but anchored at (0, 0), because the canvas has
		 * already been translated to the box's corner when drawQuadri receives it.
		 */
		private static RectF sideSemeTargetRect = new RectF();
		/**
		 * Always set to the fixed 5 by 5 square at (3, 3), independent of the frame size.
		 */
		private static RectF rectangleRect = new RectF();
		/**
		 * Reset before the marker's round rect is added, for the same reason as esternoPath:
		 * otherwise contours from earlier calls would pile up.
		 */
		private static Path rectanglePath = new Path();
	}

	/**
	 * Same object set as the king's cache, owned by drawQuadri_fante; the jack method shares no
	 * scratch object with any other card method.
	 */
	private static class CacheForQuadri_fante {
		// Cached drawing objects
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
	 * Scratch set owned by drawQuadri_donna, mirroring the king and jack caches field for field.
	 */
	private static class CacheForQuadri_donna {
		// Cached drawing objects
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
	 * Extends the basic set with top and bottom pip boxes and four assigned-suit pairs, one for
	 * each suit flag accepted by drawQuadri_2.
	 */
	private static class CacheForQuadri_2 {
		// Cached drawing objects
		private static Paint paint = new Paint();
		private static RectF esternoRect = new RectF();
		private static Path esternoPath = new Path();
		private static RectF valoreRect = new RectF();
		private static TextPaint valoreTextPaint = new TextPaint();
		private static PaintCodeStaticLayout valoreStaticLayout = new PaintCodeStaticLayout();
		private static RectF sideSemeRect = new RectF();
		private static RectF sideSemeTargetRect = new RectF();
		/**
		 * Box and origin-anchored copy for the pip on the top row of the central column.
		 */
		private static RectF topSemeRect = new RectF();
		private static RectF topSemeTargetRect = new RectF();
		/**
		 * Box and origin-anchored copy for the pip on the bottom row of the central column.
		 */
		private static RectF bottomSemeRect = new RectF();
		private static RectF bottomSemeTargetRect = new RectF();
		private static RectF rectangleRect = new RectF();
		private static Path rectanglePath = new Path();
		/**
		 * Each assignedSeme pair is written only when its flag is true, and all four pairs receive
		 * the same coordinates from assignedSemeFrame, so they describe one shared slot filled by
		 * different suit routines.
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
	 * Adds three pip box pairs for the central column: top, bottom, and the middle row through the
	 * centralSeme pair.
	 */
	private static class CacheForQuadri_3 {
		// Cached drawing objects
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
		/**
		 * Middle-row pip of the central column, midway between the top and bottom rows.
		 */
		private static RectF centralSemeRect = new RectF();
		private static RectF centralSemeTargetRect = new RectF();
		private static RectF rectangleRect = new RectF();
		private static Path rectanglePath = new Path();
	}

	/**
	 * In drawQuadri_4 the field names do not follow positions: topSeme holds the left-top pip,
	 * bottomSeme the right-top, centralSeme the left-bottom and bottomSeme2 the right-bottom. Keep
	 * that mapping in mind when moving a pip.
	 */
	private static class CacheForQuadri_4 {
		// Cached drawing objects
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
		/**
		 * Right-bottom pip box of the four, the last of its corner pips.
		 */
		private static RectF bottomSeme2Rect = new RectF();
		private static RectF bottomSeme2TargetRect = new RectF();
		private static RectF rectangleRect = new RectF();
		private static Path rectanglePath = new Path();
	}

	/**
	 * Same corner mapping as the four's cache, plus bottomSeme3 for the centre pip on the middle
	 * row of the central column.
	 */
	private static class CacheForQuadri_5 {
		// Cached drawing objects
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
		/**
		 * Centre pip of the five, on middleRowY in the central column.
		 */
		private static RectF bottomSeme3Rect = new RectF();
		private static RectF bottomSeme3TargetRect = new RectF();
		private static RectF rectangleRect = new RectF();
		private static Path rectanglePath = new Path();
	}

	/**
	 * Corner mapping as in the four's cache; bottomSeme3 holds the left-middle pip and bottomSeme4
	 * the right-middle pip.
	 */
	private static class CacheForQuadri_6 {
		// Cached drawing objects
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
		/**
		 * Right-middle pip box, on middleRowY in the right column.
		 */
		private static RectF bottomSeme4Rect = new RectF();
		private static RectF bottomSeme4TargetRect = new RectF();
		private static RectF rectangleRect = new RectF();
		private static Path rectanglePath = new Path();
	}

	/**
	 * Six side pips as in the six's cache, with bottomSeme5 for the single central-column pip on
	 * the upper-middle row.
	 */
	private static class CacheForQuadri_7 {
		// Cached drawing objects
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
		/**
		 * Central-column pip halfway between the top row and the middle row.
		 */
		private static RectF bottomSeme5Rect = new RectF();
		private static RectF bottomSeme5TargetRect = new RectF();
		private static RectF rectangleRect = new RectF();
		private static Path rectanglePath = new Path();
	}

	/**
	 * Six side pips plus two central-column pips: bottomSeme5 on the upper-middle row and
	 * bottomSeme6 on the lower-middle row.
	 */
	private static class CacheForQuadri_8 {
		// Cached drawing objects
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
		/**
		 * Central-column pip halfway between the middle row and the bottom row.
		 */
		private static RectF bottomSeme6Rect = new RectF();
		private static RectF bottomSeme6TargetRect = new RectF();
		private static RectF rectangleRect = new RectF();
		private static Path rectanglePath = new Path();
	}

	/**
	 * The eight outer pips use topSeme, bottomSeme, centralSeme and bottomSeme2, 3, 4, 6 and 7;
	 * bottomSeme5 holds the lone central pip.
	 */
	private static class CacheForQuadri_9 {
		// Cached drawing objects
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
		 * Right-column pip on the third of the four evenly spaced rows.
		 */
		private static RectF bottomSeme7Rect = new RectF();
		private static RectF bottomSeme7TargetRect = new RectF();
		private static RectF rectangleRect = new RectF();
		private static Path rectanglePath = new Path();
	}

	/**
	 * Like the nine's cache, with bottomSeme8 added for the lower central pip and a text group
	 * used by the method's final block.
	 */
	private static class CacheForQuadri_10 {
		// Cached drawing objects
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
		 * Lower central pip, placed halfway between the third row and the bottom row.
		 */
		private static RectF bottomSeme8Rect = new RectF();
		private static RectF bottomSeme8TargetRect = new RectF();
		private static RectF rectangleRect = new RectF();
		private static Path rectanglePath = new Path();
		private static RectF textRect = new RectF();
		private static Path textPath = new Path();
		private static TextPaint textTextPaint = new TextPaint();
		private static PaintCodeStaticLayout textStaticLayout = new PaintCodeStaticLayout();
	}

	/**
	 * Replaces the pip boxes with a single semone pair for the ace's large central symbol.
	 */
	private static class CacheForQuadri_A {
		// Cached drawing objects
		private static Paint paint = new Paint();
		private static RectF esternoRect = new RectF();
		private static Path esternoPath = new Path();
		private static RectF valoreRect = new RectF();
		private static TextPaint valoreTextPaint = new TextPaint();
		private static PaintCodeStaticLayout valoreStaticLayout = new PaintCodeStaticLayout();
		private static RectF sideSemeRect = new RectF();
		private static RectF sideSemeTargetRect = new RectF();
		/**
		 * Box for the large symbol, three and a half pip sizes on each side, and its
		 * origin-anchored copy below.
		 */
		private static RectF semoneRect = new RectF();
		private static RectF semoneTargetRect = new RectF();
		private static RectF rectangleRect = new RectF();
		private static Path rectanglePath = new Path();
	}

	/**
	 * Draws the king in a fixed order: white rounded body with grey outline, red "K" label, suit
	 * symbol under it, the king image from drawReDrawable, then the corner marker. Later steps
	 * paint over earlier ones where they overlap, so the image can cover the body while the marker
	 * stays on top. Worked numbers in this method assume a 70 by 100 frame.
	 */
	public static void drawQuadri_re(Canvas context, Context appContext, RectF targetFrame, boolean calataDalGiocatoreNelTurnoCorrente) {
		//// Color Declarations
		Paint paint = CacheForQuadri_re.paint;
		// Opaque colour for the corner marker when the boolean argument is true.
		int semiSelectedFrameColor = Color.argb(255, 80, 96, 201);
		// Grey used for the 0.5-wide card outline.
		int defaultFrameColor = Color.argb(255, 167, 167, 167);
		// Opaque white, the fill of the card body.
		int fillColor = Color.argb(255, 255, 255, 255);
		// Alpha is 0, so this colour is fully transparent: when the flag is false the marker is
		// still drawn but leaves no visible mark.
		int currentSelectorColor = Color.argb(0, 255, 247, 0);
		//// Variable Declarations
		final PointF resizedFrame2 = new PointF(targetFrame.width(), targetFrame.height());
		// Square box for the suit symbol under the label, sized by width only: 70 / 3.5 = 20,
		// giving 20 by 20.
		PointF semeCustomSize = new PointF(resizedFrame2.x / 3.5f, resizedFrame2.x / 3.5f);
		// Picks the marker colour once; only the rectangle block at the end reads it.
		final int frameColor = ((calataDalGiocatoreNelTurnoCorrente) ? semiSelectedFrameColor : currentSelectorColor);
		// Vertical gap of one eleventh of the frame height: 100 / 11 ≈ 9.09. It sits between the
		// label and the symbol.
		float topSemeCenterY = resizedFrame2.y / 11f;
		// Rank font size follows width, not height: 70 / 5 = 14.
		float valoreTopFontSize = resizedFrame2.x / 5f;
		// Label box is a square twice the font size, 28 by 28, leaving room to centre the glyph
		// both ways.
		PointF topSemeCustomSize = new PointF(valoreTopFontSize * 2f, valoreTopFontSize * 2f);
		//// Subframes
		PointF semeCenterPoint = new PointF(semeCustomSize.x / 10.0f + semeCustomSize.x / 2.0f, valoreTopFontSize + topSemeCenterY + semeCustomSize.y / 2.0f);
		// Box around semeCenterPoint, whose centre is x = 20 / 10 + 10 = 12 and y = 14 + 9.09 + 10
		// ≈ 33.09, so it spans (2, 23.09)-(22, 43.09). These coordinates start from the canvas
		// origin and ignore targetFrame.left and top.
		RectF semeFrame = new RectF(semeCenterPoint.x - semeCustomSize.x / 2.0f, semeCenterPoint.y - semeCustomSize.y / 2.0f, semeCenterPoint.x - semeCustomSize.x / 2.0f + semeCustomSize.x, semeCenterPoint.y - semeCustomSize.y / 2.0f + semeCustomSize.y);
		// The y here simplifies to valoreTopFontSize: 33.09 - 10 - 9.09 = 14, so the label's
		// centre sits one fifth of the width from the top whatever the frame's height.
		PointF topSemeCenterPoint = new PointF(semeCenterPoint.x, semeCenterPoint.y - semeCustomSize.y / 2.0f - topSemeCenterY);
		// Label box centred on (12, 14): (-2, 0)-(26, 28). For this size the left edge is negative
		// and simply reaches past the canvas's left side.
		RectF topSemeFrame = new RectF(topSemeCenterPoint.x - topSemeCustomSize.x / 2.0f, topSemeCenterPoint.y - topSemeCustomSize.y / 2.0f, topSemeCenterPoint.x - topSemeCustomSize.x / 2.0f + topSemeCustomSize.x, topSemeCenterPoint.y - topSemeCustomSize.y / 2.0f + topSemeCustomSize.y);
		// Scales with the aspect ratio: 100 / 70 * 6 ≈ 8.57, so a taller card gets rounder corners
		// and a square one gets a radius of 6.
		float cornerRadius = resizedFrame2.y / resizedFrame2.x * 6f;

		//// esterno
		{
			//// esterno Drawing
			RectF esternoRect = CacheForQuadri_re.esternoRect;
			// The only box in this method built from targetFrame's origin as well as its size; the
			// body covers the whole frame.
			esternoRect.set(targetFrame.left, targetFrame.top, targetFrame.left + targetFrame.width(), targetFrame.top + targetFrame.height());
			Path esternoPath = CacheForQuadri_re.esternoPath;
			esternoPath.reset();
			esternoPath.addRoundRect(esternoRect, cornerRadius, cornerRadius, Path.Direction.CW);
			// Clears whatever the shared Paint was left with, such as the marker colour from the
			// previous call, before configuring an antialiased fill.
			paint.reset();
			paint.setFlags(Paint.ANTI_ALIAS_FLAG);
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(fillColor);
			// Fill first, outline second, so the grey stroke is drawn over the white edge rather
			// than hidden beneath it.
			context.drawPath(esternoPath, paint);
			// A second reset turns the same Paint into the outline stroke; half of the 0.5 width
			// falls outside the path.
			paint.reset();
			paint.setFlags(Paint.ANTI_ALIAS_FLAG);
			paint.setStrokeWidth(0.5f);
			paint.setStrokeMiter(10f);
			// The save and restore bracket the stroke without altering clip or matrix, so the
			// canvas leaves this block in the state it entered.
			context.save();
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(defaultFrameColor);
			context.drawPath(esternoPath, paint);
			context.restore();
		}

		//// valore
		{
			RectF valoreRect = CacheForQuadri_re.valoreRect;
			// Copies topSemeFrame into the cached rect; the label is laid out inside this 28 by 28
			// box.
			valoreRect.set(topSemeFrame.left, topSemeFrame.top, topSemeFrame.left + topSemeFrame.width(), topSemeFrame.top + topSemeFrame.height());
			TextPaint valoreTextPaint = CacheForQuadri_re.valoreTextPaint;
			// Reset drops any state from the previous call before the flag, red colour, cards
			// typeface and 14-unit size are applied.
			valoreTextPaint.reset();
			valoreTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
			valoreTextPaint.setColor(Color.RED);
			valoreTextPaint.setTypeface(CardsFont.INSTANCE.getFont());
			valoreTextPaint.setTextSize(valoreTopFontSize);
			// The box width is truncated to int, 28.0 to 28, and ALIGN_CENTER centres "K"
			// horizontally within it.
			StaticLayout valoreStaticLayout = CacheForQuadri_re.valoreStaticLayout.get((int) valoreRect.width(), Layout.Alignment.ALIGN_CENTER, "K", valoreTextPaint);
			context.save();
			// Clips to the label box, so any part of the glyph outside the 28 by 28 square is not
			// painted.
			context.clipRect(valoreRect);
			// Moves to the box's left edge and centres the layout vertically: a layout 19 units
			// tall gets an offset of 0 + (28 - 19) / 2 = 4.5.
			context.translate(valoreRect.left, valoreRect.top + (valoreRect.height() - valoreStaticLayout.getHeight()) / 2.0f);
			valoreStaticLayout.draw(context);
			// Undoes clip and translation; without it every later block would draw in shifted,
			// clipped coordinates.
			context.restore();
		}

		//// Side Seme
		{
			RectF sideSemeRect = CacheForQuadri_re.sideSemeRect;
			// Copies semeFrame, (2, 23.09)-(22, 43.09) in the example.
			sideSemeRect.set(semeFrame.left, semeFrame.top, semeFrame.left + semeFrame.width(), semeFrame.top + semeFrame.height());
			context.save();
			// Clipping before translating keeps the clip in canvas coordinates, so nothing drawn
			// by drawQuadri lands outside the 20 by 20 box.
			context.clipRect(sideSemeRect);
			context.translate(sideSemeRect.left, sideSemeRect.top);
			RectF sideSemeTargetRect = CacheForQuadri_re.sideSemeTargetRect;
			// After the translation the box's corner is the origin, so the target rect is (0,
			// 0)-(20, 20).
			sideSemeTargetRect.set(0, 0, sideSemeRect.width(), sideSemeRect.height());
			// Stretch is passed together with a rect exactly the box's size.
			drawQuadri(context, sideSemeTargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		// Draws the king image over everything painted so far; its bounds come from the whole
		// canvas size, not from targetFrame.
		drawReDrawable(context);

		//// rectangle Drawing
		RectF rectangleRect = CacheForQuadri_re.rectangleRect;
		// Fixed position and size in canvas units: the marker is 5 by 5 at (3, 3) whatever
		// targetFrame is.
		rectangleRect.set(3.0f, 3.0f, 8.0f, 8.0f);
		Path rectanglePath = CacheForQuadri_re.rectanglePath;
		rectanglePath.reset();
		rectanglePath.addRoundRect(rectangleRect, 5.12f, 5.12f, Path.Direction.CW);
		paint.reset();
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);
		// frameColor from above: opaque when the flag is true, transparent otherwise.
		paint.setColor(frameColor);
		context.drawPath(rectanglePath, paint);
	}

	/**
	 * Draws the ace: body, red "A" label and small suit symbol as on the king, then one large
	 * symbol centred on the central pip column, then the corner marker. Worked numbers assume a 70
	 * by 100 frame.
	 */
	public static void drawQuadri_A(Canvas context, Context appContext, RectF targetFrame, boolean calataDalGiocatoreNelTurnoCorrente) {
		//// Color Declarations
		Paint paint = CacheForQuadri_A.paint;
		int semiSelectedFrameColor = Color.argb(255, 80, 96, 201);
		int defaultFrameColor = Color.argb(255, 167, 167, 167);
		int fillColor = Color.argb(255, 255, 255, 255);
		int currentSelectorColor = Color.argb(0, 255, 247, 0);
		//// Variable Declarations
		final PointF resizedFrame2 = new PointF(targetFrame.width(), targetFrame.height());
		// Gap between the side symbol column and the pip columns, one fiftieth of the width: 70 /
		// 50 = 1.4.
		float dynamicChars3Threshold = resizedFrame2.x / 50f;
		// Same corner rule as every card: 100 / 70 * 6 ≈ 8.57.
		float cornerRadius = resizedFrame2.y / resizedFrame2.x * 6f;
		final int frameColor = ((calataDalGiocatoreNelTurnoCorrente) ? semiSelectedFrameColor : currentSelectorColor);
		float valoreTopFontSize = resizedFrame2.x / 5f;
		PointF topSemeCustomSize = new PointF(valoreTopFontSize * 2f, valoreTopFontSize * 2f);
		PointF semeCustomSize = new PointF(resizedFrame2.x / 3.5f, resizedFrame2.x / 3.5f);
		// Base pip size of width / 5.3, about 13.21; the ace scales it by 3.5 for its single
		// symbol.
		PointF semmoneCustomSize = new PointF(resizedFrame2.x / 5.3f, resizedFrame2.x / 5.3f);
		// Centre of the top pip row: 13.21 / 2 + 13.21 / 1.3 ≈ 6.60 + 10.16 = 16.76.
		float topRowY = semmoneCustomSize.y / 2f + semmoneCustomSize.y / 1.3f;
		// Midpoint between topRowY and the bottom row at height minus one pip: 16.76 + (100 -
		// 13.21 - 16.76) / 2 ≈ 51.78.
		float semoneCenterY = topRowY + (resizedFrame2.y - semmoneCustomSize.y / 2f - semmoneCustomSize.y / 2f - topRowY) / 2f;
		float topSemeCenterY = resizedFrame2.y / 11f;
		//// Subframes
		PointF semeCenterPoint = new PointF(semeCustomSize.x / 10.0f + semeCustomSize.x / 2.0f, valoreTopFontSize + topSemeCenterY + semeCustomSize.y / 2.0f);
		PointF topSemeCenterPoint = new PointF(semeCenterPoint.x, semeCenterPoint.y - semeCustomSize.y / 2.0f - topSemeCenterY);
		RectF topSemeFrame = new RectF(topSemeCenterPoint.x - topSemeCustomSize.x / 2.0f, topSemeCenterPoint.y - topSemeCustomSize.y / 2.0f, topSemeCenterPoint.x - topSemeCustomSize.x / 2.0f + topSemeCustomSize.x, topSemeCenterPoint.y - topSemeCustomSize.y / 2.0f + topSemeCustomSize.y);
		RectF semeFrame = new RectF(semeCenterPoint.x - semeCustomSize.x / 2.0f, semeCenterPoint.y - semeCustomSize.y / 2.0f, semeCenterPoint.x - semeCustomSize.x / 2.0f + semeCustomSize.x, semeCenterPoint.y - semeCustomSize.y / 2.0f + semeCustomSize.y);
		// Pip columns start to the right of the side symbol box plus the gap: 12 + 10 + 1.4 =
		// 23.4.
		float columnsStartX = semeCenterPoint.x + semeCustomSize.x / 2.0f + dynamicChars3Threshold;
		// The remaining width less a 4-unit right margin, split into three columns: (70 - 23.4 -
		// 4) / 3 = 14.2.
		float columnWidth = (resizedFrame2.x - columnsStartX - 4.0f) / 3.0f;
		// Centre of the middle column: 23.4 + 14.2 + 7.1 = 44.7.
		float centralColumnX = columnsStartX + columnWidth + columnWidth / 2.0f;
		// The box is 3.5 pips wide and tall, 46.23, centred horizontally on 44.7, so x runs 21.59
		// to 67.82. Its top is one pip height above semoneCenterY, 51.78 - 13.21 = 38.57, so it
		// extends down to 84.80.
		RectF semoneFrame = new RectF(centralColumnX - semmoneCustomSize.x * 3.5f / 2.0f, semoneCenterY - semmoneCustomSize.y * 2.0f / 2.0f, centralColumnX - semmoneCustomSize.x * 3.5f / 2.0f + semmoneCustomSize.x * 3.5f, semoneCenterY - semmoneCustomSize.y * 2.0f / 2.0f + semmoneCustomSize.y * 3.5f);

		//// esterno
		{
			//// esterno Drawing
			RectF esternoRect = CacheForQuadri_A.esternoRect;
			// The body again follows targetFrame's origin; the label, symbol and semone boxes are
			// measured from the canvas origin.
			esternoRect.set(targetFrame.left, targetFrame.top, targetFrame.left + targetFrame.width(), targetFrame.top + targetFrame.height());
			Path esternoPath = CacheForQuadri_A.esternoPath;
			esternoPath.reset();
			esternoPath.addRoundRect(esternoRect, cornerRadius, cornerRadius, Path.Direction.CW);
			paint.reset();
			paint.setFlags(Paint.ANTI_ALIAS_FLAG);
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(fillColor);
			context.drawPath(esternoPath, paint);
			paint.reset();
			paint.setFlags(Paint.ANTI_ALIAS_FLAG);
			paint.setStrokeWidth(0.5f);
			paint.setStrokeMiter(10f);
			context.save();
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(defaultFrameColor);
			context.drawPath(esternoPath, paint);
			context.restore();
		}

		//// valore
		{
			RectF valoreRect = CacheForQuadri_A.valoreRect;
			// Same (-2, 0)-(26, 28) label box as the king's for this frame size.
			valoreRect.set(topSemeFrame.left, topSemeFrame.top, topSemeFrame.left + topSemeFrame.width(), topSemeFrame.top + topSemeFrame.height());
			TextPaint valoreTextPaint = CacheForQuadri_A.valoreTextPaint;
			valoreTextPaint.reset();
			valoreTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
			valoreTextPaint.setColor(Color.RED);
			valoreTextPaint.setTypeface(CardsFont.INSTANCE.getFont());
			valoreTextPaint.setTextSize(valoreTopFontSize);
			// Only the text differs from the king's label block; size, colour, typeface and
			// centring are identical.
			StaticLayout valoreStaticLayout = CacheForQuadri_A.valoreStaticLayout.get((int) valoreRect.width(), Layout.Alignment.ALIGN_CENTER, "A", valoreTextPaint);
			context.save();
			context.clipRect(valoreRect);
			context.translate(valoreRect.left, valoreRect.top + (valoreRect.height() - valoreStaticLayout.getHeight()) / 2.0f);
			valoreStaticLayout.draw(context);
			context.restore();
		}

		//// side Seme
		{
			RectF sideSemeRect = CacheForQuadri_A.sideSemeRect;
			// Small suit symbol box (2, 23.09)-(22, 43.09), placed under the label.
			sideSemeRect.set(semeFrame.left, semeFrame.top, semeFrame.left + semeFrame.width(), semeFrame.top + semeFrame.height());
			context.save();
			context.clipRect(sideSemeRect);
			context.translate(sideSemeRect.left, sideSemeRect.top);
			RectF sideSemeTargetRect = CacheForQuadri_A.sideSemeTargetRect;
			sideSemeTargetRect.set(0, 0, sideSemeRect.width(), sideSemeRect.height());
			drawQuadri(context, sideSemeTargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// semone Drawing
		RectF semoneRect = CacheForQuadri_A.semoneRect;
		// Copies semoneFrame into the cached rect so the clip and the translation read one object.
		semoneRect.set(semoneFrame.left, semoneFrame.top, semoneFrame.left + semoneFrame.width(), semoneFrame.top + semoneFrame.height());
		context.save();
		context.clipRect(semoneRect);
		// After the translation the large symbol's corner is the origin.
		context.translate(semoneRect.left, semoneRect.top);
		RectF semoneTargetRect = CacheForQuadri_A.semoneTargetRect;
		semoneTargetRect.set(0, 0, semoneRect.width(), semoneRect.height());
		// Same routine as for the small symbols, handed the 46.23-square target, so the symbol
		// grows with card width.
		drawQuadri(context, semoneTargetRect, ResizingBehavior.Stretch);
		context.restore();

		//// rectangle Drawing
		RectF rectangleRect = CacheForQuadri_A.rectangleRect;
		// Marker square at a fixed canvas position, as on every card.
		rectangleRect.set(3.0f, 3.0f, 8.0f, 8.0f);
		Path rectanglePath = CacheForQuadri_A.rectanglePath;
		rectanglePath.reset();
		rectanglePath.addRoundRect(rectangleRect, 5.12f, 5.12f, Path.Direction.CW);
		paint.reset();
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);
		// Transparent when the flag is false, so the marker shows only when the flag is true.
		paint.setColor(frameColor);
		context.drawPath(rectanglePath, paint);
	}

	/**
	 * Draws the two: body, "2" label and side symbol, two pips in the central column, the marker,
	 * then a small suit icon for each true flag. All icons share one box, so when several flags
	 * are true the later ones paint over the earlier in the order Fiori, Picche, Quadri, Cuori.
	 * Worked numbers assume a 70 by 100 frame at the origin.
	 */
	public static void drawQuadri_2(Canvas context, Context appContext, RectF targetFrame, boolean calataDalGiocatoreNelTurnoCorrente, boolean assignedSemeFiori, boolean assignedSemePicche, boolean assignedSemeCuori, boolean assignedSemeQuadri) {
		//// Color Declarations
		Paint paint = CacheForQuadri_2.paint;
		int semiSelectedFrameColor = Color.argb(255, 80, 96, 201);
		int defaultFrameColor = Color.argb(255, 167, 167, 167);
		int fillColor = Color.argb(255, 255, 255, 255);
		int currentSelectorColor = Color.argb(0, 255, 247, 0);
		//// Variable Declarations
		final PointF resizedFrame2 = new PointF(targetFrame.width(), targetFrame.height());
		// 70 / 50 = 1.4, the gap before the pip columns.
		float dynamicChars3Threshold = resizedFrame2.x / 50f;
		float cornerRadius = resizedFrame2.y / resizedFrame2.x * 6f;
		final int frameColor = ((calataDalGiocatoreNelTurnoCorrente) ? semiSelectedFrameColor : currentSelectorColor);
		// Frame scaled to 93% and centered inside the card
		RectF semoneCustomRect = new RectF(targetFrame.left + (resizedFrame2.x - resizedFrame2.x * 0.93f) / 2f, targetFrame.top + (resizedFrame2.y - resizedFrame2.y * 0.93f) / 2f, targetFrame.left + (resizedFrame2.x - resizedFrame2.x * 0.93f) / 2f + resizedFrame2.x * 0.93f, targetFrame.top + (resizedFrame2.y - resizedFrame2.y * 0.93f) / 2f + resizedFrame2.y * 0.93f);
		float valoreTopFontSize = resizedFrame2.x / 5f;
		PointF topSemeCustomSize = new PointF(valoreTopFontSize * 2f, valoreTopFontSize * 2f);
		PointF semeCustomSize = new PointF(resizedFrame2.x / 3.5f, resizedFrame2.x / 3.5f);
		// Assigned-icon size, the side symbol shrunk by 1.3: 20 / 1.3 ≈ 15.38.
		PointF smallSemeCustomSize = new PointF(semeCustomSize.x / 1.3f, semeCustomSize.y / 1.3f);
		PointF semmoneCustomSize = new PointF(resizedFrame2.x / 5.3f, resizedFrame2.x / 5.3f);
		// Top pip row centre, ≈ 16.76 for this frame.
		float topRowY = semmoneCustomSize.y / 2f + semmoneCustomSize.y / 1.3f;
		// Bottom row centre one pip height above the frame's bottom: 100 - 13.21 ≈ 86.79, so the
		// pip's lower edge lands 6.6 above it.
		float bottomRowY = resizedFrame2.y - semmoneCustomSize.y / 2f - semmoneCustomSize.y / 2f;
		float topSemeCenterY = resizedFrame2.y / 11f;
		//// Subframes
		PointF semeCenterPoint = new PointF(semeCustomSize.x / 10.0f + semeCustomSize.x / 2.0f, valoreTopFontSize + topSemeCenterY + semeCustomSize.y / 2.0f);
		// Label centre; its y equals the font size, 14.
		PointF topSemeCenterPoint = new PointF(semeCenterPoint.x, semeCenterPoint.y - semeCustomSize.y / 2.0f - topSemeCenterY);
		RectF topSemeFrame = new RectF(topSemeCenterPoint.x - topSemeCustomSize.x / 2.0f, topSemeCenterPoint.y - topSemeCustomSize.y / 2.0f, topSemeCenterPoint.x - topSemeCustomSize.x / 2.0f + topSemeCustomSize.x, topSemeCenterPoint.y - topSemeCustomSize.y / 2.0f + topSemeCustomSize.y);
		// Only this box's left edge and width are read afterwards, to centre the assigned icon
		// under the side symbol.
		RectF sideSemeFrame = new RectF(semeCenterPoint.x - semeCustomSize.x / 2.0f, semeCenterPoint.x - semeCustomSize.y / 3.0f, semeCenterPoint.x - semeCustomSize.x / 2.0f + semeCustomSize.x, semeCenterPoint.x - semeCustomSize.y / 3.0f + semeCustomSize.y);
		// Icon box centred on the side symbol's column and tied to the bottom of the scaled frame:
		// left = 2 + 10 - 7.69 = 4.31, top = 3.5 - 5 + 93 - 4 - 10 = 77.5, so it spans (4.31,
		// 77.5)-(19.69, 92.88). Its vertical position follows targetFrame.top through
		// semoneCustomRect; its horizontal one does not.
		RectF assignedSemeFrame = new RectF(sideSemeFrame.left + sideSemeFrame.width() / 2.0f - smallSemeCustomSize.x / 2.0f, semoneCustomRect.top + -5.0f + semoneCustomRect.height() - 4.0f - sideSemeFrame.width() / 2.0f, sideSemeFrame.left + sideSemeFrame.width() / 2.0f - smallSemeCustomSize.x / 2.0f + smallSemeCustomSize.x, semoneCustomRect.top + -5.0f + semoneCustomRect.height() - 4.0f - sideSemeFrame.width() / 2.0f + smallSemeCustomSize.y);
		// Small symbol box under the label, (2, 23.09)-(22, 43.09).
		RectF semeFrame = new RectF(semeCenterPoint.x - semeCustomSize.x / 2.0f, semeCenterPoint.y - semeCustomSize.y / 2.0f, semeCenterPoint.x - semeCustomSize.x / 2.0f + semeCustomSize.x, semeCenterPoint.y - semeCustomSize.y / 2.0f + semeCustomSize.y);
		float columnsStartX = semeCenterPoint.x + semeCustomSize.x / 2.0f + dynamicChars3Threshold;
		// (70 - 23.4 - 4) / 3 = 14.2 per column.
		float columnWidth = (resizedFrame2.x - columnsStartX - 4.0f) / 3.0f;
		// Middle column centre, 44.7; both pips of the two sit here.
		float centralColumnX = columnsStartX + columnWidth + columnWidth / 2.0f;
		// Pip box centred at (44.7, 86.79), 13.21 square.
		RectF centralBottomSemeFrame = new RectF(centralColumnX - semmoneCustomSize.x / 2.0f, bottomRowY - semmoneCustomSize.y / 2.0f, centralColumnX - semmoneCustomSize.x / 2.0f + semmoneCustomSize.x, bottomRowY - semmoneCustomSize.y / 2.0f + semmoneCustomSize.y);
		// Pip box centred at (44.7, 16.76), mirroring the bottom one.
		RectF centralTopSemeFrame = new RectF(centralColumnX - semmoneCustomSize.x / 2.0f, topRowY - semmoneCustomSize.y / 2.0f, centralColumnX - semmoneCustomSize.x / 2.0f + semmoneCustomSize.x, topRowY - semmoneCustomSize.y / 2.0f + semmoneCustomSize.y);

		//// esterno
		{
			//// esterno Drawing
			RectF esternoRect = CacheForQuadri_2.esternoRect;
			// Body rect built from targetFrame's full position and size.
			esternoRect.set(targetFrame.left, targetFrame.top, targetFrame.left + targetFrame.width(), targetFrame.top + targetFrame.height());
			Path esternoPath = CacheForQuadri_2.esternoPath;
			esternoPath.reset();
			esternoPath.addRoundRect(esternoRect, cornerRadius, cornerRadius, Path.Direction.CW);
			paint.reset();
			paint.setFlags(Paint.ANTI_ALIAS_FLAG);
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(fillColor);
			context.drawPath(esternoPath, paint);
			paint.reset();
			paint.setFlags(Paint.ANTI_ALIAS_FLAG);
			paint.setStrokeWidth(0.5f);
			paint.setStrokeMiter(10f);
			context.save();
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(defaultFrameColor);
			context.drawPath(esternoPath, paint);
			context.restore();
		}

		//// valore
		{
			RectF valoreRect = CacheForQuadri_2.valoreRect;
			// Label box (-2, 0)-(26, 28).
			valoreRect.set(topSemeFrame.left, topSemeFrame.top, topSemeFrame.left + topSemeFrame.width(), topSemeFrame.top + topSemeFrame.height());
			TextPaint valoreTextPaint = CacheForQuadri_2.valoreTextPaint;
			valoreTextPaint.reset();
			valoreTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
			valoreTextPaint.setColor(Color.RED);
			valoreTextPaint.setTypeface(CardsFont.INSTANCE.getFont());
			valoreTextPaint.setTextSize(valoreTopFontSize);
			// "2" centred in a 28-wide layout.
			StaticLayout valoreStaticLayout = CacheForQuadri_2.valoreStaticLayout.get((int) valoreRect.width(), Layout.Alignment.ALIGN_CENTER, "2", valoreTextPaint);
			context.save();
			context.clipRect(valoreRect);
			context.translate(valoreRect.left, valoreRect.top + (valoreRect.height() - valoreStaticLayout.getHeight()) / 2.0f);
			valoreStaticLayout.draw(context);
			context.restore();
		}

		//// side Seme
		{
			RectF sideSemeRect = CacheForQuadri_2.sideSemeRect;
			// The side symbol is drawn from semeFrame, not from sideSemeFrame.
			sideSemeRect.set(semeFrame.left, semeFrame.top, semeFrame.left + semeFrame.width(), semeFrame.top + semeFrame.height());
			context.save();
			context.clipRect(sideSemeRect);
			context.translate(sideSemeRect.left, sideSemeRect.top);
			RectF sideSemeTargetRect = CacheForQuadri_2.sideSemeTargetRect;
			sideSemeTargetRect.set(0, 0, sideSemeRect.width(), sideSemeRect.height());
			drawQuadri(context, sideSemeTargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// top Seme
		{
			RectF topSemeRect = CacheForQuadri_2.topSemeRect;
			// Upper pip of the central column.
			topSemeRect.set(centralTopSemeFrame.left, centralTopSemeFrame.top, centralTopSemeFrame.left + centralTopSemeFrame.width(), centralTopSemeFrame.top + centralTopSemeFrame.height());
			context.save();
			context.clipRect(topSemeRect);
			context.translate(topSemeRect.left, topSemeRect.top);
			RectF topSemeTargetRect = CacheForQuadri_2.topSemeTargetRect;
			topSemeTargetRect.set(0, 0, topSemeRect.width(), topSemeRect.height());
			drawQuadri(context, topSemeTargetRect, ResizingBehavior.Stretch);
			// Restoring here lets the next pip block clip and translate from the unmodified canvas
			// state.
			context.restore();
		}

		//// bottom Seme
		{
			RectF bottomSemeRect = CacheForQuadri_2.bottomSemeRect;
			// Lower pip of the central column.
			bottomSemeRect.set(centralBottomSemeFrame.left, centralBottomSemeFrame.top, centralBottomSemeFrame.left + centralBottomSemeFrame.width(), centralBottomSemeFrame.top + centralBottomSemeFrame.height());
			context.save();
			context.clipRect(bottomSemeRect);
			context.translate(bottomSemeRect.left, bottomSemeRect.top);
			RectF bottomSemeTargetRect = CacheForQuadri_2.bottomSemeTargetRect;
			bottomSemeTargetRect.set(0, 0, bottomSemeRect.width(), bottomSemeRect.height());
			drawQuadri(context, bottomSemeTargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// rectangle Drawing
		RectF rectangleRect = CacheForQuadri_2.rectangleRect;
		// The marker is drawn before the assigned icons, so the icons end up above it wherever the
		// two overlap.
		rectangleRect.set(3.0f, 3.0f, 8.0f, 8.0f);
		Path rectanglePath = CacheForQuadri_2.rectanglePath;
		rectanglePath.reset();
		rectanglePath.addRoundRect(rectangleRect, 5.12f, 5.12f, Path.Direction.CW);
		paint.reset();
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(frameColor);
		// A transparent frameColor leaves nothing visible when the flag is false.
		context.drawPath(rectanglePath, paint);

		//// assignedSemeF Drawing
		if (assignedSemeFiori) {
			// Reached only when assignedSemeFiori is true; the icon goes into the shared assigned
			// slot.
			RectF assignedSemeFRect = CacheForQuadri_2.assignedSemeFRect;
			assignedSemeFRect.set(assignedSemeFrame.left, assignedSemeFrame.top, assignedSemeFrame.left + assignedSemeFrame.width(), assignedSemeFrame.top + assignedSemeFrame.height());
			context.save();
			context.clipRect(assignedSemeFRect);
			context.translate(assignedSemeFRect.left, assignedSemeFRect.top);
			RectF assignedSemeFTargetRect = CacheForQuadri_2.assignedSemeFTargetRect;
			assignedSemeFTargetRect.set(0, 0, assignedSemeFRect.width(), assignedSemeFRect.height());
			// drawFiori is used here instead of drawQuadri, so this icon's suit follows the flag
			// rather than the card's own suit.
			drawFiori(context, assignedSemeFTargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// assignedSemeP Drawing
		if (assignedSemePicche) {
			// Picche icon drawn into the same slot; if the Fiori flag was also true, this one
			// covers it.
			RectF assignedSemePRect = CacheForQuadri_2.assignedSemePRect;
			assignedSemePRect.set(assignedSemeFrame.left, assignedSemeFrame.top, assignedSemeFrame.left + assignedSemeFrame.width(), assignedSemeFrame.top + assignedSemeFrame.height());
			context.save();
			context.clipRect(assignedSemePRect);
			context.translate(assignedSemePRect.left, assignedSemePRect.top);
			RectF assignedSemePTargetRect = CacheForQuadri_2.assignedSemePTargetRect;
			assignedSemePTargetRect.set(0, 0, assignedSemePRect.width(), assignedSemePRect.height());
			drawPicche(context, assignedSemePTargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// assignedSemeQ Drawing
		if (assignedSemeQuadri) {
			// Checked third although its flag is the last parameter; draw order, not argument
			// order, decides which icon ends on top.
			RectF assignedSemeQRect = CacheForQuadri_2.assignedSemeQRect;
			assignedSemeQRect.set(assignedSemeFrame.left, assignedSemeFrame.top, assignedSemeFrame.left + assignedSemeFrame.width(), assignedSemeFrame.top + assignedSemeFrame.height());
			context.save();
			context.clipRect(assignedSemeQRect);
			context.translate(assignedSemeQRect.left, assignedSemeQRect.top);
			RectF assignedSemeQTargetRect = CacheForQuadri_2.assignedSemeQTargetRect;
			assignedSemeQTargetRect.set(0, 0, assignedSemeQRect.width(), assignedSemeQRect.height());
			// Here drawQuadri doubles as the assigned icon, at 15.38 square instead of the 20-unit
			// side symbol.
			drawQuadri(context, assignedSemeQTargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// assignedSemeC Drawing
		if (assignedSemeCuori) {
			// Drawn last, so with several flags true the Cuori icon is the one left visible on
			// top.
			RectF assignedSemeCRect = CacheForQuadri_2.assignedSemeCRect;
			assignedSemeCRect.set(assignedSemeFrame.left, assignedSemeFrame.top, assignedSemeFrame.left + assignedSemeFrame.width(), assignedSemeFrame.top + assignedSemeFrame.height());
			context.save();
			context.clipRect(assignedSemeCRect);
			context.translate(assignedSemeCRect.left, assignedSemeCRect.top);
			RectF assignedSemeCTargetRect = CacheForQuadri_2.assignedSemeCTargetRect;
			assignedSemeCTargetRect.set(0, 0, assignedSemeCRect.width(), assignedSemeCRect.height());
			drawCuori(context, assignedSemeCTargetRect, ResizingBehavior.Stretch);
			context.restore();
		}
	}

	/**
	 * Draws the three: body, "3" label and side symbol, then three pips stacked in the central
	 * column on the top, middle and bottom rows, then the marker. Worked numbers assume a 70 by
	 * 100 frame.
	 */
	public static void drawQuadri_3(Canvas context, Context appContext, RectF targetFrame, boolean calataDalGiocatoreNelTurnoCorrente) {
		//// Color Declarations
		Paint paint = CacheForQuadri_3.paint;
		int semiSelectedFrameColor = Color.argb(255, 80, 96, 201);
		int defaultFrameColor = Color.argb(255, 167, 167, 167);
		int fillColor = Color.argb(255, 255, 255, 255);
		// Alpha 0: the marker is invisible unless the flag is true.
		int currentSelectorColor = Color.argb(0, 255, 247, 0);
		//// Variable Declarations
		final PointF resizedFrame2 = new PointF(targetFrame.width(), targetFrame.height());
		float cornerRadius = resizedFrame2.y / resizedFrame2.x * 6f;
		// 1.4 for this frame, the gap before the pip columns.
		float dynamicChars3Threshold = resizedFrame2.x / 50f;
		final int frameColor = ((calataDalGiocatoreNelTurnoCorrente) ? semiSelectedFrameColor : currentSelectorColor);
		float valoreTopFontSize = resizedFrame2.x / 5f;
		PointF topSemeCustomSize = new PointF(valoreTopFontSize * 2f, valoreTopFontSize * 2f);
		PointF semeCustomSize = new PointF(resizedFrame2.x / 3.5f, resizedFrame2.x / 3.5f);
		PointF semmoneCustomSize = new PointF(resizedFrame2.x / 5.3f, resizedFrame2.x / 5.3f);
		// 16.76: half a pip plus the pip size divided by 1.3, which keeps the top pip clear of the
		// frame's top edge.
		float topRowY = semmoneCustomSize.y / 2f + semmoneCustomSize.y / 1.3f;
		// 86.79: one pip height above the frame's bottom.
		float bottomRowY = resizedFrame2.y - semmoneCustomSize.y / 2f - semmoneCustomSize.y / 2f;
		// Midpoint of the top and bottom rows: (86.79 - 16.76) / 2 + 16.76 ≈ 51.78.
		float middleRowY = (bottomRowY - topRowY) / 2f + topRowY;
		float topSemeCenterY = resizedFrame2.y / 11f;
		//// Subframes
		PointF semeCenterPoint = new PointF(semeCustomSize.x / 10.0f + semeCustomSize.x / 2.0f, valoreTopFontSize + topSemeCenterY + semeCustomSize.y / 2.0f);
		PointF topSemeCenterPoint = new PointF(semeCenterPoint.x, semeCenterPoint.y - semeCustomSize.y / 2.0f - topSemeCenterY);
		RectF topSemeFrame = new RectF(topSemeCenterPoint.x - topSemeCustomSize.x / 2.0f, topSemeCenterPoint.y - topSemeCustomSize.y / 2.0f, topSemeCenterPoint.x - topSemeCustomSize.x / 2.0f + topSemeCustomSize.x, topSemeCenterPoint.y - topSemeCustomSize.y / 2.0f + topSemeCustomSize.y);
		RectF semeFrame = new RectF(semeCenterPoint.x - semeCustomSize.x / 2.0f, semeCenterPoint.y - semeCustomSize.y / 2.0f, semeCenterPoint.x - semeCustomSize.x / 2.0f + semeCustomSize.x, semeCenterPoint.y - semeCustomSize.y / 2.0f + semeCustomSize.y);
		// 23.4, the right edge of the side symbol box plus the gap.
		float columnsStartX = semeCenterPoint.x + semeCustomSize.x / 2.0f + dynamicChars3Threshold;
		float columnWidth = (resizedFrame2.x - columnsStartX - 4.0f) / 3.0f;
		// Middle column centre, 44.7; the three uses no other column.
		float centralColumnX = columnsStartX + columnWidth + columnWidth / 2.0f;
		RectF centralBottomSemeFrame = new RectF(centralColumnX - semmoneCustomSize.x / 2.0f, bottomRowY - semmoneCustomSize.y / 2.0f, centralColumnX - semmoneCustomSize.x / 2.0f + semmoneCustomSize.x, bottomRowY - semmoneCustomSize.y / 2.0f + semmoneCustomSize.y);
		RectF centralTopSemeFrame = new RectF(centralColumnX - semmoneCustomSize.x / 2.0f, topRowY - semmoneCustomSize.y / 2.0f, centralColumnX - semmoneCustomSize.x / 2.0f + semmoneCustomSize.x, topRowY - semmoneCustomSize.y / 2.0f + semmoneCustomSize.y);
		// Third pip centred at (44.7, 51.78); the three pip centres are evenly spaced about 35.01
		// apart.
		RectF centralMiddleSemeFrame = new RectF(centralColumnX - semmoneCustomSize.x / 2.0f, middleRowY - semmoneCustomSize.y / 2.0f, centralColumnX - semmoneCustomSize.x / 2.0f + semmoneCustomSize.x, middleRowY - semmoneCustomSize.y / 2.0f + semmoneCustomSize.y);

		//// esterno
		{
			//// esterno Drawing
			RectF esternoRect = CacheForQuadri_3.esternoRect;
			// Body rect follows targetFrame; pip boxes are measured from the canvas origin.
			esternoRect.set(targetFrame.left, targetFrame.top, targetFrame.left + targetFrame.width(), targetFrame.top + targetFrame.height());
			Path esternoPath = CacheForQuadri_3.esternoPath;
			esternoPath.reset();
			esternoPath.addRoundRect(esternoRect, cornerRadius, cornerRadius, Path.Direction.CW);
			paint.reset();
			paint.setFlags(Paint.ANTI_ALIAS_FLAG);
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(fillColor);
			context.drawPath(esternoPath, paint);
			paint.reset();
			paint.setFlags(Paint.ANTI_ALIAS_FLAG);
			paint.setStrokeWidth(0.5f);
			paint.setStrokeMiter(10f);
			context.save();
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(defaultFrameColor);
			context.drawPath(esternoPath, paint);
			context.restore();
		}

		//// valore
		{
			RectF valoreRect = CacheForQuadri_3.valoreRect;
			valoreRect.set(topSemeFrame.left, topSemeFrame.top, topSemeFrame.left + topSemeFrame.width(), topSemeFrame.top + topSemeFrame.height());
			TextPaint valoreTextPaint = CacheForQuadri_3.valoreTextPaint;
			valoreTextPaint.reset();
			valoreTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
			valoreTextPaint.setColor(Color.RED);
			valoreTextPaint.setTypeface(CardsFont.INSTANCE.getFont());
			valoreTextPaint.setTextSize(valoreTopFontSize);
			// "3" label, centred like every other rank.
			StaticLayout valoreStaticLayout = CacheForQuadri_3.valoreStaticLayout.get((int) valoreRect.width(), Layout.Alignment.ALIGN_CENTER, "3", valoreTextPaint);
			context.save();
			context.clipRect(valoreRect);
			context.translate(valoreRect.left, valoreRect.top + (valoreRect.height() - valoreStaticLayout.getHeight()) / 2.0f);
			valoreStaticLayout.draw(context);
			context.restore();
		}

		//// side Seme
		{
			RectF sideSemeRect = CacheForQuadri_3.sideSemeRect;
			// Side symbol, the same box as on the other cards.
			sideSemeRect.set(semeFrame.left, semeFrame.top, semeFrame.left + semeFrame.width(), semeFrame.top + semeFrame.height());
			context.save();
			context.clipRect(sideSemeRect);
			context.translate(sideSemeRect.left, sideSemeRect.top);
			RectF sideSemeTargetRect = CacheForQuadri_3.sideSemeTargetRect;
			sideSemeTargetRect.set(0, 0, sideSemeRect.width(), sideSemeRect.height());
			drawQuadri(context, sideSemeTargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// top Seme
		{
			RectF topSemeRect = CacheForQuadri_3.topSemeRect;
			// Top pip at (44.7, 16.76).
			topSemeRect.set(centralTopSemeFrame.left, centralTopSemeFrame.top, centralTopSemeFrame.left + centralTopSemeFrame.width(), centralTopSemeFrame.top + centralTopSemeFrame.height());
			context.save();
			context.clipRect(topSemeRect);
			context.translate(topSemeRect.left, topSemeRect.top);
			RectF topSemeTargetRect = CacheForQuadri_3.topSemeTargetRect;
			topSemeTargetRect.set(0, 0, topSemeRect.width(), topSemeRect.height());
			drawQuadri(context, topSemeTargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// bottom Seme
		{
			RectF bottomSemeRect = CacheForQuadri_3.bottomSemeRect;
			// Bottom pip at (44.7, 86.79).
			bottomSemeRect.set(centralBottomSemeFrame.left, centralBottomSemeFrame.top, centralBottomSemeFrame.left + centralBottomSemeFrame.width(), centralBottomSemeFrame.top + centralBottomSemeFrame.height());
			context.save();
			context.clipRect(bottomSemeRect);
			context.translate(bottomSemeRect.left, bottomSemeRect.top);
			RectF bottomSemeTargetRect = CacheForQuadri_3.bottomSemeTargetRect;
			bottomSemeTargetRect.set(0, 0, bottomSemeRect.width(), bottomSemeRect.height());
			drawQuadri(context, bottomSemeTargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// Central Seme
		{
			RectF centralSemeRect = CacheForQuadri_3.centralSemeRect;
			// Middle pip at (44.7, 51.78), drawn after the top and bottom ones.
			centralSemeRect.set(centralMiddleSemeFrame.left, centralMiddleSemeFrame.top, centralMiddleSemeFrame.left + centralMiddleSemeFrame.width(), centralMiddleSemeFrame.top + centralMiddleSemeFrame.height());
			context.save();
			context.clipRect(centralSemeRect);
			context.translate(centralSemeRect.left, centralSemeRect.top);
			RectF centralSemeTargetRect = CacheForQuadri_3.centralSemeTargetRect;
			centralSemeTargetRect.set(0, 0, centralSemeRect.width(), centralSemeRect.height());
			drawQuadri(context, centralSemeTargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// rectangle Drawing
		RectF rectangleRect = CacheForQuadri_3.rectangleRect;
		// Fixed 5 by 5 marker at (3, 3), drawn last.
		rectangleRect.set(3.0f, 3.0f, 8.0f, 8.0f);
		Path rectanglePath = CacheForQuadri_3.rectanglePath;
		rectanglePath.reset();
		rectanglePath.addRoundRect(rectangleRect, 5.12f, 5.12f, Path.Direction.CW);
		paint.reset();
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(frameColor);
		context.drawPath(rectanglePath, paint);
	}

	/**
	 * Draws the four: body, "4" label and side symbol, one pip at each corner of the left and
	 * right columns on the top and bottom rows, then the marker. The central column stays empty.
	 * Worked numbers assume a 70 by 100 frame.
	 */
	public static void drawQuadri_4(Canvas context, Context appContext, RectF targetFrame, boolean calataDalGiocatoreNelTurnoCorrente) {
		//// Color Declarations
		Paint paint = CacheForQuadri_4.paint;
		int semiSelectedFrameColor = Color.argb(255, 80, 96, 201);
		int defaultFrameColor = Color.argb(255, 167, 167, 167);
		int fillColor = Color.argb(255, 255, 255, 255);
		int currentSelectorColor = Color.argb(0, 255, 247, 0);
		//// Variable Declarations
		final PointF resizedFrame2 = new PointF(targetFrame.width(), targetFrame.height());
		float cornerRadius = resizedFrame2.y / resizedFrame2.x * 6f;
		// 1.4 units for this frame.
		float dynamicChars3Threshold = resizedFrame2.x / 50f;
		final int frameColor = ((calataDalGiocatoreNelTurnoCorrente) ? semiSelectedFrameColor : currentSelectorColor);
		float valoreTopFontSize = resizedFrame2.x / 5f;
		PointF topSemeCustomSize = new PointF(valoreTopFontSize * 2f, valoreTopFontSize * 2f);
		PointF semeCustomSize = new PointF(resizedFrame2.x / 3.5f, resizedFrame2.x / 3.5f);
		PointF semmoneCustomSize = new PointF(resizedFrame2.x / 5.3f, resizedFrame2.x / 5.3f);
		// 16.76 for the top pip row.
		float topRowY = semmoneCustomSize.y / 2f + semmoneCustomSize.y / 1.3f;
		// 86.79 for the bottom pip row.
		float bottomRowY = resizedFrame2.y - semmoneCustomSize.y / 2f - semmoneCustomSize.y / 2f;
		float topSemeCenterY = resizedFrame2.y / 11f;
		//// Subframes
		PointF semeCenterPoint = new PointF(semeCustomSize.x / 10.0f + semeCustomSize.x / 2.0f, valoreTopFontSize + topSemeCenterY + semeCustomSize.y / 2.0f);
		PointF topSemeCenterPoint = new PointF(semeCenterPoint.x, semeCenterPoint.y - semeCustomSize.y / 2.0f - topSemeCenterY);
		RectF topSemeFrame = new RectF(topSemeCenterPoint.x - topSemeCustomSize.x / 2.0f, topSemeCenterPoint.y - topSemeCustomSize.y / 2.0f, topSemeCenterPoint.x - topSemeCustomSize.x / 2.0f + topSemeCustomSize.x, topSemeCenterPoint.y - topSemeCustomSize.y / 2.0f + topSemeCustomSize.y);
		RectF semeFrame = new RectF(semeCenterPoint.x - semeCustomSize.x / 2.0f, semeCenterPoint.y - semeCustomSize.y / 2.0f, semeCenterPoint.x - semeCustomSize.x / 2.0f + semeCustomSize.x, semeCenterPoint.y - semeCustomSize.y / 2.0f + semeCustomSize.y);
		// 12 + 10 + 1.4 = 23.4.
		float columnsStartX = semeCenterPoint.x + semeCustomSize.x / 2.0f + dynamicChars3Threshold;
		// Three columns of 14.2 after the 4-unit right margin.
		float columnWidth = (resizedFrame2.x - columnsStartX - 4.0f) / 3.0f;
		// 7.1, the step from a column's left edge to its centre.
		float halfColumnWidth = columnWidth / 2.0f;
		// First column centre: 23.4 + 7.1 = 30.5.
		float leftColumnX = columnsStartX + halfColumnWidth;
		// Pip centred at (30.5, 86.79).
		RectF leftBottomSemeFrame = new RectF(leftColumnX - semmoneCustomSize.x / 2.0f, bottomRowY - semmoneCustomSize.y / 2.0f, leftColumnX - semmoneCustomSize.x / 2.0f + semmoneCustomSize.x, bottomRowY - semmoneCustomSize.y / 2.0f + semmoneCustomSize.y);
		// Pip centred at (30.5, 16.76).
		RectF leftTopSemeFrame = new RectF(leftColumnX - semmoneCustomSize.x / 2.0f, topRowY - semmoneCustomSize.y / 2.0f, leftColumnX - semmoneCustomSize.x / 2.0f + semmoneCustomSize.x, topRowY - semmoneCustomSize.y / 2.0f + semmoneCustomSize.y);
		// Third column centre: 23.4 + 28.4 + 7.1 = 58.9; its pip box ends at 58.9 + 6.6 = 65.5,
		// inside the frame width of 70.
		float rightColumnX = columnsStartX + columnWidth * 2.0f + halfColumnWidth;
		// Pip centred at (58.9, 86.79).
		RectF rightBottomSemeFrame = new RectF(rightColumnX - semmoneCustomSize.x / 2.0f, bottomRowY - semmoneCustomSize.y / 2.0f, rightColumnX - semmoneCustomSize.x / 2.0f + semmoneCustomSize.x, bottomRowY - semmoneCustomSize.y / 2.0f + semmoneCustomSize.y);
		// Pip centred at (58.9, 16.76).
		RectF rightTopSemeFrame = new RectF(rightColumnX - semmoneCustomSize.x / 2.0f, topRowY - semmoneCustomSize.y / 2.0f, rightColumnX - semmoneCustomSize.x / 2.0f + semmoneCustomSize.x, topRowY - semmoneCustomSize.y / 2.0f + semmoneCustomSize.y);

		//// esterno
		{
			//// esterno Drawing
			RectF esternoRect = CacheForQuadri_4.esternoRect;
			esternoRect.set(targetFrame.left, targetFrame.top, targetFrame.left + targetFrame.width(), targetFrame.top + targetFrame.height());
			Path esternoPath = CacheForQuadri_4.esternoPath;
			esternoPath.reset();
			esternoPath.addRoundRect(esternoRect, cornerRadius, cornerRadius, Path.Direction.CW);
			paint.reset();
			paint.setFlags(Paint.ANTI_ALIAS_FLAG);
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(fillColor);
			context.drawPath(esternoPath, paint);
			paint.reset();
			paint.setFlags(Paint.ANTI_ALIAS_FLAG);
			paint.setStrokeWidth(0.5f);
			paint.setStrokeMiter(10f);
			context.save();
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(defaultFrameColor);
			context.drawPath(esternoPath, paint);
			context.restore();
		}

		//// valore
		{
			RectF valoreRect = CacheForQuadri_4.valoreRect;
			// "4" label in (-2, 0)-(26, 28).
			valoreRect.set(topSemeFrame.left, topSemeFrame.top, topSemeFrame.left + topSemeFrame.width(), topSemeFrame.top + topSemeFrame.height());
			TextPaint valoreTextPaint = CacheForQuadri_4.valoreTextPaint;
			valoreTextPaint.reset();
			valoreTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
			valoreTextPaint.setColor(Color.RED);
			valoreTextPaint.setTypeface(CardsFont.INSTANCE.getFont());
			valoreTextPaint.setTextSize(valoreTopFontSize);
			StaticLayout valoreStaticLayout = CacheForQuadri_4.valoreStaticLayout.get((int) valoreRect.width(), Layout.Alignment.ALIGN_CENTER, "4", valoreTextPaint);
			context.save();
			context.clipRect(valoreRect);
			context.translate(valoreRect.left, valoreRect.top + (valoreRect.height() - valoreStaticLayout.getHeight()) / 2.0f);
			valoreStaticLayout.draw(context);
			context.restore();
		}

		//// side Seme
		{
			RectF sideSemeRect = CacheForQuadri_4.sideSemeRect;
			sideSemeRect.set(semeFrame.left, semeFrame.top, semeFrame.left + semeFrame.width(), semeFrame.top + semeFrame.height());
			context.save();
			context.clipRect(sideSemeRect);
			context.translate(sideSemeRect.left, sideSemeRect.top);
			RectF sideSemeTargetRect = CacheForQuadri_4.sideSemeTargetRect;
			sideSemeTargetRect.set(0, 0, sideSemeRect.width(), sideSemeRect.height());
			drawQuadri(context, sideSemeTargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// top Seme
		{
			RectF topSemeRect = CacheForQuadri_4.topSemeRect;
			// Despite the topSeme name, this is the left-top pip.
			topSemeRect.set(leftTopSemeFrame.left, leftTopSemeFrame.top, leftTopSemeFrame.left + leftTopSemeFrame.width(), leftTopSemeFrame.top + leftTopSemeFrame.height());
			context.save();
			context.clipRect(topSemeRect);
			context.translate(topSemeRect.left, topSemeRect.top);
			RectF topSemeTargetRect = CacheForQuadri_4.topSemeTargetRect;
			topSemeTargetRect.set(0, 0, topSemeRect.width(), topSemeRect.height());
			drawQuadri(context, topSemeTargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// bottom Seme
		{
			RectF bottomSemeRect = CacheForQuadri_4.bottomSemeRect;
			// The bottomSeme slot receives the right-top pip, (58.9, 16.76).
			bottomSemeRect.set(rightTopSemeFrame.left, rightTopSemeFrame.top, rightTopSemeFrame.left + rightTopSemeFrame.width(), rightTopSemeFrame.top + rightTopSemeFrame.height());
			context.save();
			context.clipRect(bottomSemeRect);
			context.translate(bottomSemeRect.left, bottomSemeRect.top);
			RectF bottomSemeTargetRect = CacheForQuadri_4.bottomSemeTargetRect;
			bottomSemeTargetRect.set(0, 0, bottomSemeRect.width(), bottomSemeRect.height());
			drawQuadri(context, bottomSemeTargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// Central Seme
		{
			RectF centralSemeRect = CacheForQuadri_4.centralSemeRect;
			// The centralSeme slot receives the left-bottom pip, (30.5, 86.79).
			centralSemeRect.set(leftBottomSemeFrame.left, leftBottomSemeFrame.top, leftBottomSemeFrame.left + leftBottomSemeFrame.width(), leftBottomSemeFrame.top + leftBottomSemeFrame.height());
			context.save();
			context.clipRect(centralSemeRect);
			context.translate(centralSemeRect.left, centralSemeRect.top);
			RectF centralSemeTargetRect = CacheForQuadri_4.centralSemeTargetRect;
			centralSemeTargetRect.set(0, 0, centralSemeRect.width(), centralSemeRect.height());
			drawQuadri(context, centralSemeTargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// bottom Seme 2
		{
			RectF bottomSemeRect2 = CacheForQuadri_4.bottomSeme2Rect;
			// Right-bottom pip, (58.9, 86.79), completing the four corners.
			bottomSemeRect2.set(rightBottomSemeFrame.left, rightBottomSemeFrame.top, rightBottomSemeFrame.left + rightBottomSemeFrame.width(), rightBottomSemeFrame.top + rightBottomSemeFrame.height());
			context.save();
			context.clipRect(bottomSemeRect2);
			context.translate(bottomSemeRect2.left, bottomSemeRect2.top);
			RectF bottomSeme2TargetRect = CacheForQuadri_4.bottomSeme2TargetRect;
			bottomSeme2TargetRect.set(0, 0, bottomSemeRect2.width(), bottomSemeRect2.height());
			drawQuadri(context, bottomSeme2TargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// rectangle Drawing
		RectF rectangleRect = CacheForQuadri_4.rectangleRect;
		// Marker drawn after all pips, so no pip covers it.
		rectangleRect.set(3.0f, 3.0f, 8.0f, 8.0f);
		Path rectanglePath = CacheForQuadri_4.rectanglePath;
		rectanglePath.reset();
		rectanglePath.addRoundRect(rectangleRect, 5.12f, 5.12f, Path.Direction.CW);
		paint.reset();
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(frameColor);
		context.drawPath(rectanglePath, paint);
	}

	/**
	 * Draws the five: the four corner pips of the four plus one pip centred on the middle row of
	 * the central column. Worked numbers assume a 70 by 100 frame.
	 */
	public static void drawQuadri_5(Canvas context, Context appContext, RectF targetFrame, boolean calataDalGiocatoreNelTurnoCorrente) {
		//// Color Declarations
		Paint paint = CacheForQuadri_5.paint;
		int semiSelectedFrameColor = Color.argb(255, 80, 96, 201);
		int defaultFrameColor = Color.argb(255, 167, 167, 167);
		int fillColor = Color.argb(255, 255, 255, 255);
		int currentSelectorColor = Color.argb(0, 255, 247, 0);
		//// Variable Declarations
		final PointF resizedFrame2 = new PointF(targetFrame.width(), targetFrame.height());
		float cornerRadius = resizedFrame2.y / resizedFrame2.x * 6f;
		float dynamicChars3Threshold = resizedFrame2.x / 50f;
		final int frameColor = ((calataDalGiocatoreNelTurnoCorrente) ? semiSelectedFrameColor : currentSelectorColor);
		float valoreTopFontSize = resizedFrame2.x / 5f;
		PointF topSemeCustomSize = new PointF(valoreTopFontSize * 2f, valoreTopFontSize * 2f);
		PointF semeCustomSize = new PointF(resizedFrame2.x / 3.5f, resizedFrame2.x / 3.5f);
		PointF semmoneCustomSize = new PointF(resizedFrame2.x / 5.3f, resizedFrame2.x / 5.3f);
		float topRowY = semmoneCustomSize.y / 2f + semmoneCustomSize.y / 1.3f;
		float bottomRowY = resizedFrame2.y - semmoneCustomSize.y / 2f - semmoneCustomSize.y / 2f;
		// 51.78, midway between rows 16.76 and 86.79.
		float middleRowY = (bottomRowY - topRowY) / 2f + topRowY;
		float topSemeCenterY = resizedFrame2.y / 11f;
		//// Subframes
		PointF semeCenterPoint = new PointF(semeCustomSize.x / 10.0f + semeCustomSize.x / 2.0f, valoreTopFontSize + topSemeCenterY + semeCustomSize.y / 2.0f);
		PointF topSemeCenterPoint = new PointF(semeCenterPoint.x, semeCenterPoint.y - semeCustomSize.y / 2.0f - topSemeCenterY);
		RectF topSemeFrame = new RectF(topSemeCenterPoint.x - topSemeCustomSize.x / 2.0f, topSemeCenterPoint.y - topSemeCustomSize.y / 2.0f, topSemeCenterPoint.x - topSemeCustomSize.x / 2.0f + topSemeCustomSize.x, topSemeCenterPoint.y - topSemeCustomSize.y / 2.0f + topSemeCustomSize.y);
		RectF semeFrame = new RectF(semeCenterPoint.x - semeCustomSize.x / 2.0f, semeCenterPoint.y - semeCustomSize.y / 2.0f, semeCenterPoint.x - semeCustomSize.x / 2.0f + semeCustomSize.x, semeCenterPoint.y - semeCustomSize.y / 2.0f + semeCustomSize.y);
		float columnsStartX = semeCenterPoint.x + semeCustomSize.x / 2.0f + dynamicChars3Threshold;
		float columnWidth = (resizedFrame2.x - columnsStartX - 4.0f) / 3.0f;
		// 7.1 for this frame.
		float halfColumnWidth = columnWidth / 2.0f;
		// 23.4 + 14.2 + 7.1 = 44.7.
		float centralColumnX = columnsStartX + columnWidth + halfColumnWidth;
		// Centre pip at (44.7, 51.78), equally distant vertically from the top and bottom corner
		// pips.
		RectF centralMiddleSemeFrame = new RectF(centralColumnX - semmoneCustomSize.x / 2.0f, middleRowY - semmoneCustomSize.y / 2.0f, centralColumnX - semmoneCustomSize.x / 2.0f + semmoneCustomSize.x, middleRowY - semmoneCustomSize.y / 2.0f + semmoneCustomSize.y);
		// 30.5, the left column centre.
		float leftColumnX = columnsStartX + halfColumnWidth;
		RectF leftBottomSemeFrame = new RectF(leftColumnX - semmoneCustomSize.x / 2.0f, bottomRowY - semmoneCustomSize.y / 2.0f, leftColumnX - semmoneCustomSize.x / 2.0f + semmoneCustomSize.x, bottomRowY - semmoneCustomSize.y / 2.0f + semmoneCustomSize.y);
		RectF leftTopSemeFrame = new RectF(leftColumnX - semmoneCustomSize.x / 2.0f, topRowY - semmoneCustomSize.y / 2.0f, leftColumnX - semmoneCustomSize.x / 2.0f + semmoneCustomSize.x, topRowY - semmoneCustomSize.y / 2.0f + semmoneCustomSize.y);
		// 58.9, the right column centre.
		float rightColumnX = columnsStartX + columnWidth * 2.0f + halfColumnWidth;
		RectF rightBottomSemeFrame = new RectF(rightColumnX - semmoneCustomSize.x / 2.0f, bottomRowY - semmoneCustomSize.y / 2.0f, rightColumnX - semmoneCustomSize.x / 2.0f + semmoneCustomSize.x, bottomRowY - semmoneCustomSize.y / 2.0f + semmoneCustomSize.y);
		RectF rightTopSemeFrame = new RectF(rightColumnX - semmoneCustomSize.x / 2.0f, topRowY - semmoneCustomSize.y / 2.0f, rightColumnX - semmoneCustomSize.x / 2.0f + semmoneCustomSize.x, topRowY - semmoneCustomSize.y / 2.0f + semmoneCustomSize.y);

		//// esterno
		{
			//// esterno Drawing
			RectF esternoRect = CacheForQuadri_5.esternoRect;
			esternoRect.set(targetFrame.left, targetFrame.top, targetFrame.left + targetFrame.width(), targetFrame.top + targetFrame.height());
			Path esternoPath = CacheForQuadri_5.esternoPath;
			esternoPath.reset();
			esternoPath.addRoundRect(esternoRect, cornerRadius, cornerRadius, Path.Direction.CW);
			paint.reset();
			paint.setFlags(Paint.ANTI_ALIAS_FLAG);
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(fillColor);
			context.drawPath(esternoPath, paint);
			paint.reset();
			paint.setFlags(Paint.ANTI_ALIAS_FLAG);
			paint.setStrokeWidth(0.5f);
			paint.setStrokeMiter(10f);
			context.save();
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(defaultFrameColor);
			context.drawPath(esternoPath, paint);
			context.restore();
		}

		//// valore
		{
			RectF valoreRect = CacheForQuadri_5.valoreRect;
			valoreRect.set(topSemeFrame.left, topSemeFrame.top, topSemeFrame.left + topSemeFrame.width(), topSemeFrame.top + topSemeFrame.height());
			TextPaint valoreTextPaint = CacheForQuadri_5.valoreTextPaint;
			valoreTextPaint.reset();
			valoreTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
			valoreTextPaint.setColor(Color.RED);
			valoreTextPaint.setTypeface(CardsFont.INSTANCE.getFont());
			valoreTextPaint.setTextSize(valoreTopFontSize);
			// "5" label.
			StaticLayout valoreStaticLayout = CacheForQuadri_5.valoreStaticLayout.get((int) valoreRect.width(), Layout.Alignment.ALIGN_CENTER, "5", valoreTextPaint);
			context.save();
			context.clipRect(valoreRect);
			context.translate(valoreRect.left, valoreRect.top + (valoreRect.height() - valoreStaticLayout.getHeight()) / 2.0f);
			valoreStaticLayout.draw(context);
			context.restore();
		}

		//// side Seme
		{
			RectF sideSemeRect = CacheForQuadri_5.sideSemeRect;
			sideSemeRect.set(semeFrame.left, semeFrame.top, semeFrame.left + semeFrame.width(), semeFrame.top + semeFrame.height());
			context.save();
			context.clipRect(sideSemeRect);
			context.translate(sideSemeRect.left, sideSemeRect.top);
			RectF sideSemeTargetRect = CacheForQuadri_5.sideSemeTargetRect;
			sideSemeTargetRect.set(0, 0, sideSemeRect.width(), sideSemeRect.height());
			drawQuadri(context, sideSemeTargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// top Seme
		{
			RectF topSemeRect = CacheForQuadri_5.topSemeRect;
			// Left-top pip, stored in the topSeme slot.
			topSemeRect.set(leftTopSemeFrame.left, leftTopSemeFrame.top, leftTopSemeFrame.left + leftTopSemeFrame.width(), leftTopSemeFrame.top + leftTopSemeFrame.height());
			context.save();
			context.clipRect(topSemeRect);
			context.translate(topSemeRect.left, topSemeRect.top);
			RectF topSemeTargetRect = CacheForQuadri_5.topSemeTargetRect;
			topSemeTargetRect.set(0, 0, topSemeRect.width(), topSemeRect.height());
			drawQuadri(context, topSemeTargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// bottom Seme
		{
			RectF bottomSemeRect = CacheForQuadri_5.bottomSemeRect;
			// Right-top pip in the bottomSeme slot.
			bottomSemeRect.set(rightTopSemeFrame.left, rightTopSemeFrame.top, rightTopSemeFrame.left + rightTopSemeFrame.width(), rightTopSemeFrame.top + rightTopSemeFrame.height());
			context.save();
			context.clipRect(bottomSemeRect);
			context.translate(bottomSemeRect.left, bottomSemeRect.top);
			RectF bottomSemeTargetRect = CacheForQuadri_5.bottomSemeTargetRect;
			bottomSemeTargetRect.set(0, 0, bottomSemeRect.width(), bottomSemeRect.height());
			drawQuadri(context, bottomSemeTargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// Central Seme
		{
			RectF centralSemeRect = CacheForQuadri_5.centralSemeRect;
			// Left-bottom pip in the centralSeme slot.
			centralSemeRect.set(leftBottomSemeFrame.left, leftBottomSemeFrame.top, leftBottomSemeFrame.left + leftBottomSemeFrame.width(), leftBottomSemeFrame.top + leftBottomSemeFrame.height());
			context.save();
			context.clipRect(centralSemeRect);
			context.translate(centralSemeRect.left, centralSemeRect.top);
			RectF centralSemeTargetRect = CacheForQuadri_5.centralSemeTargetRect;
			centralSemeTargetRect.set(0, 0, centralSemeRect.width(), centralSemeRect.height());
			drawQuadri(context, centralSemeTargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// bottom Seme 2
		{
			RectF bottomSemeRect2 = CacheForQuadri_5.bottomSeme2Rect;
			// Right-bottom pip.
			bottomSemeRect2.set(rightBottomSemeFrame.left, rightBottomSemeFrame.top, rightBottomSemeFrame.left + rightBottomSemeFrame.width(), rightBottomSemeFrame.top + rightBottomSemeFrame.height());
			context.save();
			context.clipRect(bottomSemeRect2);
			context.translate(bottomSemeRect2.left, bottomSemeRect2.top);
			RectF bottomSeme2TargetRect = CacheForQuadri_5.bottomSeme2TargetRect;
			bottomSeme2TargetRect.set(0, 0, bottomSemeRect2.width(), bottomSemeRect2.height());
			drawQuadri(context, bottomSeme2TargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// bottom Seme 3
		{
			RectF bottomSemeRect3 = CacheForQuadri_5.bottomSeme3Rect;
			// Centre pip, stored in the bottomSeme3 slot despite its name.
			bottomSemeRect3.set(centralMiddleSemeFrame.left, centralMiddleSemeFrame.top, centralMiddleSemeFrame.left + centralMiddleSemeFrame.width(), centralMiddleSemeFrame.top + centralMiddleSemeFrame.height());
			context.save();
			context.clipRect(bottomSemeRect3);
			context.translate(bottomSemeRect3.left, bottomSemeRect3.top);
			RectF bottomSeme3TargetRect = CacheForQuadri_5.bottomSeme3TargetRect;
			bottomSeme3TargetRect.set(0, 0, bottomSemeRect3.width(), bottomSemeRect3.height());
			drawQuadri(context, bottomSeme3TargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// rectangle Drawing
		RectF rectangleRect = CacheForQuadri_5.rectangleRect;
		rectangleRect.set(3.0f, 3.0f, 8.0f, 8.0f);
		Path rectanglePath = CacheForQuadri_5.rectanglePath;
		rectanglePath.reset();
		rectanglePath.addRoundRect(rectangleRect, 5.12f, 5.12f, Path.Direction.CW);
		paint.reset();
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);
		// frameColor: transparent unless the flag is true.
		paint.setColor(frameColor);
		context.drawPath(rectanglePath, paint);
	}

	/**
	 * Draws the six: three pips down each of the left and right columns on the top, middle and
	 * bottom rows, leaving the central column empty. Worked numbers assume a 70 by 100 frame.
	 */
	public static void drawQuadri_6(Canvas context, Context appContext, RectF targetFrame, boolean calataDalGiocatoreNelTurnoCorrente) {
		//// Color Declarations
		Paint paint = CacheForQuadri_6.paint;
		int semiSelectedFrameColor = Color.argb(255, 80, 96, 201);
		int defaultFrameColor = Color.argb(255, 167, 167, 167);
		int fillColor = Color.argb(255, 255, 255, 255);
		int currentSelectorColor = Color.argb(0, 255, 247, 0);
		//// Variable Declarations
		final PointF resizedFrame2 = new PointF(targetFrame.width(), targetFrame.height());
		float dynamicChars3Threshold = resizedFrame2.x / 50f;
		float cornerRadius = resizedFrame2.y / resizedFrame2.x * 6f;
		final int frameColor = ((calataDalGiocatoreNelTurnoCorrente) ? semiSelectedFrameColor : currentSelectorColor);
		float valoreTopFontSize = resizedFrame2.x / 5f;
		PointF topSemeCustomSize = new PointF(valoreTopFontSize * 2f, valoreTopFontSize * 2f);
		PointF semeCustomSize = new PointF(resizedFrame2.x / 3.5f, resizedFrame2.x / 3.5f);
		PointF semmoneCustomSize = new PointF(resizedFrame2.x / 5.3f, resizedFrame2.x / 5.3f);
		float topRowY = semmoneCustomSize.y / 2f + semmoneCustomSize.y / 1.3f;
		float bottomRowY = resizedFrame2.y - semmoneCustomSize.y / 2f - semmoneCustomSize.y / 2f;
		// 51.78 for this frame.
		float middleRowY = (bottomRowY - topRowY) / 2f + topRowY;
		float topSemeCenterY = resizedFrame2.y / 11f;
		//// Subframes
		PointF semeCenterPoint = new PointF(semeCustomSize.x / 10.0f + semeCustomSize.x / 2.0f, valoreTopFontSize + topSemeCenterY + semeCustomSize.y / 2.0f);
		PointF topSemeCenterPoint = new PointF(semeCenterPoint.x, semeCenterPoint.y - semeCustomSize.y / 2.0f - topSemeCenterY);
		RectF topSemeFrame = new RectF(topSemeCenterPoint.x - topSemeCustomSize.x / 2.0f, topSemeCenterPoint.y - topSemeCustomSize.y / 2.0f, topSemeCenterPoint.x - topSemeCustomSize.x / 2.0f + topSemeCustomSize.x, topSemeCenterPoint.y - topSemeCustomSize.y / 2.0f + topSemeCustomSize.y);
		RectF semeFrame = new RectF(semeCenterPoint.x - semeCustomSize.x / 2.0f, semeCenterPoint.y - semeCustomSize.y / 2.0f, semeCenterPoint.x - semeCustomSize.x / 2.0f + semeCustomSize.x, semeCenterPoint.y - semeCustomSize.y / 2.0f + semeCustomSize.y);
		float columnsStartX = semeCenterPoint.x + semeCustomSize.x / 2.0f + dynamicChars3Threshold;
		float columnWidth = (resizedFrame2.x - columnsStartX - 4.0f) / 3.0f;
		float halfColumnWidth = columnWidth / 2.0f;
		// 30.5, the left column centre.
		float leftColumnX = columnsStartX + halfColumnWidth;
		// Left-middle pip at (30.5, 51.78).
		RectF leftMiddleSemeFrame = new RectF(leftColumnX - semmoneCustomSize.x / 2.0f, middleRowY - semmoneCustomSize.y / 2.0f, leftColumnX - semmoneCustomSize.x / 2.0f + semmoneCustomSize.x, middleRowY - semmoneCustomSize.y / 2.0f + semmoneCustomSize.y);
		RectF leftBottomSemeFrame = new RectF(leftColumnX - semmoneCustomSize.x / 2.0f, bottomRowY - semmoneCustomSize.y / 2.0f, leftColumnX - semmoneCustomSize.x / 2.0f + semmoneCustomSize.x, bottomRowY - semmoneCustomSize.y / 2.0f + semmoneCustomSize.y);
		RectF leftTopSemeFrame = new RectF(leftColumnX - semmoneCustomSize.x / 2.0f, topRowY - semmoneCustomSize.y / 2.0f, leftColumnX - semmoneCustomSize.x / 2.0f + semmoneCustomSize.x, topRowY - semmoneCustomSize.y / 2.0f + semmoneCustomSize.y);
		// 58.9, the right column centre.
		float rightColumnX = columnsStartX + columnWidth * 2.0f + halfColumnWidth;
		RectF rightBottomSemeFrame = new RectF(rightColumnX - semmoneCustomSize.x / 2.0f, bottomRowY - semmoneCustomSize.y / 2.0f, rightColumnX - semmoneCustomSize.x / 2.0f + semmoneCustomSize.x, bottomRowY - semmoneCustomSize.y / 2.0f + semmoneCustomSize.y);
		RectF rightTopSemeFrame = new RectF(rightColumnX - semmoneCustomSize.x / 2.0f, topRowY - semmoneCustomSize.y / 2.0f, rightColumnX - semmoneCustomSize.x / 2.0f + semmoneCustomSize.x, topRowY - semmoneCustomSize.y / 2.0f + semmoneCustomSize.y);
		// Right-middle pip at (58.9, 51.78).
		RectF rightMiddleSemeFrame = new RectF(rightColumnX - semmoneCustomSize.x / 2.0f, middleRowY - semmoneCustomSize.y / 2.0f, rightColumnX - semmoneCustomSize.x / 2.0f + semmoneCustomSize.x, middleRowY - semmoneCustomSize.y / 2.0f + semmoneCustomSize.y);

		//// esterno
		{
			//// esterno Drawing
			RectF esternoRect = CacheForQuadri_6.esternoRect;
			esternoRect.set(targetFrame.left, targetFrame.top, targetFrame.left + targetFrame.width(), targetFrame.top + targetFrame.height());
			Path esternoPath = CacheForQuadri_6.esternoPath;
			esternoPath.reset();
			esternoPath.addRoundRect(esternoRect, cornerRadius, cornerRadius, Path.Direction.CW);
			paint.reset();
			paint.setFlags(Paint.ANTI_ALIAS_FLAG);
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(fillColor);
			context.drawPath(esternoPath, paint);
			paint.reset();
			paint.setFlags(Paint.ANTI_ALIAS_FLAG);
			paint.setStrokeWidth(0.5f);
			paint.setStrokeMiter(10f);
			context.save();
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(defaultFrameColor);
			context.drawPath(esternoPath, paint);
			context.restore();
		}

		//// valore
		{
			RectF valoreRect = CacheForQuadri_6.valoreRect;
			valoreRect.set(topSemeFrame.left, topSemeFrame.top, topSemeFrame.left + topSemeFrame.width(), topSemeFrame.top + topSemeFrame.height());
			TextPaint valoreTextPaint = CacheForQuadri_6.valoreTextPaint;
			valoreTextPaint.reset();
			valoreTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
			valoreTextPaint.setColor(Color.RED);
			valoreTextPaint.setTypeface(CardsFont.INSTANCE.getFont());
			valoreTextPaint.setTextSize(valoreTopFontSize);
			// "6" label.
			StaticLayout valoreStaticLayout = CacheForQuadri_6.valoreStaticLayout.get((int) valoreRect.width(), Layout.Alignment.ALIGN_CENTER, "6", valoreTextPaint);
			context.save();
			context.clipRect(valoreRect);
			context.translate(valoreRect.left, valoreRect.top + (valoreRect.height() - valoreStaticLayout.getHeight()) / 2.0f);
			valoreStaticLayout.draw(context);
			context.restore();
		}

		//// side Seme
		{
			RectF sideSemeRect = CacheForQuadri_6.sideSemeRect;
			sideSemeRect.set(semeFrame.left, semeFrame.top, semeFrame.left + semeFrame.width(), semeFrame.top + semeFrame.height());
			context.save();
			context.clipRect(sideSemeRect);
			context.translate(sideSemeRect.left, sideSemeRect.top);
			RectF sideSemeTargetRect = CacheForQuadri_6.sideSemeTargetRect;
			sideSemeTargetRect.set(0, 0, sideSemeRect.width(), sideSemeRect.height());
			drawQuadri(context, sideSemeTargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// top Seme
		{
			RectF topSemeRect = CacheForQuadri_6.topSemeRect;
			// Left-top pip.
			topSemeRect.set(leftTopSemeFrame.left, leftTopSemeFrame.top, leftTopSemeFrame.left + leftTopSemeFrame.width(), leftTopSemeFrame.top + leftTopSemeFrame.height());
			context.save();
			context.clipRect(topSemeRect);
			context.translate(topSemeRect.left, topSemeRect.top);
			RectF topSemeTargetRect = CacheForQuadri_6.topSemeTargetRect;
			topSemeTargetRect.set(0, 0, topSemeRect.width(), topSemeRect.height());
			drawQuadri(context, topSemeTargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// bottom Seme
		{
			RectF bottomSemeRect = CacheForQuadri_6.bottomSemeRect;
			// Right-top pip in the bottomSeme slot.
			bottomSemeRect.set(rightTopSemeFrame.left, rightTopSemeFrame.top, rightTopSemeFrame.left + rightTopSemeFrame.width(), rightTopSemeFrame.top + rightTopSemeFrame.height());
			context.save();
			context.clipRect(bottomSemeRect);
			context.translate(bottomSemeRect.left, bottomSemeRect.top);
			RectF bottomSemeTargetRect = CacheForQuadri_6.bottomSemeTargetRect;
			bottomSemeTargetRect.set(0, 0, bottomSemeRect.width(), bottomSemeRect.height());
			drawQuadri(context, bottomSemeTargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// Central Seme
		{
			RectF centralSemeRect = CacheForQuadri_6.centralSemeRect;
			// Left-bottom pip in the centralSeme slot.
			centralSemeRect.set(leftBottomSemeFrame.left, leftBottomSemeFrame.top, leftBottomSemeFrame.left + leftBottomSemeFrame.width(), leftBottomSemeFrame.top + leftBottomSemeFrame.height());
			context.save();
			context.clipRect(centralSemeRect);
			context.translate(centralSemeRect.left, centralSemeRect.top);
			RectF centralSemeTargetRect = CacheForQuadri_6.centralSemeTargetRect;
			centralSemeTargetRect.set(0, 0, centralSemeRect.width(), centralSemeRect.height());
			drawQuadri(context, centralSemeTargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// bottom Seme 2
		{
			RectF bottomSemeRect2 = CacheForQuadri_6.bottomSeme2Rect;
			// Right-bottom pip.
			bottomSemeRect2.set(rightBottomSemeFrame.left, rightBottomSemeFrame.top, rightBottomSemeFrame.left + rightBottomSemeFrame.width(), rightBottomSemeFrame.top + rightBottomSemeFrame.height());
			context.save();
			context.clipRect(bottomSemeRect2);
			context.translate(bottomSemeRect2.left, bottomSemeRect2.top);
			RectF bottomSeme2TargetRect = CacheForQuadri_6.bottomSeme2TargetRect;
			bottomSeme2TargetRect.set(0, 0, bottomSemeRect2.width(), bottomSemeRect2.height());
			drawQuadri(context, bottomSeme2TargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// bottom Seme 3
		{
			RectF bottomSemeRect3 = CacheForQuadri_6.bottomSeme3Rect;
			// Left-middle pip in the bottomSeme3 slot.
			bottomSemeRect3.set(leftMiddleSemeFrame.left, leftMiddleSemeFrame.top, leftMiddleSemeFrame.left + leftMiddleSemeFrame.width(), leftMiddleSemeFrame.top + leftMiddleSemeFrame.height());
			context.save();
			context.clipRect(bottomSemeRect3);
			context.translate(bottomSemeRect3.left, bottomSemeRect3.top);
			RectF bottomSeme3TargetRect = CacheForQuadri_6.bottomSeme3TargetRect;
			bottomSeme3TargetRect.set(0, 0, bottomSemeRect3.width(), bottomSemeRect3.height());
			drawQuadri(context, bottomSeme3TargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// bottom Seme 4
		{
			RectF bottomSemeRect4 = CacheForQuadri_6.bottomSeme4Rect;
			// Right-middle pip in the bottomSeme4 slot.
			bottomSemeRect4.set(rightMiddleSemeFrame.left, rightMiddleSemeFrame.top, rightMiddleSemeFrame.left + rightMiddleSemeFrame.width(), rightMiddleSemeFrame.top + rightMiddleSemeFrame.height());
			context.save();
			context.clipRect(bottomSemeRect4);
			context.translate(bottomSemeRect4.left, bottomSemeRect4.top);
			RectF bottomSeme4TargetRect = CacheForQuadri_6.bottomSeme4TargetRect;
			bottomSeme4TargetRect.set(0, 0, bottomSemeRect4.width(), bottomSemeRect4.height());
			drawQuadri(context, bottomSeme4TargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// rectangle Drawing
		RectF rectangleRect = CacheForQuadri_6.rectangleRect;
		rectangleRect.set(3.0f, 3.0f, 8.0f, 8.0f);
		Path rectanglePath = CacheForQuadri_6.rectanglePath;
		rectanglePath.reset();
		rectanglePath.addRoundRect(rectangleRect, 5.12f, 5.12f, Path.Direction.CW);
		paint.reset();
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(frameColor);
		context.drawPath(rectanglePath, paint);
	}

	/**
	 * Draws the seven: the six side pips of the six plus one central-column pip halfway between
	 * the top and middle rows. Worked numbers assume a 70 by 100 frame.
	 */
	public static void drawQuadri_7(Canvas context, Context appContext, RectF targetFrame, boolean calataDalGiocatoreNelTurnoCorrente) {
		//// Color Declarations
		Paint paint = CacheForQuadri_7.paint;
		int semiSelectedFrameColor = Color.argb(255, 80, 96, 201);
		int defaultFrameColor = Color.argb(255, 167, 167, 167);
		int fillColor = Color.argb(255, 255, 255, 255);
		int currentSelectorColor = Color.argb(0, 255, 247, 0);
		//// Variable Declarations
		final PointF resizedFrame2 = new PointF(targetFrame.width(), targetFrame.height());
		float dynamicChars3Threshold = resizedFrame2.x / 50f;
		float cornerRadius = resizedFrame2.y / resizedFrame2.x * 6f;
		final int frameColor = ((calataDalGiocatoreNelTurnoCorrente) ? semiSelectedFrameColor : currentSelectorColor);
		float valoreTopFontSize = resizedFrame2.x / 5f;
		PointF topSemeCustomSize = new PointF(valoreTopFontSize * 2f, valoreTopFontSize * 2f);
		PointF semeCustomSize = new PointF(resizedFrame2.x / 3.5f, resizedFrame2.x / 3.5f);
		PointF semmoneCustomSize = new PointF(resizedFrame2.x / 5.3f, resizedFrame2.x / 5.3f);
		float topRowY = semmoneCustomSize.y / 2f + semmoneCustomSize.y / 1.3f;
		float bottomRowY = resizedFrame2.y - semmoneCustomSize.y / 2f - semmoneCustomSize.y / 2f;
		// 51.78.
		float middleRowY = (bottomRowY - topRowY) / 2f + topRowY;
		// Quarter point of the pip span: 16.76 + (51.78 - 16.76) / 2 ≈ 34.27.
		float upperMiddleRowY = topRowY + (middleRowY - topRowY) / 2f;
		float topSemeCenterY = resizedFrame2.y / 11f;
		//// Subframes
		PointF semeCenterPoint = new PointF(semeCustomSize.x / 10.0f + semeCustomSize.x / 2.0f, valoreTopFontSize + topSemeCenterY + semeCustomSize.y / 2.0f);
		PointF topSemeCenterPoint = new PointF(semeCenterPoint.x, semeCenterPoint.y - semeCustomSize.y / 2.0f - topSemeCenterY);
		RectF topSemeFrame = new RectF(topSemeCenterPoint.x - topSemeCustomSize.x / 2.0f, topSemeCenterPoint.y - topSemeCustomSize.y / 2.0f, topSemeCenterPoint.x - topSemeCustomSize.x / 2.0f + topSemeCustomSize.x, topSemeCenterPoint.y - topSemeCustomSize.y / 2.0f + topSemeCustomSize.y);
		RectF semeFrame = new RectF(semeCenterPoint.x - semeCustomSize.x / 2.0f, semeCenterPoint.y - semeCustomSize.y / 2.0f, semeCenterPoint.x - semeCustomSize.x / 2.0f + semeCustomSize.x, semeCenterPoint.y - semeCustomSize.y / 2.0f + semeCustomSize.y);
		float columnsStartX = semeCenterPoint.x + semeCustomSize.x / 2.0f + dynamicChars3Threshold;
		float columnWidth = (resizedFrame2.x - columnsStartX - 4.0f) / 3.0f;
		float halfColumnWidth = columnWidth / 2.0f;
		// 44.7, the central column centre.
		float centralColumnX = columnsStartX + columnWidth + halfColumnWidth;
		// Extra pip centred at (44.7, 34.27), above the vertical middle of the pip span.
		RectF centralUpperSemeFrame = new RectF(centralColumnX - semmoneCustomSize.x / 2.0f, upperMiddleRowY - semmoneCustomSize.y / 2.0f, centralColumnX - semmoneCustomSize.x / 2.0f + semmoneCustomSize.x, upperMiddleRowY - semmoneCustomSize.y / 2.0f + semmoneCustomSize.y);
		float leftColumnX = columnsStartX + halfColumnWidth;
		// Left-middle pip at (30.5, 51.78).
		RectF leftMiddleSemeFrame = new RectF(leftColumnX - semmoneCustomSize.x / 2.0f, middleRowY - semmoneCustomSize.y / 2.0f, leftColumnX - semmoneCustomSize.x / 2.0f + semmoneCustomSize.x, middleRowY - semmoneCustomSize.y / 2.0f + semmoneCustomSize.y);
		RectF leftBottomSemeFrame = new RectF(leftColumnX - semmoneCustomSize.x / 2.0f, bottomRowY - semmoneCustomSize.y / 2.0f, leftColumnX - semmoneCustomSize.x / 2.0f + semmoneCustomSize.x, bottomRowY - semmoneCustomSize.y / 2.0f + semmoneCustomSize.y);
		RectF leftTopSemeFrame = new RectF(leftColumnX - semmoneCustomSize.x / 2.0f, topRowY - semmoneCustomSize.y / 2.0f, leftColumnX - semmoneCustomSize.x / 2.0f + semmoneCustomSize.x, topRowY - semmoneCustomSize.y / 2.0f + semmoneCustomSize.y);
		float rightColumnX = columnsStartX + columnWidth * 2.0f + halfColumnWidth;
		RectF rightBottomSemeFrame = new RectF(rightColumnX - semmoneCustomSize.x / 2.0f, bottomRowY - semmoneCustomSize.y / 2.0f, rightColumnX - semmoneCustomSize.x / 2.0f + semmoneCustomSize.x, bottomRowY - semmoneCustomSize.y / 2.0f + semmoneCustomSize.y);
		RectF rightTopSemeFrame = new RectF(rightColumnX - semmoneCustomSize.x / 2.0f, topRowY - semmoneCustomSize.y / 2.0f, rightColumnX - semmoneCustomSize.x / 2.0f + semmoneCustomSize.x, topRowY - semmoneCustomSize.y / 2.0f + semmoneCustomSize.y);
		// Right-middle pip at (58.9, 51.78).
		RectF rightMiddleSemeFrame = new RectF(rightColumnX - semmoneCustomSize.x / 2.0f, middleRowY - semmoneCustomSize.y / 2.0f, rightColumnX - semmoneCustomSize.x / 2.0f + semmoneCustomSize.x, middleRowY - semmoneCustomSize.y / 2.0f + semmoneCustomSize.y);

		//// esterno
		{
			//// esterno Drawing
			RectF esternoRect = CacheForQuadri_7.esternoRect;
			esternoRect.set(targetFrame.left, targetFrame.top, targetFrame.left + targetFrame.width(), targetFrame.top + targetFrame.height());
			Path esternoPath = CacheForQuadri_7.esternoPath;
			esternoPath.reset();
			esternoPath.addRoundRect(esternoRect, cornerRadius, cornerRadius, Path.Direction.CW);
			paint.reset();
			paint.setFlags(Paint.ANTI_ALIAS_FLAG);
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(fillColor);
			context.drawPath(esternoPath, paint);
			paint.reset();
			paint.setFlags(Paint.ANTI_ALIAS_FLAG);
			paint.setStrokeWidth(0.5f);
			paint.setStrokeMiter(10f);
			context.save();
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(defaultFrameColor);
			context.drawPath(esternoPath, paint);
			context.restore();
		}

		//// valore
		{
			RectF valoreRect = CacheForQuadri_7.valoreRect;
			valoreRect.set(topSemeFrame.left, topSemeFrame.top, topSemeFrame.left + topSemeFrame.width(), topSemeFrame.top + topSemeFrame.height());
			TextPaint valoreTextPaint = CacheForQuadri_7.valoreTextPaint;
			valoreTextPaint.reset();
			valoreTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
			valoreTextPaint.setColor(Color.RED);
			valoreTextPaint.setTypeface(CardsFont.INSTANCE.getFont());
			valoreTextPaint.setTextSize(valoreTopFontSize);
			// "7" label.
			StaticLayout valoreStaticLayout = CacheForQuadri_7.valoreStaticLayout.get((int) valoreRect.width(), Layout.Alignment.ALIGN_CENTER, "7", valoreTextPaint);
			context.save();
			context.clipRect(valoreRect);
			context.translate(valoreRect.left, valoreRect.top + (valoreRect.height() - valoreStaticLayout.getHeight()) / 2.0f);
			valoreStaticLayout.draw(context);
			context.restore();
		}

		//// side Seme
		{
			RectF sideSemeRect = CacheForQuadri_7.sideSemeRect;
			sideSemeRect.set(semeFrame.left, semeFrame.top, semeFrame.left + semeFrame.width(), semeFrame.top + semeFrame.height());
			context.save();
			context.clipRect(sideSemeRect);
			context.translate(sideSemeRect.left, sideSemeRect.top);
			RectF sideSemeTargetRect = CacheForQuadri_7.sideSemeTargetRect;
			sideSemeTargetRect.set(0, 0, sideSemeRect.width(), sideSemeRect.height());
			drawQuadri(context, sideSemeTargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// top Seme
		{
			RectF topSemeRect = CacheForQuadri_7.topSemeRect;
			// Left-top pip.
			topSemeRect.set(leftTopSemeFrame.left, leftTopSemeFrame.top, leftTopSemeFrame.left + leftTopSemeFrame.width(), leftTopSemeFrame.top + leftTopSemeFrame.height());
			context.save();
			context.clipRect(topSemeRect);
			context.translate(topSemeRect.left, topSemeRect.top);
			RectF topSemeTargetRect = CacheForQuadri_7.topSemeTargetRect;
			topSemeTargetRect.set(0, 0, topSemeRect.width(), topSemeRect.height());
			drawQuadri(context, topSemeTargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// bottom Seme
		{
			RectF bottomSemeRect = CacheForQuadri_7.bottomSemeRect;
			// Right-top pip in the bottomSeme slot.
			bottomSemeRect.set(rightTopSemeFrame.left, rightTopSemeFrame.top, rightTopSemeFrame.left + rightTopSemeFrame.width(), rightTopSemeFrame.top + rightTopSemeFrame.height());
			context.save();
			context.clipRect(bottomSemeRect);
			context.translate(bottomSemeRect.left, bottomSemeRect.top);
			RectF bottomSemeTargetRect = CacheForQuadri_7.bottomSemeTargetRect;
			bottomSemeTargetRect.set(0, 0, bottomSemeRect.width(), bottomSemeRect.height());
			drawQuadri(context, bottomSemeTargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// Central Seme
		{
			RectF centralSemeRect = CacheForQuadri_7.centralSemeRect;
			// Left-bottom pip in the centralSeme slot.
			centralSemeRect.set(leftBottomSemeFrame.left, leftBottomSemeFrame.top, leftBottomSemeFrame.left + leftBottomSemeFrame.width(), leftBottomSemeFrame.top + leftBottomSemeFrame.height());
			context.save();
			context.clipRect(centralSemeRect);
			context.translate(centralSemeRect.left, centralSemeRect.top);
			RectF centralSemeTargetRect = CacheForQuadri_7.centralSemeTargetRect;
			centralSemeTargetRect.set(0, 0, centralSemeRect.width(), centralSemeRect.height());
			drawQuadri(context, centralSemeTargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// bottom Seme 2
		{
			RectF bottomSemeRect2 = CacheForQuadri_7.bottomSeme2Rect;
			bottomSemeRect2.set(rightBottomSemeFrame.left, rightBottomSemeFrame.top, rightBottomSemeFrame.left + rightBottomSemeFrame.width(), rightBottomSemeFrame.top + rightBottomSemeFrame.height());
			context.save();
			context.clipRect(bottomSemeRect2);
			context.translate(bottomSemeRect2.left, bottomSemeRect2.top);
			RectF bottomSeme2TargetRect = CacheForQuadri_7.bottomSeme2TargetRect;
			bottomSeme2TargetRect.set(0, 0, bottomSemeRect2.width(), bottomSemeRect2.height());
			drawQuadri(context, bottomSeme2TargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// bottom Seme 3
		{
			RectF bottomSemeRect3 = CacheForQuadri_7.bottomSeme3Rect;
			// Left-middle pip.
			bottomSemeRect3.set(leftMiddleSemeFrame.left, leftMiddleSemeFrame.top, leftMiddleSemeFrame.left + leftMiddleSemeFrame.width(), leftMiddleSemeFrame.top + leftMiddleSemeFrame.height());
			context.save();
			context.clipRect(bottomSemeRect3);
			context.translate(bottomSemeRect3.left, bottomSemeRect3.top);
			RectF bottomSeme3TargetRect = CacheForQuadri_7.bottomSeme3TargetRect;
			bottomSeme3TargetRect.set(0, 0, bottomSemeRect3.width(), bottomSemeRect3.height());
			drawQuadri(context, bottomSeme3TargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// bottom Seme 4
		{
			RectF bottomSemeRect4 = CacheForQuadri_7.bottomSeme4Rect;
			// Right-middle pip.
			bottomSemeRect4.set(rightMiddleSemeFrame.left, rightMiddleSemeFrame.top, rightMiddleSemeFrame.left + rightMiddleSemeFrame.width(), rightMiddleSemeFrame.top + rightMiddleSemeFrame.height());
			context.save();
			context.clipRect(bottomSemeRect4);
			context.translate(bottomSemeRect4.left, bottomSemeRect4.top);
			RectF bottomSeme4TargetRect = CacheForQuadri_7.bottomSeme4TargetRect;
			bottomSeme4TargetRect.set(0, 0, bottomSemeRect4.width(), bottomSemeRect4.height());
			drawQuadri(context, bottomSeme4TargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// bottom Seme 5
		{
			RectF bottomSemeRect5 = CacheForQuadri_7.bottomSeme5Rect;
			// The single central pip goes into the bottomSeme5 slot.
			bottomSemeRect5.set(centralUpperSemeFrame.left, centralUpperSemeFrame.top, centralUpperSemeFrame.left + centralUpperSemeFrame.width(), centralUpperSemeFrame.top + centralUpperSemeFrame.height());
			context.save();
			context.clipRect(bottomSemeRect5);
			context.translate(bottomSemeRect5.left, bottomSemeRect5.top);
			RectF bottomSeme5TargetRect = CacheForQuadri_7.bottomSeme5TargetRect;
			bottomSeme5TargetRect.set(0, 0, bottomSemeRect5.width(), bottomSemeRect5.height());
			drawQuadri(context, bottomSeme5TargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// rectangle Drawing
		RectF rectangleRect = CacheForQuadri_7.rectangleRect;
		// Marker drawn last.
		rectangleRect.set(3.0f, 3.0f, 8.0f, 8.0f);
		Path rectanglePath = CacheForQuadri_7.rectanglePath;
		rectanglePath.reset();
		rectanglePath.addRoundRect(rectangleRect, 5.12f, 5.12f, Path.Direction.CW);
		paint.reset();
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(frameColor);
		context.drawPath(rectanglePath, paint);
	}

	/**
	 * Draws the eight: six side pips plus two central-column pips, one a quarter and one three
	 * quarters of the way down the pip span. Declarations come in a different order from the
	 * earlier methods, but each value is computed before it is read. Worked numbers assume a 70 by
	 * 100 frame.
	 */
	public static void drawQuadri_8(Canvas context, Context appContext, RectF targetFrame, boolean calataDalGiocatoreNelTurnoCorrente) {
		//// Color Declarations
		Paint paint = CacheForQuadri_8.paint;
		int semiSelectedFrameColor = Color.argb(255, 80, 96, 201);
		int defaultFrameColor = Color.argb(255, 167, 167, 167);
		int fillColor = Color.argb(255, 255, 255, 255);
		int currentSelectorColor = Color.argb(0, 255, 247, 0);
		//// Variable Declarations
		final PointF resizedFrame2 = new PointF(targetFrame.width(), targetFrame.height());
		float valoreTopFontSize = resizedFrame2.x / 5f;
		PointF topSemeCustomSize = new PointF(valoreTopFontSize * 2f, valoreTopFontSize * 2f);
		PointF semmoneCustomSize = new PointF(resizedFrame2.x / 5.3f, resizedFrame2.x / 5.3f);
		float topRowY = semmoneCustomSize.y / 2f + semmoneCustomSize.y / 1.3f;
		float bottomRowY = resizedFrame2.y - semmoneCustomSize.y / 2f - semmoneCustomSize.y / 2f;
		// 51.78.
		float middleRowY = (bottomRowY - topRowY) / 2f + topRowY;
		// 51.78 + (86.79 - 51.78) / 2 ≈ 69.28.
		float lowerMiddleRowY = (bottomRowY - middleRowY) / 2f + middleRowY;
		// 16.76 + (51.78 - 16.76) / 2 ≈ 34.27; the two central pips mirror each other about
		// middleRowY.
		float upperMiddleRowY = (middleRowY - topRowY) / 2f + topRowY;
		float topSemeCenterY = resizedFrame2.y / 11f;
		float dynamicChars3Threshold = resizedFrame2.x / 50f;
		final int frameColor = ((calataDalGiocatoreNelTurnoCorrente) ? semiSelectedFrameColor : currentSelectorColor);
		PointF semeCustomSize = new PointF(resizedFrame2.x / 3.5f, resizedFrame2.x / 3.5f);
		//// Subframes
		PointF semeCenterPoint = new PointF(semeCustomSize.x / 10.0f + semeCustomSize.x / 2.0f, valoreTopFontSize + topSemeCenterY + semeCustomSize.y / 2.0f);
		RectF semeFrame = new RectF(semeCenterPoint.x - semeCustomSize.x / 2.0f, semeCenterPoint.y - semeCustomSize.y / 2.0f, semeCenterPoint.x - semeCustomSize.x / 2.0f + semeCustomSize.x, semeCenterPoint.y - semeCustomSize.y / 2.0f + semeCustomSize.y);
		float columnsStartX = semeCenterPoint.x + semeCustomSize.x / 2.0f + dynamicChars3Threshold;
		float columnWidth = (resizedFrame2.x - columnsStartX - 4.0f) / 3.0f;
		float halfColumnWidth = columnWidth / 2.0f;
		// Same right column centre as elsewhere, 28.4 + 23.4 + 7.1 = 58.9, with the sum written in
		// another order.
		float rightColumnX = columnWidth * 2.0f + columnsStartX + halfColumnWidth;
		RectF rightTopSemeFrame = new RectF(rightColumnX - semmoneCustomSize.x / 2.0f, topRowY - semmoneCustomSize.y / 2.0f, rightColumnX - semmoneCustomSize.x / 2.0f + semmoneCustomSize.x, topRowY - semmoneCustomSize.y / 2.0f + semmoneCustomSize.y);
		RectF rightMiddleSemeFrame = new RectF(rightColumnX - semmoneCustomSize.x / 2.0f, middleRowY - semmoneCustomSize.y / 2.0f, rightColumnX - semmoneCustomSize.x / 2.0f + semmoneCustomSize.x, middleRowY - semmoneCustomSize.y / 2.0f + semmoneCustomSize.y);
		RectF rightBottomSemeFrame = new RectF(rightColumnX - semmoneCustomSize.x / 2.0f, bottomRowY - semmoneCustomSize.y / 2.0f, rightColumnX - semmoneCustomSize.x / 2.0f + semmoneCustomSize.x, bottomRowY - semmoneCustomSize.y / 2.0f + semmoneCustomSize.y);
		float leftColumnX = columnsStartX + halfColumnWidth;
		RectF leftBottomSemeFrame = new RectF(leftColumnX - semmoneCustomSize.x / 2.0f, bottomRowY - semmoneCustomSize.y / 2.0f, leftColumnX - semmoneCustomSize.x / 2.0f + semmoneCustomSize.x, bottomRowY - semmoneCustomSize.y / 2.0f + semmoneCustomSize.y);
		RectF leftTopSemeFrame = new RectF(leftColumnX - semmoneCustomSize.x / 2.0f, topRowY - semmoneCustomSize.y / 2.0f, leftColumnX - semmoneCustomSize.x / 2.0f + semmoneCustomSize.x, topRowY - semmoneCustomSize.y / 2.0f + semmoneCustomSize.y);
		RectF leftMiddleSemeFrame = new RectF(leftColumnX - semmoneCustomSize.x / 2.0f, middleRowY - semmoneCustomSize.y / 2.0f, leftColumnX - semmoneCustomSize.x / 2.0f + semmoneCustomSize.x, middleRowY - semmoneCustomSize.y / 2.0f + semmoneCustomSize.y);
		// 44.7.
		float centralColumnX = columnsStartX + columnWidth + halfColumnWidth;
		// Upper central pip at (44.7, 34.27).
		RectF centralUpperSemeFrame = new RectF(centralColumnX - semmoneCustomSize.x / 2.0f, upperMiddleRowY - semmoneCustomSize.y / 2.0f, centralColumnX - semmoneCustomSize.x / 2.0f + semmoneCustomSize.x, upperMiddleRowY - semmoneCustomSize.y / 2.0f + semmoneCustomSize.y);
		// Lower central pip at (44.7, 69.28).
		RectF centralLowerSemeFrame = new RectF(centralColumnX - semmoneCustomSize.x / 2.0f, lowerMiddleRowY - semmoneCustomSize.y / 2.0f, centralColumnX - semmoneCustomSize.x / 2.0f + semmoneCustomSize.x, lowerMiddleRowY - semmoneCustomSize.y / 2.0f + semmoneCustomSize.y);
		PointF topSemeCenterPoint = new PointF(semeCenterPoint.x, semeCenterPoint.y - semeCustomSize.y / 2.0f - topSemeCenterY);
		RectF topSemeFrame = new RectF(topSemeCenterPoint.x - topSemeCustomSize.x / 2.0f, topSemeCenterPoint.y - topSemeCustomSize.y / 2.0f, topSemeCenterPoint.x - topSemeCustomSize.x / 2.0f + topSemeCustomSize.x, topSemeCenterPoint.y - topSemeCustomSize.y / 2.0f + topSemeCustomSize.y);
		// Computed last here; the body block is the first to read it.
		float cornerRadius = resizedFrame2.y / resizedFrame2.x * 6f;

		//// esterno
		{
			//// esterno Drawing
			RectF esternoRect = CacheForQuadri_8.esternoRect;
			esternoRect.set(targetFrame.left, targetFrame.top, targetFrame.left + targetFrame.width(), targetFrame.top + targetFrame.height());
			Path esternoPath = CacheForQuadri_8.esternoPath;
			esternoPath.reset();
			esternoPath.addRoundRect(esternoRect, cornerRadius, cornerRadius, Path.Direction.CW);
			paint.reset();
			paint.setFlags(Paint.ANTI_ALIAS_FLAG);
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(fillColor);
			context.drawPath(esternoPath, paint);
			paint.reset();
			paint.setFlags(Paint.ANTI_ALIAS_FLAG);
			paint.setStrokeWidth(0.5f);
			paint.setStrokeMiter(10f);
			context.save();
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(defaultFrameColor);
			context.drawPath(esternoPath, paint);
			context.restore();
		}

		//// valore
		{
			RectF valoreRect = CacheForQuadri_8.valoreRect;
			valoreRect.set(topSemeFrame.left, topSemeFrame.top, topSemeFrame.left + topSemeFrame.width(), topSemeFrame.top + topSemeFrame.height());
			TextPaint valoreTextPaint = CacheForQuadri_8.valoreTextPaint;
			valoreTextPaint.reset();
			valoreTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
			valoreTextPaint.setColor(Color.RED);
			valoreTextPaint.setTypeface(CardsFont.INSTANCE.getFont());
			valoreTextPaint.setTextSize(valoreTopFontSize);
			// "8" label.
			StaticLayout valoreStaticLayout = CacheForQuadri_8.valoreStaticLayout.get((int) valoreRect.width(), Layout.Alignment.ALIGN_CENTER, "8", valoreTextPaint);
			context.save();
			context.clipRect(valoreRect);
			context.translate(valoreRect.left, valoreRect.top + (valoreRect.height() - valoreStaticLayout.getHeight()) / 2.0f);
			valoreStaticLayout.draw(context);
			context.restore();
		}

		//// side Seme
		{
			RectF sideSemeRect = CacheForQuadri_8.sideSemeRect;
			sideSemeRect.set(semeFrame.left, semeFrame.top, semeFrame.left + semeFrame.width(), semeFrame.top + semeFrame.height());
			context.save();
			context.clipRect(sideSemeRect);
			context.translate(sideSemeRect.left, sideSemeRect.top);
			RectF sideSemeTargetRect = CacheForQuadri_8.sideSemeTargetRect;
			sideSemeTargetRect.set(0, 0, sideSemeRect.width(), sideSemeRect.height());
			drawQuadri(context, sideSemeTargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// top Seme
		{
			RectF topSemeRect = CacheForQuadri_8.topSemeRect;
			// Left-top pip.
			topSemeRect.set(leftTopSemeFrame.left, leftTopSemeFrame.top, leftTopSemeFrame.left + leftTopSemeFrame.width(), leftTopSemeFrame.top + leftTopSemeFrame.height());
			context.save();
			context.clipRect(topSemeRect);
			context.translate(topSemeRect.left, topSemeRect.top);
			RectF topSemeTargetRect = CacheForQuadri_8.topSemeTargetRect;
			topSemeTargetRect.set(0, 0, topSemeRect.width(), topSemeRect.height());
			drawQuadri(context, topSemeTargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// bottom Seme
		{
			RectF bottomSemeRect = CacheForQuadri_8.bottomSemeRect;
			// Right-top pip in the bottomSeme slot.
			bottomSemeRect.set(rightTopSemeFrame.left, rightTopSemeFrame.top, rightTopSemeFrame.left + rightTopSemeFrame.width(), rightTopSemeFrame.top + rightTopSemeFrame.height());
			context.save();
			context.clipRect(bottomSemeRect);
			context.translate(bottomSemeRect.left, bottomSemeRect.top);
			RectF bottomSemeTargetRect = CacheForQuadri_8.bottomSemeTargetRect;
			bottomSemeTargetRect.set(0, 0, bottomSemeRect.width(), bottomSemeRect.height());
			drawQuadri(context, bottomSemeTargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// Central Seme
		{
			RectF centralSemeRect = CacheForQuadri_8.centralSemeRect;
			// Left-bottom pip in the centralSeme slot.
			centralSemeRect.set(leftBottomSemeFrame.left, leftBottomSemeFrame.top, leftBottomSemeFrame.left + leftBottomSemeFrame.width(), leftBottomSemeFrame.top + leftBottomSemeFrame.height());
			context.save();
			context.clipRect(centralSemeRect);
			context.translate(centralSemeRect.left, centralSemeRect.top);
			RectF centralSemeTargetRect = CacheForQuadri_8.centralSemeTargetRect;
			centralSemeTargetRect.set(0, 0, centralSemeRect.width(), centralSemeRect.height());
			drawQuadri(context, centralSemeTargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// bottom Seme 2
		{
			RectF bottomSemeRect2 = CacheForQuadri_8.bottomSeme2Rect;
			bottomSemeRect2.set(rightBottomSemeFrame.left, rightBottomSemeFrame.top, rightBottomSemeFrame.left + rightBottomSemeFrame.width(), rightBottomSemeFrame.top + rightBottomSemeFrame.height());
			context.save();
			context.clipRect(bottomSemeRect2);
			context.translate(bottomSemeRect2.left, bottomSemeRect2.top);
			RectF bottomSeme2TargetRect = CacheForQuadri_8.bottomSeme2TargetRect;
			bottomSeme2TargetRect.set(0, 0, bottomSemeRect2.width(), bottomSemeRect2.height());
			drawQuadri(context, bottomSeme2TargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// bottom Seme 3
		{
			RectF bottomSemeRect3 = CacheForQuadri_8.bottomSeme3Rect;
			bottomSemeRect3.set(leftMiddleSemeFrame.left, leftMiddleSemeFrame.top, leftMiddleSemeFrame.left + leftMiddleSemeFrame.width(), leftMiddleSemeFrame.top + leftMiddleSemeFrame.height());
			context.save();
			context.clipRect(bottomSemeRect3);
			context.translate(bottomSemeRect3.left, bottomSemeRect3.top);
			RectF bottomSeme3TargetRect = CacheForQuadri_8.bottomSeme3TargetRect;
			bottomSeme3TargetRect.set(0, 0, bottomSemeRect3.width(), bottomSemeRect3.height());
			drawQuadri(context, bottomSeme3TargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// bottom Seme 4
		{
			RectF bottomSemeRect4 = CacheForQuadri_8.bottomSeme4Rect;
			bottomSemeRect4.set(rightMiddleSemeFrame.left, rightMiddleSemeFrame.top, rightMiddleSemeFrame.left + rightMiddleSemeFrame.width(), rightMiddleSemeFrame.top + rightMiddleSemeFrame.height());
			context.save();
			context.clipRect(bottomSemeRect4);
			context.translate(bottomSemeRect4.left, bottomSemeRect4.top);
			RectF bottomSeme4TargetRect = CacheForQuadri_8.bottomSeme4TargetRect;
			bottomSeme4TargetRect.set(0, 0, bottomSemeRect4.width(), bottomSemeRect4.height());
			drawQuadri(context, bottomSeme4TargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// bottom Seme 5
		{
			RectF bottomSemeRect5 = CacheForQuadri_8.bottomSeme5Rect;
			// Upper central pip in the bottomSeme5 slot.
			bottomSemeRect5.set(centralUpperSemeFrame.left, centralUpperSemeFrame.top, centralUpperSemeFrame.left + centralUpperSemeFrame.width(), centralUpperSemeFrame.top + centralUpperSemeFrame.height());
			context.save();
			context.clipRect(bottomSemeRect5);
			context.translate(bottomSemeRect5.left, bottomSemeRect5.top);
			RectF bottomSeme5TargetRect = CacheForQuadri_8.bottomSeme5TargetRect;
			bottomSeme5TargetRect.set(0, 0, bottomSemeRect5.width(), bottomSemeRect5.height());
			drawQuadri(context, bottomSeme5TargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// bottom Seme 6
		{
			RectF bottomSemeRect6 = CacheForQuadri_8.bottomSeme6Rect;
			// Lower central pip in the bottomSeme6 slot.
			bottomSemeRect6.set(centralLowerSemeFrame.left, centralLowerSemeFrame.top, centralLowerSemeFrame.left + centralLowerSemeFrame.width(), centralLowerSemeFrame.top + centralLowerSemeFrame.height());
			context.save();
			context.clipRect(bottomSemeRect6);
			context.translate(bottomSemeRect6.left, bottomSemeRect6.top);
			RectF bottomSeme6TargetRect = CacheForQuadri_8.bottomSeme6TargetRect;
			bottomSeme6TargetRect.set(0, 0, bottomSemeRect6.width(), bottomSemeRect6.height());
			drawQuadri(context, bottomSeme6TargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// rectangle Drawing
		RectF rectangleRect = CacheForQuadri_8.rectangleRect;
		rectangleRect.set(3.0f, 3.0f, 8.0f, 8.0f);
		Path rectanglePath = CacheForQuadri_8.rectanglePath;
		rectanglePath.reset();
		rectanglePath.addRoundRect(rectangleRect, 5.12f, 5.12f, Path.Direction.CW);
		paint.reset();
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(frameColor);
		context.drawPath(rectanglePath, paint);
	}

	/**
	 * Draws the nine: four pips down each outer column on evenly spaced rows, plus one central pip
	 * between the first and second rows. Worked numbers assume a 70 by 100 frame.
	 */
	public static void drawQuadri_9(Canvas context, Context appContext, RectF targetFrame, boolean calataDalGiocatoreNelTurnoCorrente) {
		//// Color Declarations
		Paint paint = CacheForQuadri_9.paint;
		int semiSelectedFrameColor = Color.argb(255, 80, 96, 201);
		int defaultFrameColor = Color.argb(255, 167, 167, 167);
		int fillColor = Color.argb(255, 255, 255, 255);
		int currentSelectorColor = Color.argb(0, 255, 247, 0);
		//// Variable Declarations
		final PointF resizedFrame2 = new PointF(targetFrame.width(), targetFrame.height());
		float valoreTopFontSize = resizedFrame2.x / 5f;
		PointF topSemeCustomSize = new PointF(valoreTopFontSize * 2f, valoreTopFontSize * 2f);
		PointF semmoneCustomSize = new PointF(resizedFrame2.x / 5.3f, resizedFrame2.x / 5.3f);
		float topRowY = semmoneCustomSize.y / 2f + semmoneCustomSize.y / 1.3f;
		float bottomRowY = resizedFrame2.y - semmoneCustomSize.y / 2f - semmoneCustomSize.y / 2f;
		// Rows split the column into thirds
		float rowStep = (bottomRowY - topRowY) / 3f;
		// With a span of 86.79 - 16.76 = 70.03, rowStep is 23.34 and the second row centre is
		// 40.10.
		float secondRowY = topRowY + rowStep;
		// 23.34 + 40.10 ≈ 63.45; the fourth row is bottomRowY at 86.79.
		float thirdRowY = rowStep + secondRowY;
		// Midway between rows one and two: 16.76 + (40.10 - 16.76) / 2 ≈ 28.43.
		float upperCentralRowY = topRowY + (secondRowY - topRowY) / 2f;
		float topSemeCenterY = resizedFrame2.y / 11f;
		float dynamicChars3Threshold = resizedFrame2.x / 50f;
		final int frameColor = ((calataDalGiocatoreNelTurnoCorrente) ? semiSelectedFrameColor : currentSelectorColor);
		PointF semeCustomSize = new PointF(resizedFrame2.x / 3.5f, resizedFrame2.x / 3.5f);
		//// Subframes
		PointF semeCenterPoint = new PointF(semeCustomSize.x / 10.0f + semeCustomSize.x / 2.0f, valoreTopFontSize + topSemeCenterY + semeCustomSize.y / 2.0f);
		RectF semeFrame = new RectF(semeCenterPoint.x - semeCustomSize.x / 2.0f, semeCenterPoint.y - semeCustomSize.y / 2.0f, semeCenterPoint.x - semeCustomSize.x / 2.0f + semeCustomSize.x, semeCenterPoint.y - semeCustomSize.y / 2.0f + semeCustomSize.y);
		float columnsStartX = semeCenterPoint.x + semeCustomSize.x / 2.0f + dynamicChars3Threshold;
		float columnWidth = (resizedFrame2.x - columnsStartX - 4.0f) / 3.0f;
		float halfColumnWidth = columnWidth / 2.0f;
		// 58.9, the right column centre.
		float rightColumnX = columnWidth * 2.0f + columnsStartX + halfColumnWidth;
		// Right pip on row three, (58.9, 63.45).
		RectF rightThirdSemeFrame = new RectF(rightColumnX - semmoneCustomSize.x / 2.0f, thirdRowY - semmoneCustomSize.y / 2.0f, rightColumnX - semmoneCustomSize.x / 2.0f + semmoneCustomSize.x, thirdRowY - semmoneCustomSize.y / 2.0f + semmoneCustomSize.y);
		RectF rightTopSemeFrame = new RectF(rightColumnX - semmoneCustomSize.x / 2.0f, topRowY - semmoneCustomSize.y / 2.0f, rightColumnX - semmoneCustomSize.x / 2.0f + semmoneCustomSize.x, topRowY - semmoneCustomSize.y / 2.0f + semmoneCustomSize.y);
		// Right pip on row two, (58.9, 40.10).
		RectF rightSecondSemeFrame = new RectF(rightColumnX - semmoneCustomSize.x / 2.0f, secondRowY - semmoneCustomSize.y / 2.0f, rightColumnX - semmoneCustomSize.x / 2.0f + semmoneCustomSize.x, secondRowY - semmoneCustomSize.y / 2.0f + semmoneCustomSize.y);
		RectF rightBottomSemeFrame = new RectF(rightColumnX - semmoneCustomSize.x / 2.0f, bottomRowY - semmoneCustomSize.y / 2.0f, rightColumnX - semmoneCustomSize.x / 2.0f + semmoneCustomSize.x, bottomRowY - semmoneCustomSize.y / 2.0f + semmoneCustomSize.y);
		float leftColumnX = columnsStartX + halfColumnWidth;
		RectF leftBottomSemeFrame = new RectF(leftColumnX - semmoneCustomSize.x / 2.0f, bottomRowY - semmoneCustomSize.y / 2.0f, leftColumnX - semmoneCustomSize.x / 2.0f + semmoneCustomSize.x, bottomRowY - semmoneCustomSize.y / 2.0f + semmoneCustomSize.y);
		// Left pip on row two, (30.5, 40.10).
		RectF leftSecondSemeFrame = new RectF(leftColumnX - semmoneCustomSize.x / 2.0f, secondRowY - semmoneCustomSize.y / 2.0f, leftColumnX - semmoneCustomSize.x / 2.0f + semmoneCustomSize.x, secondRowY - semmoneCustomSize.y / 2.0f + semmoneCustomSize.y);
		RectF leftTopSemeFrame = new RectF(leftColumnX - semmoneCustomSize.x / 2.0f, topRowY - semmoneCustomSize.y / 2.0f, leftColumnX - semmoneCustomSize.x / 2.0f + semmoneCustomSize.x, topRowY - semmoneCustomSize.y / 2.0f + semmoneCustomSize.y);
		// Left pip on row three, (30.5, 63.45).
		RectF leftThirdSemeFrame = new RectF(leftColumnX - semmoneCustomSize.x / 2.0f, thirdRowY - semmoneCustomSize.y / 2.0f, leftColumnX - semmoneCustomSize.x / 2.0f + semmoneCustomSize.x, thirdRowY - semmoneCustomSize.y / 2.0f + semmoneCustomSize.y);
		float centralColumnX = columnsStartX + columnWidth + halfColumnWidth;
		// Lone central pip at (44.7, 28.43), nearer the top than the bottom of the pip span.
		RectF centralSemeFrame = new RectF(centralColumnX - semmoneCustomSize.x / 2.0f, upperCentralRowY - semmoneCustomSize.y / 2.0f, centralColumnX - semmoneCustomSize.x / 2.0f + semmoneCustomSize.x, upperCentralRowY - semmoneCustomSize.y / 2.0f + semmoneCustomSize.y);
		PointF topSemeCenterPoint = new PointF(semeCenterPoint.x, semeCenterPoint.y - semeCustomSize.y / 2.0f - topSemeCenterY);
		RectF topSemeFrame = new RectF(topSemeCenterPoint.x - topSemeCustomSize.x / 2.0f, topSemeCenterPoint.y - topSemeCustomSize.y / 2.0f, topSemeCenterPoint.x - topSemeCustomSize.x / 2.0f + topSemeCustomSize.x, topSemeCenterPoint.y - topSemeCustomSize.y / 2.0f + topSemeCustomSize.y);
		float cornerRadius = resizedFrame2.y / resizedFrame2.x * 6f;

		//// esterno
		{
			//// esterno Drawing
			RectF esternoRect = CacheForQuadri_9.esternoRect;
			esternoRect.set(targetFrame.left, targetFrame.top, targetFrame.left + targetFrame.width(), targetFrame.top + targetFrame.height());
			Path esternoPath = CacheForQuadri_9.esternoPath;
			esternoPath.reset();
			esternoPath.addRoundRect(esternoRect, cornerRadius, cornerRadius, Path.Direction.CW);
			paint.reset();
			paint.setFlags(Paint.ANTI_ALIAS_FLAG);
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(fillColor);
			context.drawPath(esternoPath, paint);
			paint.reset();
			paint.setFlags(Paint.ANTI_ALIAS_FLAG);
			paint.setStrokeWidth(0.5f);
			paint.setStrokeMiter(10f);
			context.save();
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(defaultFrameColor);
			context.drawPath(esternoPath, paint);
			context.restore();
		}

		//// valore
		{
			RectF valoreRect = CacheForQuadri_9.valoreRect;
			valoreRect.set(topSemeFrame.left, topSemeFrame.top, topSemeFrame.left + topSemeFrame.width(), topSemeFrame.top + topSemeFrame.height());
			TextPaint valoreTextPaint = CacheForQuadri_9.valoreTextPaint;
			valoreTextPaint.reset();
			valoreTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
			valoreTextPaint.setColor(Color.RED);
			valoreTextPaint.setTypeface(CardsFont.INSTANCE.getFont());
			valoreTextPaint.setTextSize(valoreTopFontSize);
			// "9" label.
			StaticLayout valoreStaticLayout = CacheForQuadri_9.valoreStaticLayout.get((int) valoreRect.width(), Layout.Alignment.ALIGN_CENTER, "9", valoreTextPaint);
			context.save();
			context.clipRect(valoreRect);
			context.translate(valoreRect.left, valoreRect.top + (valoreRect.height() - valoreStaticLayout.getHeight()) / 2.0f);
			valoreStaticLayout.draw(context);
			context.restore();
		}

		//// side Seme
		{
			RectF sideSemeRect = CacheForQuadri_9.sideSemeRect;
			sideSemeRect.set(semeFrame.left, semeFrame.top, semeFrame.left + semeFrame.width(), semeFrame.top + semeFrame.height());
			context.save();
			context.clipRect(sideSemeRect);
			context.translate(sideSemeRect.left, sideSemeRect.top);
			RectF sideSemeTargetRect = CacheForQuadri_9.sideSemeTargetRect;
			sideSemeTargetRect.set(0, 0, sideSemeRect.width(), sideSemeRect.height());
			drawQuadri(context, sideSemeTargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// top Seme
		{
			RectF topSemeRect = CacheForQuadri_9.topSemeRect;
			// Left pip on row one.
			topSemeRect.set(leftTopSemeFrame.left, leftTopSemeFrame.top, leftTopSemeFrame.left + leftTopSemeFrame.width(), leftTopSemeFrame.top + leftTopSemeFrame.height());
			context.save();
			context.clipRect(topSemeRect);
			context.translate(topSemeRect.left, topSemeRect.top);
			RectF topSemeTargetRect = CacheForQuadri_9.topSemeTargetRect;
			topSemeTargetRect.set(0, 0, topSemeRect.width(), topSemeRect.height());
			drawQuadri(context, topSemeTargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// bottom Seme
		{
			RectF bottomSemeRect = CacheForQuadri_9.bottomSemeRect;
			// Right pip on row one, in the bottomSeme slot.
			bottomSemeRect.set(rightTopSemeFrame.left, rightTopSemeFrame.top, rightTopSemeFrame.left + rightTopSemeFrame.width(), rightTopSemeFrame.top + rightTopSemeFrame.height());
			context.save();
			context.clipRect(bottomSemeRect);
			context.translate(bottomSemeRect.left, bottomSemeRect.top);
			RectF bottomSemeTargetRect = CacheForQuadri_9.bottomSemeTargetRect;
			bottomSemeTargetRect.set(0, 0, bottomSemeRect.width(), bottomSemeRect.height());
			drawQuadri(context, bottomSemeTargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// Central Seme
		{
			RectF centralSemeRect = CacheForQuadri_9.centralSemeRect;
			// Left pip on row four, in the centralSeme slot.
			centralSemeRect.set(leftBottomSemeFrame.left, leftBottomSemeFrame.top, leftBottomSemeFrame.left + leftBottomSemeFrame.width(), leftBottomSemeFrame.top + leftBottomSemeFrame.height());
			context.save();
			context.clipRect(centralSemeRect);
			context.translate(centralSemeRect.left, centralSemeRect.top);
			RectF centralSemeTargetRect = CacheForQuadri_9.centralSemeTargetRect;
			centralSemeTargetRect.set(0, 0, centralSemeRect.width(), centralSemeRect.height());
			drawQuadri(context, centralSemeTargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// bottom Seme 2
		{
			RectF bottomSemeRect2 = CacheForQuadri_9.bottomSeme2Rect;
			// Right pip on row four.
			bottomSemeRect2.set(rightBottomSemeFrame.left, rightBottomSemeFrame.top, rightBottomSemeFrame.left + rightBottomSemeFrame.width(), rightBottomSemeFrame.top + rightBottomSemeFrame.height());
			context.save();
			context.clipRect(bottomSemeRect2);
			context.translate(bottomSemeRect2.left, bottomSemeRect2.top);
			RectF bottomSeme2TargetRect = CacheForQuadri_9.bottomSeme2TargetRect;
			bottomSeme2TargetRect.set(0, 0, bottomSemeRect2.width(), bottomSemeRect2.height());
			drawQuadri(context, bottomSeme2TargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// bottom Seme 3
		{
			RectF bottomSemeRect3 = CacheForQuadri_9.bottomSeme3Rect;
			// Left pip on row two, in the bottomSeme3 slot.
			bottomSemeRect3.set(leftSecondSemeFrame.left, leftSecondSemeFrame.top, leftSecondSemeFrame.left + leftSecondSemeFrame.width(), leftSecondSemeFrame.top + leftSecondSemeFrame.height());
			context.save();
			context.clipRect(bottomSemeRect3);
			context.translate(bottomSemeRect3.left, bottomSemeRect3.top);
			RectF bottomSeme3TargetRect = CacheForQuadri_9.bottomSeme3TargetRect;
			bottomSeme3TargetRect.set(0, 0, bottomSemeRect3.width(), bottomSemeRect3.height());
			drawQuadri(context, bottomSeme3TargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// bottom Seme 4
		{
			RectF bottomSemeRect4 = CacheForQuadri_9.bottomSeme4Rect;
			// Right pip on row two.
			bottomSemeRect4.set(rightSecondSemeFrame.left, rightSecondSemeFrame.top, rightSecondSemeFrame.left + rightSecondSemeFrame.width(), rightSecondSemeFrame.top + rightSecondSemeFrame.height());
			context.save();
			context.clipRect(bottomSemeRect4);
			context.translate(bottomSemeRect4.left, bottomSemeRect4.top);
			RectF bottomSeme4TargetRect = CacheForQuadri_9.bottomSeme4TargetRect;
			bottomSeme4TargetRect.set(0, 0, bottomSemeRect4.width(), bottomSemeRect4.height());
			drawQuadri(context, bottomSeme4TargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// bottom Seme 5
		{
			RectF bottomSemeRect5 = CacheForQuadri_9.bottomSeme5Rect;
			// Central pip in the bottomSeme5 slot.
			bottomSemeRect5.set(centralSemeFrame.left, centralSemeFrame.top, centralSemeFrame.left + centralSemeFrame.width(), centralSemeFrame.top + centralSemeFrame.height());
			context.save();
			context.clipRect(bottomSemeRect5);
			context.translate(bottomSemeRect5.left, bottomSemeRect5.top);
			RectF bottomSeme5TargetRect = CacheForQuadri_9.bottomSeme5TargetRect;
			bottomSeme5TargetRect.set(0, 0, bottomSemeRect5.width(), bottomSemeRect5.height());
			drawQuadri(context, bottomSeme5TargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// bottom Seme 6
		{
			RectF bottomSemeRect6 = CacheForQuadri_9.bottomSeme6Rect;
			// Left pip on row three.
			bottomSemeRect6.set(leftThirdSemeFrame.left, leftThirdSemeFrame.top, leftThirdSemeFrame.left + leftThirdSemeFrame.width(), leftThirdSemeFrame.top + leftThirdSemeFrame.height());
			context.save();
			context.clipRect(bottomSemeRect6);
			context.translate(bottomSemeRect6.left, bottomSemeRect6.top);
			RectF bottomSeme6TargetRect = CacheForQuadri_9.bottomSeme6TargetRect;
			bottomSeme6TargetRect.set(0, 0, bottomSemeRect6.width(), bottomSemeRect6.height());
			drawQuadri(context, bottomSeme6TargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// bottom Seme 7
		{
			RectF bottomSemeRect7 = CacheForQuadri_9.bottomSeme7Rect;
			// Right pip on row three.
			bottomSemeRect7.set(rightThirdSemeFrame.left, rightThirdSemeFrame.top, rightThirdSemeFrame.left + rightThirdSemeFrame.width(), rightThirdSemeFrame.top + rightThirdSemeFrame.height());
			context.save();
			context.clipRect(bottomSemeRect7);
			context.translate(bottomSemeRect7.left, bottomSemeRect7.top);
			RectF bottomSeme7TargetRect = CacheForQuadri_9.bottomSeme7TargetRect;
			bottomSeme7TargetRect.set(0, 0, bottomSemeRect7.width(), bottomSemeRect7.height());
			drawQuadri(context, bottomSeme7TargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// rectangle Drawing
		RectF rectangleRect = CacheForQuadri_9.rectangleRect;
		rectangleRect.set(3.0f, 3.0f, 8.0f, 8.0f);
		Path rectanglePath = CacheForQuadri_9.rectanglePath;
		rectanglePath.reset();
		rectanglePath.addRoundRect(rectangleRect, 5.12f, 5.12f, Path.Direction.CW);
		paint.reset();
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(frameColor);
		context.drawPath(rectanglePath, paint);
	}

	/**
	 * Draws the ten: the same eight outer pips as the nine plus two central pips placed
	 * symmetrically, followed by the marker and a final text block. Worked numbers assume a 70 by
	 * 100 frame.
	 */
	public static void drawQuadri_10(Canvas context, Context appContext, RectF targetFrame, boolean calataDalGiocatoreNelTurnoCorrente) {
		//// Color Declarations
		Paint paint = CacheForQuadri_10.paint;
		int semiSelectedFrameColor = Color.argb(255, 80, 96, 201);
		int currentSelectorColor = Color.argb(0, 255, 247, 0);
		int fillColor = Color.argb(255, 255, 255, 255);
		// Grey outline colour, also used by the final block's stroke.
		int defaultFrameColor = Color.argb(255, 167, 167, 167);
		//// Variable Declarations
		final PointF resizedFrame2 = new PointF(targetFrame.width(), targetFrame.height());
		float valoreTopFontSize = resizedFrame2.x / 5f;
		PointF topSemeCustomSize = new PointF(valoreTopFontSize * 2f, valoreTopFontSize * 2f);
		PointF semmoneCustomSize = new PointF(resizedFrame2.x / 5.3f, resizedFrame2.x / 5.3f);
		float topRowY = semmoneCustomSize.y / 2f + semmoneCustomSize.y / 1.3f;
		float bottomRowY = resizedFrame2.y - semmoneCustomSize.y / 2f - semmoneCustomSize.y / 2f;
		// Rows split the column into thirds
		float rowStep = (bottomRowY - topRowY) / 3f;
		// 16.76 + 23.34 ≈ 40.10, after rowStep = 70.03 / 3.
		float secondRowY = topRowY + rowStep;
		// ≈ 63.45.
		float thirdRowY = rowStep + secondRowY;
		// Midway between row three and the bottom row: 86.79 - (86.79 - 63.45) / 2 ≈ 75.12.
		float lowerCentralRowY = bottomRowY - (bottomRowY - thirdRowY) / 2f;
		// ≈ 28.43; this and 75.12 average 51.78, so the two central pips mirror each other about
		// the middle of the pip span.
		float upperCentralRowY = topRowY + (secondRowY - topRowY) / 2f;
		float topSemeCenterY = resizedFrame2.y / 11f;
		float dynamicChars3Threshold = resizedFrame2.x / 50f;
		final int frameColor = ((calataDalGiocatoreNelTurnoCorrente) ? semiSelectedFrameColor : currentSelectorColor);
		PointF semeCustomSize = new PointF(resizedFrame2.x / 3.5f, resizedFrame2.x / 3.5f);
		//// Subframes
		PointF semeCenterPoint = new PointF(semeCustomSize.x / 10.0f + semeCustomSize.x / 2.0f, valoreTopFontSize + topSemeCenterY + semeCustomSize.y / 2.0f);
		RectF semeFrame = new RectF(semeCenterPoint.x - semeCustomSize.x / 2.0f, semeCenterPoint.y - semeCustomSize.y / 2.0f, semeCenterPoint.x - semeCustomSize.x / 2.0f + semeCustomSize.x, semeCenterPoint.y - semeCustomSize.y / 2.0f + semeCustomSize.y);
		float columnsStartX = semeCenterPoint.x + semeCustomSize.x / 2.0f + dynamicChars3Threshold;
		float columnWidth = (resizedFrame2.x - columnsStartX - 4.0f) / 3.0f;
		float halfColumnWidth = columnWidth / 2.0f;
		float rightColumnX = columnWidth * 2.0f + columnsStartX + halfColumnWidth;
		RectF rightThirdSemeFrame = new RectF(rightColumnX - semmoneCustomSize.x / 2.0f, thirdRowY - semmoneCustomSize.y / 2.0f, rightColumnX - semmoneCustomSize.x / 2.0f + semmoneCustomSize.x, thirdRowY - semmoneCustomSize.y / 2.0f + semmoneCustomSize.y);
		RectF rightTopSemeFrame = new RectF(rightColumnX - semmoneCustomSize.x / 2.0f, topRowY - semmoneCustomSize.y / 2.0f, rightColumnX - semmoneCustomSize.x / 2.0f + semmoneCustomSize.x, topRowY - semmoneCustomSize.y / 2.0f + semmoneCustomSize.y);
		RectF rightSecondSemeFrame = new RectF(rightColumnX - semmoneCustomSize.x / 2.0f, secondRowY - semmoneCustomSize.y / 2.0f, rightColumnX - semmoneCustomSize.x / 2.0f + semmoneCustomSize.x, secondRowY - semmoneCustomSize.y / 2.0f + semmoneCustomSize.y);
		RectF rightBottomSemeFrame = new RectF(rightColumnX - semmoneCustomSize.x / 2.0f, bottomRowY - semmoneCustomSize.y / 2.0f, rightColumnX - semmoneCustomSize.x / 2.0f + semmoneCustomSize.x, bottomRowY - semmoneCustomSize.y / 2.0f + semmoneCustomSize.y);
		float leftColumnX = columnsStartX + halfColumnWidth;
		RectF leftBottomSemeFrame = new RectF(leftColumnX - semmoneCustomSize.x / 2.0f, bottomRowY - semmoneCustomSize.y / 2.0f, leftColumnX - semmoneCustomSize.x / 2.0f + semmoneCustomSize.x, bottomRowY - semmoneCustomSize.y / 2.0f + semmoneCustomSize.y);
		RectF leftSecondSemeFrame = new RectF(leftColumnX - semmoneCustomSize.x / 2.0f, secondRowY - semmoneCustomSize.y / 2.0f, leftColumnX - semmoneCustomSize.x / 2.0f + semmoneCustomSize.x, secondRowY - semmoneCustomSize.y / 2.0f + semmoneCustomSize.y);
		RectF leftTopSemeFrame = new RectF(leftColumnX - semmoneCustomSize.x / 2.0f, topRowY - semmoneCustomSize.y / 2.0f, leftColumnX - semmoneCustomSize.x / 2.0f + semmoneCustomSize.x, topRowY - semmoneCustomSize.y / 2.0f + semmoneCustomSize.y);
		RectF leftThirdSemeFrame = new RectF(leftColumnX - semmoneCustomSize.x / 2.0f, thirdRowY - semmoneCustomSize.y / 2.0f, leftColumnX - semmoneCustomSize.x / 2.0f + semmoneCustomSize.x, thirdRowY - semmoneCustomSize.y / 2.0f + semmoneCustomSize.y);
		float centralColumnX = columnsStartX + columnWidth + halfColumnWidth;
		// Upper central pip at (44.7, 28.43).
		RectF centralUpperSemeFrame = new RectF(centralColumnX - semmoneCustomSize.x / 2.0f, upperCentralRowY - semmoneCustomSize.y / 2.0f, centralColumnX - semmoneCustomSize.x / 2.0f + semmoneCustomSize.x, upperCentralRowY - semmoneCustomSize.y / 2.0f + semmoneCustomSize.y);
		// Lower central pip at (44.7, 75.12).
		RectF centralLowerSemeFrame = new RectF(centralColumnX - semmoneCustomSize.x / 2.0f, lowerCentralRowY - semmoneCustomSize.y / 2.0f, centralColumnX - semmoneCustomSize.x / 2.0f + semmoneCustomSize.x, lowerCentralRowY - semmoneCustomSize.y / 2.0f + semmoneCustomSize.y);
		PointF topSemeCenterPoint = new PointF(semeCenterPoint.x, semeCenterPoint.y - semeCustomSize.y / 2.0f - topSemeCenterY);
		RectF topSemeFrame = new RectF(topSemeCenterPoint.x - topSemeCustomSize.x / 2.0f, topSemeCenterPoint.y - topSemeCustomSize.y / 2.0f, topSemeCenterPoint.x - topSemeCustomSize.x / 2.0f + topSemeCustomSize.x, topSemeCenterPoint.y - topSemeCustomSize.y / 2.0f + topSemeCustomSize.y);
		float cornerRadius = resizedFrame2.y / resizedFrame2.x * 6f;

		//// esterno
		{
			//// esterno Drawing
			RectF esternoRect = CacheForQuadri_10.esternoRect;
			esternoRect.set(targetFrame.left, targetFrame.top, targetFrame.left + targetFrame.width(), targetFrame.top + targetFrame.height());
			Path esternoPath = CacheForQuadri_10.esternoPath;
			esternoPath.reset();
			esternoPath.addRoundRect(esternoRect, cornerRadius, cornerRadius, Path.Direction.CW);
			paint.reset();
			paint.setFlags(Paint.ANTI_ALIAS_FLAG);
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(fillColor);
			context.drawPath(esternoPath, paint);
			paint.reset();
			paint.setFlags(Paint.ANTI_ALIAS_FLAG);
			paint.setStrokeWidth(0.5f);
			paint.setStrokeMiter(10f);
			context.save();
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(defaultFrameColor);
			context.drawPath(esternoPath, paint);
			context.restore();
		}

		//// valore
		{
			RectF valoreRect = CacheForQuadri_10.valoreRect;
			valoreRect.set(topSemeFrame.left, topSemeFrame.top, topSemeFrame.left + topSemeFrame.width(), topSemeFrame.top + topSemeFrame.height());
			TextPaint valoreTextPaint = CacheForQuadri_10.valoreTextPaint;
			valoreTextPaint.reset();
			valoreTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
			valoreTextPaint.setColor(Color.RED);
			valoreTextPaint.setTypeface(CardsFont.INSTANCE.getFont());
			valoreTextPaint.setTextSize(valoreTopFontSize);
			// "10" is two characters; ALIGN_CENTER centres the pair within the 28-wide layout.
			StaticLayout valoreStaticLayout = CacheForQuadri_10.valoreStaticLayout.get((int) valoreRect.width(), Layout.Alignment.ALIGN_CENTER, "10", valoreTextPaint);
			context.save();
			context.clipRect(valoreRect);
			context.translate(valoreRect.left, valoreRect.top + (valoreRect.height() - valoreStaticLayout.getHeight()) / 2.0f);
			valoreStaticLayout.draw(context);
			context.restore();
		}

		//// side Seme
		{
			RectF sideSemeRect = CacheForQuadri_10.sideSemeRect;
			sideSemeRect.set(semeFrame.left, semeFrame.top, semeFrame.left + semeFrame.width(), semeFrame.top + semeFrame.height());
			context.save();
			context.clipRect(sideSemeRect);
			context.translate(sideSemeRect.left, sideSemeRect.top);
			RectF sideSemeTargetRect = CacheForQuadri_10.sideSemeTargetRect;
			sideSemeTargetRect.set(0, 0, sideSemeRect.width(), sideSemeRect.height());
			drawQuadri(context, sideSemeTargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// top Seme
		{
			RectF topSemeRect = CacheForQuadri_10.topSemeRect;
			topSemeRect.set(leftTopSemeFrame.left, leftTopSemeFrame.top, leftTopSemeFrame.left + leftTopSemeFrame.width(), leftTopSemeFrame.top + leftTopSemeFrame.height());
			context.save();
			context.clipRect(topSemeRect);
			context.translate(topSemeRect.left, topSemeRect.top);
			RectF topSemeTargetRect = CacheForQuadri_10.topSemeTargetRect;
			topSemeTargetRect.set(0, 0, topSemeRect.width(), topSemeRect.height());
			drawQuadri(context, topSemeTargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// bottom Seme
		{
			RectF bottomSemeRect = CacheForQuadri_10.bottomSemeRect;
			bottomSemeRect.set(rightTopSemeFrame.left, rightTopSemeFrame.top, rightTopSemeFrame.left + rightTopSemeFrame.width(), rightTopSemeFrame.top + rightTopSemeFrame.height());
			context.save();
			context.clipRect(bottomSemeRect);
			context.translate(bottomSemeRect.left, bottomSemeRect.top);
			RectF bottomSemeTargetRect = CacheForQuadri_10.bottomSemeTargetRect;
			bottomSemeTargetRect.set(0, 0, bottomSemeRect.width(), bottomSemeRect.height());
			drawQuadri(context, bottomSemeTargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// Central Seme
		{
			RectF centralSemeRect = CacheForQuadri_10.centralSemeRect;
			centralSemeRect.set(leftBottomSemeFrame.left, leftBottomSemeFrame.top, leftBottomSemeFrame.left + leftBottomSemeFrame.width(), leftBottomSemeFrame.top + leftBottomSemeFrame.height());
			context.save();
			context.clipRect(centralSemeRect);
			context.translate(centralSemeRect.left, centralSemeRect.top);
			RectF centralSemeTargetRect = CacheForQuadri_10.centralSemeTargetRect;
			centralSemeTargetRect.set(0, 0, centralSemeRect.width(), centralSemeRect.height());
			drawQuadri(context, centralSemeTargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// bottom Seme 2
		{
			RectF bottomSemeRect2 = CacheForQuadri_10.bottomSeme2Rect;
			bottomSemeRect2.set(rightBottomSemeFrame.left, rightBottomSemeFrame.top, rightBottomSemeFrame.left + rightBottomSemeFrame.width(), rightBottomSemeFrame.top + rightBottomSemeFrame.height());
			context.save();
			context.clipRect(bottomSemeRect2);
			context.translate(bottomSemeRect2.left, bottomSemeRect2.top);
			RectF bottomSeme2TargetRect = CacheForQuadri_10.bottomSeme2TargetRect;
			bottomSeme2TargetRect.set(0, 0, bottomSemeRect2.width(), bottomSemeRect2.height());
			drawQuadri(context, bottomSeme2TargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// bottom Seme 3
		{
			RectF bottomSemeRect3 = CacheForQuadri_10.bottomSeme3Rect;
			bottomSemeRect3.set(leftSecondSemeFrame.left, leftSecondSemeFrame.top, leftSecondSemeFrame.left + leftSecondSemeFrame.width(), leftSecondSemeFrame.top + leftSecondSemeFrame.height());
			context.save();
			context.clipRect(bottomSemeRect3);
			context.translate(bottomSemeRect3.left, bottomSemeRect3.top);
			RectF bottomSeme3TargetRect = CacheForQuadri_10.bottomSeme3TargetRect;
			bottomSeme3TargetRect.set(0, 0, bottomSemeRect3.width(), bottomSemeRect3.height());
			drawQuadri(context, bottomSeme3TargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// bottom Seme 4
		{
			RectF bottomSemeRect4 = CacheForQuadri_10.bottomSeme4Rect;
			bottomSemeRect4.set(rightSecondSemeFrame.left, rightSecondSemeFrame.top, rightSecondSemeFrame.left + rightSecondSemeFrame.width(), rightSecondSemeFrame.top + rightSecondSemeFrame.height());
			context.save();
			context.clipRect(bottomSemeRect4);
			context.translate(bottomSemeRect4.left, bottomSemeRect4.top);
			RectF bottomSeme4TargetRect = CacheForQuadri_10.bottomSeme4TargetRect;
			bottomSeme4TargetRect.set(0, 0, bottomSemeRect4.width(), bottomSemeRect4.height());
			drawQuadri(context, bottomSeme4TargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// bottom Seme 5
		{
			RectF bottomSemeRect5 = CacheForQuadri_10.bottomSeme5Rect;
			// Upper central pip in the bottomSeme5 slot.
			bottomSemeRect5.set(centralUpperSemeFrame.left, centralUpperSemeFrame.top, centralUpperSemeFrame.left + centralUpperSemeFrame.width(), centralUpperSemeFrame.top + centralUpperSemeFrame.height());
			context.save();
			context.clipRect(bottomSemeRect5);
			context.translate(bottomSemeRect5.left, bottomSemeRect5.top);
			RectF bottomSeme5TargetRect = CacheForQuadri_10.bottomSeme5TargetRect;
			bottomSeme5TargetRect.set(0, 0, bottomSemeRect5.width(), bottomSemeRect5.height());
			drawQuadri(context, bottomSeme5TargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// bottom Seme 6
		{
			RectF bottomSemeRect6 = CacheForQuadri_10.bottomSeme6Rect;
			bottomSemeRect6.set(leftThirdSemeFrame.left, leftThirdSemeFrame.top, leftThirdSemeFrame.left + leftThirdSemeFrame.width(), leftThirdSemeFrame.top + leftThirdSemeFrame.height());
			context.save();
			context.clipRect(bottomSemeRect6);
			context.translate(bottomSemeRect6.left, bottomSemeRect6.top);
			RectF bottomSeme6TargetRect = CacheForQuadri_10.bottomSeme6TargetRect;
			bottomSeme6TargetRect.set(0, 0, bottomSemeRect6.width(), bottomSemeRect6.height());
			drawQuadri(context, bottomSeme6TargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// bottom Seme 7
		{
			RectF bottomSemeRect7 = CacheForQuadri_10.bottomSeme7Rect;
			bottomSemeRect7.set(rightThirdSemeFrame.left, rightThirdSemeFrame.top, rightThirdSemeFrame.left + rightThirdSemeFrame.width(), rightThirdSemeFrame.top + rightThirdSemeFrame.height());
			context.save();
			context.clipRect(bottomSemeRect7);
			context.translate(bottomSemeRect7.left, bottomSemeRect7.top);
			RectF bottomSeme7TargetRect = CacheForQuadri_10.bottomSeme7TargetRect;
			bottomSeme7TargetRect.set(0, 0, bottomSemeRect7.width(), bottomSemeRect7.height());
			drawQuadri(context, bottomSeme7TargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// bottom Seme 8
		{
			RectF bottomSemeRect8 = CacheForQuadri_10.bottomSeme8Rect;
			// Lower central pip in the bottomSeme8 slot.
			bottomSemeRect8.set(centralLowerSemeFrame.left, centralLowerSemeFrame.top, centralLowerSemeFrame.left + centralLowerSemeFrame.width(), centralLowerSemeFrame.top + centralLowerSemeFrame.height());
			context.save();
			context.clipRect(bottomSemeRect8);
			context.translate(bottomSemeRect8.left, bottomSemeRect8.top);
			RectF bottomSeme8TargetRect = CacheForQuadri_10.bottomSeme8TargetRect;
			bottomSeme8TargetRect.set(0, 0, bottomSemeRect8.width(), bottomSemeRect8.height());
			drawQuadri(context, bottomSeme8TargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		//// rectangle Drawing
		RectF rectangleRect = CacheForQuadri_10.rectangleRect;
		rectangleRect.set(3.0f, 3.0f, 8.0f, 8.0f);
		Path rectanglePath = CacheForQuadri_10.rectanglePath;
		rectanglePath.reset();
		rectanglePath.addRoundRect(rectangleRect, 5.12f, 5.12f, Path.Direction.CW);
		paint.reset();
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(frameColor);
		// Marker drawn after all pips.
		context.drawPath(rectanglePath, paint);

		//// Text Drawing
		RectF textRect = CacheForQuadri_10.textRect;
		textRect.set(20f, 60f, 20f + 1, 60f + 1);
		Path textPath = CacheForQuadri_10.textPath;
		textPath.reset();
		textPath.addRoundRect(textRect, 5.12f, 5.12f, Path.Direction.CW);
		paint.reset();
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		paint.setStrokeWidth(0.5f);
		paint.setStrokeMiter(10f);
		context.save();
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(defaultFrameColor);
		context.drawPath(textPath, paint);
		context.restore();
		TextPaint textTextPaint = CacheForQuadri_10.textTextPaint;
		textTextPaint.reset();
		textTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		textTextPaint.setColor(Color.BLACK);
		textTextPaint.setTypeface(Typeface.create((String) null, Typeface.NORMAL));
		textTextPaint.setTextSize(17f);
		StaticLayout textStaticLayout = CacheForQuadri_10.textStaticLayout.get((int) textRect.width(), Layout.Alignment.ALIGN_NORMAL, "Hello, World!", textTextPaint);
		context.save();
		context.clipRect(textRect);
		context.translate(textRect.left, textRect.top + (textRect.height() - textStaticLayout.getHeight()) / 2.0f);
		textStaticLayout.draw(context);
		context.restore();
	}

	/**
	 * Draws the jack with the king's structure: body, red "J" label, side symbol, then the jack
	 * image from drawFanteDrawable and the marker. Only the values that layout needs are computed;
	 * there is no pip grid. Worked numbers assume a 70 by 100 frame.
	 */
	public static void drawQuadri_fante(Canvas context, Context appContext, RectF targetFrame, boolean calataDalGiocatoreNelTurnoCorrente) {
		//// Color Declarations
		Paint paint = CacheForQuadri_fante.paint;
		int semiSelectedFrameColor = Color.argb(255, 80, 96, 201);
		int defaultFrameColor = Color.argb(255, 167, 167, 167);
		int fillColor = Color.argb(255, 255, 255, 255);
		int currentSelectorColor = Color.argb(0, 255, 247, 0);
		//// Variable Declarations
		final PointF resizedFrame2 = new PointF(targetFrame.width(), targetFrame.height());
		// 20 by 20 for a 70-wide frame.
		PointF semeCustomSize = new PointF(resizedFrame2.x / 3.5f, resizedFrame2.x / 3.5f);
		final int frameColor = ((calataDalGiocatoreNelTurnoCorrente) ? semiSelectedFrameColor : currentSelectorColor);
		// 9.09 for a height of 100.
		float topSemeCenterY = resizedFrame2.y / 11f;
		float valoreTopFontSize = resizedFrame2.x / 5f;
		PointF topSemeCustomSize = new PointF(valoreTopFontSize * 2f, valoreTopFontSize * 2f);
		//// Subframes
		PointF semeCenterPoint = new PointF(semeCustomSize.x / 10.0f + semeCustomSize.x / 2.0f, valoreTopFontSize + topSemeCenterY + semeCustomSize.y / 2.0f);
		// (2, 23.09)-(22, 43.09).
		RectF semeFrame = new RectF(semeCenterPoint.x - semeCustomSize.x / 2.0f, semeCenterPoint.y - semeCustomSize.y / 2.0f, semeCenterPoint.x - semeCustomSize.x / 2.0f + semeCustomSize.x, semeCenterPoint.y - semeCustomSize.y / 2.0f + semeCustomSize.y);
		PointF topSemeCenterPoint = new PointF(semeCenterPoint.x, semeCenterPoint.y - semeCustomSize.y / 2.0f - topSemeCenterY);
		// (-2, 0)-(26, 28), centred at y = 14.
		RectF topSemeFrame = new RectF(topSemeCenterPoint.x - topSemeCustomSize.x / 2.0f, topSemeCenterPoint.y - topSemeCustomSize.y / 2.0f, topSemeCenterPoint.x - topSemeCustomSize.x / 2.0f + topSemeCustomSize.x, topSemeCenterPoint.y - topSemeCustomSize.y / 2.0f + topSemeCustomSize.y);
		// ≈ 8.57.
		float cornerRadius = resizedFrame2.y / resizedFrame2.x * 6f;

		//// esterno
		{
			//// esterno Drawing
			RectF esternoRect = CacheForQuadri_fante.esternoRect;
			esternoRect.set(targetFrame.left, targetFrame.top, targetFrame.left + targetFrame.width(), targetFrame.top + targetFrame.height());
			Path esternoPath = CacheForQuadri_fante.esternoPath;
			esternoPath.reset();
			esternoPath.addRoundRect(esternoRect, cornerRadius, cornerRadius, Path.Direction.CW);
			paint.reset();
			paint.setFlags(Paint.ANTI_ALIAS_FLAG);
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(fillColor);
			context.drawPath(esternoPath, paint);
			paint.reset();
			paint.setFlags(Paint.ANTI_ALIAS_FLAG);
			paint.setStrokeWidth(0.5f);
			paint.setStrokeMiter(10f);
			context.save();
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(defaultFrameColor);
			context.drawPath(esternoPath, paint);
			context.restore();
		}

		//// valore
		{
			RectF valoreRect = CacheForQuadri_fante.valoreRect;
			valoreRect.set(topSemeFrame.left, topSemeFrame.top, topSemeFrame.left + topSemeFrame.width(), topSemeFrame.top + topSemeFrame.height());
			TextPaint valoreTextPaint = CacheForQuadri_fante.valoreTextPaint;
			valoreTextPaint.reset();
			valoreTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
			valoreTextPaint.setColor(Color.RED);
			valoreTextPaint.setTypeface(CardsFont.INSTANCE.getFont());
			valoreTextPaint.setTextSize(valoreTopFontSize);
			// "J" label.
			StaticLayout valoreStaticLayout = CacheForQuadri_fante.valoreStaticLayout.get((int) valoreRect.width(), Layout.Alignment.ALIGN_CENTER, "J", valoreTextPaint);
			context.save();
			context.clipRect(valoreRect);
			context.translate(valoreRect.left, valoreRect.top + (valoreRect.height() - valoreStaticLayout.getHeight()) / 2.0f);
			valoreStaticLayout.draw(context);
			context.restore();
		}

		//// Side Seme
		{
			RectF sideSemeRect = CacheForQuadri_fante.sideSemeRect;
			sideSemeRect.set(semeFrame.left, semeFrame.top, semeFrame.left + semeFrame.width(), semeFrame.top + semeFrame.height());
			context.save();
			context.clipRect(sideSemeRect);
			context.translate(sideSemeRect.left, sideSemeRect.top);
			RectF sideSemeTargetRect = CacheForQuadri_fante.sideSemeTargetRect;
			sideSemeTargetRect.set(0, 0, sideSemeRect.width(), sideSemeRect.height());
			drawQuadri(context, sideSemeTargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		// Drawn after the side symbol and before the marker, so the image can cover the label and
		// symbol where they overlap but never the marker.
		drawFanteDrawable(context);

		//// rectangle Drawing
		RectF rectangleRect = CacheForQuadri_fante.rectangleRect;
		rectangleRect.set(3.0f, 3.0f, 8.0f, 8.0f);
		Path rectanglePath = CacheForQuadri_fante.rectanglePath;
		rectanglePath.reset();
		rectanglePath.addRoundRect(rectangleRect, 5.12f, 5.12f, Path.Direction.CW);
		paint.reset();
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(frameColor);
		// frameColor: transparent unless the flag is true.
		context.drawPath(rectanglePath, paint);
	}

	/**
	 * Draws the queen exactly like the jack, with the "Q" label and the image from
	 * drawDonnaDrawable. Worked numbers assume a 100 by 140 frame.
	 */
	public static void drawQuadri_donna(Canvas context, Context appContext, RectF targetFrame, boolean calataDalGiocatoreNelTurnoCorrente) {
		//// Color Declarations
		Paint paint = CacheForQuadri_donna.paint;
		int semiSelectedFrameColor = Color.argb(255, 80, 96, 201);
		int defaultFrameColor = Color.argb(255, 167, 167, 167);
		int fillColor = Color.argb(255, 255, 255, 255);
		int currentSelectorColor = Color.argb(0, 255, 247, 0);
		//// Variable Declarations
		final PointF resizedFrame2 = new PointF(targetFrame.width(), targetFrame.height());
		// 100 / 3.5 ≈ 28.57.
		PointF semeCustomSize = new PointF(resizedFrame2.x / 3.5f, resizedFrame2.x / 3.5f);
		final int frameColor = ((calataDalGiocatoreNelTurnoCorrente) ? semiSelectedFrameColor : currentSelectorColor);
		// 140 / 11 ≈ 12.73.
		float topSemeCenterY = resizedFrame2.y / 11f;
		// 100 / 5 = 20.
		float valoreTopFontSize = resizedFrame2.x / 5f;
		// 40 by 40.
		PointF topSemeCustomSize = new PointF(valoreTopFontSize * 2f, valoreTopFontSize * 2f);
		//// Subframes
		PointF semeCenterPoint = new PointF(semeCustomSize.x / 10.0f + semeCustomSize.x / 2.0f, valoreTopFontSize + topSemeCenterY + semeCustomSize.y / 2.0f);
		// Centre (2.86 + 14.29, 20 + 12.73 + 14.29) ≈ (17.14, 47.01), so the box spans (2.86,
		// 32.73)-(31.43, 61.30).
		RectF semeFrame = new RectF(semeCenterPoint.x - semeCustomSize.x / 2.0f, semeCenterPoint.y - semeCustomSize.y / 2.0f, semeCenterPoint.x - semeCustomSize.x / 2.0f + semeCustomSize.x, semeCenterPoint.y - semeCustomSize.y / 2.0f + semeCustomSize.y);
		PointF topSemeCenterPoint = new PointF(semeCenterPoint.x, semeCenterPoint.y - semeCustomSize.y / 2.0f - topSemeCenterY);
		// (-2.86, 0)-(37.14, 40), centred at y = 20, the font size.
		RectF topSemeFrame = new RectF(topSemeCenterPoint.x - topSemeCustomSize.x / 2.0f, topSemeCenterPoint.y - topSemeCustomSize.y / 2.0f, topSemeCenterPoint.x - topSemeCustomSize.x / 2.0f + topSemeCustomSize.x, topSemeCenterPoint.y - topSemeCustomSize.y / 2.0f + topSemeCustomSize.y);
		// 140 / 100 * 6 = 8.4.
		float cornerRadius = resizedFrame2.y / resizedFrame2.x * 6f;

		//// esterno
		{
			//// esterno Drawing
			RectF esternoRect = CacheForQuadri_donna.esternoRect;
			esternoRect.set(targetFrame.left, targetFrame.top, targetFrame.left + targetFrame.width(), targetFrame.top + targetFrame.height());
			Path esternoPath = CacheForQuadri_donna.esternoPath;
			esternoPath.reset();
			esternoPath.addRoundRect(esternoRect, cornerRadius, cornerRadius, Path.Direction.CW);
			paint.reset();
			paint.setFlags(Paint.ANTI_ALIAS_FLAG);
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(fillColor);
			context.drawPath(esternoPath, paint);
			paint.reset();
			paint.setFlags(Paint.ANTI_ALIAS_FLAG);
			paint.setStrokeWidth(0.5f);
			paint.setStrokeMiter(10f);
			context.save();
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(defaultFrameColor);
			context.drawPath(esternoPath, paint);
			context.restore();
		}

		//// valore
		{
			RectF valoreRect = CacheForQuadri_donna.valoreRect;
			valoreRect.set(topSemeFrame.left, topSemeFrame.top, topSemeFrame.left + topSemeFrame.width(), topSemeFrame.top + topSemeFrame.height());
			TextPaint valoreTextPaint = CacheForQuadri_donna.valoreTextPaint;
			valoreTextPaint.reset();
			valoreTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
			valoreTextPaint.setColor(Color.RED);
			valoreTextPaint.setTypeface(CardsFont.INSTANCE.getFont());
			valoreTextPaint.setTextSize(valoreTopFontSize);
			// "Q" centred in a 40-wide layout.
			StaticLayout valoreStaticLayout = CacheForQuadri_donna.valoreStaticLayout.get((int) valoreRect.width(), Layout.Alignment.ALIGN_CENTER, "Q", valoreTextPaint);
			context.save();
			context.clipRect(valoreRect);
			context.translate(valoreRect.left, valoreRect.top + (valoreRect.height() - valoreStaticLayout.getHeight()) / 2.0f);
			valoreStaticLayout.draw(context);
			context.restore();
		}

		//// Side Seme
		{
			RectF sideSemeRect = CacheForQuadri_donna.sideSemeRect;
			sideSemeRect.set(semeFrame.left, semeFrame.top, semeFrame.left + semeFrame.width(), semeFrame.top + semeFrame.height());
			context.save();
			context.clipRect(sideSemeRect);
			context.translate(sideSemeRect.left, sideSemeRect.top);
			RectF sideSemeTargetRect = CacheForQuadri_donna.sideSemeTargetRect;
			sideSemeTargetRect.set(0, 0, sideSemeRect.width(), sideSemeRect.height());
			drawQuadri(context, sideSemeTargetRect, ResizingBehavior.Stretch);
			context.restore();
		}

		// Queen image drawn between the side symbol and the marker, as in the jack.
		drawDonnaDrawable(context);

		//// rectangle Drawing
		RectF rectangleRect = CacheForQuadri_donna.rectangleRect;
		rectangleRect.set(3.0f, 3.0f, 8.0f, 8.0f);
		Path rectanglePath = CacheForQuadri_donna.rectanglePath;
		rectanglePath.reset();
		rectanglePath.addRoundRect(rectangleRect, 5.12f, 5.12f, Path.Direction.CW);
		paint.reset();
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(frameColor);
		context.drawPath(rectanglePath, paint);
	}

	/**
	 * Paints the jack image into a box derived from the canvas's own width and height rather than
	 * from targetFrame, so its placement follows whatever canvas the card is drawn on.
	 */
	public static void drawFanteDrawable(Canvas context) {
		//// QuadriFante
		{
			// The image is fetched from the application's resources on every call; a null theme
			// resolves it without theme attributes.
			Drawable drawable = App.Companion.getResources().getDrawable(R.drawable.quadri_fante, null);

			// The canvas size, not the card frame, drives the bounds.
			int width = (int) (context.getWidth());
			int height = (int) (context.getHeight());
			// Image side taken from the canvas width: 70 - 6 = 64.
			int size = width - 6;

			// Image anchored to the bottom edge of the canvas
			drawable.setBounds(4 + 4, height - size, width - 4 - 4, size + (height - size));
			// For a 70 by 100 canvas the bounds are left 8, top 100 - 64 = 36, right 62, bottom 64
			// + 36 = 100: a 54 by 64 box resting on the bottom edge. If size exceeds the height,
			// e.g. a 120 by 100 canvas giving size 114, the top becomes -14 and the image starts
			// above the canvas.
			drawable.draw(context);
		}
	}

	/**
	 * Same placement as the jack helper, for the queen image.
	 */
	public static void drawDonnaDrawable(Canvas context) {
		//// QuadriDonna
		{
			// Queen image, fetched on each call with a null theme.
			Drawable drawable = App.Companion.getResources().getDrawable(R.drawable.quadri_donna, null);

			int width = (int) (context.getWidth());
			int height = (int) (context.getHeight());
			// 100 - 6 = 94 for a 100 by 140 canvas.
			int size = width - 6;

			// Image anchored to the bottom edge of the canvas
			drawable.setBounds(4 + 4, height - size, width - 4 - 4, size + (height - size));
			// Bounds (8, 46)-(92, 140): an 84 by 94 box whose bottom equals the canvas height.
			drawable.draw(context);
		}
	}

	/**
	 * Places the king image with the same arithmetic as the jack and queen helpers; drawQuadri_re
	 * calls it between the side symbol and the marker.
	 */
	public static void drawReDrawable(Canvas context) {
		//// QuadriRe
		{
			// King image, fetched on each call with a null theme.
			Drawable drawable = App.Companion.getResources().getDrawable(R.drawable.quadri_re, null);

			int width = (int) (context.getWidth());
			int height = (int) (context.getHeight());
			// The box height grows with canvas width only; the canvas height just fixes where it
			// starts, since the bottom always lands on the canvas's bottom edge.
			int size = width - 6;

			// Image anchored to the bottom edge of the canvas
			drawable.setBounds(4 + 4, height - size, width - 4 - 4, size + (height - size));
			// For a square 80 by 80 canvas, size is 74 and the bounds are (8, 6)-(72, 80), so the
			// image nearly fills the canvas.
			drawable.draw(context);
		}
	}
}
