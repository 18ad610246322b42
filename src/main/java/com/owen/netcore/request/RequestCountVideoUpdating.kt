/*
 * Holds a nullable hash and required datetime under matching Gson names.
 */
package com.owen.netcore.request

import com.google.gson.annotations.SerializedName

data class RequestCountVideoUpdating(
        @SerializedName("hash") private val hash: String?,
        @SerializedName("datetime") private val datetime: String
)
