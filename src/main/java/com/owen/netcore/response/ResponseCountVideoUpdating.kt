/*
 * Carries a single integer count, zero unless a value is supplied.
 */
package com.owen.netcore.response

data class ResponseCountVideoUpdating(
        var count: Int = 0
)
