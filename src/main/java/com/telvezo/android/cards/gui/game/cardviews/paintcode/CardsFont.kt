/*
 * Loads the card typeface from app resources once, on first use of the object; it may be null.
 */
package com.telvezo.android.cards.gui.game.cardviews.paintcode

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.telvezo.android.cards.App
import com.telvezo.android.cards.R

object CardsFont {
    val font: Typeface? = ResourcesCompat.getFont(App.context, R.font.trajan_pro_bold)
}
