/*
 * Failure reasons that Firestore2GameModelConverter.createNewCGame can return when building a new
 * game.
 */
package com.telvezo.android.cards.onmonlinematch2manager.synchedremotematch.firestore.firestore2gamemodel

enum class CreateNewCGameError {
    southPlayerAbandoned,
    missingEventualGame,
    missingData,
    decodingError
}
