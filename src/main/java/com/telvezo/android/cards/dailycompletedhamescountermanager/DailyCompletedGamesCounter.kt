/*
 * Holds a date and a count and turns them into one text, the long Italian date, then "#", then the
 * count, which fromSettings splits back into the same two values.
 */
package com.telvezo.android.cards.dailycompletedhamescountermanager

import java.text.DateFormat
import java.util.Date
import java.util.Locale

data class DailyCompletedGamesCounter(val date: Date, val counter: Int) {

    fun formatForSettings(): String{
        val dateFormat = DateFormat.getDateInstance(DateFormat.LONG, java.util.Locale.ITALIAN)
        return dateFormat.format(date) + "#" + counter
    }

    companion object {
        @Suppress("NAME_SHADOWING")
        fun fromSettings(s: String): DailyCompletedGamesCounter {
            val splitted = s.split("#")
            val date = splitted[0]
            val counter = splitted[1]
            val dateFormat = DateFormat.getDateInstance(DateFormat.LONG, java.util.Locale.ITALIAN)
            // The long date format carries no time, so the parsed Date falls at midnight of that
            // day; input without "#" throws at splitted[1].
            val parsedDate = dateFormat.parse(date)!!
            return DailyCompletedGamesCounter(parsedDate, counter.toInt())
        }
    }

}
