package callback

/** Told when taking a game seat succeeded (BaseGameFragment.joinSeat). */
fun interface SeatCallback {
    fun onSuccess()
}
