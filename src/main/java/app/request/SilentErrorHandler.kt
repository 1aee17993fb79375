package app.request

/** The error handlers of a request (UiEventHandler: kind 11 shows the no-network tip or the API error). */
typealias SilentErrorHandler = app.room.game.UiEventHandler
