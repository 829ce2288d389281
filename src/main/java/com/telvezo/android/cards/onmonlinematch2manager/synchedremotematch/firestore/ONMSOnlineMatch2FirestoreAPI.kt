/*
 * Links the local card game to one shared online match stored in Firestore: it signs in to
 * Firebase Auth with a custom token, listens to three documents of the match (the match, its
 * players and its commands), and writes local moves back as the whole commands list. Every
 * snapshot handler goes through a suspendable operation queue and is posted to the main looper, so
 * remote updates are held while GameManager reports local moves in progress; a one-second timer
 * lets the queue run again. Attaching chains the listeners from the match document to players to
 * commands, builds the game model once all three have a snapshot, then switches to updating it.
 * disconnectFromFirebaseIfPossible clears listeners, references, snapshots, the queue and the
 * sign-in, so the next attach starts from scratch.
 */
package com.telvezo.android.cards.onmonlinematch2manager.synchedremotematch.firestore

import android.os.Handler
import android.os.Looper
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.firestore.ktx.firestoreSettings
import com.google.firebase.ktx.Firebase
import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMove
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayer
import com.telvezo.android.cards.onmonlinematch2manager.synchedremotematch.SynchedRemoteMatchError
import com.telvezo.android.cards.onmonlinematch2manager.synchedremotematch.SynchedRemoteMatchManager
import com.telvezo.android.cards.onmonlinematch2manager.synchedremotematch.SynchedRemoteMatchResult
import com.telvezo.android.cards.onmonlinematch2manager.synchedremotematch.SynchedRemoteMatchSuccess
import com.telvezo.android.cards.onmonlinematch2manager.synchedremotematch.firestore.firestore2gamemodel.CreateNewCGameResult
import com.telvezo.android.cards.onmonlinematch2manager.synchedremotematch.firestore.firestore2gamemodel.Firestore2GameModelConverter
import com.telvezo.android.cards.onmonlinematch2manager.synchedremotematch.remotemodel.RemoteCommand
import com.telvezo.android.cards.onmonlinematch2manager.synchedremotematch.remotemodel.RemoteCommands
import com.telvezo.android.cards.startupmanager.modules.ModFirebase
import com.telvezo.android.cards.startupmanager.modules.ModGooglePlayGames
import com.telvezo.android.cards.utils.ologOnlineGame
import com.telvezo.android.cards.utils.operationqueue.OperationQueue
import java.util.Date
import java.util.Timer
import java.util.TimerTask

/**
 * A single process-wide instance, so only one match is listened to at a time; attaching to a
 * different match first tears down the current one.
 */
object ONMSOnlineMatch2FirestoreAPI : SynchedRemoteMatchManager {

    /**
     * Resolves Firebase.firestore on every access; the init block below applies its settings to
     * that same instance.
     */
    val db: FirebaseFirestore
        get() = Firebase.firestore

    /**
     *  CONNECTION VARIABLES
     */
    private var authStateHandlerSet: Boolean? = null
    /**
     * True only after signInWithCustomToken succeeds and false again after disconnect;
     * connectToFirebaseIfNecessary skips sign-in while it is true.
     */
    private var isSignedIn: Boolean = false

    /**
     * FIRESTORE VARIABLES
     */
    private val dbKeyMatchesCollection = "onlmatches2"
    /**
     * Document IDs are the match ID plus a suffix, all in one collection: match "m1" uses
     * documents "m1", "m1_players" and "m1_commands".
     */
    private val matchPlayersSuffix = "_players"
    private val matchCommandsSuffix = "_commands"
    /**
     * Used only by the status ID helpers, which insert a player or device identifier, giving for
     * example "m1_<playerID>_playerstatus".
     */
    private val matchHumanPlayerStatusSuffix = "_playerstatus"
    private val matchDeviceStatusSuffix = "_devicestatus"

    /**
     * Set when the commands listener first fires during an attach and cleared on disconnect;
     * attachToRemoteMatch compares it with the requested ID to spot a repeated attach.
     */
    private var listeningRemoteMatchID: String? = null

