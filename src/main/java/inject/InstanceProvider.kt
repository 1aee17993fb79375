package inject

/** Provides one instance on request (a dependency-injection provider). */
interface InstanceProvider {
    fun get(): Any?
}
