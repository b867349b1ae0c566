/*
 * Identity card data: holder name, sex, address and card number.
 */
package com.allenia.ih.doctorapp.entity

data class IdCard(
    var address: String,
    var name: String,
    var idcardNo: String,//身份证号
    var sex: String
)
