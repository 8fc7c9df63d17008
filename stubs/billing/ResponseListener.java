// Stand-in for a Play billing response listener: gets the service's response code.
package billing;

public interface ResponseListener {
    void onResponse(int responseCode);
}
