// Stand-in for the EJS runtime's translator (see README.md): the simulation only creates it, and
// the stand-in has no translations.
package org.colos.ejs.library.utils;

import org.colos.ejs.library.Simulation;

public class TranslatorUtilClass {
   public TranslatorUtilClass(Simulation simulation) { }
}
