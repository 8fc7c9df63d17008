// Stand-in for the Play billing service connection hook (a marker here).
package callbacks;

public interface ServiceHook {
}
