package d4;

import b4.k_2;

/**
 * Ad service stand-in: a native ad's assets: a() advertiser, b() body, c() call to action,
 * d() headline, e() price, f() stars, g() store, h() video controller; null where missing.
 */
public abstract class j_2 {
    public abstract String a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract String e();

    public abstract Double f();

    public abstract String g();

    public abstract k_2 h();

    /** Hears a loaded native ad. */
    public interface b_2 {
        void a(j_2 ad);
    }
}
