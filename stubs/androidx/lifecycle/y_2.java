// Stand-in for the lifecycle library's mediator source, which the code names by an obfuscated name that no served package has.
package androidx.lifecycle;

public final class y_2 implements A_2 {
    public final z_2 a;
    public final A_2 b;

    public y_2(z_2 a, A_2 b) {
        this.a = a;
        this.b = b;
    }

    @Override // androidx.lifecycle.A_2
    public void a(Object v) {
        b.a(v);
    }
}
