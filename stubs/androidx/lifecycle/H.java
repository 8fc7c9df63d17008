// Stand-in for the androidx.lifecycle process lifecycle owner: started and resumed counts, sent flags and its registry.
package androidx.lifecycle;

public class H {
    public int a;
    public int b;
    public boolean c = true;
    public boolean d = true;
    public final LifecycleRegistry f = new LifecycleRegistry();
}
