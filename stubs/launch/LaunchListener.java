// Stand-in for the ads SDK's launch listener: told whether a launch worked, or a custom tab's result code.
package launch;

public interface LaunchListener {
    void onLaunch(boolean launched);

    void onResult(int result);
}
