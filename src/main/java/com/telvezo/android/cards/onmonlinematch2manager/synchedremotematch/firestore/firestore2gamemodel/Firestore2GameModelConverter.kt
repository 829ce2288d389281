/*
 * Translates between the local game model and the data kept in Firestore for an online match.
 * Incoming snapshots of the match, its players and its commands are decoded with toObject and
 * handed to GameManager, which creates or updates the current game. Once past their early-return
 * checks, these handlers notify CGameObserverManager in a finally block, so observers hear about
 * failures as well as successes. Outgoing, a player's moves are packed into one command row
 * string, and convertCommandsFromFirestore unpacks such rows back into moves. The text format
 * nests separators: "@" splits row fields, "~" splits moves, "/" splits the fields of one move,
 * "_" splits list elements, and "#" and ":" split map entries and keys, so each per-type encoder
 * below must write fields in exactly the positions the decoder reads.
 */
package com.telvezo.android.cards.onmonlinematch2manager.synchedremotematch.firestore.firestore2gamemodel

import com.telvezo.android.cards.gameengine.gamemodel.CCardColor
import com.telvezo.android.cards.gameengine.gamemodel.CCardValue
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.AttachCardPosition
import com.telvezo.android.cards.utils.ologOnlineGame
import com.google.firebase.firestore.DocumentSnapshot
import com.telvezo.android.cards.cardsserverapi.dto.onlinematch2.OnlineMatchStatus
import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.CGameObserverManager
import com.telvezo.android.cards.gameengine.gamemodel.CGameStatus
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMove
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMoveFactory
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMoveType
import com.telvezo.android.cards.gui.game.GameFragment
import com.telvezo.android.cards.gui.game.renderers.GameCardsRenderer
import com.telvezo.android.cards.onmonlinematch2manager.synchedremotematch.remotemodel.RemoteCommand
import com.telvezo.android.cards.onmonlinematch2manager.synchedremotematch.remotemodel.RemoteCommands
import com.telvezo.android.cards.onmonlinematch2manager.synchedremotematch.remotemodel.RemoteMatch
import com.telvezo.android.cards.onmonlinematch2manager.synchedremotematch.remotemodel.RemotePlayers
import com.telvezo.android.cards.utils.onmFatalError

import java.util.Date

/**
 * Only writes a log line through ologOnlineGame; callers use it after a decode failure, and it
 * sends no notification of its own.
 */
internal fun postReceivedDataProcessingFailure() { ologOnlineGame("postReceivedDataProcessingFailure", "* N O N   MANDO    L A      NOTIFICA  (FA CASINO)  MA CHE E' SUCCESSO?") }

/**
 * Appends one String field: the move-field separator, then the text as-is, or kNullField when
 * null. The text must not contain any of the separators used by the format, or decoding would
 * split it into the wrong fields.
 */
private fun appendFieldConverting2Firestore(s : String, f : String?) : String {                                                                                 //f is an optional String
    var result = "${s}${Firestore2GameModelConverter.kMovesFieldsSeparator}"
    if (f != null) {
        result += f
    } else {
        result += Firestore2GameModelConverter.kNullField
    }
    return  result
}

/**
 * Appends a map of card UID to CCardColor as one field, with each entry written as key, ":" and
 * the color's ccolor. For example, {3 to c1, 5 to c2} gives "s/3:<c1.ccolor>#5:<c2.ccolor>". It is
 * read back by convertMoveFromFirestore_mapOfCardUIDCCardColor.
 */
internal fun appendMapOfCardColorByCardUIDFieldConverting2Firestore(s : String, f : Map<Byte, CCardColor>?) : String {                             //f is an optional map
    var result = "${s}${Firestore2GameModelConverter.kMovesFieldsSeparator}"
    if (f != null) {

        // An empty map gets its own marker rather than an empty string, so that the decoder
        // returns an empty map and never tries to split an entry out of nothing.
        if (f.size == 0) {
            result += Firestore2GameModelConverter.kEmptyCollection
        } else {
            var mapAsStringForm = ""
            /**
             * Each entry is written as key, key delimiter and color value; entries are separated by the element delimiter
             */
            f.entries.forEachIndexed { index, element ->
                if (index == 0) {
                    // The first entry has no leading "#", so "#" appears only between entries; the
                    // decoder also drops empty pieces after splitting.
                    mapAsStringForm = "${ element.key}${Firestore2GameModelConverter.kMapKeyDelimiter}${element.value.ccolor}"
                } else {
                    mapAsStringForm = "$mapAsStringForm${Firestore2GameModelConverter.kMapElementDelimiter}${element.key}${Firestore2GameModelConverter.kMapKeyDelimiter}${element.value.ccolor}"
                }
            }
            result += mapAsStringForm
        } } else {
        result += Firestore2GameModelConverter.kNullField
    }
    return  result
}

/**
 * Appends a map of card UID to CCardValue as one field, with each entry written as key, ":" and
 * cValue, and entries separated by "#". It mirrors the color version above and is read back by
 * convertMoveFromFirestore_mapOfCardUIDCCardValue.
 */
internal fun appendMapOfCardValueByCardUIDFieldConverting2Firestore(s : String, f : Map<Byte, CCardValue>?) : String {                             //f is an optional map
    var result = "${s}${Firestore2GameModelConverter.kMovesFieldsSeparator}"
    if (f != null) {

        if (f.size == 0) {
            result += Firestore2GameModelConverter.kEmptyCollection
        } else {
            var mapAsStringForm = ""
            /**
             * Each entry is written as key, key delimiter and card value; entries are separated by the element delimiter
             */
            f.entries.forEachIndexed { index, element ->
                if (index == 0) {
                    mapAsStringForm = "${ element.key}${Firestore2GameModelConverter.kMapKeyDelimiter}${element.value.cValue}"
                } else {
                    mapAsStringForm = "$mapAsStringForm${Firestore2GameModelConverter.kMapElementDelimiter}${element.key}${Firestore2GameModelConverter.kMapKeyDelimiter}${element.value.cValue}"
                }
            }
            result += mapAsStringForm
        } } else {
        result += Firestore2GameModelConverter.kNullField
    }
    return  result
}

/**
 * Appends a Boolean as kTRUE or kFALSE, or kNullField when null.
 * convertMoveFromFirestore_boolValue accepts only these two letters; the ElseNil variant also
 * accepts the null markers.
 */
private fun appendFieldConverting2Firestore(s : String, f : Boolean?) : String {                                                                        //f is an optional Boolean
    var result = "${s}${Firestore2GameModelConverter.kMovesFieldsSeparator}"
    if (f != null) {
        result += if (f) Firestore2GameModelConverter.kTRUE else Firestore2GameModelConverter.kFALSE
    } else {
        result += Firestore2GameModelConverter.kNullField
    }
    return  result
}

/**
 * Appends an Int in decimal, so a negative index keeps its "-" sign. Null becomes kNullField,
 * which convertMoveFromFirestore_intValueElseNil maps back to null.
 */
