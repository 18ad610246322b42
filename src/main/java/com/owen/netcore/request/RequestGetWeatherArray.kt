package com.owen.netcore.request

import com.google.gson.annotations.SerializedName

/**
 * Constructing with no arguments leaves the "hash"-tagged field hash as an empty string.
 */
data class RequestGetWeatherArray(
        @SerializedName("hash") private val hash: String = ""
)
