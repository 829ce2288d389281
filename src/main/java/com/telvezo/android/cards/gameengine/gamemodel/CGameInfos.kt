/*
 * Holds the lifecycle state of one card game: status, substatus, completed substatus, mode and
 * type. It also holds a version counter, a smazzata counter and two offline refusal flags, and
 * converts all of this to and from the PCGameInfos protobuf message. After construction, the set
 * overloads are the only writers of status and substatus. Each one saves the old value into
 * previousStatus or previousSubstatus and logs the change remotely, so derived checks such as
 * gameIsSuspending compare exactly the last two values. copy, toProtobuf and fromProtobuf move the
 * same stored fields, and a null field stands for a value absent from the message.
 */
package com.telvezo.android.cards.gameengine.gamemodel

import com.google.gson.Gson
import com.telvezo.android.cards.gui.game.GameFragment
import com.telvezo.android.cards.utils.RemoteEventLogger

class CGameInfos (status: CGameStatus, substatus: CGameSubstatus, completedSubstatus : CGameCompletedSubstatus, mode: CGameMode, type: CGameType, isRestoring: Boolean) {
    /**
     * Triggers a GameFragment GUI refresh only on a true-to-false change; every other write,
     * including false to false, just stores the value. The field is assigned before the refresh
     * call. It is not carried by copy or toProtobuf, so a copy starts at false.
     */
    var destroyViewCalledOnAndroidDevice: Boolean = false
    set(indestroyViewCalledOnAndroidDevice) {
        if(indestroyViewCalledOnAndroidDevice == false && field == true) {
            field = indestroyViewCalledOnAndroidDevice
                // refresh
            GameFragment.refreshGameFragmentGui()
        }
        else {
            field = indestroyViewCalledOnAndroidDevice
        }
    }
    /**
     * Nullable so fromProtobuf can mark it absent; besides the initial 0, only copy and
     * fromProtobuf assign it.
     */
    var appBuildVersionNumber : Int? = 0
    private set
    var status : CGameStatus = status
    private set
    /**
     * Starts at unknown rather than null; null appears only when fromProtobuf reads a message
     * without the field, and the gameIs... helpers then treat the previous value as false.
     */
    var previousStatus : CGameStatus? = CGameStatus.unknown
    private set
    var substatus : CGameSubstatus = substatus
    private set
    var previousSubstatus: CGameSubstatus? = CGameSubstatus.unknown
    private set
    var completedSubstatus : CGameCompletedSubstatus = completedSubstatus
    private set

    var mode : CGameMode = mode
    private set
    var type : CGameType = type
    private set
    var isRestoring: Boolean = isRestoring
        @JvmName("setIsRestoring")
        set(inrestoring) {
            if(inrestoring == false && field == true) {
                field = inrestoring
                    // restoring is finished
            }
            else {
                field = inrestoring
            }
        }
    /**
     * Null when absent from a message; increaseVersion treats null as 1.
     */
    var version : Long? = 0
    private set
    /**
     * Written as true only by the two refuse methods below, and otherwise only by copy and
     * fromProtobuf.
     */
    var refusedPreviousInvitationWhileThisOfflineGameIsInProgress: Boolean? = false
    private set
    var refusedPreviousResumeFromSuspensionWhileThisOfflineGameIsInProgress: Boolean? = false
    private set

    // -----------------------------------------------------------------------
    //   smazzata
    // ################################################
    private var smazzata : Int? = 1
    // ################################################

    fun copy() : CGameInfos {
        // Passes the constructor values first, then copies each privately settable field,
        // including the private smazzata.
        val ret = CGameInfos(status=this.status, substatus=this.substatus, completedSubstatus = this.completedSubstatus, mode=mode, type=type, isRestoring=isRestoring)
        ret.appBuildVersionNumber = this.appBuildVersionNumber
        ret.previousStatus = this.previousStatus
        ret.previousSubstatus = this.previousSubstatus
        ret.version = this.version
        ret.refusedPreviousInvitationWhileThisOfflineGameIsInProgress = this.refusedPreviousInvitationWhileThisOfflineGameIsInProgress
        ret.refusedPreviousResumeFromSuspensionWhileThisOfflineGameIsInProgress = this.refusedPreviousResumeFromSuspensionWhileThisOfflineGameIsInProgress
        ret.smazzata = this.smazzata
        return ret
    }

