package text

/** Builds cache keys from their parts. */
object KeyBuilder {
    /**
     * prefix + first + separator + second + suffix, e.g. ("RankListData_", 1, "_", 2, "_") gives
     * "RankListData_1_2_"; the caller appends the user id.
     */
    @JvmStatic
    fun build(first: Any?, second: Any?, prefix: String, separator: String, suffix: String): StringBuilder =
        StringBuilder(prefix).append(first).append(separator).append(second).append(suffix)
}