    /**
     * Built in attachToRemoteMatch after sign-in succeeds; null before any attach and after
     * disconnect.
     */
    var matchDocumentReference: DocumentReference? = null
    var matchPlayersDocumentReference: DocumentReference? = null
    var matchPlayersCommandsDocumentReference : DocumentReference? = null

    /**
     * Latest snapshot from each listener; the attach builds the game from all three, and
     * disconnect reads their pending-write metadata to decide whether to wait.
     */
    var matchDocumentSnapshot: DocumentSnapshot? = null
    var matchPlayersDocumentSnapshot: DocumentSnapshot? = null
    var matchPlayersCommandsDocumentSnapshot: DocumentSnapshot? = null

    /**
     * A non-null matchDocumentListener is the test for being attached.
     */
    var matchDocumentListener: ListenerRegistration? = null
    var matchPlayersDocumentListener: ListenerRegistration? = null
    var matchPlayersCommandsDocumentListener: ListenerRegistration? = null

    /**
     * Local copy of the commands document: each push appends to it and writes the whole list; the
     * converter replaces it at attach and on later commands snapshots; disconnect destroys it.
     */
    private var currentMatch2Commands: RemoteCommands = RemoteCommands()

    /**
     * Firestore accepts settings only before its first use, so they are applied in the object's
     * init, ahead of any listener or write made here.
     */
    init {
        val settings = firestoreSettings {
            isPersistenceEnabled = false
        }
        db.firestoreSettings = settings
    }

    /*
    SYNCRONIZE INCOMING MESSAGES
     */
    internal var incomingFirestoreMessagesProcessorResurrectionTimer: TimerTask? = null
    /**
     * A daemon timer (second argument true), so its thread does not keep the process alive; every
     * scheduled check shares that one thread.
     */
    private val resurrectionTimer = Timer("incomingFirestoreMessagesProcessorResurrectionTimer", true)
    /**
     * Checks the same two GameManager flags after 1000 ms on the main looper. If both are clear, it
     * resumes the queue; otherwise it schedules itself again.
     */
    internal fun startResurrectionTimer() {

        val timer = resurrectionTimer

        // The TimerTask runs on the timer thread, so this check is posted to the main looper,
        // where the GameManager flags and the queue are also handled.
        fun firstRunAfterARandomInterval() {
            if (!GameManager.getAreThereMovesInExecutionThatDelaysEventualRemoteMovesReception() &&
                    !GameManager.onlineScoreGameInProgressWithCurrentMatchNotReadyToReceiveRemoteCommands) {
                incomingFirestoreMessagesProcessorResurrectionTimer = null
                incomingFirestoreMessagesProcessorQueue.isSuspended = false
            } else {
                // Each retry schedules a new task for another 1000 ms, so the queue stays
                // suspended until a check finds both flags clear.
                startResurrectionTimer()
            }
        }

        val task = object : TimerTask() {
            override fun run() {
                Handler(Looper.getMainLooper()).post { firstRunAfterARandomInterval() }
            }
        }
        timer.schedule(task, 1000)
        // Only the latest task is kept, which is the one disconnect cancels.
        incomingFirestoreMessagesProcessorResurrectionTimer = task
    }

    /**
     * This object sets isSuspended to true while either GameManager flag is raised, and sets it to
     * false when the timer finds both clear or on disconnect.
     */
    internal val incomingFirestoreMessagesProcessorQueue = OperationQueue("incomingFirestoreMessagesProcessorQueue")

    /**
     * The flags are checked when a block is added, not when it runs; a block added while they are
     * clear is queued without suspending the queue.
     */
    private fun processIncomingFirestoreMessage(from: String,
                                                block: () -> Unit) {

        // while local moves are still executing the queue is suspended; the resurrection timer resumes it
        if (GameManager.getAreThereMovesInExecutionThatDelaysEventualRemoteMovesReception()
                ||
                GameManager.onlineScoreGameInProgressWithCurrentMatchNotReadyToReceiveRemoteCommands) {
            incomingFirestoreMessagesProcessorQueue.isSuspended = true
            startResurrectionTimer()
        }

        // Each queued operation only posts its block to the main looper, so the snapshot handlers
        // themselves run on the main thread.
        incomingFirestoreMessagesProcessorQueue.add {
            Handler(Looper.getMainLooper()).post { block() }
        }

    }

