package org.apache.tika.parser.external;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.tika.metadata.Metadata;

/**
 * Stand-in for Tika's ExternalParser: feeds a process and reads its output into metadata, by
 * patterns that map a line to a metadata name.
 */
public class ExternalParser {
   // Each pattern's first group, or the whole line when it has none, is the value of its name.
   public final Map<Pattern, String> metadataPatterns = new LinkedHashMap<>();

   /**
    * Copies the stream to the process's input and closes it. A process that stops reading early
    * ends the copy.
    */
   public static void b(Process process, InputStream stream) {
      try(OutputStream input = process.getOutputStream()) {
         stream.transferTo(input);
      } catch (IOException e) {
         ;
      }
   }

   public static void c(ExternalParser parser, InputStream output, Metadata metadata) {
      try(BufferedReader reader = new BufferedReader(new InputStreamReader(output, StandardCharsets.UTF_8))) {
         for(String line = reader.readLine(); line != null; line = reader.readLine()) {
            for(Map.Entry<Pattern, String> entry : parser.metadataPatterns.entrySet()) {
               Matcher matcher = entry.getKey().matcher(line);
               if(matcher.find()) {
                  // Each match replaces any earlier value for that name, whereas Tika's Metadata
                  // can keep several values per name.
                  metadata.values.put(entry.getValue(), matcher.groupCount() > 0 ? matcher.group(1) : line);
               }
            }
         }
      } catch (IOException e) {
         throw new UncheckedIOException(e);
      }
   }
}