private fun appendFieldConverting2Firestore(s : String, f : Int?) : String {                                                                                    //f is an optional Int
    var result = "${s}${Firestore2GameModelConverter.kMovesFieldsSeparator}"
    if (f != null) {
        result += "$f"
    } else {
        result += Firestore2GameModelConverter.kNullField
    }
    return  result
}

/**
 * Appends the color's ccolor text; the decoder passes the same field to CCardColor.fromString.
 */
private fun appendFieldConverting2Firestore(s : String, f : CCardColor?) : String {                                                                             //f is an optional CCardColor
    var result = "${s}${Firestore2GameModelConverter.kMovesFieldsSeparator}"
    if (f != null) {
        result += "${f.ccolor}"
    } else {
        result += Firestore2GameModelConverter.kNullField
    }
    return  result
}

/**
 * Appends the card value's cValue text; the decoder passes the same field to
 * CCardValue.fromString.
 */
private fun appendFieldConverting2Firestore(s : String, f : CCardValue?) : String {                                                                             //f is an optional CCardValue
    var result = "${s}${Firestore2GameModelConverter.kMovesFieldsSeparator}"
    if (f != null) {
        result += "${f.cValue}"
    } else {
        result += Firestore2GameModelConverter.kNullField
    }
    return  result
}

/**
 * Appends a Byte card UID in decimal; Byte is signed, so values range from -128 to 127. On decode,
 * toByte parses it back and throws for text outside that range.
 */
private fun appendFieldConverting2Firestore(s : String, f : Byte?) : String {                                                                                   //f is an optional Byte
    var result = "${s}${Firestore2GameModelConverter.kMovesFieldsSeparator}"
    if (f != null) {
        result += "$f"
    } else {
        result += Firestore2GameModelConverter.kNullField
    }
    return  result
}

/**
 * Appends a list of card UIDs joined with "_": for example, [3, 17] gives "s/3_17". An empty list
 * writes nothing after the "/" separator, and a null list writes kNullField.
 */
private fun appendFieldConverting2Firestore(s : String, f : List<Byte>?) : String {                                                                             //f is an optional list of Byte
    var result = "${s}${Firestore2GameModelConverter.kMovesFieldsSeparator}"
    if (f != null) {

        result += "${f.map { bCard -> "${bCard}" }.joinToString(separator = Firestore2GameModelConverter.ksMovesArrayElementsSeparator)}"
    } else {
        result += Firestore2GameModelConverter.kNullField
    }
    return  result
}

/**
 * Appends the position property of an AttachCardPosition; the decoder rebuilds it with
 * AttachCardPosition.fromString.
 */
private fun appendFieldConverting2Firestore(s : String, f : AttachCardPosition?) : String {                                                                            //f is an optional AttachCardPosition
    var result = "${s}${Firestore2GameModelConverter.kMovesFieldsSeparator}"
    if (f != null) {
        result += "${f.position}"
    } else {
        result += Firestore2GameModelConverter.kNullField
    }
    return  result
}

/**
 * Holds the wire-format constants and all encode and decode entry points. Separators come in
 * String and Char forms because split(Char) and joinToString(String) take different types.
 */
object Firestore2GameModelConverter {

    /**
     * Top-level separator between the fields of a command row: player index, turn index, moves,
     * player ID and timestamp.
     */
    val kFieldsSeparator = "@".first()
    /**
     * Written between encoded moves when a row is built; kMovesSeparator is the Char used to split
     * them back apart.
     */
    val ksMovesSeparator = "~"
    val kMovesSeparator = "~".first()

    /**
     * Separates a move's type tag from its fields, and each field from the next.
     */
    val kMovesFieldsSeparator = "/".first()

    /**
     * Joins the elements of a card-UID list within a single move field.
     */
    val ksMovesArrayElementsSeparator = "_"
    val kMovesArrayElementsSeparator = "_".first()

    /**
     * Written in place of any null field by the append helpers. isNil treats it, and
     * kNullFieldNil, as null when decoding.
     */
    val kNullField = "`"
    /**
     * Accepted as null by isNil when decoding; the encoders in this file write only kNullField.
     */
    val kNullFieldNil = "nil"

    /**
     * Marks a non-null but empty map, so the map decoders can return an empty map without
     * splitting.
     */
    val kEmptyCollection = "\u2205"

    /**
     * "#" separates map entries and ":" separates a key from its value; both the String and Char
     * forms must stay equal.
     */
    val kMapElementDelimiter = "#"
    val kcMapElementDelimiter = "#".first()
    val kMapKeyDelimiter = ":"
    val kcMapKeyDelimiter = ":".first()

    /**
     * Boolean encodings: only these two exact strings are accepted by
     * convertMoveFromFirestore_boolValue.
     */
    val kTRUE = "t"
    val kFALSE = "f"

    /**
     * Fires CGameObserverManager.notifyAll with the caller's tag; the snapshot handlers call it
     * from finally blocks so the UI refreshes whatever the outcome.
     */
    fun notifyObservers(caller:String) {
        CGameObserverManager.notifyAll(caller)
    }

    /**
     * Builds the local game from three freshly loaded documents: match, players and commands. On
     * success it returns the decoded commands; otherwise it returns an error code. The early
     * return happens before the try, so it triggers no observer notification, but every path
     * through the try notifies.
     */
    fun createNewCGame(remoteMatchID:String, matchSnapshot: DocumentSnapshot, matchPlayersSnapshot: DocumentSnapshot,
                       matchPlayersCommandsSnapshot: DocumentSnapshot):CreateNewCGameResult {
        // Refuses to build when a game already exists: GameManager.eventualGame must be null for a
        // new game to be created.
        if (GameManager.eventualGame != null) return  CreateNewCGameResult(null, CreateNewCGameError.missingEventualGame)
        try {
            // toObject yields null for a missing document, and !! turns that into an exception.
            // The catch below reports that exception as decodingError, just like a failed mapping.
            val remotematch = matchSnapshot.toObject(RemoteMatch::class.java)!!
            val remotePlayers = matchPlayersSnapshot.toObject(RemotePlayers::class.java)!!
            val remotePlayersCommands = matchPlayersCommandsSnapshot.toObject(RemoteCommands::class.java)!!
            // GameManager returning false is reported as southPlayerAbandoned, with no commands
            // returned.
            val success = GameManager.createNewGameModelFromReceivedRemoteModel(remoteMatchID, remotematch, remotePlayers, remotePlayersCommands)
            return if (success) {
                CreateNewCGameResult(remotePlayersCommands, null)
            } else
                CreateNewCGameResult(null, CreateNewCGameError.southPlayerAbandoned)
        } catch (e: Exception) {
            ologOnlineGame("createNewCGame(remoteMatchID:$remoteMatchID,,,) error=$e")
            postReceivedDataProcessingFailure()
            return CreateNewCGameResult(null, CreateNewCGameError.decodingError)
        } finally {
            // Runs on success, on a false result and after an exception alike; a caller relying on
            // the notification needs no extra call.
            notifyObservers("Firestore2GameModelConverter.createNewCGame")
        }
    }

