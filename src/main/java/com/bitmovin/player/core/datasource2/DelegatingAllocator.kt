/*
 * An Allocator whose every call is forwarded to a swappable inner allocator.
 */
package com.bitmovin.player.core.datasource2

import androidx.media3.exoplayer.upstream.Allocation
import androidx.media3.exoplayer.upstream.Allocator

/**
 * An [Allocator] that delegates all calls to [allocator], which can be replaced at any time.
 */
internal class DelegatingAllocator : Allocator {

    /**
     * Must be assigned before any call; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var allocator: Allocator

    override fun allocate(): Allocation {
        return allocator.allocate()
    }

    override fun release(allocation: Allocation) {
        allocator.release(allocation)
    }

    override fun getIndividualAllocationLength(): Int {
        return allocator.individualAllocationLength
    }

    override fun getTotalBytesAllocated(): Int = allocator.totalBytesAllocated

    override fun trim() {
        allocator.trim()
    }

    override fun release(allocationNode: Allocator.AllocationNode) {
        allocator.release(allocationNode)
    }
}
