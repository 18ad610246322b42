/*
 * Holds a road-speed reply: start, end, from and to strings, integer south and north values, and
 * optional ResponseVideo arrays for each direction.
 */
package com.owen.netcore.response

import com.google.gson.annotations.SerializedName

data class ResponseGetRoadSpeed(
    private val start: String,
    private val end: String,
    private val south: Int,
    private val north: Int,
    private val from: String,
    private val to: String,
    @SerializedName("southList")
    private val southList: Array<ResponseVideo>?,
    @SerializedName("northList")
    private val northList: Array<ResponseVideo>?
)
