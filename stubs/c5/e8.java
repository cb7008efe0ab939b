package c5;

/** Ad service stand-in: the mediation adapters handed to a loader; the stand-in has none. */
public class e8 {
}
