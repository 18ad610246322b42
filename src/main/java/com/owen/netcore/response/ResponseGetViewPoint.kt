package com.owen.netcore.response

import annotations.AlternateName

/**
 * Both properties are private, so only equality, hashing and toString expose them.
 */
data class ResponseGetViewPoint(
    @AlternateName("ID")
    private val id: Int,
    @AlternateName("Name")
    private val name: String
)
