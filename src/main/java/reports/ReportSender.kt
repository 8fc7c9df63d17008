/*
 * Holds a transport given as a String paired with a SendRequest.
 */
package reports

import transport.SendRequest

class ReportSender(val transport: Pair<String, SendRequest>)
