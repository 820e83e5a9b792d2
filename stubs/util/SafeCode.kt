// Stands in for util.SafeCode of a library no registry serves: the random request code sent with
// the card checks.
package util

import java.security.SecureRandom
import kotlin.random.asKotlinRandom

object SafeCode {
    private val chars = ('a'..'z') + ('A'..'Z') + ('0'..'9')
    private val random = SecureRandom().asKotlinRandom()

    /** length random alphanumeric characters */
    fun generate(length: Int): String = String(CharArray(length) { chars.random(random) })
}
