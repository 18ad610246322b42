/*
 * Holds hash and an Int city, defaulting to empty and -1.
 */
package com.owen.netcore.request

import com.google.gson.annotations.SerializedName

data class RequestGetVideoByCity(
        @SerializedName("hash") private val hash: String = "",
        @SerializedName("city") private val city: Int = -1
)
