package app.coroutine;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Where a hand-written coroutine class came from: the Kotlin class, file, lines and method whose
 * suspend lambda it stands for.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface CoroutineDebugInfo {
    /**
     * RUNTIME retention lets these values be read from the class by reflection.
     */
    String className();

    String fileName();

    int[] lines();

    String methodName();
}
