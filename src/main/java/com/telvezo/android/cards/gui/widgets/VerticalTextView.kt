package com.telvezo.android.cards.gui.widgets

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.telvezo.android.cards.R

/**
 * A label whose text runs in the "direction" given in the layout: uptodown (0, the default),
 * downtoup (1), lefttoright (2, a plain label) or righttoleft (3, upside down). The two vertical
 * directions swap width and height when measuring, so the text is laid out along the height.
 */
class VerticalTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

    companion object {
        private const val UP_TO_DOWN = 0
        private const val DOWN_TO_UP = 1
        private const val LEFT_TO_RIGHT = 2
        private const val RIGHT_TO_LEFT = 3
    }

    private val direction: Int

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.VerticalTextView)
        direction = a.getInt(R.styleable.VerticalTextView_direction, UP_TO_DOWN)
        a.recycle()
    }

    private val isVertical: Boolean get() = direction == UP_TO_DOWN || direction == DOWN_TO_UP

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (isVertical) {
            super.onMeasure(heightMeasureSpec, widthMeasureSpec)
            setMeasuredDimension(measuredHeight, measuredWidth)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (direction == LEFT_TO_RIGHT) {
            super.onDraw(canvas)
            return
        }
        paint.color = currentTextColor
        paint.drawableState = drawableState
        canvas.save()
        when (direction) {
            UP_TO_DOWN -> {
                canvas.translate(width.toFloat(), 0f)
                canvas.rotate(90f)
            }
            DOWN_TO_UP -> {
                canvas.translate(0f, height.toFloat())
                canvas.rotate(-90f)
            }
            else -> {
                canvas.translate(width.toFloat(), height.toFloat())
                canvas.rotate(180f)
            }
        }
        canvas.translate(compoundPaddingLeft.toFloat(), extendedPaddingTop.toFloat())
        layout?.draw(canvas)
        canvas.restore()
    }
}
