package com.telvezo.android.cards.startupmanager.modules.settings.model

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.CPack
import com.telvezo.android.cards.gui.game.GameFragment
import com.telvezo.android.cards.gui.game.renderers.GameCardsRenderer
import com.telvezo.android.cards.startupmanager.modules.soundsandmusic.ModSoundManager
import com.telvezo.android.cards.utils.CurrGame
import com.telvezo.android.cards.utils.notificationcenter.NotificationCenter
import com.telvezo.android.cards.utils.notificationcenter.NotificationType

/**
 * Handles changes at settings object level due to various conditions.
 */
object SettingsModelChangesObserver : BroadcastReceiver() {
    private const val DEBUG_TAG = "SettingsModelChangesObserver"

    /**
     * Starts observing settings value change notifications.
     */
    fun startObserving() {
        // onReceive runs only for ONMDSettingValueChanged notifications.
        NotificationCenter.addObserver(NotificationType.ONMDSettingValueChanged,this)
    }

    /**
     * Stops observing settings value change notifications.
     */
    fun stopObserving() {
        NotificationCenter.removeObserver(this)
    }

    /**
     * Broadcasts a notification telling everyone who's observing that some changes have occurred to the settings model
     * and it's best to just refresh the user interface.
     */
    private fun postSettingsUpdatedNotification() {
        NotificationCenter.post(NotificationType.ONMDSettingsUpdatedAfterInternalModelChange)
    }

    /**
     * Broadcasts a notification telling everyone who's observing settings model that the user interface has also to be
     * stylistically refreshed
     */
    private fun postSettingsDidChangeUserInterfaceNotification() {
        NotificationCenter.post(NotificationType.ONMDSettingsDidChangeUserInterfaceStyle)
    }

    /**
     * Broadcasts a notification telling observers that the menu interface has to be refreshed
     */
    private fun postSettingsMenuDidChangeNotification() {
        NotificationCenter.post(NotificationType.ONMDSettingsDidChangeMenu)
    }

