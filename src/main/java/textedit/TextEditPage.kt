package textedit

/** A page of the music and video pager that reloads its list when asked (after its menu's second item). */
interface TextEditPage {
    fun reload()
}
