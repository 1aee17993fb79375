// Stand-in for DataTransport's LogEventDropped.Reason (not served) under its shrunk name (r5.c_2).
package r5;

public enum c_2 {
    REASON_UNKNOWN, MESSAGE_TOO_OLD, CACHE_FULL, PAYLOAD_TOO_BIG, MAX_RETRIES_REACHED, INVALID_PAYLOD, SERVER_ERROR
}
