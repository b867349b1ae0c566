/*
 * Post record holding a single mutable name string.
 */
package com.allenia.ih.doctorapp.entity

data class Post(
    var name: String
)
