/*
 * Models a parsed MP4 box tree. Every atom carries its four-character type as an int,
 * ContainerAtom keeps child leaves and child containers in two separate lists in the order they
 * were added, and LeafAtom carries its raw payload. Static helpers split a full-box header word
 * into version and flags and turn a type int back into text. toString uses that text when printing
 * a single atom or a whole subtree.
 */
package com.torvolia.basead.exoplayer.mp4.atom;

import com.torvolia.basead.exoplayer.util.ParsableByteArray;
import com.torvolia.basead.exoplayer.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

abstract class Mp4Atom {
    /**
     * Box header sizes in bytes: 8 for a 32-bit size plus the four-character type, 16 when a
     * 64-bit size follows, and 12 for a full box whose 4-byte version-and-flags word follows the
     * basic header.
     */
    public static final int LONG_HEADER_SIZE = 16;
    public static final int HEADER_SIZE = 8;
    public static final int FULL_HEADER_SIZE = 12;

    /**
     * A version value of 1 as returned by getVersion, and a flags value with no bits set.
     */
    public static final int VERSION_ONE = 1;
    public static final int NO_FLAGS = 0;

    /**
     * Each TYPE_ constant is the int Util.fourCcToInt produces for a box's four-character code.
     * They are computed once at class load, so parsers can match atom types with plain int
     * comparisons.
     */
    public static final int TYPE_ftyp = Util.fourCcToInt("ftyp");
    public static final int TYPE_avc1 = Util.fourCcToInt("avc1");
    public static final int TYPE_avc3 = Util.fourCcToInt("avc3");

