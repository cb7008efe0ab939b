package c5;

import d4.j_2;

/** Ad service stand-in: wraps the listener that receives a loaded native ad. */
public class k2_2 {
    public final j_2.b_2 a;

    public k2_2(j_2.b_2 a) {
        this.a = a;
    }
}