    /**
     * Applies a changed match document to the current game. It does nothing, without notifying,
     * when no game exists.
     */
    fun updateCurrentCGameWithMatchSnapshot(matchSnapshot: DocumentSnapshot) {
        GameManager.eventualGame ?: return
        try {
            val remotematch = matchSnapshot.toObject(RemoteMatch::class.java)!!
            // Remote status text goes through OnlineMatchStatus and then to a CGameStatus. For
            // example, a local game that is playing, with a remote status mapping to completed,
            // takes the empty branch; every other combination is passed to GameManager.
            if(GameManager.eventualGame?.infos?.status == CGameStatus.playing &&
               OnlineMatchStatus.fromString(remotematch.status).convertToCGameStatus() == CGameStatus.completed) {
                // a playing game whose remote match has just completed is not updated here
            } else {
                GameManager.updateGameModelFromReceivedRemoteModel(remotematch)
            }
        } catch (e: Exception) {
            // A deleted match document makes toObject return null, so the !! above throws and
            // lands here. exists() then tells deletion apart from a decoding error, and only
            // deletion flags the game.
            if(!matchSnapshot.exists() && GameManager.eventualGame != null) {
                GameManager.eventualGame?.flagRemoteMatchAsDeletedFromServer()
            }
            ologOnlineGame("updateCurrentCGame(matchSnapshot: DocumentSnapshot) error=$e")
            postReceivedDataProcessingFailure()
        } finally {
            // Observers are notified even when the update was skipped by the status check or
            // failed.
            notifyObservers("Firestore2GameModelConverter.matchSnapshot")
        }
    }

    /**
     * Applies a changed players document to the current game; it returns early without notifying
     * when there is no game. Decode errors are logged and swallowed, so the caller never sees
     * them.
     */
    fun updateCurrentCGameWithMatchPlayersSnapshot(matchPlayersSnapshot: DocumentSnapshot) {
        GameManager.eventualGame ?: return
        try {
            val remotePlayers = matchPlayersSnapshot.toObject(RemotePlayers::class.java)!!
            GameManager.updateGameModelFromReceivedRemoteModel(remotePlayers)
        } catch (e: Exception) {
            ologOnlineGame("updateCurrentCGame(matchPlayersSnapshot: DocumentSnapshot) error=$e")
            postReceivedDataProcessingFailure()
        } finally {
            notifyObservers("Firestore2GameModelConverter.matchPlayersSnapshot")
        }
    }

    /**
     * Applies a changed commands document and returns the decoded commands. It returns null when
     * the snapshot carries pending writes, when there is no game, or when decoding fails. Only the
     * last case still notifies observers, because the first two return before the try.
     */
    fun updateCurrentCGameWithMatchPlayersCommandsSnapshot(matchPlayersCommandsSnapshot: DocumentSnapshot): RemoteCommands? {
        // In Firestore, hasPendingWrites is true for snapshots raised by this client's own writes
        // that the server has not yet confirmed. Skipping them stops this client from re-applying
        // the commands it just pushed.
        if (matchPlayersCommandsSnapshot.metadata.hasPendingWrites()) return null // ignore local updates
        GameManager.eventualGame ?: return null
        var retVal: RemoteCommands? = null
        try {
            val remotePlayersCommands = matchPlayersCommandsSnapshot.toObject(RemoteCommands::class.java)!!
            // The flag is true when either GameFragment.eventualGameFragment or
            // GameCardsRenderer.eventualGameCardsRenderer is null; the completion passed here is
            // an empty lambda.
            GameManager.updateGameModelFromReceivedRemoteModel(GameFragment.eventualGameFragment == null || GameCardsRenderer.eventualGameCardsRenderer == null, {} , remotePlayersCommands)
            // Set only after GameManager returns normally, so an exception leaves retVal null.
            retVal = remotePlayersCommands
        } catch (e: Exception) {
            ologOnlineGame("updateCurrentCGame(matchPlayersSnapshot: matchPlayersCommandsSnapshot) error={$e}")
            postReceivedDataProcessingFailure()
        } finally {
            notifyObservers("Firestore2GameModelConverter.matchPlayersCommandsSnapshot")
        }
        return retVal
    }

    fun convert2Firestore(remoteOnlinePlayerIndex: Int, turnIndex: Int, moves: List<CPlayerMove>, remoteOnlinePlayerID: String, clientTimestamp: Date): RemoteCommand {
        // whole seconds since 1970
        val timeIntervalSince1970Number = (clientTimestamp.time / 1000L).toDouble()
        // The encoded moves join with "~" and may contain "/", "_", "#" and ":", but never "@",
        // which keeps the row split below unambiguous.
        val encodedMoves = convert2Firestore(moves)
        val commandRow: String =
            "$remoteOnlinePlayerIndex${kFieldsSeparator}${turnIndex}" +
            "${kFieldsSeparator}${encodedMoves}" +
            "${kFieldsSeparator}${remoteOnlinePlayerID}${kFieldsSeparator}${timeIntervalSince1970Number}"
        // The row travels as the single value of a RemoteCommand; commandsRowElements is its
        // reader.
        return RemoteCommand(value = commandRow)
    }

    /**
     * Joins the encodings of the moves in list order, with "~" only between them. A null encoding
     * is skipped without leaving a stray separator, and an empty list gives "".
     */
    private fun convert2Firestore(moves: List<CPlayerMove>): String {
        var s = ""
        var isInitialIter = true
        moves.forEach {
            val move: String? = convert2Firestore(it)
            if(move != null) {
                if (isInitialIter) {
                    s += move
                    isInitialIter = false
                } else {
                    s += ksMovesSeparator
                    s += move
                }
            }
        }
        return s
    }

