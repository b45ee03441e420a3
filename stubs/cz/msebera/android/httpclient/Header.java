package cz.msebera.android.httpclient;

/** Stand-in for the HTTP library's Header: one response header. */
public class Header {
    public final String name;
    public final String value;

    public Header(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
