package com.torvolia.basead.exoplayer.mp4.atom;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FixedSampleTablesTest {
    @Test
    public void samplesAreGroupedUpTo8192BytesPerChunk() {
        FixedSampleTables.SampleTable table = FixedSampleTables.createFixedSampleTable(
                4, new long[]{100, 50000, 90000}, new int[]{5000, 0, 10}, 10);
        assertArrayEquals(new long[]{100, 8292, 16484, 90000}, table.offsets);
        assertArrayEquals(new int[]{8192, 8192, 3616, 40}, table.sizes);
        assertArrayEquals(new long[]{0, 20480, 40960, 50000}, table.timestamps);
        assertEquals(8192, table.maximumSize);
        assertEquals(50100, table.durationUs);
    }

    @Test
    public void containerFindsFirstChildOfType() {
        Mp4Atom.ContainerAtom moov = new Mp4Atom.ContainerAtom(Mp4Atom.TYPE_moov, 0);
        Mp4Atom.LeafAtom first = new Mp4Atom.LeafAtom(Mp4Atom.TYPE_mvhd, null);
        moov.addLeaf(first);
        moov.addLeaf(new Mp4Atom.LeafAtom(Mp4Atom.TYPE_mvhd, null));
        moov.addContainer(new Mp4Atom.ContainerAtom(Mp4Atom.TYPE_trak, 0));
        assertEquals(first, moov.getLeafOfType(Mp4Atom.TYPE_mvhd));
        assertEquals("trak leaves: [] containers: []", moov.getContainerOfType(Mp4Atom.TYPE_trak).toString());
        assertEquals(null, moov.getLeafOfType(Mp4Atom.TYPE_stbl));
    }
}
