// Stand-in for the Tencent Cloud COS object storage SDK (com.qcloud.cos:cosxml, not served by the registry; the
// cloud bucket cannot be reached here): the full service (the same as CosXmlSimpleService here).
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

public class CosXmlService extends CosXmlSimpleService {
    public CosXmlService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        super(context, config, credentialProvider);
    }
}
