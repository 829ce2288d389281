/*
 * Keeps each player's screen positions of melds and of the last gesture, keyed by an owner id
 * taken from the current game mode, so this device reads and writes only its owner's entries while
 * keeping everyone else's. Both maps are copied deeply by the copy constructor and copy(), and
 * converted to and from protobuf messages. update() carries positions over to a newly received
 * game model, matching melds by uuid or by equal content. Missing owners or melds read back as the
 * origin point.
 */
package com.telvezo.android.cards.gameengine.gamemodel.melds

import android.graphics.PointF
import android.util.Log

import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.CGame
import com.telvezo.android.cards.gameengine.gamemodel.CGameMode
import com.telvezo.android.cards.gameengine.gamemodel.PCMeldsLocations
import com.telvezo.android.cards.gameengine.gamemodel.PCSingleDeviceMeldLocations
import com.telvezo.android.cards.gameengine.gamemodel.PPointF
import com.telvezo.android.cards.startupmanager.modules.ModLoginPlayerOnTelvezoServer
import com.telvezo.android.cards.utils.olog

/**
 *  this class wraps part of CGame.
 *  in order to access CMeldLocations available in CGame you should go trough this class.
 */
class CMeldsLocations {

    /**
     * Last gesture point per owner id; each set replaces that owner's single entry.
     */
    private var lastGestureLocations: MutableMap<String,PointF> = mutableMapOf()
    /**
     * Maps owner id to a map of meld uuid to position; setLocation creates the inner map on its
     * first write.
     */
    private var meldsLocationsForDeviceOwner: MutableMap<String, MutableMap<String,PointF>> = mutableMapOf()

    constructor()

    /**
     * Inner maps are new copies, so later writes don't reach the source; the PointF values
     * themselves are the same objects.
     */
    constructor(meldsLocations: CMeldsLocations) {
        meldsLocations.lastGestureLocations.forEach { lastGestureLocations[it.key] = it.value }
        meldsLocations.meldsLocationsForDeviceOwner.forEach{
            meldsLocationsForDeviceOwner[it.key] = it.value.toMutableMap()
        }
    }

    /**
     * Gives the same deep copy as the copy constructor, but fills a fresh instance by replacing
     * its fields.
     */
    fun copy() : CMeldsLocations {
        val cloneObj = CMeldsLocations()
        cloneObj.lastGestureLocations = this.lastGestureLocations.toMutableMap()
        cloneObj.meldsLocationsForDeviceOwner = this.meldsLocationsForDeviceOwner.mapValues { it.value.toMutableMap() }.toMutableMap()
        return cloneObj
    }

    /**
     * Writes each PointF as a PPointF and each owner's inner map as one
     * PCSingleDeviceMeldLocations under that owner id.
     */
    fun toProtobuf() : PCMeldsLocations {
        val pb = PCMeldsLocations.newBuilder()
        lastGestureLocations.forEach {
            pb.putLastGestureLocations(it.key,
                    PPointF.newBuilder().setX(it.value.x).setY(it.value.y).build())
        }

        meldsLocationsForDeviceOwner.forEach {
            val pbForSingleDevice = PCSingleDeviceMeldLocations.newBuilder()
            it.value.forEach {
                pbForSingleDevice.putLocations(it.key,
                        PPointF.newBuilder().setX(it.value.x).setY(it.value.y).build()
                )
            }
            pb.putMeldsLocationsForDeviceOwner(it.key,pbForSingleDevice.build())
        }
        return pb.build()
    }

    /**
     * Returns (0,0) when this owner has no stored gesture yet.
     */
    fun lastGestureLocationInGameViewControllerCoordinates() : PointF =
            lastGestureLocations[deviceOwnerId()] ?: PointF(0f,0f)

    fun setLastGestureLocation(location: PointF) {
        lastGestureLocations[deviceOwnerId()] = location
    }

    /**
     * A missing owner map and a missing meld uuid both yield (0,0), so callers can't tell an unset
     * position from a real origin.
     */
    fun location(meldUID: String) : PointF {
            return (meldsLocationsForDeviceOwner[deviceOwnerId()] ?: return PointF(0F,0F))[meldUID] ?: PointF(0F,0F) }

    fun setLocation(location: PointF,meldUID: String)  {
        val currentValue = meldsLocationsForDeviceOwner[deviceOwnerId()]
        if(currentValue != null) {
            currentValue[meldUID] = location
            meldsLocationsForDeviceOwner[deviceOwnerId()] = currentValue
        } else meldsLocationsForDeviceOwner[deviceOwnerId()] = mutableMapOf<String,PointF>(Pair(meldUID,location))
    }

    /**
     * Offline play always uses "south" and online play uses the logged-in player id; any other
     * mode shares "unknown". The mode is read from GameManager.game on each call.
     */
    private fun deviceOwnerId() = when(GameManager.game.infos.mode) {
        CGameMode.offline -> "south"
        CGameMode.online -> ModLoginPlayerOnTelvezoServer.playerID
        else -> "unknown"
    }


    // carries this device owner's meld locations over to the remote model,
    // matching melds by uuid first and by equal content otherwise
    fun update(remoteModel: CGame) {
        // Only this owner's entries are carried over, and they are written under the same owner id
        // in the remote model.
        meldsLocationsForDeviceOwner[deviceOwnerId()]?.forEach {
            val remoteMeld = remoteModel.eventualMeldByUUID(it.key)
            if (remoteMeld != null) {
                remoteModel.meldsLocations.setLocation(it.value,it.key)
                // A uuid match wins, so the content search is skipped for this entry.
                return@forEach
            }
            // Falls back to content so a meld that arrives under a new uuid keeps its position;
            // entries unknown locally too are dropped.
            val localMeld = GameManager.game.eventualMeldByUUID(it.key)
            if (localMeld != null) {
                // Only the first remote meld with equal content gets the position; if none
                // matches, a message is logged instead.
                remoteModel.melds.firstOrNull { it.isEqual(localMeld) }?.apply {
                    remoteModel.meldsLocations.setLocation(it.value,this.uuid)
                } ?: olog("should be improved?, unsure, at the moment we are fine with this implementation")
            }
        }
    }

    /**
     * Logs every owner's meld map under tag CMeldsLocation; gesture locations are not logged.
     */
    fun log(prefix: String="") {
        meldsLocationsForDeviceOwner.forEach {
            Log.d("CMeldsLocation","$prefix key=${it.key}" + "values=${it.value}")
        }
    }

    companion object {
        /**
         * The gesture map is replaced whole, while the meld map is filled owner by owner, turning
         * each PPointF back into a PointF.
         */
        fun fromProtobuf(input: PCMeldsLocations): CMeldsLocations {
            val cMeldsLocations = CMeldsLocations()

            input.lastGestureLocationsMap.mapValues {
                    PointF(it.value.x,it.value.y)
            }.toMutableMap().apply {
                cMeldsLocations.lastGestureLocations = this
            }

            input.meldsLocationsForDeviceOwnerMap.forEach {
                cMeldsLocations.meldsLocationsForDeviceOwner[it.key] = it.value.locationsMap
                        .mapValues { PointF(it.value.x,it.value.y) }.toMutableMap()
            }

            return cMeldsLocations
        }
    }
}