    /**
     * Required values go through the builder chain; the two refused flags are always written, with
     * null written as false.
     */
    fun toProtobuf(): PCGameInfos {
        val ret = PCGameInfos.newBuilder()
            .setStatus(status.toProtobuf())
            .setSubstatus(substatus.toProtobuf())
            .setCompletedSubstatus(completedSubstatus.toProtobuf())
            .setMode(mode.toProtobuf())
            .setType(type.toProtobuf())
            .setIsRestoring(isRestoring)
            .setRefusedPreviousInvitationWhileThisOfflineGameIsInProgress(refusedPreviousInvitationWhileThisOfflineGameIsInProgress ?: false)
            .setRefusedPreviousResumeFromSuspensionWhileThisOfflineGameIsInProgress(refusedPreviousResumeFromSuspensionWhileThisOfflineGameIsInProgress ?: false)

        // Nullable fields are written only when non-null and stay unset otherwise, so fromProtobuf
        // sees hasX() false and restores null.
        if(appBuildVersionNumber != null) ret.setAppBuildVersionNumber(appBuildVersionNumber!!)
        if(previousStatus != null) ret.setPreviousStatus(previousStatus!!.toProtobuf())
        if(previousSubstatus != null) ret.setPreviousSubstatus(previousSubstatus!!.toProtobuf())
        if(version!=null) ret.setVersion(version!!)
        if(smazzata!=null) ret.setSmazzata(smazzata!!)

        return ret.build()
    }

    companion object {
        /**
         * Each optional field missing from the message (hasX() false) becomes null, not the class
         * default. For example, a message without version yields version == null, which
         * increaseVersion later turns into 2.
         */
        fun fromProtobuf(input: PCGameInfos): CGameInfos {
            val ret = CGameInfos(
                status = CGameStatus.fromProtobuf(input.status),
                substatus = CGameSubstatus.fromProtobuf(input.substatus),
                completedSubstatus = CGameCompletedSubstatus.fromProtobuf(input.completedSubstatus),
                mode = CGameMode.fromProtobuf(input.mode),
                type = CGameType.fromProtobuf(input.type),
                isRestoring = input.isRestoring
            )
            ret.appBuildVersionNumber = if (input.hasAppBuildVersionNumber()) {
                input.appBuildVersionNumber
            } else {
                null
            }
            ret.previousStatus = if (input.hasPreviousStatus()) {
                CGameStatus.fromProtobuf(input.previousStatus)
            } else {
                null
            }
            ret.previousSubstatus = if (input.hasPreviousSubstatus()) {
                CGameSubstatus.fromProtobuf(input.previousSubstatus)
            } else {
                null
            }
            ret.version = if (input.hasVersion()) {
                input.version
            } else {
                null
            }
            // An absent flag becomes null here, but toProtobuf writes null as false, so a second
            // round trip brings it back as false.
            ret.refusedPreviousInvitationWhileThisOfflineGameIsInProgress = if (input.hasRefusedPreviousInvitationWhileThisOfflineGameIsInProgress()) {
                input.refusedPreviousInvitationWhileThisOfflineGameIsInProgress
            } else {
                null
            }
            ret.refusedPreviousResumeFromSuspensionWhileThisOfflineGameIsInProgress = if (input.hasRefusedPreviousResumeFromSuspensionWhileThisOfflineGameIsInProgress()) {
                input.refusedPreviousResumeFromSuspensionWhileThisOfflineGameIsInProgress
            } else {
                null
            }
            ret.smazzata = if (input.hasSmazzata()) {
                input.smazzata
            } else {
                null
            }

            return ret
        }
    }

