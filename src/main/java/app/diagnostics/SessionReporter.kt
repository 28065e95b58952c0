/*
 * Declares a reporter contract: whether it's enabled, which report type it produces, and the
 * session details it receives.
 */
package app.diagnostics

interface SessionReporter {

    enum class ReportType { CRASHLYTICS, PERFORMANCE, MATT_SAYS_HI }

    data class SessionDetails(val sessionId: String)

    fun isEnabled(): Boolean

    fun getReportType(): ReportType

    fun setSessionDetails(details: SessionDetails)
}
