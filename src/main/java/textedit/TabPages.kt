package textedit

/** The two-page adapter of the music and video pager. */
typealias TabPages = app.ktv.MainPagerAdapter
