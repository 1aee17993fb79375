// Stand-in for the Tencent Cloud COS object storage SDK (com.qcloud.cos:cosxml, not served by the registry; the
// cloud bucket cannot be reached here): a result; accessUrl is where the stored object can be read.
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public int httpCode = 200;
    public String httpMessage = "OK";
    public String accessUrl;

    public String printResult() {
        return httpCode + " " + httpMessage + " " + accessUrl;
    }
}
