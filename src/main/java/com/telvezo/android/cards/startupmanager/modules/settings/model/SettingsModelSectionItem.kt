/*
 * One configurable setting entry whose value is kept as a string in the default shared
 * preferences, under a key built from its domain and, for game settings, the current game ID.
 * Reads go through a cache pair (value plus the key it was loaded for), so a change of game ID
 * forces a fresh lookup. The typed accessors convert that string on each read and write back
 * through the same path. isEditable and isVisibileOnThisDevice decide from game state, another
 * setting's value and the device. The nested enums parse raw strings and yield null for unknown
 * ones.
 */
package com.telvezo.android.cards.startupmanager.modules.settings.model

import androidx.preference.PreferenceManager
import com.telvezo.android.cards.App
import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.utils.CurrGame
import com.telvezo.android.cards.utils.iPadEquivalentElseSmaller
import com.telvezo.android.cards.utils.olog
import com.telvezo.android.cards.utils.onmFatalError
import com.telvezo.android.cards.utils.notificationcenter.NotificationCenter
import com.telvezo.android.cards.utils.notificationcenter.NotificationType

data class SettingsModelSectionItem (
    val admittedValues: List<AdmittedValue>,
    val cellType: String,
    val defaultValue: String,
    val domain: String,
    val hiddenToPlayers: Boolean,
    val key: String,
    val label: String,
    val notifyWhenChanged: Boolean,
    val order: Int,
    val valueForOnlineGame : String?, //if set, returned instead of the stored value while an online game is running
    val defaultValueIfVerticalTCIsCompact: String?,
    val defaultValueIfVerticalTCIsRegular: String?, //used as default on large screen devices
    val valueType: String, //maintained as a string and converted to the corresponding type just before return
    val storedOn: String?, //null, deviceOnly or deviceAndCloud
    val neverResetToDefaultValue: Boolean?, //if missing, false
    val editableWhen: String?,
    val editableIfKey: EditableIfKey?,
    var onlyOnDevice: String?, //phone, pad or all. If null = all
    ) {
    /**
     * The cached value is valid only while cachedKey matches the current valueDefaultsKey.
     */
    private var cachedValue: String? = null
    /**
     * Holds the prefixed key, so a different CurrGame.gameID() makes a game-domain cache stale.
     */
    private var cachedKey: String? = null

    val localizedLabel: String
        get() = localizedLabel(label, hiddenToPlayers, key)

    /**
     * Builds the preference key from the domain. Example: key "sound" becomes "_sound" for
     * "common", or "g1_sound" for "game" when gameID() is "g1". Any other domain string goes to
     * onmFatalError.
     */
    private val valueDefaultsKey: String
        get()  {
            val _key = key
            val _domain = Domain(domain)
            return when(_domain) {
                Domain.COMMON -> "_$_key"
                Domain.GAME -> "${ CurrGame.gameID() }_$_key"
                null -> onmFatalError("Unexpected Execution Path valueDefaultsKey")
            }
        }

    /**
     * Large screens try the regular default, then the compact one, then defaultValue. Other
     * devices skip the regular one. Example: regular null, compact "3", default "5" gives "3" on
     * both.
     */
    private val defaultValueEventuallyDependentOnTraitCollection: String
        get() = if(App.runningOnLargeScreenDevice) {
            defaultValueIfVerticalTCIsRegular ?: defaultValueIfVerticalTCIsCompact ?: defaultValue
        } else {
            defaultValueIfVerticalTCIsCompact ?: defaultValue
        }

    /**
     * Always stamp the key together with the value, or the next read would treat the cache as
     * stale.
     */
    private fun assignCachedValue(v: String?) {
        this.cachedValue = v
        this.cachedKey = valueDefaultsKey
    }

    var value: String
        get() {
            // While the running game is online and valueForOnlineGame is set, that value wins over
            // both the cache and the stored preference.
            GameManager.eventualGame?.let {
                it.infos?.isOnlineGame?.let { isOnlineGame ->
                    if(isOnlineGame) valueForOnlineGame?.let { valueForOnlineGame -> return valueForOnlineGame }
                }
            }

            // The first read loads from the default shared preferences and caches the result, so
            // later reads for the same key skip the preference lookup. If the key was never stored, the
            // screen-dependent default is returned and cached without being written.
            if(cachedKey != valueDefaultsKey) cachedValue = null
            // assignCachedValue returns Unit and is called only for its side effect of filling
            // cachedValue.
            cachedValue ?: assignCachedValue(PreferenceManager.getDefaultSharedPreferences(App.context).getString(
                    valueDefaultsKey, defaultValueEventuallyDependentOnTraitCollection
                )
            )

            return cachedValue!!
        }
        set(newValue) {
            // Every write goes to preferences, even if the new value equals the current one.
            olog("setting new value=$newValue for key=$key", "SettingsSectionItem")

            // storedOn is only checked here; an unrecognized string goes to onmFatalError before
            // anything is written.
            storedOn?.let {
                StoredOn(it) ?: onmFatalError("Unexpected Execution Path StoredOn")
            }

            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            PreferenceManager.getDefaultSharedPreferences(App.context).edit().let {
                it.putString(valueDefaultsKey, newValue)
                it.apply()
            }

            // Refreshes the cache so the next read does not go back to preferences.
            assignCachedValue(newValue)

            // The notification carries the plain key, not the domain-prefixed preference key.
            if(notifyWhenChanged) NotificationCenter.post(NotificationType.ONMDSettingValueChanged, hashMapOf("key" to key, "newValue" to newValue))
        }

    /**
     * Same as value, including the online-game override on read.
     */
    var stringValue: String
        get() = value
        set(newvalue) {
            value = newvalue
        }

    var boolValue: Boolean
        get() {
            valueType?.let {
                ValueType.isBoolean(it)
            }
            // toBoolean() gives true only for "true", ignoring case; any other stored text reads
            // as false.
            return value.toBoolean()
        }
        set(newBoolValue) {
            valueType?.let {
                ValueType.isBoolean(it)
            }
            value = newBoolValue.toString()
        }

    var intValue: Int
        get() {
            valueType?.let {
                ValueType.isInt(it)
            }
            // toInt() throws NumberFormatException for text such as "1.5" or "abc".
            return value.toInt()
        }
        set(newIntValue) {
            valueType?.let {
                ValueType.isInt(it)
            }
            value = newIntValue.toString()
        }

    var doubleValue: Double
        get() {
            valueType?.let {
                ValueType.isDouble(it)
            }
            // Throws NumberFormatException if the stored text is not a number.
            return value.toDouble()
        }
        set(newDoubleValue) {
            valueType?.let {
                ValueType.isDouble(it)
            }
            value = newDoubleValue.toString()
        }

    /**
     * Writing stores Float.toString(), so 0.5f is kept as "0.5".
     */
    var floatValue: Float
        get() {
            valueType?.let {
                ValueType.isFloat(it)
            }
            return value.toFloat()
        }
        set(newFloatValue) {
            valueType?.let {
                ValueType.isFloat(it)
            }
            value = newFloatValue.toString()
        }

    fun resetToDefaultValue() {
        // A null flag counts as false. The reset writes the plain defaultValue rather than the
        // screen-dependent default. It goes through the setter, so it persists and may post a
        // notification.
        if(neverResetToDefaultValue == null || !neverResetToDefaultValue!!) value = defaultValue
    }

    val isEditable : Boolean get() {
        var condition = false

        var gameIsinProgress = GameManager.eventualGame?.infos?.gameIsInProgress ?: false
        val onlineGameIsinProgress = GameManager.eventualGame?.infos?.onlineGameIsInProgress ?: false
        val offlineGameIsinProgress = GameManager.eventualGame?.infos?.offlineGameIsInProgress ?: false

        // An unrecognized editableWhen string makes EditableWhen(it) null. The outer let then
        // yields null and the run block applies, the same as a missing value.
        editableWhen?.let {
            EditableWhen(it)?.let { _editableWhen ->
                when(_editableWhen) {
                    EditableWhen.ALWAYS -> condition = true
                    EditableWhen.NEVER -> condition = false
                    EditableWhen.GAME_IS_IN_PROGRESS -> condition = gameIsinProgress
                    EditableWhen.NO_GAME_IS_IN_PROGRESS -> condition = !gameIsinProgress
                    // Returns straight away, so the editableIfKey check below is not applied in
                    // this case.
                    EditableWhen.ONLINE_GAME_IS_IN_PROGRESS -> return onlineGameIsinProgress
                    EditableWhen.OFFLINE_GAME_IS_IN_PROGRESS -> condition = offlineGameIsinProgress
                    // Same as no game or an offline game. Example: an offline game in progress
                    // gives true; an online game in progress gives false.
                    EditableWhen.NO_GAME_OR_OFFLINE_GAME_IS_IN_PROGRESS -> condition = !(gameIsinProgress && !offlineGameIsinProgress)
                }
            }
        } ?: run {
            // Default rule: editable only while no game is in progress.
            condition = !gameIsinProgress
        }


        //the referenced setting must also be equal (or not equal) to the given value
        editableIfKey?.let {

            // An unknown operator string leaves condition unchanged. The referenced key must exist
            // in Settings.settingsItems, or the !! throws. Once condition is false, the comparison
            // cannot make it true.
            EditableIfKey.Condition(it.condition)?.let { _condition ->
                when (_condition) {
                    EditableIfKey.Condition.ISEQUAL -> condition =
                        condition && Settings.settingsItems[it.key]!!.value == it.value
                    EditableIfKey.Condition.ISNOTEQUAL -> condition =
                        condition && Settings.settingsItems[it.key]!!.value != it.value
                }
             }
        }

        return condition
    }

    /**
     * Null, "all" or an unrecognized string means visible. "phone" shows only when
     * iPadEquivalentElseSmaller() is false, and "pad" only when it is true.
     */
    fun isVisibileOnThisDevice() : Boolean {
        return onlyOnDevice?.let {
            when(DeviceFamily(it)) {
                DeviceFamily.PHONE -> !iPadEquivalentElseSmaller()
                DeviceFamily.PAD -> iPadEquivalentElseSmaller()
                DeviceFamily.ALL -> true
                null -> true
            }
        } ?: true
    }

    /**
     * Names another setting by key, an operator given as "==" or "!=", and the string that
     * setting's value is compared with.
     */
    data class EditableIfKey(val key: String, val condition: String, val value: String) {
        enum class Condition(val rawValue: String) {
            ISEQUAL("=="), ISNOTEQUAL("!=");

            companion object {
                /**
                 * Like the other enums' invoke, this acts as a failable constructor that returns
                 * null for an unknown raw string.
                 */
                operator fun invoke(rawValue: String) = values().firstOrNull { it.rawValue == rawValue }
            }
        }
    }

    enum class Domain(val rawValue: String) {
        COMMON("common"), GAME("game");

        companion object {
            operator fun invoke(rawValue: String) = values().firstOrNull { it.rawValue == rawValue }
        }
    }

    enum class EditableWhen(val rawValue: String) {
        ALWAYS("always"),
        NEVER("never"),
        GAME_IS_IN_PROGRESS("gameIsInProgress"),
        NO_GAME_IS_IN_PROGRESS("noGameIsInProgress"),
        ONLINE_GAME_IS_IN_PROGRESS("onlineGameIsInProgress"),
        OFFLINE_GAME_IS_IN_PROGRESS("offlineGameIsInProgress"),
        NO_GAME_OR_OFFLINE_GAME_IS_IN_PROGRESS("noGameOrOfflineGameIsInProgress");

        companion object {
            operator fun invoke(rawValue: String) = values().firstOrNull { it.rawValue == rawValue }

            /**
             * Unlike invoke, this falls back to NO_GAME_IS_IN_PROGRESS for null or unknown input;
             * isEditable uses invoke instead.
             */
            fun fromString (value: String?):EditableWhen {
                return values().find { it.rawValue == value } ?: NO_GAME_IS_IN_PROGRESS
            }
        }
    }

    enum class StoredOn (val rawValue: String) {
        DEVICE_ONLY("deviceOnly"), DEVICE_AND_CLOUD("deviceAndCloud");

        companion object {
            operator fun invoke(rawValue: String) = values().firstOrNull { it.rawValue == rawValue }
        }
    }

    enum class DeviceFamily(val rawValue: String) {
        PHONE("phone"), PAD("pad"), ALL("all");

        companion object {
            operator fun invoke(rawValue: String) = values().firstOrNull { it.rawValue == rawValue }
        }
    }

    enum class CellType(val rawValue: String) {
        TOGGLE("toggle"), MULTIVALUE("multivalue"), PLAIN("plain");

        companion object {
            operator fun invoke(rawValue: String) = values().firstOrNull { it.rawValue == rawValue }
        }
    }

    enum class ValueType(val rawValue: String) {
        BOOL("bool"), STRING("string"), INT("int"), FLOAT("float"), DOUBLE("double");

        companion object {
            operator fun invoke(rawValue: String) = values().firstOrNull { it.rawValue == rawValue }
            /**
             * An unknown raw string parses to null, so every isX check returns false for it.
             */
            fun isBoolean(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } == BOOL
            fun isString(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } == STRING
            fun isFloat(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } == FLOAT
            fun isDouble(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } == DOUBLE
            fun isInt(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } == INT
        }
    }
}