    val gameIsInProgress: Boolean
        get() = status.gameIsInProgress

    val gameIsSuspended: Boolean
        get() = status.gameIsSuspended

    /**
     * True only right after a move from an in-progress status to a suspended one. The next
     * set(status) overwrites previousStatus, so it holds for a single transition; a null
     * previousStatus gives false.
     */
    val gameIsSuspending: Boolean
        get() = (previousStatus?.gameIsInProgress?:false) && status.gameIsSuspended

    /**
     * Mirror of gameIsSuspending: the previous status is suspended and the current one is in
     * progress.
     */
    val gameIsResumingFromSuspension: Boolean
        get() = (previousStatus?.gameIsSuspended?:false) && status.gameIsInProgress

    val gameIsCompleted: Boolean
        get() = status.gameIsCompleted


    // -----------------------------------------------------------------------
    //   Online game helpers
    // ################################################

    val onlineGameIsInProgress: Boolean
     get() = gameIsInProgress && (mode == CGameMode.online)
    val onlineGameIsSuspended: Boolean
        get() = gameIsSuspended && (mode == CGameMode.online)
    val onlineGameIsSuspending: Boolean
        get() = gameIsSuspending && (mode == CGameMode.online)
    val isOnlineGame: Boolean
        get() = mode == CGameMode.online
    val isLocalGame: Boolean
        get() = !isOnlineGame
    val isDestroyed: Boolean
        get() = status == CGameStatus.destroying
    /**
     * True only for an online game in progress whose substatus is matchingPlayers.
     */
    val isOnlineGameInMatchingStatus: Boolean
        get() {
            if (!(isOnlineGame)) return false
            if (!onlineGameIsInProgress) return false
            return substatus == CGameSubstatus.matchingPlayers
        }
    /**
     * Matches the substatus only under the exact status playing, not under any status for which
     * gameIsInProgress is true.
     */
    val isGameCompletedOrTurnCompleted: Boolean
        get() {
            // oppure è risultato questo il tavolo alla fine del turpin (smazzata)
            return status == CGameStatus.completed ||
                    (status == CGameStatus.playing && substatus == CGameSubstatus.scoreMatchCompletedWaitingNextMatchStart)
        }
    // ################################################

    // -----------------------------------------------------------------------
    //   Offline game helpers
    // ################################################
    val offlineGameIsInProgress: Boolean
        get() = gameIsInProgress && (mode == CGameMode.offline)
    val offlineGameCompleted: Boolean
    get()= gameIsCompleted && (mode == CGameMode.offline)
    // ################################################

    fun set(status: CGameStatus) {
        // Reads the old name before overwriting, so the logged value reads "old -> new" in that
        // order.
        val previousStatusName = this.status.gameStatus
        this.previousStatus = this.status
        this.status = status
        RemoteEventLogger.logEvent("CGame.infos.status.changed", mapOf<String,String>("from_status_to_status" to "$previousStatusName -> ${status.gameStatus}"))
    }

    /**
     * Same pattern as set(status): the old substatus goes into previousSubstatus and the change is
     * logged.
     */
    fun set(substatus: CGameSubstatus) {
        val previousSubstatusName = this.substatus.substatus
        this.previousSubstatus = this.substatus
        this.substatus = substatus
        RemoteEventLogger.logEvent("CGame.infos.substatus.changed", mapOf<String,String>("from_substatus_to_substatus" to "$previousSubstatusName -> ${substatus.substatus}"))
    }

    /**
     * Keeps no previous value; it only stores and logs the new one.
     */
    fun set(completedSubstatus: CGameCompletedSubstatus) {
        this.completedSubstatus = completedSubstatus
        RemoteEventLogger.logEvent("CGame.infos.completedSubstatus.assigned", mapOf<String,String>("completedSubstatus" to "${completedSubstatus.completedsubstatus}"))
    }

