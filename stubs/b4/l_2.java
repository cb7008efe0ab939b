package b4;

/** Ad service stand-in: video options for native ads; a_2 builds them. */
public class l_2 {
    public static class a_2 {
        public l_2 a() {
            return new l_2();
        }
    }
}