    /**
     * The when has no else branch, so every CPlayerMoveType value needs a branch here and a
     * matching one in convertMoveFromFirestore. Each encoder starts with
     * move.type.firestoreType(), which the decoder reads back through
     * CPlayerMoveType.fromFirestoreType.
     */
    private fun convert2Firestore(move: CPlayerMove): String? = when(move.type) {
        CPlayerMoveType.attachCardToMeld ->
            convert2Firestore_attachCardToMeld(move)
        CPlayerMoveType.attachCardReorderingMeld ->
            convert2Firestore_attachCardReorderingMeld(move)
        CPlayerMoveType.moveCardInMeld ->
            convert2Firestore_moveCardInMeld(move)
        CPlayerMoveType.moveMeld ->
            convert2Firestore_moveMeld(move)
        CPlayerMoveType.createNewMeld ->
            convert2Firestore_createNewMeld(move)
        CPlayerMoveType.discardCardToDiscardPile ->
            convert2Firestore_discardCardToDiscardPile(move)
        CPlayerMoveType.freeCardFromMeld ->
            convert2Firestore_freeCardFromMeld(move)
        CPlayerMoveType.passTurnToNextPlayer ->
            convert2Firestore_passTurnToNextPlayer(move)
        CPlayerMoveType.splitMeldFreeingCard ->
            convert2Firestore_splitMeldFreeingCard(move)
        CPlayerMoveType.splitMeldInsertingCard ->
            convert2Firestore_splitMeldInsertingCard(move)
        CPlayerMoveType.takeCardFromDiscardPile ->
            convert2Firestore_takeCardFromDiscardPile(move)
        CPlayerMoveType.createNewMeldTakginCardFromDiscardPile ->
            convert2Firestore_createNewMeldTakginCardFromDiscardPile(move)
        CPlayerMoveType.takeCardFromStock ->
            convert2Firestore_takeCardFromStock(move)
        CPlayerMoveType.takeJokerFromMeld ->
            convert2Firestore_takeJokerFromMeld(move)
        CPlayerMoveType.takeJokerSplittingMeld ->
            convert2Firestore_takeJokerSplittingMeld(move)
        CPlayerMoveType.toggleDiscardPileIsOpened ->
            convert2Firestore_toggleDiscardPileIsOpened(move)
        CPlayerMoveType.openDiscardPileIfClosed ->
            convert2Firestore_openDiscardPileIfClosed(move)
        CPlayerMoveType.closeDiscardPileIfOpened ->
            convert2Firestore_closeDiscardPileIfOpened(move)
        CPlayerMoveType.sortSouthHandByColor ->
            convert2Firestore_sortSouthHandByColor(move)
        CPlayerMoveType.sortSouthHandByValue ->
            convert2Firestore_sortSouthHandByValue(move)
        CPlayerMoveType.moveCardInHand ->
            convert2Firestore_moveCardInHand(move)
        CPlayerMoveType.moveCardInRemotePlayerHand ->
            convert2Firestore_moveCardInRemotePlayerHand(move)
        CPlayerMoveType.moveCardToHand ->
            convert2Firestore_moveCardToHand(move)
        CPlayerMoveType.assignValueAndColorToJoker ->
            convert2Firestore_assignValueAndColorToJoker(move)
        CPlayerMoveType.focusScrollViewOnMeld ->
            convert2Firestore_focusScrollViewOnMeld(move)
        CPlayerMoveType.hideCompletedPokers ->
            convert2Firestore_hideCompletedPokers(move)
        CPlayerMoveType.replaceAndMoveJokerOrPinellaInMeld ->
            convert2Firestore_replaceAndMoveJokerOrPinellaInMeld(move)
        CPlayerMoveType.moveJokersAtTheirRightLocationInMeld ->
            convert2Firestore_moveJokersAtTheirRightLocationInMeld(move)
        CPlayerMoveType.takeSmallStockInHand ->
            convert2Firestore_takeSmallStockInHand(move)
        CPlayerMoveType.shuffledCardsForNextSmazzataOnline ->
            convert2Firestore_shuffledCardsForNextSmazzataOnline(move)
    }

    /**
     * Parsed pieces of one command row. remoteOnlinePlayerID and clientTimestamp are null for rows
     * that carry only the first three fields.
     */
    data class CommandsRowElementsResult(val splittedMoves: List<String>, val playerIndex: Int, val commandIndex: Int, val remoteOnlinePlayerID: String?, val clientTimestamp: Date?)

    fun commandsRowElements(commandsRow: String): CommandsRowElementsResult {
        val splitFields = commandsRow.split(kFieldsSeparator)

        val splittedMoves = splitFields[2].split(kMovesSeparator)
        val playerIndex = splitFields[0].toInt()
        val commandIndex = splitFields[1].toInt()
        val (remoteOnlinePlayerID: String?, clientTimestamp: Date? ) =
            if(splitFields.size > 3) {
                val remoteOnlinePlayerID = splitFields[3]
                // Seconds come back as a Double and are scaled to milliseconds. Because the
                // encoder truncated to whole seconds, the sub-second part of the original
                // timestamp is lost, so 12345678 ms returns as 12345000 ms.
                val millis = (splitFields[4].toDouble() * 1000).toLong()
                Pair(remoteOnlinePlayerID, Date(millis))
            } else {
                Pair(null,null)
            }
        return CommandsRowElementsResult(splittedMoves, playerIndex, commandIndex, remoteOnlinePlayerID, clientTimestamp)
    }

    /**
     * Decoded form of a row: who moved, the row's turn or command index, and the moves in their
     * original order.
     */
    data class ConvertFromFirestoreCommandsResult(val playerIndex: Int, val commandIndex: Int, val moves: List<CPlayerMove> )

    /**
     * Decodes a whole row: it parses the envelope, turns each "~" piece into a CPlayerMove, then
     * trims repeated passTurnToNextPlayer moves. Any malformed piece throws out of this call.
     */
    fun convertCommandsFromFirestore(commands: String): ConvertFromFirestoreCommandsResult {
        val commandsRowElementsResult = commandsRowElements(commands)
        val playerIndex = commandsRowElementsResult.playerIndex
        val commandIndex = commandsRowElementsResult.commandIndex
        val moves = commandsRowElementsResult.splittedMoves.map {
            convertMoveFromFirestore(it)
        }.toMutableList()

        // remove duplicate passTurnToNextPlayer moves
        while(moves.filter {it.type == CPlayerMoveType.passTurnToNextPlayer}.count() > 1) {
            // Keeps only the first pass. For example, [A, pass, B, pass, pass] loses index 4 and
            // then index 3, leaving [A, pass, B]. The -1 check never fires here, because the loop
            // runs only while at least two passes remain.
            moves.indexOfLast { it.type ==  CPlayerMoveType.passTurnToNextPlayer }.let {
                if(it != -1) {
                    moves.removeAt(it)
                }
            }
        } // end while

        // return result
        //
        return ConvertFromFirestoreCommandsResult(playerIndex, commandIndex, moves)
    }

    //  utilities
    //------------

    private fun isNil(v:String): Boolean = v == kNullFieldNil || v == kNullField

    /**
     * Returns null when the field is either null marker, and the raw text otherwise.
     */
    private fun convertMoveFromFirestore_stringValueElseNil(s:String): String? = if(isNil(s)) null else s

    private fun convertMoveFromFirestore_intValue(s:String): Int = s.toInt()

    private fun convertMoveFromFirestore_meldUIDValue2(s:String): String = s

    /**
     * toByte throws NumberFormatException for non-numeric text or values outside -128 to 127.
     */
    private fun convertMoveFromFirestore_cardUIDValue(s:String): Byte = s.toByte()

    private fun convertMoveFromFirestore_cardUIDValue2(s:String): Byte = s.toByte()

    /**
     * Lets the destination-card fields of the hand moves and focusScrollViewOnMeld carry a null
     * card.
     */
    private fun convertMoveFromFirestore_cardUIDValue2ElseNil(s:String): Byte? = if(isNil(s)) null else convertMoveFromFirestore_cardUIDValue2(s)

