/*
 * Validates phone numbers, passwords and identity numbers with fixed patterns. An 18-character
 * identity number must also pass a weighted checksum.
 */
package com.renvovik.android.utils

/**
 * Input checks for phone numbers, passwords and ID card numbers.
 */
object RegexUtil {

    /**
     * Eleven digits, a 1 followed by 3 to 9: 13800000000 passes, and 12800000000 fails.
     */
    private val MOBILE = Regex("^1[3-9]\\d{9}$")

    /** 8 to 18 characters with at least one letter, one digit and one other character. */
    private val PASSWORD = Regex("^(?=.*[A-Za-z])(?=.*\\d)(?=.*[^A-Za-z\\d]).{8,18}$")

    private val ID_CARD_18 = Regex("^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[\\dXx]$")
    private val ID_CARD_15 = Regex("^[1-9]\\d{7}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}$")
    private val ID_WEIGHTS = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
    private const val ID_CHECK = "10X98765432"

    @JvmStatic
    fun validateMobileNo(mobile: String?): Boolean = mobile != null && MOBILE.matches(mobile)

    @JvmStatic
    fun validatePassword(password: String): Boolean = PASSWORD.matches(password)

    /** An 18-digit number must also carry the right check character. */
    @JvmStatic
    fun validateIdCard(idCard: String): Boolean {
        // A 15-digit number has no check character and passes on its pattern alone.
        if (ID_CARD_15.matches(idCard)) return true
        if (!ID_CARD_18.matches(idCard)) return false
        var sum = 0
        // Each of the first 17 digits is multiplied by its weight and summed, and sum % 11 indexes
        // ID_CHECK: remainder 0 needs '1' and remainder 2 needs 'X'. The last character is
        // upper-cased first, so 'x' passes too.
        for (i in 0 until 17) sum += (idCard[i] - '0') * ID_WEIGHTS[i]
        return ID_CHECK[sum % 11] == idCard[17].uppercaseChar()
    }
}
