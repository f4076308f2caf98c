// Stand-in for an obfuscated text helper: a(String) tells whether the text is empty.
package a.a.a.a.o;

public class h {
    public static boolean a(String s) {
        return s == null || s.length() == 0;
    }
}
