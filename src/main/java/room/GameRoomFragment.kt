package room

/** The game panel of a room (the match and room game pages). */
typealias GameRoomFragment = app.room.game.BaseGameFragment
