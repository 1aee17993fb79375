package prefs

import util.ApiEnvHolder

/** The app's default preference store (the blank name: "spUtils"), where the per-user tip flags are kept. */
fun buildUserTag(): ApiEnvHolder = ApiEnvHolder.getInstance("")
