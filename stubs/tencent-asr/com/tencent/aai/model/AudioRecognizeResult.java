// Stand-in for the Tencent Cloud real-time speech recognition SDK (com.tencent.aai, not served by any registry; it
// streams audio to a Tencent cloud service that cannot be reached here): one recognition result.
package com.tencent.aai.model;

public class AudioRecognizeResult {
    private final String text;
    private final int seq;
    private final int code;
    private final String message;

    public AudioRecognizeResult(int code, String message, String text, int seq) {
        this.code = code;
        this.message = message;
        this.text = text;
        this.seq = seq;
    }

    public String getText() {
        return text;
    }

    public int getSeq() {
        return seq;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
