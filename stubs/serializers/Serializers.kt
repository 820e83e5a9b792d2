// Stands in for the serializers library no registry serves: the field serializers of
// ApplicationInformation, in the form the stand-in server (stubs/stubserver) writes.
package serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** A range as "20-30". */
object IntRangeSerializer : KSerializer<IntRange> {
    override val descriptor = PrimitiveSerialDescriptor("serializers.IntRange", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: IntRange) =
        encoder.encodeString("${value.first}-${value.last}")

    override fun deserialize(decoder: Decoder): IntRange {
        val (first, last) = decoder.decodeString().split('-').map { it.trim().toInt() }
        return first..last
    }
}

/** A list as "a,b,c"; an empty text is an empty list. */
object StringListSerializer : KSerializer<List<String>> {
    override val descriptor = PrimitiveSerialDescriptor("serializers.StringList", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: List<String>) =
        encoder.encodeString(value.joinToString(","))

    override fun deserialize(decoder: Decoder): List<String> =
        decoder.decodeString().split(',').map { it.trim() }.filter { it.isNotEmpty() }
}
