/*
 * Serializable record of the logged-in user's account fields, returned inside the login response.
 */
package com.allenia.ih.doctorapp.entity

import java.io.Serializable

data class User(var userId: Int, val changePassword: Boolean, var accessToken: String, var unionId: String, var userType: String,
        var departmentId: String, var account: String, var auditStatus: Int) : Serializable
