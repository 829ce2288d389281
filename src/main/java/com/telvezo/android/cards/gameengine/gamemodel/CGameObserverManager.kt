/*
 * Keeps a process-wide registry of CGameObserver instances keyed by uniqueName. notifyAll fans one
 * change notification out to all of them and logs each step. Registration, removal and
 * notification may come from different threads because the map is a ConcurrentHashMap.
 */
package com.telvezo.android.cards.gameengine.gamemodel

import com.telvezo.android.cards.utils.ologOnlineGame
import java.util.concurrent.ConcurrentHashMap

    object CGameObserverManager {
        private val observers: ConcurrentHashMap<String, CGameObserver> = ConcurrentHashMap()

        fun reset() {
            observers.clear()
        }

        fun addObserver(observer: CGameObserver) {
            // Keyed by uniqueName, so adding a second observer with the same name replaces the
            // first. removeObserver then drops whichever observer is stored under that name.
            observers[observer.uniqueName()] = observer
            ologOnlineGame("CGameObserverManager.addObserver.observers.keys=${observers.keys}")
        }

        fun removeObserver(observer: CGameObserver) {
            observers.remove(observer.uniqueName())
            ologOnlineGame("CGameObserverManager.removeObserver.observers.keys=${observers.keys}")
        }

        fun notifyAll(caller: String) {
            ologOnlineGame("CGameObserverManager.notifyAll caller=$caller observers.keys=${observers.keys}")
            // Calls each observer synchronously on the calling thread, in no set order. Iteration
            // tolerates observers being added or removed during the callbacks, and such changes
            // may or may not be seen in this pass.
            observers.forEach { (name, observer) ->
                ologOnlineGame("CGameObserverManager.notifyAll.notify=$name")
                observer.eventualGameDidChange(caller)
            }
        }

        override fun toString(): String {
            return "CGameObserverManager  count=${observers.size} content:$observers)"
        }

        fun getDebugDescription(): String {
            return toString()
        }

        fun getDescription(): String {
            return getDebugDescription()
        }
    }
