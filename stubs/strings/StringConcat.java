package strings;

/**
 * Stand-in for the closed Fyber (Inneractive) SDK's string helper (outlined concatenation).
 */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
