/*
 * Gson-mapped leaderboard player with coordinates. Its city and country fields are filled lazily
 * by reverse geocoding through the Android Geocoder. Those three fields carry no serialized-name
 * annotation. Once any of them is set, alreadyLoadedTownAndCountry blocks further lookups.
 */
package com.telvezo.android.cards.cardsserverapi.dto.geoleaderboards

import android.content.Context
import android.location.Address
import android.location.Geocoder
import com.google.gson.annotations.SerializedName
import com.telvezo.android.cards.App
import java.util.Locale

data class Player(
    @SerializedName("alias")
    val alias: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("isautoma")
    val isautoma: Boolean,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("onmadesoftuuid")
    val onmadesoftuuid: String,
    var countryName: String? = null,
    var countryCode: String? = null,
    var city: String? = null


) {
    /**
     * Also true for the empty strings written after a failed lookup.
     */
    fun alreadyLoadedTownAndCountry() = city != null || countryCode != null

    // Reverse-geocodes the coordinates once; on failure the fields are set to "" so no retry happens.
    suspend fun loadedCityAndCountryIfPossibleAndNecessary(): Boolean {
        if (!alreadyLoadedTownAndCountry()) {
            try {
                val context: Context = App.context
                val gcd = Geocoder(context, Locale.getDefault())
                // Only one result is requested. getFromLocation blocks and can throw, for example
                // when there is no network, and the catch below handles that.
                val addresses: List<Address>?
                addresses = gcd.getFromLocation(latitude, longitude, 1)
                if (addresses != null && addresses.isNotEmpty()) {
                    val address = addresses.first()
                    // Any of these Address values may be null. If both countryCode and locality
                    // are null, the loaded check stays false and a later call looks the address up
                    // again.
                    countryCode = address.countryCode
                    countryName = address.countryName
                    city = address.locality
                    return true
                } else {
                    city = ""
                    countryCode = ""
                    countryName = ""
                }
            } catch (ex: Exception) {
                city = ""
                countryCode = ""
                countryName = ""
            }
        }
        // Reached when the player was already loaded or the lookup failed, so true means only that
        // this call filled the fields.
        return false
    }
}
