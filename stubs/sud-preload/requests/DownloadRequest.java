// Stand-in for the SUD mini-game SDK's download request (not served; the games cannot run here), as
// core.download.GameCoreManagerBase fills it for a core download.
package requests;

import app.preload.CoreSpec;

public class DownloadRequest {
    public CoreSpec coreSpec;
    public String url;
    public Object extra;
    public Object corePath;
}
