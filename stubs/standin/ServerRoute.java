// Stand-in setting (no outside library): sends every request that leaves the app to the server stand-in.
// System property "scjkgj.server" (e.g. http://127.0.0.1:8765) replaces scheme://host[:port] of a URL.
package standin;

public final class ServerRoute {

    public static final String PROPERTY = "scjkgj.server";

    private ServerRoute() {
    }

    /** Without the property set, the URL is returned unchanged; path and query are always kept. */
    public static String rewrite(String url) {
        String server = System.getProperty(PROPERTY);
        if (url == null || server == null || server.isEmpty()) {
            return url;
        }
        int schemeEnd = url.indexOf("://");
        if (schemeEnd < 0) {
            return url;
        }
        int hostEnd = url.length();
        for (int i = schemeEnd + 3; i < url.length(); i++) {
            char c = url.charAt(i);
            if (c == '/' || c == '?' || c == '#') {
                hostEnd = i;
                break;
            }
        }
        while (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        return server + url.substring(hostEnd);
    }
}
