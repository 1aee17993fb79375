package app.diagnostics

/** The owner handed to DiagnosticsDispatcher's secondary constructors (no caller in the tree uses them). */
interface DiagnosticsSource
