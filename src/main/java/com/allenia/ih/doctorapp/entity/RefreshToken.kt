/*
 * Immutable holder for one token string, unlike the mutable sibling records.
 */
package com.allenia.ih.doctorapp.entity

data class RefreshToken(val token:String)
