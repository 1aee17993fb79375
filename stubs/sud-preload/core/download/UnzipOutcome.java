// Stand-in for the SUD mini-game SDK's core unzip result (not served), as core.download.UnzipTask fills it and hands
// it to VoteDialogChoiceListener.onUnzipFinished: the result of the unzip and, after a clean unzip, of the runtime copy.
package core.download;

import results.OperationResult;

public class UnzipOutcome {
    public OperationResult unzipResult;
    public OperationResult copyResult;
}
