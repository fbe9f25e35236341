package fontloader;

/**
 * Holds a status code together with the FontFile array of a family request; getFonts returns the
 * stored array itself.
 */
public class FontFamilyResult {

    private final int statusCode;

    private final FontFile[] fonts;

    public FontFamilyResult(int statusCode, FontFile[] fonts) {
        this.statusCode = statusCode;
        this.fonts = fonts;
    }

    public FontFile[] getFonts() {
        return fonts;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
