/*
 * Groups unrelated helpers behind one class that also implements several single-method interfaces.
 * The instance methods decide retries for nested socket timeouts, create Signature objects and
 * read a flag value. The companion holds shared instances, a closed marker and static helpers for
 * task logging, DOM children, a lock-free segment list, duration text, reuse of cancellable tasks,
 * MP4 sniffing and collection-to-array copying. The segment and task helpers coordinate with other
 * threads only through atomic updaters on the objects passed in.
 */
package app.util2

import com.google.android.gms.internal.ads.a31
import com.google.android.gms.internal.ads.is_2
import com.google.android.gms.internal.ads.kt0
import com.google.android.gms.internal.ads.s90
import com.google.android.gms.internal.ads.vh2
import com.google.android.gms.internal.cast.j9_2
import com.google.android.gms.internal.cast.k9_2
import com.google.android.gms.internal.measurement.ta_2
import com.google.android.gms.internal.pal.ql_2

import bytes.ParsedBytes

import cancellation.ActiveState
import cancellation.CancelHandler
import cancellation.Cancellable
import cancellation.CancellableTask
import cancellation.StateRecord

import concurrent.DispatchedTask
import concurrent.LinkedSegment
import concurrent.SegmentNode

import continuations.Resumable

import entries.EntryList

import extractor.SniffInput

import flags.FlagRegistry
import flags.FlagSource
import flags.FlagSupplier

import functions.BinaryFunction

import java.net.SocketTimeoutException
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Signature
import java.util.Collections
import java.util.logging.Logger

import markers.Marker

import org.w3c.dom.Node

import pairs.KeyValuePair

import retry.RetryPredicate

import reuse.ReuseMarkers

import special.SpecialType

import tasks.QueuedTask
import tasks.WorkQueue

import typesystem.DelegatingType
import typesystem.TypeRef

/**
 * Utility functions.
 */
