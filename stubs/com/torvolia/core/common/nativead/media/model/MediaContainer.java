/* Stand-in for a closed ad SDK type (com.torvolia.core.common.nativead.media.model). */
package com.torvolia.core.common.nativead.media.model;

public class MediaContainer {
}
