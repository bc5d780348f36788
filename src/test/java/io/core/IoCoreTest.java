/*
 * Tests the trie writer in SegmentedByteString and the enter and exit watchdog of Timeout. trie
 * encodes the given strings, each with its position as its index, and reads the buffer back as
 * ints to compare with the expected layouts. The timeout tests copy a timeout's settings onto a
 * subclass whose timedOut opens a latch, then check whether it fires within a given wait.
 */
package io.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okio.Buffer;
import okio.ByteString;

import org.junit.Test;

public class IoCoreTest {
    private static int[] trie(String... strings) throws Exception {
        List<ByteString> byteStrings = new java.util.ArrayList<>();
        List<Integer> indexes = new java.util.ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            byteStrings.add(ByteString.encodeUtf8(strings[i]));
            indexes.add(i);
        }
        Buffer buffer = new Buffer();
        SegmentedByteString.Companion.writeTrie(0L, buffer, 0, byteStrings, 0, strings.length, indexes);
        // The trie is written as 4-byte ints, so the buffer size divided by 4 is the number of
        // ints.
        int[] ints = new int[(int) (buffer.size() / 4)];
        for (int i = 0; i < ints.length; i++) ints[i] = buffer.readInt();
        return ints;
    }

    /**
     * In the expected arrays, the second int of each node is the prefix index, -1 when none. A
     * negative result points at a node by its int offset, so -4 means the node that starts at
     * index 4, while a non-negative result is a string's index.
     */
    @Test
    public void writeTrieLaysOutSelectAndScanNodes() throws Exception {
        // A select node: two branches, no prefix match, bytes 'a' and 'b', then the two indexes.
        assertArrayEquals(new int[]{2, -1, 'a', 'b', 0, 1}, trie("a", "b"));
        // A scan node over the shared 'a', pointing at the select node that follows it.
        assertArrayEquals(new int[]{-1, -1, 'a', -4, 2, -1, 'b', 'c', 0, 1}, trie("ab", "ac"));
        // A string that is the prefix of the next is the node's prefix index.
        assertArrayEquals(new int[]{-1, -1, 'a', -4, -1, 0, 'b', 1}, trie("a", "ab"));
        // An empty string list is rejected.
        assertThrows(IllegalArgumentException.class, () -> trie());
    }

    @Test
    public void enterAndExitMustBalance() {
        Timeout timeout = new Timeout();
        timeout.setTimeoutNanos(TimeUnit.SECONDS.toNanos(60));
        timeout.enter();
        // A second enter without an exit in between throws IllegalStateException.
        assertThrows(IllegalStateException.class, timeout::enter);
        // exit returns false when the timeout did not fire, and a second, unmatched exit also
        // returns false rather than throwing.
        assertFalse(timeout.exit());
        assertFalse(timeout.exit());
        // With neither a timeout nor a deadline set, enter is allowed.
        new Timeout().enter();
    }

    private static boolean timesOutWithin(Timeout timeout, long millis) throws InterruptedException {
        CountDownLatch timedOut = new CountDownLatch(1);
        Timeout watched = new Timeout() {
            @Override
            public void timedOut() {
                timedOut.countDown();
            }
        };
        watched.setTimeoutNanos(timeout.getTimeoutNanos());
        watched.setHasDeadline(timeout.getHasDeadline());
        watched.setDeadlineNanoTime(timeout.getDeadlineNanoTime());
        watched.enter();
        // Waits up to the given millis for timedOut. If it fired, exit must report the timeout,
        // and exit runs either way to end the watch.
        boolean fired = timedOut.await(millis, TimeUnit.MILLISECONDS);
        if (fired) assertTrue(watched.exit());
        else watched.exit();
        return fired;
    }

    @Test
    public void theEarlierOfTimeoutAndDeadlineFires() throws Exception {
        Timeout deadlineFirst = new Timeout();
        deadlineFirst.setTimeoutNanos(TimeUnit.SECONDS.toNanos(60));
        deadlineFirst.setHasDeadline(true);
        // A 20 ms deadline comes before the 60 s timeout, so the latch opens well within 2 s.
        deadlineFirst.setDeadlineNanoTime(System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(20));
        assertTrue(timesOutWithin(deadlineFirst, 2000));

        Timeout timeoutFirst = new Timeout();
        // Here the 20 ms timeout is the earlier limit, and the 60 s deadline is not reached.
        timeoutFirst.setTimeoutNanos(TimeUnit.MILLISECONDS.toNanos(20));
        timeoutFirst.setHasDeadline(true);
        timeoutFirst.setDeadlineNanoTime(System.nanoTime() + TimeUnit.SECONDS.toNanos(60));
        assertTrue(timesOutWithin(timeoutFirst, 2000));

        Timeout late = new Timeout();
        late.setTimeoutNanos(TimeUnit.SECONDS.toNanos(60));
        // A 60 s timeout with no deadline must not fire within 100 ms.
        assertFalse(timesOutWithin(late, 100));
    }
}