    /**
     * Nullable Int for the meld index of focusScrollViewOnMeld; both null markers map to null.
     */
    private fun convertMoveFromFirestore_intValueElseNil(s:String): Int? = if(isNil(s)) null else s.toInt()

    /**
     * kTRUE gives true and kFALSE gives false. Any other text is passed to onmFatalError and,
     * should that call return, yields false.
     */
    private fun convertMoveFromFirestore_boolValue(s:String): Boolean = if(s == kTRUE) true else { if(s != kFALSE) onmFatalError("not boolean v=" + s); false }

    /**
     * Nullable Boolean, used for the insert-before-or-after flag of the take-card moves.
     */
    private fun convertMoveFromFirestore_boolValueElseNil(s:String): Boolean? = if(isNil(s)) null else convertMoveFromFirestore_boolValue(s)

    private fun convertMoveFromFirestore_cardColor(s:String): CCardColor = CCardColor.fromString(s)

    private fun convertMoveFromFirestore_cardValue(s:String): CCardValue = CCardValue.fromString(s)

    /**
     * Rebuilds a card UID to CCardValue map. The empty-collection marker returns an empty map at
     * once; otherwise the text is split on "#", empty pieces are dropped, and each "key:value"
     * piece is parsed. A repeated key keeps its last value, and a piece without ":" throws on
     * pair[1].
     */
    private fun convertMoveFromFirestore_mapOfCardUIDCCardValue(s: String): MutableMap<Byte,CCardValue> {
        val dict = mutableMapOf<Byte, CCardValue>()
        if(s == kEmptyCollection) return dict

        val splittedElements: List<String> = s.split(kMapElementDelimiter).filterNot { it.isEmpty() }
        splittedElements.forEach {
            val pair = it.split(kMapKeyDelimiter)
            val key = pair[0]
            val value = pair[1]
            dict[convertMoveFromFirestore_cardUIDValue2(key)] = convertMoveFromFirestore_cardValue(value)
        }
        return dict
    }

    /**
     * Same parsing as the value map, with values passed to CCardColor.fromString; it reads the
     * output of appendMapOfCardColorByCardUIDFieldConverting2Firestore.
     */
    private fun convertMoveFromFirestore_mapOfCardUIDCCardColor(s:String): MutableMap<Byte,CCardColor> {
        val dict = mutableMapOf<Byte, CCardColor>()
        if(s == kEmptyCollection) return dict

        val splittedElements: List<String> = s.split(kMapElementDelimiter).filterNot { it.isEmpty() }
        splittedElements.forEach {
            val pair = it.split(kMapKeyDelimiter)
            val key = pair[0]
            val value = pair[1]
            dict[convertMoveFromFirestore_cardUIDValue2(key)] = convertMoveFromFirestore_cardColor(value)
        }
        return dict
    }

    /**
     * Nullable wrappers: either null marker gives null, and anything else goes through the
     * non-null parser above.
     */
    private fun convertMoveFromFirestore_mapOfCardUIDCCardValueElseNil(s:String): Map<Byte,CCardValue>? = if(isNil(s)) null else convertMoveFromFirestore_mapOfCardUIDCCardValue(s)


    private fun convertMoveFromFirestore_mapOfCardUIDCCardColorElseNil(s:String): Map<Byte,CCardColor>? = if(isNil(s)) null else convertMoveFromFirestore_mapOfCardUIDCCardColor(s)

    /**
     * Splits on "_" and parses each piece as a Byte UID: "3_17" gives [3, 17]. The result keeps
     * the encoded order.
     */
    private fun convertMoveFromFirestore_uidsArray(s:String): List<Byte> {
        val uids = mutableListOf<Byte>()
        s.split(ksMovesArrayElementsSeparator).forEach{uids.add(convertMoveFromFirestore_cardUIDValue(it))}
        return uids
    }

    private fun convertMoveFromFirestore_attachCardPosition(s:String): AttachCardPosition = AttachCardPosition.fromString(s)

    //  decoding
    //-----------

