// Stand-in for SudMGPWrapper of the SUD mini-game SDK (renamed here to tech.renlefen.mgp; the SDK and its game
// engine are not served by any registry and the games cannot run here): the answer the app gives the game.
package tech.renlefen.mgp.SudMGPWrapper.state;

public class MGStateResponse {
    public int ret_code;
    public String ret_msg;
}
