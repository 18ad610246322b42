package com.owen.netcore.request

import com.google.gson.annotations.SerializedName

/**
 * It has one "hash"-tagged field, yo, with an empty-string default.
 */
data class RequestGetViewpoints(
        @SerializedName("hash") private val yo: String = ""
)
