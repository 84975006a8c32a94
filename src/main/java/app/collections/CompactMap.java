/*
 * Keeps its entries in an ArrayList and searches them one by one. AbstractMap builds get,
 * containsKey and remove on entrySet, whose iterator is the list's own iterator.
 */
package app.collections;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

/**
 * A map that keeps its entries in one list, for the few entries it is meant to hold.
 */
public class CompactMap extends AbstractMap {
   private final ArrayList<Entry> entries;

   public CompactMap(int capacity) {
      this.entries = new ArrayList<>(capacity);
   }

   @Override
   public Object put(Object key, Object value) {
      // Keys are compared with Objects.equals, so a null key works, and each put costs time linear
      // in the map's size.
      for(Entry entry : this.entries) {
         if(Objects.equals(entry.getKey(), key)) {
            return entry.setValue(value);
         }
      }

      // A new key is appended at the end, so iteration follows insertion order, and null is
      // returned as for an absent key.
      this.entries.add(new SimpleEntry(key, value));
      return null;
   }

   @Override
   public Set entrySet() {
      return new AbstractSet<Entry>() {
         @Override
         public Iterator<Entry> iterator() {
            return CompactMap.this.entries.iterator();
         }

         @Override
         public int size() {
            return CompactMap.this.entries.size();
         }
      };
   }
}
