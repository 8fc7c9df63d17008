// Stand-in for the ads SDK's adapter status: the status of an adapter that is present.
package app.ads;

public final class AdapterStub {
}
