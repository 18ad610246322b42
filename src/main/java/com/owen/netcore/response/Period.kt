package com.owen.netcore.response

import annotations.Qv6H7VWA

/**
 * Every value is kept as text, with an empty string as default.
 */
data class Period(
    @Qv6H7VWA(value = "pop" ) val pop : String = "",
    @Qv6H7VWA(value = "maxTemperature" ) val maxTemperature : String = "",
    @Qv6H7VWA(value = "wx" ) val wx : String = "",
    @Qv6H7VWA(value = "wi" ) val wi : String = "",
    @Qv6H7VWA(value = "minTemperature" ) val minTemperature : String = "",
    @Qv6H7VWA(value = "feel" ) val feel : String = ""
)
