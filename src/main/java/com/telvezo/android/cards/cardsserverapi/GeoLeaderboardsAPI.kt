/*
 * Declares one Retrofit endpoint that fetches a geographic leaderboard for a requesting player,
 * limited to a latitude and longitude box. All thirteen values, coordinates included, are String
 * path segments, so the caller must format the numbers before calling.
 */
package com.telvezo.android.cards.cardsserverapi

import com.telvezo.android.cards.cardsserverapi.dto.geoleaderboards.GeoLeaderboardsResult

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface GeoLeaderboardsAPI {

    /**
     * The path is relative, so Retrofit appends it to the base URL's path. HTTP error statuses
     * come back inside Response instead of being thrown, so callers must check the result.
     */
    @GET("tls/geoleaderboard/{gameid}/{languagecode}/{requesterplayerid}/{requesterplayervendorid}/{requesterplayerlatitude}/{requesterplayerlongitude}/{curryearelsecurrmonth}/{singleelsescore}/{offlineelseonline}/{minlatitude}/{maxlatitude}/{minlongitude}/{maxlongitude}")
    suspend fun loadGeoLeaderboards (
        @Path("gameid") gameid: String,
        @Path("languagecode") languagecode: String,
        @Path("requesterplayerid") requesterplayerid: String,
        @Path("requesterplayervendorid") requesterplayervendorid: String,
        @Path("requesterplayerlatitude") requesterplayerlatitude: String,
        @Path("requesterplayerlongitude") requesterplayerlongitude: String,
        @Path("curryearelsecurrmonth") curryearelsecurrmonth: String,
        @Path("singleelsescore") singleelsescore: String,
        @Path("offlineelseonline") offlineelseonline: String,
        @Path("minlatitude") minlatitude: String,
        @Path("maxlatitude") maxlatitude: String,
        @Path("minlongitude") minlongitude: String,
        @Path("maxlongitude") maxlongitude: String
    ): Response<GeoLeaderboardsResult>

}
