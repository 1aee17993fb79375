package friends

/** The chat settings page of a friend, which keeps the friend's IM profile (userInfo). */
typealias FriendProfileHolder = app.conversation.UserSettingsFragment
