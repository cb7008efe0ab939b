package c5;

import b4.b_2;

/** Ad service stand-in: wraps the ad listener. */
public class xu1 {
    public final b_2 a;

    public xu1(b_2 a) {
        this.a = a;
    }
}