    /**
     * The match document ID is the remote match ID unchanged; the other helpers append to it.
     */
    private fun match2MatchIDForMatch(remoteMatchID: String): String = remoteMatchID
    private fun match2MatchIDForMatchPlayers(remoteMatchID: String): String = match2MatchIDForMatch(remoteMatchID) + matchPlayersSuffix
    private fun match2MatchIDForMatchCommands(remoteMatchID: String): String = match2MatchIDForMatch(remoteMatchID) + matchCommandsSuffix
    /**
     * For example "m1" gives "m1_" followed by ModGooglePlayGames.playerID and "_playerstatus".
     */
    private fun match2MatchIDForMatchHumanPlayerStatus(remoteMatchID: String): String = match2MatchIDForMatch(remoteMatchID) + "_" +
            ModGooglePlayGames.playerID + matchHumanPlayerStatusSuffix
    private fun match2MatchIDForMatchDeviceStatus(remoteMatchID: String): String = match2MatchIDForMatch(remoteMatchID) + "_" +
            ModFirebase.identifierForVendor + matchDeviceStatusSuffix


    private fun registerHandlerIfNecessary() {

        // authStateHandlerSet becomes true only inside the callback, when Firebase first calls it,
        // not at registration.
        if (authStateHandlerSet == true) {
            return
        }

        FirebaseAuth.getInstance().addAuthStateListener { firebaseAuth ->
            authStateHandlerSet = true
            val user: FirebaseUser? = firebaseAuth.currentUser
            ologOnlineGame("ONMSOnlineMatch2FirestoreAPI.addAuthStateListener auth $firebaseAuth user=$user)")
        }

    }

    private fun unregisterHandlerIfPossible() {
        FirebaseAuth.getInstance().removeAuthStateListener { firebaseAuth ->
            authStateHandlerSet = false
            val user: FirebaseUser? = firebaseAuth.currentUser
            ologOnlineGame("ONMSOnlineMatch2FirestoreAPI.removeAuthStateListener auth $firebaseAuth user=$user)")
        }
    }

    fun connectToFirebaseIfNecessary(completion: (SynchedRemoteMatchResult) -> Unit)  {

        // Once signed in, completion is called at once and synchronously, without asking
        // FirebaseAuth for the current user.
        if (isSignedIn)   {
            return completion(SynchedRemoteMatchResult(success = SynchedRemoteMatchSuccess.authenticated))
        }

        // A null token from ModGooglePlayGames gives missingAuthenticationToken without any
        // sign-in attempt.
        ModGooglePlayGames.firebaseAuthToken?.let {

            registerHandlerIfNecessary()
            FirebaseAuth.getInstance().signInWithCustomToken(it).addOnCompleteListener { task ->

                if (task.isSuccessful) {
                    // Set before completion runs, so calls made from within completion skip
                    // sign-in.
                    isSignedIn = true
                    completion(SynchedRemoteMatchResult(success = SynchedRemoteMatchSuccess.authenticated))
                } else {
                    unregisterHandlerIfPossible()
                    completion(SynchedRemoteMatchResult(failure = SynchedRemoteMatchError.authentucationError))
                }
            }
        } ?: completion(SynchedRemoteMatchResult(failure = SynchedRemoteMatchError.missingAuthenticationToken))

    }