    /**
     * True in two cases. In the first, status became completed straight from an in-progress
     * status. In the second, while still in progress, substatus moved from playerTurnInProgress to
     * scoreMatchCompletedWaitingNextMatchStart. Both cases read the previous values, so the result
     * is meaningful only right after the set calls that made the change.
     */
    fun anImportantStatusChangeRequiringEndGameAndScoreDialogRefreshOccurred(): Boolean {
        // oppure è risultato questo il tavolo alla fine del turpin (smazzata) o finita la partita (game status completed)
        return if(status.gameIsCompleted && (previousStatus?.gameIsInProgress?:false))
            true
        else (
                status.gameIsInProgress
                && substatus == CGameSubstatus.scoreMatchCompletedWaitingNextMatchStart
                && previousSubstatus == CGameSubstatus.playerTurnInProgress
                )
    }

    // just functional to store in one time both variables
    fun set(status: CGameStatus, substatus: CGameSubstatus, completedSubstatus : CGameCompletedSubstatus? = CGameCompletedSubstatus.unknown) {
        set(status)
        set(substatus)
        // completedSubstatus defaults to unknown, so a call with only status and substatus resets
        // it to unknown; passing null leaves it unchanged. Status is set and logged before
        // substatus.
        if(completedSubstatus!=null) set(completedSubstatus)
    }

    /**
     * Overwrites version unconditionally, unlike increaseVersion.
     */
    fun forceVersion(inversion: Long) {
        this.version = inversion
    }

    /**
     * Records the refusal only while an offline game is in progress; in every other state it
     * returns early and the flag keeps its value.
     */
    fun refuseIncomingInivitationDuringEventualOfflineGameInProgress() {
        if(!gameIsInProgress) return  // if no game in progress there is nothing to refuse
        if(this.mode != CGameMode.offline) return // the refusal only applies to an offline game currently running

        refusedPreviousInvitationWhileThisOfflineGameIsInProgress=true
    }

    /**
     * Same guards as the invitation refusal, but it sets the resume-from-suspension flag.
     */
    fun refusedPreviousResumeFromSuspensionDuringEventualOfflineGameInProgress() {
        if(!gameIsInProgress) return  // if no game in progress there is nothing to refuse
        if(this.mode != CGameMode.offline) return // the refusal only applies to an offline game currently running

        refusedPreviousResumeFromSuspensionWhileThisOfflineGameIsInProgress=true
    }

    // -----------------------------------------------------------------------
    //   smazzata
    // ################################################
    val smazzataInCorso: Int
        get() {
            // A null smazzata, as read from a message without it, counts as 1.
            return this.smazzata ?: 1
        }
    // ################################################

    fun increaseVersion() {
        // For example, version 0 becomes 1, 5 becomes 6, and null becomes 2 because null is first
        // read as 1.
        this.version = (this.version?:1) + 1
    }

    // -----------------------------------------------------------------------
    //   smazzata
    // ################################################
    fun increaseSmazzata() {
        // For example, smazzata 1 becomes 2, and null also becomes 2 because null is read as 1.
        this.smazzata = (this.smazzata?:1) + 1
    }
    // ################################################

    fun jsonRepresentation(): String {
        // Gson serializes the object's fields by reflection, including the private smazzata and
        // the backing fields of the public properties. Computed getters without a backing field,
        // such as gameIsInProgress, are not written.
        val gson = Gson()
        return gson.toJson(this)
    }

    fun debugDescription() : String {
        // Null values, such as a missing previous status, appear as "null" in the text.
        val extra = "${mode.gameMode}/${type.gameType} isRestoring:$isRestoring version=$version curr=${status.gameStatus}/${substatus.substatus} prev=${previousStatus?.gameStatus}/${previousSubstatus?.substatus} smazzata=$smazzata"
        return "infos: " + extra
    }

}
