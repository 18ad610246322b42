/*
 * Holds one freeway status entry parsed by Gson; the JSON keys "time" and "main_road" map onto
 * datetime and mainRoad.
 */
package com.owen.netcore.response

import com.google.gson.annotations.SerializedName

data class FreewayStateDetail(
    @SerializedName(value = "title") private var title: String = "",
    @SerializedName(value = "time") private var datetime: String? = null,
    @SerializedName(value = "main_road") private var mainRoad: String? = null,
    @SerializedName(value = "array") private var array: Array<String> = emptyArray()
)
