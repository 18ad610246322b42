package com.owen.netcore.request

import com.google.gson.annotations.SerializedName

/**
 * roadCode defaults to empty; property hash carries the "hash" tag.
 */
data class RequestGetRoadSpeed(
        @SerializedName("hash") private val hash: String = "",
        @SerializedName("roadCode") private val roadCode: String = ""
)
