package com.owen.netcore.request

import com.google.gson.annotations.SerializedName

/**
 * It has one "hash"-tagged field, hash, with an empty-string default.
 */
data class RequestGetViewpoints(
        @SerializedName("hash") private val hash: String = ""
)
