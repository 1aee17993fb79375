// Stand-in for the Facebook SDK's com.facebook.internal.FacebookGamingAction (the SDK is stood in for here, see
// com.facebook.GraphRequest) under its shrunk name (app.game.StageHolder kind 19, CustomTab): the gaming dialog actions,
// each with its raw value b, which are opened on the fb.gg host.
package R3;

public enum y_2 {
    ContextChoose("context_choose"),
    JoinTournament("join_tournament");

    public final String b;

    y_2(String rawValue) {
        b = rawValue;
    }
}
