// Stand-in for Firebase Sessions' SessionEvent (com.google.firebase.sessions.SessionEvent; firebase-sessions is not
// served, see FirebaseSessionsRegistrar) under its shrunk name: the session event that app.game.StageHolder hands to
// DataTransport. Nothing here reads its fields.
package S7;

public final class SessionEvent {
}
