/*
 * Offers one static method that does nothing, usable wherever a callable no-op is required.
 */
package helpers;

public abstract class StubHelper {
    public static void noOp() {
    }
}
