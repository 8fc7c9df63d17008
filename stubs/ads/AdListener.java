// Stand-in for an ad load listener of the ads SDK: keeps the last load error code it was told.
package ads;

public class AdListener {
    public int failedCode = -1;

    public void onAdFailedToLoad(int code) {
        failedCode = code;
    }
}