    /**
     * Receives notification when changes to settings interface occur.
     *
     * @param intent Intent carrying the changed "key" and its "newValue"
     */
    override fun onReceive(context: Context?, intent: Intent?) {

        // Anything wrong with parameters? Don't handle anything...
        if (intent == null) return
        val action = intent.action
        // Both extras are required. A broadcast missing either "key" or "newValue" changes
        // nothing.
        val key = intent.getStringExtra("key") ?: return
        val newValue = intent.getStringExtra("newValue") ?: return

        // Depending on the changed key, adjust settings and/or other objects to maintain consistency
        if (key == "onlySequencesAdmitted") {
            // you can view "sequences are admitted" and "sets are admitted" as a group of values behaving
            // with exclusive logic: if "sequences are admitted" is true, "sets are admitted" is forcibly
            // set to false, and the other way around
            if (Settings.onlySequencesAdmitted && Settings.onlySetsAdmitted) {
                // The key just changed wins. Turning on sequences-only clears sets-only, and the
                // branch below does the reverse, so this path never leaves both on.
                Settings.onlySetsAdmitted = false
                postSettingsUpdatedNotification()
            }
            return
        } else if (key == "onlySetsAdmitted") {
                if (Settings.onlySetsAdmitted && Settings.onlySequencesAdmitted) {
                    // Mirror of the branch above: sets-only wins over sequences-only.
                    Settings.onlySequencesAdmitted = false
                    postSettingsUpdatedNotification()
                }
            return
        } else if (key == "canDiscardByDraggingCardOnDiscardPile") {
            // At least one way of discarding has to stay enabled
            if (Settings.canDiscardByDraggingCardOnDiscardPile == false &&
                    Settings.canDiscardByDoubleTappingCard == false) {
                // Turning off one discard gesture while the other is already off turns the other
                // back on, so at least one gesture stays enabled.
                Settings.canDiscardByDoubleTappingCard = true
                postSettingsUpdatedNotification()
            }
        } else if (key == "canDiscardByDoubleTappingCard") {
            if (Settings.canDiscardByDoubleTappingCard == false &&
                    Settings.canDiscardByDraggingCardOnDiscardPile == false) {
                // Same rule, mirrored for the drag gesture.
                Settings.canDiscardByDraggingCardOnDiscardPile = true
                postSettingsUpdatedNotification()
            }
        } else if (key == "canTakeCardFromDiscardPile") {
                // Only in Pinnacola does enabling the discard pile also enable taking several
                // cards from it. Other games leave that option as it is.
                if (Settings.canTakeCardFromDiscardPile == true &&
                        Settings.canTakeMoreThanOneCardFromDiscardPile == false) {
                        // In pinnacola taking from the discard pile also allows taking more than one card
                        if (CurrGame.isPinnacola()) {
                            Settings.canTakeMoreThanOneCardFromDiscardPile = true
                            postSettingsUpdatedNotification()
                        }
                } else if (Settings.canTakeCardFromDiscardPile == false) {
                    // Options depending on taking cards from the discard pile are turned off too
                    var somethingChanged = false
                    // Each dependent option is cleared only if it was on. The update notification
                    // is then posted once, and only when something actually changed.
                    if (Settings.canTakeMoreThanOneCardFromDiscardPile == true) {
                        Settings.canTakeMoreThanOneCardFromDiscardPile = false
                        somethingChanged = true
                    }

                    if (Settings.canTakeACardFromTheDiscardPileWithoutUsingItIfAlreadyOpened == true) {
                        Settings.canTakeACardFromTheDiscardPileWithoutUsingItIfAlreadyOpened = false
                        somethingChanged = true
                    }

                    if (Settings.canTakeTheOnlyCardInTheDiscardPileWithoutUsingIt == true) {
                        Settings.canTakeTheOnlyCardInTheDiscardPileWithoutUsingIt = false
                        somethingChanged = true
                    }

                    if (somethingChanged)
                        postSettingsUpdatedNotification()
                }
            return
        } else if (key == "mandatoryToOpenAndCloseInOneShot") {
            var somethingChanged = false
            // Making open-and-close-in-one-shot mandatory rules out forbidding it, and also rules
            // out sets-only and sequences-only. All conflicts are cleared and one notification
            // covers them.
            if (Settings.mandatoryToOpenAndCloseInOneShot == true &&
                    Settings.forbiddenToOpenAndCloseInOneShot == true) {
                    Settings.forbiddenToOpenAndCloseInOneShot = false
                    somethingChanged = true
                }

            if (Settings.mandatoryToOpenAndCloseInOneShot == true &&
                    Settings.onlySetsAdmitted == true) {
                Settings.onlySetsAdmitted = false
                somethingChanged = true
            }

            if (Settings.mandatoryToOpenAndCloseInOneShot == true &&
                    Settings.onlySequencesAdmitted == true) {
                    Settings.onlySequencesAdmitted = false
                    somethingChanged = true
                }

            if (somethingChanged)
                postSettingsUpdatedNotification()
            return
        } else if (key.equals("forbiddenToOpenAndCloseInOneShot")) {
                if (Settings.forbiddenToOpenAndCloseInOneShot == true &&
                        Settings.mandatoryToOpenAndCloseInOneShot == true) {
                    // Forbidding wins over mandatory here. Sets-only and sequences-only are left
                    // as they are.
                    Settings.mandatoryToOpenAndCloseInOneShot = false
                    postSettingsUpdatedNotification()
                }
            return
        } else if (key == "cardsDistributedToEachPlayerCount" || key == "offlinePlayersCount") {
            // Changing the number of players in a game could lead to a non-sense situation where there
            // are more cards necessary for a game than cards available in deck(s) being used. In that
            // case, switch to 2 decks

            if (minimumCardsCountNecessaryToPlay() > CPack.cardsCountDependingOnSettings()) {
                // Only the deck count is raised. Hand size and player count stay as the user set
                // them.
                Settings.decksCount = 2
                postSettingsUpdatedNotification()
            }
        } else if (key == "twosCanBePinelleButAlsoTwos" || key == "twosArePinellas" ||
                key == "numberOfJokersPerDeck" || key == "decksCount") {
                // Changing the composition of the deck(s) could lead to a non-sense situation where there
                // are more cards necessary for a game than cards available. In that case, reduce the
                // cards dealt to each player depending on the game (or switch to 2 decks in scala 40)
                if (minimumCardsCountNecessaryToPlay() > CPack.cardsCountDependingOnSettings()) {
                    // If the deck is too small, Machiavelli and Pinnacola drop to 10 cards per
                    // player and Ramino drops to 7. Scala 40 goes back to 2 decks, unless it is
                    // also Burraco Italiano. Any other game keeps its settings unchanged.
                    if (CurrGame.isMachiavelli()) {
                        Settings.cardsDistributedToEachPlayerCount = 10
                        postSettingsUpdatedNotification()
                    } else if (CurrGame.isPinnacola()) {
                        Settings.cardsDistributedToEachPlayerCount = 10
                        postSettingsUpdatedNotification()
                    } else if (CurrGame.isRamino()) {
                        Settings.cardsDistributedToEachPlayerCount = 7
                        postSettingsUpdatedNotification()
                    } else if (!CurrGame.isBurracoItaliano() && CurrGame.isScala40()) {
                        Settings.decksCount = 2
                        postSettingsUpdatedNotification()
                    }
                }
        } else if (key == "iPadMeldsLayout" || key == "meldsOrientation") {
            // With no current game, or with its infos missing, the game counts as not in progress
            // and nothing is redrawn.
            val currentGameIsInProgress = GameManager.eventualGame?.infos?.gameIsInProgress ?: false
            if (currentGameIsInProgress) {
                GameManager.notifyGameModelUpdated()
            }
        } else if (key == "cardsInHandDistance") {
            // Does nothing while no renderer exists.
            GameCardsRenderer.eventualGameCardsRenderer?.forceRenderingOfSouthPlayerHandIfPossible()
        } else if (key == "showEntireHeightInSouthPlayerHand" ||
                key == "cardsInSouthHandSize") {
            // Does nothing while no game fragment exists.
            GameFragment.eventualGameFragment?.setNeedsSouthUpdateConstraintsHandSouthHandRefresh()
        } else if (key == "cardsOnGameFieldSize" ||
                key == "verticalDistanceBetweenCardsComposingMelds") {
            GameFragment.eventualGameFragment?.setNeedsSouthUpdateConstraintsHandSouthHandRefresh()
        } else if (key == "mandatoryAPokerOrMinimumNumberOfCardsInACleanSequenceToClose") {
            // If only one of these settings can have a value (that is, players can only be required
            // a poker or minimum number of cards in a clean sequence to close), to get where a user
            // wanted when he toggled that setting on it's better to turn all other conflicting settings
            // *off* than leaving them on and immediately uselessly undo a new requirement having just
            // been accomplished
            if (Settings.mandatoryAPokerOrMinimumNumberOfCardsInACleanSequenceToClose == true &&
                    (Settings.mandatoryAPokerOrMinimumNumberOfCardsInADirtySequenceToClose == true
                            ||
                            Settings.mandatoryAPokerAndMinimumNumberOfCardsInACleanSequenceToClose == true
                            ||
                            Settings.mandatoryAPokerAndMinimumNumberOfCardsInADirtySequenceToClose == true
                            )) {
                // The four closing requirements are mutually exclusive. The one just turned on
                // stays, and the other three are cleared together.
                Settings.mandatoryAPokerOrMinimumNumberOfCardsInADirtySequenceToClose = false
                Settings.mandatoryAPokerAndMinimumNumberOfCardsInACleanSequenceToClose = false
                Settings.mandatoryAPokerAndMinimumNumberOfCardsInADirtySequenceToClose = false
                postSettingsUpdatedNotification()
            }
            return
        } else if (key == "mandatoryAPokerOrMinimumNumberOfCardsInADirtySequenceToClose") {
                if (Settings.mandatoryAPokerOrMinimumNumberOfCardsInADirtySequenceToClose == true &&
                        (Settings.mandatoryAPokerOrMinimumNumberOfCardsInACleanSequenceToClose == true ||
                                Settings.mandatoryAPokerAndMinimumNumberOfCardsInACleanSequenceToClose == true ||
                                Settings.mandatoryAPokerAndMinimumNumberOfCardsInADirtySequenceToClose == true)) {
                    // Same exclusivity, keeping the dirty-sequence "or" requirement.
                    Settings.mandatoryAPokerOrMinimumNumberOfCardsInACleanSequenceToClose = false
                    Settings.mandatoryAPokerAndMinimumNumberOfCardsInACleanSequenceToClose = false
                    Settings.mandatoryAPokerAndMinimumNumberOfCardsInADirtySequenceToClose = false
                    postSettingsUpdatedNotification()
                }
            return
        } else if (key == "mandatoryAPokerAndMinimumNumberOfCardsInACleanSequenceToClose") {
                if (Settings.mandatoryAPokerAndMinimumNumberOfCardsInACleanSequenceToClose == true &&
                        (Settings.mandatoryAPokerOrMinimumNumberOfCardsInADirtySequenceToClose == true ||
                                Settings.mandatoryAPokerOrMinimumNumberOfCardsInACleanSequenceToClose == true ||
                                Settings.mandatoryAPokerAndMinimumNumberOfCardsInADirtySequenceToClose == true)) {
                    // Same exclusivity, keeping the clean-sequence "and" requirement.
                    Settings.mandatoryAPokerOrMinimumNumberOfCardsInADirtySequenceToClose = false
                    Settings.mandatoryAPokerOrMinimumNumberOfCardsInACleanSequenceToClose = false
                    Settings.mandatoryAPokerAndMinimumNumberOfCardsInADirtySequenceToClose = false
                    postSettingsUpdatedNotification()
                }
            return
        }  else if (key == "mandatoryAPokerAndMinimumNumberOfCardsInADirtySequenceToClose") {
                if (Settings.mandatoryAPokerAndMinimumNumberOfCardsInADirtySequenceToClose == true &&
                        (Settings.mandatoryAPokerOrMinimumNumberOfCardsInACleanSequenceToClose == true ||
                                Settings.mandatoryAPokerAndMinimumNumberOfCardsInACleanSequenceToClose == true ||
                                Settings.mandatoryAPokerOrMinimumNumberOfCardsInADirtySequenceToClose == true)) {
                    // Same exclusivity, keeping the dirty-sequence "and" requirement.
                    Settings.mandatoryAPokerOrMinimumNumberOfCardsInACleanSequenceToClose = false
                    Settings.mandatoryAPokerAndMinimumNumberOfCardsInACleanSequenceToClose = false
                    Settings.mandatoryAPokerOrMinimumNumberOfCardsInADirtySequenceToClose = false
                    postSettingsUpdatedNotification()
                }
            return
        } else if (key == "playMusic") {
            // This reads the stored setting, not the broadcast "newValue".
            if (Settings.playMusic)
                ModSoundManager.playSoundtrackIfNecessary()
            else
                ModSoundManager.stopPlayingEventualSoundtrack()
        } else if (key == "showCardsCounterOnDeckAndDiscardPile") {
            // This redraws the game even when no game is in progress, unlike the melds layout keys
            // above.
            GameManager.notifyGameModelUpdated()
        } else if (key == "userInterfaceStyle") {
            postSettingsDidChangeUserInterfaceNotification()
        } else if (key == "enableOnlineGameOnIOS10") {
            postSettingsMenuDidChangeNotification()
        }
    }

    /**
     * Returns number of small stocks cards.
     */
    private fun eventualSmallStocksCardsCount(): Int {
        if (Settings.hasSmallStocks==true) {
            return 29
        } else {
            return 0
        }
    }
    /**
     * Determines number of cards composing discard pile.
     */
    private fun eventualDiscardPileCardsCount(): Int {
        if (Settings.hasDiscardPile==true) {
            return 1
        } else {
            return 0
        }
    }
    /**
     * Returns number of cards necessary for current game state to work.
     */
    private fun minimumCardsCountNecessaryToPlay(): Int {
        // Cards needed for a deal: every player's hand, the small stocks, the first discard-pile
        // card, plus one more card. For example, 11 cards × 4 players = 44, plus 29 small-stock
        // cards and 1 discard card, gives 44 + 29 + 1 + 1 = 75.
        return (Settings.cardsDistributedToEachPlayerCount *
                Settings.offlinePlayersCount) + eventualSmallStocksCardsCount() +
                eventualDiscardPileCardsCount() + 1
    }
}
