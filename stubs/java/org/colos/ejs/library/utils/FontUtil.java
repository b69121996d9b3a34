// Stand-in for the EJS runtime's font helper (see README.md): the simulation only creates it.
package org.colos.ejs.library.utils;

import org.colos.ejs.library.Simulation;

public class FontUtil {
   public FontUtil(Simulation simulation) { }
}
