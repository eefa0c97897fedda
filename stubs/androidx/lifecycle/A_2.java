// Stand-in for the lifecycle library's Observer, which the code names by an obfuscated name that no served package has.
package androidx.lifecycle;

public interface A_2 {
    void a(Object value);
}
