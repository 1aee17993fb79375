package app.common

/**
 * What a permission request does when the user refuses ([kind] names the request: 26 is the music
 * picker's audio permission). The screen stays as it was; nothing opens.
 */
class DeniedAction(val kind: Int) : () -> Unit {
    override fun invoke() {}
}