    public static final int TYPE_hvc1 = Util.fourCcToInt("hvc1");
    public static final int TYPE_hev1 = Util.fourCcToInt("hev1");
    public static final int TYPE_s263 = Util.fourCcToInt("s263");
    public static final int TYPE_d263 = Util.fourCcToInt("d263");
    public static final int TYPE_mdat = Util.fourCcToInt("mdat");
    public static final int TYPE_mp4a = Util.fourCcToInt("mp4a");
    /**
     * This code starts with a dot, so the constant name leaves the dot out.
     */
    public static final int TYPE_mp3 = Util.fourCcToInt(".mp3");
    public static final int TYPE_wave = Util.fourCcToInt("wave");
    public static final int TYPE_lpcm = Util.fourCcToInt("lpcm");
    public static final int TYPE_sowt = Util.fourCcToInt("sowt");
    public static final int TYPE_ac_3 = Util.fourCcToInt("ac-3");
    public static final int TYPE_dac3 = Util.fourCcToInt("dac3");
    public static final int TYPE_ec_3 = Util.fourCcToInt("ec-3");
    public static final int TYPE_dec3 = Util.fourCcToInt("dec3");
    public static final int TYPE_dtsc = Util.fourCcToInt("dtsc");
    public static final int TYPE_dtsh = Util.fourCcToInt("dtsh");
    public static final int TYPE_dtsl = Util.fourCcToInt("dtsl");
    public static final int TYPE_dtse = Util.fourCcToInt("dtse");
    public static final int TYPE_ddts = Util.fourCcToInt("ddts");
    public static final int TYPE_tfdt = Util.fourCcToInt("tfdt");
    public static final int TYPE_tfhd = Util.fourCcToInt("tfhd");
    public static final int TYPE_trex = Util.fourCcToInt("trex");
    public static final int TYPE_trun = Util.fourCcToInt("trun");
    public static final int TYPE_sidx = Util.fourCcToInt("sidx");
    public static final int TYPE_moov = Util.fourCcToInt("moov");
    public static final int TYPE_mvhd = Util.fourCcToInt("mvhd");
    public static final int TYPE_trak = Util.fourCcToInt("trak");
    public static final int TYPE_mdia = Util.fourCcToInt("mdia");
    public static final int TYPE_minf = Util.fourCcToInt("minf");
    public static final int TYPE_stbl = Util.fourCcToInt("stbl");
    public static final int TYPE_avcC = Util.fourCcToInt("avcC");
    public static final int TYPE_hvcC = Util.fourCcToInt("hvcC");
    public static final int TYPE_esds = Util.fourCcToInt("esds");
    public static final int TYPE_moof = Util.fourCcToInt("moof");
    public static final int TYPE_traf = Util.fourCcToInt("traf");
    public static final int TYPE_mvex = Util.fourCcToInt("mvex");
    public static final int TYPE_mehd = Util.fourCcToInt("mehd");
    public static final int TYPE_tkhd = Util.fourCcToInt("tkhd");
    public static final int TYPE_edts = Util.fourCcToInt("edts");
    public static final int TYPE_elst = Util.fourCcToInt("elst");
    public static final int TYPE_mdhd = Util.fourCcToInt("mdhd");
    public static final int TYPE_hdlr = Util.fourCcToInt("hdlr");
    public static final int TYPE_stsd = Util.fourCcToInt("stsd");
    public static final int TYPE_pssh = Util.fourCcToInt("pssh");
    public static final int TYPE_sinf = Util.fourCcToInt("sinf");
    public static final int TYPE_schm = Util.fourCcToInt("schm");
    public static final int TYPE_schi = Util.fourCcToInt("schi");
    public static final int TYPE_tenc = Util.fourCcToInt("tenc");
    public static final int TYPE_encv = Util.fourCcToInt("encv");
    public static final int TYPE_enca = Util.fourCcToInt("enca");
    public static final int TYPE_frma = Util.fourCcToInt("frma");
    public static final int TYPE_saiz = Util.fourCcToInt("saiz");
    public static final int TYPE_saio = Util.fourCcToInt("saio");
    public static final int TYPE_sbgp = Util.fourCcToInt("sbgp");
    public static final int TYPE_sgpd = Util.fourCcToInt("sgpd");
    public static final int TYPE_uuid = Util.fourCcToInt("uuid");
    public static final int TYPE_senc = Util.fourCcToInt("senc");
    public static final int TYPE_pasp = Util.fourCcToInt("pasp");
    public static final int TYPE_TTML = Util.fourCcToInt("TTML");
    public static final int TYPE_vmhd = Util.fourCcToInt("vmhd");
    public static final int TYPE_mp4v = Util.fourCcToInt("mp4v");
    public static final int TYPE_stts = Util.fourCcToInt("stts");
    public static final int TYPE_stss = Util.fourCcToInt("stss");
    public static final int TYPE_ctts = Util.fourCcToInt("ctts");
    public static final int TYPE_stsc = Util.fourCcToInt("stsc");
    public static final int TYPE_stsz = Util.fourCcToInt("stsz");
    public static final int TYPE_stz2 = Util.fourCcToInt("stz2");
    public static final int TYPE_stco = Util.fourCcToInt("stco");
    public static final int TYPE_co64 = Util.fourCcToInt("co64");
    public static final int TYPE_tx3g = Util.fourCcToInt("tx3g");
    public static final int TYPE_wvtt = Util.fourCcToInt("wvtt");
    public static final int TYPE_stpp = Util.fourCcToInt("stpp");
    public static final int TYPE_c608 = Util.fourCcToInt("c608");
    public static final int TYPE_samr = Util.fourCcToInt("samr");
    public static final int TYPE_sawb = Util.fourCcToInt("sawb");
    public static final int TYPE_udta = Util.fourCcToInt("udta");
    public static final int TYPE_meta = Util.fourCcToInt("meta");
    public static final int TYPE_ilst = Util.fourCcToInt("ilst");
    public static final int TYPE_mean = Util.fourCcToInt("mean");
    public static final int TYPE_name = Util.fourCcToInt("name");
    public static final int TYPE_data = Util.fourCcToInt("data");
    public static final int TYPE_emsg = Util.fourCcToInt("emsg");
    public static final int TYPE_st3d = Util.fourCcToInt("st3d");
    public static final int TYPE_sv3d = Util.fourCcToInt("sv3d");
    public static final int TYPE_proj = Util.fourCcToInt("proj");
    public static final int TYPE_vp08 = Util.fourCcToInt("vp08");
    public static final int TYPE_vp09 = Util.fourCcToInt("vp09");
    public static final int TYPE_vpcC = Util.fourCcToInt("vpcC");
    public static final int TYPE_camm = Util.fourCcToInt("camm");
    public static final int TYPE_alac = Util.fourCcToInt("alac");

