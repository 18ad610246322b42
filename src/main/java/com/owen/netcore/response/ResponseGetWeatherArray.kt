/*
 * Holds one location's weather: a name, four helper strings and an array of Period entries. Each
 * field is read from the JSON key of the same name, except periods, which is read from period.
 */
package com.owen.netcore.response

import com.google.gson.annotations.SerializedName

data class ResponseGetWeatherArray(
        @SerializedName("locationName")
        val locationName:String,
        @SerializedName("helper1")
        val helper1:String,
        @SerializedName("helper2")
        val helper2:String,
        @SerializedName("helper3")
        val helper3:String,
        @SerializedName("helper4")
        val helper4:String,
        @SerializedName("period")
        val periods:Array<Period>
)
