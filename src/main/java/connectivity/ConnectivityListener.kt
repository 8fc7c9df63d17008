/*
 * Pairs a ResultSink with a Connectivity instance.
 */
package connectivity

import channels.ResultSink

class ConnectivityListener(val sink: ResultSink, val connectivity: Connectivity)
