package com.prilevio.app.ui.message

/** A page of the search tabs (type 1 rooms, 2 users): the ListStateFragment of app.conversation. */
typealias SearchFragment = app.conversation.ListStateFragment
