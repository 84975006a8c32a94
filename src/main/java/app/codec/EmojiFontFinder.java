/*
 * Asks the package manager for content providers answering the emoji font load action, and takes
 * the first one from a system app whose package info can be read. Its authority, package name and
 * signing certificates go into a FontRequest, which is wrapped in a FontConfig through a
 * FontMetadataLoader.
 */
package app.codec;

import app.font.FontConfig;
import app.font.FontMetadataLoader;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.provider.FontRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Finds the device's emoji font provider and asks it for the font, with the provider's signing
 * certificates as byte lists.
 */
public final class EmojiFontFinder {
   /**
    * Returns null when no system app provides the emoji font.
    */
   public static FontConfig createFontConfig(Context context) {
      PackageManager packageManager = context.getPackageManager();
      Intent intent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
      for(ResolveInfo info : packageManager.queryIntentContentProviders(intent, 0)) {
         ProviderInfo provider = info.providerInfo;
         // Providers without application info, or whose app lacks the system flag, are skipped.
         if(provider == null || provider.applicationInfo == null || (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
            continue;
         }

         try {
            Signature[] signatures = packageManager.getPackageInfo(provider.packageName, PackageManager.GET_SIGNATURES).signatures;
            List<byte[]> certificates = new ArrayList<>();
            for(Signature signature : signatures) {
               certificates.add(signature.toByteArray());
            }

            // FontRequest takes a list of certificate sets, so the package's signatures form one
            // set inside a singleton list.
            FontRequest request = new FontRequest(provider.authority, provider.packageName, "emojicompat-emoji-font", Collections.singletonList(certificates));
            return new FontConfig(new FontMetadataLoader(context, request));
         } catch (PackageManager.NameNotFoundException e) {
            // A package that cannot be found when its info is read is skipped, and the next
            // provider is tried.
            ;
         }
      }

      return null;
   }
}
