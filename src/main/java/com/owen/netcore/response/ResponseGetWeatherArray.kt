package com.owen.netcore.response

import annotations.AlternateName

/**
 * The property is named periods but its annotation gives period. As an array, it compares by
 * reference in equals.
 */
data class ResponseGetWeatherArray(
        @AlternateName("locationName")
        val locationName:String,
        @AlternateName("helper1")
        val helper1:String,
        @AlternateName("helper2")
        val helper2:String,
        @AlternateName("helper3")
        val helper3:String,
        @AlternateName("helper4")
        val helper4:String,
        @AlternateName("period")
        val periods:Array<Period>
)
