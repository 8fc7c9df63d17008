// Stand-in for a protobuf message builder: b is the message being built, d() readies it for a change, b() builds it.
package com.google.protobuf;

public class B_2 {
    public Object b;
    private boolean built;

    public B_2(Object message) {
        b = message;
    }

    public void d() {
        if (built) {
            throw new IllegalStateException("Message already built");
        }
    }

    public Object b() {
        built = true;
        return b;
    }
}
