/*
 * Builds a sample table for a track whose samples all share one size and duration by merging
 * consecutive samples inside each chunk into groups of at most 8192 bytes. Each group becomes one
 * table entry with its offset, byte size, start timestamp and a flag of 1. The result also carries
 * the largest group size and the total duration.
 */
package com.torvolia.basead.exoplayer.mp4.atom;

import com.torvolia.basead.exoplayer.util.Util;

final class FixedSampleTables {
    private static final int MAX_BUFFER_SIZE = 8192;

    private FixedSampleTables() {
    }

    // Splits each chunk into groups of samples that fit into MAX_BUFFER_SIZE bytes.
    public static SampleTable createFixedSampleTable(int sampleSize, long[] chunkOffsets, int[] chunkSampleCounts, long timestampDelta) {
        // sampleSize must be between 1 and 8192 so that at least one sample fits in a group; with
        // 2-byte samples a group holds 4096.
        int maxSamplesPerGroup = MAX_BUFFER_SIZE / sampleSize;
        int length = chunkSampleCounts.length;
        int groupCount = 0;
        for (int i = 0; i < length; i++) {
            // Counting groups first lets the arrays be sized exactly. A chunk of 10000 two-byte
            // samples needs ceil(10000/4096) = 3 groups of 4096, 4096 and 1808 samples, which is
            // 8192, 8192 and 3616 bytes.
            groupCount += Util.ceilDivide(chunkSampleCounts[i], maxSamplesPerGroup);
        }
        long[] offsets = new long[groupCount];
        int[] sizes = new int[groupCount];
        long[] timestamps = new long[groupCount];
        int[] flags = new int[groupCount];
        int maximumSize = 0;
        int sampleIndex = 0;
        int groupIndex = 0;
        int chunkIndex = 0;
        while (chunkIndex < chunkSampleCounts.length) {
            int remainingSamples = chunkSampleCounts[chunkIndex];
            long offset = chunkOffsets[chunkIndex];
            while (remainingSamples > 0) {
                int min = Math.min(maxSamplesPerGroup, remainingSamples);
                offsets[groupIndex] = offset;
                long nextOffset = offset;
                sizes[groupIndex] = min * sampleSize;
                maximumSize = Math.max(maximumSize, sizes[groupIndex]);
                // Timestamps use the sample index counted across all chunks, so a chunk's first
                // group continues from the previous chunk's last sample.
                timestamps[groupIndex] = timestampDelta * ((long) sampleIndex);
                flags[groupIndex] = 1;
                nextOffset += (long) sizes[groupIndex];
                sampleIndex += min;
                remainingSamples -= min;
                groupIndex++;
                offset = nextOffset;
            }
            chunkIndex++;
        }
        // The duration is the delta times the total number of samples.
        return new SampleTable(offsets, sizes, maximumSize, timestamps, flags, timestampDelta * ((long) sampleIndex));
    }

    public static final class SampleTable {
        public final long[] offsets;
        public final int[] sizes;
        public final int maximumSize;
        public final long[] timestamps;
        public final int[] flags;
        public final long durationUs;

        private SampleTable(long[] offsets, int[] sizes, int maximumSize, long[] timestamps, int[] flags, long durationUs) {
            this.offsets = offsets;
            this.sizes = sizes;
            this.maximumSize = maximumSize;
            this.timestamps = timestamps;
            this.flags = flags;
            this.durationUs = durationUs;
        }

        /**
         * The byte argument is ignored; this public constructor only forwards to the private one.
         */
        public SampleTable(long[] offsets, int[] sizes, int maximumSize, long[] timestamps, int[] flags, long durationUs, byte b) {
            this(offsets, sizes, maximumSize, timestamps, flags, durationUs);
        }
    }
}
