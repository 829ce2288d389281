/*
 * Builds the text of a player's label at the game table and picks the label's background. The
 * public update overloads differ only in which score values the caller has, and each passes null
 * for the ones it lacks to commonUpdate. commonUpdate builds one local string in a fixed order:
 * filtered name, optional alias, optional line break, points, card count, rank or strength,
 * abandoned marker, then marker characters. The markers are appended on the west seat and
 * prepended everywhere else. Private helpers format each piece, using short strings for east and
 * west seats.
 */
package com.telvezo.android.cards.gui.game.playerlabels

import android.graphics.Color
import android.view.View.TEXT_ALIGNMENT_CENTER
import android.widget.TextView

import com.telvezo.android.cards.R
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayerGameTablePosition
import com.telvezo.android.cards.startupmanager.modules.ModGooglePlayGames
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.showGameCenterNameInOfflineGames
import com.telvezo.android.cards.startupmanager.modules.settings.model.evidenceCurrentPlayerWithAColoredIndicator
import com.telvezo.android.cards.utils.CurrGame
import com.telvezo.android.cards.utils.iPadEquivalentElseSmaller
import com.telvezo.android.cards.utils.localized
import com.telvezo.android.cards.utils.ProfanityFilter

object PlayerLabelSupport {
    /**
     * Overload with hand points and current points but no meld points. The stock flag falls back
     * to its false default.
     */
    fun update(
        label: TextView,
        isOnlineGame: Boolean,
        gkPlayerIdIfOnlineGame: String?,
        isCurrentPlayer: Boolean,
        name: String,
        position: CPlayerGameTablePosition,
        eliminated: Boolean,
        abandoned: Boolean,
        cardsInHandCount: Int,
        cardsInHandPointsIfSouthPlayer: Int,
        currentPoints: Int?,
        strength: Double,
        textColor: Int,
        backgroundColorIfNotNilElseShadowed: Int?,
        shadowColor: Int?
    ) {
        commonUpdate(label, isOnlineGame, gkPlayerIdIfOnlineGame, isCurrentPlayer, name, position, eliminated, abandoned, cardsInHandCount, cardsInHandPointsIfSouthPlayer, currentPoints, null,
            strength = strength, textColor = textColor, backgroundColorIfNotNilElseShadowed = backgroundColorIfNotNilElseShadowed, shadowColor = shadowColor)

    }
    /**
     * Overload for callers with only a card count: hand points, current points and meld points all
     * go through as null, so pointsString returns an empty string.
     */
    fun update(
        label: TextView,
        isOnlineGame: Boolean,
        gkPlayerIdIfOnlineGame: String?,
        isCurrentPlayer: Boolean,
        name: String,
        position: CPlayerGameTablePosition,
        eliminated: Boolean,
        abandoned: Boolean,
        cardsInHandCount: Int,
        strength: Double,
        textColor: Int,
        backgroundColorIfNotNilElseShadowed: Int?,
        shadowColor: Int?
    ) {
        commonUpdate(label, isOnlineGame, gkPlayerIdIfOnlineGame, isCurrentPlayer, name, position, eliminated, abandoned, cardsInHandCount, null, null, null,
            strength = strength, textColor = textColor, backgroundColorIfNotNilElseShadowed = backgroundColorIfNotNilElseShadowed, shadowColor = shadowColor)

    }

    /**
     * Overload that forwards every score value, including the small-stock flag.
     */
    fun update(
        label: TextView,
        isOnlineGame: Boolean,
        gkPlayerIdIfOnlineGame: String?,
        isCurrentPlayer: Boolean,
        name: String,
        position: CPlayerGameTablePosition,
        eliminated: Boolean,
        abandoned: Boolean,
        cardsInHandCount: Int,
        cardsInHandPointsIfSouthPlayer: Int,
        currentPoints: Int?,
        playerMeldsPoints: Int,
        playerTeamTookSmallStockInHand: Boolean,
        strength: Double,
        textColor: Int,
        backgroundColorIfNotNilElseShadowed: Int?,
        shadowColor: Int?
    ) {
        commonUpdate(label, isOnlineGame, gkPlayerIdIfOnlineGame, isCurrentPlayer, name, position, eliminated, abandoned, cardsInHandCount, cardsInHandPointsIfSouthPlayer, currentPoints, playerMeldsPoints,
            playerTeamTookSmallStockInHand, strength, textColor, backgroundColorIfNotNilElseShadowed, shadowColor)

    }
    /**
     * Same as the full overload except that current points go through as null, so only meld and
     * hand points can show.
     */
    fun update(
        label: TextView,
        isOnlineGame: Boolean,
        gkPlayerIdIfOnlineGame: String?,
        isCurrentPlayer: Boolean,
        name: String,
        position: CPlayerGameTablePosition,
        eliminated: Boolean,
        abandoned: Boolean,
        cardsInHandCount: Int,
        cardsInHandPointsIfSouthPlayer: Int,
        playerMeldsPoints: Int,
        playerTeamTookSmallStockInHand: Boolean,
        strength: Double,
        textColor: Int,
        backgroundColorIfNotNilElseShadowed: Int?,
        shadowColor: Int?
    ) {
        commonUpdate(label, isOnlineGame, gkPlayerIdIfOnlineGame, isCurrentPlayer, name, position, eliminated, abandoned, cardsInHandCount, cardsInHandPointsIfSouthPlayer, null, playerMeldsPoints,
            playerTeamTookSmallStockInHand, strength, textColor, backgroundColorIfNotNilElseShadowed, shadowColor)

    }

