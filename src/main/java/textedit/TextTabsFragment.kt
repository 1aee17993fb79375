package textedit

/** The music and video pager. */
typealias TextTabsFragment = app.ktv.MusicVideoFragment
