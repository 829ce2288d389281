/*
 * Reads the raw gesture help JSON resource into a HelpGesturesModel on every call to model, with
 * no caching. Gson maps the top-level JSON array onto the list subclass.
 */
package com.telvezo.android.cards.gui.helpGestures.jsonModel

import android.content.res.Resources
import com.google.gson.Gson
import com.telvezo.android.cards.R

class HelpGesturesModelLoader {

    companion object {
        fun model(resources: Resources): HelpGesturesModel =
            loadJsonModel(resources)

        private fun loadJsonModel(resources: Resources): HelpGesturesModel {

            val inputStream = resources.openRawResource(R.raw.helpgestures_model)
            val reader = inputStream.bufferedReader()
            // The use block closes the reader and its stream even if readText throws.
            val json = reader.use {
                it.readText()
            }

            // Gson returns null for empty JSON, and the !! turns that into a NullPointerException.
            return Gson().fromJson(json, HelpGesturesModel::class.java)!!
        }
    }

}
