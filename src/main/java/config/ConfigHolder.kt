package config

/** The app's display configuration, read when the level privileges are built (ChatSession). */
class ConfigHolder {
    /** The configuration values. */
    class Config {
        /** Level privileges of types 5-7 show their alternative values (value2 / value3 and value4). */
        @JvmField
        var useAltValues: Boolean = false
    }

    private val config = Config()

    fun getConfig(): Config = config

    companion object {
        private val instance = ConfigHolder()

        @JvmStatic
        fun getInstance(): ConfigHolder = instance
    }
}
