// Stand-in for the SUD mini-game SDK's command-context id counter (not served): app.dorvebex.DorveBexManager
// pre-increments value for each command it sends.
package app.appstate;

public class IdCounter {
    public long value;
}
