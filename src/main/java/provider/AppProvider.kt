package provider

/** App-wide names. */
object AppProvider {
    fun spName() = "app_config"
}