    /**
     * Each piece is added to the shared local text in the order below, and the later prepend steps
     * depend on that order. The label is only written at the end, so a partial string is never
     * shown.
     */
    private fun commonUpdate(
        label: TextView,
        isOnlineGame: Boolean,
        gkPlayerIdIfOnlineGame: String?,
        isCurrentPlayer: Boolean,
        name: String,
        position: CPlayerGameTablePosition,
        eliminated: Boolean,
        abandoned: Boolean,
        cardsInHandCount: Int,
        cardsInHandPointsIfSouthPlayer: Int?,
        currentPoints: Int?,
        playerMeldsPoints: Int?,
        playerTeamTookSmallStockInHand: Boolean? = false,
        strength: Double,
        textColor: Int,
        backgroundColorIfNotNilElseShadowed: Int?,
        shadowColor: Int?
    ) {
        label.textAlignment = TEXT_ALIGNMENT_CENTER
        // Only whether the color is null matters here: non-null selects the rounded drawable, null
        // makes the background transparent.
        if (backgroundColorIfNotNilElseShadowed != null) {
            label.setBackgroundResource(R.drawable.rounded_player_label_background_shape)
        } else {
            label.setBackgroundColor(Color.TRANSPARENT)
        }
        // The local functions below capture this variable, so every append or prepend mutates the
        // same string.
        var text = ""

        // Prepends the given string to the label text
        operator fun String.minus(o: Any?): String {
            if (o is String) {
                return (o + text)
            } else {
                return (text)
            }
        }



        // Appends s to the shared text.
        fun appendWithDarkenedBackgroundIfPossibileAndNecessary(
            s: String,
            z: Boolean,
            backgroundColor: Int? = null
        ) {
            text += (s)
        }

        // The profanity-filtered name, held as s, is also the basis for the line-wrap length check
        // below.
        val s = ProfanityFilter.cleanUp(name)
        text += s
        // The signed-in alias is added only to the south label of an offline game, when the
        // setting is on and the user is signed in.
        if (!isOnlineGame && position == CPlayerGameTablePosition.south) {
            if (Settings.showGameCenterNameInOfflineGames && ModGooglePlayGames.isSignedIn) {
                text += " [" + ModGooglePlayGames.playerAlias + "]"
            }
        }

        // Only west and east labels wrap. When iPadEquivalentElseSmaller() is true, the name must
        // exceed 20 characters; otherwise it must exceed 12. A 15-character name on the east seat
        // wraps only when iPadEquivalentElseSmaller() is false.
        val wrapsLine = (position == CPlayerGameTablePosition.west || position == CPlayerGameTablePosition.east) && (!(iPadEquivalentElseSmaller() || s.length <= 12) || s.length > 20)
        if (wrapsLine) {
            // Line break for west/east labels with long names
            text += "\n"
        }

        appendWithDarkenedBackgroundIfPossibileAndNecessary(
            pointsString(position, cardsInHandPointsIfSouthPlayer, playerMeldsPoints, currentPoints), wrapsLine,
            backgroundColorIfNotNilElseShadowed
        )
        appendWithDarkenedBackgroundIfPossibileAndNecessary(
            cardsInHandString(cardsInHandCount, position), wrapsLine,
            backgroundColorIfNotNilElseShadowed
        )

        // Online labels show the rank for the given player id, and only when a ranking is found.
        // Offline labels show strength instead, plus the local player's own rank on the south
        // seat.
        if (isOnlineGame) {
            if (gkPlayerIdIfOnlineGame != null) {
                val score = PlayersRankingLoader.rankingForPlayer(gkPlayerIdIfOnlineGame)
                score?.let { score ->
                    text += " "
                    appendWithDarkenedBackgroundIfPossibileAndNecessary(
                        "#" + score.rank, wrapsLine,
                        backgroundColorIfNotNilElseShadowed
                    )
                }
            }
        } else {
            text += " "
            if (backgroundColorIfNotNilElseShadowed != null) {
                if (wrapsLine) {
                    text+=(strengthString(strength))
                } else {
                    text += (strengthString(strength))
                }
            } else {
                text += (strengthString(strength))
            }

            val playerId = ModGooglePlayGames.playerID
            val score = PlayersRankingLoader.rankingForPlayer(playerId)
            // The rank is added only for the south seat, and only when both a player id and a
            // ranking for it exist.
            if (playerId != null && score != null && position == CPlayerGameTablePosition.south) {
                text += " "
                appendWithDarkenedBackgroundIfPossibileAndNecessary(
                    "#" + score.rank,
                    wrapsLine, backgroundColorIfNotNilElseShadowed
                )
            }
        }

        if (abandoned) {
            text += " "
            appendWithDarkenedBackgroundIfPossibileAndNecessary(
                abandonedString(position),
                wrapsLine, backgroundColorIfNotNilElseShadowed
            )
        }

        // A null or false flag adds nothing. On west the marker goes at the end; on other seats
        // the space is prepended first, then the marker, giving marker + space + previous text.
        if (playerTeamTookSmallStockInHand == true) {
            if (position == CPlayerGameTablePosition.west) {
                text += " "
                text+=("\uD83C\uDCA0")
            } else {
                text -= " "
                text-=("\uD83C\uDCA0")
            }
        }

        // This runs after the stock marker, so on non-west seats the result reads indicator,
        // space, stock marker, space, name and the rest.
        if (Settings.evidenceCurrentPlayerWithAColoredIndicator) {
            // Add a conditional colored/white indicator for the current player/player's turn
            val indicator = if (isCurrentPlayer) "\uD83D\uDFE2" else "\u26AA\uFE0F"
            if (position == CPlayerGameTablePosition.west) {
                text += " "
                text+=(indicator)
            } else {
                text -= " "
                text-=(indicator)
            }
        }

        label.text = text
        // Asks the view to redraw with the new text.
        label.invalidate()
    }

