// Stand-in for billing request parameters (none are read).
package requests;

public final class RequestParams {
}
