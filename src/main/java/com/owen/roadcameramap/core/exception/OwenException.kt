/*
 * Exception whose message and cause are data-class properties, so instances support equality and
 * copy.
 */
package com.owen.roadcameramap.core.exception

data class OwenException (
    override val message: String?,
    override val cause: Throwable?,
) : Exception(message, cause)
