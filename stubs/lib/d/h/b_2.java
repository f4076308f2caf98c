// Stand-in for an obfuscated refresh helper (name b_2): only constructed, it does nothing.
package d.h;

public class b_2 {
    public b_2() { }
}
