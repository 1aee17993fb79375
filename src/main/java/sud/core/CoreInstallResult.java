package sud.core;

import results.OperationResult;

/**
 * Outcome of installing a downloaded game core (the SUD SDK's RealSudGameCoreManager): the unzip result and, after a
 * clean unzip, the runtime copy result (null when the copy did not run). core.download.UnzipTask fills one in.
 */
public class CoreInstallResult {
    public OperationResult unzipResult;
    public OperationResult copyResult;
}