class AppUtils @JvmOverloads constructor(@Suppress("UNUSED_PARAMETER") variant: Int = 0) :
    j9_2, vh2, ql_2, k9_2, RetryPredicate, FlagSource, FlagSupplier {

    /**
     * Retries only while the attempt count is below 5 and the error's cause has a
     * SocketTimeoutException as its own cause. For example, attempt 4 with a doubly wrapped
     * timeout gives true, and attempt 5 gives false. A non-Throwable argument throws
     * ClassCastException.
     */
    override fun a(integer: Int, o: Any?): Boolean {
        val error = o as Throwable
        if (integer < 5L) {
            val cause = error.cause
            if (cause?.cause is SocketTimeoutException) {
                return true
            }
        }
        return false
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun c(algorithm: String, provider: Provider?): Any {
        // A null provider uses the default provider lookup, otherwise only the given provider is
        // asked. An unknown algorithm throws NoSuchAlgorithmException in both cases.
        return if (provider == null) Signature.getInstance(algorithm)
        else Signature.getInstance(algorithm, provider)
    }

    override fun e(first: String?, second: String?): String? {
        return null
    }

    override fun zza_3(): Any {
        @Suppress("UNUSED_VARIABLE")
        val registered = FlagRegistry.registered
        return ta_2.i.zza().g().toInt()
    }

    companion object {

        @JvmField
        var current: AppUtils? = null

        /**
         * INSTANCE, DEFAULT, SHARED, COMMON and STANDARD are separate objects built with the
         * default variant, so identity checks between them are false.
         */
        @JvmField
        val INSTANCE = AppUtils()

        @JvmField
        val DEFAULT = AppUtils()

        /**
         * findOrCreateSegment returns this marker instead of a segment once a next pointer holds
         * it, so callers must test for it by identity before using the result as a segment.
         */
        @JvmField
        val closedSentinel = Marker("CLOSED", 4)

        /**
         * Zero-length result shared by every empty toObjectArray call.
         */
        @JvmField
        val emptyArray: Array<Any?> = arrayOfNulls(0)

        @JvmField
        val SHARED = AppUtils()

        @JvmField
        val COMMON = AppUtils()

        @JvmField
        val STANDARD = AppUtils()

        /**
         * Brand values that sniffMp4 accepts, checked by a linear contains search.
         */
        @JvmField
        val knownBoxTypes = intArrayOf(
            1769172845, 1769172786, 1769172787, 1769172788, 1769172789, 1769172790, 1769172793,
            1635148593, 1752589105, 1751479857, 1635135537, 1836069937, 1836069938, 862401121, 862401122, 862417462,
            862417718, 862414134, 862414646, 1295275552, 1295270176, 1714714144, 1801741417, 1295275600, 1903435808,
            1297305174, 1684175153, 1769172332, 1885955686
        )

        @JvmStatic
        fun logTask(logger: Logger, task: QueuedTask, queue: WorkQueue, message: String) {
            val queueName = queue.name
            // Pads the message to 22 characters so task names line up in the log. For example,
            // queue "io" and message "run" give "io run" followed by padding, then ": " and the
            // task name.
            val formatted = String.format("%-22s", message)
            logger.fine(queueName + " " + formatted + ": " + task.name)
        }

        @JvmStatic
        fun containsKey(entries: EntryList, key: String): Boolean {
            val iterator = entries.iterator()
            while (iterator.hasNext()) {
                if ((iterator.next() as KeyValuePair).key == key) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun childElements(node: Node): ArrayList<Node> =
            ArrayList<Node>().apply {
                for (i in 0 until node.childNodes.length) {
                    val child = node.childNodes.item(i)

                    if (!(child.nodeType == Node.TEXT_NODE && child.nodeValue.isNullOrBlank())) {
                        add(child)
                    }
                }
            }

        @JvmStatic
        fun findOrCreateSegment(start: LinkedSegment, id: Long, createSegment: BinaryFunction): Any {
            var current = start
            // Removed segments are passed over even when their id is already high enough.
            while (current.id < id || current.isRemoved()) {
                val next = SegmentNode.nextUpdater.get(current)
                if (next === closedSentinel) return closedSentinel
                var nextSegment = next as LinkedSegment?
                if (nextSegment == null) {
                    nextSegment = createSegment.invoke(current.id + 1L, current) as LinkedSegment
                    var installed = false
                    // The compare-and-set is retried only while the next pointer is still null. A
                    // non-null pointer means another thread linked its own segment, and the
                    // segment created here is dropped.
                    while (true) {
                        val updater = SegmentNode.nextUpdater
                        if (updater.compareAndSet(current, null, nextSegment)) {
                            installed = true
                            break
                        }
                        if (updater.get(current) != null) {
                            break
                        }
                    }
                    // Another thread linked a segment first; read it again.
                    if (!installed) continue
                    // Finish removing the current segment if it was removed meanwhile.
                    if (current.isRemoved()) {
                        current.remove()
                    }
                }
                // The new segment has id one higher than the current one, and the loop condition
                // checks it again.
                current = nextSegment
            }
            return current
        }

        @JvmStatic
        fun formatDuration(nanoseconds: Long): String {
            // Rounds half away from zero in the chosen unit and right-aligns the text in 6
            // characters. The 999,500 thresholds move values that would round to 1000 into the
            // next unit. For example, 1,499,999 ns gives (1,499,999 + 500,000) / 1,000,000 = 1 ms,
            // and -1,500 ns gives (-1,500 - 500) / 1,000 = -2 µs. The "s " suffix pads seconds to
            // two characters, like "ms".
            return String.format("%6s",
                when {
                    nanoseconds <= -999_500_000 -> "${(nanoseconds - 500_000_000) / 1_000_000_000} s "
                    nanoseconds <= -999_500 -> "${(nanoseconds - 500_000) / 1_000_000} ms"
                    nanoseconds <= 0 -> "${(nanoseconds - 500) / 1_000} \u00b5s"
                    nanoseconds < 999_500 -> "${(nanoseconds + 500) / 1_000} \u00b5s"
                    nanoseconds < 999_500_000 -> "${(nanoseconds + 500_000) / 1_000_000} ms"
                    else -> "${(nanoseconds + 500_000_000) / 1_000_000_000} s "
                }
            )
        }

        @JvmStatic
        fun <T> getOrCreateCancellableTask(delegate: Resumable<T>): CancellableTask<T> {
            if (delegate !is DispatchedTask<*>) {
                return CancellableTask(1, delegate)
            }
            var claimed: CancellableTask<T>? = null
            while (true) {
                val updater = DispatchedTask.reusableState
                val state = updater.get(delegate)
                val claimedMarker = ReuseMarkers.claimed
                if (state == null) {
                    updater.set(delegate, claimedMarker)
                    claimed = null
                    break
                }
                if (state is CancellableTask<*>) {
                    var swapped = false
                    // Retries the swap only while the slot still holds the same task. If it
                    // changed, the outer loop reads it again.
                    while (true) {
                        if (updater.compareAndSet(delegate, state, claimedMarker)) {
                            swapped = true
                            break
                        }
                        if (updater.get(delegate) !== state) {
                            break
                        }
                    }
                    if (swapped) {
                        @Suppress("UNCHECKED_CAST")
                        claimed = state as CancellableTask<T>
                        break
                    }
                    continue
                }
                if (state !== claimedMarker && state !is Throwable) {
                    throw IllegalStateException(("Inconsistent state $state").toString())
                }
            }
            if (claimed != null) {
                val stateUpdater = CancellableTask.stateUpdater
                val taskState = stateUpdater.get(claimed)
                var reusable = true
                // A claimed task whose state record still carries a payload is released and not
                // reused. Otherwise its decision and state fields are reset to the active values
                // before it is returned.
                if (taskState is StateRecord && taskState.payload != null) {
                    claimed.release()
                    reusable = false
                } else {
                    CancellableTask.decisionUpdater.set(claimed, 536870911)
                    stateUpdater.set(claimed, ActiveState.INSTANCE)
                }
                if (reusable) {
                    return claimed
                }
            }
            // Reached when the slot was empty or the claimed task could not be reused.
            return CancellableTask(2, delegate)
        }

        @JvmStatic
        fun registerCancelHandler(task: Cancellable<*>, handler: CancelHandler) {
            // Only CancellableTask can hold handlers, so any other Cancellable is rejected before
            // anything is registered.
            if (task !is CancellableTask<*>) {
                throw UnsupportedOperationException("third-party implementation of CancellableContinuation is not supported")
            }
            task.registerHandler(handler)
        }

        @JvmStatic
        fun isSpecialType(type: TypeRef): Boolean {
            // True for a SpecialType, or for a DelegatingType whose direct delegate is one. Only
            // one level of delegation is unwrapped here.
            val unwrapped = type.unwrap()
            return unwrapped is SpecialType || unwrapped is DelegatingType && unwrapped.delegate() is SpecialType
        }

        @JvmStatic
        fun checkNonNull(value: Any?, message: String?) {
            // The exception carries message as given, which may itself be null.
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun sniffMp4(input: SniffInput, fragmented: Boolean, acceptVideoProfile: Boolean): Boolean {
            val length = input.getLength()
            val hasLength = length != -1L
            // An unknown length (-1) or anything over 4096 bytes searches 4096. A 1,000-byte input
            // searches 1,000.
            var bytesToSearch = (if (hasLength && length <= 4096L) length else 4096L).toInt()
            val atomHeader = ParsedBytes(64)
            var foundGivenFileType = false
            var isFragmented = false
            var bytesSearched = 0

            while (bytesSearched < bytesToSearch) {
                atomHeader.reset(8)
                // Ends the scan when a full 8-byte header cannot be peeked.
                if (!input.peekFully(atomHeader.data, 0, 8, true)) {
                    break
                }
                // The header holds a 32-bit unsigned size followed by a 32-bit type.
                var atomSize = atomHeader.readUnsignedInt()
                val atomType = atomHeader.readInt()

                var headerSize = 8
                if (atomSize == 1L) {
                    // The size is stored as a 64-bit value after the type.
                    input.peekInto(8, atomHeader.data, 8)
                    atomHeader.setLimit(16)
                    atomSize = atomHeader.readUnsignedLong()
                    headerSize = 16
                } else if (atomSize == 0L) {
                    // The atom extends to the end of the input.
                    val endPosition = input.getLength()
                    if (endPosition != -1L) {
                        // Adds 8 back because the peek position is already past the header. For
                        // example, length 1,000 and peek position 108 give 900 for an atom
                        // starting at 100. With an unknown length the size stays 0 and fails the
                        // check below.
                        atomSize = endPosition - input.getPeekPosition() + 8
                    }
                }

                if (atomSize < headerSize) {
                    // The atom size is too small for its header.
                    return false
                }
                // Only the header is counted here; the data is counted after the range check.
                bytesSearched += headerSize
                if (atomType == 1836019574) {
                    // Search the whole container atom, but not past the end of the input.
                    bytesToSearch += atomSize.toInt()
                    if (hasLength && bytesToSearch > length) {
                        bytesToSearch = length.toInt()
                    }
                    // The container's data is not skipped, so the next header read is its first
                    // child.
                    continue
                }
                // Either type marks the input as fragmented and ends the scan. The result then
                // depends on the fragmented argument.
                if (atomType == 1836019558 || atomType == 1836475768) {
                    isFragmented = true
                    break
                }
                if (atomType == 1835295092) {
                    foundGivenFileType = true
                }
                if (bytesSearched + atomSize - headerSize >= bytesToSearch) {
                    // The rest of this atom lies beyond the searched range.
                    break
                }
                // The range check above keeps the data size below bytesToSearch, so it fits in an
                // Int.
                val atomDataSize = (atomSize - headerSize).toInt()
                bytesSearched += atomDataSize
                if (atomType == 1718909296) {
                    // The brand list needs at least two 4-byte entries. Each 4-byte entry is read
                    // in turn, and the first accepted brand ends the loop.
                    if (atomDataSize < 8) {
                        return false
                    }
                    atomHeader.reset(atomDataSize)
                    input.peekInto(0, atomHeader.data, atomDataSize)
                    for (i in 0 until atomDataSize / 4) {
                        if (i == 1) {
                            // The second entry is a version, not a brand.
                            atomHeader.skip(4)
                        } else {
                            val brand = atomHeader.readInt()
                            // A brand matches when its top three bytes equal the tested prefix,
                            // when it equals the second constant and acceptVideoProfile is true,
                            // or when it is in knownBoxTypes.
                            if (brand ushr 8 == 3368816
                                || brand == 1751476579 && acceptVideoProfile
                                || knownBoxTypes.contains(brand)
                            ) {
                                foundGivenFileType = true
                                break
                            }
                        }
                    }
                    // If no accepted brand has been seen by this point, the input is rejected
                    // without reading further atoms.
                    if (!foundGivenFileType) {
                        return false
                    }
                } else if (atomDataSize != 0) {
                    // Other atoms have their data skipped by moving the peek position past it.
                    input.advancePeekPosition(atomDataSize)
                }
            }
            // For example, an accepted brand plus a fragment atom gives true only when fragmented
            // is true.
            return foundGivenFileType && fragmented == isFragmented
        }

        @JvmStatic
        fun toObjectArray(collection: Collection<*>): Array<Any?> {
            val size = collection.size
            // Empty collections, and ones whose iterator is already exhausted, return the shared
            // emptyArray.
            var result = emptyArray
            if (size != 0) {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    result = arrayOfNulls(size)
                    var index = 0
                    while (true) {
                        val next = index + 1
                        result[index] = iterator.next()
                        if (next >= result.size) {
                            // check if we have more elements
                            if (!iterator.hasNext()) return result
                            // Adds half and rounds. For example, 4 filled slots give (4 * 3 + 1)
                            // >>> 1 = 6. If the sum overflows, the size falls back to 2147483645,
                            // and OutOfMemoryError is thrown when that is not larger.
                            var newSize = next * 3 + 1 ushr 1
                            if (newSize <= next) {
                                newSize = 2147483645
                                if (next >= 2147483645) throw OutOfMemoryError()
                            }
                            result = result.copyOf(newSize)
                        } else if (!iterator.hasNext()) {
                            // Trims to the elements actually read when the iterator ends before
                            // the array is full.
                            return result.copyOf(next)
                        }
                        index = next
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun copyIntoArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            val size = collection.size
            var index = 0
            if (size == 0) {
                // An empty collection writes null at index 0 when there is room, marking the end
                // for the caller.
                if (array.size > 0) {
                    array[0] = null
                }
            } else {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    @Suppress("UNCHECKED_CAST")
                    var result = if (size <= array.size) array
                    else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
                    while (true) {
                        val next = index + 1
                        result[index] = iterator.next()
                        if (next >= result.size) {
                            // check if we have more elements
                            if (!iterator.hasNext()) return result
                            var newSize = next * 3 + 1 ushr 1
                            if (newSize <= next) {
                                newSize = 2147483645
                                if (next >= 2147483645) throw OutOfMemoryError()
                            }
                            result = result.copyOf(newSize)
                        } else if (!iterator.hasNext()) {
                            // Only the caller's array gets the terminating null after the last
                            // element. An allocated array is trimmed instead.
                            if (result === array) {
                                array[next] = null // we have space for null at the end
                                return array
                            }
                            return result.copyOf(next)
                        }
                        index = next
                    }
                }
                if (array.size > 0) {
                    array[0] = null
                }
            }
            return array
        }

        @JvmStatic
        fun checkPositive(i: Int, name: String) {
            if (i <= 0) {
                // For example, name "count" with 0 gives "count > 0 required but it was 0".
                throw IllegalArgumentException("$name > 0 required but it was $i")
            }
        }

        @JvmStatic
        fun toEnumValue(index: Int): Int {
            // Maps index 0..5 to 1..6; anything else falls back to 1.
            val values = intArrayOf(1, 2, 3, 4, 5, 6)
            for (value in values) {
                if (value - 1 == index) {
                    return value
                }
            }
            return 1
        }

        @JvmStatic
        fun listenerSetFor(first: a31, second: s90): Set<kt0> {
            // Builds a one-element set pairing both arguments only when is_2.a.d() yields true. A
            // non-Boolean value throws ClassCastException.
            if (is_2.a.d() as Boolean) {
                return Collections.singleton(kt0(first, second))
            }
            return Collections.emptySet()
        }
    }
}
