/*
 * Wraps a mutable ArrayList of Level entries under doctorLevelList.
 */
package com.allenia.ih.doctorapp.entity

data class LevelList(var doctorLevelList: ArrayList<Level>) {
}
