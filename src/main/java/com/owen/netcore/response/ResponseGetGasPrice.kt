package com.owen.netcore.response

import annotations.Qv6H7VWA

/**
 * Fields default to zero or empty; price and range are Float, so decimals are approximate.
 */
data class ResponseGetGasPrice(
    @Qv6H7VWA(value = "Id") private var id: Long = 0,
    @Qv6H7VWA(value = "station") private var station: Int = 0,
    @Qv6H7VWA(value = "gas") private var gas: Int = 0,
    @Qv6H7VWA(value = "price") private var price: Float = 0f,
    @Qv6H7VWA(value = "unit") private var unit: String = "",
    @Qv6H7VWA(value = "up_down") private var upDown: Int = 0,
    @Qv6H7VWA(value = "range") private var range: Float = 0f,
    @Qv6H7VWA(value = "modifyDate") private var date: String = ""
)
