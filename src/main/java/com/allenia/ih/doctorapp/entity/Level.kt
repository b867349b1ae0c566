/*
 * Level entry pairing a level label with its identifier string.
 */
package com.allenia.ih.doctorapp.entity

data class Level(var level: String, var levelId: String) {
}
