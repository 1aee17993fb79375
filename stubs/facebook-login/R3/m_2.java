// Stand-in for the Facebook SDK's FacebookRequestErrorClassification (com.facebook.FacebookRequestErrorClassification;
// the SDK is stood in for here, see GraphRequest) under the shrunk name the app's merged copy of its companion uses
// (app.util2.StubHelper): the error codes of the three kinds (other, transient, login-recoverable, each code with its
// subcodes or null for all) with their recovery messages, and e, the shared default classification (null until built).
package R3;

import java.util.Map;
import java.util.Set;

public class m_2 {
    public static m_2 e;

    public final Map<Integer, Set<Integer>> otherErrors;
    public final Map<Integer, Set<Integer>> transientErrors;
    public final Map<Integer, Set<Integer>> loginRecoverableErrors;
    public final String otherRecoveryMessage;
    public final String transientRecoveryMessage;
    public final String loginRecoverableRecoveryMessage;

    public m_2(Map<Integer, ? extends Set<Integer>> otherErrors, Map<Integer, ? extends Set<Integer>> transientErrors,
            Map<Integer, ? extends Set<Integer>> loginRecoverableErrors, String otherRecoveryMessage,
            String transientRecoveryMessage, String loginRecoverableRecoveryMessage) {
        this.otherErrors = (Map<Integer, Set<Integer>>) otherErrors;
        this.transientErrors = (Map<Integer, Set<Integer>>) transientErrors;
        this.loginRecoverableErrors = (Map<Integer, Set<Integer>>) loginRecoverableErrors;
        this.otherRecoveryMessage = otherRecoveryMessage;
        this.transientRecoveryMessage = transientRecoveryMessage;
        this.loginRecoverableRecoveryMessage = loginRecoverableRecoveryMessage;
    }
}
