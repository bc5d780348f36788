/*
 * Wraps an array of byte strings as a read-only list, and in its companion encodes a range of byte
 * strings as a trie of ints written into an okio Buffer. Each writeTrie call writes one node for
 * fromIndex until toIndex at one byte position, then appends that node's children after it.
 * Offsets are counted in 4-byte ints from the start of the whole trie.
 */
@file:Suppress("DEPRECATION_ERROR")

package io.core

import okio.Buffer
import okio.ByteString
import java.util.RandomAccess

/**
 * List of byte strings together with the int directory of the trie that indexes them.
 */
internal class SegmentedByteString(
    private val segments: Array<ByteString>,
    private val directory: IntArray
) : AbstractList<ByteString>(), RandomAccess {

    override val size: Int
        get() = segments.size


    override fun get(index: Int): ByteString {
        return segments[index]
    }

    /**
     * contains, indexOf and lastIndexOf use AbstractList's linear equals-based scans over get.
     */
    override fun contains(element: ByteString): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: ByteString): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: ByteString): Int {
        return super.lastIndexOf(element)
    }

    companion object {
        @Suppress("NAME_SHADOWING")
        fun writeTrie(
            offset: Long, buffer: Buffer, byteStringOffset: Int,
            byteStrings: List<ByteString>, fromIndex: Int, toIndex: Int,
            indexes: List<Int>
        ) {
            // The range must not be empty, and every string in it must reach byteStringOffset,
            // because bytes at that position are read.
            require(fromIndex < toIndex)
            for (i in fromIndex until toIndex) {
                require(byteStrings[i].size >= byteStringOffset)
            }

            val to = toIndex

            var fromIndex = fromIndex


            val prefixIndex: Int

            var a = byteStrings[fromIndex]
            val b = byteStrings[to - 1]

            // That string has no byte to branch on, so it leaves the range; -1 marks a node with
            // no prefix index.
            if (byteStringOffset == a.size) {
                // The first byte string ends here, so its index becomes the prefix index.
                prefixIndex = indexes[fromIndex++]
                a = byteStrings[fromIndex]
            } else {
                prefixIndex = -1
            }

            // If the first and last strings differ here, a select node is written; otherwise a
            // scan node holds the bytes they share. Only neighbours are compared, so strings with
            // equal bytes must sit next to each other.
            if (a.getByte(byteStringOffset) != b.getByte(byteStringOffset)) {
                var segmentCount = 1
                for (i in fromIndex + 1 until to) {
                    if (byteStrings[i - 1].getByte(byteStringOffset) !=
                        byteStrings[i].getByte(byteStringOffset)
                    ) {
                        segmentCount++
                    }
                }
                // Children start after the ints already written, the parent's offset, two header
                // ints, and one byte and one pointer per branch. For "ab" and "ac" at position 1,
                // with an empty buffer and offset 0, this gives 0+0+2+2*2 = 6.
                val childNodesOffset = sizeOf(buffer) + offset + 2 + (segmentCount * 2)
                buffer.writeInt(segmentCount)
                buffer.writeInt(prefixIndex)

                for (i in fromIndex until to) {
                    val byteStringByte = byteStrings[i].getByte(byteStringOffset).toInt()
                    if (i == fromIndex || byteStringByte != byteStrings[i - 1].getByte(byteStringOffset).toInt()) {
                        // Masked so a negative Kotlin byte is stored as its unsigned value from 0
                        // to 255.
                        buffer.writeInt(byteStringByte and 0xff)
                    }
                }

                val childNodes = Buffer()
                while (fromIndex < to) {
                    val rangeByte = byteStrings[fromIndex].getByte(byteStringOffset)
                    var rangeSize = 1
                    var i = fromIndex + 1
                    while (i < to && byteStrings[i].getByte(byteStringOffset).toInt() == rangeByte.toInt()) {

                        rangeSize++

                        i++
                    }

                    // This applies only to a lone string whose last byte is at this position,
                    // because nothing follows it.
                    if (rangeSize == 1 && byteStringOffset + 1 == byteStrings[fromIndex].size) {
                        // The first value in this range is the output index.
                        buffer.writeInt(indexes[fromIndex])
                    } else {
                        // Write a negative delta to the child node from here to child nodes.
                        buffer.writeInt((sizeOf(childNodes) + childNodesOffset).toInt() * -1)
                        // The sign lets a pointer be told apart from a non-negative index. The
                        // child is written at the offset it will have once childNodes is appended.
                        writeTrie(
                            childNodesOffset, childNodes, byteStringOffset + 1,
                            byteStrings, fromIndex, fromIndex + rangeSize, indexes
                        )
                    }
                    fromIndex += rangeSize
                }
                buffer.writeAll(childNodes)
            } else {
                val commonPrefixLength = minOf(a.size, b.size)
                var scanByteCount = 0
                var i = byteStringOffset
                // Counts the bytes a and b share from this position, taking the strings between
                // them to share the same bytes. For "abc" and "abd" at position 0, scanByteCount
                // is 2.
                while (i < commonPrefixLength && a.getByte(i) == b.getByte(i)) {
                    scanByteCount++
                    i++
                }
                // Adds two header ints, the scanned bytes, and one int for the index or pointer
                // that follows.
                val childNodesOffset = sizeOf(buffer) + offset + 2 + scanByteCount + 1
                // Kept negative so this node's first int can be told apart from a select node's
                // positive segment count.
                buffer.writeInt(-scanByteCount)
                buffer.writeInt(prefixIndex)

                val limit = byteStringOffset + scanByteCount
                i = byteStringOffset
                while (i < limit) {
                    buffer.writeInt(a.getByte(i).toInt() and 0xff)
                    i++
                }

                // Asserts that the scan reached the end of the single remaining string.
                if (fromIndex + 1 == to) {
                    // past the last byte, so the next thing is the index
                    check(byteStringOffset + scanByteCount == byteStrings[fromIndex].size)
                    buffer.writeInt(indexes[fromIndex])
                } else {
                    val childNodes = Buffer()
                    // childNodes is still empty here, so this pointer is simply -childNodesOffset.
                    buffer.writeInt((sizeOf(childNodes) + childNodesOffset).toInt() * -1)
                    writeTrie(
                        childNodesOffset, childNodes, byteStringOffset + scanByteCount, byteStrings,
                        fromIndex, to, indexes
                    )
                    buffer.writeAll(childNodes)
                }
            }
        }

        /**
         * Converts the buffer size into 4-byte ints, the unit used for every offset.
         */
        private fun sizeOf(buffer: Buffer): Long {
            return buffer.size / 4
        }
    }

}
