// Stand-in for the Facebook SDK's LoggingBehavior (com.facebook; facebook-core is not on the class path): the kinds
// of SDK logging that FacebookSdk.addLoggingBehavior turns on (here sdk.AppContextHolder.apply).
package sdk;

public enum ShellRunner {
    REQUESTS,
    INCLUDE_ACCESS_TOKENS,
    INCLUDE_RAW_RESPONSES,
    CACHE,
    APP_EVENTS,
    DEVELOPER_ERRORS,
    GRAPH_API_DEBUG_WARNING,
    GRAPH_API_DEBUG_INFO
}
