/*
 * Wraps a timestamped set of freeway entries; type has no annotation, so Gson matches it by name.
 */
package com.owen.netcore.response

import com.google.gson.annotations.SerializedName

data class ResponseGetFreewayRamp(
    @SerializedName(value = "time") private var datetime: String = "",
    @SerializedName(value = "data") private var dataArray: Array<FreewayStateDetail>? = null,
    private var type: Int? = null
)
