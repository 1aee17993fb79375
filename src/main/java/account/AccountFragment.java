// Name kept for the first-commit import of app/tasks/TaskRunnable.java (kind 14: info.setRunning(true);
// info.invalidateSelf(), a drawable); its owner gives it those members. (It held J1's stand-in for Glide's
// Downsampler.DecodeCallbacks, which app.crash.CrashHandler now implements in the served jar. app.game.StageHolder's
// `new AccountFragment(this, kind)` has no import: a class of its own package app.game, another thing.)
package account;

public class AccountFragment {
}
