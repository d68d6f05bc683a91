/*
 * Stand-in for two shortened Kotlin text helpers, handing on to kotlin-stdlib.
 */
package G1

object l_2 {
    /** Whether [text] contains [part]. */
    @JvmStatic
    fun T(part: String, text: String): Boolean = text.contains(part)

    /** Whether [text] is blank. */
    @JvmStatic
    fun a0(text: String): Boolean = text.isBlank()
}
