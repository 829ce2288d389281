package com.telvezo.android.cards.utils

import java.util.Calendar
import java.util.GregorianCalendar

object EasterDetector {

    
    fun getEasterSundayDate(year: Int) : GregorianCalendar {

        /*
        Computes the date of Easter Sunday for the Gregorian calendar
        */

        var b = 0
        var c = 0
        var d = 0
        var e = 0
        var f = 0
        var g = 0
        var h = 0
        var i = 0
        var k = 0
        var l = 0
        var month = 0
        var day = 0

        // Starts at the current instant, so the time-of-day fields keep their current values.
        var easterDate = GregorianCalendar()
        easterDate.set(Calendar.YEAR, year) // <- variable (year being passed as a parameter)

        var a = year % 19
        b = year / 100
        c = year % 100
        d = b / 4
        e = b % 4
        f = (b + 8) / 25
        g = (b - f + 1) / 3
        h = (19 * a + b - d - g + 15) % 30
        i = c / 4
        k = c % 4
        l = (32 + 2 * e + 2 * i - h - k) % 7
        month = (h + l - 7 * ((a + 11 * h + 22 * l) / 451) + 114) / 31 // (a + 11h + 22l) / 451 is computed inline
        day = (h + l - 7 * ((a + 11 * h + 22 * l) / 451) + 114) % 31 + 1 // same inline term here

        easterDate.set(Calendar.MONTH, month-1)
        easterDate.set(Calendar.DAY_OF_MONTH, day)

        return easterDate
    }


}
