package com.torvolia.expressad.video.dynview.o0;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * Map whose values are held through soft references; entries whose values
 * were collected are dropped on the next access.
 */
public final class SoftValueMap<K, V> extends HashMap<K, V> {
   private ReferenceQueue<V> queue = new ReferenceQueue<V>();
   /**
    * All state lives here; the methods shown never write the inherited HashMap storage.
    */
   private HashMap<K, SoftEntry<K, V>> entries = new HashMap<K, SoftEntry<K, V>>();

   /**
    * Removes, by key, each entry whose value the collector cleared and enqueued.
    */
   private void expungeStaleEntries() {
      SoftEntry v = null;
      while ((v = (SoftEntry) queue.poll()) != null) {
         if (entries.get(v.key) == v) {
            entries.remove(v.key);
         }
      }
   }

   @Override
   public final boolean containsKey(Object key) {
      this.expungeStaleEntries();
      // This can still be true for a value that was cleared but not yet enqueued, in which case
      // get returns null.
      return this.entries.containsKey(key);
   }

   @Override
   public final V get(Object key) {
      this.expungeStaleEntries();
      SoftEntry<K, V> softReference = (SoftEntry<K, V>) (this.entries.get(key));
      // A null result means either the key is absent or its value was collected.
      return softReference == null ? null : softReference.get();
   }

   @Override
   public final V put(K key, V value) {
      this.expungeStaleEntries();
      SoftValueMap<K, V>.SoftEntry<K, V> softEntry = null;
      softEntry = new SoftEntry<K, V>(key, value, this.queue);
      SoftReference<V> oldRef = this.entries.put(key, softEntry);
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

   public final class SoftEntry<K, V> extends SoftReference<V> {
      K key;

      public SoftEntry(K key, V value, ReferenceQueue q) {
         super(value, q);
         this.key = key;
      }
   }
}
