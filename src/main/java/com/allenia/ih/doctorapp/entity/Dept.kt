/*
 * Department record pairing a department number with its name.
 */
package com.allenia.ih.doctorapp.entity

data class Dept(
    var no: String,
    var name: String
)
