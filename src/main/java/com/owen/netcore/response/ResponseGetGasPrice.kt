/*
 * Holds one fuel price record parsed by Gson, mapping the JSON keys "Id", "up_down" and
 * "modifyDate" onto id, upDown and date; numeric fields default to zero and strings to empty.
 */
package com.owen.netcore.response

import com.google.gson.annotations.SerializedName

data class ResponseGetGasPrice(
    @SerializedName(value = "Id") private var id: Long = 0,
    @SerializedName(value = "station") private var station: Int = 0,
    @SerializedName(value = "gas") private var gas: Int = 0,
    @SerializedName(value = "price") private var price: Float = 0f,
    @SerializedName(value = "unit") private var unit: String = "",
    @SerializedName(value = "up_down") private var upDown: Int = 0,
    @SerializedName(value = "range") private var range: Float = 0f,
    @SerializedName(value = "modifyDate") private var date: String = ""
)
