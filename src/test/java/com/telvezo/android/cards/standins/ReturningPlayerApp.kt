package com.telvezo.android.cards.standins

import androidx.preference.PreferenceManager
import com.telvezo.android.cards.StandInCardsApp

/** The app started a second time on this device: ads are not held back as at the first start. */
class ReturningPlayerApp : StandInCardsApp() {

    override fun onCreate() {
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString("_startupCounter", "1").commit()
        super.onCreate()
    }
}