    /**
     * Teardown waits for Firestore's pending writes only if a cached snapshot reports them; a null
     * snapshot counts as having none. completion runs right after the teardown, on either path.
     */
    fun disconnectFromFirebaseIfPossible(caller: String, completion: () -> Unit = {}) {

        // Shared by both exit paths below: the immediate one and the one that waits for pending
        // writes.
        fun disconnect() {

            // Cleared first, so a later attach for the same ID is not taken for a repeated attach.
            listeningRemoteMatchID = null

            incomingFirestoreMessagesProcessorResurrectionTimer?.cancel()
            incomingFirestoreMessagesProcessorResurrectionTimer = null
            // Pending handlers are dropped, so none runs against the snapshots cleared below; the
            // queue is unsuspended so the next attach is not held back by an old suspension.
            incomingFirestoreMessagesProcessorQueue.cancelAllOperations()
            incomingFirestoreMessagesProcessorQueue.isSuspended = false

            currentMatch2Commands.destroy()

            matchDocumentListener?.remove()
            matchPlayersDocumentListener?.remove()
            matchPlayersCommandsDocumentListener?.remove()

            matchDocumentListener = null
            matchPlayersDocumentListener = null
            matchPlayersCommandsDocumentListener = null

            matchDocumentReference = null
            matchPlayersDocumentReference = null
            matchPlayersCommandsDocumentReference = null

            matchDocumentSnapshot = null
            matchPlayersDocumentSnapshot = null
            matchPlayersCommandsDocumentSnapshot = null

            unregisterHandlerIfPossible()
            // Signing out ends the Firebase session; the next attach signs in again with the
            // token.
            FirebaseAuth.getInstance().signOut()
            isSignedIn = false

        }

        // This local copy shadows the field and is used only for the log line.
        val listeningRemoteMatchID = this.listeningRemoteMatchID ?: "n.a."
        val eventualGame = GameManager.eventualGame
        val remoteMatchID = eventualGame?.remoteMatchID ?: "n.a"
        ologOnlineGame("*+++++++++++++++++++++++****++++++++++++++++++++ ATTENDO COMPLETION DELLE WRITES E RIMUOVO LISTENER caller=$caller listeningRemoteMatchID=$listeningRemoteMatchID eventualGameRemoteMatchID:$remoteMatchID ********")
        // If all three snapshots are null or report no pending writes, teardown runs at once; if,
        // for example, a pushed command is not yet acknowledged, the commands snapshot reports
        // pending writes and the code waits.
        if (matchDocumentSnapshot?.metadata?.hasPendingWrites() != true)    {
            if (matchPlayersDocumentSnapshot?.metadata?.hasPendingWrites() != true)    {
                if (matchPlayersCommandsDocumentSnapshot?.metadata?.hasPendingWrites() != true)    {
                    disconnect()
                    completion()
                    return
                }
            }
        }
        // The listener runs whether the wait succeeds or fails, so teardown and completion always
        // follow.
        db.waitForPendingWrites().addOnCompleteListener {
            disconnect()
            completion()
        }

    }

    /*
    remote game associated methods
     */

