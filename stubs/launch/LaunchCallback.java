// Stand-in for the ads SDK's launch callback: told when an intent was started.
package launch;

public interface LaunchCallback {
    void onLaunched();
}
