package c5;

import d4.c_2;

/** Ad service stand-in: wraps the native ad options. */
public class s_2 {
    public final c_2 a;

    public s_2(c_2 a) {
        this.a = a;
    }
}
