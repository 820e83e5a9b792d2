// Stands in for the request-parameter library (v.Params) that no registry serves: it collects the
// form fields of a request. The real one encrypts them; this one passes them through as they are.
package v

class Params private constructor() {
    val params = LinkedHashMap<String, String>()

    fun put(key: String, value: String) {
        params[key] = value
    }

    companion object {
        fun create() = Params()
    }
}