    override fun attachToRemoteMatch(remoteMatchID: String, completion: (SynchedRemoteMatchResult) -> Unit) {

        // Local to this call and captured by all its listener closures: while true, snapshots
        // build the game; after the model is built they update it instead.
        var attachingToRemoteMatch = true

        // On an error during attach, reports assignListenerToDocumentFailed and tears the
        // connection down; after attach, errors are only logged. On an error it returns true.
        fun managedListenerErrorIfNecessary(e: FirebaseFirestoreException?) : Boolean   {
            return if (e==null) {
                false
            } else {
                ologOnlineGame("ONMSOnlineMatch2FirestoreAPI.attachToRemoteMatch.attacchingToRemoteMatchElseListeningRemoteMatchUpdate error=$e")
                if (attachingToRemoteMatch) {
                    completion(SynchedRemoteMatchResult(failure = SynchedRemoteMatchError.assignListenerToDocumentFailed))
                    disconnectFromFirebaseIfPossible("attachToRemoteMatch.failure.assignListenerToDocumentFailed")
                }
                true
            }
        }

        fun alreadyListening(): Boolean {
            return matchDocumentListener != null
        }

        // Re-attaching to the match already listened to returns without calling completion; a
        // different match first drops the current listeners and sign-in, and the attach starts
        // again only once that teardown has run, which may wait for pending writes.
        if (alreadyListening()) {
            if (listeningRemoteMatchID == remoteMatchID) {
                return
            } else {
                return disconnectFromFirebaseIfPossible("attachToRemoteMatch.alreadyListening()") { attachToRemoteMatch(remoteMatchID, completion) }
            }
        }

        val eventualGame = GameManager.eventualGame
        val eventualGameRemoteMatchID = eventualGame?.remoteMatchID ?: "n.a"
        ologOnlineGame("*+++++++++++++++++++++++****++++++++++++++++++++ ATTACH TO REMOTE_MATCH: remoteMatchID:$remoteMatchID eventualGameRemoteMatchID:$eventualGameRemoteMatchID ********")
        // Listeners are set up only after sign-in, inside this callback.
        connectToFirebaseIfNecessary { result: SynchedRemoteMatchResult ->

            result.success ?: run {
                completion(SynchedRemoteMatchResult(failure = result.failure))
                return@connectToFirebaseIfNecessary
            }

            // For remoteMatchID "m1" these point to "m1", "m1_players" and "m1_commands" in the
            // "onlmatches2" collection.
            matchDocumentReference = db.collection(dbKeyMatchesCollection).document(match2MatchIDForMatch(remoteMatchID))
            matchPlayersDocumentReference = db.collection(dbKeyMatchesCollection).document(match2MatchIDForMatchPlayers(remoteMatchID))
            matchPlayersCommandsDocumentReference = db.collection(dbKeyMatchesCollection).document(match2MatchIDForMatchCommands(remoteMatchID))

            // The players listener is registered only from inside this one, and the commands
            // listener only from inside the players one, so all three are active only after the
            // match and players documents have each delivered a snapshot.
            matchDocumentListener = matchDocumentReference?.addSnapshotListener { matchSnapshot: DocumentSnapshot?, e: FirebaseFirestoreException? ->

                if (managedListenerErrorIfNecessary(e)) return@addSnapshotListener
                matchDocumentSnapshot = matchSnapshot

                if (attachingToRemoteMatch) {

                    // Each match snapshot during an attach re-registers the players listener, so
                    // it is removed first to keep just one.
                    matchPlayersDocumentListener?.remove()
                    matchPlayersDocumentListener = matchPlayersDocumentReference?.addSnapshotListener { matchPlayersSnapshot: DocumentSnapshot?, e: FirebaseFirestoreException? ->

                        if (managedListenerErrorIfNecessary(e)) return@addSnapshotListener
                        matchPlayersDocumentSnapshot = matchPlayersSnapshot

                        if (attachingToRemoteMatch) {

                            matchPlayersCommandsDocumentListener?.remove()
                            matchPlayersCommandsDocumentListener = matchPlayersCommandsDocumentReference?.addSnapshotListener { matchPlayersCommandsSnapshot: DocumentSnapshot?, e: FirebaseFirestoreException? ->

                                if (managedListenerErrorIfNecessary(e)) return@addSnapshotListener
                                matchPlayersCommandsDocumentSnapshot = matchPlayersCommandsSnapshot

                                if (attachingToRemoteMatch) {

                                    // Set before the model is built, so a repeated attach for this
                                    // ID returns silently from this point on.
                                    listeningRemoteMatchID = remoteMatchID

                                    // The handler reads the fields when it runs rather than the
                                    // captured arguments; if disconnect has cleared them, it
                                    // returns without calling completion.
                                    processIncomingFirestoreMessage("caller.of.Firestore2GameModelConverter.createNewCGame") {

                                        if (matchDocumentSnapshot == null) return@processIncomingFirestoreMessage
                                        if (matchPlayersDocumentSnapshot == null) return@processIncomingFirestoreMessage
                                        if (matchPlayersCommandsDocumentSnapshot == null) return@processIncomingFirestoreMessage

                                        val result: CreateNewCGameResult = Firestore2GameModelConverter.createNewCGame(
                                                remoteMatchID,
                                                matchDocumentSnapshot!!,
                                                matchPlayersDocumentSnapshot!!,
                                                matchPlayersCommandsDocumentSnapshot!!)

                                        // A null remoteCommands reports gameModelCreationFailed
                                        // and leaves attachingToRemoteMatch true, so the next
                                        // commands snapshot runs the build, and completion, again.
                                        result.remoteCommands?.let {
                                            currentMatch2Commands = it
                                        } ?: run {
                                            completion(SynchedRemoteMatchResult(failure = SynchedRemoteMatchError.gameModelCreationFailed))
                                            return@processIncomingFirestoreMessage
                                        }
                                        // Switching to update mode before reporting success means
                                        // later snapshots of any of the three documents go to the
                                        // update methods below.
                                        attachingToRemoteMatch = false
                                        completion(SynchedRemoteMatchResult(success = SynchedRemoteMatchSuccess.remoteModelAttachedAndSynchedWithLocalModel))

                                    }

                                } else {

                                    // Reads the field just set; a null snapshot is skipped without
                                    // queueing anything.
                                    val commandsSnapshot = matchPlayersCommandsDocumentSnapshot ?: return@addSnapshotListener
                                    processIncomingFirestoreMessage("caller.of.updateCurrentCGame(matchPlayersCommandsSnapshot)") {
                                        // A null result keeps the previous commands list, so the
                                        // next push appends to it.
                                        Firestore2GameModelConverter.updateCurrentCGameWithMatchPlayersCommandsSnapshot(commandsSnapshot)?.let {
                                            currentMatch2Commands = it
                                        }
                                    }

                                }

                            }

                        } else {

                            val playersSnapshot = matchPlayersDocumentSnapshot ?: return@addSnapshotListener
                            processIncomingFirestoreMessage("caller.of.updateCurrentCGame(matchPlayersSnapshot)") {
                                Firestore2GameModelConverter.updateCurrentCGameWithMatchPlayersSnapshot(playersSnapshot)
                            }

                        }

                    }

                } else {

                    // The match document after attach updates the current game from its own
                    // snapshot only; the players and commands listeners handle the other two
                    // documents.
                    val currentMatchSnapshot = matchDocumentSnapshot ?: return@addSnapshotListener
                    processIncomingFirestoreMessage("caller.of.updateCurrentCGame(updateCurrentCGame(matchSnapshot:)") {
                        Firestore2GameModelConverter.updateCurrentCGameWithMatchSnapshot(currentMatchSnapshot)
                    }

                }

            }

        }

    }

