package serialization

import serializers.ContextualSerializer
import kotlin.reflect.KClass

sealed class SerializersModule {
    abstract fun register(frameSink: FrameSink)

    /**
     * typeArgs defaults to empty, for a class without type arguments.
     */
    abstract fun getContextual(
        kClass: KClass<*>,
        typeArgs: List<*> = emptyList<Any>()
    ): ContextualSerializer?
}
