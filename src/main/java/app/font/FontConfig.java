/*
 * Holds the FontMetadataLoader through which the font is loaded.
 */
package app.font;

public final class FontConfig {
   public final FontMetadataLoader loader;

   public FontConfig(FontMetadataLoader loader) {
      this.loader = loader;
   }
}
