package priledex.demo.com.textonphoto.helper;

/**
 * Static state shared by the quote screen and the editor, kept for the life of the process.
 */
public class Constants {
    /**
     * The quote the editor shows; the quote screen replaces it with the one the user picks.
     */
    public static String quotes = "The best way out is always through.";
}