    /**
     * Only logs the current game's match ID and tears everything down; it takes no completion.
     */
    override fun detachFromRemoteMatch(caller: String) {
        val eventualGame = GameManager.eventualGame
        val remoteMatchID = eventualGame?.remoteMatchID ?: "n.a"
        disconnectFromFirebaseIfPossible("detachFromRemoteMatch (called by $caller remoteMatchID:$remoteMatchID")
    }

    override fun pushLastPlayerExecutedMovesToRemotePlayers(byMovingPlayer: CPlayer,
                                                            moves: List<CPlayerMove>,
                                                            turnIndex: Int,
                                                            completion: (SynchedRemoteMatchResult) -> Unit) {

        // The moving player's remoteOnlinePlayerIndex must be non-null; the !! here runs before
        // the try below, so its exception reaches the caller. Date() stamps the command with the
        // device clock.
        val command: RemoteCommand = Firestore2GameModelConverter.convert2Firestore(byMovingPlayer.remoteOnlinePlayerIndex!!,
                turnIndex,
                moves,
                byMovingPlayer.playerID,
                Date())

        // The command is appended to the local list, and the whole list overwrites the commands
        // document. The result is reported when set() completes; the catch only sees exceptions
        // thrown synchronously.
        currentMatch2Commands.add(command)
        // set() without merge options replaces the whole commands document with the current list,
        // so every push rewrites all earlier commands as well.
        try {
            matchPlayersCommandsDocumentReference?.set(currentMatch2Commands)?.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    completion(SynchedRemoteMatchResult(success = SynchedRemoteMatchSuccess.movesSentToRemotePlayers))
                } else {
                    ologOnlineGame("failure in writing to matchPlayersCommandsDocumentReference error=${task.exception}")
                    completion(SynchedRemoteMatchResult(failure = SynchedRemoteMatchError.failedToSendMovesToRemotePlayers))
                }
            } ?: completion(SynchedRemoteMatchResult(success = SynchedRemoteMatchSuccess.movesSentToRemotePlayers))
        } catch (e: Throwable) {
            ologOnlineGame("failure in writing to matchPlayersCommandsDocumentReference error=$e")
            completion(SynchedRemoteMatchResult(failure = SynchedRemoteMatchError.failedToSendMovesToRemotePlayers))
        }

    }

}
