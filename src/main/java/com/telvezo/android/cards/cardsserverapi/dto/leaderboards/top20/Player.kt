/*
 * Player identity and location read by Gson: alias, id, the isautoma flag, onmadesoftuuid, and
 * latitude and longitude as Double values.
 */
package com.telvezo.android.cards.cardsserverapi.dto.leaderboards.top20

import com.google.gson.annotations.SerializedName

data class Player(@SerializedName("alias") val alias: String,
                  @SerializedName("id") val id: String,
                  @SerializedName("isautoma") val isautoma: Boolean,
                  @SerializedName("latitude") val latitude: Double,
                  @SerializedName("longitude") val longitude: Double,
                  @SerializedName("onmadesoftuuid") val onmadesoftuuid: String)
