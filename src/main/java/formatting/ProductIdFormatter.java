package formatting;

public final class ProductIdFormatter {
    /** The text followed by the number: ("icecream", 3) gives "icecream3". */
    public static String format(String text, int number) {
        return text + number;
    }
}
