// Stand-in for the Tencent Cloud COS object storage SDK (com.qcloud.cos:cosxml, not served by the registry; the
// cloud bucket cannot be reached here): the answer to an upload.
package com.tencent.cos.xml.model;

public class PutObjectResult extends CosXmlResult {
    public String eTag;
}
