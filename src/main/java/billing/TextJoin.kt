package billing

/** String joining that R8 outlined from the Branch client's key building: [first] followed by [second]. */
object TextJoin {
    @JvmStatic
    fun join(first: String?, second: String?): String = first + second
}
