package com.telvezo.android.cards.gameengine.gamemodel.player

import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.enginePlayerStrengthDetectionMode
import com.telvezo.android.cards.startupmanager.modules.settings.model.southHumanPlayerStrength

import kotlin.math.max
import kotlin.math.min
import kotlin.random.Random

/**
 * Returns null for non-automa players. "strong" gives 1.0; "balanced" adds a value in [-0.12,
 * 0.07) to the human strength and clamps it to 0.1..1.0; any other mode gives 0.20..0.99.
 */
fun automaRandomStrengthGenerator( type: CPlayerType) : Double? {
    if( type == CPlayerType.automa) {
        if (Settings.enginePlayerStrengthDetectionMode == "strong") {
            return 1.0
        } else if (Settings.enginePlayerStrengthDetectionMode == "balanced") {
            return max(min(Settings.southHumanPlayerStrength + Random.nextDouble(-0.12, 0.07), 1.0), 0.1)
        } else {
            return (Random.nextInt(0,80) + 20.0) / 100.0
        }
    }

    return null
}
