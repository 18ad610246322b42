/*
 * Holds one forecast period parsed by Gson; every value, temperatures included, is kept as a
 * String and defaults to an empty string rather than null.
 */
package com.owen.netcore.response

import com.google.gson.annotations.SerializedName

data class Period(
    @SerializedName(value = "pop" ) val pop : String = "",
    @SerializedName(value = "maxTemperature" ) val maxTemperature : String = "",
    @SerializedName(value = "wx" ) val wx : String = "",
    @SerializedName(value = "wi" ) val wi : String = "",
    @SerializedName(value = "minTemperature" ) val minTemperature : String = "",
    @SerializedName(value = "feel" ) val feel : String = ""
)
