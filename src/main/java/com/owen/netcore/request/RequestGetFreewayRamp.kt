/*
 * Holds hash and a string index; both default to empty strings.
 */
package com.owen.netcore.request

import com.google.gson.annotations.SerializedName

data class RequestGetFreewayRamp(
        @SerializedName("hash") private val hash: String = "",
        @SerializedName("index") private val index: String = ""
)