    private fun convertMoveFromFirestore(move:String): CPlayerMove {
        // Splits one move on "/": fields[0] is the type tag, and the rest are read by position in
        // the same order the matching convert2Firestore_ function wrote them. Types that carry no
        // fields build through buildCPlayerMove(type) and ignore anything after the tag. A missing
        // field throws IndexOutOfBoundsException.
        val fields: List<String> = move.split(kMovesFieldsSeparator)
        val type = CPlayerMoveType.fromFirestoreType( fields[0])
        return  when(type) {
            // Reads position, UID list, target meld card, then the joker value and color. These
            // last two use the non-null parsers, so a null-marker field is passed straight to
            // fromString.
            CPlayerMoveType.attachCardToMeld        -> CPlayerMoveFactory.buildAttachCardToMeld(attachCardToMeld_atPosition = convertMoveFromFirestore_attachCardPosition(fields[1]),  attachCardToMeld_cardToBeAttacchedUIDs = convertMoveFromFirestore_uidsArray(fields[2]), attachCardToMeld_toMeldContainingCardUID = convertMoveFromFirestore_cardUIDValue2(fields[3]), attachCardToMeld_valueAssignedToCardIfJoker = convertMoveFromFirestore_cardValue(fields[4]), attachCardToMeld_colorAssignedToCardIfJoker = convertMoveFromFirestore_cardColor(fields[5]))
            CPlayerMoveType.attachCardReorderingMeld -> CPlayerMoveFactory.buildAttachCardReorderingMeld(attachCardReorderingMeld_cardToBeAttacchedUIDs = convertMoveFromFirestore_uidsArray(fields[1]), attachCardReorderingMeld_toMeldContainingCardUID = convertMoveFromFirestore_cardUIDValue2(fields[2]))
            CPlayerMoveType.moveCardInMeld          -> CPlayerMoveFactory.buildMoveCardInMeld(moveCardInMeld_cardToBeMoved = convertMoveFromFirestore_cardUIDValue2(fields[1]), moveCardInMeld_destinationCard = convertMoveFromFirestore_cardUIDValue2(fields[2]), moveCardInMeld_movePreferablyAfterElseBeforeDestinationCard = convertMoveFromFirestore_boolValue(fields[3]))
            CPlayerMoveType.moveMeld                -> CPlayerMoveFactory.buildMoveMeld(moveMeld_meldToBeMoved = convertMoveFromFirestore_meldUIDValue2(fields[1]), moveMeld_destinationIndex = convertMoveFromFirestore_intValue(fields[2]))
            // Reads the UID list, the color map, the value map, and finally the destination index,
            // matching the field order in convert2Firestore_createNewMeld.
            CPlayerMoveType.createNewMeld           -> CPlayerMoveFactory.buildCreateNewMeld(createNewMeld_newMeldCardsUIDS = convertMoveFromFirestore_uidsArray(fields[1]), createNewMeld_newMeldCardsColorAssignedIfJoker = convertMoveFromFirestore_mapOfCardUIDCCardColor(fields[2]), createNewMeld_newMeldCardsValueAssignedIfJoker = convertMoveFromFirestore_mapOfCardUIDCCardValue(fields[3]), createNewMeld_meldDestinationIndex = convertMoveFromFirestore_intValue(fields[4]))
            CPlayerMoveType.discardCardToDiscardPile -> CPlayerMoveFactory.buildDiscardCardToDiscardPile(discardCardToDiscardPile_discardedCardUIDs = convertMoveFromFirestore_uidsArray(fields[1]))
            CPlayerMoveType.freeCardFromMeld        -> CPlayerMoveFactory.buildFreeCardFromMeld(freeCardFromMeld_cardUID = convertMoveFromFirestore_cardUIDValue2(fields[1]))
            CPlayerMoveType.passTurnToNextPlayer    -> CPlayerMoveFactory.buildCPlayerMove(type)
            CPlayerMoveType.splitMeldFreeingCard    -> CPlayerMoveFactory.buildSplitMeldFreeingCard(splitMeldFreeingCard_freedCardUID = convertMoveFromFirestore_cardUIDValue2(fields[1]))
            CPlayerMoveType.splitMeldInsertingCard   -> CPlayerMoveFactory.buildSplitMeldInsertingCard(splitMeldInsertingCard_insertedCardUIDs = convertMoveFromFirestore_uidsArray(fields[1]), splitMeldInsertingCard_sourceMeldContainingCardUID = convertMoveFromFirestore_cardUIDValue2(fields[2]))
            // The insert-before flag is nullable, so a kNullField written for a null Boolean
            // decodes back to null.
            CPlayerMoveType.takeCardFromDiscardPile  -> CPlayerMoveFactory.buildTakeCardFromDiscardPile(takeCardFromDiscardPile_takenCardsUIDS = convertMoveFromFirestore_uidsArray(fields[1]), takeCardFromDiscardPile_insertInHandAtIndex = convertMoveFromFirestore_intValue(fields[2]), takeCardFromDiscardPile_insertBeforeElseAfterInsertInHandAtIndex = convertMoveFromFirestore_boolValueElseNil(fields[3]))
            CPlayerMoveType.createNewMeldTakginCardFromDiscardPile -> CPlayerMoveFactory.buildCreateNewMeldTakingCardFromDiscardPile(createNewMeldTakingCardFromDiscardPile_takenCardUID = convertMoveFromFirestore_cardUIDValue2(fields[1]), createNewMeldTakingCardFromDiscardPile_meldDestinationIndex = convertMoveFromFirestore_intValue(fields[2]) )
            // Reads four fields in the order written by convert2Firestore_takeCardFromStock: UIDs,
            // panning flag, hand index, then the nullable insert-before flag.
            CPlayerMoveType.takeCardFromStock        -> CPlayerMoveFactory.buildTakeCardFromStock(takeCardFromStock_takenCardsUIDS = convertMoveFromFirestore_uidsArray(fields[1]), takeCardFromStock_panningElseTapping = convertMoveFromFirestore_boolValue(fields[2]), takeCardFromStock_insertInHandAtIndex = convertMoveFromFirestore_intValue(fields[3]), takeCardFromStock_insertBeforeElseAfterInsertInHandAtIndex = convertMoveFromFirestore_boolValueElseNil(fields[4]))
            CPlayerMoveType.takeJokerFromMeld       -> CPlayerMoveFactory.buildTakeJokerFromMeld(takeJokerFromMeld_takingCardUID = convertMoveFromFirestore_cardUIDValue2(fields[1]), takeJokerFromMeld_jokerUID = convertMoveFromFirestore_cardUIDValue2(fields[2]))
            CPlayerMoveType.takeJokerSplittingMeld  -> CPlayerMoveFactory.buildTakeJokerSplittingMeld(takeJokerSplittingMeld_jokerUID = convertMoveFromFirestore_cardUIDValue2(fields[1]))
            // fields[4], the player ID, is passed as raw text without an isNil check; the
            // destination card may be null.
            CPlayerMoveType.moveCardInHand          -> CPlayerMoveFactory.buildMoveCardInHand(moveCardInHand_cardsToBeMoved = convertMoveFromFirestore_uidsArray(fields[1]).toMutableList(), moveCardInHand_destinationCard = convertMoveFromFirestore_cardUIDValue2ElseNil(fields[2]), moveCardInHand_moveToLeftElseToRight = convertMoveFromFirestore_boolValue(fields[3]), moveCardInHand_playerID = (fields[4]) )
            CPlayerMoveType.moveCardInRemotePlayerHand -> CPlayerMoveFactory.buildMoveCardInRemotePlayerHand(moveCardInRemotePlayerHand_cardsToBeMoved = convertMoveFromFirestore_uidsArray(fields[1]).toMutableList(), moveCardInRemotePlayerHand_destinationCard = convertMoveFromFirestore_cardUIDValue2ElseNil(fields[2]), moveCardInRemotePlayerHand_moveToLeftElseToRight = convertMoveFromFirestore_boolValue(fields[3]), moveCardInRemotePlayerHand_playerID = (fields[4]) )
            CPlayerMoveType.moveCardToHand          -> CPlayerMoveFactory.buildMoveCardToHand(moveCardToHand_cardsToBeMoved = convertMoveFromFirestore_uidsArray(fields[1]), moveCardToHand_destinationCard = convertMoveFromFirestore_cardUIDValue2ElseNil(fields[2]), moveCardToHand_moveToLeftElseToRight = convertMoveFromFirestore_boolValue(fields[3]), moveCardToHand_playerID = (fields[4]) )
            CPlayerMoveType.assignValueAndColorToJoker -> CPlayerMoveFactory.buildAssignValueAndColorToJoker(assignValueAndColorToJoker_jokerID = convertMoveFromFirestore_cardUIDValue2(fields[1]), assignValueAndColorToJoker_color = convertMoveFromFirestore_cardColor(fields[2]), assignValueAndColorToJoker_value = convertMoveFromFirestore_cardValue(fields[3]))
            // Both fields are nullable, so a move can target a meld by card, by index, or by
            // neither.
            CPlayerMoveType.focusScrollViewOnMeld   -> CPlayerMoveFactory.buildFocusScrollViewOnMeld(focusScrollViewOnMeld_meldContainingCardUID = convertMoveFromFirestore_cardUIDValue2ElseNil(fields[1]), focusScrollViewOnMeld_meldAtIndex = convertMoveFromFirestore_intValueElseNil(fields[2]))
            CPlayerMoveType.hideCompletedPokers     -> CPlayerMoveFactory.buildCPlayerMove(type)
            CPlayerMoveType.replaceAndMoveJokerOrPinellaInMeld -> CPlayerMoveFactory.buildReplaceAndMoveJokerOrPinellaInMeld(replaceAndMoveJokerOrPinellaInMeld_replacingCardUID = convertMoveFromFirestore_cardUIDValue2(fields[1]), replaceAndMoveJokerOrPinellaInMeld_jokerUID = convertMoveFromFirestore_cardUIDValue2(fields[2]))
            CPlayerMoveType.moveJokersAtTheirRightLocationInMeld -> CPlayerMoveFactory.buildCPlayerMove(type)
            CPlayerMoveType.takeSmallStockInHand    -> CPlayerMoveFactory.buildTakeSmallStockInHandMove(takeSmallStockInHandMove_playerHasDiscarded = convertMoveFromFirestore_boolValue(fields[1]))
            // The shuffled cards travel as one raw field, so that text must contain none of "/",
            // "~" or "@" to survive the splits above.
            CPlayerMoveType.shuffledCardsForNextSmazzataOnline -> CPlayerMoveFactory.buildShuffledCardsForNextSmazzataOnline(shuffledCardsForNextSmazzataOnline_shuffledCards = fields[1])
            CPlayerMoveType.toggleDiscardPileIsOpened -> CPlayerMoveFactory.buildCPlayerMove(type)
            CPlayerMoveType.openDiscardPileIfClosed -> CPlayerMoveFactory.buildCPlayerMove(type)
            CPlayerMoveType.closeDiscardPileIfOpened -> CPlayerMoveFactory.buildCPlayerMove(type)
            CPlayerMoveType.sortSouthHandByColor -> CPlayerMoveFactory.buildCPlayerMove(type)
            CPlayerMoveType.sortSouthHandByValue -> CPlayerMoveFactory.buildCPlayerMove(type)
        }
    }