    /**
     * Joins whichever of current points, meld points and hand points are present with commas, then
     * wraps the result in " (...)". For example, south with current 1 (not Burraco Italiano),
     * melds 40 and hand 15 gives " (1 singular-points, melds=40, hand=15)".
     */
    private fun pointsString(
        position: CPlayerGameTablePosition,
        cardsInHandPointsIfSouthPlayer: Int?,
        playerMeldsPoints: Int?,
        currentPoints: Int?
    ): String {
        val isSmallText = position == CPlayerGameTablePosition.east || position == CPlayerGameTablePosition.west

        //Detailed score info, if available
        var detailedScoreString = ""

        currentPoints?.let {
            detailedScoreString += it.toString()
            // In Burraco Italiano the victory-points word is used for every value. Otherwise 1
            // takes the singular form and any other value, including 0, the plural.
            if (CurrGame.isBurracoItaliano()) {
                detailedScoreString += " " + localized(R.string.victoryPoints)
            } else if (it == 1) {
                detailedScoreString += " " + if (isSmallText) localized(R.string.points_singular_short) else localized(
                    R.string.points_singular
                )
            } else {
                detailedScoreString += " " + if (isSmallText) localized(R.string.points_plural_short) else localized(
                    R.string.points_plural
                )
            }
        }
        playerMeldsPoints?.let {
            if (detailedScoreString.length > 0) {
                detailedScoreString += ", "
            }
            detailedScoreString += (if (isSmallText) localized(R.string.melds_short) else localized(
                R.string.melds
            )) + "=" + it
        }

        // Hand points appear only on the south seat, even if a value is passed for another seat.
        if (cardsInHandPointsIfSouthPlayer != null && position == CPlayerGameTablePosition.south) {
            if (detailedScoreString.length > 0) {
                detailedScoreString += ", "
            }
            detailedScoreString += (localized(R.string.hand)) + "=" + cardsInHandPointsIfSouthPlayer
        }

        // If we have detailed score info, wrap it in round brackets and return it
        if (detailedScoreString.length > 0) {
            detailedScoreString = " (" + detailedScoreString + ")"
        }
        return detailedScoreString
    }


    /**
     * Zero cards give an empty string, one card the fixed singular text, and more cards the plural
     * text formatted with the count. Non-empty results start with a space.
     */
    private fun cardsInHandString(
        cardsInHandCount: Int,
        position: CPlayerGameTablePosition
    ): String {
        val isSmallText = position == CPlayerGameTablePosition.east || position == CPlayerGameTablePosition.west
        if (cardsInHandCount == 0) {
            return ""
        } else if (cardsInHandCount == 1) {
            return " " + (if (isSmallText) localized(R.string.cardInHand_short) else localized(R.string.cardInHand))
        } else {
            return " " + (if (isSmallText) localized(
                R.string.cardsInHand_short,
                cardsInHandCount
            ) else localized(R.string.cardsInHand, cardsInHandCount))
        }
    }

    /**
     * Zero or negative strength gives an empty string. Otherwise DottedString gets 5 dots when
     * iPadEquivalentElseSmaller() is true and 3 when it is false.
     */
    private fun strengthString(strength: Double): String {
        if (strength > 0) {
            val dots = if (iPadEquivalentElseSmaller()) 5 else 3
            return (DottedString.string(strength, dots))
        }
        return ""
    }

    /**
     * The full "left game" text is used only when iPadEquivalentElseSmaller() is true and the seat
     * is neither east nor west; every other case gets the short form.
     */
    private fun abandonedString(position: CPlayerGameTablePosition): String {
        if (iPadEquivalentElseSmaller() && position != CPlayerGameTablePosition.east && position != CPlayerGameTablePosition.west) {
            return localized(R.string.leftGame)
        } else {
            return localized(R.string.leftGame_short)
        }
    }
}
