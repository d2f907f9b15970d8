// A plain stand-in for DataTransport's cct transport backend (which can't be had here): its encoder a,
// its read timeout g, a request (a the URL, b the body, c the API key or null) and a reply (a the
// status, b a redirect's location or null, c the server's next-request wait in milliseconds).
package t2;

import java.net.URL;

public final class d_2 {
    public final z5.a_2 a;
    public final int g;

    public d_2(z5.a_2 a, int g) {
        this.a = a;
        this.g = g;
    }

    public static final class a_2 {
        public final URL a;
        public final u2.o_2 b;
        public final String c;

        public a_2(URL a, u2.o_2 b, String c) {
            this.a = a;
            this.b = b;
            this.c = c;
        }
    }

    public static final class b_2 {
        public final int a;
        public final URL b;
        public final long c;

        public b_2(int a, URL b, long c) {
            this.a = a;
            this.b = b;
            this.c = c;
        }
    }
}
