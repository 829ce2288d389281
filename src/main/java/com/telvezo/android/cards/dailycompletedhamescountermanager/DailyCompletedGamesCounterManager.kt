/*
 * Keeps a count of games completed today in Settings, in the text form of
 * DailyCompletedGamesCounter. Reading gives 0 while the stored value is still "not_inited_yet" or
 * was saved on another day. Increasing reads that count, adds one and stores it under the current
 * date, so the first game of a new day stores 1.
 */
package com.telvezo.android.cards.dailycompletedhamescountermanager

import android.text.format.DateUtils
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.dailyCompletedGamesCounter
import java.util.Date

@Suppress("NAME_SHADOWING")
object DailyCompletedGamesCounterManager {

    fun getTodayCompletedGamesCount(): Int {
        val dailyCompletedGamesCounter = Settings.dailyCompletedGamesCounter
        if (dailyCompletedGamesCounter == "not_inited_yet"){
            return  0
        } else {
            val dCGCObject = DailyCompletedGamesCounter.fromSettings(dailyCompletedGamesCounter)
            // isToday checks against the device's current day, so a counter saved yesterday with 5
            // reads as 0.
            return if (DateUtils.isToday(dCGCObject.date.time)){
                dCGCObject.counter
            } else {
                0
            }
        }
    }

    fun increaseTodayCompletedGamesCount() {
        val previousCount = getTodayCompletedGamesCount()
        val newCount = previousCount +1
        val newDailyCompletedGamesCounter = DailyCompletedGamesCounter(Date(), newCount)
        Settings.dailyCompletedGamesCounter = newDailyCompletedGamesCounter.formatForSettings()
    }
}
