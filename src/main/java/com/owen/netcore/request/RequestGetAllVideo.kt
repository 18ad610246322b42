package com.owen.netcore.request

import com.google.gson.annotations.SerializedName

/**
 * Property hash carries the "hash" tag and defaults to an empty string.
 */
data class RequestGetAllVideo(
        @SerializedName("hash") private val hash: String = ""
)
