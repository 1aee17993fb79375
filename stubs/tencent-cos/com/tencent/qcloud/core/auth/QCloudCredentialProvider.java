// Stand-in for the Tencent Cloud COS object storage SDK (com.qcloud.cos:cosxml, not served by the registry; the
// cloud bucket cannot be reached here): what signs requests (nothing is signed here).
package com.tencent.qcloud.core.auth;

public interface QCloudCredentialProvider {
}