    // el encondings
    //---------------

    private fun convert2Firestore_attachCardToMeld(move: CPlayerMove): String {
        // Writes the type tag and then five fields in the order the decoder reads them as
        // fields[1] to fields[5]; reordering these lines breaks decoding of this move type.
        var s = move.type.firestoreType()
        s = appendFieldConverting2Firestore(s, move.attachCardToMeld_atPosition)
        s = appendFieldConverting2Firestore(s, move.attachCardToMeld_cardToBeAttacchedUIDs)
        s = appendFieldConverting2Firestore(s, move.attachCardToMeld_toMeldContainingCardUID)
        s = appendFieldConverting2Firestore(s, move.attachCardToMeld_valueAssignedToCardIfJoker)
        s = appendFieldConverting2Firestore(s, move.attachCardToMeld_colorAssignedToCardIfJoker)
        return s
    }

    private fun convert2Firestore_attachCardReorderingMeld(move: CPlayerMove): String {
        // Writes the UID list, then the card identifying the target meld: fields[1] and fields[2]
        // on decode.
        var s = move.type.firestoreType()
        s = appendFieldConverting2Firestore(s, move.attachCardReorderingMeld_cardToBeAttacchedUIDs)
        s = appendFieldConverting2Firestore(s, move.attachCardReorderingMeld_toMeldContainingCardUID)
        return s
    }

    private fun convert2Firestore_moveCardInMeld(move: CPlayerMove): String {
        // Writes the card, the destination card, then the after-or-before flag as "t" or "f".
        var s = move.type.firestoreType()
        s = appendFieldConverting2Firestore(s, move.moveCardInMeld_cardToBeMoved)
        s = appendFieldConverting2Firestore(s, move.moveCardInMeld_destinationCard)
        s = appendFieldConverting2Firestore(s, move.moveCardInMeld_movePreferablyAfterElseBeforeDestinationCard)
        return s
    }

    private fun convert2Firestore_moveMeld(move: CPlayerMove): String {
        // Writes the meld UID, then the destination index in decimal.
        var s = move.type.firestoreType()
        s = appendFieldConverting2Firestore(s, move.moveMeld_meldToBeMoved)
        s = appendFieldConverting2Firestore(s, move.moveMeld_destinationIndex)
        return s
    }

    private fun convert2Firestore_createNewMeld(move: CPlayerMove): String {
        // Maps go through the dedicated map helpers, which write the empty-collection marker for
        // empty maps. For example, no jokers gives "<type>/3_4_5/<empty>/<empty>/2".
        var s = move.type.firestoreType()
        s = appendFieldConverting2Firestore(s, move.createNewMeld_newMeldCardsUIDS)
        s = appendMapOfCardColorByCardUIDFieldConverting2Firestore(s, move.createNewMeld_newMeldCardsColorAssignedIfJoker)
        s = appendMapOfCardValueByCardUIDFieldConverting2Firestore(s, move.createNewMeld_newMeldCardsValueAssignedIfJoker)
        s = appendFieldConverting2Firestore(s, move.createNewMeld_meldDestinationIndex)
        return s
    }

    private fun convert2Firestore_discardCardToDiscardPile(move: CPlayerMove): String {
        // A single field: the discarded UIDs joined with "_".
        var s = move.type.firestoreType()
        s = appendFieldConverting2Firestore(s, move.discardCardToDiscardPile_discardedCardUIDs)
        return s
    }

    private fun convert2Firestore_freeCardFromMeld(move: CPlayerMove): String {
        var s = move.type.firestoreType()
        // A single Byte UID field, read back as fields[1].
        s = appendFieldConverting2Firestore(s, move.freeCardFromMeld_cardUID)
        return s
    }

    /**
     * Carries only the type tag; the decoder rebuilds it with buildCPlayerMove(type).
     */
    private fun convert2Firestore_passTurnToNextPlayer(move: CPlayerMove): String = move.type.firestoreType()

    private fun convert2Firestore_splitMeldFreeingCard(move: CPlayerMove): String {
        // A single Byte UID field for the freed card.
        var s = move.type.firestoreType()
        s = appendFieldConverting2Firestore(s, move.splitMeldFreeingCard_freedCardUID)
        return s
    }

    private fun convert2Firestore_splitMeldInsertingCard(move: CPlayerMove): String {
        // Writes the inserted UIDs, then the card identifying the source meld.
        var s = move.type.firestoreType()
        s = appendFieldConverting2Firestore(s, move.splitMeldInsertingCard_insertedCardUIDs)
        s = appendFieldConverting2Firestore(s, move.splitMeldInsertingCard_sourceMeldContainingCardUID)
        return s
    }

    private fun convert2Firestore_takeCardFromDiscardPile(move: CPlayerMove): String {
        // Writes UIDs, hand index, and the nullable insert-before flag, which may become
        // kNullField.
        var s = move.type.firestoreType()
        s = appendFieldConverting2Firestore(s, move.takeCardFromDiscardPile_takenCardsUIDS)
        s = appendFieldConverting2Firestore(s, move.takeCardFromDiscardPile_insertInHandAtIndex)
        s = appendFieldConverting2Firestore(s, move.takeCardFromDiscardPile_insertBeforeElseAfterInsertInHandAtIndex)
        return s
    }

