// Stand-in for Open Source Physics' resource loader (see README.md): the folders, on the class
// path or at a URL, where the model's resources are looked for.
package org.opensourcephysics.tools;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ResourceLoader {
   private static final List<String> searchPaths = new ArrayList<>();

   public static void addSearchPath(String path) {
      if (!searchPaths.contains(path)) searchPaths.add(path);
   }

   /** The first of the search paths, then the class path, that holds the named resource, or null. */
   public static URL findResource(String name) {
      for (String path : searchPaths) {
         URL url = find(path + name);
         if (url != null) return url;
      }
      return find(name);
   }

   private static URL find(String name) {
      try {
         URL url = name.contains(":/") ? new URL(name) : ResourceLoader.class.getResource(name.startsWith("/") ? name : "/" + name);
         if (url == null) return null;
         try (InputStream in = url.openStream()) { return url; }
      } catch (IOException exc) { return null; }
   }
}
