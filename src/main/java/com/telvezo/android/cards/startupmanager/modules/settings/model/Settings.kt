/*
 * Holds the app settings model, built from two bundled JSON definitions, and indexes every item by
 * key. setup merges the common and game sections, fills settingsItems, restarts the change
 * observer and posts a completion notification, in that order. Panel accessors filter out hidden
 * sections and items. The map functions export values as strings, and on import they pause the
 * observer while writing.
 */
package com.telvezo.android.cards.startupmanager.modules.settings.model

import com.google.gson.Gson
import com.telvezo.android.cards.App
import com.telvezo.android.cards.R
import com.telvezo.android.cards.utils.notificationcenter.NotificationCenter
import com.telvezo.android.cards.utils.notificationcenter.NotificationType

object Settings {

	var settingsSetupCompleted: Boolean = false
		private set

	// key is SettingsModelSectionItem.key
	val settingsItems = HashMap<String, SettingsModelSectionItem>()

	private var model = SettingsModel()

	fun setup() {
		// The observer stays stopped while the model is built and is restarted only after
		// settingsItems is filled.
		SettingsModelChangesObserver.stopObserving()

		val commonSection = loadJsonModel(R.raw.common_settingsdefinitions)
		val gamesSection = loadJsonModel(R.raw.game_settingsdefinitions)

		run {
			val totalSections = commonSection + gamesSection
			// Sections are visited by order, and a section whose label already exists is merged
			// instead of added. For example, an existing section with items ordered 1 and 3,
			// merged with one holding order 2, ends with items 1, 2, 3.
			for (section in totalSections.sortedBy { it.order }) {
				val eventualSection = model.firstNotNullOfOrNull {
					if (it.label==section.label) it else null
				}
				if (eventualSection!=null) {
					// sections with the same label are merged
					val orderedItems = (eventualSection.items + section.items).sortedBy { it.order }
					model[model.indexOf(eventualSection)].items = orderedItems
				}
				else {
					model.add(section)
				}
			}
		}

		// If two items share a key, the one visited last is kept.
		for (section in model) {
			for (item in section.items) {
				settingsItems[item.key] = item
			}
		}

		SettingsModelChangesObserver.startObserving()

		NotificationCenter.post(NotificationType.ONMDSettingsSetupCompleted)

		settingsSetupCompleted = true
	}

	private fun loadJsonModel(resourceID: Int): SettingsModel {
		val inputStream = App.resources.openRawResource(resourceID)
		val json = inputStream.bufferedReader().use { it.readText() }

		val gson = Gson()
		return gson.fromJson<SettingsModel>(json, SettingsModel::class.java)!!
	}

	val settingsPanelSections: SettingsModel get() {

		fun isSectionVisible(section: SettingsModelSection): Boolean {
			// settings section must be visible to players
			return section.hiddenToPlayers==false
		}

		val visibleSections = SettingsModel()
		run {
			// A section is shown only if it is not hidden and at least one of its items is not
			// hidden. The returned list holds the model's own section objects.
			val filteredSections = model.filter { section ->
				isSectionVisible(section) && section.items.firstNotNullOfOrNull { if (it.hiddenToPlayers==false) it else null }!=null
			}
			visibleSections.addAll(filteredSections)
		}
		return visibleSections
	}

	fun getSettingsPanelSection(sectionIndex: Int): SettingsModelSection {
		val section = settingsPanelSections[sectionIndex]
		val gson = Gson()
		// The JSON round trip copies the section, so replacing items leaves the model untouched.
		// The kept items are still the model's own objects, so value changes reach settingsItems.
		// sectionIndex counts only visible sections.
		val panelSection = gson.fromJson(gson.toJson(section), SettingsModelSection::class.java)
		panelSection.items = section.items.filter { !it.hiddenToPlayers && it.isVisibileOnThisDevice() }
		return panelSection
	}

	fun resetToDefaultValues() {
		// Unlike setupFromMap, this leaves the observer running while items change.
		for ((_,item) in settingsItems) {
			item.resetToDefaultValue()
		}
	}

	fun toMapForSupport(): Map<String,String> {
		val settingsMap = mutableMapOf<String,String>()
		settingsItems.forEach { settingsMap.put(it.key, it.value.value)  }
		return settingsMap
	}

	/**
	 * Unknown keys and null values are skipped. On an exception it returns false but keeps the
	 * values already written, and finally restarts the observer on both paths.
	 */
	fun setupFromMap(settingsMap: Map<String,String>): Boolean {
		SettingsModelChangesObserver.stopObserving()
		try {
			for (key in settingsMap.keys) {
				val value = settingsMap[key]
				if (value!=null) {
					settingsItems[key]?.also { it.value = value }
				}
			}
		}
		catch (ex: Exception) {
			// the exception is swallowed
			return false
		}
		finally {
			SettingsModelChangesObserver.startObserving()
		}
		return true
	}
}
