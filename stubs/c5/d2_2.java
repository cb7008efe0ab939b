package c5;

import java.util.List;

import b4.k_2;
import d4.j_2;

/** Ad service stand-in: a native ad as the service hands it over, with its images b and its icon c. */
public class d2_2 extends j_2 {
    public final List<g0_2> b;
    public final g0_2 c;
    private final String headline, body, callToAction, price, store, advertiser;
    private final Double stars;
    private final k_2 videoController;

    public d2_2(String headline, String body, String callToAction, g0_2 icon, List<g0_2> images,
                String price, String store, Double stars, String advertiser, k_2 videoController) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.c = icon;
        this.b = images;
        this.price = price;
        this.store = store;
        this.stars = stars;
        this.advertiser = advertiser;
        this.videoController = videoController;
    }

    public String a() {
        return advertiser;
    }

    public String b() {
        return body;
    }

    public String c() {
        return callToAction;
    }

    public String d() {
        return headline;
    }

    public String e() {
        return price;
    }

    public Double f() {
        return stars;
    }

    public String g() {
        return store;
    }

    public k_2 h() {
        return videoController;
    }
}
