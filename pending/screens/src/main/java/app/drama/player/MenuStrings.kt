package app.drama.player

/*
 * The text helpers MenuClickListener reads its encoded strings through: each hands the range to
 * the decodeChars helper of one of the ObfuscatedStrings files.
 */

object StringTable {
    fun decode(data: ShortArray, start: Int, length: Int, key: Int): String = ObfuscatedStrings1.decodeChars(data, start, length, key)

    /** The extra text the menu's intents carry. */
    fun defaultText(): String? = ObfuscatedStrings2.emptyOrNull()
}

object StringVault {
    fun decode(data: ShortArray, start: Int, length: Int, key: Int): String = ObfuscatedStrings2.decodeChars(data, start, length, key)
}

object StringStore {
    fun decode(data: ShortArray, start: Int, length: Int, key: Int): String = ObfuscatedStrings3.decodeChars(data, start, length, key)
}

object StringPool {
    fun decode(data: ShortArray, start: Int, length: Int, key: Int): String = ObfuscatedStrings4.decodeChars(data, start, length, key)
}
