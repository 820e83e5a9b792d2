// Stands in for base64.byBase64Decode of a library no registry serves.
package base64

import java.util.Base64

/** The decoded UTF-8 text, or null when this is not valid Base64. */
fun String.byBase64Decode(): String? =
    runCatching { Base64.getDecoder().decode(this).decodeToString() }.getOrNull()
