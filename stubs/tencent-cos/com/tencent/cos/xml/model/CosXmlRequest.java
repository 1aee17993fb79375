// Stand-in for the Tencent Cloud COS object storage SDK (com.qcloud.cos:cosxml, not served by the registry; the
// cloud bucket cannot be reached here): a request on a bucket and object key.
package com.tencent.cos.xml.model;

public class CosXmlRequest {
    public final String bucket;
    public final String cosPath;

    public CosXmlRequest(String bucket, String cosPath) {
        this.bucket = bucket;
        this.cosPath = cosPath;
    }

    public String getBucket() {
        return bucket;
    }

    public String getCosPath() {
        return cosPath;
    }
}