    private fun convert2Firestore_createNewMeldTakginCardFromDiscardPile(move: CPlayerMove): String {
        // Writes one card UID and then the meld destination index.
        var s = move.type.firestoreType()
        s = appendFieldConverting2Firestore(s, move.createNewMeldTakingCardFromDiscardPile_takenCardUID)
        s = appendFieldConverting2Firestore(s, move.createNewMeldTakingCardFromDiscardPile_meldDestinationIndex)
        return s
    }

    private fun convert2Firestore_takeCardFromStock(move: CPlayerMove): String {
        // Field order here (UIDs, panning flag, index, insert flag) must match fields[1] to
        // fields[4] in the decoder.
        var s = move.type.firestoreType()
        s = appendFieldConverting2Firestore(s, move.takeCardFromStock_takenCardsUIDS)
        s = appendFieldConverting2Firestore(s, move.takeCardFromStock_panningElseTapping)
        s = appendFieldConverting2Firestore(s, move.takeCardFromStock_insertInHandAtIndex)
        s = appendFieldConverting2Firestore(s, move.takeCardFromStock_insertBeforeElseAfterInsertInHandAtIndex)
        return s
    }

    private fun convert2Firestore_takeJokerFromMeld(move: CPlayerMove): String {
        // Writes the taking card, then the joker; the decoder reads them in that order as
        // fields[1] and fields[2].
        var s = move.type.firestoreType()
        s = appendFieldConverting2Firestore(s, move.takeJokerFromMeld_takingCardUID)
        s = appendFieldConverting2Firestore(s, move.takeJokerFromMeld_jokerUID)

        return s
    }

    private fun convert2Firestore_takeJokerSplittingMeld(move: CPlayerMove): String {
        // A single field holding the joker's UID.
        var s = move.type.firestoreType()
        s = appendFieldConverting2Firestore(s, move.takeJokerSplittingMeld_jokerUID)
        return s
    }

    /**
     * These discard-pile and sort moves carry only their type tag; each is rebuilt on decode with
     * buildCPlayerMove(type).
     */
    private fun convert2Firestore_toggleDiscardPileIsOpened(move: CPlayerMove): String = move.type.firestoreType()

    private fun convert2Firestore_openDiscardPileIfClosed(move: CPlayerMove): String = move.type.firestoreType()

    private fun convert2Firestore_closeDiscardPileIfOpened(move: CPlayerMove): String = move.type.firestoreType()

    private fun convert2Firestore_sortSouthHandByColor(move: CPlayerMove): String = move.type.firestoreType()


    private fun convert2Firestore_sortSouthHandByValue(move: CPlayerMove): String = move.type.firestoreType()

    private fun convert2Firestore_moveCardInHand(move: CPlayerMove): String {
        // Writes moved UIDs, the nullable destination card, the left-or-right flag, then the
        // player ID as raw text.
        var s = move.type.firestoreType()
        s = appendFieldConverting2Firestore(s, move.moveCardInHand_cardsToBeMoved)
        s = appendFieldConverting2Firestore(s, move.moveCardInHand_destinationCard)
        s = appendFieldConverting2Firestore(s, move.moveCardInHand_moveToLeftElseToRight)
        s = appendFieldConverting2Firestore(s, move.moveCardInHand_playerID)
        return s
    }

    private fun convert2Firestore_moveCardInRemotePlayerHand(move: CPlayerMove): String {
        // Same four-field layout as moveCardInHand, read back by buildMoveCardInRemotePlayerHand.
        var s = move.type.firestoreType()
        s = appendFieldConverting2Firestore(s, move.moveCardInRemotePlayerHand_cardsToBeMoved)
        s = appendFieldConverting2Firestore(s, move.moveCardInRemotePlayerHand_destinationCard)
        s = appendFieldConverting2Firestore(s, move.moveCardInRemotePlayerHand_moveToLeftElseToRight)
        s = appendFieldConverting2Firestore(s, move.moveCardInRemotePlayerHand_playerID)
        return s
    }

    private fun convert2Firestore_moveCardToHand(move: CPlayerMove): String {
        // Same four-field layout as the two hand moves above.
        var s = move.type.firestoreType()
        s = appendFieldConverting2Firestore(s, move.moveCardToHand_cardsToBeMoved)
        s = appendFieldConverting2Firestore(s, move.moveCardToHand_destinationCard)
        s = appendFieldConverting2Firestore(s, move.moveCardToHand_moveToLeftElseToRight)
        s = appendFieldConverting2Firestore(s, move.moveCardToHand_playerID)
        return s
    }

    private fun convert2Firestore_assignValueAndColorToJoker(move: CPlayerMove): String {
        // Writes the joker UID, then the color, then the value, in the order the decoder reads
        // them as fields[1] to fields[3].
        var s = move.type.firestoreType()
        s = appendFieldConverting2Firestore(s, move.assignValueAndColorToJoker_jokerID)
        s = appendFieldConverting2Firestore(s, move.assignValueAndColorToJoker_color)
        s = appendFieldConverting2Firestore(s, move.assignValueAndColorToJoker_value)
        return s
    }

    private fun convert2Firestore_focusScrollViewOnMeld(move: CPlayerMove): String {
        // Either field may be null and then becomes kNullField, which the decoder turns back into
        // null.
        var s = move.type.firestoreType()
        s = appendFieldConverting2Firestore(s, move.focusScrollViewOnMeld_meldContainingCardUID)
        s = appendFieldConverting2Firestore(s, move.focusScrollViewOnMeld_meldAtIndex)
        return s
    }

    /**
     * Tag-only move, decoded through buildCPlayerMove(type).
     */
    private fun convert2Firestore_hideCompletedPokers(move: CPlayerMove): String = move.type.firestoreType()

    private fun convert2Firestore_replaceAndMoveJokerOrPinellaInMeld(move: CPlayerMove): String {
        // Writes the replacing card, then the joker or pinella being replaced.
        var s = move.type.firestoreType()
        s = appendFieldConverting2Firestore(s, move.replaceAndMoveJokerOrPinellaInMeld_replacingCardUID)
        s = appendFieldConverting2Firestore(s, move.replaceAndMoveJokerOrPinellaInMeld_jokerUID)
        return s
    }

    /**
     * Tag-only move, decoded through buildCPlayerMove(type).
     */
    private fun convert2Firestore_moveJokersAtTheirRightLocationInMeld(move: CPlayerMove): String = move.type.firestoreType()

    private fun convert2Firestore_takeSmallStockInHand(move: CPlayerMove): String {
        // A single Boolean field; the decoder reads it with the non-null parser, so only "t" or
        // "f" decode.
        var s = move.type.firestoreType()
        s = appendFieldConverting2Firestore(s, move.takeSmallStockInHandMove_playerHasDiscarded)
        return s
    }

    private fun convert2Firestore_shuffledCardsForNextSmazzataOnline(move: CPlayerMove): String {
        var s = move.type.firestoreType()
        // The shuffled-cards text is written unchanged, and the decoder hands fields[1] back
        // as-is.
        s = appendFieldConverting2Firestore(s, move.shuffledCardsForNextSmazzataOnline_shuffledCards)
        return s
    }

}
