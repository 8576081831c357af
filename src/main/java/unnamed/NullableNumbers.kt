/*
 * Null and zero checks let ifBothNonZero run its block only when both numbers are present and
 * non-zero, and return null otherwise.
 */
package unnamed

fun allNotNull(vararg nums:Any?):Boolean{
    for (num in nums) {
        if (num == null){
            return false
        }
    }

    return true
}
fun <T1: Number, T2: Number, R> ifBothNonZero(
    a: T1?,
    b: T2?,
    block: (T1, T2) -> R
): R? {
    // a!! and b!! cannot throw here, because allNotNull has just confirmed that both are present.
    return if (allNotNull(a, b) && noneZero(a!!, b!!)) block(a, b) else null
}
private fun <T : Number> noneZero(vararg nums: T): Boolean {
    for (num in nums) {
        if (num == 0) {
            return false
        }
    }
    return true
}