    /**
     * The atom's four-character type code, fixed at construction; the lookups in ContainerAtom
     * compare against it.
     */
    public final int type;

    public Mp4Atom(int i) {
        this.type = i;
    }

    /**
     * Takes the top byte of a full-box header word; for 0x01000005 it returns 1.
     */
    public static int getVersion(int i) {
        return (i >> 24) & 255;
    }

    /**
     * Keeps the low 24 bits; for 0x01000005 it returns 5, and the version byte is dropped.
     */
    public static int getFlags(int i) {
        return i & 0x00ffffff;
    }

    /**
     * Reads the four bytes from most to least significant and turns each into a char, so an int
     * whose bytes are 'm', 'o', 'o', 'v' prints as moov. Bytes outside printable ASCII still
     * become chars.
     */
    public static String typeToString(int i) {
        return "" + ((char) ((i >> 24) & 255)) + ((char) ((i >> 16) & 255)) + ((char) ((i >> 8) & 255)) + ((char) (i & 255));
    }

    public String toString() {
        return typeToString(this.type);
    }

    /**
     * Interior node of the atom tree. The child lists start empty and addLeaf and addContainer
     * append to them, so their order is the order the parser added the children.
     */
    public static final class ContainerAtom extends Mp4Atom {
        public final long size2;
        public final List<Mp4Atom.LeafAtom> leaves;
        public final List<Mp4Atom.ContainerAtom> containers;

        public ContainerAtom(int type, long size2) {
            super(type);
            this.size2 = size2;
            this.leaves = new ArrayList();
            this.containers = new ArrayList();
        }

        public final void addLeaf(Mp4Atom.LeafAtom leafAtom) {
            this.leaves.add(leafAtom);
        }

        public final void addContainer(Mp4Atom.ContainerAtom containerAtom) {
            this.containers.add(containerAtom);
        }

        /**
         * Linear scan that returns the first leaf of the type in insertion order, or null if there
         * is none. Later leaves of the same type can only be reached through the leaves list.
         */
        public final Mp4Atom.LeafAtom getLeafOfType(int type) {
            int size = this.leaves.size();
            for (int i = 0; i < size; i++) {
                Mp4Atom.LeafAtom leafAtom = this.leaves.get(i);
                if (leafAtom.type == type) {
                    return leafAtom;
                }
            }
            return null;
        }

        /**
         * Same first-match scan over the child containers, returning null when none has the type.
         */
        public final Mp4Atom.ContainerAtom getContainerOfType(int type) {
            int size = this.containers.size();
            for (int i = 0; i < size; i++) {
                Mp4Atom.ContainerAtom containerAtom = this.containers.get(i);
                if (containerAtom.type == type) {
                    return containerAtom;
                }
            }
            return null;
        }

        /**
         * Counts matches in both child lists together, so a leaf and a container of the same type
         * add up to 2.
         */
        private int countChildrenOfType(int type) {
            int count = 0;
            for (int i = 0; i < this.leaves.size(); i++) {
                if (this.leaves.get(i).type == type) {
                    count++;
                }
            }
            for (int i = 0; i < this.containers.size(); i++) {
                if (this.containers.get(i).type == type) {
                    count++;
                }
            }
            return count;
        }

        /**
         * Prints the type followed by each child's toString. Child containers print their own
         * children, so the text covers the whole subtree.
         */
        public final String toString() {
            String typeName = typeToString(this.type);
            String leavesText = Arrays.toString(this.leaves.toArray());
            String containersText = Arrays.toString(this.containers.toArray());
            StringBuilder sb = new StringBuilder();
            sb.append(typeName);
            sb.append(" leaves: ");
            sb.append(leavesText);
            sb.append(" containers: ");
            sb.append(containersText);
            return sb.toString();
        }
    }

    public static final class LeafAtom extends Mp4Atom {
        /**
         * Bytes handed to the constructor for this atom and kept as given; LeafAtom does not read
         * them itself.
         */
        public final ParsableByteArray payload;

        public LeafAtom(int i, ParsableByteArray payload) {
            super(i);
            this.payload = payload;
        }
    }
}
