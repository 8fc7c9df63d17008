// Stand-in for the owner (an activity) that a Play billing call is made for.
package platform;

public interface Owner {
}
