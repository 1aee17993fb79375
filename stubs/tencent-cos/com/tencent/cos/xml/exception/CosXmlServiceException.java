// Stand-in for the Tencent Cloud COS object storage SDK (com.qcloud.cos:cosxml, not served by the registry; the
// cloud bucket cannot be reached here): an error answered by the service (never, here).
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
    public CosXmlServiceException(String message) {
        super(message);
    }
}
