package org.apache.tika.metadata;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Tika's Metadata: names and values read from a parser.
 */
public class Metadata {
   /**
    * Tika's Metadata keeps several values per name, but this map keeps only one.
    */
   public final Map<String, String> values = new LinkedHashMap<>();
}
