/*
 * Caches values behind soft references so the garbage collector may reclaim them, and drops an
 * entry on the next map call once its value is gone. Each value is wrapped in a SoftEntry
 * registered with the shared queue. Every method overridden here first drains that queue through
 * expungeStaleEntries, either directly or through size or entrySet.
 */
package com.torvolia.expressad.video.dynview.o0;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Map whose values are held through soft references; entries whose values
 * were collected are dropped on the next access.
 */
public final class SoftValueMap<K, V> extends HashMap<K, V> {
   private ReferenceQueue<V> queue = new ReferenceQueue<V>();
   /**
    * All state lives here; the methods shown never write or read the inherited HashMap storage.
    */
   private HashMap<K, SoftEntry<K, V>> entries = new HashMap<K, SoftEntry<K, V>>();

   private void expungeStaleEntries() {
      SoftEntry v = null;
      while ((v = (SoftEntry) queue.poll()) != null) {
         // The identity check keeps a stale reference from deleting a newer entry that put stored
         // under the same key after the old value was collected.
         if (entries.get(v.key) == v) {
            entries.remove(v.key);
         }
      }
   }

   @Override
   public final boolean containsKey(Object key) {
      this.expungeStaleEntries();
      return this.entries.containsKey(key);
   }

   @Override
   public final V get(Object key) {
      this.expungeStaleEntries();
      SoftEntry<K, V> softReference = (SoftEntry<K, V>) (this.entries.get(key));
      // A value that was collected but not yet enqueued still reads as null here, while
      // containsKey can report true.
      return softReference == null ? null : softReference.get();
   }

   @Override
   public final V put(K key, V value) {
      this.expungeStaleEntries();
      SoftValueMap<K, V>.SoftEntry<K, V> softEntry = null;
      softEntry = new SoftEntry<K, V>(key, value, this.queue);
      SoftReference<V> oldRef = this.entries.put(key, softEntry);
      // A previous value that was already collected is returned as null, the same as no previous
      // mapping.
      return oldRef == null ? null : oldRef.get();
   }

   @Override
   public final V remove(Object key) {
      this.expungeStaleEntries();
      SoftReference<V> oldRef = this.entries.remove(key);
      return oldRef == null ? null : oldRef.get();
   }

   @Override
   public final int size() {
      this.expungeStaleEntries();
      return this.entries.size();
   }

   @Override
   public final boolean isEmpty() {
      return this.size() == 0;
   }

   @Override
   public final Set<K> keySet() {
      this.expungeStaleEntries();
      // The returned set is the live key set of entries, so it may still name keys whose values
      // are collected later.
      return this.entries.keySet();
   }

   /**
    * The entries whose values are still held, as a snapshot; iterating the map reads this.
    */
   @Override
   public final Set<Map.Entry<K, V>> entrySet() {
      this.expungeStaleEntries();
      HashMap<K, V> held = new HashMap<K, V>();
      for (SoftEntry<K, V> entry : this.entries.values()) {
         V value = entry.get();
         if (value != null) {
            held.put(entry.key, value);
         }
      }
      return held.entrySet();
   }

   @Override
   public final Collection<V> values() {
      // Built from the entrySet snapshot, so the list skips collected values and changes to it
      // never reach the map.
      ArrayList<V> values = new ArrayList<V>();
      for (Map.Entry<K, V> entry : this.entrySet()) {
         values.add(entry.getValue());
      }
      return values;
   }

   public final class SoftEntry<K, V> extends SoftReference<V> {
      K key;

      /**
       * The key is stored so expungeStaleEntries can find the mapping when only this reference
       * comes off the queue.
       */
      public SoftEntry(K key, V value, ReferenceQueue q) {
         super(value, q);
         this.key = key;
      }
   }
}
