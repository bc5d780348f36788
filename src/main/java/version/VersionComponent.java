package version;

/**
 * A library version value read from the app's context, such as its min SDK or its installer.
 */
public final class VersionComponent {
    public interface ValueResolver {
        /**
         * Takes the context untyped; the tests pass the Application itself.
         */
        String resolveValue(Object context);
    }
}
