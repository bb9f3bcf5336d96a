/*
 * Top-level accessor for a location's address, exposed to Java through class BookingLocationKt.
 */
@file:JvmName("BookingLocationKt")

package com.mivitra.mapprovider.model

fun BookingLocation.address(): String? = address
