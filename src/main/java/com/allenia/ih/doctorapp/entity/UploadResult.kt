package com.allenia.ih.doctorapp.entity

/**
 * Upload response holding a single mutable url string.
 */
data class UploadResult(
    var url: String
)
