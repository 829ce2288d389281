/*
 * Reads the raw JSON resource, parses it with Gson, and flattens its sections into one list of
 * headers and the entries that pass the visibility checks.
 */
package com.telvezo.android.cards.gui.rulesAndSupport.jsonModel

import android.content.res.Resources
import com.google.gson.Gson
import com.telvezo.android.cards.BuildConfig
import com.telvezo.android.cards.R
import com.telvezo.android.cards.startupmanager.modules.ModPurchasesChecker

class RulesAndSupportModelLoader {

    companion object {
        /**
         * Rereads and reparses the resource on every call and returns a new list each time.
         */
        fun model(resources: Resources): List<RulesAndSupportPlaceholderItem> {
            return json2PlaceholdeModel(loadJsonModel(resources))
        }

        private fun loadJsonModel(resources: Resources): RulesAndSupportModel {
            val json = resources.openRawResource(R.raw.rulesandsupport_model).bufferedReader().use { reader -> reader.readText() }
            // Throws if Gson yields null instead of a model.
            return Gson().fromJson(json, RulesAndSupportModel::class.java)!!
        }

        private fun json2PlaceholdeModel(model: RulesAndSupportModel): List<RulesAndSupportPlaceholderItem> {
            val result = ArrayList<RulesAndSupportPlaceholderItem>()
            // Each header is followed by its kept entries, in file order, and a section keeps its
            // header even when all of its entries are dropped.
            model.forEach { item ->
                result.add(RulesAndSupportPlaceholderItem.SectionHeader(item.title))
                item.entries.forEach { entry ->
                    when {
                        // Any single flag drops the entry; for example, a debug-only entry appears
                        // only in debug builds.
                        entry.hidden ||
                                (entry.hideIfFullVersionPurchased && ModPurchasesChecker.turnOffAllAdsPurchased()) ||
                                (entry.visibleOnlyInDebugBuilds && !BuildConfig.DEBUG) -> {
                            // add nothing
                        }

                        else -> {
                            result.add(RulesAndSupportPlaceholderItem.SectionEntry(entry))
                        }
                    }
                }
            }
            return result
        }
    }
}
